/*
 * Wraps a status code, a message and one patient record. Only the inner record has setters, so it
 * can be built or edited after parsing while the envelope stays read-only. Gson leaves code at 0
 * and msg and data null for missing keys, so data needs a null check before any getter is called
 * on it.
 */
package sddz.appointmentreg.mode;

/**
 * Patient answer of login, register and info, filled by Gson through field names, so each field
 * must keep its JSON key's name. SpfUtils stores and rebuilds the DataBean.
 */
public class UserStatusBean {

    /**
     * code : 0
     * msg : success
     * data : {"id":"1","patientName":"","patientBirth":"","patientSex":"1","patientAge":"","patientPw":"","patientCard":"","patientTel":"","patientImage":"","healthCard":"","hospitalCard":"","patientid":"","createDate":"","patientAddress":"","patientNation":""}
     */

    private int code;
    private String msg;
    /**
     * A single object, not a list; an array under the data key makes Gson throw.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the same object Gson built, so setter calls on it change what later getData calls
     * see.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Every value is a String; Gson also reads a JSON number into a String field.
     */
    public static class DataBean {
        /**
         * Text even when numeric, as the quoted "1" in the sample shows; compare it with equals.
         */
        private String id;
        private String patientName;
        private String patientBirth;
        /**
         * "1" male, "2" female.
         */
        private String patientSex;
        /**
         * Stored as sent; nothing here derives it from patientBirth, so the two are not kept in
         * step.
         */
        private String patientAge;
        private String patientPw;
        private String patientCard;
        private String patientTel;
        private String patientImage;
        private String healthCard;
        private String hospitalCard;
        /**
         * A separate key from id: Gson matches names case-sensitively, so renaming this to
         * patientId would leave it null on every parse.
         */
        private String patientid;
        /**
         * Kept as text and never parsed here, so its format is whatever the answer carries.
         */
        private String createDate;
        private String patientAddress;
        /**
         * Also plain text; nothing here checks it against any list of nations.
         */
        private String patientNation;

        public String getId() {
            return id;
        }

        /**
         * Each setter stores its argument as given, null or empty included, with no checks.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientBirth() {
            return patientBirth;
        }

        public void setPatientBirth(String patientBirth) {
            this.patientBirth = patientBirth;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientPw() {
            return patientPw;
        }

        public void setPatientPw(String patientPw) {
            this.patientPw = patientPw;
        }

        public String getPatientCard() {
            return patientCard;
        }

        public void setPatientCard(String patientCard) {
            this.patientCard = patientCard;
        }

        public String getPatientTel() {
            return patientTel;
        }

        public void setPatientTel(String patientTel) {
            this.patientTel = patientTel;
        }

        public String getPatientImage() {
            return patientImage;
        }

        public void setPatientImage(String patientImage) {
            this.patientImage = patientImage;
        }

        public String getHealthCard() {
            return healthCard;
        }

        public void setHealthCard(String healthCard) {
            this.healthCard = healthCard;
        }

        public String getHospitalCard() {
            return hospitalCard;
        }

        public void setHospitalCard(String hospitalCard) {
            this.hospitalCard = hospitalCard;
        }

        public String getPatientid() {
            return patientid;
        }

        public void setPatientid(String patientid) {
            this.patientid = patientid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getPatientAddress() {
            return patientAddress;
        }

        public void setPatientAddress(String patientAddress) {
            this.patientAddress = patientAddress;
        }

        public String getPatientNation() {
            return patientNation;
        }

        public void setPatientNation(String patientNation) {
            this.patientNation = patientNation;
        }
    }
}
