/*
 * Shows a popup with an HTML guide rendered in a WebView and one button whose click goes to a
 * caller-supplied listener. initView inflates the layout and wires the button. setData stores a
 * data bean and loads its guide text into the WebView. The constructor taking both an activity and
 * a bean does both in that order, since setData needs the WebView that initView looks up.
 */
package sddz.appointmentreg.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

import sddz.appointmentreg.R;
import sddz.appointmentreg.mode.YuyuezhinanBean;

public class YuyueznPopwindow extends PopupWindow{

    private Activity mActivity;
    private View.OnClickListener onClickListener;
    private TextView leji;
    private AutoLinearLayout background;
    private View.OnClickListener onClickListenerbg;
    private WebView wb_pop;
    private YuyuezhinanBean.DataBean yuyuezhinanBean;


    public YuyueznPopwindow(Activity activity) {
        super(activity);
        this.mActivity=activity;
        initView();

    }
    public YuyueznPopwindow(YuyuezhinanBean.DataBean yuyuezhinanBean) {
        initView();
    }
    /**
     * initView must run first, because initData writes to wb_pop, which is null until initView
     * finds it.
     */
    public YuyueznPopwindow(Activity activity, YuyuezhinanBean.DataBean yuyuezhinanBean) {
        super(activity);
        this.mActivity=activity;
        initView();
        setData(yuyuezhinanBean);
    }
    public YuyueznPopwindow(Activity activity,View.OnClickListener onClickListener) {
        super(activity);
        this.mActivity=activity;
        initView();
        this.onClickListener=onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }

    public void setOnClickListenerbg(View.OnClickListener onClickListenerbg) {
        this.onClickListenerbg=onClickListenerbg;
    }
    public void setData(YuyuezhinanBean.DataBean yuyuezhinanBean) {
        this.yuyuezhinanBean=yuyuezhinanBean;
        initData();
    }


    private void initView() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        //实例化布局
        View Menuview = LayoutInflater.from(mActivity).
                inflate(R.layout.pop_yyzn, null, false);
        leji= (TextView) Menuview.findViewById(R.id.tv_register);
        wb_pop=(WebView)Menuview.findViewById(R.id.wb_pop);
        setContentView(Menuview);
        leji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time, so one given through the constructor or
                // setOnClickListener after initView still works. A null listener means no action.
                if(onClickListener!=null) {
                    onClickListener.onClick(view);
                }
            }
        });

}
    private void initData() {
        // Loads only when the guide text is not the empty string; otherwise the WebView keeps
        // whatever it showed before.
        if(!"".equals(yuyuezhinanBean.getAppGuide())) {
            String data = yuyuezhinanBean.getAppGuide();
            // With a null base URL the HTML loads as an about:blank document, so relative links
            // and resources have nothing to resolve against.
            wb_pop.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

}
