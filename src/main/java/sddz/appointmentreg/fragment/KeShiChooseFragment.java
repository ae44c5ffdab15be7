/*
 * Shows a list of departments fetched from the server and, in expert mode, opens the registration
 * screen for a tapped department. Creation arguments fix the mode, state and id before
 * onCreateView reads them. initView builds the adapter and the time window, initData fills the
 * window and starts the request, and initListener wires row taps. The request callback refills
 * rList in place, so the adapter, which holds that same list, sees the new rows. When no arguments
 * are set, none of these run and the list stays empty.
 */
package sddz.appointmentreg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.activity.MakeRegActivity;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.dialog.ChooseListWindow;
import sddz.appointmentreg.mode.KeShiMode;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;

public class KeShiChooseFragment extends BaseFragment {
    public static final int COMMON = 0X0001;//普通
    public static final int EXPERT = 0X0002;//专家
    public static final int TODAY = 0X0003;
    public static final int ORDER = 0X0004;
    @BindView(R.id.main_listView)
    ListView mainListView;
    Unbinder unbinder;
    /**
     * Mode read from the "type" argument; only EXPERT makes row taps do anything.
     */
    private int type;
    private String id;
    /**
     * Read from the "state" argument, or -1 when the fragment came from the two-argument
     * newInstance.
     */
    private int state;
    private Bundle arguments;
    /**
     * Backing list shared with rAdapter; it is cleared and refilled, never replaced, so the
     * adapter keeps seeing it.
     */
    private List<KeShiMode> rList = new ArrayList<>();
    private String[] rArray = {"内科", "外科", "妇产科", "儿科", "五官科", "肿瘤科", "皮肤性疾病科", "中医科", "传染科", "精神心理科"};
    private String[] lArray = {"呼吸内科", "消化内科", "神经内科", "肾内科", "血液内科", "免疫科", "内分泌科", "肝胆外科", "器官移植", "烧伤科", "骨外科", "肛肠外科"};
    private UniversalAdapter<KeShiMode> rAdapter;
    private int mPosition;
    private ChooseListWindow listWindow;
    private int index = 0;

    /**
     * Leaves out "state", so onCreateView reads it as -1.
     */
    public static KeShiChooseFragment newInstance(int type, String id) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        KeShiChooseFragment fragment = new KeShiChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static KeShiChooseFragment newInstance(int type, int state, String id) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("state", state);
        args.putString("id", id);
        KeShiChooseFragment fragment = new KeShiChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ke_shi_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        arguments = getArguments();
        if (arguments != null) {
            //活动传递的数据
            type = arguments.getInt("type",-1);
            state = arguments.getInt("state",-1);
            id = arguments.getString("id");
            Log.e("1111id",id);
            // initView must run before initData, which uses listWindow, and before the request,
            // whose callback uses rAdapter.
            initView();
            initData();
            initListener();
        }
        return view;

    }

    private void initData() {
        List<String> listdata = new ArrayList<>();
        listdata.add("上午");
        listdata.add("下午");
        listdata.add("全天");
        // The window gets three time choices: morning, afternoon and all day.
        listWindow.setItems(listdata);
        getDataList();
    }
    private void getDataList() {
        // The progress dialog is dismissed in both the success and the error callback.
        baseDialog.show();
        HttpUtils.getInstance().GET(mActivity, API.department_list, new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                baseDialog.dismiss();
                Log.e("科室列表22222222222",body);
                JSONObject object = null;
                try {
                    object = new JSONObject(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // A missing "code" defaults to 0, so a body such as {"data":[]} is treated as
                // success and empties the list.
                int code = object.optInt("code",0);
                if (code==0){
                    if (rList!=null){
                        // Clearing first makes a reload replace the rows instead of appending to
                        // them.
                        rList.clear();
                    }
                    rList.addAll(JSON.parseArray(object.optString("data"), KeShiMode.class));
                    rAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                baseDialog.dismiss();
            }
        });
    }


    private void initListener() {

        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == EXPERT) {
                    Intent intent1 = new Intent(mActivity, MakeRegActivity.class);
                    intent1.putExtra("state",state);
                    // The tapped KeShiMode is passed whole as an extra, so the class must be
                    // Serializable or Parcelable.
                    intent1.putExtra("data",rList.get(position));
                    startActivity(intent1);
                }
            }
        });
    }

    private void initView() {
        rAdapter = new UniversalAdapter<KeShiMode>(mActivity, rList, R.layout.choose_keshi_item_layout) {
            @Override
            public void convert(UniversalViewHolder holder, int position, KeShiMode mode) {
                holder.setText(R.id.item_name, mode.getOFFICE_NAME());
                Button view = holder.getView(R.id.item_button);
                ImageView imageView = holder.getView(R.id.item_image);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mPosition is compared and read here but is not assigned anywhere, so it
                        // keeps its default of 0.
                        if (mPosition < 0) {
                            return;
                        }
                        KeShiMode mode = rList.get(mPosition);
                        Intent intent = new Intent(mActivity, MakeRegActivity.class);
                        intent.putExtra("keshiid",mode.getID());//科室id
                        intent.putExtra("keshiname",mode.getOFFICE_NAME());//科室名称
                        startActivity(intent);
                    }
                });
                // The button is hidden right after its listener is set, so each row shows only the
                // name and image.
                imageView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }
        };
        mainListView.setAdapter(rAdapter);
        listWindow = new ChooseListWindow((AppCompatActivity) mActivity);
        listWindow.setTitle("选择时间");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();

    }
}
