/*
 * Wraps an AlertDialog that holds a price label and a password entry field for confirming a
 * payment. Finishing the password entry closes the dialog and hands the entered text to the
 * listener set through setOnInputFinishListener, while the delete icon only closes it. show clears
 * any earlier entry before displaying.
 */
package sddz.appointmentreg.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import sddz.appointmentreg.R;
import sddz.appointmentreg.view.PasswordEditText;

public class WxPayDialog {
    private Context context;
    private final AlertDialog weiXinPayDialog;
    /**设置密码的回调*/
    private PasswordEditText.OnInputFinishListener onInputFinishListener;
    /**密码输入框*/
    private final PasswordEditText etInputPwd;
    private final TextView weiXinPrice;

    public void setOnInputFinishListener( PasswordEditText.OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    public WxPayDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.alert_zfb,null);
        weiXinPrice = (TextView) view.findViewById(R.id.wei_xin_price);
        etInputPwd = (PasswordEditText) view.findViewById(R.id.et_input_password);
        // The handlers read weiXinPayDialog only when they fire, which is after the constructor
        // has assigned it below.
        etInputPwd.setOnInputFinishListener(new PasswordEditText.OnInputFinishListener() {
            @Override
            public void inputFinish(String data) {
                // Closes before forwarding, so the listener sees the dialog already gone. With no
                // listener set, the input is dropped.
                weiXinPayDialog.dismiss();
                if(onInputFinishListener!=null){
                    onInputFinishListener.inputFinish(data);
                }
            }
        });
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weiXinPayDialog.dismiss();
            }
        });
        builder.setView(view);
        weiXinPayDialog = builder.create();
    }
    public void show(){
        // Clears the previous entry so a reopened dialog starts blank.
        etInputPwd.setText("");
        weiXinPayDialog.show();
    }
    public void dismiss(){
        weiXinPayDialog.dismiss();
    }
    /**设置金额*/
    public  void setPrice(String price){
        // Only prepends the yuan sign, so "12.50" becomes "￥12.50", with no formatting or
        // rounding.
        weiXinPrice.setText("￥"+price);
    }
    /**得到AlertDialog*/
    public AlertDialog getDialog(){
        return weiXinPayDialog;
    }
    public PasswordEditText getPwdEt(){
        return etInputPwd;
    }




}
