/*
 * Centered prompt that tells the user no card is bound. It reuses login_dialog_layout, replacing
 * the title and the confirm label. The class builds its own popupWindow instead of BaseDialog's
 * mPopupWindow, so the inherited showDialog and dismissDialog do nothing here; showDiaLog and
 * hideDiaLog are the entry points. From BaseDialog it reuses only setAlpha, to dim the activity to
 * 0.4 while showing and restore it on dismiss.
 */
package sddz.appointmentreg.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseDialog;

public class BindCardDiaLog extends BaseDialog implements View.OnClickListener {
    private PopupWindow popupWindow;
    private View view;
    /**
     * Refers to the same activity as BaseDialog's mActivity but hides it within this class.
     */
    private Activity mActivity;
    private TextView titleView, cancelView, okView;

    public BindCardDiaLog(Activity activity) {
        super(activity);
        mActivity = activity;
        // initView must run first, because initListener attaches listeners to the popup and
        // buttons that initView creates.
        initView();
        initListener();
    }

    private void initListener() {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full alpha however the popup closes, including outside touch and the
                // back key.
                setAlpha(1.0f);
            }
        });
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    private void initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.login_dialog_layout, null);
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        okView = (TextView) view.findViewById(R.id.dialog_ok);
        cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
        titleView.setText(R.string.no_bind_card);
        // Fake bold draws the title heavier without needing a bold typeface.
        titleView.getPaint().setFakeBoldText(true);
        okView.setText(R.string.bind_card);
        // Sized to its content rather than to the screen width, because the popup is shown
        // centered rather than as a bottom sheet.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // The shaped drawable gives the dialog its look and, being non-null, lets outside touches
        // and the back key dismiss it.
        popupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.login_dialog_shape));
    }

    public void showDiaLog() {
        // Using the decor view as the anchor centers the popup in the whole activity window, so
        // callers need not pass a view.
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setAlpha(0.4f);
    }

    public void hideDiaLog() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Both buttons only close the prompt; no further action is started from here.
        switch (view.getId()) {
            case R.id.dialog_ok:
                hideDiaLog();
                break;
            case R.id.dialog_cancel:
                hideDiaLog();
                break;
        }
    }
}
