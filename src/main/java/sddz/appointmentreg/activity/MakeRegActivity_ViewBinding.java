/*
 * Binds the booking screen. It finds the title bar, the doctor and date tab labels and the
 * fragment container in a source view and stores them in the activity. The back icon and both tabs
 * route clicks to target.onViewClicked(View), which must branch on the view it receives. unbind
 * clears fields and listeners and may run once.
 */
package sddz.appointmentreg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

/**
 * Binds the booking screen. The back icon and the two tab labels share
 * target.onViewClicked(View).
 */
public class MakeRegActivity_ViewBinding<T extends MakeRegActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, and the guard there relies on that.
   */
  protected T target;

  /**
   * The three clickable views, kept so unbind can detach their listeners.
   */
  private View view2131231142;

  private View view2131231166;

  private View view2131231154;

  /**
   * Runs on the main thread. Required lookups throw on a missing id or a wrong class, naming the
   * field in the quoted text.
   */
  @UiThread
  public MakeRegActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    target.imageTitleRight = Utils.findRequiredViewAsType(source, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlTitleBig = Utils.findRequiredViewAsType(source, R.id.rl_title_big, "field 'rlTitleBig'", AutoRelativeLayout.class);
    // The doctor tab uses the same find, cast, store and listen steps as the back icon. Its
    // listener captures the final constructor parameter, so only unbind's detach stops it.
    view = Utils.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = Utils.castView(view, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date tab shares the handler with the doctor tab, so only the view passed to
    // onViewClicked distinguishes them.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound as a plain FrameLayout with no listener.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  /**
   * Overrides must call super, or the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call throws, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleNavigationIcon = null;
    target.titleText = null;
    target.titleMenuIcon = null;
    target.imageTitleRight = null;
    target.tvTitleRight = null;
    target.rlTitleBig = null;
    target.tvDoctor = null;
    target.tvDate = null;
    target.fragmentContainer = null;

    // Detach before nulling, or the views keep target reachable through their listeners.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;

    // Done last, so this field acts as the flag for the check at the top.
    this.target = null;
  }
}
