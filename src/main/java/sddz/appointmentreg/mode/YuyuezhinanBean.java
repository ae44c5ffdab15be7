/*
 * Pairs a status code and a message with a list of guide entries. Each entry's two HTML fields
 * have getters only and are set by Gson alone, while name and level also have setters, so those
 * two can be set after parsing.
 */
package sddz.appointmentreg.mode;

import java.util.List;

/**
 * Answer of hospital/hospitalGuides, filled by Gson through field names. SpfUtils keeps the
 * hospital name and level of a DataBean.
 */
public class YuyuezhinanBean {

    /**
     * code : 0
     * msg : success
     * data : [{"appIntroduction":"<p>...</p>","appGuide":"<p>...</p>","hospitalName":"","hospitalLevel":""}]
     */

    private int code;
    private String msg;
    /**
     * Null when the answer lacks data, and possibly empty; check both before taking an entry.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * appIntroduction and appGuide are HTML.
     */
    public static class DataBean {
        /**
         * Holds the markup as received; nothing here escapes or strips it.
         */
        private String appIntroduction;
        private String appGuide;
        private String hospitalName;
        private String hospitalLevel;

        public String getAppIntroduction() {
            return appIntroduction;
        }

        public String getAppGuide() {
            return appGuide;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getHospitalLevel() {
            return hospitalLevel;
        }

        public void setHospitalLevel(String hospitalLevel) {
            this.hospitalLevel = hospitalLevel;
        }
    }
}
