/*
 * Connects GuaHaoPayActivity's fields to the views in its layout and routes clicks on three of
 * them to the activity's onViewClicked. The constructor looks up each view by ID and stores it in
 * the target's field; for the back icon, payer chooser and pay button it also keeps the view and
 * attaches a click listener. unbind undoes this in reverse: it nulls the fields, detaches the
 * listeners and clears target, so the object cannot be unbound twice.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import sddz.appointmentreg.R;

/**
 * T is bounded by GuaHaoPayActivity so the target's package-private fields and onViewClicked can
 * be reached.
 */
public class GuaHaoPayActivity_ViewBinding<T extends GuaHaoPayActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can remove their
   * listeners.
   */
  private View viewIvTitleLeft;

  private View viewChoosePerson;

  private View viewBtPay;

  /**
   * Each lookup fails with an error that names the field if the ID is missing from the layout or
   * has the wrong type; the descriptive string is used in that error.
   */
  public GuaHaoPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
    target.onlineRg = Utils.findRequiredViewAsType(source, R.id.online_rg, "field 'onlineRg'", RadioGroup.class);
    target.activityAvaiable = Utils.findRequiredViewAsType(source, R.id.activity_avaiable, "field 'activityAvaiable'", AutoLinearLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // Lookup and cast are split so the plain view can be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick,
    // which forwards to the activity's switch on view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    // ivTitleRight is looked up as a TextView, so the layout must declare that ID with a
    // TextView-compatible type.
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_person, "field 'choosePerson' and method 'onViewClicked'");
    target.choosePerson = Utils.castView(view, R.id.choose_person, "field 'choosePerson'", AutoLinearLayout.class);
    viewChoosePerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbHealthPay = Utils.findRequiredViewAsType(source, R.id.rb_health_pay, "field 'rbHealthPay'", RadioButton.class);
    target.rbShebaoka = Utils.findRequiredViewAsType(source, R.id.rb_shebaoka, "field 'rbShebaoka'", RadioButton.class);
    target.rbUnionPay = Utils.findRequiredViewAsType(source, R.id.rb_unionPay, "field 'rbUnionPay'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWeixinpay = Utils.findRequiredViewAsType(source, R.id.rb_weixinpay, "field 'rbWeixinpay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    viewBtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPriceCount = null;
    target.onlineRg = null;
    target.activityAvaiable = null;
    target.tvTitleCenter = null;
    target.ivTitleLeft = null;
    target.rlTitleLeft = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlViewTitleNormal = null;
    target.choosePerson = null;
    target.rbHealthPay = null;
    target.rbShebaoka = null;
    target.rbUnionPay = null;
    target.rbAlipay = null;
    target.rbWeixinpay = null;
    target.btPay = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewChoosePerson.setOnClickListener(null);
    viewChoosePerson = null;
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
