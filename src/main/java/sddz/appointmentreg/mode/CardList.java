/*
 * Describes one JSON reply with a data object, an integer code and a msg string, mapped by Gson
 * field by field. The nested DataBean carries patient details: the three card values are typed
 * String, and every other field is typed Object, so Gson picks their runtime type from the JSON
 * itself. In the sample only the three card fields hold values and the rest are null.
 */
package sddz.appointmentreg.mode;

public class CardList {

    /**
     * data : {"id":null,"patientName":null,"patientBirth":null,"patientSex":null,"patientAge":null,"patientPw":null,"patientCard":null,"patientTel":null,"patientImage":null,"healthCard":"8","socialCard":"2","hospitalCard":"3","patientid":null,"blacklist":null,"createDate":null,"patientNation":null,"patientAddress":null}
     * code : 0
     * msg : success
     */

    private DataBean data;
    /**
     * A reply without a code key leaves this at 0, the same value the sample sends with msg
     * success; a JSON null here also leaves 0, because Gson does not assign null to a primitive
     * field.
     */
    private int code;
    /**
     * Server text that accompanies code; null when the key is absent.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null when the reply has no data object, and reading card fields through it then throws
     * NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without an enclosing CardList instance; any field may be null,
     * since the sample itself sends null for most of them.
     */
    public static class DataBean {
        /**
         * id : null
         * patientName : null
         * patientBirth : null
         * patientSex : null
         * patientAge : null
         * patientPw : null
         * patientCard : null
         * patientTel : null
         * patientImage : null
         * healthCard : 8
         * socialCard : 2
         * hospitalCard : 3
         * patientid : null
         * blacklist : null
         * createDate : null
         * patientNation : null
         * patientAddress : null
         */

        private Object id;
        /**
         * With an Object type, Gson stores JSON null as null, a string as String, a number as
         * Double and a nested object as a map, so callers cast according to what the server
         * actually sent; for example, 5 arrives as 5.0.
         */
        private Object patientName;
        private Object patientBirth;
        private Object patientSex;
        private Object patientAge;
        private Object patientPw;
        private Object patientCard;
        private Object patientTel;
        private Object patientImage;
        /**
         * The sample value 8 arrives quoted, and a bare JSON number here would still be read into
         * the String as its digits.
         */
        private String healthCard;
        private String socialCard;
        /**
         * Like healthCard and socialCard, kept as text rather than a number, so a leading zero or
         * non-digit characters survive parsing.
         */
        private String hospitalCard;
        private Object patientid;
        private Object blacklist;
        private Object createDate;
        private Object patientNation;
        private Object patientAddress;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getPatientName() {
            return patientName;
        }

        public void setPatientName(Object patientName) {
            this.patientName = patientName;
        }

        public Object getPatientBirth() {
            return patientBirth;
        }

        public void setPatientBirth(Object patientBirth) {
            this.patientBirth = patientBirth;
        }

        public Object getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(Object patientSex) {
            this.patientSex = patientSex;
        }

        public Object getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(Object patientAge) {
            this.patientAge = patientAge;
        }

        public Object getPatientPw() {
            return patientPw;
        }

        public void setPatientPw(Object patientPw) {
            this.patientPw = patientPw;
        }

        public Object getPatientCard() {
            return patientCard;
        }

        public void setPatientCard(Object patientCard) {
            this.patientCard = patientCard;
        }

        public Object getPatientTel() {
            return patientTel;
        }

        public void setPatientTel(Object patientTel) {
            this.patientTel = patientTel;
        }

        public Object getPatientImage() {
            return patientImage;
        }

        public void setPatientImage(Object patientImage) {
            this.patientImage = patientImage;
        }

        public String getHealthCard() {
            return healthCard;
        }

        public void setHealthCard(String healthCard) {
            this.healthCard = healthCard;
        }

        public String getSocialCard() {
            return socialCard;
        }

        public void setSocialCard(String socialCard) {
            this.socialCard = socialCard;
        }

        public String getHospitalCard() {
            return hospitalCard;
        }

        public void setHospitalCard(String hospitalCard) {
            this.hospitalCard = hospitalCard;
        }

        public Object getPatientid() {
            return patientid;
        }

        public void setPatientid(Object patientid) {
            this.patientid = patientid;
        }

        public Object getBlacklist() {
            return blacklist;
        }

        public void setBlacklist(Object blacklist) {
            this.blacklist = blacklist;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getPatientNation() {
            return patientNation;
        }

        public void setPatientNation(Object patientNation) {
            this.patientNation = patientNation;
        }

        public Object getPatientAddress() {
            return patientAddress;
        }

        public void setPatientAddress(Object patientAddress) {
            this.patientAddress = patientAddress;
        }
    }
}
