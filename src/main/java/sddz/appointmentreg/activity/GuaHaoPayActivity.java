/*
 * Shows the payment screen for the registration fee of the RbhRegistration passed in the intent.
 * initView creates the payer chooser and the payment popups and defaults the payer to the
 * logged-in patient. initData fetches the patient's family members asynchronously to fill the
 * chooser, and initListener wires the popups together. Pressing pay picks a flow from the checked
 * radio button: Alipay opens a password popup, WeChat opens its own password dialog, and both end
 * in payRegistration. View fields and click handling are set up by GuaHaoPayActivity_ViewBinding.
 */
package sddz.appointmentreg.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.dialog.ChooseListWindow;
import sddz.appointmentreg.dialog.PasswordPopwindow;
import sddz.appointmentreg.dialog.WxPayDialog;
import sddz.appointmentreg.dialog.ZhifubaoPopup;
import sddz.appointmentreg.mode.AddMemberBean;
import sddz.appointmentreg.mode.RbhRegistration;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SpfUtils;
import sddz.appointmentreg.view.PasswordEditText;

public class GuaHaoPayActivity extends BaseActivity {

    /**
     * These fields are package-private and have no annotations because
     * GuaHaoPayActivity_ViewBinding assigns them directly.
     */
    TextView tvName;
    TextView tvPriceCount;
    RadioGroup onlineRg;
    AutoLinearLayout activityAvaiable;
    TextView tvTitleCenter;
    ImageView ivTitleLeft;
    RelativeLayout rlTitleLeft;
    TextView ivTitleRight;
    RelativeLayout rlTitleRight;
    RelativeLayout rlViewTitleNormal;
    AutoLinearLayout choosePerson;
    RadioButton rbHealthPay;
    RadioButton rbShebaoka;
    RadioButton rbUnionPay;
    RadioButton rbAlipay;
    RadioButton rbWeixinpay;

    Button btPay;
    private ChooseListWindow listPopupWindow;
    /**
     * Entries are family names offered by the payer chooser. initData rebuilds the list with the
     * account holder first.
     */
    private List<String> mList = new ArrayList<>();
    private ZhifubaoPopup zhifubaoPopup;
    private WxPayDialog wxPayDialog;
    private PasswordPopwindow passwordPopwindow;
    /**
     * Taken from the "registration" intent extra. Choosing a payer overwrites its PATIENTS_NAME.
     */
    private RbhRegistration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gua_hao_pay);
        // initView must run before initListener, which calls methods on popups that only initView
        // creates. initData's result arrives later through its callback.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }


    private void initData() {
        Map<String, String> params = new HashMap<>();
        // The family list is requested for the logged-in patient's id, read from SpfUtils.
        String patientId = SpfUtils.getUserData(mActivity).getPatientid();
        params.put("patientId", patientId);
        HttpUtils.getInstance().POST(mActivity, API.getfamily_list, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("家人列表", result);
                JSONObject jsonObject;
                // If the body is not JSON, the stack trace is printed and the list is left as it
                // was.
                try {
                    jsonObject = JSON.parseObject(result);
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // When the server returns code 0 the list is rebuilt. Any other code shows the
                // server's msg, and a null parse result is ignored.
                if (jsonObject != null && jsonObject.getIntValue("code") == 0) {
                    // The account holder first, then the server's members in their order.
                    mList.clear();
                    mList.add(SpfUtils.getUserData(mActivity).getPatientName());
                    // For example, if data holds members A and B, mList becomes [holder, A, B].
                    for (AddMemberBean member : JSON.parseArray(jsonObject.getString("data"), AddMemberBean.class)) {
                        mList.add(member.getFamilyName());
                    }
                } else if (jsonObject != null) {
                    show(jsonObject.getString("msg"));
                }
            }

            // Network errors are ignored, so the chooser keeps whatever the list already held.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    private void initListener() {
        // In the Alipay flow, confirming the first popup closes it and opens the password popup
        // anchored on tvName.
        zhifubaoPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifubaoPopup.dismissDialog();
                passwordPopwindow.showDialog(tvName);
            }
        });
        // In the WeChat flow, finishing the password entry in the dialog goes straight to
        // payRegistration.
        wxPayDialog.setOnInputFinishListener(new PasswordEditText.OnInputFinishListener() {
            @Override
            public void inputFinish(String password) {
                payRegistration();
            }
        });
        // This popup is created after the Alipay listener that refers to it. That works because
        // the listener only uses it on click, by which time this assignment has run.
        passwordPopwindow = new PasswordPopwindow(mActivity, new PasswordEditText.OnInputFinishListener() {
            @Override
            public void inputFinish(String password) {
                passwordPopwindow.dismissDialog();
                payRegistration();
            }
        });
        // Picking a name updates both the displayed payer and the registration object, so the two
        // stay in agreement.
        listPopupWindow.setOnClickOkListener(new ChooseListWindow.OnClickOkListener() {
            @Override
            public void clickOk(String name) {
                tvName.setText(name);
                registration.setPATIENTS_NAME(name);
            }
        });
    }

    /**
     * The payer name and cost come from what the screen shows; department, doctor and time come
     * from the registration passed in.
     */
    private void payRegistration() {
        Map<String, String> params = new HashMap<>();
        params.put("registrationUserName", tvName.getText().toString().trim());
        params.put("registrationDepaName", registration.getOFFICE_NAME());
        params.put("registrationDoctorName", registration.getDOCTOR_NAME());
        params.put("registrationCreatedate", registration.getREGISTRATION_TIME());
        params.put("registrationCost", tvPriceCount.getText().toString().trim());
        showDialog("挂号中...");

    }

    private void initView() {
        tvTitleCenter.setText("支付挂号费");
        zhifubaoPopup = new ZhifubaoPopup(mActivity);
        wxPayDialog = new WxPayDialog(mActivity);
        listPopupWindow = new ChooseListWindow(mActivity);
        listPopupWindow.setItems(mList);
        listPopupWindow.setTitle("选择家人");
        // The caller must put an RbhRegistration under "registration", otherwise this cast or
        // later getter calls fail.
        registration = (RbhRegistration) getIntent().getSerializableExtra("registration");
        Log.e("点击挂号",new Gson().toJson(registration));
        // The default payer is the account holder, which matches the first entry initData puts in
        // mList.
        tvName.setText(SpfUtils.getUserData(mActivity).getPatientName());
    }

    /**
     * The binding class calls this for the back icon, the payer chooser and the pay button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.choose_person:
                listPopupWindow.showWindow(view);
                break;

            case R.id.bt_pay:
                toPay();
                break;
        }
    }

    private void toPay() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, so no selection falls to the
        // default message, as do the health, social-security-card and UnionPay options.
        switch (onlineRg.getCheckedRadioButtonId()) {
            case R.id.rb_alipay:
                zhifubaoPopup.showDialog(tvName);
                break;
            case R.id.rb_weixinpay:
                wxPayDialog.show();
                break;
            default:
                show("暂无开通此支付方式");
                break;

        }
    }


}
