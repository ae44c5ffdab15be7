/*
 * Builds the home tab and loads its three feeds. onCreateView binds the views with ButterKnife,
 * sets up the news adapter, the single tips page and the guide popup, wires the listeners, and
 * then fires the banner, news and guide requests; pull to refresh repeats only banner and news.
 * Each response first checks a bound view for null, because onDestroyView unbinds and the fields
 * are then null, so a late reply returns without touching views. The record and card tiles fall
 * back to login while no patient card is stored.
 */
package sddz.appointmentreg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.activity.LoginActivity;
import sddz.appointmentreg.activity.MyCardActivity;
import sddz.appointmentreg.activity.NewsDetailActivity;
import sddz.appointmentreg.activity.RegistrationRecordActivity;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.dialog.YuyueznPopwindow;
import sddz.appointmentreg.mode.NewsBean;
import sddz.appointmentreg.mode.YuyuezhinanBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;
import sddz.appointmentreg.utils.SpfUtils;
import sddz.appointmentreg.view.MyListView;
import sddz.appointmentreg.view.MyScrollView;

/**
 * Home tab: banner, four entry tiles, hospital news (pull to refresh) and the health tips page.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.point_detail)
    AutoLinearLayout pointDetail;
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
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_oneone)
    TextView tvOneone;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.tv_towtow)
    TextView tvTowtow;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_threethree)
    TextView tvThreethree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_fourfour)
    TextView tvFourfour;
    @BindView(R.id.card_list_tab)
    TabLayout cardListTab;
    @BindView(R.id.news_listView)
    MyListView newsListView;
    @BindView(R.id.news_trl)
    TwinklingRefreshLayout newsTrl;
    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;
    @BindView(R.id.rl_yyzn)
    AutoRelativeLayout rlYyzn;
    @BindView(R.id.rl_czjf)
    AutoRelativeLayout rlCzjf;
    @BindView(R.id.rl_ghjl)
    AutoRelativeLayout rlGhjl;
    @BindView(R.id.rl_kgl)
    AutoRelativeLayout rlKgl;
    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;

    /**
     * Refilled on each successful banner reply and handed to the Banner each time.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Shared with newsAdapter and indexed by the item click, so it is only ever edited in place.
     */
    private List<NewsBean> newsList = new ArrayList<>();
    private UniversalAdapter<NewsBean> newsAdapter;
    /**
     * The pager's whole data; it holds one page, matching the one tab.
     */
    private List<Fragment> tipList = new ArrayList<>();
    /**
     * Created once in initView and reused for every guide display; onDestroyView dismisses it if
     * it is still open.
     */
    private YuyueznPopwindow yuyueznpop;

    public HomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must come first, because initListener attaches listeners to the list, the
        // refresh layout and the popup it sets up.
        initView();
        initListener();
        getBanner();
        getNews();
        // false loads the guide quietly: it only stores the hospital data, with no progress
        // dialog, popup or error toast.
        getGuides(false);
        return view;
    }

    private void initView() {
        tvTitleCenter.setText("首页");
        ivTitleLeft.setVisibility(View.GONE);
        // Loading more is turned off because getNews fetches the whole list in one request, with
        // no paging.
        initProgress(newsTrl);
        newsTrl.setEnableLoadmore(false);
        // Same rows as the health tips list.
        newsAdapter = new UniversalAdapter<NewsBean>(mActivity, newsList, R.layout.news_item_layout) {
            @Override
            public void convert(UniversalViewHolder holder, int position, NewsBean data) {
                ImageView imageView = (ImageView) holder.getView(R.id.news_image);
                // Glide is called on every bind, so a recycled row's image is replaced by this
                // item's, with the placeholder shown until it loads.
                Glide.with(mActivity).load(data.getImgUrl()).placeholder(R.mipmap.icon_load).into(imageView);
                holder.setText(R.id.news_title, data.getTitle());
                holder.setText(R.id.news_content, data.getContent());
            }
        };
        newsListView.setAdapter(newsAdapter);

        TabLayout.Tab tab = cardListTab.newTab();
        tab.setText("健康小贴士");
        cardListTab.addTab(tab);
        // Tabs are added by hand here, so a page added to tipList needs its own tab above as well.
        tipList.add(GatherRecordFragment.newInstance(GatherRecordFragment.all));
        // Nested in this fragment, so the pages belong to the child fragment manager.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tipList.get(position);
            }

            @Override
            public int getCount() {
                return tipList.size();
            }
        });

        // Built here so that initListener can attach its click and dismiss listeners.
        yuyueznpop = new YuyueznPopwindow(mActivity);
    }

    private void initListener() {
        newsTrl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Only banner and news reload; the guide data stored at startup is left as it was.
                super.onRefresh(refreshLayout);
                getBanner();
                getNews();
            }
        });
        newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                // The NewsBean itself goes into the extra, which putExtra accepts only for a
                // Serializable or Parcelable type.
                intent.putExtra("data", newsList.get(position));
                startActivity(intent);
            }
        });
        yuyueznpop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click reported by the popup closes it, and the dismiss listener below then
                // restores the window.
                yuyueznpop.dismiss();
            }
        });
        yuyueznpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.4 alpha applied when the guide is shown.
                setAlpha(1.0f);
            }
        });
    }

    /**
     * data: [{"imgUrl": ...}, ...]
     */
    private void getBanner() {
        HttpUtils.getInstance().GET(mActivity, API.getBanner, new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                Log.e("轮播图", body);
                JSONObject object = getJson(body);
                // banner is null once the view has been unbound. A non-zero code leaves the
                // current images in place.
                if (object == null || banner == null) {
                    return;
                }
                if (object.optInt("code", -1) == 0) {
                    JSONArray array = object.optJSONArray("data");
                    bannerImages.clear();
                    // Entries without imgUrl are skipped, so three entries with one blank URL give
                    // a banner of two images.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null && !TextUtils.isEmpty(item.optString("imgUrl"))) {
                            bannerImages.add(item.optString("imgUrl"));
                        }
                    }
                    // start runs after every successful load, so the Banner uses the refilled
                    // list.
                    banner.setImages(bannerImages);
                    banner.start();
                }
            }

            // A failed banner load shows no message and keeps the previous images.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * data: array of NewsBean {title, content, imgUrl, webUrl}
     */
    private void getNews() {
        HttpUtils.getInstance().GET(mActivity, API.getHospitalNews, new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                Log.e("医院新闻", body);
                // Checked before finishRefreshing, because the refresh layout is null after
                // unbind.
                if (newsTrl == null) {
                    return;
                }
                // Refreshing stops for any reply, even one that is then rejected, so the spinner
                // does not stay on.
                newsTrl.finishRefreshing();
                JSONObject object = getJson(body);
                if (object == null) {
                    return;
                }
                if (object.optInt("code", -1) == 0) {
                    // The list is cleared only on code 0, so an error reply keeps the old news and
                    // shows its msg.
                    newsList.clear();
                    List<NewsBean> list = JSON.parseArray(object.optString("data"), NewsBean.class);
                    if (list != null) {
                        newsList.addAll(list);
                    }
                    newsAdapter.notifyDataSetChanged();
                } else {
                    show(object.optString("msg"));
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // The same unbind guard as in onSuccess.
                if (newsTrl != null) {
                    newsTrl.finishRefreshing();
                }
                show("访问网络失败，请稍后重试");
            }
        });
    }

    /**
     * 预约指南: stores the hospital name and level, and shows the guide when showGuide is set.
     */
    private void getGuides(final boolean showGuide) {
        // Only the call from the tile tap shows the progress dialog, but both callbacks dismiss
        // it.
        if (showGuide) {
            baseDialog.show();
        }
        HttpUtils.getInstance().GET(mActivity, API.getGuides, new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                baseDialog.dismiss();
                Log.e("预约指南", body);
                // rlYyzn is the popup's anchor, and it is null after unbind.
                if (TextUtils.isEmpty(body) || rlYyzn == null) {
                    return;
                }
                YuyuezhinanBean bean = new Gson().fromJson(body, YuyuezhinanBean.class);
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().size() > 0) {
                    YuyuezhinanBean.DataBean data = bean.getData().get(0);
                    // Saved through SpfUtils.setgonggao on every successful load, the quiet one
                    // and the shown one alike.
                    SpfUtils.setgonggao(mActivity, data);
                    if (!showGuide) {
                        return;
                    }
                    yuyueznpop.setData(data);
                    // The activity is dimmed to 0.4 before the popup shows; the popup's dismiss
                    // listener sets it back to 1.0.
                    setAlpha(0.4f);
                    yuyueznpop.showAtLocation(rlYyzn, Gravity.CENTER, 0, 0);
                } else if (showGuide) {
                    show(bean.getMsg());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                baseDialog.dismiss();
                if (showGuide) {
                    show("访问网络失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 设置屏幕的背景透明度
     */
    private void setAlpha(float bgAlpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        // Unlike BaseWindow.setAlpha, this also adds FLAG_DIM_BEHIND, which nothing here clears
        // when alpha returns to 1.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * ButterKnife attaches this handler to the four tiles when it binds the view.
     */
    @OnClick({R.id.rl_yyzn, R.id.rl_czjf, R.id.rl_ghjl, R.id.rl_kgl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_yyzn://预约指南
                getGuides(true);
                break;
            case R.id.rl_czjf://充值缴费
                show("该功能暂未开放");
                break;
            case R.id.rl_ghjl://挂号记录
                // An empty or missing patient card counts as not logged in and opens LoginActivity
                // instead.
                if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, RegistrationRecordActivity.class));
                }
                break;
            case R.id.rl_kgl://卡管理
                if (TextUtils.isEmpty(SpfUtils.getUserData(mActivity).getPatientCard())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, MyCardActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed before unbinding so an open guide does not outlive the view; its dismiss
        // listener also restores the window alpha.
        if (yuyueznpop.isShowing()) {
            yuyueznpop.dismiss();
        }
        // After this every bound field is null, which is what the response callbacks check for.
        unbinder.unbind();
    }
}
