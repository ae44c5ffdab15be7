/*
 * Shows the stored patient's appointment registration records in a pull-to-refresh list and lets
 * the user cancel ones still awaiting confirmation. initView builds mAdapter over mList and asks
 * recordTrl to start refreshing. Each refresh reaches the listener set in initListener, which
 * calls initData. initData POSTs the patient id, then clears and refills mList and toggles the
 * empty placeholder. A cancel goes through a confirm dialog to getquxiaoyuyue, which posts the
 * record's ID and calls initData again on success, so the list and the adapter are shared by both
 * network paths.
 */
package sddz.appointmentreg.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.adapter.RecyclerAdapter;
import sddz.appointmentreg.adapter.ViewHolder;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.dialog.RelationWindow;
import sddz.appointmentreg.mode.RbhRegistration;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SpfUtils;

public class RegistrationRecordActivity extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.record_trl)
    TwinklingRefreshLayout recordTrl;
    @BindView(R.id.activity_registration_record)
    AutoLinearLayout activityRegistrationRecord;
    @BindView(R.id.linear_null)
    AutoLinearLayout linearNull;
    /**
     * Filled in place by initData and read by mAdapter, which is built over this list, so the
     * adapter must be notified after every change.
     */
    private List<RbhRegistration> mList = new ArrayList<>();
    private RecyclerAdapter<RbhRegistration> mAdapter;
    private RelationWindow relationWindow;

    private List<String> renyuanList = new ArrayList<>();

    /**
     * Set in initView from the stored user; initData takes it as an argument but builds its
     * request from the stored patient id.
     */
    String userId;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_record);
        // Must follow setContentView so the bound views exist before initView and initListener
        // touch them.
        ButterKnife.bind(this);
        initView();
        initListener();

    }

    private void initView() {
        titleText.setText("预约挂号记录");
        userId = SpfUtils.getUserData(mActivity).getId();
        Log.e("names", SpfUtils.getUserData(mActivity).getPatientid());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvRecord.setLayoutManager(layoutManager);
        rvRecord.addItemDecoration(new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL));
        mAdapter = new RecyclerAdapter<RbhRegistration>(mActivity, mList, R.layout.layout_item_registration_record) {
            // rbhRegistration is final so the cancel dialog's listener can still read its ID when
            // the button is clicked later.
            @Override
            protected void convert(ViewHolder holder, final RbhRegistration rbhRegistration, int pos) {
                holder.setText(R.id.tv_name_record, "挂号人：" + rbhRegistration.getPATIENTS_NAME());
                holder.setText(R.id.tv_time_record, rbhRegistration.getREGISTRATION_TIME());
                // Joins CLINICAL_TIME and A_TIME with a single space; a missing value shows up as
                // the text "null" in the row.
                holder.setText(R.id.tv_money_record,rbhRegistration.getCLINICAL_TIME()+" "+rbhRegistration.getA_TIME());

                final TextView tv_quxiao = (TextView) holder.getView(R.id.tv_quxiao);
                final TextView tv_submit = (TextView) holder.getView(R.id.tv_submit);


                Log.e("1111111111","" + rbhRegistration.getTELL());

                // The symptom text is shown only when TELL is non-empty and not the literal text
                // "null". Anything else, a missing TELL included, gets the "未填写" placeholder.
                if(rbhRegistration.getTELL() != null && !"null".equals(rbhRegistration.getTELL().toString()) &&rbhRegistration.getTELL().toString()!="" && !TextUtils.isEmpty(rbhRegistration.getTELL())){

                    holder.setText(R.id.tv_symptom,"症状：" + rbhRegistration.getTELL());

                }else {

                    holder.setText(R.id.tv_symptom,"症状：" + "未填写");

                }
                // RecyclerView reuses holders, so each branch sets the text, color and cancel
                // visibility; otherwise a reused row would keep the previous record's look.
                if (rbhRegistration.getREGISTRATION_STATE().toString() != "null"&&rbhRegistration.getREGISTRATION_STATE().toString().equals("1")) {//"0"是未确定  "1"是已确定
                    tv_submit.setText("已确认");

                    tv_quxiao.setVisibility(View.GONE);

                    tv_submit.setTextColor(getResources().getColor(R.color.title_color));

                } else if (rbhRegistration.getREGISTRATION_STATE().toString() != "null"&&rbhRegistration.getREGISTRATION_STATE().toString().equals("0")) {

                    tv_submit.setText("未确认");
                    tv_quxiao.setVisibility(View.VISIBLE);

                    tv_submit.setTextColor(getResources().getColor(R.color.yellow));

                    // The listener is set only in this branch; the other branches hide the button,
                    // so a listener left from a reused row cannot be clicked.
                    tv_quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(mActivity).setMessage("是否取消预约")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            getquxiaoyuyue(rbhRegistration.getID());


                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        // An empty handler is enough, because the dialog closes
                                        // itself after either button is pressed.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();

                        }
                    });


                  }else {
                    // Any state other than "0" or "1", for example "2", is shown as cancelled in
                    // red.
                    tv_submit.setText("已取消预约");
                    tv_quxiao.setVisibility(View.GONE);
                    tv_submit.setTextColor(getResources().getColor(R.color.red));

                }




                holder.setText(R.id.tv_hospital_record, rbhRegistration.getOFFICE_NAME() + " | " + rbhRegistration.getDOCTOR_NAME());


            }

        };
        rvRecord.setAdapter(mAdapter);

        // Load-more is turned off because initData always fetches the whole record list in one
        // request.
        recordTrl.startRefresh();
        recordTrl.setEnableLoadmore(false);
    }


    /**
     * Sends {"patientId": ...} to getrecordList. On success with code 0 it replaces mList with the
     * "data" array. Any other code shows the server's msg. An empty reply changes nothing but
     * still stops the spinner.
     */
    private void initData(String userId) {
        Map<String, String> map = new HashMap<String, String>();
         Log.e("SpfUtils.getUserData(mActivity).getPatientid()",SpfUtils.getUserData(mActivity).getId());
        map.put("patientId", SpfUtils.getUserData(mActivity).getPatientid());
        HttpUtils.getInstance().POST(mActivity, API.getrecordList, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String json) {
                // Called first in both callbacks so the refresh spinner stops whatever the reply
                // holds.
                recordTrl.finishRefreshing();
                Log.e("挂号记录", json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt defaults to 0, so a reply without a "code" field is treated as
                        // success.
                        int state = jsonObject.optInt("code", 0);
                        if (state == 0) {


                            if (mList != null) {
                                mList.clear();
                            }
                            Log.e("lbb",json);
                            // A null result from parseArray adds nothing, leaving the list empty
                            // so the placeholder below shows.
                            List<RbhRegistration> records = JSON.parseArray(jsonObject.optString("data"), RbhRegistration.class);
                            if (records != null) {
                                mList.addAll(records);
                            }
                             // Hidden first, then shown again only when no rows arrived, so a
                             // refresh that goes from 0 rows to 3 rows removes the placeholder.
                             linearNull.setVisibility(View.GONE);
                             if(mList.size()>0){

                             }else {
                                 linearNull.setVisibility(View.VISIBLE);
                             }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            show(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON leaves mList as it was and shows a retry message.
                        show("访问数据失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                recordTrl.finishRefreshing();
                show("访问网络失败，请稍后重试");
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    private void initListener() {

        titleNavigationIcon.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
        // A pull-down refresh reloads the whole list through initData; onLoadMore only forwards to
        // super.
        recordTrl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initData(userId);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_navigation_icon:
                finish();
                break;
        }
    }

    /**
     * Posts {"registrationId": id} to getquxiao behind the base class's loading dialog. On code 0
     * (also the default when "code" is missing) it shows msg and reloads the list. On a parse
     * error it only logs, and on a network error it only closes the dialog.
     */
    private void getquxiaoyuyue(String id) {
        dialog.setMessage("加载中...");
        dialog.show();

        Log.e("id",id);

        Map<String, String> map = new HashMap<String, String>();
        map.put("registrationId", id);


        HttpUtils.getInstance().POST(mActivity, API.getquxiao, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String json) {
                Log.e("取消预约数据", json);
                // Dismissed before parsing so the loading dialog closes even when the JSON fails
                // to parse.
                dialog.dismiss();


                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("code")==0) {


                        show(jsonObject.optString("msg"));
                        initData(userId);//里面有刷新马上出结果
                    } else {
                        show(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();

            }
        });

    }

    private void getFamilyMember() {
        dialog.setMessage("加载中...");
        dialog.show();

    }

}
