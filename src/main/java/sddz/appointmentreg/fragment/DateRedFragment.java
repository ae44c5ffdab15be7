/*
 * Shows a month calendar and, for a department id passed in, the doctors scheduled on a chosen
 * day. init sets up the shared date format, puts the calendar on today and builds the list
 * adapter. initData then loads today's schedule, and initListener wires month paging, day taps and
 * doctor taps. Day taps earlier than today are refused; others call getData, which posts the day
 * and department to the schedule endpoint and refills mList on success. Tapping a doctor opens the
 * detail screen with that doctor's id and the day in times.
 */
package sddz.appointmentreg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.activity.YuyueguahaodetailActivity;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.mode.DateDoctor;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.view.CalendarView;
import sddz.appointmentreg.view.MyListView;

//日期分配科室
public class DateRedFragment extends BaseFragment {

    MyListView doctorLv;
    Unbinder unbinder;
    TextView calendarCenter;
    ImageButton calendarLeft;
    ImageButton calendarRight;
    CalendarView calendar;
    RelativeLayout layoutCalendar;


    /**
     * Shared "yyyy-MM-dd" formatter created in init; initData and the listeners use it, so init
     * must run before them.
     */
    private SimpleDateFormat format;

    private List<DateDoctor.DataBean> mList = new ArrayList<>();
    private UniversalAdapter<DateDoctor.DataBean> adapter;

    private Bundle arguments;
    /**
     * Department id from the "id" argument; it stays null when there are no arguments and is sent
     * as officeId.
     */
    String keshiid;

    /**
     * Day whose schedule the list shows, as "yyyy-MM-dd": set when that day's schedule arrives. It
     * is passed to the detail screen together with the doctor id.
     */
    private String times;

    public DateRedFragment() {

    }

    public static DateRedFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        DateRedFragment fragment = new DateRedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_red, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        //日历左右点击
        calendarLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The calendar returns the new month as text split at "-", and its first two parts
                // are shown with 年 and 月.
                String leftYearAndmonth = calendar.clickLeftMonth();
                String[] split = leftYearAndmonth.split("-");
                calendarCenter.setText(split[0] + "年" + split[1] + "月");
            }
        });
        calendarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rightYearAndmonth = calendar.clickRightMonth();
                String[] split = rightYearAndmonth.split("-");
                calendarCenter.setText(split[0] + "年" + split[1] + "月");
            }
        });
        calendar.setOnItemClickListener(new CalendarView.OnItemClickListener() {

            @Override
            public void OnItemClick(Date downDate, Date moveDate, Date upDate) {
                Log.e("时间", format.format(upDate));
                Date date = new Date(System.currentTimeMillis());
                String today = format.format(date);
                // Both sides are formatted to day precision, so a tap on today itself passes the
                // check and loads today's schedule.
                if (isDateOneBigger(format.format(upDate), today)) {
                    getData(format.format(upDate));
                } else {
                    show("日期必须大于当前日期");
                }
            }
        });

        doctorLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail for the tapped doctor on the day held in times, the listed day.
                startActivity(new Intent(mActivity, YuyueguahaodetailActivity.class)
                        .putExtra("doctorid", mList.get(position).getDoctorId())
                        .putExtra("time", times));
            }
        });
    }

    /**
     * Parses both strings as yyyy-MM-dd and returns true when the first day is the same as or
     * later than the second, so equal days count, e.g. two identical dates give true.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() >= dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    private void initData() {
        //从上一界面传入的科室ID
        arguments = getArguments();
        if (arguments != null) {
            keshiid = arguments.getString("id");
        }
        Date date = new Date(System.currentTimeMillis());
        Log.e("calendar.getCalendatData", format.format(date));
        // times is set to today before the reply arrives, so doctor taps made while loading carry
        // today's date.
        times = format.format(date);
        getData(format.format(date));
    }

    //获取科室医生数据
    private void getData(final String doctortime) {
        Map<String, String> map = new HashMap<>();
        Log.e("keshiid", doctortime);
        map.put("arrangeTime", doctortime);
        map.put("officeId", keshiid);
        // The progress dialog is dismissed in both callbacks.
        baseDialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getarrange, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String result) {
                baseDialog.dismiss();
                Log.e("获取医生排班信息：", result);
                DateDoctor dateDoctor;
                try {
                    // A reply Gson cannot parse is logged and ignored, leaving the list and times
                    // unchanged.
                    dateDoctor = new Gson().fromJson(result, DateDoctor.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                if (dateDoctor.getCode() == 0) {
                    if (mList != null) {
                        mList.clear();
                    }
                    JSONObject jb = null;
                    try {
                        jb = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The rows are parsed from the raw "data" field with fastjson; the Gson result
                    // is used only for its code.
                    mList.addAll(JSON.parseArray(jb.optString("data"), DateDoctor.DataBean.class));
                    adapter.notifyDataSetChanged();
                    // times moves to the requested day only after a successful reply, keeping it
                    // in step with what the list shows.
                    times = doctortime;
                } else {
                    // Any nonzero code empties the list but leaves times as it was.
                    show("暂无数据");
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                baseDialog.dismiss();
                show("访问网络失败，请稍后重试");
            }
        });
    }


    private void init() {
        format = new SimpleDateFormat("yyyy-MM-dd");
        calendar.setSelectMore(false);
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.DATE, 0);
            // Formatting and then re-parsing with yyyy-MM-dd drops the time of day, so the
            // calendar gets today at midnight.
            Date date = format.parse(format.format(calendar1.getTime()));
            calendar.setCalendarData(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String yearAndMonth = calendar.getYearAndmonth();
        String[] split = yearAndMonth.split("-");
        calendarCenter.setText(split[0] + "年" + split[1] + "月");
        // Each row fills four text views from the bean: name, office, title and specialty.
        adapter = new UniversalAdapter<DateDoctor.DataBean>(mActivity, mList, R.layout.item_doctor_red) {

            @Override
            public void convert(UniversalViewHolder holder, int position, DateDoctor.DataBean dataBean) {
                if (dataBean.getDoctorName() != "") {
                    holder.setText(R.id.zhuan_jia_name, dataBean.getDoctorName());
                    holder.setText(R.id.zhuan_jia_keShi, dataBean.getOfficeName());
                    holder.setText(R.id.zhuan_jia_zhiWei, dataBean.getDoctorZhicheng());
                    holder.setText(R.id.zhuan_jia_item_shanchang, dataBean.getDoctorSpecialty());
                }
            }
        };
        doctorLv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the unbinder kept from onCreateView.
        unbinder.unbind();
    }
}
