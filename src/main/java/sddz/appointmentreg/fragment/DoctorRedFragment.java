/*
 * Lists the doctors of one department and opens a doctor's schedule on tap. newInstance stores the
 * department id under "id", and onCreateView reads it back and binds mList to a row adapter.
 * getData then posts that id, replaces the contents of mList with the parsed doctors and redraws.
 * A tap sends the doctor's id and today's date to YuyueguahaodetailActivity.
 */
package sddz.appointmentreg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.activity.YuyueguahaodetailActivity;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.mode.DoctorMode;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.DateUtils;
import sddz.appointmentreg.utils.HttpUtils;

//按医生预约：科室的医生列表
public class DoctorRedFragment extends BaseFragment {

    /**
     * Found by id in onCreateView, not bound through ButterKnife.
     */
    ListView doctorLv;

    /**
     * The adapter holds this same list object, so getData edits it in place and must never assign
     * a new list here.
     */
    private List<DoctorMode> mList = new ArrayList<>();
    private UniversalAdapter<DoctorMode> adapter;

    /**
     * Department id from the arguments.
     */
    String keshiid;

    public DoctorRedFragment() {

    }

    /**
     * Build the fragment through this method and not the empty constructor. Arguments are restored
     * when the system recreates a fragment, while a field set directly would be lost.
     */
    public static DoctorRedFragment newInstance(String officeId) {
        Bundle args = new Bundle();
        args.putString("id", officeId);
        DoctorRedFragment fragment = new DoctorRedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_red, container, false);
        doctorLv = (ListView) view.findViewById(R.id.doctor_lv);
        // Without arguments keshiid stays null, and that null is what goes into the request map.
        if (getArguments() != null) {
            keshiid = getArguments().getString("id");
        }
        adapter = new UniversalAdapter<DoctorMode>(mActivity, mList, R.layout.item_doctor_red) {
            @Override
            public void convert(UniversalViewHolder holder, int position, DoctorMode doctorMode) {
                holder.setText(R.id.zhuan_jia_name, doctorMode.getDoctorName());
                holder.setText(R.id.zhuan_jia_keShi, doctorMode.getOfficeName());
                holder.setText(R.id.zhuan_jia_zhiWei, doctorMode.getDoctorZhicheng());
                holder.setText(R.id.zhuan_jia_item_shanchang, doctorMode.getDoctorSpecialty());
            }
        };
        doctorLv.setAdapter(adapter);
        doctorLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The doctor's schedule for today, the day DateRedFragment starts on.
                String today = DateUtils.formatDateYYYY_MM_DD(new Date());
                startActivity(new Intent(mActivity, YuyueguahaodetailActivity.class)
                        .putExtra("doctorid", mList.get(position).getDoctorId())
                        .putExtra("time", today));
            }
        });
        getData();
        return view;
    }

    //获取科室医生
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("officeId", keshiid);
        // Both callbacks dismiss the dialog, so every outcome closes it.
        baseDialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getDoctor_list, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String result) {
                baseDialog.dismiss();
                Log.e("科室医生列表：", result);
                JSONObject jb = getJson(result);
                // A body that getJson cannot parse leaves the old list and shows no message.
                if (jb == null) {
                    return;
                }
                // The list is cleared before the code is checked, so a non-zero code empties it
                // and leads to the 暂无数据 toast.
                mList.clear();
                if (jb.optInt("code", -1) == 0) {
                    List<DoctorMode> modes = JSON.parseArray(jb.optString("data"), DoctorMode.class);
                    // A null parse result adds nothing, which leaves the list empty.
                    if (modes != null) {
                        mList.addAll(modes);
                    }
                }
                if (mList.isEmpty()) {
                    show("暂无数据");
                }
                // Redraws in both cases, after a fill and after an emptying.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Request request, Exception e) {
                baseDialog.dismiss();
                show("访问网络失败，请稍后重试");
            }
        });
    }
}
