/*
 * Maps a doctor record whose JSON keys are upper case with underscores; because Gson matches field
 * names by default, each field is spelled exactly like its key.
 */
package sddz.appointmentreg.mode;

public class DoctorbigMode {

    /**
     * ID : 12013
     * OFFICE_ID : 14
     * DOCTOR_SPECIALTY : 专长1
     * DOCTOR_SEX : 女
     * DOCTOR_AGE : 58
     * DOCTOR_PHOTO : data01/file/20170723151050687.jpg
     */

    private String ID;
    /**
     * Text, so an identifier is kept digit for digit, just as ID is.
     */
    private String OFFICE_ID;
    private String DOCTOR_NAME;
    private String DOCTOR_ZHICHENG;
    private String DOCTOR_SPECIALTY;
    private String DOCTOR_SEX;
    /**
     * String even though the sample sends 58 as a number; Gson reads the number into this field as
     * its text, 58.
     */
    private String DOCTOR_AGE;
    /**
     * Kept as the relative path the server sends, with no host added here.
     */
    private String DOCTOR_PHOTO;

    public String getDOCTOR_PHOTO() {
        return DOCTOR_PHOTO;
    }

    public void setDOCTOR_PHOTO(String DOCTOR_PHOTO) {
        this.DOCTOR_PHOTO = DOCTOR_PHOTO;
    }

    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public void setDOCTOR_NAME(String DOCTOR_NAME) {
        this.DOCTOR_NAME = DOCTOR_NAME;
    }

    public String getDOCTOR_ZHICHENG() {
        return DOCTOR_ZHICHENG;
    }

    public void setDOCTOR_ZHICHENG(String DOCTOR_ZHICHENG) {
        this.DOCTOR_ZHICHENG = DOCTOR_ZHICHENG;
    }

    public String getDOCTOR_AGE() {
        return DOCTOR_AGE;
    }

    public void setDOCTOR_AGE(String DOCTOR_AGE) {
        this.DOCTOR_AGE = DOCTOR_AGE;
    }

    public String getDOCTOR_SPECIALTY() {
        return DOCTOR_SPECIALTY;
    }

    public void setDOCTOR_SPECIALTY(String DOCTOR_SPECIALTY) {
        this.DOCTOR_SPECIALTY = DOCTOR_SPECIALTY;
    }

    public String getOFFICE_ID() {
        return OFFICE_ID;
    }

    public void setOFFICE_ID(String OFFICE_ID) {
        this.OFFICE_ID = OFFICE_ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDOCTOR_SEX() {
        return DOCTOR_SEX;
    }

    public void setDOCTOR_SEX(String DOCTOR_SEX) {
        this.DOCTOR_SEX = DOCTOR_SEX;
    }
}
