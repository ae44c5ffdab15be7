/*
 * Hosts the three-tab main screen and, when the stored patient card is empty, a protocol popup
 * shown over a dimmed window. initView builds the bottom bar, starts an update check and creates
 * the popup, and initListener then attaches the popup's handlers, so the two must run in that
 * order. mHandler shows the popup half a second later through mRunnable. Back presses are timed so
 * that only a second press within two seconds ends the process.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.dialog.SecurityProtocolPopwindow;
import sddz.appointmentreg.fragment.HomeFragment;
import sddz.appointmentreg.fragment.MyFragment;
import sddz.appointmentreg.fragment.RegisteredFragment;
import sddz.appointmentreg.utils.SpfUtils;
import sddz.appointmentreg.utils.UpdateManager;
import sddz.appointmentreg.view.BottomBar;

public class MainActivity extends BaseActivity {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.activity_main)
    AutoLinearLayout activityMain;
    /**
     * Time of the last Back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    public SecurityProtocolPopwindow anquanxuzhi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();

        initListener();
    }

    private void initListener() {
        // Restores full window alpha before dismissing, undoing the 0.4 dim applied in mRunnable.
        anquanxuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAlpha(1.0f);
                anquanxuzhi.dismiss();
            }
        });
        anquanxuzhi.setOnClickListenerjujue(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler passed to setOnClickListenerjujue ends the whole process, not just
                // this activity.
                System.exit(0);
            }
        });
        anquanxuzhi.setOnClickListenerxieyi(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startActivity(new Intent(mActivity,WebActivity.class));
            }
        });
        anquanxuzhi.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal resets window alpha to 1, so the screen is not left dimmed.
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }

    private void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Each addItem pairs a fragment class with a label and two icons, the two colors are the
        // label colors for its two states, and build is called last.
        bottomBar.
                setContainer(R.id.fl_container).
                setTitleBeforeAndAfterColor("#8a8a8a", "#1296db").
                addItem(HomeFragment.class, "首页", R.mipmap.home_before, R.mipmap.home_select).
                addItem(RegisteredFragment.class, "预约", R.mipmap.yy_before, R.mipmap.yy_select).
                addItem(MyFragment.class, "我的", R.mipmap.my_before, R.mipmap.my_select).
                build();
        new UpdateManager(mActivity).isUpdate();
        anquanxuzhi = new SecurityProtocolPopwindow(mActivity);
        // Only a user with an empty patient card gets the popup; the 500 ms delay posts the show
        // to run after onCreate has returned.
        if ("".equals(SpfUtils.getUserData(mActivity).getPatientCard())){
            mHandler.postDelayed(mRunnable,500);
        }
      
    }

    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 0.4f;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
            // With focus and outside touch both off, tapping outside does not close the popup;
            // only its own handlers do.
            anquanxuzhi.setFocusable(false);
            anquanxuzhi.setOutsideTouchable(false);
            anquanxuzhi.showAtLocation(btn, Gravity.CENTER, 0, 0);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10,000 ms with mExitTime 0 differs by more than 2000, so the
            // toast shows and mExitTime becomes 10,000; a press at 11,500 differs by 1,500 and
            // exits.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Back is consumed in both branches, so the default handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
