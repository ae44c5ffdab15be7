/*
 * Shows the logout screen and handles two taps: the submit text opens MainActivity and closes this
 * screen, and the left title icon only closes it. ButterKnife fills the view fields when bind runs
 * after setContentView, so the listeners can be attached only after that call.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;

public class LogoutActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rl_view_title_normal)
    RelativeLayout rlViewTitleNormal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logout);
        ButterKnife.bind(this);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started first and finish then removes this screen, so it is not
                // left beneath the new one.
                startActivity(new Intent(mActivity, MainActivity.class));
                finish();
            }
        });

        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });


    }


}
