/*
 * Maps a JSON record holding a doctor id, a slot time and a number; Gson needs each key spelled
 * exactly like these fields, including ARRANGETTIME.
 */
package sddz.appointmentreg.mode;

public class HaoYuanMode  {
    private int NUM;//有效号源

    private String DOCTOR_ID;//排班医生
    private String ARRANGETTIME;//排班时间

    public int getNUM() {
        return NUM;
    }

    public void setNUM(int NUM) {
        this.NUM = NUM;
    }

    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public String getARRANGETTIME() {
        return ARRANGETTIME;
    }

    public void setARRANGETTIME(String ARRANGETTIME) {
        this.ARRANGETTIME = ARRANGETTIME;
    }
}
