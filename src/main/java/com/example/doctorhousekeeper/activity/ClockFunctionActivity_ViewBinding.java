/*
 * Connects a ClockFunctionActivity to the views in its layout. The constructor resolves every view
 * by id into the activity's field of the same name. Eight of them get a debouncing listener that
 * passes the clicked view to the activity's single onViewClicked(View): back, visit customers,
 * start time, finish time, input location, details input, customer feedback and save. That method
 * must dispatch on the view's id. The same eight views are also held in this object's fields,
 * because unbind detaches their listeners after it has already cleared the activity's fields. The
 * binding is used once: build it once, then call unbind at most once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class ClockFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and a second unbind call detects that and
   * throws.
   */
  private ClockFunctionActivity target;

  /**
   * This and the following ...Click fields hold the views that carry listeners. They exist only
   * for unbind, which cannot use the activity fields because it nulls those first.
   */
  private View rlBackClick;

  private View tvVisitCustomersClick;

  private View tvStartTimeClick;

  private View tvFinishTimeClick;

  private View tvInputLocationClick;

  private View tvDetailsInputClick;

  private View tvCustomerFeedbackClick;

  private View btnSaveClick;

  @UiThread
  public ClockFunctionActivity_ViewBinding(ClockFunctionActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockFunctionActivity_ViewBinding(final ClockFunctionActivity target, View source) {
    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the field. Because lookups run in a fixed order, a failure
    // leaves every later activity field unset.
    this.target = target;

    // Reused for each clickable lookup. It only needs to live long enough to be cast, saved in a
    // ...Click field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to rl_product are display-only. They are type-checked but get no
    // listener, so clicks on them never reach onViewClicked.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.rlFailReason = Utils.findRequiredViewAsType(source, R.id.rl_fail_reason, "field 'rlFailReason'", RelativeLayout.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvClockName = Utils.findRequiredViewAsType(source, R.id.tv_clock_name, "field 'tvClockName'", TextView.class);
    target.tvPunchType = Utils.findRequiredViewAsType(source, R.id.tv_punch_type, "field 'tvPunchType'", TextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.tvActuatorName = Utils.findRequiredViewAsType(source, R.id.tv_actuator_name, "field 'tvActuatorName'", TextView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    target.rlActuator = Utils.findRequiredViewAsType(source, R.id.rl_actuator, "field 'rlActuator'", RelativeLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // This view must be an EditText in the layout, unlike the TextView next to it; a mismatch
    // fails here instead of at first use.
    target.edtProductName = Utils.findRequiredViewAsType(source, R.id.edt_product_name, "field 'edtProductName'", EditText.class);
    target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_customers, "field 'tvVisitCustomers' and method 'onViewClicked'");
    target.tvVisitCustomers = Utils.castView(view, R.id.tv_visit_customers, "field 'tvVisitCustomers'", TextView.class);
    tvVisitCustomersClick = view;
    // Forwards the view itself, so onViewClicked receives the tv_visit_customers view and can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVisitCustomers = Utils.findRequiredViewAsType(source, R.id.rl_visit_customers, "field 'rlVisitCustomers'", RelativeLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    // Another EditText field; its type is checked the same way as edtProductName.
    target.edtHospitalName = Utils.findRequiredViewAsType(source, R.id.edt_hospital_name, "field 'edtHospitalName'", EditText.class);
    target.rlHospital = Utils.findRequiredViewAsType(source, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeClick = view;
    // Start time and finish time both reach the same handler and differ only by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime' and method 'onViewClicked'");
    target.tvFinishTime = Utils.castView(view, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    tvFinishTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_location, "field 'tvInputLocation' and method 'onViewClicked'");
    target.tvInputLocation = Utils.castView(view, R.id.tv_input_location, "field 'tvInputLocation'", TextView.class);
    tvInputLocationClick = view;
    // Input location forwards the same way; the location name and picture views around it get no
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocationPicName = Utils.findRequiredViewAsType(source, R.id.tv_location_pic_name, "field 'tvLocationPicName'", TextView.class);
    // Both grids are bound as bare GridViews; no adapter or item listener is set here.
    target.gvLocationList = Utils.findRequiredViewAsType(source, R.id.gv_location_list, "field 'gvLocationList'", GridView.class);
    target.rlLocationPic = Utils.findRequiredViewAsType(source, R.id.rl_location_pic, "field 'rlLocationPic'", RelativeLayout.class);
    target.tvScenePicName = Utils.findRequiredViewAsType(source, R.id.tv_scene_pic_name, "field 'tvScenePicName'", TextView.class);
    target.gvSceneList = Utils.findRequiredViewAsType(source, R.id.gv_scene_list, "field 'gvSceneList'", GridView.class);
    target.rlScenePic = Utils.findRequiredViewAsType(source, R.id.rl_scene_pic, "field 'rlScenePic'", RelativeLayout.class);
    target.tvPrimaryCoverage = Utils.findRequiredViewAsType(source, R.id.tv_primary_coverage, "field 'tvPrimaryCoverage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_details_input, "field 'tvDetailsInput' and method 'onViewClicked'");
    target.tvDetailsInput = Utils.castView(view, R.id.tv_details_input, "field 'tvDetailsInput'", TextView.class);
    tvDetailsInputClick = view;
    // Details input forwards the same way; tvPrimaryCoverage above it is display-only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPromotionContent = Utils.findRequiredViewAsType(source, R.id.rl_promotion_content, "field 'rlPromotionContent'", RelativeLayout.class);
    target.tvCustomerFeedbackName = Utils.findRequiredViewAsType(source, R.id.tv_customer_feedback_name, "field 'tvCustomerFeedbackName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_feedback, "field 'tvCustomerFeedback' and method 'onViewClicked'");
    target.tvCustomerFeedback = Utils.castView(view, R.id.tv_customer_feedback, "field 'tvCustomerFeedback'", TextView.class);
    tvCustomerFeedbackClick = view;
    // Customer feedback forwards the same way; tvCustomerFeedbackName is display-only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCustomerFeedback = Utils.findRequiredViewAsType(source, R.id.rl_customer_feedback, "field 'rlCustomerFeedback'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClick = view;
    // Save is the last clickable view, and its click goes to the same onViewClicked as the other
    // seven.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the clearing happen in one pass. A second call throws
    // because this.target is already null.
    ClockFunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listener pass below still works because it uses
    // this object's own ...Click copies.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvFailReason = null;
    target.rlFailReason = null;
    target.tvCurrentTime = null;
    target.tvClockName = null;
    target.tvPunchType = null;
    target.rlProject = null;
    target.tvActuatorName = null;
    target.ivDownArrow = null;
    target.rlActuator = null;
    target.tvProductName = null;
    target.edtProductName = null;
    target.rlProduct = null;
    target.tvVisitCustomers = null;
    target.rlVisitCustomers = null;
    target.tvTypeName = null;
    target.edtHospitalName = null;
    target.rlHospital = null;
    target.tvStartTime = null;
    target.tvFinishTime = null;
    target.tvLongTime = null;
    target.tvLocationName = null;
    target.tvInputLocation = null;
    target.tvLocationPicName = null;
    target.gvLocationList = null;
    target.rlLocationPic = null;
    target.tvScenePicName = null;
    target.gvSceneList = null;
    target.rlScenePic = null;
    target.tvPrimaryCoverage = null;
    target.tvDetailsInput = null;
    target.rlPromotionContent = null;
    target.tvCustomerFeedbackName = null;
    target.tvCustomerFeedback = null;
    target.rlCustomerFeedback = null;
    target.btnSave = null;

    // Each listener is detached because the anonymous listener holds the activity; leaving it
    // would keep the activity reachable from the view.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvVisitCustomersClick.setOnClickListener(null);
    tvVisitCustomersClick = null;
    tvStartTimeClick.setOnClickListener(null);
    tvStartTimeClick = null;
    tvFinishTimeClick.setOnClickListener(null);
    tvFinishTimeClick = null;
    tvInputLocationClick.setOnClickListener(null);
    tvInputLocationClick = null;
    tvDetailsInputClick.setOnClickListener(null);
    tvDetailsInputClick = null;
    tvCustomerFeedbackClick.setOnClickListener(null);
    tvCustomerFeedbackClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
  }
}
