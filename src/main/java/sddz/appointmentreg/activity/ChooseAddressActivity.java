/*
 * Lets the user pick an address level by level and returns the picks to the caller. The first
 * level comes from an area request made here. Each pick is added to addressList, shown in the
 * current-choice label, and opens an AddressListFragment for the next level, which calls back
 * openAddress to go deeper or onComplete to finish. The back icon pops one fragment and drops the
 * last pick. returnData sends the picked codes as a JSON array padded to five entries plus their
 * joined texts, with RESULT_OK.
 */
package sddz.appointmentreg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseActivity;
import sddz.appointmentreg.fragment.AddressListFragment;
import sddz.appointmentreg.mode.AddressListMode;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;

/**
 * 【页面】省市区选择
 * 回传 condition（所选地址code数组，不足5项补空）和 address（所选地址拼接文本）
 */
public class ChooseAddressActivity extends BaseActivity implements AddressListFragment.OnOpenAddressListener {

    /*UI资源*/
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_current_choose)
    TextView tvCurrentChoose;
    @BindView(R.id.choose_address_listView)
    ListView chooseAddressListView;

    /*逻辑资源*/
    private List<AddressListMode> mList = new ArrayList<>();
    private UniversalAdapter<AddressListMode> mAdapter;
    /**
     * Taken from the intent extra "level", default 2, and passed unchanged to each
     * AddressListFragment.
     */
    private int level = 2;//页面类型
    /**
     * Picks in order from the top level down; back removes entries from the end.
     */
    private List<AddressListMode> addressList = new ArrayList<>();//已选择的地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_adress);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * 私有方法：监听事件
     */
    private void initListener() {
        chooseAddressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                AddressListMode mode = mList.get(pos);
                // The pick is recorded before its fragment opens, so back can later remove exactly
                // this entry when it pops that fragment.
                addressList.add(mode);
                isOk();
                AddressListFragment fragment = AddressListFragment.newInstance(mode, level);
                fragment.setOnOpenAddressListener(ChooseAddressActivity.this);
                addFragmentAndAnim(fragment, R.id.choose_address_rl);
            }
        });

    }

    /**
     * 私有方法：数据请求
     */
    private void initData() {
        //请求数据
        Map<String, Object> params = new HashMap<>();
        // Fixed parent code used to request the top-level areas.
        params.put("parentCode", "000000000000");
        HttpUtils.getInstance().POST(mActivity, API.getArea, JSON.toJSONString(params), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing code defaults to 0 and is read as success.
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // Cleared before filling so a repeated reply replaces the list instead of
                        // appending to it.
                        mList.clear();
                        JSONArray array = jsonObject.optJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            mList.add(new Gson().fromJson(array.optString(i), AddressListMode.class));
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        show(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 私有方法：初始view
     */
    private void initView() {
        level = getIntent().getIntExtra("level", 2);
        titleText.setText("地址选择");
        tvTitleRight.setText("完成");
        mAdapter = new UniversalAdapter<AddressListMode>(mActivity, mList, R.layout.address_item_layout) {
            @Override
            public void convert(UniversalViewHolder holder, int pos, AddressListMode mode) {
                holder.setText(R.id.tv_address_item, mode.getText());
            }
        };
        chooseAddressListView.setAdapter(mAdapter);
    }

    /*==============================================自定义方法==============================================*/
    private void isOk() {
        // The 完成 button is hidden as soon as any pick is made, so from then on only onComplete
        // reaches returnData.
        tvTitleRight.setVisibility(View.GONE);
        setAddressShow();
    }

    /**
     * 修改字段：拼地址
     */
    private void setAddressShow() {
        if (addressList.size() <= 0) {
            tvCurrentChoose.setText("当前选择：");
        } else {
            // Example: picks A and B show "当前选择：A  B  ", each text followed by two spaces.
            StringBuilder builder = new StringBuilder();
            builder.append("当前选择：");
            for (AddressListMode mode : addressList) {
                builder.append(mode.getText());
                builder.append("  ");
            }
            tvCurrentChoose.setText(builder.toString());
        }
    }

    /**
     * 覆写方法：开始下一个点
     */
    @Override
    public void openAddress(AddressListMode bean) {
        addressList.add(bean);
        isOk();
        AddressListFragment fragment = AddressListFragment.newInstance(bean, level);
        fragment.setOnOpenAddressListener(ChooseAddressActivity.this);
        addFragmentAndAnim(fragment, R.id.choose_address_rl);
    }

    /**
     * 覆写方法：结束地址
     */
    @Override
    public void onComplete(AddressListMode bean) {
        // The final pick is added before returnData so it appears in both the codes and the text.
        addressList.add(bean);
        isOk();
        returnData();
    }

    @OnClick({R.id.title_navigation_icon, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_navigation_icon:
                back();
                break;
            case R.id.tv_title_right:
                returnData();
                break;
            default:
                break;
        }
    }

    /**
     * 回传
     */
    private void returnData() {
        Intent intent = new Intent();//回传
        JSONArray array = new JSONArray();
        StringBuilder builder = new StringBuilder();
        for (AddressListMode mode : addressList) {
            array.put(mode.getCode());
            // Texts are joined with no separator, unlike the on-screen label.
            builder.append(mode.getText());
        }
        //自行补空
        if (array.length() < 5) {
            int buKong = 5 - array.length();
            for (int i = 0; i < buKong; i++) {
                array.put("");
            }
        }
        intent.putExtra("condition", array.toString());
        intent.putExtra("address", builder.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 返回
     */
    private void back() {
        // Each fragment was opened right after a pick was added, so removing the last pick with
        // each pop keeps the two in step; with no fragment open the activity closes without
        // setting a result.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            addressList.remove(addressList.size() - 1);
            isOk();
        } else {
            finish();
        }
    }
}
