/*
 * Lets the user pick an appointment day from today and the next six days, then a time slot from a
 * popup list, and forwards the registration with that time to the payment screen. onCreate runs
 * initView, initData and initListener in that order. initView reads the registration extra and
 * builds the adapter and popup, initData fills the shared date list and slot labels, and
 * initListener wires the popup's OK callback. Each row's button stores its row index in mPosition
 * before opening the popup, and the OK callback reads that index back to choose the date.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import sddz.appointmentreg.R;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.dialog.ChooseListWindow;
import sddz.appointmentreg.mode.RbhRegistration;
import sddz.appointmentreg.utils.DateUtils;

public class CommonOrderActivity extends BaseActivity {

    ListView commonOrderList;
    TextView titleText;
    /**
     * Holds seven Calendar entries, today first; the adapter displays this same list and the OK
     * callback indexes it, so a row position equals a list index.
     */
    private List<Calendar> mList = new ArrayList<>();
    private UniversalAdapter<Calendar> adapter;
    private AlertDialog chooseDateDialog;

    private ChooseListWindow listWindow;
    /**
     * Written by a row button click and read by the popup's OK callback to find which day was
     * chosen.
     */
    private int mPosition;
    private RbhRegistration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_common_order);
        ButterKnife.bind(this);

        // initView must run first, because initData and initListener both use listWindow, which is
        // created there.
        initView();

        initData();

        initListener();
    }

    private void initListener() {
        listWindow.setOnClickOkListener(new ChooseListWindow.OnClickOkListener() {
            @Override
            public void clickOk(String timeSlot) {
                if (registration != null && mPosition >= 0) {
                    // For the row at position 2 the date is today plus two days, formatted by
                    // DateUtils, followed by two spaces and the chosen slot label.
                    String time = DateUtils.formatDateYYYY_MM_DD(mList.get(mPosition).getTime()) + "  " + timeSlot;
                    registration.setREGISTRATION_TIME(time);
                    Intent intent = new Intent(mActivity, GuaHaoPayActivity.class);
                    intent.putExtra("registration", registration);
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        // Index 0 is today, and the loop adds today plus 1 through today plus 6, giving seven days
        // in all.
        Calendar calendar = Calendar.getInstance();
        mList.add(calendar);
        for (int i = 0; i < 6; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, i + 1);
            mList.add(c);
        }

        List<String> list = new ArrayList<>();
        list.add("上午");
        list.add("下午");
        list.add("全天");

        listWindow.setItems(list);

        // The adapter was built over this same list object, so notifying it is enough to show the
        // entries added above.
        adapter.notifyDataSetChanged();

    }

    private void initView() {
        titleText.setText("选择预约时间");
        // If the extra is absent this is null, and the OK callback then does nothing.
        registration = (RbhRegistration) getIntent().getSerializableExtra("registration");

        adapter = new UniversalAdapter<Calendar>(mActivity, mList, R.layout.yuyue_list_item_layout) {

            @Override
            public void convert(UniversalViewHolder holder, final int position, Calendar calendar) {
                Date date = calendar.getTime();
                holder.setText(R.id.item_date, DateUtils.formatDateYYYY_MM_DD(date));
                holder.setText(R.id.item_week, DateUtils.formatDateE(date));
                holder.getView(R.id.item_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row's listener captures its own final position, so the popup always
                        // reports back against the row that opened it.
                        mPosition = position;
                        listWindow.showWindow(v);
                    }
                });
            }
        };


        commonOrderList.setAdapter(adapter);

        View view = LayoutInflater.from(mActivity).inflate(R.layout.choose_yuyue_date, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("");
        chooseDateDialog = builder.setView(view).create();
        listWindow = new ChooseListWindow(mActivity);
        listWindow.setTitle("选择时间");

    }


    @OnClick({R.id.iv_title_left})
    public void onViewClicked() {
        finish();
    }
}
