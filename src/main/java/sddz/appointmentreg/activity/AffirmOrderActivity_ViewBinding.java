/*
 * Binds the order confirmation screen. It finds the title bar, the patient header, the five
 * jiuzhen detail labels, the zhengzhuang input and the register button in a source view and stores
 * them in the activity. Clicks on the three listed views all go to target.onViewClicked(View).
 * unbind clears the fields and listeners, and it may run once after the constructor.
 */
package sddz.appointmentreg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

/**
 * Binds the order confirmation screen. The back icon, the family switch and the register button
 * share target.onViewClicked(View).
 */
public class AffirmOrderActivity_ViewBinding<T extends AffirmOrderActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind. unbind reads a null here as "already
   * cleared" and throws.
   */
  protected T target;

  /**
   * The three stored clickable views. unbind uses them to remove listeners after the activity's
   * fields have been nulled.
   */
  private View view2131231142;

  private View view2131230940;

  private View view2131231215;

  /**
   * Main thread only. Each lookup is required, so a missing id or a wrong view class throws with
   * the quoted field name instead of leaving a null field.
   */
  @UiThread
  public AffirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Find, cast, store, then attach a listener. The stored untyped view is what unbind later
    // detaches.
    view = Utils.findRequiredView(source, R.id.title_navigation_icon, "field 'titleNavigationIcon' and method 'onViewClicked'");
    target.titleNavigationIcon = Utils.castView(view, R.id.title_navigation_icon, "field 'titleNavigationIcon'", ImageView.class);
    view2131231142 = view;
    // The handler reads the final constructor parameter rather than this.target, so only removing
    // it stops calls into the activity. Debouncing ignores a second tap that comes before the
    // posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Here the menu icon is bound without a listener, unlike on the about screen, so taps on it do
    // not reach onViewClicked.
    target.titleMenuIcon = Utils.findRequiredViewAsType(source, R.id.title_menu_icon, "field 'titleMenuIcon'", ImageView.class);
    target.rlTitleBig = Utils.findRequiredViewAsType(source, R.id.rl_title_big, "field 'rlTitleBig'", AutoRelativeLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", AutoLinearLayout.class);
    target.imageTitleRight = Utils.findRequiredViewAsType(source, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // ivSwitch is the only clickable view between the title bar and the register button.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five jiuzhen labels are display-only, and this binding attaches no behaviour to them.
    target.tvJiuzhenren = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhenren, "field 'tvJiuzhenren'", TextView.class);
    target.tvJiuzhenkeshi = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhenkeshi, "field 'tvJiuzhenkeshi'", TextView.class);
    target.tvJiuzhendoctor = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhendoctor, "field 'tvJiuzhendoctor'", TextView.class);
    target.tvJiuzhentime = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhentime, "field 'tvJiuzhentime'", TextView.class);
    target.tvJiuzhenmoney = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhenmoney, "field 'tvJiuzhenmoney'", TextView.class);
    // The only EditText on this screen. The binding attaches no listener, so its text is read only
    // when the activity asks for it.
    target.etZhengzhuang = Utils.findRequiredViewAsType(source, R.id.et_zhengzhuang, "field 'etZhengzhuang'", EditText.class);
    // The register button shares onViewClicked with the back icon and ivSwitch, so that method
    // must branch on the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityAffirmOrder = Utils.findRequiredViewAsType(source, R.id.activity_affirm_order, "field 'activityAffirmOrder'", AutoLinearLayout.class);
  }

  /**
   * Subclass overrides must call super, or the bindings and listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one cleared this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seventeen fields set in the constructor are nulled. A new binding needs a matching line
    // here.
    target.titleNavigationIcon = null;
    target.titleText = null;
    target.titleMenuIcon = null;
    target.rlTitleBig = null;
    target.all = null;
    target.imageTitleRight = null;
    target.tvTitleRight = null;
    target.ivHead = null;
    target.ivSwitch = null;
    target.tvJiuzhenren = null;
    target.tvJiuzhenkeshi = null;
    target.tvJiuzhendoctor = null;
    target.tvJiuzhentime = null;
    target.tvJiuzhenmoney = null;
    target.etZhengzhuang = null;
    target.tvRegister = null;
    target.activityAffirmOrder = null;

    // Detach before nulling, or the views keep target reachable through their listeners.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;

    // Kept last, so the guard above works on any later call.
    this.target = null;
  }
}
