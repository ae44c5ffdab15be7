/*
 * Base for popups tied to an Activity. A subclass builds a content view and calls initPopupWindow.
 * showDialog then places the popup at the bottom of the given parent's window and dims the
 * activity to 0.6 alpha. The dismiss listener restores full alpha however the popup closes.
 * mPopupWindow stays null until initPopupWindow runs, and showDialog and dismissDialog do nothing
 * before then.
 */
package sddz.appointmentreg.base;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import sddz.appointmentreg.R;

public class BaseDialog {
    protected Activity mActivity;
    protected PopupWindow mPopupWindow;

    public BaseDialog(Activity mActivity) {
        this.mActivity = mActivity;
    }

    protected void initPopupWindow(View view) {
        //设置view,宽,高
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置popupWindow的属性
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // A non-null background lets the focusable popup close on an outside touch or the back
        // key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.WindowAnim);
        // Restoring alpha here rather than in dismissDialog covers every way of closing: outside
        // touch, back key, or a direct call.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1f);
            }
        });
    }

    /**
     * Same setup as the protected overload, but the caller chooses the animation style.
     */
    public void initPopupWindow(View view, int animationStyle) {
        //设置view,宽,高
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置popupWindow的属性
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(animationStyle);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1f);
            }
        });
    }

    public void showDialog(View parent) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // The dimming is applied after showing, so a call made before initPopupWindow neither
            // shows nor dims.
            setAlpha(0.6f);
        }
    }

    public void dismissDialog() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Changes the whole activity window's alpha: 0.6 leaves the activity 60% opaque behind the
     * popup, and 1 restores it.
     */
    protected void setAlpha(float alpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

}
