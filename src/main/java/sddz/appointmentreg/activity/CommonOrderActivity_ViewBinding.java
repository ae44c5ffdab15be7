/*
 * Binds CommonOrderActivity's title text and order list into its fields and sends taps on the
 * navigation icon to the activity's no-argument onViewClicked. unbind may run once and clears both
 * fields and the listener.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sddz.appointmentreg.R;

public class CommonOrderActivity_ViewBinding<T extends CommonOrderActivity> implements Unbinder {
  protected T target;

  private View view2131231142;

  public CommonOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.commonOrderList = Utils.findRequiredViewAsType(source, R.id.common_order_list, "field 'commonOrderList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_navigation_icon, "method 'onViewClicked'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the no-argument overload, so the handler is not told which view was tapped;
        // only this one view feeds it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.commonOrderList = null;

    // Removing the listener drops the anonymous class's captured target, so the retained view no
    // longer keeps the activity reachable.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;

    this.target = null;
  }
}
