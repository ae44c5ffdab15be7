/*
 * Binds ForgetPasswordActivity's title bar, input fields and buttons into eleven fields. Taps on
 * the navigation icon, image_user2 and tv_login all go to one onViewClicked(View), which has to
 * branch on the view it receives. Those three clickable views are also kept in private fields so
 * unbind, which may run once, can detach their listeners and release the activity.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sddz.appointmentreg.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131231142;

  private View view2131230916;

  private View view2131231190;

  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a View first so the same object serves both the typed titleNavigationIcon field
    // and its listener; a missing id throws IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.title_navigation_icon, "field 'titleNavigationIcon' and method 'onViewClicked'");
    target.titleNavigationIcon = Utils.castView(view, R.id.title_navigation_icon, "field 'titleNavigationIcon'", ImageView.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMenuIcon = Utils.findRequiredViewAsType(source, R.id.title_menu_icon, "field 'titleMenuIcon'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // etLoginId is bound as a TextView, so the cast accepts either a TextView or an EditText at
    // et_login_id.
    target.etLoginId = Utils.findRequiredViewAsType(source, R.id.et_login_id, "field 'etLoginId'", TextView.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_user2, "field 'imageUser2' and method 'onViewClicked'");
    // imageUser2 is cast to TextView, so the view at image_user2 must be a TextView or a subclass.
    target.imageUser2 = Utils.castView(view, R.id.image_user2, "field 'imageUser2'", TextView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are fields only, with no listener, so unbind needs no stored view for them.
    target.etLoginPass = Utils.findRequiredViewAsType(source, R.id.et_login_pass, "field 'etLoginPass'", EditText.class);
    target.imageTitleRight = Utils.findRequiredViewAsType(source, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleNavigationIcon = null;
    target.titleText = null;
    target.titleMenuIcon = null;
    target.tvTitleRight = null;
    target.etLoginId = null;
    target.etYanzhengma = null;
    target.imageUser2 = null;
    target.tvLogin = null;
    target.etLoginPass = null;
    target.imageTitleRight = null;
    target.etLoginName = null;

    // Clearing the listeners drops the target captured by each anonymous class, so the kept views
    // no longer reference the activity.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;

    this.target = null;
  }
}
