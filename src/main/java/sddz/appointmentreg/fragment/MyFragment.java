/*
 * Shows the personal-centre screen: the stored patient name and phone, an avatar, and a menu of
 * account actions. User data lives in SpfUtils; initView paints it, and onResume refreshes it from
 * the server only when a patient card is stored, writing the reply back to SpfUtils before
 * repainting. Menu clicks that need an account send the user to LoginActivity when no card is
 * stored. Account cancellation and logout each confirm in a dialog, then clear the stored user
 * data.
 */
package sddz.appointmentreg.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.activity.AboutUsActivity;
import sddz.appointmentreg.activity.EditPersonDetailActivity;
import sddz.appointmentreg.activity.FamilyMemberActivity;
import sddz.appointmentreg.activity.ForgetPasswordActivity;
import sddz.appointmentreg.activity.LoginActivity;
import sddz.appointmentreg.activity.LogoutActivity;
import sddz.appointmentreg.activity.MyCardActivity;
import sddz.appointmentreg.activity.RegistrationRecordActivity;
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.ImageLoader;
import sddz.appointmentreg.utils.SpfUtils;
import sddz.appointmentreg.utils.StringUtils;

public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.rl_view_title_normal)
    RelativeLayout rlViewTitleNormal;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.arl_person)
    AutoRelativeLayout arlPerson;
    @BindView(R.id.linear_password_settings)
    AutoLinearLayout linearPasswordSettings;
    @BindView(R.id.linear_registration_record)
    AutoLinearLayout linearRegistrationRecord;
    @BindView(R.id.linear_my_card)
    AutoLinearLayout linearMyCard;
    @BindView(R.id.linear_shortcut_pay)
    AutoLinearLayout linearShortcutPay;
    @BindView(R.id.linear_family_member)
    AutoLinearLayout linearFamilyMember;
    @BindView(R.id.linear_logout)
    AutoLinearLayout linearLogout;
    @BindView(R.id.linear_about)
    AutoLinearLayout linearAbout;
    @BindView(R.id.iv_to_my_qr_code)
    ImageView ivToMyQrCode;
    @BindView(R.id.tv_phone_more)
    TextView tvPhoneMore;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView touches bound views, so it must run after ButterKnife.bind.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored patient card counts as logged in; without one no request is sent and the "not
        // logged in" text set by initView stays.
        if (!TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
            initData();
        }
    }

    private void initData() {
        // The request body is the JSON object {"patientCard": <stored card>}.
        Map<String, Object> params = new HashMap<>();//传参到服务器端
        params.put("patientCard", SpfUtils.getUserData(mActivity).getPatientCard());//获取本地存储的病历卡号
        baseDialog.show();
        HttpUtils.getInstance().POST(mActivity, API.Getinfo, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                Log.e("body", body);
                // The dialog is dismissed before parsing, so a parse failure below does not leave
                // it showing.
                baseDialog.dismiss();
                if (!TextUtils.isEmpty(body)) {
                    // The body is parsed twice: Gson gives the code and the typed user data, and
                    // org.json gives the raw "data" text for the check below.
                    UserStatusBean userStatusBean = new Gson().fromJson(body, UserStatusBean.class);
                    JSONObject userInfo = null;
                    String data = null;
                    try {
                        userInfo = new JSONObject(body);
                        data = userInfo.optString("data");
                        if (userStatusBean.getCode() == 0 && data != "null") {//成功
                            // The server's user data replaces the stored copy, so every later read
                            // of SpfUtils here, and in onViewClicked, uses the refreshed values.
                            SpfUtils.setUserData(mActivity, userStatusBean.getData());
                            Log.e("SpfUtils", SpfUtils.getUserData(mActivity).getPatientNation());
                            // Left before the answer came: the data is stored, the views are unbound.
                            if (getView() == null) {
                                return;
                            }
                            // A non-empty image URL other than the literal text "null" is loaded
                            // as a round image.
                            if (!TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientImage()) && !SpfUtils.getUserData(mActivity).getPatientImage().equals("null")) {
                                ImageLoader.loadRoundImageUrl(mActivity, SpfUtils.getUserData(mActivity).getPatientImage(), ivPerson);
                            } else {
                                // With no usable URL, sex "1" gives the male icon and "2" the
                                // female icon; any other value leaves the current image.
                                if (SpfUtils.getUserData(mActivity).getPatientSex().equals("1")) {
                                    ivPerson.setImageResource(R.mipmap.icon_man);
                                } else if (SpfUtils.getUserData(mActivity).getPatientSex().equals("2")) {
                                    ivPerson.setImageResource(R.mipmap.icon_gril);
                                }
                            }
                            // Checked again because the refreshed data may no longer carry a card.
                            if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                                tvPersonName.setText("未登录");
                            } else {
                                tvPersonName.setText(SpfUtils.getUserData(mActivity).getPatientName());//显示本地存储的病人姓名
                                // The phone number is shown through StringUtils.handPhone, not as
                                // stored.
                                tvPhoneMore.setText(StringUtils.handPhone(SpfUtils.getUserData(mActivity).getPatientTel()));//显示本地存储的电话号码
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // On a failed request only the dialog is dismissed; the views keep what initView
                // showed.
                baseDialog.dismiss();

            }
        });
    }


    private void initView() {
        // The title reads "personal centre", and the left title icon is hidden.
        tvTitleCenter.setText("个人中心");
        ivTitleLeft.setVisibility(View.GONE);
        if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
            tvPersonName.setText("未登录");
        } else {
            tvPersonName.setText(SpfUtils.getUserData(mActivity).getPatientName());//显示本地存储的病人姓名
            tvPhoneMore.setText(StringUtils.handPhone(SpfUtils.getUserData(mActivity).getPatientTel()));//显示本地存储的电话号码
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.arl_person, R.id.linear_password_settings, R.id.linear_registration_record, R.id.linear_my_card, R.id.linear_shortcut_pay, R.id.linear_family_member, R.id.linear_logout, R.id.linear_about, R.id.btn_exit})
    public void onViewClicked(View view) {
        // Every case except shortcut pay and about first checks for a stored patient card and
        // opens LoginActivity when it is empty. For example, tapping the registration record while
        // logged out opens the login screen, not the record.
        switch (view.getId()) {
            case R.id.arl_person://个人信息
                if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                    Intent intentLoginActivity = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentLoginActivity);
                } else {
                    Intent intentPersonDetailActivity = new Intent(mActivity, EditPersonDetailActivity.class);
                    // The stored card goes to the edit screen under the key "cardid".
                    intentPersonDetailActivity.putExtra("cardid", SpfUtils.getUserData(mActivity).getPatientCard());
                    startActivity(intentPersonDetailActivity);
                }
                break;
            case R.id.linear_password_settings://密码设置
                if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                    Intent intentLoginActivity = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentLoginActivity);
                } else {
                    // Password settings opens ForgetPasswordActivity.
                    Intent intentForgetPasswordActivity = new Intent(mActivity, ForgetPasswordActivity.class);
                    startActivity(intentForgetPasswordActivity);
                }
                break;
            case R.id.linear_registration_record://挂号记录
                if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                    Intent intentLoginActivity = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentLoginActivity);
                } else {
                    Intent intentRegistrationRecordActivity = new Intent(mActivity, RegistrationRecordActivity.class);
                    startActivity(intentRegistrationRecordActivity);
                }
                break;
            case R.id.linear_my_card://我的卡包
                if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                    Intent intentLoginActivity = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentLoginActivity);
                } else {
                    Intent intentMyCardActivity = new Intent(mActivity, MyCardActivity.class);
                    startActivity(intentMyCardActivity);
                }
                break;
            case R.id.linear_shortcut_pay://快捷支付
                // Shortcut pay only shows a "not yet available" message.
                show("该功能暂未开放");
                break;
            case R.id.linear_family_member://家庭成员
                if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                    Intent intentLoginActivity = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentLoginActivity);
                } else {
                    Intent intentFamilyMemberActivity = new Intent(mActivity, FamilyMemberActivity.class);
                    startActivity(intentFamilyMemberActivity);
                }
                break;
            case R.id.linear_logout://注销账号
                if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                    Intent intentLoginActivity = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentLoginActivity);
                } else {
                    // Cancelling the account asks first; only the positive button calls getlogout,
                    // and the negative button just closes the dialog.
                    new AlertDialog.Builder(mActivity).setMessage("确定要注销该账号吗").setPositiveButton("去注销", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getlogout();
                        }

                    }).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }
                break;
            case R.id.linear_about://关于我们
                Intent intentAboutUsActivity = new Intent(mActivity, AboutUsActivity.class);
                startActivity(intentAboutUsActivity);
                break;
            case R.id.btn_exit:
                if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                    Intent intentLoginActivity = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentLoginActivity);
                } else {
                    // Logout is confirmed inside exit.
                    exit();
                }
                break;
        }
    }

    private void getlogout() {
        Map<String, Object> params = new HashMap<>();//传参到服务器端
        // Sends the same {"patientCard": ...} body as initData, to the logout API.
        params.put("patientCard", SpfUtils.getUserData(mActivity).getPatientCard());//获取本地存储的病历卡号
        HttpUtils.getInstance().POST(mActivity, API.logout, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                Log.e("ssss", body);

                if (!TextUtils.isEmpty(body)) {
                    UserStatusBean userStatusBean = new Gson().fromJson(body, UserStatusBean.class);
                    // The server's message is shown whatever the code; stored data is cleared only
                    // when the code is 0.
                    show(userStatusBean.getMsg());
                    if (userStatusBean.getCode() == 0) {//成功
                        // Stored user data is cleared before LogoutActivity opens, so this screen
                        // and its guards see no card afterwards.
                        SpfUtils.clearUserData(mActivity);
                        Intent intent = new Intent(mActivity, LogoutActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                baseDialog.dismiss();
                Log.e("ssss", e.toString());
                // A failed request shows a "please try again later" message and keeps the stored
                // user data.
                show("访问数据失败，请稍后重试");
            }
        });

    }

    private void exit() {
        new AlertDialog.Builder(mActivity).setMessage("是否退出登录").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored user data is cleared before LoginActivity is started and the process is
                // killed, so no logged-in state survives into the next launch.
                SpfUtils.clearUserData(mActivity);
                Intent intent = new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                mActivity.finish();
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }
}
