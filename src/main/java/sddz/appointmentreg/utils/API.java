/*
 * Central list of the server endpoints the app calls. Two base addresses are read from JVM system
 * properties when the class is first loaded, with built-in defaults when a property is absent.
 * Every endpoint constant is formed by appending a path to one of those bases, and only the
 * version check uses the second base. Because the endpoint constants are static final and computed
 * during class initialization, reassigning BASEURL or BASEURLIMAGE afterwards leaves every
 * endpoint unchanged.
 */
package sddz.appointmentreg.utils;

public class API {

    public static String BASEURL = System.getProperty("api.baseurl", "http://203.0.113.10:29092/");
    public static String BASEURLIMAGE = System.getProperty("api.baseurlimage", "http://203.0.113.10:29090/");




    /**
     * Matches one or more characters that are each either outside the 0x00–0xff range, such as
     * Chinese characters, or an ASCII letter, digit or underscore; as a whole-string match,
     * "人民路12号" passes while "Main St 12" fails on its spaces.
     */
    public final static String REGEX_ADDRESS = "([^\\x00-\\xff]|[A-Za-z0-9_])+";

    /**
     * 登陆的接口api
     */
    public static final String getLogin =  BASEURL + "login/patientLogin";
    /**
     * 注册
     */
    public static final String getRegister =  BASEURL + "login/patientRegister";

    /**
     * 获取手机验证码
     */
    public static final String getSendCode =  BASEURL + "code/sendMsg";
    /**
     * 忘记密码
     */
    public static final String getForgetPw =  BASEURL + "login/forgetPw";


    /**
     * 就诊人列表
     */
    public static final String getfamily_list =  BASEURL + "family/familyList";

    /**
     * 添加就诊人
     */
    public static final String getAddFamily =  BASEURL + "family/addFamily";

    /**
     * 就诊人详情
     */

    public static final String getFamilyDetail =  BASEURL + "family/familyDetail";

    /**
     * 头像上传
     */

    public static final String getimageUp =  BASEURL + "login/imageUp";


    /**
     * 医生列表
     */
    public static final String getDoctor_list =  BASEURL + "doctor/doctorList";


    /**
     * 专家列表
     */
    public static final String experts_list =  BASEURL + "arrange/list";
    /**
     * 科室列表
     */
    public static final String department_list =   BASEURL + "office/officeList";


    /**
     * 医院消息列表
     */
    public static final String getHospitalNews =  BASEURL + "hospital/hospitalNews";

    /**
     * 基础信息录入
     */
    public static final String getInformation =  BASEURL + "login/extraInformation";

    /**
     * 就诊记录
     */
    public static final String getrecordList =  BASEURL + "registrationRecord/recordList";


    /**
     * 预约指南
     */
    public static final String getGuides =  BASEURL + "/hospital/hospitalGuides";


    /**
     * 添加就诊卡
     */
    public static final String getCardAdd =  BASEURL + "login/cardAdd";

    /**
     * 就诊卡列表
     */
    public static final String getCardList =  BASEURL + "login/cardList";


    /**
     * 获取轮播图消息
     */
    public static final String getBanner =  BASEURL + "banner/bannerList";


    /**
     * 医生排班
     */
    public static final String getarrange =  BASEURL + "arrange/dateArrange";


    /**
     * 排班详情
     */
    public static final String getarrangeinfo =  BASEURL + "arrange/docInfo";

    /**
     * 挂号
     */
    public static final String getguahao =  BASEURL + "registrationRecord/add";

    /**
     * 取消挂号
     */

    public static final String getquxiao =  BASEURL + "registrationRecord/delete";

    /**
     * 挂号总数
     */

    public static final String getguahaonumber =  BASEURL + "hospital/total";



    /**
     * 删除就诊卡
     */
    public static final String getDeleteCard =  BASEURL + "login/deleteCard";

    /**
     * 删除就诊人
     */
    public static final String getFamilydelete =  BASEURL + "family/delete";

    /**
     * 检查版本
     */

    public static final String GetVersion =  BASEURLIMAGE + "Verison/getVersion";


    /**
     * 查询个人信息
     */

    public static final String Getinfo =  BASEURL + "login/info";

    /**
     * 查询费用
     */

    public static final String GetCost =  BASEURL + "arrange/getCost";


    /**
     * 获取省市区(县)
     */

    public static final String getArea =  BASEURL + "area/getArea";


    /**
     * 退出登录
     */

    public static final String logout =  BASEURL + "login/logOut";


}
