/*
 * Shows and edits the patient profile. It fetches the profile from the server by the card id
 * passed in the intent, stores it through SpfUtils and fills the form. The user then changes the
 * photo, sex, nation, birth date and address through a photo dialog, popups, a date picker and a
 * child activity, and submits the form back to the server. Popups are built in initView, filled in
 * initData and wired in initListener, so onCreate must call them in that order. The displayed
 * texts double as form state: getperfection validates and sends the values by reading the views,
 * and compares them against the placeholder prompts set when the profile loads.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.dialog.ChooseListWindow;
import sddz.appointmentreg.dialog.NationWindow;
import sddz.appointmentreg.dialog.PhotoDialog;
import sddz.appointmentreg.mode.NationBean;
import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.DataUtils;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.ImageFactory;
import sddz.appointmentreg.utils.ImageLoader;
import sddz.appointmentreg.utils.SpfUtils;

public class EditPersonDetailActivity extends BaseActivity {

    RelativeLayout settingRl;
    ImageView civUserIcon;
    TextView tvNickName;
    AutoRelativeLayout rlUserPhone;
    EditText tvUserPhone;
    AutoRelativeLayout rlUserEmail;
    TextView tvUserEmail;
    AutoRelativeLayout rlUserAddress;
    TextView tvUserAddress;
    AutoRelativeLayout rlUserMinzu;
    TextView tvMinzu;
    TextView tvUserMinzu;
    AutoRelativeLayout rlUserReal;
    TextView tvUserReal;
    RelativeLayout rlTitleLeft;
    ImageView ivTitleLeft;
    TextView ivTitleRight;
    RelativeLayout rlTitleRight;
    RelativeLayout rlViewTitleNormal;
    TextView tvTitleCenter;
    AutoRelativeLayout rlAddress;
    TextView tvAddr;
    TextView tvAddress;
    TextView tvRegister;

    private PhotoDialog photoDialog;
    /**
     * Starts empty and is set by a camera or album result; while it still holds the initial empty
     * value, submitting resends the stored image instead of encoding a file.
     */
    private String imagePath = "";
    String imageurl;
    private ChooseListWindow listWindow;
    private TimePickerView pvTime;
    private NationWindow nationWindow;
    private String nationCode = "";
    private String birthDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_person_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        loadNationData();

        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        listWindow.setItems(list);
        /*获取数据*/
        final Map<String, String> map = new HashMap<>();
        String cardid = getIntent().getStringExtra("cardid");
        Log.e("SpfUtils.getUserData(mActivity).getPatientCard()", cardid);
        map.put("patientCard", cardid);
        // The progress dialog inherited from BaseActivity stays up until either callback dismisses
        // it.
        dialog.show();
        HttpUtils.getInstance().POST(mActivity, API.Getinfo, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                Log.e("body", body);
                dialog.dismiss();
                if (!TextUtils.isEmpty(body)) {
                    UserStatusBean status = new Gson().fromJson(body, UserStatusBean.class);
                    Log.e("编辑个人信息", status.getData().getPatientAddress() + "a");
                    // A code of 0 means success; on any other code the form keeps the texts it
                    // had.
                    if (status.getCode() == 0) {
                        // The fetched data is stored first and then read back, so the form shows
                        // what SpfUtils holds after the save.
                        SpfUtils.setUserData(mActivity, status.getData());
                        final UserStatusBean.DataBean userBean = SpfUtils.getUserData(mActivity);
                        // Each field counts as missing both when it is empty and when it is the
                        // literal text "null"; the placeholder shown then is the same text that
                        // getperfection later rejects.
                        if (!TextUtils.isEmpty(userBean.getPatientCard()) && !userBean.getPatientCard().equals("null")) {
                            // tvUserEmail shows the card number (patientCard), which getperfection
                            // sends back under the same key.
                            tvUserEmail.setText(userBean.getPatientCard());
                        } else {
                            tvUserEmail.setText("未填写");
                        }
                        if (!TextUtils.isEmpty(userBean.getPatientTel()) && !userBean.getPatientTel().equals("null")) {
                            tvUserPhone.setText(userBean.getPatientTel());
                        } else {
                            tvUserPhone.setText("未填写");
                        }
                        if (!TextUtils.isEmpty(userBean.getPatientName()) && !userBean.getPatientName().equals("null")) {
                            tvNickName.setText(userBean.getPatientName());
                        } else {
                            tvNickName.setText("未填写");
                        }
                        if (!TextUtils.isEmpty(userBean.getPatientNation()) && !userBean.getPatientNation().equals("null")) {
                            tvUserMinzu.setText(userBean.getPatientNation());
                        } else {
                            tvUserMinzu.setText("请选择民族");
                        }
                        if (!TextUtils.isEmpty(userBean.getPatientAddress()) && !userBean.getPatientAddress().equals("null")) {
                            tvAddress.setText(userBean.getPatientAddress());
                        } else {
                            tvAddress.setText("请选择家庭住址");
                        }
                        // tvUserAddress holds the sex. A code of "1" shows 男, and any other
                        // non-empty code, for example "2", shows 女.
                        if (!TextUtils.isEmpty(userBean.getPatientSex()) && !userBean.getPatientSex().equals("null")) {
                            if (userBean.getPatientSex().equals("1")) {
                                tvUserAddress.setText("男");
                            } else{
                                tvUserAddress.setText("女");
                            }
                        } else {
                            tvUserAddress.setText("请选择性别");
                        }
                        if (!TextUtils.isEmpty(userBean.getPatientBirth()) && !userBean.getPatientBirth().equals("null")) {
                            tvUserReal.setText(userBean.getPatientBirth());
                        } else {
                            tvUserReal.setText("请选择出生日期");
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
            }
        });
    }

    private void initListener() {
        photoDialog.setOnChoosePhotoListener(new PhotoDialog.OnChoosePhotoListener() {

            @Override
            public void openAlbum() {
                photoDialog.openSingleAlbum();
            }

            @Override
            public void openCamera() {
                photoDialog.openCamera();
            }
        });

        // The picked sex label is written into tvUserAddress, the field that getperfection reads
        // for sex.
        listWindow.setOnClickOkListener(new ChooseListWindow.OnClickOkListener() {
            @Override
            public void clickOk(String data) {
                Log.e("data", data);
                tvUserAddress.setText(data);
            }
        });

        nationWindow.setOnNationItemListener(new NationWindow.OnNationItemListener() {
            @Override
            public void nation(String nation, String code) {
                // Records the code of the chosen nation next to the displayed name.
                nationCode = code;
                tvUserMinzu.setText(nation);
            }
        });
    }

    private void initView() {
        photoDialog = new PhotoDialog(mActivity);
        listWindow = new ChooseListWindow(mActivity);
        nationWindow = new NationWindow(mActivity);
        listWindow.setTitle("选择性别");
        tvUserPhone.setCursorVisible(false);
        // The phone field hides its cursor until it is first tapped.
        tvUserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvUserPhone.setCursorVisible(true);
            }
        });
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker shows only year, month and day, so 5 March 2000 becomes "2000-03-05"
                // in tvUserReal.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                birthDate = dateFormat.format(date);
                tvUserReal.setText(birthDate);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .build();
        // The picker opens at the current date.
        pvTime.setDate(Calendar.getInstance());
        tvTitleCenter.setText("编辑个人信息");

        UserStatusBean.DataBean userBean = SpfUtils.getUserData(mActivity);
        // Concatenating with "" turns a null image value into the text "null", so the check below
        // takes the else branch only for an empty string.
        String headImage = userBean.getPatientImage() + "";
        if (!TextUtils.isEmpty(headImage)) {
            ImageLoader.loadRoundImageUrl(mActivity, headImage, civUserIcon);
        } else {
            // The default icon depends on sex code "1" or "2"; any other code leaves the view's
            // current image.
            if (userBean.getPatientSex().equals("1")) {
                civUserIcon.setImageResource(R.mipmap.icon_man);
            } else if (userBean.getPatientSex().equals("2")) {
                civUserIcon.setImageResource(R.mipmap.icon_gril);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载民族
     */
    private void loadNationData() {
        // The nation list loads asynchronously, and the popup receives it only when the callback
        // fires.
        DataUtils.获取民族(mActivity, new DataUtils.OnNationListener() {
            @Override
            public void onNation(List<NationBean> list) {
                nationWindow.setData(list);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled pick keeps the current photo and
        // address.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case PhotoDialog.PICK_FROM_CAMERA://相机拍照
                    // After a camera capture, the photo dialog reports the file path it wrote.
                    imagePath = photoDialog.getImagePath();
                    ImageLoader.loadRoundImageFile(mActivity, imagePath, civUserIcon);
                    break;
                case PhotoDialog.REQUEST_CAMERA_CODE://图片选取完毕

                    // The album picker returns its selection in "select_result", and only the
                    // first entry is used.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    imagePath = images.get(0);
                    ImageLoader.loadRoundImageFile(mActivity, imagePath, civUserIcon);
                    break;
                // 100 is the request code used when opening MailingAddressActivity from
                // rl_address, and its result carries the text under "patientAddress".
                case 100:
                    String address = data.getStringExtra("patientAddress");
                    Log.e("address", address);
                    tvAddress.setText(address);
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.civ_user_icon, R.id.iv_title_left, R.id.tv_user_real, R.id.rl_user_minzu,
            R.id.rl_user_address, R.id.tv_register, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.civ_user_icon:
                photoDialog.showDialog(view);
                break;
            case R.id.tv_user_real:
                pvTime.show();
                break;
            case R.id.rl_address:
                startActivityForResult(new Intent(mActivity, MailingAddressActivity.class), 100);
                break;
            case R.id.rl_user_address:
                // The sex popup is anchored on the row layout rather than on the clicked view.
                listWindow.showWindow(rlUserAddress);
                break;
            case R.id.rl_user_minzu:
                nationWindow.showWindow(view);
                break;

            case R.id.tv_register:
                //修改个人信息
                getperfection();
                break;

            default:
                break;
        }
    }

    /**
     * 完善个人信息
     */
    private void getperfection() {
        // The first failing check shows its message and returns, so the user sees one problem at a
        // time. The checks match the placeholder texts the load step sets, for example "未填写" for
        // phone and card.
        if (tvUserPhone.getText().toString().equals("") || tvUserPhone.getText().toString().equals("未填写")) {
            show("手机号不能为空");
            return;
        }
        if (tvUserEmail.getText().toString().equals("") || tvUserEmail.getText().toString().equals("未填写")) {
            show("身份证号不能为空");
            return;
        }
        // Sex passes only when the text is exactly 男 or 女; the placeholder or an empty text stops
        // the submit.
        if (tvUserAddress.getText().equals("男") || tvUserAddress.getText().equals("女")) {

        } else {
            show("请选择性别");
            return;
        }
        if (tvUserMinzu.getText().toString().equals("请选择民族")) {
            show("请选择民族");
            return;
        }
        if (tvUserReal.getText().toString().equals("请选择出生日期")) {
            show("请选择出生日期");
            return;
        }
        if (tvAddress.getText().toString().equals("请选择家庭住址")) {
            show("请选择家庭住址");
            return;
        }
        final UserStatusBean.DataBean userBean = SpfUtils.getUserData(mActivity);
        Map<String, String> map = new HashMap<>();

        if (imagePath != "") {
            // The picked file is read into bytes and Base64-encoded, so the image travels inside
            // the JSON body as text.
            byte[] bytes = ImageFactory.getimage(imagePath);
            imageurl = Base64.encodeToString(bytes, Base64.DEFAULT);
            map.put("patientImage", imageurl);
        } else {
            // Without a new photo, the value stored from the last fetch is sent back unchanged.
            imageurl = userBean.getPatientImage();
            map.put("patientImage", userBean.getPatientImage());
        }
        Log.e("imagePath", imagePath + "1");
        Log.e("imageurl", imageurl);
        map.put("patientName", tvNickName.getText().toString());
        map.put("patientCard", tvUserEmail.getText().toString());
        map.put("patientTel", tvUserPhone.getText().toString());
        map.put("patientAddress", tvAddress.getText().toString());
        map.put("patientNation", tvUserMinzu.getText().toString());
        // The sex label is mapped back to the code the server uses: 男 becomes "1" and 女 becomes
        // "2", the reverse of the mapping in initData.
        if (tvUserAddress.getText().toString().trim().equals("男")) {
            Log.e("nan", "男");
            map.put("patientSex", "1");
        } else if (tvUserAddress.getText().toString().trim().equals("女")) {
            map.put("patientSex", "2");
            Log.e("nv", "女");
        }
        map.put("patientBirth", tvUserReal.getText().toString());

        showDialog("完善信息中...");
        // The map is serialized with fastjson and posted. The progress dialog is hidden in both
        // callbacks.
        HttpUtils.getInstance().POST(mActivity, API.getInformation, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                hideDialog();
                Log.e("完善个人信息", body);
                if (body != "") {
                    JSONObject object = null;
                    // If the body is not valid JSON, object stays null and the success branch
                    // below is skipped silently.
                    try {
                        object = new JSONObject(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // optInt defaults to 0, so a response object without a "code" field is treated
                    // as success.
                    if (object != null && object.optInt("code", 0) == 0) {

                        show("个人信息完善成功");
                        // Only phone, birth date and sex are written back to the stored profile;
                        // the other fields keep their last fetched values until the next load.
                        UserStatusBean.DataBean data = SpfUtils.getUserData(mActivity);
                        data.setPatientTel(tvUserPhone.getText().toString());
                        data.setPatientBirth(tvUserReal.getText().toString());
                        if (tvUserAddress.getText().equals("男")) {
                            data.setPatientSex("1");
                        } else if (tvUserAddress.getText().equals("女")) {
                            data.setPatientSex("2");
                        }
                        SpfUtils.setUserData(mActivity, data);
                        // The activity closes only on success, so after a failed or non-zero
                        // response the form stays open with its entries for another try.
                        finish();
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // A network failure only hides the progress dialog, with no message, and the form
                // keeps its entries.
                hideDialog();
            }
        });
    }
}
