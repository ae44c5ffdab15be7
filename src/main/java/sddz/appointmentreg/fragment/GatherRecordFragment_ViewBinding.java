/*
 * ButterKnife binding for GatherRecordFragment. The constructor finds news_listView in the
 * inflated view, throwing if it is absent, and stores it in the fragment. unbind nulls that field
 * and the target, so a second unbind throws.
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
 * Binds the health tips list.
 */
public class GatherRecordFragment_ViewBinding<T extends GatherRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GatherRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.newsListView = Utils.findRequiredViewAsType(source, R.id.news_listView, "field 'newsListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsListView = null;

    this.target = null;
  }
}
