/*
 * Lets a user reset a forgotten password by phone number. Tapping image_user2 asks SendCodeUtils
 * to send a code to the typed number. A text watcher on the code field enables the submit button
 * once at least four characters are entered. On submit, resetPassword checks the inputs locally
 * and settingsPassword posts them as JSON to API.getForgetPw; the server's msg is always shown,
 * and a code of 0 closes the screen.
 */
package sddz.appointmentreg.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SendCodeUtils;
import sddz.appointmentreg.utils.SpfUtils;

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.image_user2)
    TextView imageUser2;
    @BindView(R.id.et_login_pass)
    EditText etLoginPass;
    @BindView(R.id.et_login_id)
    TextView etLoginId;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.title_navigation_icon)
    ImageView titleNavigationIcon;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_menu_icon)
    ImageView titleMenuIcon;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;
    private String idNumber;
    /**
     * Only the code-field watcher changes this flag, and setLoginEnable reads it to decide the
     * submit button's state.
     */
    private boolean isCodeOk = false;
    private String phone;
    private String inputCode;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgtpassword);
        // Binding has to happen before initView and initListener, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {


        etYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, not the content: "123" keeps the button disabled and
                // "1234" enables it.
                if (s.length() >= 4) {
                    isCodeOk = true;
                } else {
                    isCodeOk = false;
                }
                setLoginEnable();
            }
        });
    }

    /**
     * The enabled state and the background drawable are switched together, so the button's look
     * always matches whether it responds.
     */
    private void setLoginEnable() {
        if (isCodeOk) {
            tvLogin.setEnabled(true);
            tvLogin.setBackground(getResources().getDrawable(R.drawable.change_back_login_tijiao));
        } else {
            tvLogin.setEnabled(false);
            tvLogin.setBackground(getResources().getDrawable(R.drawable.change_back_login_tijiao_no));
        }
    }

    private void initView() {
        titleText.setText("忘记密码");
        SpfUtils.getUserData(mActivity);
    }

    @OnClick({R.id.title_navigation_icon, R.id.image_user2, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_navigation_icon:
                finish();
                break;
            case R.id.image_user2:
                // The number is read when the button is tapped, so the code goes to whatever is in
                // the field at that moment; resetPassword reads the field again on submit.
                phone = etLoginName.getText().toString();
                SendCodeUtils.sendCode(mActivity, phone, imageUser2);
                break;
            case R.id.tv_login:
                resetPassword();
                break;
        }
    }

    private void resetPassword() {
        // The checks run in this order and the first failure shows its message and returns. Only
        // the password is trimmed, so "  abc  " counts as three characters and fails the
        // six-character minimum.
        phone = etLoginName.getText().toString();
        inputCode = etYanzhengma.getText().toString();
        password = etLoginPass.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            show("手机号不能为空");
            return;
        } else if (!RegexUtils.isMobileSimple(phone)) {
            show("手机号格式不正确");
            return;
        } else if (TextUtils.isEmpty(password)) {
            show("密码不能为空");
            return;
        } else if (password.length() < 6) {
            show("密码长度不能小于六个字符");
            return;
        } else if (TextUtils.isEmpty(inputCode)) {
            show("验证码不能为空");
            return;
        }
        // Both network callbacks dismiss the dialog shown here, so it closes on success, on an
        // unparseable body and on a network error.
        showDialog("修改密码中...");
        settingsPassword();
    }

    private void settingsPassword() {
        // fastjson serialises this map into the JSON request body, and the keys become the body's
        // field names.
        Map<String, String> params = new HashMap<>();
        params.put("patientTel", phone);
        params.put("patientPw", password);
        params.put("codeNum", inputCode);
        HttpUtils.getInstance().POST(mActivity, API.getForgetPw, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // org.json's optInt returns 0 when "code" is missing, so the code == 0 check
                    // below treats that case like success and closes the screen.
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    show(msg);
                    if (code == 0) {
                        finish();
                    }
                } catch (Exception e) {
                    show("访问数据失败，请稍后重试");
                }
                Log.e("body", body);
            }

            @Override
            public void onError(Request request, Exception e) {
                // Network failures only log and show a generic retry message; the user's input
                // stays in place.
                Log.e("body", "");
                dialog.dismiss();
                show("访问网络失败，请稍后重试");
            }
        });
    }
}
