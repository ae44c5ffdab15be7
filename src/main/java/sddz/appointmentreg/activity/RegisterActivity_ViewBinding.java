/*
 * Connects RegisterActivity's view fields to the inflated layout by id. Each lookup throws if the
 * view is missing or has the wrong type. Nine of the views also get a debouncing click listener
 * that forwards to target.onViewClicked, and each of those views is kept in a field. unbind()
 * nulls the activity's fields, removes the stored listeners and clears target, so later calls fail
 * fast.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Null means the bindings are already released.
   */
  protected T target;

  /**
   * This field and the eight below hold the views given click listeners, so unbind() can detach
   * exactly those listeners.
   */
  private View view2131230915;

  private View view2131231062;

  private View view2131230916;

  private View view2131231215;

  private View view2131231216;

  private View view2131230917;

  private View view2131230938;

  private View view2131230912;

  private View view2131231064;

  /**
   * source is the root of the inflated layout. For clickable views the steps are always: find,
   * cast into the target field, store, attach the listener.
   */
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.image_user, "field 'imageUser' and method 'onViewClicked'");
    target.imageUser = Utils.castView(view, R.id.image_user, "field 'imageUser'", ImageView.class);
    view2131230915 = view;
    // The debouncing base class drops rapid repeat clicks, so a double tap on register does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one call and are not stored here.
    target.etRegisterPasss = Utils.findRequiredViewAsType(source, R.id.et_register_passs, "field 'etRegisterPasss'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_pass_setting, "field 'rlPassSetting' and method 'onViewClicked'");
    target.rlPassSetting = Utils.castView(view, R.id.rl_pass_setting, "field 'rlPassSetting'", AutoRelativeLayout.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_user2, "field 'imageUser2' and method 'onViewClicked'");
    target.imageUser2 = Utils.castView(view, R.id.image_user2, "field 'imageUser2'", TextView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_book, "field 'tvRegisterBook' and method 'onViewClicked'");
    target.tvRegisterBook = Utils.castView(view, R.id.tv_register_book, "field 'tvRegisterBook'", TextView.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etRegisterId = Utils.findRequiredViewAsType(source, R.id.et_register_id, "field 'etRegisterId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_userid, "field 'imageUserid' and method 'onViewClicked'");
    target.imageUserid = Utils.castView(view, R.id.image_userid, "field 'imageUserid'", ImageView.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rbHealth = Utils.findRequiredViewAsType(source, R.id.rb_health, "field 'rbHealth'", RadioButton.class);
    target.rbSbk = Utils.findRequiredViewAsType(source, R.id.rb_sbk, "field 'rbSbk'", RadioButton.class);
    target.radioGroupID = Utils.findRequiredViewAsType(source, R.id.radioGroupID, "field 'radioGroupID'", RadioGroup.class);
    // ivPassSetting is a CheckBox, so a click toggles its checked state before this listener runs,
    // and isShowPassWord reads the new state.
    view = Utils.findRequiredView(source, R.id.iv_pass_setting, "field 'ivPassSetting' and method 'onViewClicked'");
    target.ivPassSetting = Utils.castView(view, R.id.iv_pass_setting, "field 'ivPassSetting'", CheckBox.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etLoginPasss = Utils.findRequiredViewAsType(source, R.id.et_login_passs, "field 'etLoginPasss'", EditText.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_name, "field 'imName' and method 'onViewClicked'");
    target.imName = Utils.castView(view, R.id.im_name, "field 'imName'", ImageView.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etRegisterEmail = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'etRegisterEmail'", EditText.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_left, "field 'rlTitleLeft' and method 'onViewClicked'");
    target.rlTitleLeft = Utils.castView(view, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    // No listener is set here. RegisterActivity sets its own listener in initListener after
    // binding.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this check and throws instead of failing on the already-cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageUser = null;
    target.etRegisterPasss = null;
    target.rlPassSetting = null;
    target.etRegisterCode = null;
    target.imageUser2 = null;
    target.tvRegister = null;
    target.left = null;
    target.tvRegisterBook = null;
    target.etRegisterId = null;
    target.imageUserid = null;
    target.rbHealth = null;
    target.rbSbk = null;
    target.radioGroupID = null;
    target.ivPassSetting = null;
    target.etLoginPasss = null;
    target.etRegisterPhone = null;
    target.imName = null;
    target.etRegisterEmail = null;
    target.tvTitleCenter = null;
    target.ivTitleLeft = null;
    target.rlTitleLeft = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlViewTitleNormal = null;
    target.checkbox = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the activity reachable.
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;

    // Marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}
