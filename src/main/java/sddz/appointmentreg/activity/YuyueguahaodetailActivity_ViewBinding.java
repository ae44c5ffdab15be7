/*
 * Connects YuyueguahaodetailActivity's layout to its fields and sends clicks on the back icon and
 * the two tab labels to onViewClicked. The constructor looks up each id in the source view,
 * failing with the quoted field name when a required view is missing or has the wrong type. The
 * three clickable views are also kept in fields so that unbind can detach their listeners. unbind
 * nulls every bound field, removes the listeners, and rejects a second call.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;
import sddz.appointmentreg.view.MyListView;

public class YuyueguahaodetailActivity_ViewBinding<T extends YuyueguahaodetailActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131231142;

  private View view2131231176;

  private View view2131231180;

  public YuyueguahaodetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The plain lookup is used here, rather than the typed one, because the same View is needed
    // both for the field cast and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.title_navigation_icon, "field 'titleNavigationIcon' and method 'onViewClicked'");
    target.titleNavigationIcon = Utils.castView(view, R.id.title_navigation_icon, "field 'titleNavigationIcon'", ImageView.class);
    view2131231142 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, limiting double taps on actions such as
    // finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that do not react to clicks only need a typed lookup and a field assignment.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMenuIcon = Utils.findRequiredViewAsType(source, R.id.title_menu_icon, "field 'titleMenuIcon'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.imageTitleRight = Utils.findRequiredViewAsType(source, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    target.rlTitleBig = Utils.findRequiredViewAsType(source, R.id.rl_title_big, "field 'rlTitleBig'", AutoRelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvKeshiName = Utils.findRequiredViewAsType(source, R.id.tv_keshi_name, "field 'tvKeshiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_haoyuan, "field 'tvHaoyuan' and method 'onViewClicked'");
    target.tvHaoyuan = Utils.castView(view, R.id.tv_haoyuan, "field 'tvHaoyuan'", TextView.class);
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHaoyuanline = Utils.findRequiredViewAsType(source, R.id.tv_haoyuanline, "field 'tvHaoyuanline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie' and method 'onViewClicked'");
    target.tvJianjie = Utils.castView(view, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJianjieline = Utils.findRequiredViewAsType(source, R.id.tv_jianjieline, "field 'tvJianjieline'", TextView.class);
    target.activityYuyueguahaodetail = Utils.findRequiredViewAsType(source, R.id.activity_yuyueguahaodetail, "field 'activityYuyueguahaodetail'", AutoLinearLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.mylist, "field 'mylist'", MyListView.class);
    target.tvJianjiedetail = Utils.findRequiredViewAsType(source, R.id.tv_jianjiedetail, "field 'tvJianjiedetail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleNavigationIcon = null;
    target.titleText = null;
    target.titleMenuIcon = null;
    target.tvTitleRight = null;
    target.imageTitleRight = null;
    target.rlTitleBig = null;
    target.ivHead = null;
    target.tvDoctorName = null;
    target.tvZhicheng = null;
    target.tvKeshiName = null;
    target.tvHaoyuan = null;
    target.tvHaoyuanline = null;
    target.tvJianjie = null;
    target.tvJianjieline = null;
    target.activityYuyueguahaodetail = null;
    target.mylist = null;
    target.tvJianjiedetail = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;

    // Cleared last so that the guard at the top trips on any later call.
    this.target = null;
  }
}
