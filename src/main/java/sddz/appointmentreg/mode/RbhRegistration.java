/*
 * Holds one registration record, with every field as text and named in upper case, and can be
 * written with Java serialization.
 */
package sddz.appointmentreg.mode;

import java.io.Serializable;

/**
 * @Description : 预约挂号
 */
public class RbhRegistration implements Serializable {

	/**
	 * A fixed serialVersionUID keeps already serialized copies readable after compatible field
	 * changes; without it, Java derives the id from the class shape, and any change causes
	 * InvalidClassException on reading.
	 */
	private static final long serialVersionUID = 1L;

	private String ID;//就诊卡（id主键）

	/**
	 * The state is a String, so compare it as text, as in "0".equals(getREGISTRATION_STATE());
	 * comparing it with an int does not compile.
	 */
	private String REGISTRATION_STATE;//状态     取消挂号（0） 签到未就诊（1）  未签到（2）  已就诊（3）

	private String CLINICAL_TIME;//就诊时间    2018-5-5 (排看时会显示)

	private String REGISTRATION_TIME;//挂号时间    2018-5-5

	private String DOCTOR_NAME;//医生名称

	private String TELL;//联系方式

	private String A_TIME;//挂号时间    星期（预约是显示）

	private String PATIENT_ID;//老人         在老人列表界面可获取

	private String OFFICE_NAME;//科室         科室选择界面可获取


	private String PATIENTS_NAME;//老人名称      在老人列表界面可获取

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		this.ID = iD;
	}

	public String getREGISTRATION_STATE() {
		return REGISTRATION_STATE;
	}

	public void setREGISTRATION_STATE(String rEGISTRATION_STATE) {
		this.REGISTRATION_STATE = rEGISTRATION_STATE;
	}

	public String getCLINICAL_TIME() {
		return CLINICAL_TIME;
	}

	public void setCLINICAL_TIME(String cLINICAL_TIME) {
		this.CLINICAL_TIME = cLINICAL_TIME;
	}

	public String getREGISTRATION_TIME() {
		return REGISTRATION_TIME;
	}

	public void setREGISTRATION_TIME(String rEGISTRATION_TIME) {
		this.REGISTRATION_TIME = rEGISTRATION_TIME;
	}

	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}

	public void setDOCTOR_NAME(String dOCTORNAME) {
		// No this prefix is needed because the parameter name differs from the field name, so the
		// plain name already refers to the field.
		DOCTOR_NAME = dOCTORNAME;
	}

	public String getTELL() {
		return TELL;
	}

	public void setTELL(String tELL) {
		this.TELL = tELL;
	}

	public String getA_TIME() {
		return A_TIME;
	}

	public void setA_TIME(String a_TIME) {
		A_TIME = a_TIME;
	}

	public String getPATIENT_ID() {
		return PATIENT_ID;
	}

	public void setPATIENT_ID(String pATIENTID) {
		PATIENT_ID = pATIENTID;
	}

	public String getOFFICE_NAME() {
		return OFFICE_NAME;
	}

	public void setOFFICE_NAME(String oFFICENAME) {
		OFFICE_NAME = oFFICENAME;
	}

	public String getPATIENTS_NAME() {
		return PATIENTS_NAME;
	}

	public void setPATIENTS_NAME(String pATIENTSNAME) {
		PATIENTS_NAME = pATIENTSNAME;
	}

	/**
	 * Static, so it reads the constant without an instance; it always returns 1.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
