/*
 * VALUE is a String so leading zeros survive, as in the sample's 01; as an int it would read 1.
 */
package sddz.appointmentreg.mode;

/**
 * One nation: TEXT is the name shown, VALUE its code. Gson fills it by field name, so both names
 * must equal the data file's keys.
 */
public class NationBean {

    /**
     * TEXT : 汉族
     * VALUE : 01
     */

    private String TEXT;
    private String VALUE;

    public String getTEXT() {
        return TEXT;
    }

    public String getVALUE() {
        return VALUE;
    }
}
