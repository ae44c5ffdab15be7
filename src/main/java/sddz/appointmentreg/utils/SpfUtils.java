/*
 * Stores small app values in SharedPreferences, each group in its own private file whose key
 * usually matches the file name, such as "phonemiao" or "isLogin". Setters write through commit,
 * which writes synchronously before returning. Getters return a fixed default when a key is
 * missing, and the clear methods wipe a whole file. SendCodeUtils writes the countdown seconds
 * here and clears the phone code, while the user profile is saved, read and cleared as one group.
 */
package sddz.appointmentreg.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.mode.YuyuezhinanBean;

/**
 * 说明  : SharedPreferences 数据保存工具类
 */
public class SpfUtils {

    /**
     * 保存 cookie
     * @param cookie
     */
    public static void saveCookiePreference(Context context, String cookie) {

        // commit writes synchronously, so the cookie is on disk before this method returns.
        SharedPreferences myPreferencesCookie = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferencesCookie.edit();

        myEditor.putString("cookie", cookie);
        myEditor.commit();
    }








    public int miao;



    /**
     * Saves only the hospital name and level from the bean; its other fields are not kept.
     */
    public static void setgonggao(Context context, YuyuezhinanBean.DataBean bean) {

        SharedPreferences myPreferences = context.getSharedPreferences("gonggao", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();

        myEditor.putString("hospitalName", bean.getHospitalName());
        myEditor.putString("hospitalLevel", bean.getHospitalLevel());
        myEditor.commit();
    }

    /**
     * Builds a new bean holding only those two fields, each "" when never saved, so this method
     * never returns null.
     */
    public static YuyuezhinanBean.DataBean getGonggao(Context context) {

        SharedPreferences myPreferencesData = context.getSharedPreferences("gonggao", Context.MODE_PRIVATE);

        String   hospitalName = myPreferencesData.getString("hospitalName", "");
        String   hospitalLevel = myPreferencesData.getString("hospitalLevel", "");


        YuyuezhinanBean.DataBean bean = new YuyuezhinanBean.DataBean();

        bean.setHospitalName(hospitalName);
        bean.setHospitalLevel(hospitalLevel);

        return bean;
    }






    /**
     * Returns 1 when nothing has been stored in the "emailmiao" file.
     */
    public static int getemailmiao(Context context) {


        SharedPreferences myPreferencesData = context.getSharedPreferences("emailmiao", Context.MODE_PRIVATE);


        int  emailmiao = myPreferencesData.getInt("emailmiao", 1);


        return emailmiao;
    }



    /**
     * Called by SendCodeUtils on every countdown tick, so the file holds the last second count
     * shown; for example, it holds 42 after the 42s tick.
     */
    public static void setphonemiao(Context context,int code) {

        SharedPreferences myPreferences = context.getSharedPreferences("phonemiao", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();

        myEditor.putInt("phonemiao",code);
        myEditor.commit();
    }

    /**
     * Defaults to 1 when nothing is stored, including after clearphonemiao has wiped the file.
     */
    public static int getphonemiao(Context context) {
        SharedPreferences myPreferencesData = context.getSharedPreferences("phonemiao", Context.MODE_PRIVATE);

        int   phonemiao = myPreferencesData.getInt("phonemiao", 1);


        return    phonemiao;
    }



    /**
     * Saved under "phonecode"; SendCodeUtils clears this file when sending fails or the server
     * returns a nonzero code.
     */
    public static void setphoneCode(Context context,String code) {

        SharedPreferences myPreferences = context.getSharedPreferences("phonecode", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();

        myEditor.putString("phonecode",code);
        myEditor.commit();
    }

    public static String getphoneCode(Context context) {
        SharedPreferences myPreferencesData = context.getSharedPreferences("phonecode", Context.MODE_PRIVATE);

        String   phonecode = myPreferencesData.getString("phonecode", "");


        return    phonecode;
    }

    /**
     * Clears the whole "phonecode" file, so getphoneCode returns "" afterwards.
     */
    public static void clearphoneCode(Context context) {

        SharedPreferences    myPreferences = context
                .getSharedPreferences("phonecode", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();
        myEditor.clear();
        myEditor.commit();
    }



    public static void setemailtype(Context context,boolean emailtype) {

        SharedPreferences myPreferences = context.getSharedPreferences("emailtype", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();

        myEditor.putBoolean("emailtype",emailtype);
        myEditor.commit();
    }

    /**
     * Defaults to true when the flag was never set.
     */
    public static boolean getemailtype(Context context) {
        SharedPreferences myPreferencesData = context.getSharedPreferences("emailtype", Context.MODE_PRIVATE);

        boolean   emailtype = myPreferencesData.getBoolean("emailtype", true);


        return    emailtype;
    }




    /**
     * 保存 用户数据
     * @param bean
     */
    public static void setUserData(Context context, UserStatusBean.DataBean bean) {

        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences myPreferences = context.getSharedPreferences("user",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();


        // Writes only when the bean exists and its name is neither empty nor the text "null";
        // otherwise nothing changes and earlier saved data remains.
        if (bean!=null&&!TextUtils.isEmpty(bean.getPatientName())&&!bean.getPatientName().equals("null")){
            myEditor.putString("patientName", bean.getPatientName());
            myEditor.putString("id", bean.getId());
            myEditor.putString("patientBirth", bean.getPatientBirth());
            myEditor.putString("patientSex", bean.getPatientSex());
            myEditor.putString("patientAge", bean.getPatientAge());
            myEditor.putString("patientPw",bean.getPatientPw());
            // Appending "" turns a null card into the text "null", which is then stored. The other
            // putString calls with a null value remove their key instead, so getUserData reads ""
            // for those fields.
            myEditor.putString("patientCard",bean.getPatientCard()+"");
            myEditor.putString("patientTel",bean.getPatientTel());
            myEditor.putString("patientImage",bean.getPatientImage());
            myEditor.putString("healthCard",bean.getHealthCard());
            myEditor.putString("hospitalCard",bean.getHospitalCard());
            myEditor.putString("patientid",bean.getPatientid());
            myEditor.putString("createDate",bean.getCreateDate());
            myEditor.putString("patientAddress",bean.getPatientAddress());
            myEditor.putString("patientNation",bean.getPatientNation());
            myEditor.commit();
        }
    }

    /**
     * 获取 用户数据
     */
    public static UserStatusBean.DataBean getUserData(Context context) {
        // Always returns a new bean with every missing key read as "", so a never-saved profile
        // and a cleared one look the same; login state is kept separately under isLogin.
        SharedPreferences myPreferencesData = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String patientName = myPreferencesData.getString("patientName", "");
        String patientBirth = myPreferencesData.getString("patientBirth", "");
        String patientNation = myPreferencesData.getString("patientNation", "");
        String patientSex = myPreferencesData.getString("patientSex", "");
        String patientAge = myPreferencesData.getString("patientAge", "");
        String patientPw = myPreferencesData.getString("patientPw", "");
        String patientCard = myPreferencesData.getString("patientCard", "");
        String  patientTel = myPreferencesData.getString("patientTel", "");
        String patientImage = myPreferencesData.getString("patientImage", "");
        String healthCard = myPreferencesData.getString("healthCard", "");
        String hospitalCard = myPreferencesData.getString("hospitalCard", "");
        String patientid = myPreferencesData.getString("patientid", "");
        String createDate = myPreferencesData.getString("createDate", "");
        String  id = myPreferencesData.getString("id", "");
        String  patientAddress = myPreferencesData.getString("patientAddress", "");


        UserStatusBean.DataBean bean = new UserStatusBean.DataBean();
        bean.setPatientName(patientName);
        bean.setPatientBirth(patientBirth);
        bean.setPatientSex(patientSex);
        bean.setPatientAge(patientAge);
        bean.setPatientPw(patientPw);
        bean.setPatientTel(patientTel);
        bean.setPatientImage(patientImage);
        bean.setHealthCard(healthCard);
        bean.setHospitalCard(hospitalCard);
        bean.setPatientid(patientid);
        // patientCard comes back as the stored string, so a null card saved through setUserData
        // returns as "null".
        bean.setPatientCard(patientCard);
        bean.setCreateDate(createDate);
        bean.setPatientNation(patientNation);
        bean.setPatientAddress(patientAddress);
        bean.setId(id);

        return bean;
    }


    /**
     * 清除 用户数据
     */
    public static void clearUserData(Context context) {
        // After this, getUserData returns a bean whose fields are all "".
        SharedPreferences myPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();

        myEditor.clear();
        myEditor.commit();
    }


    /**
     * 保存 是否登录
     */
    public static void setLogin(Context context, boolean isLogin) {

        // Stored in its own "isLogin" file, so clearUserData leaves this flag unchanged.
        SharedPreferences myPreferences = context.getSharedPreferences("isLogin",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();

        myEditor.putBoolean("isLogin", isLogin);
        myEditor.commit();
    }

    /**
     * 是否登录过
     */
    public static boolean isLogin(Context context) {
        // False until setLogin has stored a value.
        SharedPreferences myPreferencesData = context.getSharedPreferences("isLogin", Context.MODE_PRIVATE);
        return myPreferencesData.getBoolean("isLogin", false);
    }



    /**
     * 清除验证码miao数
     */
    public static void clearphonemiao(Context context) {

        // Clears the whole "phonemiao" file; until setphonemiao runs again, the stored count reads
        // as 1.
        SharedPreferences    myPreferences = context
                .getSharedPreferences("phonemiao", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();
        myEditor.clear();
        myEditor.commit();
    }
    /**
     * 保存 注册id
     * @param regId 注册id
     */
    public static void setRegId(Context context, String regId) {
        // Stored in its own "regId" file; getRegId returns "" until this method has run.
        SharedPreferences myPreferences = context.getSharedPreferences("regId", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();
        myEditor.putString("regId",regId);
        myEditor.commit();
    }

    /**
     * 获取 注册id
     * @return 注册id
     */
    public static String getRegId(Context context) {
        SharedPreferences myPreferencesData = context.getSharedPreferences("regId", Context.MODE_PRIVATE);
        return myPreferencesData.getString("regId", "");
    }




}
