/*
 * Payment dialog built on the base dialog class that shows an amount and a pay button. initView
 * inflates the layout and wires the close icon and the hospital-choice text to dismiss. It routes
 * the pay button to the caller's listener and hands the view to initPopupWindow. setPayPrice
 * updates the amount shown.
 */
package sddz.appointmentreg.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseDialog;

public class ZhifubaoPopup extends BaseDialog {
    private Activity mActivity;
    private View Menuview;
    private ImageView rl_delete;
    private Button bt_zhifu;
    private View.OnClickListener onClickListener;
    private TextView alipay_num;


    public ZhifubaoPopup(Activity activity) {
        super(activity);
        this.mActivity=activity;
        initView();

    }

    public ZhifubaoPopup(Activity activity, View.OnClickListener onClickListener) {
        super(activity);
        this.mActivity=activity;
        initView();
        this.onClickListener=onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }


    private void initView() {
        //实例化布局
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Menuview = layoutInflater.inflate(R.layout.pop_zfb, null);
        rl_delete= (ImageView) Menuview.findViewById(R.id.iv_delete);
        bt_zhifu=(Button)Menuview.findViewById(R.id.bt_zhifu);
        alipay_num=(TextView)Menuview.findViewById(R.id.alipay_num);
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismissDialog();
            }
        });
        Menuview.findViewById(R.id.tv_choose_hospital).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // findViewById on the button with its own id returns the button itself, so this is the
        // same as setting the listener on bt_zhifu directly.
        bt_zhifu.findViewById(R.id.bt_zhifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay button does not dismiss the dialog, so closing it after payment is left
                // to the listener.
                if(onClickListener!=null){
                    onClickListener.onClick(v);
                }
            }
        });
        initPopupWindow(Menuview);
    }

    public void setPayPrice(String payPrice) {
        // Prepends the yuan sign only, so "30" shows as "￥30".
        alipay_num.setText("￥"+payPrice);
    }
}
