/*
 * Wires the views of AccessTaskExecutionDetailsActivity's layout into the activity's fields and
 * routes clicks on eight of them to its onViewClicked. The constructor looks up each view in the
 * source tree, casts it to the field's type and assigns it. The clickable views are also kept in
 * this class's own fields. unbind reverses both steps, nulling the activity's fields and then
 * detaching the listeners, and may run only once per binding.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class AccessTaskExecutionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private AccessTaskExecutionDetailsActivity target;

  /**
   * Untyped copies of the clickable views, kept so unbind can still detach their listeners after
   * the activity's fields are nulled.
   */
  private View rlHospitalRegionView;
  private View rlFirstAdmissionTimeView;
  private View btnTemporaryStorageView;
  private View btnSubmitView;
  private View tvModifyView;
  private View rlCancelView;
  private View rlDefineView;
  private View rlBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this is called, or the required lookups fail.
   */
  public AccessTaskExecutionDetailsActivity_ViewBinding(AccessTaskExecutionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws at bind time, with
   * the quoted field description in the message, rather than leaving a null field.
   */
  public AccessTaskExecutionDetailsActivity_ViewBinding(final AccessTaskExecutionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are fetched and cast in one step. Views that also take clicks use
    // findRequiredView and then castView, so the untyped view can be kept for its listener.
    target.rvPromoteProductsList = Utils.findRequiredViewAsType(source, R.id.rv_promote_products_list, "field 'rvPromoteProductsList'", RecyclerView.class);
    target.tvPromoteProducts = Utils.findRequiredViewAsType(source, R.id.tv_promote_products, "field 'tvPromoteProducts'", TextView.class);
    target.edtHospitalName = Utils.findRequiredViewAsType(source, R.id.edt_hospital_name, "field 'edtHospitalName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital_region, "field 'rlHospitalRegion' and method 'onViewClicked'");
    target.rlHospitalRegion = Utils.castView(view, R.id.rl_hospital_region, "field 'rlHospitalRegion'", RelativeLayout.class);
    rlHospitalRegionView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled on the main thread. The listener captures target, which is why unbind must remove
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here passes itself to the same onViewClicked, so the activity tells
        // them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvHospitalRegion = Utils.findRequiredViewAsType(source, R.id.tv_hospital_region, "field 'tvHospitalRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_first_admission_time, "field 'rlFirstAdmissionTime' and method 'onViewClicked'");
    target.rlFirstAdmissionTime = Utils.castView(view, R.id.rl_first_admission_time, "field 'rlFirstAdmissionTime'", RelativeLayout.class);
    rlFirstAdmissionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFirstAdmissionTime = Utils.findRequiredViewAsType(source, R.id.tv_first_admission_time, "field 'tvFirstAdmissionTime'", TextView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    target.gvHospitalList = Utils.findRequiredViewAsType(source, R.id.gv_hospital_list, "field 'gvHospitalList'", GridView.class);
    target.tvHospitalAdmissionApproval = Utils.findRequiredViewAsType(source, R.id.tv_hospital_admission_approval, "field 'tvHospitalAdmissionApproval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_temporary_storage, "field 'btnTemporaryStorage' and method 'onViewClicked'");
    target.btnTemporaryStorage = Utils.castView(view, R.id.btn_temporary_storage, "field 'btnTemporaryStorage'", Button.class);
    btnTemporaryStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_submit is wired exactly like btn_temporary_storage; only the view passed to
    // onViewClicked differs.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtHospitalLevel = Utils.findRequiredViewAsType(source, R.id.edt_hospital_level, "field 'edtHospitalLevel'", EditText.class);
    target.tvFailureReasons = Utils.findRequiredViewAsType(source, R.id.tv_failure_reasons, "field 'tvFailureReasons'", TextView.class);
    target.rlFailureReasonsLayout = Utils.findRequiredViewAsType(source, R.id.rl_failure_reasons_layout, "field 'rlFailureReasonsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvSupplementaryNotesList = Utils.findRequiredViewAsType(source, R.id.gv_Supplementary_notes_list, "field 'gvSupplementaryNotesList'", GridView.class);
    target.llPurchaseLayout = Utils.findRequiredViewAsType(source, R.id.ll_purchase_layout, "field 'llPurchaseLayout'", LinearLayout.class);
    target.tvFirstPurchaseFlow = Utils.findRequiredViewAsType(source, R.id.tv_first_purchase_flow, "field 'tvFirstPurchaseFlow'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.rlDialogLayout = Utils.findRequiredViewAsType(source, R.id.rl_dialog_layout, "field 'rlDialogLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_define, "field 'rlDefine' and method 'onViewClicked'");
    target.rlDefine = Utils.castView(view, R.id.rl_define, "field 'rlDefine'", RelativeLayout.class);
    rlDefineView = view;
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
  }

  /**
   * Releases the activity: nulls all 24 view fields, then removes the 8 click listeners so the
   * views no longer reference it.
   */
  @Override
  public void unbind() {
    AccessTaskExecutionDetailsActivity target = this.target;
    // A second call throws IllegalStateException. target is cleared before anything else, so the
    // check holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPromoteProductsList = null;
    target.tvPromoteProducts = null;
    target.edtHospitalName = null;
    target.rlHospitalRegion = null;
    target.tvHospitalRegion = null;
    target.rlFirstAdmissionTime = null;
    target.tvFirstAdmissionTime = null;
    target.gvList = null;
    target.gvHospitalList = null;
    target.tvHospitalAdmissionApproval = null;
    target.btnTemporaryStorage = null;
    target.btnSubmit = null;
    target.edtHospitalLevel = null;
    target.tvFailureReasons = null;
    target.rlFailureReasonsLayout = null;
    target.tvModify = null;
    target.gvSupplementaryNotesList = null;
    target.llPurchaseLayout = null;
    target.tvFirstPurchaseFlow = null;
    target.llBottomLayout = null;
    target.rlDialogLayout = null;
    target.rlCancel = null;
    target.rlDefine = null;
    target.rlBack = null;

    // Detaching comes after nulling the fields and works on the kept copies, since target's own
    // fields are already null at this point.
    rlHospitalRegionView.setOnClickListener(null);
    rlHospitalRegionView = null;
    rlFirstAdmissionTimeView.setOnClickListener(null);
    rlFirstAdmissionTimeView = null;
    btnTemporaryStorageView.setOnClickListener(null);
    btnTemporaryStorageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlDefineView.setOnClickListener(null);
    rlDefineView = null;
    rlBackView.setOnClickListener(null);
    // Once all eight listeners are removed, none of the views holds the captured activity any
    // longer.
    rlBackView = null;
  }
}
