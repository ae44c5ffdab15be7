/*
 * Fills the nine view fields of a MailingAddressActivity from a root view and clears them again on
 * unbind. Each lookup requires the id to exist under source with the stated type, and the quoted
 * field name identifies the failing field. unbind works once and throws on any later call.
 */
package sddz.appointmentreg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import sddz.appointmentreg.R;

public class MailingAddressActivity_ViewBinding<T extends MailingAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MailingAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleNavigationIcon = Utils.findRequiredViewAsType(source, R.id.title_navigation_icon, "field 'titleNavigationIcon'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMenuIcon = Utils.findRequiredViewAsType(source, R.id.title_menu_icon, "field 'titleMenuIcon'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // etConsignee is a TextView rather than an EditText, matching the activity field that is
    // filled from the chooser result instead of typed.
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.imDetailAddress = Utils.findRequiredViewAsType(source, R.id.im_detail_address, "field 'imDetailAddress'", ImageView.class);
    target.addressSubmit = Utils.findRequiredViewAsType(source, R.id.address_submit, "field 'addressSubmit'", Button.class);
    target.activityMailingAddress = Utils.findRequiredViewAsType(source, R.id.activity_mailing_address, "field 'activityMailingAddress'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled before the field loop, so a second call throws here rather than repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the activity no longer holds the views after unbind.
    target.titleNavigationIcon = null;
    target.titleText = null;
    target.titleMenuIcon = null;
    target.tvTitleRight = null;
    target.etConsignee = null;
    target.etDetailAddress = null;
    target.imDetailAddress = null;
    target.addressSubmit = null;
    target.activityMailingAddress = null;
  }
}
