/*
 * ButterKnife binding for AddressListFragment. The constructor finds address_listView in the
 * inflated view, throwing if the id is absent, and stores it in the fragment. unbind nulls that
 * field and drops the target, so a second unbind throws.
 */
package sddz.appointmentreg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sddz.appointmentreg.R;

/**
 * Binds the address list. The fragment declares no annotations; its one view field is the list
 * that initView fills.
 */
public class AddressListFragment_ViewBinding<T extends AddressListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.addressListView = Utils.findRequiredViewAsType(source, R.id.address_listView, "field 'addressListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressListView = null;

    this.target = null;
  }
}
