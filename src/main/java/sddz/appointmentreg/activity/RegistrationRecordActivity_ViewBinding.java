/*
 * Connects RegistrationRecordActivity's package-private view fields to the views in its inflated
 * layout. The constructor looks up each id in source and assigns the typed view to target, and
 * unbind later clears every one of those fields and drops target. The two calls form a pair, and
 * unbind can run only once.
 */
package sddz.appointmentreg.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import sddz.appointmentreg.R;

public class RegistrationRecordActivity_ViewBinding<T extends RegistrationRecordActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or the view has a different
   * type, so a layout lacking any of these nine views fails here.
   */
  public RegistrationRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleNavigationIcon = Utils.findRequiredViewAsType(source, R.id.title_navigation_icon, "field 'titleNavigationIcon'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMenuIcon = Utils.findRequiredViewAsType(source, R.id.title_menu_icon, "field 'titleMenuIcon'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.imageTitleRight = Utils.findRequiredViewAsType(source, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.recordTrl = Utils.findRequiredViewAsType(source, R.id.record_trl, "field 'recordTrl'", TwinklingRefreshLayout.class);
    target.activityRegistrationRecord = Utils.findRequiredViewAsType(source, R.id.activity_registration_record, "field 'activityRegistrationRecord'", AutoLinearLayout.class);
    target.linearNull = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linearNull'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleNavigationIcon = null;
    target.titleText = null;
    target.titleMenuIcon = null;
    target.tvTitleRight = null;
    target.imageTitleRight = null;
    target.rvRecord = null;
    target.recordTrl = null;
    target.activityRegistrationRecord = null;
    target.linearNull = null;

    // Dropping target lets the activity be collected without this binding holding it.
    this.target = null;
  }
}
