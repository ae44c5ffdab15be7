/*
 * Maps one doctor schedule entry from JSON: office, doctor and slot identifiers as text, a numeric
 * count, and the doctor's name, title and specialty. RegisteredFragment keeps a list of these for
 * its sideways doctor list.
 */
package sddz.appointmentreg.mode;

public class DoctorMode {

    /**
     * id : 2
     * officeId : 020030
     * arrangeTime : 1
     * doctorId : 11059
     * countNumber : 10.0
     * aTime : 1995-01-02 00:00:00.0
     * officeName : 校医院
     * doctorName :
     * doctorZhicheng : null
     * doctorSpecialty :
     */

    private String id;
    /**
     * Text, so a value such as 020030 keeps its leading zero.
     */
    private String officeId;
    private String arrangeTime;
    private String doctorId;
    /**
     * Double, so both 10 and 10.0 in JSON parse; ArrangeBean in DoctortimeReg reads the same key
     * as int.
     */
    private double countNumber;
    /**
     * Gson matches the field name aTime exactly; the capital A in the getter has no effect on
     * parsing.
     */
    private String aTime;
    private String officeName;
    private String doctorName;
    /**
     * The sample sends null, so this may be null as well as empty.
     */
    private String doctorZhicheng;
    private String doctorSpecialty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public double getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(double countNumber) {
        this.countNumber = countNumber;
    }

    public String getATime() {
        return aTime;
    }

    public void setATime(String aTime) {
        this.aTime = aTime;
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
