/*
 * Binds InformationAcquisitionActivity's layout views to its fields and sends clicks from six of
 * them (back, collection time, month row, save, submit, modify) to its onViewClicked. The
 * constructor resolves each id inside a source view and casts it to the field's declared type.
 * Clickable views are also kept in fields here, so that unbind can take their listeners off after
 * it has nulled the target's references. unbind is meant to run once; the cleared target field
 * turns a second call into an IllegalStateException.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class InformationAcquisitionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it and then clears it.
   */
  private InformationAcquisitionActivity target;

  /**
   * One entry per view that gets a listener; the display-only views need no entry because unbind
   * only nulls them on the target.
   */
  private View rlBackView;
  private View tvCollectionTimeView;
  private View rlSelectMonthView;
  private View btnSaveView;
  private View btnSubmitView;
  private View tvModifyView;

  /**
   * Uses the decor view as the root for all lookups, which covers the whole content layout.
   */
  public InformationAcquisitionActivity_ViewBinding(InformationAcquisitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target lets each anonymous listener capture it for the callback.
   */
  public InformationAcquisitionActivity_ViewBinding(final InformationAcquisitionActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if rl_back is absent or of another type, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Every listener forwards to the single onViewClicked, which switches on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The collection-time text is clickable, unlike the other text fields bound beside it.
    view = Utils.findRequiredView(source, R.id.tv_collection_time, "field 'tvCollectionTime' and method 'onViewClicked'");
    target.tvCollectionTime = Utils.castView(view, R.id.tv_collection_time, "field 'tvCollectionTime'", TextView.class);
    tvCollectionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtHospitalLevel = Utils.findRequiredViewAsType(source, R.id.edt_hospital_level, "field 'edtHospitalLevel'", EditText.class);
    target.edtHospitalName = Utils.findRequiredViewAsType(source, R.id.edt_hospital_name, "field 'edtHospitalName'", EditText.class);
    target.edtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'edtInputContent'", EditText.class);
    target.tvFirstPurchaseFlow = Utils.findRequiredViewAsType(source, R.id.tv_first_purchase_flow, "field 'tvFirstPurchaseFlow'", TextView.class);
    // tvSelectMonth is bound without a listener; clicks are taken by the enclosing rlSelectMonth
    // row below.
    target.tvSelectMonth = Utils.findRequiredViewAsType(source, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_month, "field 'rlSelectMonth' and method 'onViewClicked'");
    target.rlSelectMonth = Utils.castView(view, R.id.rl_select_month, "field 'rlSelectMonth'", RelativeLayout.class);
    rlSelectMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and add-picture area are only bound here; any item handling lives in the activity
    // itself.
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    target.rlAddPic = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'rlAddPic'", RelativeLayout.class);
    // Save and submit each get their own listener but reach the same handler, which must tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.rlExplain = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rlExplain'", RelativeLayout.class);
    // tv_modify is the sixth and last clickable view; the failure views bound after it only
    // display content.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.rlFailLayout = Utils.findRequiredViewAsType(source, R.id.rl_fail_layout, "field 'rlFailLayout'", RelativeLayout.class);
    target.rlBtnLayout = Utils.findRequiredViewAsType(source, R.id.rl_btn_layout, "field 'rlBtnLayout'", RelativeLayout.class);
    target.llSupplementaryNotes = Utils.findRequiredViewAsType(source, R.id.ll_supplementary_notes, "field 'llSupplementaryNotes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationAcquisitionActivity target = this.target;
    // Guards against a double unbind, which would otherwise null already-cleared fields and fail
    // on the kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a partly finished unbind still counts as done.
    this.target = null;

    // After this the activity must not use any of these fields.
    target.rlBack = null;
    target.rlTitle = null;
    target.tvCollectionTime = null;
    target.edtHospitalLevel = null;
    target.edtHospitalName = null;
    target.edtInputContent = null;
    target.tvFirstPurchaseFlow = null;
    target.tvSelectMonth = null;
    target.rlSelectMonth = null;
    target.gvList = null;
    target.rlAddPic = null;
    target.btnSave = null;
    target.btnSubmit = null;
    target.llLayout = null;
    target.rlExplain = null;
    target.tvModify = null;
    target.tvFailReason = null;
    target.rlFailLayout = null;
    target.rlBtnLayout = null;
    target.llSupplementaryNotes = null;

    // Listeners are removed through the kept views because the target's fields are already null;
    // this stops the listeners from holding the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCollectionTimeView.setOnClickListener(null);
    tvCollectionTimeView = null;
    rlSelectMonthView.setOnClickListener(null);
    rlSelectMonthView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
  }
}
