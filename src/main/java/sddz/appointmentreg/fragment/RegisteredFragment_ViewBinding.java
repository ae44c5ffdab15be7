/*
 * Fills the view fields of a RegisteredFragment from its inflated layout and later empties them.
 * ButterKnife.bind finds this class by its name and calls the constructor, which looks up fifteen
 * views by resource id, each cast to its field's type. unbind nulls the same fifteen fields and
 * drops the target, so the fragment must not use those views afterwards.
 */
package sddz.appointmentreg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sddz.appointmentreg.R;

public class RegisteredFragment_ViewBinding<T extends RegisteredFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  protected T target;

  @UiThread
  public RegisteredFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field text appears only in that error message; a missing view therefore
    // fails in onCreateView rather than later as a null field.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    // ivTitleRight is bound as a TextView, so the view with this id must be a TextView in the
    // layout or this line throws.
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    target.hospitalDetailIcon = Utils.findRequiredViewAsType(source, R.id.hospital_detail_icon, "field 'hospitalDetailIcon'", ImageView.class);
    target.hospitalDetailName = Utils.findRequiredViewAsType(source, R.id.hospital_detail_name, "field 'hospitalDetailName'", TextView.class);
    target.hospitalDetailLevel = Utils.findRequiredViewAsType(source, R.id.hospital_detail_level, "field 'hospitalDetailLevel'", TextView.class);
    target.hospitalDetailCount = Utils.findRequiredViewAsType(source, R.id.hospital_detail_count, "field 'hospitalDetailCount'", TextView.class);
    target.hospitalDetailUpdate = Utils.findRequiredViewAsType(source, R.id.hospital_detail_update, "field 'hospitalDetailUpdate'", RelativeLayout.class);
    target.hospitalMingYi = Utils.findRequiredViewAsType(source, R.id.hospital_ming_yi, "field 'hospitalMingYi'", RelativeLayout.class);
    target.hospitalDetailRlv = Utils.findRequiredViewAsType(source, R.id.hospital_detail_rlv, "field 'hospitalDetailRlv'", RecyclerView.class);
    target.hospitalDetailTab = Utils.findRequiredViewAsType(source, R.id.hospital_detail_tab, "field 'hospitalDetailTab'", TabLayout.class);
    target.hospitalDetailViewPager = Utils.findRequiredViewAsType(source, R.id.hospital_detail_viewPager, "field 'hospitalDetailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws IllegalStateException, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleCenter = null;
    target.ivTitleLeft = null;
    target.rlTitleLeft = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlViewTitleNormal = null;
    target.hospitalDetailIcon = null;
    target.hospitalDetailName = null;
    target.hospitalDetailLevel = null;
    target.hospitalDetailCount = null;
    target.hospitalDetailUpdate = null;
    target.hospitalMingYi = null;
    target.hospitalDetailRlv = null;
    target.hospitalDetailTab = null;
    target.hospitalDetailViewPager = null;

    // Clearing the reference means this binder no longer holds the fragment.
    this.target = null;
  }
}
