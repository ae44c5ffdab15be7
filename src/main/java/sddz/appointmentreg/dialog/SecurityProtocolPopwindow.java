/*
 * Builds a consent popup whose message contains an inline clickable agreement title, plus agree
 * and refuse buttons. initView runs from each constructor: it sizes the window, inflates the
 * layout, assembles the message from three spannable pieces and hooks each clickable part to a
 * listener field. The handlers read those fields only when clicked, so listeners can be passed to
 * the constructor or set later through the setters. A null listener makes its click do nothing.
 */
package sddz.appointmentreg.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import sddz.appointmentreg.R;

public class SecurityProtocolPopwindow extends PopupWindow {

    private Activity mActivity;
    private TextView jujue,agree;
    private View.OnClickListener onClickListener;
    private View.OnClickListener onClickListenerjujue;
    private View.OnClickListener onClickListenerxieyi;
    private TextView xieyi;

    public SecurityProtocolPopwindow(Activity activity) {
        super(activity);
        this.mActivity=activity;
        initView();

    }
    /**
     * Listeners are stored after initView, which works because the click handlers look them up at
     * click time.
     */
    public SecurityProtocolPopwindow(Activity activity, View.OnClickListener onClickListener,View.OnClickListener onClickListenerjujue) {
        super(activity);
        this.mActivity=activity;
        initView();
        this.onClickListener=onClickListener;
        this.onClickListenerjujue=onClickListenerjujue;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }
    public void setOnClickListenerjujue(View.OnClickListener onClickListenerjujue) {
        this.onClickListenerjujue=onClickListenerjujue;
    }
    public void setOnClickListenerxieyi(View.OnClickListener onClickListenerxieyi) {
        this.onClickListenerxieyi=onClickListenerxieyi;
    }



    private void initView() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches close the popup, and focus lets it receive the back key.
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        // Colour 0 gives a fully transparent background, and a background is what lets outside
        // touches dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        //实例化布局
        View Menuview = LayoutInflater.from(mActivity).
                inflate(R.layout.pop_aqxy, null, false);
        jujue= (TextView) Menuview.findViewById(R.id.tv_refuse);
        agree= (TextView) Menuview.findViewById(R.id.tv_agree);
        xieyi=(TextView)Menuview.findViewById(R.id.tv_xieyi);
        SpannableString intro = new SpannableString("感谢您使用本软件！我们非常重视您的个人信息和隐私保护。" +
                "在为您服务之前，请仔细阅读");
        SpannableString span = new SpannableString("《用户使用服务协议》");
        // Offsets 0 to 10 span the whole bracketed title, which is ten characters long, so every
        // character of it is tappable.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(onClickListenerxieyi!=null) {
                    onClickListenerxieyi.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {//去掉下划线
                super.updateDrawState(ds);
                // Keeps the link colour and clickability but drops the default link underline.
                ds.setUnderlineText(false);
            }
        }, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the whole title, from 0 to span.length(), the same range as the clickable span.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#1FB0EA")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       SpannableString closing = new SpannableString("我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。");
        // Appending the three pieces keeps their spans, so only the middle piece reacts to taps.
        xieyi.append(intro);
        xieyi.append(span);
        xieyi.append(closing);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the title would not respond.
        xieyi.setMovementMethod(LinkMovementMethod.getInstance());

        setContentView(Menuview);
        // Agree forwards to onClickListener and refuse forwards to onClickListenerjujue. Neither
        // closes the popup itself, so the listener must call dismiss if that is wanted.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener!=null) {
                    onClickListener.onClick(view);
                }
            }
        });
        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListenerjujue!=null){
                    onClickListenerjujue.onClick(view);
                }

            }
        });

    }


}
