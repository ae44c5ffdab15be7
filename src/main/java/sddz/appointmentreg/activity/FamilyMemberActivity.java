/*
 * Shows the signed-in patient's family members, with the patient's own entry first, and opens
 * AddMemberActivity for a tapped row or for the title's add button. initData builds the self entry
 * from SpfUtils' stored user data, POSTs the patientId to API.getfamily_list and appends the
 * returned members after it in memberList, which the adapter renders. The list is reloaded in
 * onCreate, in every onResume and after request 666 returns RESULT_OK, so changes made in
 * AddMemberActivity show once this screen is back. Nation data arrives separately through
 * DataUtils.获取民族 and is kept in nationList for initData to read.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.mode.AddMemberBean;
import sddz.appointmentreg.mode.NationBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.DataUtils;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.ImageLoader;
import sddz.appointmentreg.utils.SpfUtils;
import sddz.appointmentreg.view.MyListView;

public class FamilyMemberActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.rl_view_title_normal)
    RelativeLayout rlViewTitleNormal;
    @BindView(R.id.lv_member)
    MyListView lvMember;
    @BindView(R.id.activity_family_member)
    AutoLinearLayout activityFamilyMember;
    private UniversalAdapter<AddMemberBean> memberAdapter;
    private List<AddMemberBean> memberList = new ArrayList<>();
    /**
     * Replaced as a whole by the 获取民族 callback; until that callback runs it is an empty list.
     */
    private List<NationBean> nationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * On first launch onCreate and onResume both call initData, so two requests run. Each response
     * clears memberList before refilling it, so rows are not doubled and whichever reply lands
     * last decides the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initListener() {
        lvMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions map straight into memberList, so position 0 is always the self entry
                // built in initData.
                startActivity(new Intent(mActivity, AddMemberActivity.class).putExtra("type", 0).putExtra("bean", (Serializable) memberList.get(position)));
            }
        });
    }

    private void initView() {
        tvTitleCenter.setText("家庭成员");
        // Only the text is shown here; the click is taken by its container rl_title_right, which
        // onClick handles.
        ivTitleRight.setText("添加");
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(this);
        rlTitleRight.setOnClickListener(this);
        memberAdapter = new UniversalAdapter<AddMemberBean>(mActivity, memberList, R.layout.layout_item_member) {
            @Override
            public void convert(UniversalViewHolder holder, int position, AddMemberBean memberBean) {
                ImageView iv_person = (ImageView) holder.getView(R.id.iv_person);
                holder.setText(R.id.tv_member_name, memberBean.getFamilyName());//名字
                holder.setText(R.id.tv_member_phone, memberBean.getFamilyPhone());//手机号
                holder.setText(R.id.tv_member_relation, memberBean.getFamilyRelation());//关系
                // Only row 0 with relation "本人" is treated as the patient. Any other row, even one
                // the server also marks "本人", takes the family branch below.
                if (memberBean.getFamilyRelation().equals("本人") && position == 0) {
                    if (!TextUtils.isEmpty(memberBean.getFamilyIdNumber()) && !TextUtils.isEmpty(memberBean.getHead())) {//有身份证号的，获取患者头像
                        ImageLoader.loadRoundImageUrl(mActivity, memberBean.getHead(), iv_person);
                    } else {
                        // An empty gender sets no image, so the ImageView keeps whatever image it
                        // already holds.
                        if (!TextUtils.isEmpty(memberBean.getFamilyGender())) {
                            // Gender "1" shows the man icon, and any other value, the text "null"
                            // too, shows the girl icon.
                            if ("1".equals(memberBean.getFamilyGender())) {
                                iv_person.setImageResource(R.mipmap.icon_man);
                            } else {
                                iv_person.setImageResource(R.mipmap.icon_gril);
                            }
                        }
                    }
                } else {
                    // For family rows, "1" shows the man icon and any other gender, even an empty
                    // or missing one, the girl icon.
                    if ("1".equals(memberBean.getFamilyGender())) {
                        iv_person.setImageResource(R.mipmap.icon_man);
                    } else {
                        iv_person.setImageResource(R.mipmap.icon_gril);
                    }
                }
            }
        };
        lvMember.setAdapter(memberAdapter);
    }

    private void initData() {
        loadNationData();
        Map<String, Object> map = new HashMap<>();
        //把键存放到数据元素当中
        map.put("patientId", SpfUtils.getUserData(mActivity).getPatientid());
        // dialog comes from BaseActivity. Both callbacks dismiss it before anything else, so a
        // parse error cannot leave it on screen.
        dialog.setMessage("加载中...");
        dialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getfamily_list, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("lbb成员列表2222", result);
                dialog.dismiss();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // A missing "code" counts as 0, which is success; any other code shows the
                    // server's "msg" and leaves the list as it was.
                    int code = jsonObject.optInt("code", 0);
                    if (code == 0) {
                        if (memberList != null) {
                            memberList.clear();
                        }
                        // The self entry is rebuilt from stored user data on each load rather than
                        // taken from the server. It is added before the server rows so it sits at
                        // position 0, which convert and the row click both depend on.
                        AddMemberBean bean = new AddMemberBean();
                        SpfUtils.getUserData(mActivity);
                        bean.setFamilyName(SpfUtils.getUserData(mActivity).getPatientName());
                        bean.setFamilyPhone(SpfUtils.getUserData(mActivity).getPatientTel());
                        for (NationBean nationBean : nationList) {
                            if (nationBean.getVALUE().equals(SpfUtils.getUserData(mActivity).getPatientAge())) {
                                bean.setFamilyNation(nationBean.getTEXT());
                            }
                        }
                        bean.setFamilyAge(SpfUtils.getUserData(mActivity).getPatientBirth());
                        bean.setFamilyRelation("本人");
                        bean.setFamilyIdNumber(SpfUtils.getUserData(mActivity).getPatientCard());
                        Log.e("SpfUtils.getUserData(mActivity).getPatientSex()", SpfUtils.getUserData(mActivity).getPatientSex());
                        // Appending "" turns a null getter result into the text "null", so gender,
                        // head, address and nation are never null on this bean.
                        bean.setFamilyGender(SpfUtils.getUserData(mActivity).getPatientSex() + "");
                        bean.setHead(SpfUtils.getUserData(mActivity).getPatientImage() + "");
                        bean.setFamilyAddress(SpfUtils.getUserData(mActivity).getPatientAddress() + "");
                        bean.setFamilyNation(SpfUtils.getUserData(mActivity).getPatientNation() + "");
                        memberList.add(bean);
                        // Server members follow the self entry in the order the reply lists them.
                        List<AddMemberBean> familyList = JSON.parseArray(jsonObject.optString("data"), AddMemberBean.class);
                        memberList.addAll(familyList);
                        Log.e("lbb成员列表2222", new Gson().toJson(memberList));
                        memberAdapter.notifyDataSetChanged();
                    } else {
                        show(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                show("访问网络失败，请稍后重试");
                dialog.dismiss();
            }
        });
    }

    //    获取民族数据
    private void loadNationData() {
        // nationList holds whatever the latest callback delivered; initData reads it only when its
        // own response arrives.
        DataUtils.获取民族(mActivity, new DataUtils.OnNationListener() {
            @Override
            public void onNation(List<NationBean> beans) {
                nationList = beans;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_title_right:
                // Type 1 is sent with no bean, unlike a row tap, which sends type 0 together with
                // the tapped entry.
                startActivityForResult(new Intent(mActivity, AddMemberActivity.class).putExtra("type", 1), 666);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the 666 request code used by the add button and RESULT_OK are required before the
        // list is reloaded.
        if (resultCode == RESULT_OK && requestCode == 666) {
            initData();
        }
    }
}
