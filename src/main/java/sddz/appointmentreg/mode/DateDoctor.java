/*
 * Pairs a status code with a list of doctor entries; every field of an entry is text, even
 * doctorId, whose sample value is quoted.
 */
package sddz.appointmentreg.mode;

import java.util.List;

/**
 * Answer of arrange/dateArrange. Gson reads the envelope through field names, and fastjson maps
 * the DataBean entries through their setters, so both need names equal to the JSON keys.
 */
public class DateDoctor {

    /**
     * code : 0
     * data : [{"doctorId":"11059","doctorName":"","officeName":"校医院","doctorZhicheng":"","doctorSpecialty":""}]
     */

    private int code;
    /**
     * Null, not an empty list, when the answer lacks a data key; check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Static, so either JSON library can create an entry without an enclosing DateDoctor instance.
     */
    public static class DataBean {
        /**
         * A String, so compare ids with equals; == tests identity and fails for equal text from
         * two parses.
         */
        private String doctorId;
        private String doctorName;
        private String officeName;
        private String doctorZhicheng;
        private String doctorSpecialty;

        public String getDoctorId() {
            return doctorId;
        }

        /**
         * Setters store what they get, including null or empty text such as the sample's empty
         * doctorName.
         */
        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getDoctorZhicheng() {
            return doctorZhicheng;
        }

        public void setDoctorZhicheng(String doctorZhicheng) {
            this.doctorZhicheng = doctorZhicheng;
        }

        public String getDoctorSpecialty() {
            return doctorSpecialty;
        }

        public void setDoctorSpecialty(String doctorSpecialty) {
            this.doctorSpecialty = doctorSpecialty;
        }
    }
}
