/*
 * Binds MainActivity's flContainer, bottomBar, activityMain and btn fields to their views by id,
 * with no click handlers. unbind nulls the four fields and may run only once.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import sddz.appointmentreg.R;
import sddz.appointmentreg.view.BottomBar;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * target is not final here because no listener captures it. Each lookup throws
   * IllegalStateException if the id is missing or the view has the wrong type, for example if
   * bottom_bar is not a BottomBar.
   */
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", AutoLinearLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContainer = null;
    target.bottomBar = null;
    target.activityMain = null;
    target.btn = null;

    this.target = null;
  }
}
