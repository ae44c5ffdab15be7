/*
 * Shows one level of an address hierarchy as a list and reports taps to a listener. newInstance
 * packs the parent entry and the target grade into arguments. onCreateView builds the adapter,
 * then initData posts the parent's code to the area endpoint and fills the shared mList from the
 * reply. The click handler compares each tapped entry's grade with the target grade: entries at
 * that grade end the choice through onComplete, and others go to openAddress, leaving the host to
 * open the next level.
 */
package sddz.appointmentreg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.mode.AddressListMode;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;

/**
 * 地址列表
 */
public class AddressListFragment extends BaseFragment {
    ListView addressListView; //地址列表

    Unbinder unbinder;
    /**
     * Backing list shared with mAdapter; the network callback refills it in place and then
     * notifies the adapter, so the adapter must keep this same instance.
     */
    private List<AddressListMode> mList = new ArrayList<>();
    /**
     * Grade at which a choice is final; it is read from the "level" argument, defaulting to 3 when
     * that key is absent.
     */
    private int level; //选择的级别
    private UniversalAdapter<AddressListMode> mAdapter;
    private OnOpenAddressListener onOpenAddressListener;

    public AddressListFragment() {
    }

    /**
     * The mode must be Serializable to go into the Bundle; level is compared against each entry's
     * grade, e.g. with level 3 a tapped grade-3 entry completes and a grade-2 entry opens the next
     * list.
     */
    public static AddressListFragment newInstance(AddressListMode mode,int level) {
        Bundle args = new Bundle();
        args.putSerializable("mode",mode);
        args.putInt("level",level);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A clickable root consumes touches, so taps on empty space don't reach views stacked
        // beneath this fragment.
        view.setClickable(true);
        // initView must run first because it creates mAdapter, which the reply handler in initData
        // notifies.
        initView();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, taps do nothing.
                if (onOpenAddressListener!=null){
                    AddressListMode mode = mList.get(position);
                    if (mode.getGrade() == level){
                        //最后一级
                        onOpenAddressListener.onComplete(mode);
                    }else {
                        onOpenAddressListener.openAddress(mode);
                    }
                }
            }
        });
    }

    private void initData() {
        // 1.获取从上一级传过来的
        Bundle arguments = getArguments();
        // Without arguments nothing is requested and level stays 0.
        if (arguments == null){
            return;
        }
        AddressListMode addressListMode = (AddressListMode) arguments.getSerializable("mode");
        level = arguments.getInt("level",3);

        //2.请求地址列表
        Map<String, String> map = new HashMap<>();
        map.put("parentCode", addressListMode.getCode());
        HttpUtils.getInstance().POST(mActivity, API.getArea, JSON.toJSONString(map), new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only code 0 replaces the list; any other code leaves the old entries in
                    // place and shows the server's msg text.
                    if (object.optInt("code") == 0) {
                        mList.clear();
                        JSONArray array = object.optJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            // Each array element is taken as text and parsed by Gson into an
                            // AddressListMode.
                            mList.add(new Gson().fromJson(array.optString(i), AddressListMode.class));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    else {
                        show(object.optString("msg"));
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

    private void initView() {
        mAdapter = new UniversalAdapter<AddressListMode>(mActivity, mList, R.layout.address_item_layout) {
            @Override
            public void convert(UniversalViewHolder holder, int position, AddressListMode addressListMode) {
                holder.setText(R.id.tv_address_item,addressListMode.getText());
            }
        };
        addressListView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 设置item的点击事件
     * @param onOpenAddressListener 点击事件
     */
    public void setOnOpenAddressListener(OnOpenAddressListener onOpenAddressListener) {
        this.onOpenAddressListener = onOpenAddressListener;
    }

    public interface OnOpenAddressListener{
        //去展开下级
        void openAddress(AddressListMode addressListMode);

        //选择完成
        void onComplete(AddressListMode addressListMode);
    }
}
