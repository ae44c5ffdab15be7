/*
 * Gson sets only the keys it finds, so a missing key leaves an int field at 0 and a String field
 * null.
 */
package sddz.appointmentreg.mode;

/**
 * One entry of AddressDate's list, filled by Gson through field names.
 */
public class AddressBean {

    /**
     * id : 2
     * parentId : 1
     * name : 贵州
     * code :
     * level : 2
     */

    private int id;
    private int parentId;
    private String name;
    private String code;
    private int level;
}
