/*
 * Lists today and the following six days and lets the user pick a morning, afternoon or whole-day
 * slot for one of them, then opens payment. Each row's button records its position in mPosition
 * and shows a shared ChooseListWindow. When the window confirms, the recorded day and the chosen
 * slot text are written into the registration passed in through newInstance, which is sent on to
 * GuaHaoPayActivity. The window is created in initView, so initView must run before initData and
 * initListener, which both use it.
 */
package sddz.appointmentreg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import sddz.appointmentreg.R;
import sddz.appointmentreg.activity.GuaHaoPayActivity;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.dialog.ChooseListWindow;
import sddz.appointmentreg.mode.RbhRegistration;
import sddz.appointmentreg.utils.DateUtils;

public class CommonOrderFragment extends BaseFragment {
    ListView commonOrderList;

    ImageView imageTitleRight;
    TextView tvTitleRight;

    ImageView titleNavigationIcon;
    TextView titleText;
    ImageView titleMenuIcon;

    Unbinder unbinder;
    private List<Calendar> mList = new ArrayList<>();
    private UniversalAdapter<Calendar> adapter;
    private ChooseListWindow chooseListWindow; //选择窗口
    private RbhRegistration registration;
    /**
     * Index into mList of the day whose button opened the window; it starts at 0 and is set on
     * each button tap.
     */
    private int mPosition; //选择的哪一个位置

    public CommonOrderFragment() {
    }

    public static CommonOrderFragment newInstance(RbhRegistration registration) {
        Bundle args = new Bundle();
        args.putSerializable("registration", registration);
        CommonOrderFragment fragment = new CommonOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setClickable(true);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        // 1.选择预约的时间
        chooseListWindow.setOnClickOkListener(new ChooseListWindow.OnClickOkListener() {
            @Override
            public void clickOk(String data) {
                // Without a registration from the arguments there is nothing to fill in, so
                // confirming does nothing.
                if (registration == null ){
                    return;
                }
                if (mPosition < 0 ){
                    return;
                }
                // Builds the clinic time as the selected day's date from DateUtils, two spaces,
                // then the slot text, e.g. the date followed by "  上午".
                data =
                        DateUtils.formatDateYYYY_MM_DD(mList.get(mPosition).getTime()) + "  " + data;
                registration.setCLINICAL_TIME(data);
                Intent intent = new Intent(mActivity, GuaHaoPayActivity.class);
                intent.putExtra("registration",registration);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // 1.设置7天时间可以选择
        // Cleared first: a recreated view lists the seven days once, not again after the old ones.
        mList.clear();
        // Index 0 is the current moment; the loop adds offsets of 1 to 6 days, giving seven
        // entries.
        Calendar now = Calendar.getInstance();
        mList.add(now);
        for (int i = 0; i < 6; i++) {
            Calendar next = Calendar.getInstance();
            next.add(Calendar.DAY_OF_MONTH, i + 1);
            mList.add(next);
        }

        // 2.选择时间的上下午
        List<String> list = new ArrayList<>();
        list.add("上午");
        list.add("下午");
        list.add("全天");
        chooseListWindow.setItems(list);
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        titleText.setText("医生排班表");

        Bundle arguments = getArguments();
        // The arguments are read with no null check, so this fragment must be created through
        // newInstance.
        registration = (RbhRegistration) arguments.getSerializable("registration");

        adapter = new UniversalAdapter<Calendar>(mActivity, mList, R.layout.yuyue_list_item_layout) {
            @Override
            public void convert(UniversalViewHolder holder, final int position, Calendar calendar) {
                Date date = calendar.getTime();
                holder.setText(R.id.item_date, DateUtils.formatDateYYYY_MM_DD(date));
                holder.setText(R.id.item_week, DateUtils.formatDateE(date));
                holder.getView(R.id.item_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, so the window confirms
                        // against the day of the last button pressed.
                        mPosition = position;
                        chooseListWindow.showWindow(v);
                    }
                });
            }
        };
        commonOrderList.setAdapter(adapter);

        // 设置选择时间
        chooseListWindow  = new ChooseListWindow((AppCompatActivity) mActivity);
        chooseListWindow.setTitle("选择时间");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Pops this fragment off the stack through BaseFragment.
     */
    public void onViewClicked() {
        popFragment();
    }
}
