/*
 * Looks up every view of the layout by id and stores each in a field of the target, then gives
 * nine of them a listener that calls back into the target; unbind undoes both. The constructor
 * needs the inflated layout, and every id listed must exist there with the stated type. unbind
 * must run once, when the views go away; a second call throws IllegalStateException.
 */
package sddz.appointmentreg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

/**
 * Binds the My tab. The person row, the eight menu rows and the exit button share
 * target.onViewClicked(View), which tells them apart by id.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; a null here afterwards is what marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * These nine fields keep the clickable views themselves, so unbind can still remove their
   * listeners after the target's typed fields have been set to null.
   */
  private View view2131230800;

  private View view2131230784;

  private View view2131231004;

  private View view2131231014;

  private View view2131230983;

  private View view2131231024;

  private View view2131230962;

  private View view2131230973;

  private View view2131230952;

  /**
   * target is final because the anonymous listeners capture it, so every click reaches this same
   * fragment instance.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the target's field,
    // remembered in a field of this class and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout edit fails here rather than as a later null.
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // The view with id iv_title_right must be a TextView, as this cast demands, or binding throws.
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    // Lookup and cast are split so that the untyped view can be kept for the listener while the
    // field gets the typed Button.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view2131230800 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread's next
    // pass, across all such listeners, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view straight through; no other argument carries which view was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the person row; its field is typed AutoRelativeLayout, while the rows below
    // are AutoLinearLayout.
    view = Utils.findRequiredView(source, R.id.arl_person, "field 'arlPerson' and method 'onViewClicked'");
    target.arlPerson = Utils.castView(view, R.id.arl_person, "field 'arlPerson'", AutoRelativeLayout.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_password_settings, "field 'linearPasswordSettings' and method 'onViewClicked'");
    target.linearPasswordSettings = Utils.castView(view, R.id.linear_password_settings, "field 'linearPasswordSettings'", AutoLinearLayout.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_registration_record, "field 'linearRegistrationRecord' and method 'onViewClicked'");
    target.linearRegistrationRecord = Utils.castView(view, R.id.linear_registration_record, "field 'linearRegistrationRecord'", AutoLinearLayout.class);
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_card, "field 'linearMyCard' and method 'onViewClicked'");
    target.linearMyCard = Utils.castView(view, R.id.linear_my_card, "field 'linearMyCard'", AutoLinearLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shortcut_pay, "field 'linearShortcutPay' and method 'onViewClicked'");
    target.linearShortcutPay = Utils.castView(view, R.id.linear_shortcut_pay, "field 'linearShortcutPay'", AutoLinearLayout.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_family_member, "field 'linearFamilyMember' and method 'onViewClicked'");
    target.linearFamilyMember = Utils.castView(view, R.id.linear_family_member, "field 'linearFamilyMember'", AutoLinearLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_logout, "field 'linearLogout' and method 'onViewClicked'");
    target.linearLogout = Utils.castView(view, R.id.linear_logout, "field 'linearLogout'", AutoLinearLayout.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_about, "field 'linearAbout' and method 'onViewClicked'");
    target.linearAbout = Utils.castView(view, R.id.linear_about, "field 'linearAbout'", AutoLinearLayout.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two views get no listener here, so taps on them are not routed to onViewClicked
    // by this class.
    target.ivToMyQrCode = Utils.findRequiredViewAsType(source, R.id.iv_to_my_qr_code, "field 'ivToMyQrCode'", ImageView.class);
    target.tvPhoneMore = Utils.findRequiredViewAsType(source, R.id.tv_phone_more, "field 'tvPhoneMore'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call super, as CallSuper requires, so the listeners are
   * still removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated call instead of calling setOnClickListener on the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets the views be collected when the fragment's view is
    // destroyed, even though the fragment itself lives on.
    target.ivTitleLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleCenter = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlViewTitleNormal = null;
    target.ivPerson = null;
    target.tvPersonName = null;
    target.btnExit = null;
    target.arlPerson = null;
    target.linearPasswordSettings = null;
    target.linearRegistrationRecord = null;
    target.linearMyCard = null;
    target.linearShortcutPay = null;
    target.linearFamilyMember = null;
    target.linearLogout = null;
    target.linearAbout = null;
    target.ivToMyQrCode = null;
    target.tvPhoneMore = null;

    // Detach before nulling, or the views keep target reachable through their listeners.
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;

    // Cleared last, so any later unbind call hits the check above.
    this.target = null;
  }
}
