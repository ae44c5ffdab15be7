/*
 * Connects ExpertOrderActivity's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each ID under source and assigns the result to the matching field
 * of target. unbind sets every one of those fields, and the stored target, back to null.
 */
package sddz.appointmentreg.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

public class ExpertOrderActivity_ViewBinding<T extends ExpertOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required one: the ID must exist under source and its view must be of the
   * stated class, and the quoted field name identifies which binding is at fault.
   */
  public ExpertOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonOrderList = Utils.findRequiredViewAsType(source, R.id.common_order_list, "field 'commonOrderList'", ListView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    target.expertRl = Utils.findRequiredViewAsType(source, R.id.expert_rl, "field 'expertRl'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call stops here with an exception
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonOrderList = null;
    target.tvTitleCenter = null;
    target.ivTitleLeft = null;
    target.rlTitleLeft = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlViewTitleNormal = null;
    target.expertRl = null;

    this.target = null;
  }
}
