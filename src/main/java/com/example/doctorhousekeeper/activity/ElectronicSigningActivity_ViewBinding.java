/*
 * Binds the views of ElectronicSigningActivity's layout to its fields and sends clicks on seven of
 * them to its onViewClicked. The constructor resolves and casts every view against the source
 * tree, and also keeps the clickable ones in this class's fields. unbind nulls the 24 activity
 * fields, then removes the listeners. A binding may be unbound only once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class ElectronicSigningActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ElectronicSigningActivity target;

  /**
   * Untyped handles to the seven click targets, used by unbind to remove the listeners once the
   * typed activity fields are gone.
   */
  private View ivIsCheckView;
  private View btnHeadCameraView;
  private View ivHeadPortraitView;
  private View btnNationalCameraView;
  private View ivNationalEmblemView;
  private View btnSubmitView;
  private View rlBackView;

  /**
   * Searches from the decor view, so the content view must already be set; otherwise every
   * required lookup throws.
   */
  public ElectronicSigningActivity_ViewBinding(ElectronicSigningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws on a missing id, and each cast throws on the wrong widget type,
   * naming the field in the message, so a layout change that breaks a binding fails here.
   */
  public ElectronicSigningActivity_ViewBinding(final ElectronicSigningActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_is_check, "field 'ivIsCheck' and method 'onViewClicked'");
    // castView reuses the view just found; only the typed result goes into the activity's field.
    target.ivIsCheck = Utils.castView(view, R.id.iv_is_check, "field 'ivIsCheck'", ImageView.class);
    ivIsCheckView = view;
    // The debouncing listener ignores a second tap that lands before the first tap's click has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click targets call the same onViewClicked with the clicked view, so the
        // activity tells them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_head_camera, "field 'btnHeadCamera' and method 'onViewClicked'");
    target.btnHeadCamera = Utils.castView(view, R.id.btn_head_camera, "field 'btnHeadCamera'", Button.class);
    btnHeadCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_head and iv_warning are bound as fields only; this binding gives them no click listener.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait' and method 'onViewClicked'");
    target.ivHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
    ivHeadPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_national_camera, "field 'btnNationalCamera' and method 'onViewClicked'");
    target.btnNationalCamera = Utils.castView(view, R.id.btn_national_camera, "field 'btnNationalCamera'", Button.class);
    btnNationalCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNational = Utils.findRequiredViewAsType(source, R.id.rl_national, "field 'rlNational'", RelativeLayout.class);
    // The bank label and input pairs are plain lookups with no click listener, but they are still
    // required to exist in the layout.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
    target.edtOpenBank = Utils.findRequiredViewAsType(source, R.id.edt_open_bank, "field 'edtOpenBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_national_emblem, "field 'ivNationalEmblem' and method 'onViewClicked'");
    target.ivNationalEmblem = Utils.castView(view, R.id.iv_national_emblem, "field 'ivNationalEmblem'", ImageView.class);
    ivNationalEmblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views bound after rl_back are still required. A missing one throws after the listeners
    // above are already attached.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvIdCode = Utils.findRequiredViewAsType(source, R.id.tv_id_code, "field 'tvIdCode'", TextView.class);
    target.edtIdCode = Utils.findRequiredViewAsType(source, R.id.edt_id_code, "field 'edtIdCode'", EditText.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.edtBankCode = Utils.findRequiredViewAsType(source, R.id.edt_bank_code, "field 'edtBankCode'", EditText.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvServiceContract = Utils.findRequiredViewAsType(source, R.id.tv_service_contract, "field 'tvServiceContract'", TextView.class);
    target.llHideLayout = Utils.findRequiredViewAsType(source, R.id.ll_hide_layout, "field 'llHideLayout'", LinearLayout.class);
  }

  /**
   * Clears in the same order as binding: the activity's fields first, then the listeners, which
   * would otherwise keep the captured activity reachable.
   */
  @Override
  public void unbind() {
    ElectronicSigningActivity target = this.target;
    // Throws IllegalStateException on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIsCheck = null;
    target.btnHeadCamera = null;
    target.rlHead = null;
    target.ivWarning = null;
    target.ivHeadPortrait = null;
    target.btnNationalCamera = null;
    target.rlNational = null;
    target.tvBankName = null;
    target.edtBankName = null;
    target.tvOpenBank = null;
    target.edtOpenBank = null;
    target.ivNationalEmblem = null;
    target.btnSubmit = null;
    target.rlBack = null;
    target.tvName = null;
    target.edtName = null;
    target.tvIdCode = null;
    target.edtIdCode = null;
    target.tvBankCode = null;
    target.edtBankCode = null;
    target.tvDescribe = null;
    target.tvUserAgreement = null;
    target.tvServiceContract = null;
    target.llHideLayout = null;

    // Uses the kept handles, because ivIsCheck and the activity's other fields were nulled just
    // above.
    ivIsCheckView.setOnClickListener(null);
    ivIsCheckView = null;
    btnHeadCameraView.setOnClickListener(null);
    btnHeadCameraView = null;
    ivHeadPortraitView.setOnClickListener(null);
    ivHeadPortraitView = null;
    btnNationalCameraView.setOnClickListener(null);
    btnNationalCameraView = null;
    ivNationalEmblemView.setOnClickListener(null);
    ivNationalEmblemView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
