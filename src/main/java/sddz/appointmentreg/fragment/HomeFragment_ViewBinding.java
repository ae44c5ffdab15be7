/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor finds each required
 * view in source by resource ID, casts it to the field's declared type and assigns it to the
 * target, then wires four clickable layouts to target.onViewClicked. unbind undoes all of this: it
 * clears every field, detaches the four click listeners and drops the target, and it may be called
 * only once. The four view fields named with numbers are kept only so that unbind can reach the
 * views whose listeners it has to remove.
 */
package sddz.appointmentreg.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;
import sddz.appointmentreg.view.MyListView;
import sddz.appointmentreg.view.MyScrollView;

/**
 * Generic over T so that subclasses of HomeFragment can be bound too, with their inherited fields
 * assigned here.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can detach this view's click listener. The other three numbered fields do the
   * same for their layouts.
   */
  private View view2131231072;

  private View view2131231057;

  private View view2131231059;

  private View view2131231060;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed both as the source of the field value and as
    // the host for the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID is
    // missing or the type does not match. A layout change that drops any of these IDs therefore
    // fails at bind time instead of leaving a null field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pointDetail = Utils.findRequiredViewAsType(source, R.id.point_detail, "field 'pointDetail'", AutoLinearLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvOneone = Utils.findRequiredViewAsType(source, R.id.tv_oneone, "field 'tvOneone'", TextView.class);
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    target.tvTowtow = Utils.findRequiredViewAsType(source, R.id.tv_towtow, "field 'tvTowtow'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvThreethree = Utils.findRequiredViewAsType(source, R.id.tv_threethree, "field 'tvThreethree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFourfour = Utils.findRequiredViewAsType(source, R.id.tv_fourfour, "field 'tvFourfour'", TextView.class);
    target.cardListTab = Utils.findRequiredViewAsType(source, R.id.card_list_tab, "field 'cardListTab'", TabLayout.class);
    // The list is cast to the project's MyListView, so the layout must declare that class at
    // news_listView for binding to succeed.
    target.newsListView = Utils.findRequiredViewAsType(source, R.id.news_listView, "field 'newsListView'", MyListView.class);
    target.newsTrl = Utils.findRequiredViewAsType(source, R.id.news_trl, "field 'newsTrl'", TwinklingRefreshLayout.class);
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", MyScrollView.class);
    // findRequiredView and castView split the lookup from the cast so the raw View can also take
    // the listener. The message names both the field and the method because both depend on this
    // ID.
    view = Utils.findRequiredView(source, R.id.rl_yyzn, "field 'rlYyzn' and method 'onViewClicked'");
    target.rlYyzn = Utils.castView(view, R.id.rl_yyzn, "field 'rlYyzn'", AutoRelativeLayout.class);
    view2131231072 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // pending one, so a double tap calls onViewClicked only once. All four layouts share
    // onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_czjf, "field 'rlCzjf' and method 'onViewClicked'");
    target.rlCzjf = Utils.castView(view, R.id.rl_czjf, "field 'rlCzjf'", AutoRelativeLayout.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ghjl, "field 'rlGhjl' and method 'onViewClicked'");
    target.rlGhjl = Utils.castView(view, R.id.rl_ghjl, "field 'rlGhjl'", AutoRelativeLayout.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for rl_kgl: it is bound to a field, kept in a numbered field for unbind, and
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_kgl, "field 'rlKgl' and method 'onViewClicked'");
    target.rlKgl = Utils.castView(view, R.id.rl_kgl, "field 'rlKgl'", AutoRelativeLayout.class);
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // banner is only assigned to a field and gets no listener, so unbind has nothing to detach for
    // it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the fragment release its references to the destroyed layout while
    // the fragment object itself may stay alive.
    target.viewpager = null;
    target.pointDetail = null;
    target.tvTitleCenter = null;
    target.ivTitleLeft = null;
    target.rlTitleLeft = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlViewTitleNormal = null;
    target.tvOne = null;
    target.tvOneone = null;
    target.tvTow = null;
    target.tvTowtow = null;
    target.tvThree = null;
    target.tvThreethree = null;
    target.tvFour = null;
    target.tvFourfour = null;
    target.cardListTab = null;
    target.newsListView = null;
    target.newsTrl = null;
    target.myscrollview = null;
    target.rlYyzn = null;
    target.rlCzjf = null;
    target.rlGhjl = null;
    target.rlKgl = null;
    target.banner = null;

    // Each listener holds the final target, so leaving it attached would keep the fragment
    // reachable from the old views. That is why listeners are removed before the references are
    // dropped.
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;

    // Cleared last so the guard at the top of unbind catches any later call.
    this.target = null;
  }
}
