/*
 * Shows the confirmation page for booking a doctor's slot and sends the booking request. initData
 * fills the summary from the slot, department, doctor and fee passed in the intent and from the
 * stored user data, then fetches the family list. The user is listed first and the server's
 * members after, and their names feed the choose-family popup. Picking a name copies that member's
 * id, card, phone and name into the fields that getguahao sends. On a successful booking, a
 * notice's confirm button opens the registration records and closes this page.
 */
package sddz.appointmentreg.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.dialog.ChooseListWindow;
import sddz.appointmentreg.mode.AddMemberBean;
import sddz.appointmentreg.mode.DoctortimeReg;
import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.ImageLoader;
import sddz.appointmentreg.utils.SpfUtils;

/**
 * 【页面】确认预约
 */
public class AffirmOrderActivity extends BaseActivity {


    /**
     * Card, phone and name of the patient being booked; initData starts them from the stored user,
     * and choosing a member in the popup overwrites them.
     */
    private String patientCard;
    /**
     * Id of the chosen family member, sent as appPatientId; null until a member is chosen, and
     * choosing the user's own entry sets it to the empty string.
     */
    private String patientids;
    private String patientsName;
    private String patientid;
    private String phone;
    /**
     * The booked slot from the intent extra "mList"; getguahao reads its doctor id, office id and
     * times from it.
     */
    DoctortimeReg.ArrangeBean doctortime;
    /**
     * Fee text from the intent, shown on the page and sent unchanged as costStandard.
     */
    String money;


    @BindView(R.id.title_navigation_icon)
    ImageView titleNavigationIcon;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_menu_icon)
    ImageView titleMenuIcon;
    @BindView(R.id.rl_title_big)
    AutoRelativeLayout rlTitleBig;
    @BindView(R.id.all)
    AutoLinearLayout all;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_jiuzhenren)
    TextView tvJiuzhenren;
    @BindView(R.id.tv_jiuzhenkeshi)
    TextView tvJiuzhenkeshi;
    @BindView(R.id.tv_jiuzhendoctor)
    TextView tvJiuzhendoctor;
    @BindView(R.id.tv_jiuzhentime)
    TextView tvJiuzhentime;
    @BindView(R.id.tv_jiuzhenmoney)
    TextView tvJiuzhenmoney;
    @BindView(R.id.et_zhengzhuang)
    EditText etZhengzhuang;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.activity_affirm_order)
    AutoLinearLayout activityAffirmOrder;

    /* popupwindow资源 */
    private ChooseListWindow listPopupWindow;

    private String doctorid;

    /**
     * Display names for the popup, index-aligned with memberList: the name at position i belongs
     * to memberList.get(i).
     */
    private List<String> mList = new ArrayList<>();
    private List<AddMemberBean> memberList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_order);
        ButterKnife.bind(this);
        // initView must run first: it creates listPopupWindow, which initListener registers on,
        // and hands it mList, which getfamilylist fills later.
        initView();
        initData();
        initListener();
    }

    /**
     * 私有方法：监听事件
     */
    private void initListener() {
        listPopupWindow.setOnClickOkListener(new ChooseListWindow.OnClickOkListener() {
            @Override
            public void clickOk(String text) {
                tvJiuzhenren.setText("就诊人：" + text);
                if (memberList.size() > 0) {
                    // Members are matched by name and the loop does not stop at a match, so if two
                    // members share a name the later one's id, card, phone and name win; a name
                    // with no match only changes the label.
                    for (int i = 0; i < memberList.size(); i++) {
                        if (memberList.get(i).getFamilyName().equals(text)) {
                            Log.e("patientid111111", memberList.get(i).getPatientId() + "a");
                            patientids = memberList.get(i).getPatientId();
                            patientCard = memberList.get(i).getFamilyIdNumber().trim();
                            phone = memberList.get(i).getFamilyPhone().trim();
                            patientsName = memberList.get(i).getFamilyName().trim();
                            memberList.get(i).getHead();
                            // Only the first entry labelled 本人 uses the stored head image, and an
                            // empty or "null" head leaves the current image in place. Every other member
                            // gets an icon by gender: "1" gives the man icon and any other value,
                            // an empty one too, gives the girl icon.
                            if (memberList.get(i).getFamilyRelation().equals("本人") && i == 0) {
                                if (!"".equals(memberList.get(i).getHead()) && !"null".equals(memberList.get(i).getHead())) {
                                    ImageLoader.loadRoundImageUrl(mActivity, memberList.get(i).getHead(), ivHead);
                                }
                            } else {

                                if ("1".equals(memberList.get(i).getFamilyGender())) {
                                    ivHead.setImageResource(R.mipmap.icon_man);
                                } else {
                                    ivHead.setImageResource(R.mipmap.icon_gril);

                                }
                            }

                        }
                    }
                }

            }
        });


    }

    /**
     * 私有方法：数据
     */
    private void initData() {

        // Defaults for booking the user themself, used until another member is picked.
        patientid = SpfUtils.getUserData(mActivity).getId();
        patientCard = SpfUtils.getUserData(mActivity).getPatientCard();
        phone = SpfUtils.getUserData(mActivity).getPatientTel();
        patientsName = SpfUtils.getUserData(mActivity).getPatientName();

        doctortime = (DoctortimeReg.ArrangeBean) getIntent().getSerializableExtra("mList");
        String KeshiName = getIntent().getStringExtra("KeshiName");
        String doctor = getIntent().getStringExtra("doctor");
        money = getIntent().getStringExtra("money");

        // This line throws a NullPointerException if the "mList" extra is absent, before any
        // summary text is set.
        doctorid = doctortime.getDoctorId();


        tvJiuzhenren.setText("就诊人：" + SpfUtils.getUserData(mActivity).getPatientName());
        tvJiuzhenkeshi.setText("就诊科室：" + KeshiName);
        tvJiuzhendoctor.setText("就诊医生：" + doctor);
        tvJiuzhentime.setText("就诊时间：" + doctortime.getArrangeTime() + "  " + doctortime.getATime());
        tvJiuzhenmoney.setText("就诊金额：￥" + money + "元");
        Log.e(".getPatientImage()", "111" + SpfUtils.getUserData(mActivity).getPatientImage());
        // An image value that is empty or the text "null" counts as absent; then sex "1" shows the
        // man icon, "2" the girl icon, and any other value keeps the layout's default image.
        if (!"".equals(SpfUtils.getUserData(mActivity).getPatientImage()) && !SpfUtils.getUserData(mActivity).getPatientImage().equals("null")) {
            ImageLoader.loadRoundImageUrl(mActivity, SpfUtils.getUserData(mActivity).getPatientImage(), ivHead);
        } else {
            Log.e(".getPatientSex()", "111" + SpfUtils.getUserData(mActivity).getPatientSex());
            if (SpfUtils.getUserData(mActivity).getPatientSex().equals("1")) {
                ivHead.setImageResource(R.mipmap.icon_man);
            } else if (SpfUtils.getUserData(mActivity).getPatientSex().equals("2")) {
                ivHead.setImageResource(R.mipmap.icon_gril);
            }
        }
        getfamilylist();
    }

    private void getfamilylist() {
        Map<String, Object> params = new HashMap<>();
        // Sends the stored user's patient id; the reply's data is parsed as a JSON array of
        // AddMemberBean.
        params.put("patientId", SpfUtils.getUserData(mActivity).getPatientid());
        HttpUtils.getInstance().POST(mActivity, API.getfamily_list, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("家人列表", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A reply without a code field counts as 0, which is treated as success.
                    int code = jsonObject.optInt("code", 0);
                    if (code == 0) {
                        // Both lists are cleared first so a repeated reply does not list members
                        // twice.
                        if (mList != null) {
                            mList.clear();
                        }
                        if (memberList != null) {
                            memberList.clear();
                        }
                        // The user's own entry is built from stored data and put at index 0 with
                        // relation 本人 and an empty patient id; the popup listener uses both that
                        // index and that relation to show the stored head image.
                        AddMemberBean addMemberBean = new AddMemberBean();
                        UserStatusBean.DataBean user = SpfUtils.getUserData(mActivity);
                        addMemberBean.setFamilyName(user.getPatientName());
                        addMemberBean.setFamilyPhone(user.getPatientTel());
                        addMemberBean.setFamilyAddress(user.getPatientAddress());
                        addMemberBean.setFamilyAge(user.getPatientAge());
                        addMemberBean.setFamilyRelation("本人");
                        addMemberBean.setFamilyIdNumber(user.getPatientCard());
                        addMemberBean.setFamilyGender("" + user.getPatientSex());
                        addMemberBean.setPatientId("");
                        addMemberBean.setId(user.getId());
                        addMemberBean.setHead("" + SpfUtils.getUserData(mActivity).getPatientImage());
                        memberList.add(addMemberBean);
                        memberList.addAll(JSON.parseArray(jsonObject.optString("data"), AddMemberBean.class));

                        // Example: the user plus two server members gives three names, in the same
                        // order as memberList.
                        for (int i = 0; i < memberList.size(); i++) {
                            mList.add(memberList.get(i).getFamilyName());
                        }
                    } else {
                        show(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the popup keeps its previous items, which are empty on
            // first load.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 私有方法：初始view
     */
    private void initView() {
        titleText.setText("确认预约");
        listPopupWindow = new ChooseListWindow(mActivity);
        listPopupWindow.setItems(mList);
        listPopupWindow.setTitle("选择家人");

    }

    @OnClick({R.id.title_navigation_icon, R.id.iv_switch, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_navigation_icon:
                finish();
                break;
            case R.id.iv_switch:
                // The popup lists whatever names the last successful family list reply put into
                // mList.
                listPopupWindow.showWindow(view);
                break;
            case R.id.tv_register:
                getguahao();
                break;
        }
    }

    /**
     * 私有方法：挂号预约请求
     */
    private void getguahao() {
        Log.e("patientId", SpfUtils.getUserData(mActivity).getPatientid());
        Log.e("patientCard", patientCard);
        Log.e("appPatientId", patientids + "qqq");
        Map<String, Object> params = new HashMap<>();
        params.put("patientId", SpfUtils.getUserData(mActivity).getPatientid());
        // The text "null" is handled like no selection, so in both cases the server gets an empty
        // appPatientId.
        if (patientids != null && !"null".equals(patientids)) {
            params.put("appPatientId", patientids);
        } else {
            params.put("appPatientId", "");
        }
        params.put("patientCard", patientCard);
        // Ids and times are trimmed before sending; the symptom text typed in etZhengzhuang goes
        // as tell.
        params.put("doctorId", doctortime.getDoctorId().trim());
        params.put("officeId", doctortime.getOfficeId().trim());
        params.put("clinicalTime", doctortime.getArrangeTime().trim());
        params.put("aTime", doctortime.getATime().trim());
        params.put("tell", etZhengzhuang.getText().toString().trim());
        params.put("phone", phone.trim());
        params.put("patientsName", patientsName);
        params.put("costStandard", money);

        // The progress dialog shown here is dismissed in each callback, also when the reply cannot
        // be parsed.
        dialog.show();
        Log.e("JSON.toJSONString(map)", JSON.toJSONString(params));
        HttpUtils.getInstance().POST(mActivity, API.getguahao, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
                Log.e("挂号结果", s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable reply stops here with no message shown to the user.
                    return;
                }
                int code = jsonObject.optInt("code", 0);
                if (code == 0) {
                    // The notice repeats the booked date and time period; only its confirm button
                    // leaves the page, opening the registration records and finishing this
                    // activity so back does not return to the booked form.
                    new AlertDialog.Builder(mActivity).setMessage("挂号成功，请在" + doctortime.getArrangeTime().trim() + "日" + doctortime.getATime() + "前到自助机进行缴费取号").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(mActivity, RegistrationRecordActivity.class));
                            finish();
                        }
                    }).show();
                } else {
                    show(jsonObject.optString("msg"));
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // A failed request only hides the progress dialog; the form keeps its values so
                // the user can press register again.
                dialog.dismiss();
            }
        });

    }

}
