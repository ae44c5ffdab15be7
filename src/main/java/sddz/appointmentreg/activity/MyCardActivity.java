/*
 * Fetches the stored patient's card list from the server on each resume. It shows a row for each
 * of the three card kinds that has a number, or an empty view when none does. The title's right
 * icon opens a ChooseListWindow of two card kinds, whose choice starts AddcardActivity, and
 * tapping a shown row starts UnbindCardActivity with that kind and its displayed number. initView
 * creates the window before initData and initListener use it, and the HTTP callback writes
 * straight into the row views and the empty view.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.dialog.ChooseListWindow;
import sddz.appointmentreg.mode.CardList;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SpfUtils;

public class MyCardActivity extends BaseActivity {


    @BindView(R.id.tv_user_id_number)
    TextView tvUserIdNumber;

    private RelativeLayout health_card;

    TextView tvUserBank;
    ListView myCardListView;
    @BindView(R.id.linear_null)
    AutoLinearLayout linearNull;
    @BindView(R.id.title_navigation_icon)
    ImageView titleNavigationIcon;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_menu_icon)
    ImageView titleMenuIcon;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_big)
    AutoRelativeLayout rlTitleBig;


    private ChooseListWindow chooseListWindow;


    private RelativeLayout hospital_card;
    private RelativeLayout social_card;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.social_number)
    TextView socialNumber;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.hospital_number)
    TextView hospitalNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);

        //找到三种卡的控件
        health_card = (RelativeLayout) findViewById(R.id.health_card);
        // These row lookups must come after setContentView, since they search the layout it
        // inflates.
        hospital_card = (RelativeLayout) findViewById(R.id.hospital_card);
        social_card = (RelativeLayout) findViewById(R.id.social_card);


        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }


    private void initListener() {
        chooseListWindow.setOnClickOkListener(new ChooseListWindow.OnClickOkListener() {
            @Override
            public void clickOk(String data) {
                Log.e("data", data);
                startActivity(new Intent(mActivity,AddcardActivity.class).putExtra("cardname",data));
            }
        });
    }

    private void initData() {
        // Items appear in this order in the chooser, and the chosen string is passed on as the
        // "cardname" extra.
        List<String> data = new ArrayList<>();
        data.add("健康卡");
        data.add("社保卡");
        chooseListWindow.setItems(data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the rows after returning from AddcardActivity or
        // UnbindCardActivity, and it also covers the first display, because onResume follows
        // onCreate.
        getdata();
    }

    private void getdata() {
        Map<String, Object> map = new HashMap<>();
        // The request body is a JSON object with the single key patientCard, e.g.
        // {"patientCard":"123"} for a stored card 123.
        map.put("patientCard", SpfUtils.getUserData(mActivity).getPatientCard());
        dialog.show();
        HttpUtils.getInstance().POST(mActivity, API.getCardList, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String json) {
                Log.e("获取卡列表", json);
                // The progress dialog is dismissed first in both callbacks, before any parsing.
                dialog.dismiss();
                // An empty body leaves every view as it was.
                if (json.equals("")) {
                    return;
                }
                // A body that is not valid JSON throws inside this block and is caught with
                // nothing done, leaving the views as they were.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    // optInt gives 0 when the key is missing, so a body without a code field is
                    // also treated as success.
                    if (code == 0) {
                        linearNull.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // The body is parsed a second time into CardList, and its own code is
                        // checked again before the rows are touched.
                        CardList cardList = gson.fromJson(json, CardList.class);

                        if (cardList.getCode() == 0) {
                            // A null data object skips all three rows, so they keep their
                            // visibility from the previous load.
                            if (cardList.getData() != null) {
                                // Each kind follows the same rule: a null or empty number hides
                                // the row, and anything else shows it with the number as text. For
                                // example, healthCard "123" with the other two empty leaves only
                                // the health row visible and the empty view hidden.
                                if (cardList.getData().getHealthCard() != null && !cardList.getData().getHealthCard().isEmpty()) {
                                    health_card.setVisibility(View.VISIBLE);
                                    tvUserIdNumber.setText(cardList.getData().getHealthCard());
                                } else {
                                    health_card.setVisibility(View.GONE);
                                }
                                if (cardList.getData().getSocialCard() != null && !cardList.getData().getSocialCard().isEmpty()) {
                                    social_card.setVisibility(View.VISIBLE);
                                    socialNumber.setText(cardList.getData().getSocialCard());
                                } else {
                                    social_card.setVisibility(View.GONE);
                                }
                                if (cardList.getData().getHospitalCard() != null && !cardList.getData().getHospitalCard().isEmpty()) {
                                    hospital_card.setVisibility(View.VISIBLE);
                                    hospitalNumber.setText(cardList.getData().getHospitalCard());
                                } else {
                                    hospital_card.setVisibility(View.GONE);
                                }
                            }
                            // With no card row shown, the empty view shows and retries on tap.
                            if (health_card.getVisibility() == View.GONE && social_card.getVisibility() == View.GONE && hospital_card.getVisibility() == View.GONE) {
                                linearNull.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        // A non-zero code shows a toast and hides every row, so no card from an
                        // earlier load stays visible.
                        show("卡列表为空");
                        linearNull.setVisibility(View.VISIBLE);
                        health_card.setVisibility(View.GONE);
                        social_card.setVisibility(View.GONE);
                        hospital_card.setVisibility(View.GONE);
                        linearNull.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Request request, Exception e) {
                // On a failed request only the dialog is closed; the rows and the empty view keep
                // their state.
                dialog.dismiss();
            }
        });
    }

    private void initView() {

        titleText.setText("我的卡包");
        chooseListWindow = new ChooseListWindow(mActivity);
        chooseListWindow.setTitle("添加卡");
        imageTitleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_navigation_icon,R.id.linear_null, R.id.image_title_right,R.id.health_card,R.id.hospital_card,R.id.social_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_null:
                getdata();
                break;
            case R.id.image_title_right:
                // The chooser is anchored to the right title icon, which initView makes visible.
                chooseListWindow.showWindow(imageTitleRight);
                break;
            case R.id.title_navigation_icon:
                finish();
                break;
            case R.id.health_card:
                // The number sent as cardnmb is the row's displayed text, so it holds whatever the
                // last successful load wrote there.
                startActivity(new Intent(mActivity,UnbindCardActivity.class).putExtra("cardname","健康卡").putExtra("cardnmb",tvUserIdNumber.getText().toString().trim()));
                break;
            case R.id.social_card:
                startActivity(new Intent(mActivity,UnbindCardActivity.class).putExtra("cardname","社保卡").putExtra("cardnmb",socialNumber.getText().toString().trim()));
                break;
            case R.id.hospital_card:
                startActivity(new Intent(mActivity, UnbindCardActivity.class).putExtra("cardname", "就诊卡").putExtra("cardnmb", hospitalNumber.getText().toString().trim()));
        }

    }
}
