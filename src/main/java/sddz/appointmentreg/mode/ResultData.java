/*
 * Getters only, so Gson alone sets it; a missing key leaves code at 0 and msg and data null.
 */
package sddz.appointmentreg.mode;

/**
 * Plain answer envelope, filled by Gson through field names. data is text, such as the SMS code of
 * code/sendMsg.
 */
public class ResultData {

    /**
     * code : 0
     * msg : success
     * data : 123456
     */

    private int code;
    private String msg;
    /**
     * An unquoted number such as the sample's still lands here as text.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
