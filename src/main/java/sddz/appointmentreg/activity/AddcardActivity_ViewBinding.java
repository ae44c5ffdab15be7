/*
 * Copies views from an inflated layout into the fields of an AddcardActivity and later clears
 * them. The constructor looks up each view by its id and casts it to the field's type, failing if
 * the view is missing. unbind nulls every field it set and then drops the target, so each binding
 * can be undone once.
 */
package sddz.appointmentreg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import sddz.appointmentreg.R;

/**
 * T lets the same binding serve AddcardActivity or a subclass of it.
 */
public class AddcardActivity_ViewBinding<T extends AddcardActivity> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Each lookup passes its field name in the text, so an error about a missing or wrongly typed
   * view names the field it was meant for.
   */
  public AddcardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    target.tvNameCard = Utils.findRequiredViewAsType(source, R.id.tv_name_card, "field 'tvNameCard'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.etCardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardnum'", EditText.class);
    target.tvAddcard = Utils.findRequiredViewAsType(source, R.id.tv_addcard, "field 'tvAddcard'", TextView.class);
    target.activityAddcard = Utils.findRequiredViewAsType(source, R.id.activity_addcard, "field 'activityAddcard'", AutoLinearLayout.class);
  }

  /**
   * The null check makes a second unbind fail with IllegalStateException instead of doing nothing.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleCenter = null;
    target.ivTitleLeft = null;
    target.rlTitleLeft = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.rlViewTitleNormal = null;
    target.tvNameCard = null;
    target.tvCard = null;
    target.etCardnum = null;
    target.tvAddcard = null;
    target.activityAddcard = null;

    // Clearing the target last is what lets the check above detect a repeated call.
    this.target = null;
  }
}
