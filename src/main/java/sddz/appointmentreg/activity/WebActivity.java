/*
 * Shows the activity_web layout under the title "用户使用服务协议" and closes when the navigation icon is
 * tapped; the code loads no content itself.
 */
package sddz.appointmentreg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;

public class WebActivity extends BaseActivity  {


    @BindView(R.id.title_navigation_icon)
    ImageView titleNavigationIcon;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_menu_icon)
    ImageView titleMenuIcon;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;
    @BindView(R.id.rl_title_big)
    AutoRelativeLayout rlTitleBig;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must run before titleText and titleNavigationIcon are used below, since ButterKnife
        // fills them here.
        ButterKnife.bind(this);
        titleText.setText("用户使用服务协议");

        titleNavigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
