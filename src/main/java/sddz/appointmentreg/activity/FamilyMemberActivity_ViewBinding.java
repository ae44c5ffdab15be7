/*
 * Connects FamilyMemberActivity's view fields to the views of an inflated layout and releases them
 * again. The constructor resolves each ID under source, including the MyListView that shows the
 * members, and stores it in the matching field of target. unbind sets every one of those fields,
 * and then the stored target, to null.
 */
package sddz.appointmentreg.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import sddz.appointmentreg.R;
import sddz.appointmentreg.view.MyListView;

public class FamilyMemberActivity_ViewBinding<T extends FamilyMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing ID or a view of another class fails here, and the quoted
   * field name identifies the binding.
   */
  public FamilyMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lvMember'", MyListView.class);
    target.activityFamilyMember = Utils.findRequiredViewAsType(source, R.id.activity_family_member, "field 'activityFamilyMember'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it a second time throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleCenter = null;
    target.ivTitleLeft = null;
    target.rlTitleLeft = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlViewTitleNormal = null;
    target.lvMember = null;
    target.activityFamilyMember = null;

    this.target = null;
  }
}
