/*
 * Binds the member form. It finds the title bar, text inputs, radio groups, image rows and action
 * buttons in a source view and assigns them to the activity's fields. Clicks on seven views go to
 * one shared target.onViewClicked(View), so that method must branch on the view it receives. The
 * nation, address-bu, birth date and guanxi fields are bound as TextView and carry click handlers.
 * Name, number, phone and email are bound as EditText with no handler. unbind reverses all of this
 * and may run only once.
 */
package sddz.appointmentreg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import sddz.appointmentreg.R;

/**
 * Binds the member screen, which both shows a member and adds one. Seven views share
 * target.onViewClicked(View); which of them act depends on the enabled state initView sets.
 */
public class AddMemberActivity_ViewBinding<T extends AddMemberActivity> implements Unbinder {
  /**
   * Assigned in the constructor and cleared at the end of unbind. unbind treats null here as proof
   * that it already ran.
   */
  protected T target;

  /**
   * These seven fields hold the clickable views, so unbind can detach their listeners after the
   * activity's fields are gone. None is null between construction and unbind.
   */
  private View view2131231064;

  private View view2131230870;

  private View view2131230829;

  private View view2131230843;

  private View view2131231148;

  private View view2131230857;

  private View view2131231160;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a view of the wrong
   * class throws at once, and the quoted field name appears in the message, so a mismatched layout
   * fails at bind time.
   */
  @UiThread
  public AddMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The tap target is the rl_title_left container, not the icon inside it. ivTitleLeft is bound
    // just below without a listener, so a touch on the icon is handled by this container.
    view = Utils.findRequiredView(source, R.id.rl_title_left, "field 'rlTitleLeft' and method 'onViewClicked'");
    target.rlTitleLeft = Utils.castView(view, R.id.rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    view2131231064 = view;
    // The handler closes over the final constructor parameter, so it keeps pointing at the same
    // activity until unbind removes it. The debouncing base class drops a click that arrives
    // before its posted re-enable has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    // Cast to TextView despite its prefix, so the view under iv_title_right must be a TextView or
    // castView throws.
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    target.rlViewTitleNormal = Utils.findRequiredViewAsType(source, R.id.rl_view_title_normal, "field 'rlViewTitleNormal'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The two buttons and their group are each bound, so the activity can read either the group or
    // each button directly.
    target.rbBody = Utils.findRequiredViewAsType(source, R.id.rb_body, "field 'rbBody'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rgChooseSex = Utils.findRequiredViewAsType(source, R.id.rg_choose_sex, "field 'rgChooseSex'", RadioGroup.class);
    target.rbIdCard = Utils.findRequiredViewAsType(source, R.id.rb_id_card, "field 'rbIdCard'", RadioButton.class);
    target.rbHuKouBen = Utils.findRequiredViewAsType(source, R.id.rb_hu_kou_ben, "field 'rbHuKouBen'", RadioButton.class);
    target.rgChoosePapers = Utils.findRequiredViewAsType(source, R.id.rg_choose_papers, "field 'rgChoosePapers'", RadioGroup.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // Bound as a TextView with a click handler, unlike etNumber above it, which is an EditText
    // with none.
    view = Utils.findRequiredView(source, R.id.et_nation, "field 'etNation' and method 'onViewClicked'");
    target.etNation = Utils.castView(view, R.id.et_nation, "field 'etNation'", TextView.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbDateOk, rbDateNo and rgChooseDate follow the same pattern as the sex and papers groups:
    // buttons and group are bound separately, with no listeners.
    target.rbDateOk = Utils.findRequiredViewAsType(source, R.id.rb_date_ok, "field 'rbDateOk'", RadioButton.class);
    target.rbDateNo = Utils.findRequiredViewAsType(source, R.id.rb_date_no, "field 'rbDateNo'", RadioButton.class);
    target.rgChooseDate = Utils.findRequiredViewAsType(source, R.id.rg_choose_date, "field 'rgChooseDate'", RadioGroup.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    // The face and hu-kou-ben rows and their image views are display-only here. No click on them
    // reaches onViewClicked through this binding.
    target.arlFace = Utils.findRequiredViewAsType(source, R.id.arl_face, "field 'arlFace'", AutoRelativeLayout.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.arlHkb = Utils.findRequiredViewAsType(source, R.id.arl_hkb, "field 'arlHkb'", AutoRelativeLayout.class);
    target.imgHuKouBen = Utils.findRequiredViewAsType(source, R.id.img_hu_kou_ben, "field 'imgHuKouBen'", ImageView.class);
    target.activityAddMember = Utils.findRequiredViewAsType(source, R.id.activity_add_member, "field 'activityAddMember'", AutoLinearLayout.class);
    // Same find, cast, store and listen steps as etNation. Its stored view is what unbind
    // detaches.
    view = Utils.findRequiredView(source, R.id.et_address_bu, "field 'etAddressBu' and method 'onViewClicked'");
    target.etAddressBu = Utils.castView(view, R.id.et_address_bu, "field 'etAddressBu'", TextView.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The birth date field follows the same clickable TextView pattern.
    view = Utils.findRequiredView(source, R.id.et_birth_date, "field 'etBirthDate' and method 'onViewClicked'");
    target.etBirthDate = Utils.castView(view, R.id.et_birth_date, "field 'etBirthDate'", TextView.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The commit button shares onViewClicked with the field pickers and tvDelete. A change to one
    // branch in that method can therefore affect submit, delete and picking alike.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearCommit = Utils.findRequiredViewAsType(source, R.id.linearCommit, "field 'linearCommit'", AutoLinearLayout.class);
    // The guanxi field is the last clickable TextView in the form, bound like etNation.
    view = Utils.findRequiredView(source, R.id.et_guanxi, "field 'etGuanxi' and method 'onViewClicked'");
    target.etGuanxi = Utils.castView(view, R.id.et_guanxi, "field 'etGuanxi'", TextView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // tvErrorMessage is bound for display only; nothing here sets its text or visibility.
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // The delete button uses the same shared handler as commit, so only the view passed in tells
    // the two apart.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three bindings are plain lookups with no listeners.
    target.touchLinear = Utils.findRequiredViewAsType(source, R.id.touchLinear, "field 'touchLinear'", AutoLinearLayout.class);
    target.arlIndate = Utils.findRequiredViewAsType(source, R.id.arl_indate, "field 'arlIndate'", AutoRelativeLayout.class);
    target.etIndate = Utils.findRequiredViewAsType(source, R.id.et_indate, "field 'etIndate'", TextView.class);
  }

  /**
   * Overrides must call super, or the thirty-six activity fields and seven listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call throws, because the first call ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor sets is nulled here. Adding a binding above means adding its
    // null here too, or the activity keeps holding that view after unbind.
    target.rlTitleLeft = null;
    target.ivTitleLeft = null;
    target.tvTitleCenter = null;
    target.rlTitleRight = null;
    target.ivTitleRight = null;
    target.rlViewTitleNormal = null;
    target.etName = null;
    target.rbBody = null;
    target.rbGirl = null;
    target.rgChooseSex = null;
    target.rbIdCard = null;
    target.rbHuKouBen = null;
    target.rgChoosePapers = null;
    target.etNumber = null;
    target.etNation = null;
    target.rbDateOk = null;
    target.rbDateNo = null;
    target.rgChooseDate = null;
    target.etAddress = null;
    target.arlFace = null;
    target.imgFace = null;
    target.arlHkb = null;
    target.imgHuKouBen = null;
    target.activityAddMember = null;
    target.etAddressBu = null;
    target.etBirthDate = null;
    target.etPhone = null;
    target.tvCommit = null;
    target.linearCommit = null;
    target.etGuanxi = null;
    target.etEmail = null;
    target.tvErrorMessage = null;
    target.tvDelete = null;
    target.touchLinear = null;
    target.arlIndate = null;
    target.etIndate = null;

    // Detach before nulling, or the views keep target reachable through their listeners.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;

    // Cleared last, so the guard at the top catches any later call.
    this.target = null;
  }
}
