/*
 * Binds EditPersonDetailActivity's title bar, profile rows and text views into twenty-four fields.
 * Ten of those views get a debounced click listener that forwards the tapped view to one shared
 * onViewClicked(View), which has to tell them apart by the view it receives. Each clickable view
 * is also kept in a private field so unbind can detach its listener later. The constructor needs
 * an inflated layout that contains every listed id; unbind nulls all the fields, and calling it a
 * second time throws.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

public class EditPersonDetailActivity_ViewBinding<T extends EditPersonDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled last by unbind; a null value is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Each of these ten fields keeps one clickable view only so unbind can remove its listener;
   * view2131230942 holds the iv_title_left view.
   */
  private View view2131230942;

  private View view2131230816;

  private View view2131231069;

  private View view2131231067;

  private View view2131231066;

  private View view2131231237;

  private View view2131231070;

  private View view2131231215;

  private View view2131231056;

  private View view2131231068;

  public EditPersonDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // A view that is both a field and a click source is looked up once as a plain View, and
    // castView then checks the field type, so the same object feeds the field and the listener. A
    // missing id or a wrong type throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131230942 = view;
    // DebouncingOnClickListener drops a tap that arrives before the re-enable posted after the
    // previous tap has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    // ivTitleRight is bound as a TextView, so the view at iv_title_right must be a TextView or a
    // subclass for the cast to pass.
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    // The cast accepts any ImageView subclass that the layout uses for civ_user_icon.
    view = Utils.findRequiredView(source, R.id.civ_user_icon, "field 'civUserIcon' and method 'onViewClicked'");
    target.civUserIcon = Utils.castView(view, R.id.civ_user_icon, "field 'civUserIcon'", ImageView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_phone, "field 'rlUserPhone' and method 'onViewClicked'");
    // The profile rows are cast to AutoRelativeLayout, so the layout must declare each rl_user_*
    // row as that class or a subclass, or binding throws here.
    target.rlUserPhone = Utils.castView(view, R.id.rl_user_phone, "field 'rlUserPhone'", AutoRelativeLayout.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_email, "field 'rlUserEmail' and method 'onViewClicked'");
    target.rlUserEmail = Utils.castView(view, R.id.rl_user_email, "field 'rlUserEmail'", AutoRelativeLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_address, "field 'rlUserAddress' and method 'onViewClicked'");
    target.rlUserAddress = Utils.castView(view, R.id.rl_user_address, "field 'rlUserAddress'", AutoRelativeLayout.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvUserReal and rlUserReal both get listeners that call the same handler, which can tell them
    // apart only by the View passed in.
    view = Utils.findRequiredView(source, R.id.tv_user_real, "field 'tvUserReal' and method 'onViewClicked'");
    target.tvUserReal = Utils.castView(view, R.id.tv_user_real, "field 'tvUserReal'", TextView.class);
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_real, "field 'rlUserReal' and method 'onViewClicked'");
    target.rlUserReal = Utils.castView(view, R.id.rl_user_real, "field 'rlUserReal'", AutoRelativeLayout.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.settingRl = Utils.findRequiredViewAsType(source, R.id.setting_rl, "field 'settingRl'", RelativeLayout.class);
    // tvUserPhone is cast to EditText, so the view at tv_user_phone must be editable text, not a
    // plain TextView.
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", AutoRelativeLayout.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMinzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tvMinzu'", TextView.class);
    target.tvUserMinzu = Utils.findRequiredViewAsType(source, R.id.tv_user_minzu, "field 'tvUserMinzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_minzu, "field 'rlUserMinzu' and method 'onViewClicked'");
    target.rlUserMinzu = Utils.castView(view, R.id.rl_user_minzu, "field 'rlUserMinzu'", AutoRelativeLayout.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading this.target into a local and failing on null makes a second unbind throw instead of
    // running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields stops the activity from holding its views after unbind.
    target.tvTitleCenter = null;
    target.ivTitleLeft = null;
    target.rlTitleLeft = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlViewTitleNormal = null;
    target.civUserIcon = null;
    target.tvNickName = null;
    target.rlUserPhone = null;
    target.tvUserEmail = null;
    target.rlUserEmail = null;
    target.tvAddr = null;
    target.tvUserAddress = null;
    target.rlUserAddress = null;
    target.tvUserReal = null;
    target.rlUserReal = null;
    target.tvRegister = null;
    target.settingRl = null;
    target.tvUserPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvMinzu = null;
    target.tvUserMinzu = null;
    target.rlUserMinzu = null;

    // Each anonymous listener captured target, so clearing the listeners and then these fields
    // removes the references that this object and its views hold to the activity.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;

    // Done last so that the null check at the top of unbind guards every step above.
    this.target = null;
  }
}
