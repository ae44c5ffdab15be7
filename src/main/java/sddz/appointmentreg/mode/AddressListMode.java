/*
 * Read-only once Gson fills it, since it has getters only. code must stay a String, because a
 * twelve-digit value like the sample's exceeds an int's maximum of 2147483647.
 */
package sddz.appointmentreg.mode;

import java.io.Serializable;

/**
 * One area of area/getArea, filled by Gson through field names. Serializable, so it can travel in
 * a fragment's arguments.
 */
public class AddressListMode implements Serializable {

    /**
     * code : 370000000000
     * text : 山东省
     * grade : 1
     */

    private String code;
    private String text;
    private int grade;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public int getGrade() {
        return grade;
    }
}
