/*
 * Unbinds the user's health card or social security card. initView reads the "cardname" and
 * "cardnmb" intent extras into the title, labels and a read-only number field. The button's
 * handler, unbindCard, checks the shown number's length and posts the stored patient card with a
 * type. The screen closes only when the server answers code 0.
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

public class UnbindCardActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.rl_view_title_normal)
    RelativeLayout rlViewTitleNormal;
    @BindView(R.id.activity_unbind_card)
    AutoLinearLayout activityUnbindCard;
    @BindView(R.id.tv_name_card)
    TextView tvNameCard;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_cardnum)
    EditText etCardnum;
    @BindView(R.id.tv_unbindcard)
    TextView tvUnbindcard;

    /**
     * Card type from the intent; compared with "健康卡" and "社保卡" to choose the validation and the
     * posted type.
     */
    private String cardname;
    private String cardnmb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_card);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvUnbindcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindCard();
            }
        });
    }

    private void unbindCard() {
        // Both known card types require exactly 18 characters after trimming. Any other cardname
        // skips validation and sends no "type" field.
        if (cardname.equals("健康卡")) {
            if (etCardnum.getText().toString().trim().isEmpty()) {
                show("健康卡号不能为空");
                return;
            } else if (!etCardnum.getText().toString().trim().isEmpty() && etCardnum.getText().toString().trim().length() != 18) {
                show("健康卡号不正确");
                return;
            }
        } else if (cardname.equals("社保卡")) {
            if (etCardnum.getText().toString().trim().isEmpty()) {
                show("社保卡号不能为空");
                return;
            } else if (!etCardnum.getText().toString().trim().isEmpty() && etCardnum.getText().toString().trim().length() != 18) {
                show("社保卡号不正确");
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        // The number sent comes from the stored user data, not from etCardnum; the field's text is
        // only length-checked above.
        map.put("patientCard", SpfUtils.getUserData(mActivity).getPatientCard());
        if (cardname.equals("健康卡")) {
            // For the health card the server receives the longer type name "居民健康卡", while the
            // social security card keeps its own name.
            map.put("type", "居民健康卡");
        } else if (cardname.equals("社保卡")) {
            map.put("type", "社保卡");
        }
        // Shown only after validation, so the early returns above never leave the dialog open.
        dialog.setMessage("解绑中...");
        dialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getDeleteCard, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String json) {
                dialog.dismiss();
                Log.e("解绑卡结果", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt defaults to 0, so a reply without "code" also closes the screen.
                    Integer code = jsonObject.optInt("code");
                    // The server's msg is shown on success and on failure alike, before the screen
                    // may close.
                    show(jsonObject.optString("msg"));
                    if (code == 0) {
                        finish();
                    }

                } catch (Exception e) {
                    // Any parse failure keeps the screen open with a retry message; the dialog was
                    // already dismissed above.
                    show("访问数据失败，请稍后重试");
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                // A network failure only closes the dialog, and the user can press the button
                // again.
                dialog.dismiss();
            }
        });
    }

    private void initView() {
        // The user cannot edit the number, so validation checks the passed "cardnmb" value. For
        // example, a 17-character health card number always shows "健康卡号不正确" and is never sent.
        etCardnum.setEnabled(false);
        etCardnum.setFocusable(false);
        // The "cardname" extra must be present, because unbindCard calls equals on it.
        cardname = getIntent().getStringExtra("cardname");
        cardnmb = getIntent().getStringExtra("cardnmb");
        tvTitleCenter.setText("解绑" + cardname);
        tvNameCard.setText(SpfUtils.getUserData(mActivity).getPatientName());
        etCardnum.setText(cardnmb);
        tvCard.setText("的" + cardname);
    }

    private void initData() {

    }
}
