/*
 * Shows a fixed list of health tips. Six NewsBean items are built from four parallel arrays in the
 * class, drawn in a ListView through a UniversalAdapter, and a tapped row opens NewsDetailActivity
 * with that item. onCreateView binds the views with ButterKnife and must then run initView,
 * initData and initListener in that order. newsList is the one list shared by the adapter, the
 * click handler and initData, so each rebuild changes it in place and never replaces it. The
 * ButterKnife binding lasts from onCreateView until onDestroyView releases it.
 */
package sddz.appointmentreg.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import sddz.appointmentreg.R;
import sddz.appointmentreg.activity.NewsDetailActivity;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.mode.NewsBean;
import sddz.appointmentreg.utils.StatusBarCompat;

public class GatherRecordFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it, and after
     * that the bound view fields are null.
     */
    Unbinder unbinder;

    @BindView(R.id.news_listView)
    ListView newsListView;

    /**
     * Created in initView over newsList itself, so the rows refresh by changing newsList and then
     * calling notifyDataSetChanged on this adapter.
     */
    private UniversalAdapter<NewsBean> newsAdapter;

    /**
     * titles sets the item count in initData. contents, imgs and urls are read at the same index,
     * so each must hold at least as many entries as titles or the loop throws
     * ArrayIndexOutOfBoundsException. For example, item 3 pairs titles[3], contents[3], imgs[3]
     * and urls[3].
     */
    private String[] titles = new String[]{
            "【上班族必看】","【服装存放方法，你做对了吗】","【挑准时间吃水果】","【你知道什么偷走你的健康吗】","【危害健康的10个坏习惯】","【用电脑，3个小时就要洗把脸】"
            };
    private String[] contents = new String[]{
            "1.绿茶减轻辐射影响；2.绿豆能排泄身体有毒物质；3.蘑菇是最强悍的抗辐射食物；4.黑芝麻增细胞免疫抗辐射；5.海带抑制免疫细胞凋亡；6.大蒜增免疫减少辐射损伤；7.西红柿减少皮肤辐射损伤；8.辣椒保护细胞DNA不受辐射损伤。",
            "棉麻类：须洗净、晒干后折平，白色和深色最好分开。丝绸类：须盖棉布或包好。白色服装不能放樟脑丸易泛黄。呢绒类：宜悬挂存放勿叠压。化纤类：人造纤维宜平放，不宜吊挂，合成纤维的服装不能放卫生球。换季啦，该整理衣服啦！",
            "①早上最宜：苹果、梨、葡萄等。②餐前别吃：圣女果、橘子、山楂、香蕉等。③饭后应选：菠萝、木瓜、猕猴桃、橘子、山楂等。富含大量有机酸，能增加消化酶活性，助消化。④夜宵安神吃桂圆。",
            "1、酒精“偷”走维生素B1。2、香烟“偷”走维生素C。3、高、低温“偷”走多种维生素。4、抗生素“偷”走正常菌群。6、电脑“偷”走维生素A。7、运动“偷”走维生素E，在大强度运动后需服用适量的维生素E补充剂。快快转给身边的人吧。",
            "1、饭后即睡；2、早餐午餐合二为一；3、饭后松裤带；4、起床先叠被；5、眯眼看东西、揉擦眼睛；6、强忍小便；7、用毛巾擦干锅、碗、盆、杯等餐具及水果；8、睡前不洗脸；9、空腹吃糖；10、生活过度紧张。愿健康！",
            "大多数人习惯了“上班电脑办公，回家上网放松”，但很少有人意识到，电脑其实是一把“温柔的刀”，让人偷偷变老。长期跟电脑接触后，会产生“静电吸尘”效应，建议大家使用电脑约3小时后洗把脸，用清水即可。记得分享给身边的朋友哦！"
            };

    /**
     * Image addresses that Glide loads in the adapter's convert, one for each title.
     */
    private String[] imgs = new String[]{
            "http://img4q.duitang.com/uploads/item/201704/12/20170412142246_dvMLN.thumb.600_0.jpeg",
            "http://image.zhuangku.com/upfile2016/xuexi/20161229/20161229172638_8216.png",
            "http://simg.dahe.cn/2016/6/1/e3270b6529bdbc5b.jpg",
            "http://www.1nongjing.com/uploads/allimg/161117/892-16111G015205J.jpg",
            "http://image1.hhczy.com/web/2015/12/28/4200842814277383.700x700.png",
            "http://img01.taopic.com/170801/267871-1FP10ZG099.jpg"
    };

    /**
     * Stored on each NewsBean as its web URL, so it goes to NewsDetailActivity along with the
     * bean.
     */
    private String[] urls = new String[]{
            "http://wx.shenchuang.com/article/2016-04-18/1531417.html",
            "http://wx.shenchuang.com/article/2016-04-17/1531332.html",
            "http://wx.shenchuang.com/article/2016-04-17/1531275.html",
            "http://wx.shenchuang.com/article/2016-04-17/1531259.html",
            "http://wx.shenchuang.com/article/2016-04-17/1531249.html",
            "http://wx.shenchuang.com/article/2016-04-17/1530804.html"
    };

    /**
     * Never reassigned: initData refills this same instance, which the adapter and the click
     * handler keep reading.
     */
    private List<NewsBean> newsList = new ArrayList<>();

    public static final String run = "00"; // 进行中
    public static final String success = "01"; // 已完成
    public static final String error = "02"; // 失败
    public static final String all = "-2"; // 全部

    /**
     * Puts the record type under the "type" argument key. Fragment arguments survive re-creation
     * by the system, which constructor parameters would not.
     */
    public static GatherRecordFragment newInstance(String recordType) {
        Bundle args = new Bundle();
        args.putString("type", recordType);
        GatherRecordFragment fragment = new GatherRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_gather_record2, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Order matters here: initData calls newsAdapter.notifyDataSetChanged, which would throw
        // NullPointerException if initView had not created the adapter first.
        initView();
        initData();
        initListener();

        return view;
    }

    private void initListener() {
        // Registered on each onCreateView, so a re-created view gets a new listener on the newly
        // bound newsListView.
        newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                // position indexes newsList directly, which matches the rows because the adapter
                // was built over this same list. NewsBean goes as a Serializable extra.
                intent.putExtra("data",newsList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires on show and hide transactions but not on first creation, so the
        // status bar colour is set again only when the fragment becomes visible after being
        // hidden.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBar();
        }
    }

    /**
     * 设置上方状态栏颜色
     */
    private void setStatusBar() {
        StatusBarCompat.setStatusBarColor(getActivity(), mActivity.getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request 2333 rebuilds the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 2333) {
            // The rebuild produces the same six items from the arrays, so what changes on screen
            // is just a refreshed adapter.
            initData();
        }
    }

    private void initData() {
        // Clearing first stops repeated calls, such as the one from onActivityResult, from adding
        // a second copy. Without it the list would grow from 6 to 12 to 18 rows.
        if (newsList != null) {
            newsList.clear();
        }

        for (int i = 0; i < titles.length; i++) {
            NewsBean newsBean = new NewsBean();
            newsBean.setContent(contents[i]);
            newsBean.setTitle(titles[i]);
            newsBean.setImgUrl(imgs[i]);
            newsBean.setWebUrl(urls[i]);

            newsList.add(newsBean);
        }

        Log.e("newsList", "" + newsList.size());
        // Both callers, onCreateView and onActivityResult, run on the main thread, which the
        // adapter update requires.
        newsAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // Glide shows icon_load until the image arrives. The load is tied to the activity's
        // lifecycle.
        newsAdapter = new UniversalAdapter<NewsBean>(mActivity, newsList, R.layout.news_item_layout) {
            @Override
            public void convert(UniversalViewHolder holder, int position, NewsBean data) {
                // convert is called for each row with the NewsBean at that position. The image,
                // title and content are all set on every call.
                ImageView imageView = (ImageView) holder.getView(R.id.news_image);
                Glide.with(mActivity).load(data.getImgUrl()).placeholder(R.mipmap.icon_load).into(imageView);

                holder.setText(R.id.news_title,data.getTitle());
                holder.setText(R.id.news_content,data.getContent());
            }
        };

        // The adapter is attached while newsList is still empty, so the notifyDataSetChanged in
        // initData is what first draws the six rows.
        newsListView.setAdapter(newsAdapter);
        ProgressLayout header = new ProgressLayout(mActivity);
        header.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields. newsListView is null after this, so no code may
        // touch it once the view is destroyed.
        unbinder.unbind();
    }

}
