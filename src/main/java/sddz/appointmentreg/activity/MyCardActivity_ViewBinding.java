/*
 * Binds the card wallet screen. It finds the title bar, the empty view, the QR image, the card
 * number labels and three card rows in a source view. Six views route clicks to
 * target.onViewClicked(View), which must branch on the view it receives. The three card rows get
 * only a listener and no activity field, so this object holds the only references the binding
 * keeps for them. unbind clears everything once.
 */
package sddz.appointmentreg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

/**
 * Binds the card wallet. The three card rows have no fields here (the activity finds them
 * itself) but share target.onViewClicked(View) with the back icon, the empty view and the add icon.
 */
public class MyCardActivity_ViewBinding<T extends MyCardActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind ends. A null here means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * The six clickable views. For health_card, hospital_card and social_card these are the only
   * references the binding keeps.
   */
  private View view2131230993;

  private View view2131231142;

  private View view2131230913;

  private View view2131230884;

  private View view2131230898;

  private View view2131231095;

  /**
   * Main thread only. Every lookup is required and throws with the quoted description on a missing
   * id or a wrong class.
   */
  @UiThread
  public MyCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvUserIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_id_number, "field 'tvUserIdNumber'", TextView.class);
    // The empty view is clickable, so a tap on the empty state also goes through onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_null, "field 'linearNull' and method 'onViewClicked'");
    target.linearNull = Utils.castView(view, R.id.linear_null, "field 'linearNull'", AutoLinearLayout.class);
    view2131230993 = view;
    // The handler captures the final constructor parameter. Debouncing drops a second tap that
    // arrives before its posted re-enable, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_navigation_icon, "field 'titleNavigationIcon' and method 'onViewClicked'");
    target.titleNavigationIcon = Utils.castView(view, R.id.title_navigation_icon, "field 'titleNavigationIcon'", ImageView.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMenuIcon = Utils.findRequiredViewAsType(source, R.id.title_menu_icon, "field 'titleMenuIcon'", ImageView.class);
    // Here the right title image is clickable, unlike on the booking and order screens, where it
    // is bound without a listener.
    view = Utils.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight' and method 'onViewClicked'");
    target.imageTitleRight = Utils.castView(view, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlTitleBig = Utils.findRequiredViewAsType(source, R.id.rl_title_big, "field 'rlTitleBig'", AutoRelativeLayout.class);
    // The QR image and the number labels are display-only bindings.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.socialNumber = Utils.findRequiredViewAsType(source, R.id.social_number, "field 'socialNumber'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.hospitalNumber = Utils.findRequiredViewAsType(source, R.id.hospital_number, "field 'hospitalNumber'", TextView.class);
    // Only the method is bound. The view is found but never cast, so any View class is accepted
    // under this id.
    view = Utils.findRequiredView(source, R.id.health_card, "method 'onViewClicked'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hospital card row is bound the same way: a listener with no activity field.
    view = Utils.findRequiredView(source, R.id.hospital_card, "method 'onViewClicked'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The social card row is the third such row. Its listener is removed in unbind through
    // view2131231095.
    view = Utils.findRequiredView(source, R.id.social_card, "method 'onViewClicked'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call super, or the six listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call ended by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the thirteen activity fields are nulled. The card rows are handled below through this
    // object's own fields.
    target.tvUserIdNumber = null;
    target.linearNull = null;
    target.titleNavigationIcon = null;
    target.titleText = null;
    target.titleMenuIcon = null;
    target.imageTitleRight = null;
    target.tvTitleRight = null;
    target.rlTitleBig = null;
    target.ivQrCode = null;
    target.textView = null;
    target.socialNumber = null;
    target.textView4 = null;
    target.hospitalNumber = null;

    // Detach before nulling, or the views keep target reachable through their listeners.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;

    // Cleared last, so the guard at the top detects any later call.
    this.target = null;
  }
}
