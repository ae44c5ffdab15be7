/*
 * Finds the ListView with id main_listView in source and stores it in the fragment's field; unbind
 * clears it and the target, so the view is not kept after the fragment's view goes away.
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
 * Binds the department list.
 */
public class KeShiChooseFragment_ViewBinding<T extends KeShiChooseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public KeShiChooseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mainListView = Utils.findRequiredViewAsType(source, R.id.main_listView, "field 'mainListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainListView = null;

    this.target = null;
  }
}
