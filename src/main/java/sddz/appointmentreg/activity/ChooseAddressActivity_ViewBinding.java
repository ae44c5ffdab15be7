/*
 * Binds ChooseAddressActivity's title text, address list, right title text and current-choice text
 * into its fields. Taps on the right title text and on the navigation icon go to the activity's
 * onViewClicked, which receives the tapped view. unbind reverses this once, clearing the fields
 * and the listeners so the views no longer reference the activity.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sddz.appointmentreg.R;

public class ChooseAddressActivity_ViewBinding<T extends ChooseAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; it holds the tv_title_right view, which is also
   * the activity's tvTitleRight field.
   */
  private View view2131231226;

  private View view2131231142;

  public ChooseAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.chooseAddressListView = Utils.findRequiredViewAsType(source, R.id.choose_address_listView, "field 'chooseAddressListView'", ListView.class);
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // missing. castView then checks for a TextView, so a layout mismatch fails while binding
    // rather than at click time.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrentChoose = Utils.findRequiredViewAsType(source, R.id.tv_current_choose, "field 'tvCurrentChoose'", TextView.class);
    // This view gets a click handler but no field on the activity, so view2131231142 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.title_navigation_icon, "method 'onViewClicked'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.chooseAddressListView = null;
    target.tvTitleRight = null;
    target.tvCurrentChoose = null;

    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;

    this.target = null;
  }
}
