/*
 * Bottom password-entry popup built on BaseDialog. The constructor inflates pop_password and sets
 * the PasswordEditText to phone-style input. It then focuses the field, asks for the soft
 * keyboard, makes the delete icon close the popup, and forwards input completion to the caller's
 * OnInputFinishListener. showDialog clears any earlier entry each time it opens. getEt gives
 * callers the field, for example to clear it or read it again.
 */
package sddz.appointmentreg.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseDialog;
import sddz.appointmentreg.view.PasswordEditText;

public class PasswordPopwindow extends BaseDialog {

    private Activity mActivity;
    private View Menuview;
    private PasswordEditText et_password;
    private ImageView rl_delete;

    public PasswordPopwindow(Activity activity, PasswordEditText.OnInputFinishListener listener) {
        super(activity);

        mActivity = activity;
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Menuview = inflater.inflate(R.layout.pop_password, null);

        rl_delete = (ImageView) Menuview.findViewById(R.id.iv_delete);
        et_password = (PasswordEditText) Menuview.findViewById(R.id.tv_password);
        // The phone input class brings up a numeric-style keypad for the digit password.
        et_password.setInputType(InputType.TYPE_CLASS_PHONE);
        et_password.setFocusable(true);
        et_password.setFocusableInTouchMode(true);
        et_password.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_password.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard while the popup is being built, with the field already focused.
        inputManager.showSoftInput(et_password, 0);
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        Menuview.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // The caller's listener receives the completed input directly; this class does not inspect
        // the password.
        et_password.setOnInputFinishListener(listener);
        // Called last so the popup wraps the fully configured view and gets BaseDialog's default
        // WindowAnim animation.
        initPopupWindow(Menuview);

    }

    @Override
    public void showDialog(View parent) {
        super.showDialog(parent);
        // Cleared after showing, so each opening starts with an empty field even if the last
        // attempt left digits behind.
        et_password.setText("");
    }

    public PasswordEditText getEt() {
        return et_password;
    }
}
