/*
 * Shows one family member. With intent "type" 0, the default, it shows a read-only form filled
 * from a passed AddMemberBean; any other value gives an empty form for adding a member. onCreate
 * binds the views, then initView builds the picker windows and fills the form, initData loads
 * nation and relation choices into those windows, and initListener copies picked values back into
 * the text fields. getCommit validates the form and posts it as JSON to API.getAddFamily, and
 * getDelete posts the member id to API.getFamilydelete. Both show the shared progress dialog,
 * display the server msg and close the screen when code is 0. The household address comes back
 * from MailingAddressActivity through onActivityResult.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.dialog.NationWindow;
import sddz.appointmentreg.dialog.RelationWindow;
import sddz.appointmentreg.mode.AddMemberBean;
import sddz.appointmentreg.mode.NationBean;
import sddz.appointmentreg.mode.ResultData;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.DataUtils;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SpfUtils;

public class AddMemberActivity extends BaseActivity {


    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.rl_view_title_normal)
    RelativeLayout rlViewTitleNormal;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_body)
    RadioButton rbBody;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rg_choose_sex)
    RadioGroup rgChooseSex;
    @BindView(R.id.rb_id_card)
    RadioButton rbIdCard;
    @BindView(R.id.rb_hu_kou_ben)
    RadioButton rbHuKouBen;
    @BindView(R.id.rg_choose_papers)
    RadioGroup rgChoosePapers;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_nation)
    TextView etNation;
    @BindView(R.id.rb_date_ok)
    RadioButton rbDateOk;
    @BindView(R.id.rb_date_no)
    RadioButton rbDateNo;
    @BindView(R.id.rg_choose_date)
    RadioGroup rgChooseDate;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.arl_face)
    AutoRelativeLayout arlFace;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.arl_hkb)
    AutoRelativeLayout arlHkb;
    @BindView(R.id.img_hu_kou_ben)
    ImageView imgHuKouBen;
    @BindView(R.id.activity_add_member)
    AutoLinearLayout activityAddMember;
    @BindView(R.id.et_address_bu)
    TextView etAddressBu;
    @BindView(R.id.et_birth_date)
    TextView etBirthDate;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.linearCommit)
    AutoLinearLayout linearCommit;
    @BindView(R.id.et_guanxi)
    TextView etGuanxi;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.touchLinear)
    AutoLinearLayout touchLinear;
    @BindView(R.id.arl_indate)
    AutoRelativeLayout arlIndate;
    @BindView(R.id.et_indate)
    TextView etIndate;


    /**
     * Created at the end of initView; initData and initListener call into these windows, so they
     * must run after it.
     */
    private NationWindow nationWindow;
    private RelationWindow relationWindow;
    private TimePickerView pvTime;
    private String inDate = "";


    private String condition;
    /**
     * Holds the last picked date as yyyy-MM-dd. The form itself reads the date from etBirthDate,
     * not from this field.
     */
    private String birthDate;
    /**
     * Set only in detail mode, from the bean's id; getDelete sends it as familyId.
     */
    String familyid;

    /**
     * Holds "1" for male or "2" for female, set by getCommit just before the request is built.
     */
    String sex;
    /**
     * 与本人关系的可选项
     */
    private List<String> guanxiList = Arrays.asList("父亲", "母亲", "配偶", "儿子", "女儿", "爷爷", "奶奶");

    /**
     * Replaced as a whole by the list that loadNationData's callback receives.
     */
    private List<NationBean> nationList = new ArrayList<>();
    /**
     * Holds the code of the nation picked in nationWindow, kept alongside the name shown in
     * etNation.
     */
    private String nationCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();

    }

    protected void initData() {
        // The nation list reaches nationWindow through loadNationData's callback rather than as a
        // return value.
        loadNationData();
        relationWindow.setData(guanxiList);


    }

    private void initListener() {
        nationWindow.setOnNationItemListener(new NationWindow.OnNationItemListener() {
            @Override
            public void nation(String nation,String code) {
                // The listener receives both the name and its code: the name fills the field and
                // the code is stored.
                nationCode = code;
                etNation.setText(nation);
            }
        });

        relationWindow.setRelationItemListener(new RelationWindow.RelationItemListener() {
            @Override
            public void relation(String relation) {
                etGuanxi.setText(relation);
            }
        });

    }

    /**
     * Inputs that setViewsEnable toggles together: locked in detail mode and editable in add mode.
     * Both the radio group and its two buttons are listed so that the sex choice is locked at both
     * levels.
     */
    List<View> viewList = new ArrayList<>();

    private void initView() {

        viewList.add(etName);
        viewList.add(etPhone);
        viewList.add(etGuanxi);
        viewList.add(etNumber);
        viewList.add(rgChooseSex);
        viewList.add(rbBody);
        viewList.add(rbGirl);
        viewList.add(etNation);
        viewList.add(etAddressBu);
        viewList.add(etBirthDate);

        // A missing extra defaults to 0, so an intent without "type" opens detail mode and must
        // carry a "bean" extra.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitleCenter.setText("成员详情");
            AddMemberBean addMemberBean = (AddMemberBean) getIntent().getSerializableExtra("bean");
            familyid = addMemberBean.getId();
            // Each field is copied only when its value is neither empty nor the text "null";
            // otherwise the view keeps its empty layout text.
            if (!addMemberBean.getFamilyName().equals("") && !addMemberBean.getFamilyName().equals("null")) {
                etName.setText(addMemberBean.getFamilyName());
            }
            if (!addMemberBean.getFamilyPhone().equals("") && !addMemberBean.getFamilyPhone().equals("null")) {
                etPhone.setText(addMemberBean.getFamilyPhone());
            }
            if (!addMemberBean.getFamilyRelation().equals("") && !addMemberBean.getFamilyRelation().equals("null")) {
                etGuanxi.setText(addMemberBean.getFamilyRelation());
            }
            if (!addMemberBean.getFamilyIdNumber().equals("") && !addMemberBean.getFamilyIdNumber().equals("null")) {
                etNumber.setText(addMemberBean.getFamilyIdNumber());
            }
            // Only a gender of "1" selects male. An empty string, the text "null" or any other
            // value selects female.
            if ("1".equals(addMemberBean.getFamilyGender())) {
                // The chosen button is enabled here, but setViewsEnable(false) further down
                // disables it again along with the other inputs.
                rbBody.setEnabled(true);
                rgChooseSex.check(R.id.rb_body);

            } else {
                rbGirl.setEnabled(true);
                rgChooseSex.check(R.id.rb_girl);
            }
            if (!addMemberBean.getFamilyNation().equals("") && !addMemberBean.getFamilyNation().equals("null")) {
                etNation.setText(addMemberBean.getFamilyNation());
            }
            if (!addMemberBean.getFamilyAddress().equals("") && !addMemberBean.getFamilyAddress().equals("null")) {
                etAddressBu.setText(addMemberBean.getFamilyAddress());
            }
            if (!addMemberBean.getFamilyAge().equals("") && !addMemberBean.getFamilyAge().equals("null")) {
                etBirthDate.setText(addMemberBean.getFamilyAge());
            }
            // A member whose relation is "本人" gets neither button. Any other member gets only
            // delete. Commit is hidden in both branches, so detail mode never resubmits the form.
            if (addMemberBean.getFamilyRelation().equals("本人")) {
                tvCommit.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            } else {
                tvCommit.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
            }
            setViewsEnable(false);

        } else {
            tvTitleCenter.setText("添加成员");
            // New members default to male.
            rgChooseSex.check(R.id.rb_body);
            tvDelete.setVisibility(View.GONE);
            tvCommit.setVisibility(View.VISIBLE);
            setViewsEnable(true);

        }


        // The picker shows year, month and day only. A pick is written as yyyy-MM-dd, so 5 March
        // 1990 becomes "1990-03-05" in etBirthDate.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                birthDate = sdf.format(date);
                etBirthDate.setText(birthDate);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setSubCalSize(14)//确定和取消文字大小
                .setContentSize(16)
                .build();

        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current date.
        pvTime.setDate(calendar);


        nationWindow = new NationWindow(mActivity);
        relationWindow = new RelationWindow(mActivity, "与本人关系");
    }

    private void setViewsEnable(boolean isEnable) {
        for (View view : viewList) {
            view.setEnabled(isEnable);
            // Focusability is cleared as well, so that disabled EditTexts cannot take the cursor
            // or the keyboard.
            view.setFocusable(isEnable);
        }
    }

    /**
     * The nation, relation, birth date and address fields are TextViews that open pickers. All
     * four are in viewList, and disabled views deliver no clicks, so these pickers stay closed in
     * detail mode.
     */
    @OnClick({R.id.rl_title_left, R.id.et_nation,  R.id.et_guanxi, R.id.tv_commit, R.id.et_birth_date,  R.id.et_address_bu, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left:
                finish();
                break;
            case R.id.et_nation:
                nationWindow.showWindow(view);
                break;
            case R.id.et_guanxi:
                relationWindow.showWindow(view);
                break;

            case R.id.tv_commit:
                getCommit();
                break;
            case R.id.et_birth_date:
                pvTime.show();
                break;
            case R.id.tv_delete:
                getDelete();
                break;

            case R.id.et_address_bu:
                Intent intent = new Intent(mActivity, MailingAddressActivity.class);
                // Request code 200 is the one that onActivityResult matches to receive the
                // address.
                startActivityForResult(intent, 200);
                break;

        }
    }

    /**
     * Checks run in this order and stop at the first failure with a message: name; phone present
     * and passing RegexUtils.isMobileSimple; ID number present and passing isIDCard18; relation;
     * nation; birth date; address.
     */
    private void getCommit() {
        if (TextUtils.isEmpty(etName.getText())) {
            show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            show("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
            show("请输入正确手机号");
            return;
        }

        if (TextUtils.isEmpty(etNumber.getText().toString())) {
            show("请输入身份证号");
            return;
        }

        if (!RegexUtils.isIDCard18(etNumber.getText().toString())) {
            show("请输入正确身份证号");
            return;
        }

        if (TextUtils.isEmpty(etGuanxi.getText().toString())) {
            show("请选择关系");
            return;
        }

        if (TextUtils.isEmpty(etNation.getText().toString())) {
            show("请选择民族");
            return;
        }

        if (TextUtils.isEmpty(etBirthDate.getText().toString())) {
            show("请选择出生日期");
            return;
        }



        if (TextUtils.isEmpty(etAddressBu.getText().toString())) {
            show("请输入户籍地址");
            return;
        }

        // Any state other than rb_body being checked, including no selection at all, maps to "2".
        if (rgChooseSex.getCheckedRadioButtonId() == R.id.rb_body) {
            sex = "1";
        } else {
            sex = "2";
        }

        Map<String, Object> stringStringMap = new HashMap<>();
        // The entered ID number is sent under both patientId and familyIdNumber, and patientsId is
        // the logged-in user's id from SpfUtils.
        stringStringMap.put("patientId", etNumber.getText().toString());
        stringStringMap.put("patientsId", SpfUtils.getUserData(mActivity).getPatientid());
        stringStringMap.put("familyRelation", etGuanxi.getText().toString());
        stringStringMap.put("familyName", etName.getText().toString());
        stringStringMap.put("familyPhone", etPhone.getText().toString());
        stringStringMap.put("familyIdNumber", etNumber.getText().toString());
        stringStringMap.put("familyGender", sex);
        stringStringMap.put("familyNation", etNation.getText().toString());
        stringStringMap.put("familyAge", etBirthDate.getText().toString());
        stringStringMap.put("familyAddress", etAddressBu.getText().toString());


        // dialog comes from BaseActivity; both callback paths dismiss it.
        dialog.setMessage("提交中...");
        dialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getAddFamily, JSON.toJSONString(stringStringMap), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String json) {
                dialog.dismiss();
                Log.e("lbb添加家庭成员", json);
                // An empty response is ignored, and a body that is not JSON is told as a failure.
                // In both cases the screen stays open with the dialog already dismissed.
                if (!json.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Code 0 shows the server msg and closes the screen, while any other code
                        // shows the msg and keeps the form open. optInt returns 0 when "code" is
                        // absent, so a JSON body without a code is handled as code 0.
                        if (jsonObject.optInt("code") == 0) {
                            show(jsonObject.optString("msg"));
                            finish();
                        } else {
                            show(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        show("访问数据失败，请稍后重试");
                    }

                }
            }

            @Override
            public void onError(Request request, Exception e) {

                // On a network failure the form stays filled so that the user can submit again.
                show("访问网络失败，请稍后重试");
                dialog.dismiss();
            }

        });


    }


    private void getDelete() {
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("familyId", familyid);
        dialog.setMessage("提交中...");
        dialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getFamilydelete, JSON.toJSONString(stringStringMap), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String json) {
                dialog.dismiss();
                Log.e("lbb删除家庭成员", json);
                // An empty body is ignored. Any other body is parsed by Gson into ResultData and
                // follows the same rule: code 0 shows the msg and closes, anything else only shows
                // the msg.
                if (!TextUtils.isEmpty(json)) {
                    ResultData resultData = new Gson().fromJson(json, ResultData.class);
                    if (resultData.getCode() == 0) {

                        show(resultData.getMsg());
                        finish();
                    } else {
                        show(resultData.getMsg());
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

                show("访问网络失败，请稍后重试");
                dialog.dismiss();
            }

        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address is read only when the result is RESULT_OK and the request code is 200; a
        // cancelled pick leaves the field unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // The picked address arrives under the "patientAddress" extra.
                String address = data.getStringExtra("patientAddress");
                Log.e("address", address);
                etAddressBu.setText(address);

            }

        }
    }


    private void loadNationData() {
        DataUtils.获取民族(mActivity, new DataUtils.OnNationListener() {
            @Override
            public void onNation(List<NationBean> nation) {
                // The new list replaces the old one rather than merging with it, and goes straight
                // to the picker.
                nationList = nation;
                nationWindow.setData(nationList);
            }
        });
    }
}
