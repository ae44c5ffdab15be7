/*
 * Shows a bottom popup with a phone number, a dial button and a cancel button. The constructor
 * inflates the layout and builds the PopupWindow before wiring listeners, because the listeners
 * attach to objects that initView creates. Showing the popup dims the host through setAlpha(0.6f),
 * and the dismiss listener restores 1.0 however the popup closes. The stored number decides
 * whether the dial button does anything.
 */
package sddz.appointmentreg.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseDialog;

public class CallWindow extends BaseDialog implements View.OnClickListener {

    private  Activity mActivity;
    private  PopupWindow popupWindow;
    private  View view;
    private     TextView cancel;
    private     TextView send;
    /**
     * Shown until setPhoneNumber replaces it.
     */
    private String phoneNumber="13000000000";
    private TextView phone_number;

    public CallWindow(Activity mActivity) {
        super(mActivity);
        this.mActivity=mActivity;
        initView();
        initListener();
    }


    /**
     * Restoring alpha in the dismiss listener, rather than in hideDiaLog, also covers dismissals
     * by an outside touch or the back key.
     */
    private void initListener(){
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });
        cancel.setOnClickListener(this);
        send.setOnClickListener(this);
    }

    /**
     * 初始化布局条件
     */
    private void initView(){
        view= LayoutInflater.from(mActivity).inflate(R.layout.call_layout,null);
        send = (TextView) view.findViewById(R.id.call_layout_send);
        phone_number = (TextView) view.findViewById(R.id.call_layout_phone_number);
        cancel = (TextView) view.findViewById(R.id.call_layout_cancel);

        //设置电话号码
        phone_number.setText(phoneNumber);
        //设置弹出窗体属性
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置焦点
        popupWindow.setFocusable(true);
        // 设置可触摸
        popupWindow.setTouchable(true);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * 展示popuwindow
     */
    public void showDiaLog(){
       // Anchored at the bottom edge with no offset, and full width because of the MATCH_PARENT
       // size set in initView.
       popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
       setAlpha(0.6f);
    }

    /**
     * 隐藏popuwindow
     */
    public void hideDiaLog(){
        popupWindow.dismiss();
    }


    /**
     * A null or empty value shows a placeholder text and stores "", so a later tap on the dial
     * button does nothing.
     */
    public void setPhoneNumber(final String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            this.phoneNumber = phoneNumber;
            phone_number.setText( phoneNumber);
        } else {
            phone_number.setText("暂无手机号");
            this.phoneNumber="";
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_layout_send:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, and the popup stays open.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                if (!TextUtils.isEmpty(phoneNumber)) {
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    mActivity.startActivity(intent);
                }
                break;

            case R.id.call_layout_cancel:
                hideDiaLog();
                break;
        }
    }
}
