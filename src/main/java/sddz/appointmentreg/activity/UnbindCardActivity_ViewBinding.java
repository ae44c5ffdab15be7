/*
 * Connects UnbindCardActivity's package-private view fields to the views of its inflated layout.
 * The constructor fills all eleven fields by id from source, and unbind nulls them and drops
 * target. The pair must run in that order, and unbind works only once.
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

public class UnbindCardActivity_ViewBinding<T extends UnbindCardActivity> implements Unbinder {
  protected T target;

  /**
   * Any id missing from source, or bound to a view of another class, makes findRequiredViewAsType
   * throw. Note that iv_title_right is read as a TextView here.
   */
  public UnbindCardActivity_ViewBinding(T target, View source) {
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
    target.tvUnbindcard = Utils.findRequiredViewAsType(source, R.id.tv_unbindcard, "field 'tvUnbindcard'", TextView.class);
    target.activityUnbindCard = Utils.findRequiredViewAsType(source, R.id.activity_unbind_card, "field 'activityUnbindCard'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared at the end of the first.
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
    target.tvUnbindcard = null;
    target.activityUnbindCard = null;

    // Clearing target releases the activity so the binding no longer keeps it reachable.
    this.target = null;
  }
}
