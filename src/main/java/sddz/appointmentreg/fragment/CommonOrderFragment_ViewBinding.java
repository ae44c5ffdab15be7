/*
 * ButterKnife binding for CommonOrderFragment. The constructor stores the title text and the order
 * list in the fragment, and makes the navigation icon call onViewClicked through a debouncing
 * listener. unbind nulls both fields, detaches that listener and drops the target, so calling it
 * twice throws.
 */
package sddz.appointmentreg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sddz.appointmentreg.R;

/**
 * Binds the schedule fragment from the ids its layout shares with CommonOrderActivity. Only the
 * fields the fragment uses are bound; the navigation icon pops the fragment through
 * target.onViewClicked(), which takes no View.
 */
public class CommonOrderFragment_ViewBinding<T extends CommonOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the navigation icon.
   */
  private View view2131231142;

  @UiThread
  public CommonOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.commonOrderList = Utils.findRequiredViewAsType(source, R.id.common_order_list, "field 'commonOrderList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_navigation_icon, "method 'onViewClicked'");
    view2131231142 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.commonOrderList = null;

    // Detach before nulling, or the views keep target reachable through their listeners.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;

    this.target = null;
  }
}
