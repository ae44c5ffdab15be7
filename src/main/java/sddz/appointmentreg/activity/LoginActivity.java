/*
 * Signs a patient in with an 18-character ID card number and a password. initView fills both
 * fields from stored user data; login validates them, posts them as JSON to API.getLogin and
 * parses the reply with Gson into UserStatusBean. On code 0 the returned data is stored through
 * SpfUtils, MainActivity is opened and this screen finishes. The screen also opens
 * ForgetPasswordActivity, and RegisterActivity as a request whose result fills the ID field. A
 * static field exposes the live instance.
 */
package sddz.appointmentreg.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.MyUtils;
import sddz.appointmentreg.utils.SpfUtils;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.image_user)
    ImageView imageUser;
    @BindView(R.id.et_login_passs)
    EditText etLoginPasss;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetPass;
    @BindView(R.id.iv_pass_setting)
    CheckBox ivPassSetting;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.tv_mes_login)
    TextView tvMesLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    /**
     * Set in onCreate. onDestroy clears it only while it still refers to this instance, so a newer
     * login screen is not cleared when an older one is destroyed.
     */
    public static LoginActivity loginActivity;
    /**
     * Both flags are updated by the text watchers and by setTvLoginEnable.
     */
    private boolean isPhoneOk;
    private boolean isPassWordOk;
    /**
     * This activity's own progress dialog, created in initView and shown and dismissed around the
     * login request.
     */
    private ProgressDialog dialog;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which writes into the bound fields.
        ButterKnife.bind(this);
        loginActivity = this;
        initView();
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginActivity == this) {
            loginActivity = null;
        }
    }

    private void initListener() {
        MyUtils.EditTextChange(etLoginName, imageUser);

        etLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 18 sets the flag: 17 or 19 characters clear it.
                if (s.length() == 18) {
                    isPhoneOk = true;
                } else {
                    isPhoneOk = false;
                }
                setTvLoginEnable();
            }
        });
        etLoginPasss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty password sets the flag here. setTvLoginEnable then runs, and since
                // it can only set flags to true, these watchers are the only place the flags are
                // cleared.
                if (s.length()>0) {
                    isPassWordOk = true;
                } else {
                    isPassWordOk = false;
                }
                setTvLoginEnable();
            }
        });
    }

    /**
     * The flags are recomputed from the fields' current text, so prefilled values count even
     * though no watcher fired for them.
     */
    private void setTvLoginEnable() {
        String idCard = etLoginName.getText().toString();
        String password = etLoginPasss.getText().toString();
        if(!TextUtils.isEmpty(idCard)&&idCard.length() == 18){
            isPhoneOk = true;
        }
        if(!TextUtils.isEmpty(password)&&password.length()>=6){
            isPassWordOk = true;
        }

    }

    private void initView() {
        dialog = new ProgressDialog(mActivity);
        dialog.setMessage("登录中...");
        // Html.fromHtml interprets the font tag, so only the register word is drawn in white.
        tvRegister.setText(Html.fromHtml("还没有账号,点击<font color=\"#FFFFFF\">注册</font>一下"));
        // Stored ID and password prefill the fields, and empty values are skipped. The watchers
        // are only added later in initListener, so these setText calls do not trigger them, which
        // is why setTvLoginEnable is called directly afterwards.
        UserStatusBean.DataBean data = SpfUtils.getUserData(mActivity);
        if (!TextUtils.isEmpty(data.getPatientCard()))
            etLoginName.setText(data.getPatientCard());
        if (!TextUtils.isEmpty(data.getPatientPw()))
            etLoginPasss.setText(data.getPatientPw());
        setTvLoginEnable();

    }

    /**
     * Checking the box shows the password as plain text, and unchecking masks it again. Afterwards
     * the selection is set to the end of the text so the cursor stays after the last character.
     */
    private void isShowPassWord() {
        if (ivPassSetting.isChecked()) {
            etLoginPasss.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etLoginPasss.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
        CharSequence text = etLoginPasss.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @OnClick({R.id.image_user, R.id.iv_pass_setting, R.id.tv_forget_pass, R.id.tv_login, R.id.tv_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_user:
                // Clearing the ID field also hides the clear icon that triggered this.
                etLoginName.setText("");
                imageUser.setVisibility(View.GONE);
                break;
            case R.id.iv_pass_setting:
                isShowPassWord();

                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_regist:
                // Request code 222 is matched in onActivityResult to fill in the registered ID.
                startActivityForResult(new Intent(this, RegisterActivity.class), 222);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result and the request code must match; the "idcode" extra from
        // RegisterActivity then fills the ID field.
        if (resultCode == RESULT_OK && requestCode == 222) {
            String idcode = data.getStringExtra("idcode");
            etLoginName.setText(idcode);

        }
    }

    /**
     * Checks run in order: the trimmed ID must be non-empty and pass RegexUtils.isIDCard18, then
     * the password must be non-empty. The first failure shows its message and stops.
     */
    private void login() {
        String idCard = etLoginName.getText().toString();
        String passWord = etLoginPasss.getText().toString();

        if (TextUtils.isEmpty(idCard.trim())) {
            show("身份证号不能为空");
            return;
        } else if (!RegexUtils.isIDCard18(idCard.trim())) {
            show("请输入正确身份证号");
            return;
        } else if (TextUtils.isEmpty(passWord)) {
            show("密码不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("patientCard", idCard);
        params.put("patientPw", passWord);
        // The message is set again each time because the dialog is reused across attempts.
        dialog.setMessage("正在登录...");
        dialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getLogin, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                dialog.dismiss();
                Log.e("ssss", body);
                // An empty body only closes the dialog, with no message.
                if (!TextUtils.isEmpty(body)) {
                    Gson gson = new Gson();
                    // Gson maps the whole body onto UserStatusBean, and the server's msg is shown
                    // whatever the code is.
                    UserStatusBean statusBean = gson.fromJson(body, UserStatusBean.class);
                    show(statusBean.getMsg());
                    if (statusBean.getCode() == 0) {
                        // User data is saved before MainActivity starts, so the next screen can
                        // read it from SpfUtils.
                        SpfUtils.setUserData(mActivity, statusBean.getData());
                        Log.e("SpfUtils,getPatientCard", SpfUtils.getUserData(mActivity).getPatientid());
                        startActivity(new Intent(mActivity, MainActivity.class));
                        // Finishing removes the login screen from the back stack, so Back from
                        // MainActivity does not return here.
                        finish();
                    }
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                // On a network error the dialog is closed, the exception is logged and a generic
                // retry message is shown.
                dialog.dismiss();
                Log.e("ssss", e.toString());
                show("访问数据失败，请稍后重试");
            }
        });
    }

    private void closeKeyboard() {
        // peekDecorView returns null if the window has no decor view yet, so the keyboard is only
        // hidden when one exists.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
