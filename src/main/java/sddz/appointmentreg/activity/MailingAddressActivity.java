/*
 * Lets the user pick a township on ChooseAddressActivity and type an optional street detail, then
 * saves the joined address into the stored user data and returns it to the caller. Tapping the
 * township field starts the chooser with request code 125, and onActivityResult keeps the returned
 * address and shows it. submitAddress validates both inputs, writes through SpfUtils and hands the
 * same string back as the "patientAddress" extra with RESULT_OK.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.RegexUtils;
import com.zhy.autolayout.AutoLinearLayout;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.MyUtils;
import sddz.appointmentreg.utils.SpfUtils;

public class MailingAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_navigation_icon)
    ImageView titleNavigationIcon;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_menu_icon)
    ImageView titleMenuIcon;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_consignee)
    TextView etConsignee;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.im_detail_address)
    ImageView imDetailAddress;
    @BindView(R.id.address_submit)
    Button addressSubmit;
    @BindView(R.id.activity_mailing_address)
    AutoLinearLayout activityMailingAddress;
    /**
     * Both fields are set only from the chooser result; address is the prefix that submitAddress
     * joins with the typed detail.
     */
    private String condition;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailing_address);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        titleText.setText("修改家庭住址");
        // The detail field and its clear icon are passed to MyUtils together; the icon's own click
        // is handled in onClick, where it empties the field and hides itself.
        MyUtils.EditTextChange(etDetailAddress, imDetailAddress);
        titleNavigationIcon.setOnClickListener(this);
        addressSubmit.setOnClickListener(this);
        imDetailAddress.setOnClickListener(this);
        etConsignee.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_navigation_icon:
                finish();
                break;
            case R.id.et_consignee:
                // Request code 125 must match the check in onActivityResult, or the chosen
                // township is dropped.
                startActivityForResult(new Intent(mActivity,ChooseAddressActivity.class),125);
                break;
            case R.id.address_submit:
                submitAddress();
                break;
            case R.id.im_detail_address:
                etDetailAddress.setText("");
                imDetailAddress.setVisibility(View.GONE);
                break;

        }
    }

    private void submitAddress() {
        String township = etConsignee.getText().toString();
        String detailAddress = etDetailAddress.getText().toString().trim();
        // The township text is set only in onActivityResult, so an empty field means no township
        // has been chosen and nothing is saved.
        if (TextUtils.isEmpty(township)){
            show("请选择所属乡镇");
            return;
        }
        // The detail may be left blank; only a non-empty detail is checked against
        // API.REGEX_ADDRESS.
        if (!TextUtils.isEmpty(detailAddress)){
            if (!RegexUtils.isMatch(API.REGEX_ADDRESS, detailAddress)) {
                show("地址不能包含特殊字符");
                return;
            }

        }
        UserStatusBean.DataBean userData = SpfUtils.getUserData(mActivity);
        // The two parts join with no separator, e.g. address "Town A" and detail "Lane 5" store
        // "Town ALane 5"; a blank detail stores the township alone.
        userData.setPatientAddress(address + detailAddress);
        SpfUtils.setUserData(mActivity,userData);
        Log.e("SpfUtils",SpfUtils.getUserData(mActivity).getPatientAddress());
        Intent intent = new Intent();
        intent.putExtra("patientAddress", address+detailAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code leaves the fields unchanged; on a match both
        // extras are copied and the township is shown.
        if (resultCode == RESULT_OK) {
            if (requestCode == 125) {
                condition = data.getStringExtra("condition");
                address = data.getStringExtra("address");
                etConsignee.setText(address);

            }
        }
    }


}
