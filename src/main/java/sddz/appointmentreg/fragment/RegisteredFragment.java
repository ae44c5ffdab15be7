/*
 * Shows the appointment screen: a title bar, a hospital header with icon, name, level and a count
 * fetched from the server, a sideways doctor list, and two tabs bound to a ViewPager of child
 * pages. onCreateView binds the views, then initView builds the popup, tabs, pages and adapters,
 * then initListener wires them; that order matters because the listeners use objects that initView
 * creates. Each onResume calls initData, which requests the count over HTTP and refills the header
 * from a remote image and stored notice data. After onDestroyView unbinds, the bound view fields
 * are null.
 */
package sddz.appointmentreg.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import sddz.appointmentreg.R;
import sddz.appointmentreg.adapter.YiShiRecyclerAdapter;
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.dialog.YuyueznPopwindow;
import sddz.appointmentreg.mode.DoctorMode;
import sddz.appointmentreg.mode.HospitalMode;
import sddz.appointmentreg.mode.YuyuesuccessMode;
import sddz.appointmentreg.mode.YuyuezhinanBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SpfUtils;

public class RegisteredFragment extends BaseFragment {

    TextView tvTitleCenter;
    ImageView ivTitleLeft;
    RelativeLayout rlTitleLeft;
    TextView ivTitleRight;
    RelativeLayout rlTitleRight;
    RelativeLayout rlViewTitleNormal;
    ImageView hospitalDetailIcon;
    TextView hospitalDetailName;
    TextView hospitalDetailLevel;
    TextView hospitalDetailCount;
    RelativeLayout hospitalDetailUpdate;
    RelativeLayout hospitalMingYi;
    RecyclerView hospitalDetailRlv;
    TabLayout hospitalDetailTab;
    ViewPager hospitalDetailViewPager;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind
     * throws, so each bind must pair with exactly one unbind.
     */
    Unbinder unbinder;
    /**
     * Field-level list that outlives each view, shared with the pager adapter through getItem and
     * getCount.
     */
    private List<Fragment> mList = new ArrayList<>();
    private List<DoctorMode> rList = new ArrayList<>();
    private FragmentStatePagerAdapter adapter;
    private HospitalMode hospitalMode;
    /**
     * Created in initView and given its click and dismiss listeners in initListener; public, so
     * code holding this fragment can reach the popup.
     */
    public  YuyueznPopwindow yuyueznpop;
    private  YiShiRecyclerAdapter recyclerAdapter;

    /**
     * ButterKnife.bind must run first because initView and initListener touch bound views;
     * initView must run before initListener, which calls into yuyueznpop and recyclerAdapter, both
     * null until initView creates them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registered, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    /**
     * Reloads the header data on every resume, not only the first, so the count and hospital name
     * refresh each time the user comes back to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initListener() {
        yuyueznpop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores full window opacity before closing; the dismiss listener below also
                // sets alpha to 1, so either path leaves the window opaque.
                setAlpha(1.0f);
                yuyueznpop.dismiss();
            }
        });
        yuyueznpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs after any dismissal of the popup and resets the window alpha through
                // getActivity, which needs the fragment to still be attached to its activity.
                WindowManager.LayoutParams wlBackground = getActivity().getWindow().getAttributes();
                wlBackground.alpha = 1.0f;//背景色透明度
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(wlBackground);
            }
        });

        // Links both directions: swiping the pager moves the tab indicator through this listener,
        // and selecting a tab moves the pager below; tab position and page index are the same
        // number, so tab 1 shows mList item 1.
        hospitalDetailViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(hospitalDetailTab));
        hospitalDetailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hospitalDetailViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        recyclerAdapter.setOnYiShiItemClickListener(new YiShiRecyclerAdapter.OnYiShiItemClickListener(){
            @Override
            public void OnItemClick(DoctorMode bean) {
            }
        });
    }

    private void initData() {
        // Requests the count with the hosting activity as context; onError does nothing, so a
        // failed request leaves the previous count on screen.
        HttpUtils.getInstance().GET(mActivity,API.getguahaonumber,new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("挂号数据",response);
                // A null, empty or non-JSON body leaves the displayed count as it was, and so does
                // any code other than 0, or a view destroyed before the answer came.
                if(response != null && !response.isEmpty()){
                    YuyuesuccessMode yuyuemode;
                    try {
                        // Gson's syntax errors extend JsonParseException, so a malformed body is
                        // caught here and ends the callback without touching the view.
                        yuyuemode = new Gson().fromJson(response, YuyuesuccessMode.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    if(yuyuemode.getCode()==0 && hospitalDetailCount != null){
                        // The empty-string prefix turns the value into text by string
                        // concatenation; for example, data 12 shows as 12.
                        hospitalDetailCount.setText(""+yuyuemode.getData());
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
        // Loads the fixed header image into hospitalDetailIcon, tied to the activity's lifecycle
        // through Glide.with(mActivity); this runs on every resume together with the request
        // above.
        Glide.with(mActivity)
                .load("http://img.mp.sohu.com/upload/20170804/04e4295c04e0410abbaa37138e0abbf4_th.png")
                .placeholder(R.mipmap.icon_load)//当图片在请求的状态下显示的图片
                .signature(new StringSignature(System.currentTimeMillis() + ""))//每次加载使用新的签名，不使用缓存
                .into(hospitalDetailIcon);
        // Name and level come from SpfUtils.getGonggao, read synchronously here rather than from
        // the HTTP answer, so they are set before the count arrives.
        YuyuezhinanBean.DataBean gonggao = SpfUtils.getGonggao(mActivity);
        hospitalDetailName.setText(gonggao.getHospitalName());
        hospitalDetailLevel.setText(gonggao.getHospitalLevel());

    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    protected void setAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only this fragment; the attributes
        // object must be passed back through setAttributes before the new value takes effect.
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    private void initView() {
        ivTitleLeft.setVisibility(View.GONE);
        tvTitleCenter.setText("预约挂号");
        yuyueznpop = new YuyueznPopwindow(mActivity);
        TabLayout.Tab tab1 = hospitalDetailTab.newTab();
        TabLayout.Tab tab2 = hospitalDetailTab.newTab();
        tab1.setText("预约挂号");
        tab2.setText("医院简介");
        hospitalDetailTab.addTab(tab1);
        hospitalDetailTab.addTab(tab2);
        // Index 0 pairs with tab1 and index 1 with tab2. Add to both lists together; cleared first,
        // so a recreated view still has two pages for its two tabs.
        mList.clear();
        mList.add(KeShiChooseFragment.newInstance(KeShiChooseFragment.EXPERT,""));
        mList.add(HospitalIntroFragment.newInstance("1"));
        // getItem returns the instances kept in mList rather than building new ones, and the
        // adapter uses this fragment's child fragment manager, as pages nested in it.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mList.get(position);
            }

            @Override
            public int getCount() {
                return mList.size();
            }
        };
        LinearLayoutManager manager=new LinearLayoutManager(mActivity);
        // The doctor list scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hospitalDetailRlv.setLayoutManager(manager);
        recyclerAdapter = new YiShiRecyclerAdapter(mActivity,rList);
        // Both adapters are attached after the tabs exist; TabLayout selects the first tab added,
        // so the pager starts on page 0 with tab 0 selected.
        hospitalDetailViewPager.setAdapter(adapter);
        hospitalDetailRlv.setAdapter(recyclerAdapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * Unbinding nulls every bound view field, which is why the network callback in initData checks
     * hospitalDetailCount before writing to it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
