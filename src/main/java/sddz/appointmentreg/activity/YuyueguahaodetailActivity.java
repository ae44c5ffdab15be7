/*
 * Shows one doctor's appointment slots for a given day and lets the user pick one to book.
 * initView reads the doctor id and date from the launching Intent and attaches an adapter over
 * mList. Each onResume posts the id and date to the arrange-info endpoint; the success callback
 * fills the header texts, stores the fee, and refills mList for the adapter to render. Tapping a
 * slot checks the stored user record for a card and a patient id, then passes the chosen slot,
 * office name, doctor name and fee to the order-confirmation screen. The two tab labels switch
 * between the slot list and the specialty text.
 */
package sddz.appointmentreg.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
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
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.mode.DoctortimeReg;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SpfUtils;
import sddz.appointmentreg.view.MyListView;

public class YuyueguahaodetailActivity extends BaseActivity {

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
    @BindView(R.id.rl_title_big)
    AutoRelativeLayout rlTitleBig;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.tv_keshi_name)
    TextView tvKeshiName;
    @BindView(R.id.tv_haoyuan)
    TextView tvHaoyuan;
    @BindView(R.id.tv_haoyuanline)
    TextView tvHaoyuanline;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_jianjieline)
    TextView tvJianjieline;
    @BindView(R.id.activity_yuyueguahaodetail)
    AutoLinearLayout activityYuyueguahaodetail;
    @BindView(R.id.mylist)
    MyListView mylist;
    @BindView(R.id.tv_jianjiedetail)
    TextView tvJianjiedetail;

    /**
     * Built once in initView over mList and reads that list directly, so every change to mList
     * must be followed by notifyDataSetChanged.
     */
    private UniversalAdapter<DoctortimeReg.ArrangeBean> adapter;
    /**
     * The same list object is cleared and refilled by each response rather than replaced, because
     * the adapter keeps a reference to it.
     */
    private List<DoctortimeReg.ArrangeBean> mList = new ArrayList<>();
    private String doctorId;
    /**
     * Set from the Intent extra "time" and sent as arrangeTime on every request.
     */
    private String time;
    /**
     * Fee taken from the latest successful response and forwarded unchanged to
     * AffirmOrderActivity.
     */
    private String money;
    String cardid;

    /**
     * Order matters: views must be bound before initView uses them, and initView creates the
     * adapter that initData's callback later notifies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyueguahaodetail);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    /**
     * The click handler re-reads the stored user data on every tap, so a login or card binding
     * made after this screen opened is seen.
     */
    private void initListener() {
        Log.e("还未完善个人信息",SpfUtils.getUserData(mActivity).getPatientBirth()+"生日");
        cardid = SpfUtils.getUserData(mActivity).getPatientCard();
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SpfUtils.getUserData(mActivity).getPatientCard().equals("")) { //还未登录
                    new AlertDialog.Builder(mActivity).setMessage("还未登录，请先登录").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SpfUtils.clearUserData(mActivity);
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            finish();
                        }
                    }).show();
                } else {
                    // Both the empty string and the literal text null count as no patient being
                    // bound.
                    if (SpfUtils.getUserData(mActivity).getPatientid().equals("") || SpfUtils.getUserData(mActivity).getPatientid().equals("null")) {
                        new AlertDialog.Builder(mActivity).setMessage("请到我的卡包页面点击右上角加号，绑定社保卡或者健康卡").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SpfUtils.clearUserData(mActivity);
                                startActivity(new Intent(mActivity, MyCardActivity.class));
                                finish();
                            }
                        }).show();
                    } else {
                        // position indexes mList directly; this holds because the adapter renders
                        // mList with one row per element.
                        if (mList.get(position).getCountNumber() == 0) {
                            show("无号源");
                        } else {
                            // The whole slot bean goes under the key mList, while the office and
                            // doctor names come from the TextViews filled by the last response;
                            // finish removes this screen from the back stack.
                            startActivity(new Intent(mActivity, AffirmOrderActivity.class).putExtra("mList", mList.get(position)).putExtra("KeshiName", tvKeshiName.getText().toString()).putExtra("doctor", tvDoctorName.getText().toString()) .putExtra("money",money));
                            finish();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes remaining counts each time the screen
        // returns to the foreground.
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        Log.e("doctorId", doctorId + "time" + time);
        map.put("doctorId", doctorId);
        map.put("arrangeTime", time);
        // The shared progress dialog is dismissed at the start of both callbacks, so a parse
        // failure or network error still closes it.
        dialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getarrangeinfo, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                Log.e("医生详情", result);
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // A response with no code field is treated as success, because optInt falls back
                // to 0.
                int code = json.optInt("code", 0);
                if (code == 0) {
                    if (mList != null) {
                        mList.clear();
                    }
                    // The data field is parsed with Gson into a single DoctortimeReg that carries
                    // both the header details and the slot list.
                    DoctortimeReg doctortimeReg = new Gson().fromJson(json.optString("data"), DoctortimeReg.class);
                    tvDoctorName.setText(doctortimeReg.getDoctorName());
                    tvZhicheng.setText(doctortimeReg.getDoctorZhicheng());
                    tvKeshiName.setText(doctortimeReg.getOfficeName());
                    tvJianjiedetail.setText(doctortimeReg.getDoctorSpecialty());
                    money = doctortimeReg.getMoney();
                    mList.addAll(doctortimeReg.getArrange());
                    Log.e("mList", "" + mList.size());
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-zero code empties the list so slots from an earlier load can no longer
                    // be tapped.
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Only the dialog is closed; the header and list keep whatever the previous load
                // showed.
                dialog.dismiss();
            }
        });
    }

    private void initView() {
        titleText.setText("预约挂号");
        doctorId = getIntent().getStringExtra("doctorid");
        time = getIntent().getStringExtra("time");
        Log.e("doctorId", doctorId);
        adapter = new UniversalAdapter<DoctortimeReg.ArrangeBean>(mActivity, mList, R.layout.item_layout_tiem_red) {
            @Override
            public void convert(UniversalViewHolder holder, int position, DoctortimeReg.ArrangeBean bean) {
                holder.setText(R.id.tv_redtime, bean.getATime());
                holder.setText(R.id.tv_syhy, "剩余" + bean.getCountNumber());
                // Blue is set on every bind so that a reused row which was gray turns back to
                // blue, then it is overridden to gray when no slots remain.
                holder.getView(R.id.tv_yuyue).setBackground(getResources().getDrawable(R.drawable.blue_bg_title));
                if (bean.getCountNumber() == 0) {
                    holder.getView(R.id.tv_yuyue).setBackground(getResources().getDrawable(R.drawable.gray_bg_title));
                }

            }
        };
        mylist.setAdapter(adapter);
    }

    /**
     * Each tab branch sets all four views, so the visible state depends only on the last tab
     * tapped.
     */
    @OnClick({R.id.title_navigation_icon, R.id.tv_haoyuan, R.id.tv_jianjie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_navigation_icon:
                finish();
                break;
            case R.id.tv_haoyuan:
                tvHaoyuanline.setVisibility(View.VISIBLE);
                tvJianjieline.setVisibility(View.GONE);
                mylist.setVisibility(View.VISIBLE);
                tvJianjiedetail.setVisibility(View.GONE);
                break;
            case R.id.tv_jianjie:
                tvJianjieline.setVisibility(View.VISIBLE);
                tvHaoyuanline.setVisibility(View.GONE);
                mylist.setVisibility(View.GONE);
                tvJianjiedetail.setVisibility(View.VISIBLE);
                break;
        }
    }
}
