/*
 * Maps an office record, with the ID kept as text so values such as 020030 keep their leading
 * zero, and an office name; it supports Java serialization.
 */
package sddz.appointmentreg.mode;

import java.io.Serializable;

public class KeShiMode implements Serializable{

    /**
     * ID : 020030
     * OFFICE_NAME : 校医院
     */

    private String ID;
    private String OFFICE_NAME;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOFFICE_NAME() {
        return OFFICE_NAME;
    }

    public void setOFFICE_NAME(String OFFICE_NAME) {
        this.OFFICE_NAME = OFFICE_NAME;
    }
}
