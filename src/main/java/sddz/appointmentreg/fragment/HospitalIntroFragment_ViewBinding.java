/*
 * Looks up the WebView with id tv_hospital_content in source and stores it in the fragment's
 * field; unbind later clears that field and then the target reference.
 */
package sddz.appointmentreg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sddz.appointmentreg.R;

/**
 * Binds the WebView that shows the hospital introduction.
 */
public class HospitalIntroFragment_ViewBinding<T extends HospitalIntroFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalIntroFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException when source lacks this id or the view there is not a WebView,
    // so a layout change shows up at bind time.
    target.tvHospitalContent = Utils.findRequiredViewAsType(source, R.id.tv_hospital_content, "field 'tvHospitalContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHospitalContent = null;

    this.target = null;
  }
}
