/*
 * Adds a card number to the logged-in user's profile. The kind of number comes from the intent
 * extra "cardname", which also sets the title and the label shown after the user's name. Tapping
 * add checks the number against the rule for that kind and posts it as JSON to API.getCardAdd
 * together with the user's patientCard. It then shows the server msg and closes the screen when
 * code is 0.
 */
package sddz.appointmentreg.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SpfUtils;

public class AddcardActivity extends BaseActivity {

    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.rl_view_title_normal)
    RelativeLayout rlViewTitleNormal;
    @BindView(R.id.tv_name_card)
    TextView tvNameCard;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_cardnum)
    EditText etCardnum;
    @BindView(R.id.tv_addcard)
    TextView tvAddcard;
    @BindView(R.id.activity_addcard)
    AutoLinearLayout activityAddcard;
    /**
     * Read once in initView. addCard compares it with "健康卡" and "社保卡", and any other value takes
     * the branch that only requires a non-blank number.
     */
    private String cardname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcard);
        ButterKnife.bind(this);
        initView();
        initData();
        // initListener runs after initView, so cardname is set before any tap can reach addCard.
        initListener();
    }

    private void initListener() {
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAddcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCard();
            }
        });
    }

    private void addCard() {
        if (cardname.equals("健康卡")) {
            // Both card kinds need exactly 18 characters after trimming, so a 17-character number
            // is refused with the "不正确" message. The remaining kind only needs to be non-blank.
            if (etCardnum.getText().toString().trim().isEmpty()) {
                show("健康卡号不能为空");
                return;
            } else if (!etCardnum.getText().toString().trim().isEmpty()&&etCardnum.getText().toString().trim().length()!=18) {
                show("健康卡号不正确");
                return;
            }
        } else if (cardname.equals("社保卡")) {
            if (etCardnum.getText().toString().trim().isEmpty()) {
                show("社保卡号不能为空");
                return;
            } else if (!etCardnum.getText().toString().trim().isEmpty()&&etCardnum.getText().toString().trim().length()!=18) {
                show("社保卡号不正确");
                return;
            }
        } else {
            if (etCardnum.getText().toString().trim().isEmpty()) {
                show("就诊号不能为空");
                return;
            }
        }
        Map<String, Object> stringStringMap = new HashMap<>();
        // Every request carries the user's patientCard. The entered number is added under
        // healthCard or socialCard, according to the card kind.
        stringStringMap.put("patientCard", SpfUtils.getUserData(mActivity).getPatientCard());
        if (cardname.equals("健康卡")) {
            stringStringMap.put("healthCard", etCardnum.getText().toString().trim());
        } else if (cardname.equals("社保卡")) {
            stringStringMap.put("socialCard", etCardnum.getText().toString().trim());
        }
        dialog.setMessage("添加中...");
        dialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getCardAdd, JSON.toJSONString(stringStringMap), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String json) {
                dialog.dismiss();
                Log.e("添加卡结果", json);
                // A reply that is not JSON is swallowed silently, leaving the screen open with the
                // dialog already dismissed.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    // The server msg is shown whatever the code; only code 0, which is also
                    // optInt's value when "code" is absent, closes the screen.
                    show(jsonObject.optString("msg"));
                    if (code == 0) {
                        finish();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // A network error only dismisses the dialog. No message is shown and the entered
                // number stays in place.
                dialog.dismiss();
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        cardname = getIntent().getStringExtra("cardname");
        tvTitleCenter.setText(cardname);
        tvNameCard.setText(SpfUtils.getUserData(mActivity).getPatientName());
        // The label reads "的" followed by the kind, so next to the name shown before it the line
        // reads as the name's 健康卡, for example.
        tvCard.setText("的" + cardname);
    }
}
