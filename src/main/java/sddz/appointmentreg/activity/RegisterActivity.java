/*
 * Runs the patient registration screen, which collects an ID card number, phone number, name,
 * password and SMS code. While the user types, text watchers in initListener update one flag per
 * field. The phone flag alone drives the send-code button through setCodeEnable, and the agreement
 * checkbox enables or disables the register button. Clicks arrive through onViewClicked, which the
 * binding class wires up. The register button runs register(), which validates the fields in order
 * and then posts them as JSON. When the server answers with code 0, the screen returns the ID
 * number to its caller and closes.
 */
package sddz.appointmentreg.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.MyUtils;
import sddz.appointmentreg.utils.SendCodeUtils;

public class RegisterActivity extends BaseActivity {

    ImageView imageUser;
    EditText etRegisterPasss;
    AutoRelativeLayout rlPassSetting;
    EditText etRegisterCode;
    TextView imageUser2;
    TextView tvRegister;
    TextView left;
    TextView tvRegisterBook;
    EditText etRegisterId;
    ImageView imageUserid;
    RadioButton rbHealth;
    RadioButton rbSbk;
    RadioGroup radioGroupID;
    CheckBox ivPassSetting;
    EditText etLoginPasss;
    EditText etRegisterPhone;
    ImageView imName;
    EditText etRegisterEmail;
    TextView tvTitleCenter;
    ImageView ivTitleLeft;
    RelativeLayout rlTitleLeft;
    TextView ivTitleRight;
    RelativeLayout rlTitleRight;
    RelativeLayout rlViewTitleNormal;
    CheckBox checkbox;
    /**
     * True while etRegisterPasss is masked. Each rl_pass_setting click flips it, so the first
     * click reveals the text.
     */
    private boolean isHidden = true;

    /**
     * Each flag holds the result of a length check that a text watcher in initListener repeats on
     * every edit.
     */
    private boolean isPhoneOk = false;
    private boolean isPasswordOk = false;
    private boolean isCodeOk = false;
    private boolean isShenfenOk = false;
    private boolean isNameOk = false;
    private boolean isRegister = false;
    private boolean isGather = false;
    /**
     * Shown just before the registration request and dismissed in both the success and error
     * callbacks.
     */
    private ProgressDialog dialog;
    /**
     * Built once in initView. Both of its buttons finish the activity.
     */
    private AlertDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before initView and initListener, because both use the bound view fields, which
        // stay null until binding.
        ButterKnife.bind(this);

        // Keeps the soft keyboard closed when the screen opens, even if a field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        initView();
        initListener();
    }

    /**
     * Requests one missing permission at a time. Camera comes first, and when it is granted the
     * method calls itself again so the storage check runs next. A denial shows a toast and ends
     * the chain.
     */
    private void applyPermissions() {
        if (!isPermission(Manifest.permission.CAMERA)) {
            applyPermission(Permission.CAMERA, new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    applyPermissions();
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    Toast.makeText(mActivity, "您拒绝了相机权限无法拍照", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (!isPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            applyPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {

                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    Toast.makeText(mActivity, "您拒绝了储存权限部分功能受限", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    private void initListener() {

        // Pairs each field with the icon that onViewClicked later hides after clearing that field.
        MyUtils.EditTextChange(etRegisterEmail, imName);
        MyUtils.EditTextChange(etRegisterPhone, imageUser);
        MyUtils.EditTextChange(etRegisterId, imageUserid);
        etRegisterId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks length only, so 18 characters of any kind sets the flag and 17 clears it.
                // register() checks the real ID format separately with isIDCard18.
                if (s.length() == 18) {
                    isShenfenOk = true;
                } else {
                    isShenfenOk = false;
                }
            }
        });

        etRegisterEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty name counts.
                if (s.length() > 0) {
                    isNameOk = true;
                } else {
                    isNameOk = false;
                }
            }
        });
        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters sets the flag. For example, 10 digits leaves it false and
                // the code button stays gray.
                if (s.length() == 11) {
                    isPhoneOk = true;
                } else {
                    isPhoneOk = false;
                }
                // Runs on every edit, so the send-code button follows the phone length as the user
                // types or deletes.
                setCodeEnable();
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
                // A password needs at least 6 characters to set the flag.
                if (s.length() >= 6) {
                    isPasswordOk = true;
                } else {
                    isPasswordOk = false;
                }
            }
        });

        etRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code of 4 or more characters sets the flag.
                if (s.length() >= 4) {
                    isCodeOk = true;
                } else {
                    isCodeOk = false;
                }
            }
        });

        // The register button is enabled only while the agreement box is checked. initView's
        // setChecked(false) does not fire this click listener, so until the first click the
        // button's enabled state comes from the layout.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox.isChecked()) {
                    tvRegister.setEnabled(true);
                } else {
                    tvRegister.setEnabled(false);
                }
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        String code = etRegisterId.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            RegexUtils.isIDCard18(code);
        }
    }

    /**
     * Enables the send-code view and gives it the blue background when the phone flag is set.
     * Otherwise it disables the view and uses the gray background.
     */
    private void setCodeEnable() {
        if (isPhoneOk) {
            imageUser2.setEnabled(true);
            imageUser2.setBackground(getResources().getDrawable(R.drawable.shape_radio_blue));
        } else {
            imageUser2.setEnabled(false);
            imageUser2.setBackground(getResources().getDrawable(R.drawable.shape_radio_gray));
        }
    }

    private void initView() {
        dialog = new ProgressDialog(mActivity);
        dialog.setMessage("注册中...");
        tvTitleCenter.setText("注册");
        // Both buttons close the registration screen instead of just dismissing the dialog.
        loginDialog = new AlertDialog.Builder(mActivity)
                .setMessage("该身份证号的用户已注册，请返回至登录界面直接登录。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create();
        checkbox.setChecked(false);
    }

    /**
     * Reads and trims every field, including the password, so leading and trailing spaces are
     * dropped. It then checks the fields in a fixed order: ID empty, ID format, phone empty, phone
     * format, name, password, code. The first failure shows a single message and returns before
     * any request is sent.
     */
    private void register() {
        String name = etRegisterEmail.getText().toString().trim();
        String password = etLoginPasss.getText().toString().trim();
        String idCard = etRegisterId.getText().toString().trim();
        String phone = etRegisterPhone.getText().toString().trim();
        String code = etRegisterCode.getText().toString().trim();


        if (TextUtils.isEmpty(idCard.trim())) {
            show("身份证号不能为空");
            return;
        }
        if (!RegexUtils.isIDCard18(idCard.trim())) {
            show("请输入正确身份证号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            show("手机号不能为空");
            return;
        }
        // Uses isMobileSimple, which is looser than a full carrier check. An 11-digit number
        // starting with 1 passes.
        if (!RegexUtils.isMobileSimple(phone)) {
            show("手机号不合法");
            return;
        }


        if (TextUtils.isEmpty(name)) {
            show("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            show("密码不能为空");
            return;
        }


        if (TextUtils.isEmpty(code)) {
            show("验证码不能为空");
            return;
        }

        // Shown before the asynchronous call so the user sees progress. Both callbacks dismiss it.
        dialog.setMessage("正在注册中...");
        dialog.show();
        register(phone, name, password, idCard, code);
    }


    /**
     * Puts the values into a map under the server's field names and serializes it with fastjson.
     * It posts the JSON to API.getRegister, and the reply is parsed with Gson into UserStatusBean.
     */
    private void register(final String phone, String name, String password, final String idCard, String code) {
        final Map<String, String> params = new HashMap<>();
        params.put("patientCard", idCard);
        params.put("patientTel", phone);
        params.put("patientPw", password);
        params.put("patientName", name);
        params.put("codeNum", code);
        HttpUtils.getInstance().POST(mActivity, API.getRegister, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String json) {
                // An empty reply skips parsing and any message, but the dialog below is still
                // dismissed.
                if (!TextUtils.isEmpty(json)) {
                    Log.e("lbb注册结果", json);
                    UserStatusBean userStatusBean = new Gson().fromJson(json, UserStatusBean.class);
                    // Code 0 means success. Any other code shows the server's message and keeps
                    // the screen open for corrections.
                    if (userStatusBean.getCode() == 0) {
                        show(userStatusBean.getMsg());
                        // The intent reaches the caller as result data, carrying the ID number
                        // under "idcode". Its component is not used to start LoginActivity.
                        setResult(RESULT_OK, new Intent(mActivity, LoginActivity.class).putExtra("idcode", idCard));
                        finish();
                    } else {
                        show(userStatusBean.getMsg());
                    }
                }
                // Still runs after finish(), so the dialog never outlives the activity window.
                dialog.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                show("访问网络失败，请稍后重试");
            }
        });

    }


    /**
     * Chooses plain or masked display for etLoginPasss from ivPassSetting's checked state, then
     * puts the cursor back at the end of the text.
     */
    private void isShowPassWord() {
        if (ivPassSetting.isChecked()) {
            //显示密码
            etLoginPasss.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码
            etLoginPasss.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        CharSequence text = etLoginPasss.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Single click handler for the nine views the binding class wires. It dispatches on the view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_name:
                etRegisterEmail.setText("");
                imName.setVisibility(View.GONE);
                break;
            case R.id.image_userid:
                etRegisterId.setText("");
                imageUserid.setVisibility(View.GONE);
                break;
            case R.id.image_user:
                etRegisterPhone.setText("");
                imageUser.setVisibility(View.GONE);
                break;
            // Passes the untrimmed phone text. This view is enabled only when the phone field
            // holds 11 characters.
            case R.id.image_user2:
                String phone = etRegisterPhone.getText().toString();
                SendCodeUtils.sendCode(mActivity, phone, imageUser2);
                break;
            case R.id.rl_title_left:
                finish();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_register_book:
                startActivity(new Intent(mActivity, WebActivity.class));
                break;
            case R.id.iv_pass_setting:
                isShowPassWord();
                break;
            // Controls etRegisterPasss using isHidden, independently of ivPassSetting's checked
            // state, and swaps the icon to match.
            case R.id.rl_pass_setting:
                if (isHidden) {
                    ivPassSetting.setBackgroundResource(R.mipmap.change_open);
                    etRegisterPasss.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPassSetting.setBackgroundResource(R.mipmap.login_pass_hide);
                    etRegisterPasss.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;
                // Asks for a redraw so the new transformation shows at once.
                etRegisterPasss.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = etRegisterPasss.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }
}
