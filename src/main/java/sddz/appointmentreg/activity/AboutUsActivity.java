/*
 * Shows the about screen with the title, the installed version name and the current cache size,
 * and turns taps on its rows into actions. init fills the labels once, after ButterKnife has bound
 * the views. The phone row runs call, which asks for CALL_PHONE through the base class and retries
 * itself once it is granted; with the permission it hands the shown number to a CallWindow dialog.
 * The cache row empties the cache and refreshes the size label, and the update row hands off to
 * UpdateManager.
 */
package sddz.appointmentreg.activity;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.PermissionListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.utils.CallWindow;
import sddz.appointmentreg.utils.DataCleanManager;
import sddz.appointmentreg.utils.SnackbarHelper;
import sddz.appointmentreg.utils.UpdateManager;

/**
 * @description 关于我们
 */

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.title_navigation_icon)
    ImageView titleNavigationIcon;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_menu_icon)
    ImageView titleMenuIcon;
    @BindView(R.id.about_service)
    TextView aboutService;
    @BindView(R.id.about_phone)
    TextView aboutPhone;
    @BindView(R.id.relative_clear_cache)
    AutoRelativeLayout relativeClearCache;
    @BindView(R.id.relative_check_update)
    AutoRelativeLayout relativeCheckUpdate;
    @BindView(R.id.about_url)
    TextView aboutUrl;
    @BindView(R.id.about_us_version)
    TextView aboutUsVersion;
    @BindView(R.id.tv_kb)
    TextView tvKb;
    @BindView(R.id.about_us)
    TextView aboutUs;
    @BindView(R.id.more_helper)
    TextView moreHelper;
    @BindView(R.id.more_update)
    TextView moreUpdate;
    @BindView(R.id.about_tv_weixin)
    TextView aboutTvWeixin;
    @BindView(R.id.textView2)
    TextView textView2;

    /**
     * Created in init and reused for every call, so it is usable only after onCreate has run init.
     */
    private CallWindow callWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sz_about_us);
        // Binding must come after setContentView and before init, because init writes into the
        // bound TextViews.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        callWindow = new CallWindow(this);
        titleText.setText("关于我们");
        PackageManager packageManager = this.getPackageManager();
        // The version label and the cache size share one try, so an exception from the package
        // lookup also leaves tvKb unfilled.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            // Adds a "V" prefix, so a versionName of "1.2.0" shows as "V1.2.0".
            aboutUsVersion.setText("V" + packageInfo.versionName);
            tvKb.setText(DataCleanManager.getTotalCacheSize(mActivity));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_navigation_icon, R.id.title_menu_icon, R.id.about_service, R.id.about_phone, R.id.relative_clear_cache, R.id.relative_check_update, R.id.about_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_phone:
                call();
                break;
            case R.id.relative_clear_cache:
                clearCache();
                break;
            case R.id.relative_check_update:
                checkUpdate();
                break;
            // about_url and about_service are bound for clicks but do nothing when tapped.
            case R.id.about_url:
                break;
            case R.id.about_service:
                break;
            case R.id.title_menu_icon:
                // Both title icons simply close the screen.
                finish();
                break;
            case R.id.title_navigation_icon:
                finish();
                break;
        }
    }

    private void call() {
        // Without the permission, a grant calls call again, which checks the permission a second
        // time. A denial shows a snackbar anchored to tvKb saying that calls cannot be placed.
        if (!isPermission(Manifest.permission.CALL_PHONE)) { // 判断动态申请
            /**
             * 若无权限，需要提示用户
             */
            applyPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionListener() {

                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    // 权限申请成功回调。

                    call();
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    // 权限申请失败回调。
                    SnackbarHelper.show(tvKb, "您拒绝了拨打电话权限，无法正常拨打电话");
                }
            });

        } else { // 有拨打电话权限
            /**
             * 使用弹窗拨打电话
             */

            callWindow.setPhoneNumber(aboutPhone.getText().toString());
            // The number dialed is whatever text the about_phone view holds, passed to the dialog
            // just above.
            callWindow.showDiaLog();
        }
    }

    private void clearCache() {
        try {
            // The size is read before clearing so that the message reports the amount removed.
            // Reading it afterwards would report only what is left.
            show("已经清除"+DataCleanManager.getTotalCacheSize(mActivity)+"缓存");
            DataCleanManager.clearAllCache(mActivity);
            // Read again after clearing so that the label matches the cache that remains.
            tvKb.setText(DataCleanManager.getTotalCacheSize(mActivity));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 检查更新
     */
    protected void checkUpdate() {
        // A new UpdateManager is made on each tap, and isUpdate performs the check.
        UpdateManager update = new UpdateManager(mActivity);
        update.isUpdate();
    }

}
