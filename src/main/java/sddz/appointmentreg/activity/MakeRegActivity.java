/*
 * Shows a department's booking screen with two tabs, by doctor and by date, each backed by a
 * fragment built from the department id. The KeShiMode passed as the "data" extra supplies the
 * title and that id. initView must run before initData, because it creates the manager and the
 * first transaction that initData uses to add the doctor fragment. Each tab tap then begins its
 * own transaction, which swaps the fragment in fragment_container and restyles both tabs.
 */
package sddz.appointmentreg.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.fragment.DateRedFragment;
import sddz.appointmentreg.fragment.DoctorRedFragment;
import sddz.appointmentreg.mode.KeShiMode;

public class MakeRegActivity extends BaseActivity {
    @BindView(R.id.title_navigation_icon)
    ImageView titleNavigationIcon;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_menu_icon)
    ImageView titleMenuIcon;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_big)
    AutoRelativeLayout rlTitleBig;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private FragmentManager manager;
    private DoctorRedFragment doctorRedFragment;

    private DateRedFragment dateRedFragment;

    /**
     * Reused across taps; a committed transaction cannot be committed again, so onViewClicked
     * begins a fresh one first.
     */
    FragmentTransaction transaction;
    KeShiMode keshi;
    String keshiid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makereg);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @OnClick({R.id.title_navigation_icon, R.id.tv_doctor, R.id.tv_date})
    public void onViewClicked(View view) {
        // A transaction is begun for every click, so the back icon case also commits one, with no
        // operations in it.
        transaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.title_navigation_icon:
                finish();
                break;
            case R.id.tv_doctor:
                // The chosen tab gets the blue background and white text, while the other loses
                // its background and takes the primary color.
                tvDoctor.setBackgroundResource(R.drawable.blue_bg_title);
                tvDoctor.setTextColor(getResources().getColor(R.color.white));
                tvDate.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvDate.setBackground(null);
                // replace removes whatever fragment the container holds, so only one of the two is
                // attached at a time.
                transaction.replace(R.id.fragment_container, doctorRedFragment);
                break;
            case R.id.tv_date:
                tvDoctor.setBackground(null);
                tvDate.setBackgroundResource(R.drawable.blue_bg_title);
                tvDoctor.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvDate.setTextColor(getResources().getColor(R.color.white));
                transaction.replace(R.id.fragment_container, dateRedFragment);
                break;
        }
        transaction.commit();
    }

    private void initData() {
        // A missing "data" extra leaves keshi null, and the next line then throws.
        keshi = (KeShiMode) getIntent().getSerializableExtra("data");
        titleText.setText(keshi.getOFFICE_NAME());
        keshiid = keshi.getID();
        Log.e("科室", keshiid);
        doctorRedFragment = new DoctorRedFragment();
        doctorRedFragment = DoctorRedFragment.newInstance(keshiid);
        dateRedFragment = new DateRedFragment();
        dateRedFragment = DateRedFragment.newInstance(keshiid);
        // The doctor fragment is attached first; the date fragment is only created here and is
        // attached when its tab is tapped.
        transaction.add(R.id.fragment_container, doctorRedFragment);
        transaction.commit();

    }

    private void initListener() {

    }

    private void initView() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
    }


}
