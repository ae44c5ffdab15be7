/*
 * Lists the doctors of one department and turns a tap on a doctor into an RbhRegistration. The
 * department comes in the intent's "data" extra, and its ID is POSTed as officeId to
 * API.getDoctor_list; the reply fills mList, which the adapter shows. The "state" extra decides
 * what a tap does. Any value but -1 opens a time window, whose OK callback starts
 * GuaHaoPayActivity with the registration. A value of -1, the default when the extra is absent,
 * adds a CommonOrderFragment into expert_rl. The tapped row is kept in mPosition, which
 * getRbhRegistration reads later, even when the window's OK comes after the tap.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Date;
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
import sddz.appointmentreg.dialog.ChooseListWindow;
import sddz.appointmentreg.fragment.CommonOrderFragment;
import sddz.appointmentreg.mode.DoctorMode;
import sddz.appointmentreg.mode.KeShiMode;
import sddz.appointmentreg.mode.RbhRegistration;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.DateUtils;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SpfUtils;

public class ExpertOrderActivity extends BaseActivity {
    @BindView(R.id.common_order_list)
    ListView commonOrderList;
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
    @BindView(R.id.expert_rl)
    AutoRelativeLayout expertRl;
    /**
     * Built over mList itself, so mList must be changed in place (clear, addAll) for
     * notifyDataSetChanged to show the new rows.
     */
    private UniversalAdapter<DoctorMode> adapter;
    private List<DoctorMode> mList = new ArrayList<>();
    private ChooseListWindow listWindow;
    private int state;
    private KeShiMode keShiMode;
    /**
     * Index into mList of the last tapped row, written on each tap and read by getRbhRegistration.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert);
        ButterKnife.bind(this);
        // initView must run first: it creates listWindow and reads keShiMode and state, which
        // initData and initListener both use.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        listWindow.setOnClickOkListener(new ChooseListWindow.OnClickOkListener() {
            @Override
            public void clickOk(String time) {
                Intent intent = new Intent(mActivity, GuaHaoPayActivity.class);
                // The registration is built only when OK is pressed, from the row stored in
                // mPosition at tap time.
                intent.putExtra("registration", getRbhRegistration(time));
                startActivity(intent);
            }
        });
        commonOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                if (state != -1) {
                    listWindow.showWindow(commonOrderList);
                } else {
                    // With no time passed, the registration time is the date followed by two
                    // spaces and nothing else.
                    addFragmentAndAnim(CommonOrderFragment.newInstance(getRbhRegistration("")), R.id.expert_rl);
                }
            }
        });
    }

    /**
     * Combines the stored patient name with the doctor and office of row mPosition.
     * REGISTRATION_TIME is today's date from DateUtils.formatDateYYYY_MM_DD, then two spaces, then
     * s. If s is the first window label, that label follows the date after the two spaces.
     */
    private RbhRegistration getRbhRegistration(String s) {
        DoctorMode doctorMode = mList.get(mPosition);
        RbhRegistration registration = new RbhRegistration();
        registration.setPATIENTS_NAME(SpfUtils.getUserData(mActivity).getPatientName());
        registration.setDOCTOR_NAME(doctorMode.getDoctorName());
        registration.setOFFICE_NAME(doctorMode.getOfficeName());
        registration.setREGISTRATION_TIME(DateUtils.formatDateYYYY_MM_DD(new Date(System.currentTimeMillis())) + "  " + s);
        return registration;
    }

    private void initData() {
        List<String> list = new ArrayList<>();
        // These three labels fill the time window; setItems needs the listWindow that initView has
        // already created.
        list.add("上午");
        list.add("下午");
        list.add("全天");
        listWindow.setItems(list);
        getDataList();
    }

    private void getDataList() {
        Map<String, String> params = new HashMap<>();
        Log.e("keShiMode.getID()", keShiMode.getID());
        // keShiMode is read from the "data" extra in initView, so this request depends on that
        // extra being present.
        params.put("officeId", keShiMode.getID());
        HttpUtils.getInstance().POST(mActivity, API.getDoctor_list, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("医生列表1111111111111", s);
                JSONObject jsonObject =null;
                try {
                     jsonObject = new JSONObject(s);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    return;
                }
                // A missing "code" counts as 0, so a reply without it is handled as success.
                int code = jsonObject.optInt("code", 0);
                if (code == 0) {
                    // mList is cleared only on a success code, so a reply with any other code
                    // keeps the rows already shown.
                    if (mList != null) {
                        mList.clear();
                    }
                    List<DoctorMode> modes = JSON.parseArray(jsonObject.optString("data"), DoctorMode.class);
                    mList.addAll(modes);
                    adapter.notifyDataSetChanged();
                }
            }

            // Network errors leave mList and the screen as they were.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    private void initView() {
        tvTitleCenter.setText("选择预约专家");
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        state = intent.getIntExtra("state", -1);
        keShiMode = (KeShiMode) intent.getSerializableExtra("data");
        adapter = new UniversalAdapter<DoctorMode>(mActivity, mList, R.layout.zhuan_jia_list_item) {
            @Override
            public void convert(UniversalViewHolder holder, int position, DoctorMode doctorMode) {
                holder.setText(R.id.zhuan_jia_name, doctorMode.getDoctorName());//名字
                holder.setText(R.id.zhuan_jia_keShi, doctorMode.getOfficeName());//科室
                holder.setText(R.id.zhuan_jia_zhiWei, doctorMode.getDoctorZhicheng());//职位
                holder.setText(R.id.zhuan_jia_item_shanchang, doctorMode.getDoctorSpecialty());//擅长
                ImageView iv = (ImageView) holder.getView(R.id.zhuan_jia_icon);
            }
        };
        commonOrderList.setAdapter(adapter);
        // Created at the end of initView but before initData sets its items and initListener
        // registers its OK callback.
        listWindow = new ChooseListWindow(mActivity);
        listWindow.setTitle("选择时间");


    }
}
