/*
 * Keeps the activity that hosts a popup and changes that activity's window alpha; subclasses lower
 * it when they show their popup and set it back to 1 when it closes.
 */
package sddz.appointmentreg.base;

import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the popup list windows. Subclasses own their PopupWindow; this keeps the host activity
 * and dims or restores its window.
 */
public class BaseWindow {
    protected AppCompatActivity mActivity;

    public BaseWindow(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup.
     */
    protected void setAlpha(float alpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
