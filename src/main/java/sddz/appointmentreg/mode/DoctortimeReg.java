/*
 * Holds one doctor's schedule record as read from JSON: name, photo path, title, specialty, office
 * name, a money value, and a list of schedule entries. Each ArrangeBean pairs a day string with a
 * doctor id, office id, slot code and a count; the sample has several entries on the same day that
 * differ only in slot code. The outer class and ArrangeBean both implement Serializable, so a
 * whole object and its list can be written with Java serialization.
 */
package sddz.appointmentreg.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this class succeeds only while every field type is serializable: String,
 * the ArrayList Gson builds for a List, and ArrangeBean all qualify.
 */
public class DoctortimeReg implements Serializable {

    /**
     * arrange : [{"aTime":"1995-01-02 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":10},{"aTime":"1995-01-02 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":10},{"aTime":"1995-01-02 00:00:00.0","doctorId":"83005","officeId":"020030","arrangeTime":"1","countNumber":3},{"aTime":"1995-01-03 00:00:00.0","doctorId":"11039","officeId":"020030","arrangeTime":"2","countNumber":3},{"aTime":"1995-01-03 00:00:00.0","doctorId":"11039","officeId":"020030","arrangeTime":"1","countNumber":9},{"aTime":"1995-01-04 00:00:00.0","doctorId":"11069","officeId":"020030","arrangeTime":"1","countNumber":1},{"aTime":"1995-01-04 00:00:00.0","doctorId":"11069","officeId":"020030","arrangeTime":"2","countNumber":1},{"aTime":"1995-01-05 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":3},{"aTime":"1995-01-05 00:00:00.0","doctorId":"11059","officeId":"020030","arrangeTime":"1","countNumber":19},{"aTime":"1995-01-06 00:00:00.0","doctorId":"11039","officeId":"020030","arrangeTime":"2","countNumber":180},{"aTime":"1995-01-06 00:00:00.0","doctorId":"11039","officeId":"020030","arrangeTime":"1","countNumber":29},{"aTime":"1995-01-07 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-07 00:00:00.0","doctorId":"11059","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-08 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-08 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-09 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-09 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-10 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-10 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-11 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-12 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-13 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-13 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-14 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-14 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-15 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-16 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-16 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-17 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-17 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-18 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-18 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-19 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-19 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-20 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0},{"aTime":"1995-01-20 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"2","countNumber":0},{"aTime":"1995-01-21 00:00:00.0","doctorId":"2","officeId":"020030","arrangeTime":"1","countNumber":0}]
     * doctorPhoto : data01/upload/20170818/20170818113241942.jpg
     * doctorZhicheng : 全科政府大夫
     * doctorSpecialty : 急慢性病诊治、心脑血管病诊治。用药及营养指导、呼吸系统疾病诊治
     */

    private String doctorName;
    /**
     * Relative path as the server sends it, as in the sample; no host is added here.
     */
    private String doctorPhoto;
    private String doctorZhicheng;
    private String doctorSpecialty;

    /**
     * aTime : 1995-01-02 00:00:00.0
     * doctorId : 2
     * officeId : 020030
     * arrangeTime : 1
     * countNumber : 10
     */

    private List<ArrangeBean> arrange;

    /**
     * Absent from the sample JSON, so this field and money stay null if the reply omits them.
     */
    private String officeName;
    /**
     * Text rather than a number, so the server's exact formatting is kept and any arithmetic needs
     * an explicit parse.
     */
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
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

    /**
     * Returns the list Gson built, or null when the key is absent; an empty JSON array gives an
     * empty list instead.
     */
    public List<ArrangeBean> getArrange() {
        return arrange;
    }

    public void setArrange(List<ArrangeBean> arrange) {
        this.arrange = arrange;
    }

    /**
     * Static and Serializable: being static lets Gson build entries without an outer
     * DoctortimeReg, and Serializable is required because the outer class holds a list of these,
     * which would otherwise throw NotSerializableException when written.
     */
    public static class ArrangeBean implements Serializable {
        /**
         * A date-time string stored as text and never parsed here, so any comparison between
         * entries is a string comparison.
         */
        private String aTime;
        /**
         * Text even though ids look numeric, as in DoctorMode; in the sample, entries for several
         * doctor ids share one list.
         */
        private String doctorId;
        private String officeId;
        /**
         * Slot code kept as text; the sample uses 1 and 2, and two entries with the same aTime and
         * doctorId differ only in this field.
         */
        private String arrangeTime;
        /**
         * Int, so a count of 10 or 10.0 parses, while a fractional value such as 10.5 makes Gson
         * fail the whole parse; the sample has 0 for many entries.
         */
        private int countNumber;

        public String getATime() {
            return aTime;
        }

        public void setATime(String aTime) {
            this.aTime = aTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getArrangeTime() {
            return arrangeTime;
        }

        public void setArrangeTime(String arrangeTime) {
            this.arrangeTime = arrangeTime;
        }

        public int getCountNumber() {
            return countNumber;
        }

        public void setCountNumber(int countNumber) {
            this.countNumber = countNumber;
        }
    }
}
