/*
 * Looks up the about screen's views inside a source view, stores them in the activity's fields,
 * and sends clicks on seven of them to the one shared target.onViewClicked(View), which has to
 * tell them apart by the view it receives. The constructor runs once per inflated layout. unbind
 * may then run at most once, because a second call throws. Each clickable view is also kept in a
 * field of this object. unbind needs those fields to remove the listeners after it has already
 * nulled the activity's own fields.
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

import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

/**
 * Binds the about screen. Seven views share target.onViewClicked(View).
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled as the very last step of unbind. A null here is how unbind
   * knows it has already run.
   */
  protected T target;

  /**
   * Each of these seven fields holds one clickable view, so unbind can clear its listener. They
   * stay non-null from construction until unbind.
   */
  private View view2131231142;

  private View view2131231118;

  private View view2131230752;

  private View view2131230736;

  private View view2131231045;

  private View view2131231035;

  private View view2131230768;

  /**
   * Runs on the main thread. Every lookup is required: if the layout lacks an id, or holds a view
   * of a different type than the field, the library throws with the quoted description. A bad
   * layout therefore fails here, at bind time, instead of later through a null field.
   */
  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A clickable view takes two steps, find and then cast, so the untyped view can also be stored
    // and given a listener. Plain fields further down use findRequiredViewAsType, which does both
    // in one call.
    view = Utils.findRequiredView(source, R.id.title_navigation_icon, "field 'titleNavigationIcon' and method 'onViewClicked'");
    target.titleNavigationIcon = Utils.castView(view, R.id.title_navigation_icon, "field 'titleNavigationIcon'", ImageView.class);
    view2131231142 = view;
    // The listener reads the final constructor parameter, not this.target, so nulling the field in
    // unbind does not stop it; only removing the listener does. DebouncingOnClickListener ignores
    // a click that comes before the re-enable it posts after the previous click. That state is
    // shared by all views using it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleText gets no click handler, so only the activity field is set.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_menu_icon, "field 'titleMenuIcon' and method 'onViewClicked'");
    target.titleMenuIcon = Utils.castView(view, R.id.title_menu_icon, "field 'titleMenuIcon'", ImageView.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_service, "field 'aboutService' and method 'onViewClicked'");
    target.aboutService = Utils.castView(view, R.id.about_service, "field 'aboutService'", TextView.class);
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone number shown here is what the call window dials.
    view = Utils.findRequiredView(source, R.id.about_phone, "field 'aboutPhone' and method 'onViewClicked'");
    target.aboutPhone = Utils.castView(view, R.id.about_phone, "field 'aboutPhone'", TextView.class);
    view2131230736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear-cache and check-update rows are bound as AutoRelativeLayout. A view of any other
    // class under these ids makes castView throw.
    view = Utils.findRequiredView(source, R.id.relative_clear_cache, "field 'relativeClearCache' and method 'onViewClicked'");
    target.relativeClearCache = Utils.castView(view, R.id.relative_clear_cache, "field 'relativeClearCache'", AutoRelativeLayout.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_check_update, "field 'relativeCheckUpdate' and method 'onViewClicked'");
    target.relativeCheckUpdate = Utils.castView(view, R.id.relative_check_update, "field 'relativeCheckUpdate'", AutoRelativeLayout.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_url, "field 'aboutUrl' and method 'onViewClicked'");
    target.aboutUrl = Utils.castView(view, R.id.about_url, "field 'aboutUrl'", TextView.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last seven views are display-only, so unbind nulls their fields but has no listener to
    // remove.
    target.aboutUsVersion = Utils.findRequiredViewAsType(source, R.id.about_us_version, "field 'aboutUsVersion'", TextView.class);
    target.tvKb = Utils.findRequiredViewAsType(source, R.id.tv_kb, "field 'tvKb'", TextView.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", TextView.class);
    target.moreHelper = Utils.findRequiredViewAsType(source, R.id.more_helper, "field 'moreHelper'", TextView.class);
    target.moreUpdate = Utils.findRequiredViewAsType(source, R.id.more_update, "field 'moreUpdate'", TextView.class);
    target.aboutTvWeixin = Utils.findRequiredViewAsType(source, R.id.about_tv_weixin, "field 'aboutTvWeixin'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
  }

  /**
   * A subclass that overrides this must call super, or the activity fields and the listeners stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of passing silently, because the first call nulled this.target
    // at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are nulled, the views are reachable only through this object's own fields, which
    // the block below still needs.
    target.titleNavigationIcon = null;
    target.titleText = null;
    target.titleMenuIcon = null;
    target.aboutService = null;
    target.aboutPhone = null;
    target.relativeClearCache = null;
    target.relativeCheckUpdate = null;
    target.aboutUrl = null;
    target.aboutUsVersion = null;
    target.tvKb = null;
    target.aboutUs = null;
    target.moreHelper = null;
    target.moreUpdate = null;
    target.aboutTvWeixin = null;
    target.textView2 = null;

    // Detach before nulling, or the views keep target reachable through their listeners.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
    view2131230736.setOnClickListener(null);
    view2131230736 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;

    // Nulled last, because this field is what the check at the top reads on any later call.
    this.target = null;
  }
}
