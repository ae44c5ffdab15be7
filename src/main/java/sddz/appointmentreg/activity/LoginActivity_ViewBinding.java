/*
 * Binds LoginActivity's logo, name and password inputs, password toggle and text buttons into ten
 * fields. Seven of these views get a debounced listener that passes the tapped view to one
 * onViewClicked(View). Each clickable view is also kept in a private field for unbind. The
 * constructor needs an inflated layout that contains all ten ids, and unbind works once and then
 * throws.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sddz.appointmentreg.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view only for unbind; view2131230915 holds
   * image_user.
   */
  private View view2131230915;

  private View view2131230938;

  private View view2131231190;

  private View view2131231194;

  private View view2131231173;

  private View view2131231215;

  private View view2131231214;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
    // If the image_user id is missing, findRequiredView throws IllegalStateException with this
    // description, so a layout mismatch shows up when the activity binds.
    view = Utils.findRequiredView(source, R.id.image_user, "field 'imageUser' and method 'onViewClicked'");
    target.imageUser = Utils.castView(view, R.id.image_user, "field 'imageUser'", ImageView.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginPasss = Utils.findRequiredViewAsType(source, R.id.et_login_passs, "field 'etLoginPasss'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_setting, "field 'ivPassSetting' and method 'onViewClicked'");
    // ivPassSetting is a CheckBox with a click listener. A CompoundButton toggles its checked
    // state before calling the click listener, so onViewClicked sees the new isChecked value.
    target.ivPassSetting = Utils.castView(view, R.id.iv_pass_setting, "field 'ivPassSetting'", CheckBox.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231190 = view;
    // The debounced listener drops a tap that comes before the previous tap's posted re-enable has
    // run, so a double tap on login fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mes_login, "field 'tvMesLogin' and method 'onViewClicked'");
    target.tvMesLogin = Utils.castView(view, R.id.tv_mes_login, "field 'tvMesLogin'", TextView.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "field 'tvForgetPass' and method 'onViewClicked'");
    target.tvForgetPass = Utils.castView(view, R.id.tv_forget_pass, "field 'tvForgetPass'", TextView.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_register and tv_regist are separate ids with their own fields and listeners. Both reach
    // the same handler, which tells them apart only by the View passed in.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    view2131231214 = view;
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
    // The null check turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogin = null;
    target.etLoginName = null;
    target.imageUser = null;
    target.etLoginPasss = null;
    target.ivPassSetting = null;
    target.tvLogin = null;
    target.tvMesLogin = null;
    target.tvForgetPass = null;
    target.tvRegister = null;
    target.tvRegist = null;

    // Removing each listener releases the target captured by its anonymous class, and nulling the
    // field leaves this object holding no views.
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231214.setOnClickListener(null);
    view2131231214 = null;

    this.target = null;
  }
}
