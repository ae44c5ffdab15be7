/*
 * Connects WebActivity's six package-private view fields to its layout's views by id. The
 * constructor assigns each typed view to target, and unbind nulls the same six fields and drops
 * target. It can be called only once.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view is not of the given
    // class, so the activity fails at bind time rather than on first use.
    target.titleNavigationIcon = Utils.findRequiredViewAsType(source, R.id.title_navigation_icon, "field 'titleNavigationIcon'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMenuIcon = Utils.findRequiredViewAsType(source, R.id.title_menu_icon, "field 'titleMenuIcon'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.imageTitleRight = Utils.findRequiredViewAsType(source, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    target.rlTitleBig = Utils.findRequiredViewAsType(source, R.id.rl_title_big, "field 'rlTitleBig'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called again, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleNavigationIcon = null;
    target.titleText = null;
    target.titleMenuIcon = null;
    target.tvTitleRight = null;
    target.imageTitleRight = null;
    target.rlTitleBig = null;

    this.target = null;
  }
}
