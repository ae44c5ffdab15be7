/*
 * Holds a status code and a count as ints; a count past 2147483647 makes Gson fail, and a missing
 * key reads as 0.
 */
package sddz.appointmentreg.mode;

/**
 * Answer of hospital/total, filled by Gson through field names: data is the number of
 * registrations.
 */
public class YuyuesuccessMode {

    /**
     * code : 0
     * data : 128
     */

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
