/*
 * Wraps SnackbarUtils to show snackbars with one action button that stay up until dismissed. The
 * overloads chain down to the four-argument version, filling in a dismiss-only listener and the
 * label "确认". showSystem shows a fixed network-error message.
 */
package sddz.appointmentreg.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.blankj.utilcode.util.SnackbarUtils;

/**
 * description :   Snackbar 工具类封装
 */

public class SnackbarHelper {

    /**
     * The default listener only dismisses, which the action already does before calling any
     * listener.
     */
    public static void show(View view, String message) {
        show(view, message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SnackbarUtils.dismiss();
            }
        });
    }

    public static void show(View view, String message, View.OnClickListener listener) {
        show(view, message, "确认", listener);
    }

    /**
     * The action always dismisses first, then calls listener with the view passed in here rather
     * than the tapped action button; a null listener is skipped.
     */
    public static void show(final View view, String message, String action, final View.OnClickListener listener) {
        SnackbarUtils.with(view)
                .setMessage(message)
                .setAction(action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SnackbarUtils.dismiss();
                        if (null != listener) {

                            listener.onClick(view);
                        }
                    }
                })
                // 一直显示，直到被关闭
                .setDuration(Snackbar.LENGTH_INDEFINITE)
                .show();
    }


    public static void showSystem(View view) {
        SnackbarUtils.with(view)
                .setMessage("网络或服务器异常，请检查网络后重试")
                .setAction("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SnackbarUtils.dismiss();
                    }
                })
                .setDuration(Snackbar.LENGTH_INDEFINITE)
                .show();
    }

}
