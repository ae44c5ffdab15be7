/*
 * Sets up helpers for every screen, most of which reach the activity through mActivity. mActivity
 * and the progress dialog are assigned in onCreate, so a subclass may use them only after
 * super.onCreate has returned. Permission requests go through AndPermission, and fragments are
 * added over a container with fades.
 */
package sddz.appointmentreg.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Base of every screen: the shared progress dialog, toasts, window dimming, runtime permissions
 * and fragments pushed onto the back stack.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The same object as this, typed as AppCompatActivity for the helpers and subclasses; it is
     * null before onCreate.
     */
    protected AppCompatActivity mActivity;
    /**
     * Created in onCreate, so it is ready once a subclass's super.onCreate has returned.
     */
    protected ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        dialog = new ProgressDialog(mActivity);
        // Default text only; showDialog replaces it on every call, so a later bare dialog.show()
        // shows the last message passed.
        dialog.setMessage("加载中...");
    }

    protected void show(String content) {
        Toast.makeText(mActivity, content, Toast.LENGTH_SHORT).show();
    }

    protected void showDialog(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    protected void hideDialog() {
        // The isShowing check lets hideDialog be called from any callback path, even twice in a
        // row.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Changes the alpha of the whole activity window.
     */
    protected void setAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * True only when the permission is already granted.
     */
    public boolean isPermission(String permission) {
        return ContextCompat.checkSelfPermission(mActivity,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both results are forwarded only when listener is non-null. Below Marshmallow nothing is
     * requested and the listener is never called, so a caller that waits for onSucceed has to
     * handle older versions itself.
     */
    protected void applyPermission(String[] permission, final PermissionListener listener) {
        // Runtime requests exist only from Marshmallow on; below it the permissions are granted
        // at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(mActivity)
                    .requestCode(0x100)
                    .permission(permission)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> list) {
                            if (listener != null) listener.onSucceed(requestCode, list);
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> list) {
                            if (listener != null) listener.onFailed(requestCode, list);
                        }
                    }).start();
        }
    }

    /**
     * Adds the fragment over the container and records it on the back stack, so the back key
     * (or popBackStack) removes it again.
     */
    protected void addFragmentAndAnim(Fragment fragment, int containerId) {
        // The four fades are enter and exit for the add, then popEnter and popExit for when the
        // back stack removes it.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out)
                .add(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }
}
