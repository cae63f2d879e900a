/*
 * Binds the widgets of NewCallPlanActivity's layout into the activity's fields with ButterKnife
 * and wires their click handling, then releases both on unbind. The constructor looks up each view
 * by id under a source view and casts it to the field's declared widget type. For seventeen of
 * those views it also keeps a private reference and attaches a debouncing listener that forwards
 * to target.onViewClicked. unbind reverses this: it nulls the thirty target fields and detaches
 * the seventeen listeners. Binding happens once, in the constructor, and unbind may be called only
 * once.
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

/**
 * Class: 新增拜访计划
 */
public class NewCallPlanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private NewCallPlanActivity target;

  /**
   * This and the following View fields each hold one clickable view, so that unbind can remove its
   * listener after the matching target field has already been nulled.
   */
  private View view7f09041a;

  private View view7f090460;

  private View view7f090254;

  private View view7f090417;

  private View view7f090657;

  private View view7f090630;

  private View view7f0905b6;

  private View view7f0905cd;

  private View view7f090273;

  private View view7f090275;

  private View view7f090274;

  private View view7f090293;

  private View view7f090295;

  private View view7f090294;

  private View view7f09059f;

  private View view7f090596;

  private View view7f0900ef;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must therefore
   * already be in the window, or the required lookups below fail.
   */
  public NewCallPlanActivity_ViewBinding(NewCallPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each view must exist and be of the expected class,
   * because findRequiredView and castView throw IllegalStateException otherwise, using the
   * description argument to name the field.
   */
  public NewCallPlanActivity_ViewBinding(final NewCallPlanActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The one looked-up reference is assigned to
    // the target field, to the private field and to the listener.
    View view;
    // The description names both the field and the method, so a failure message shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09041a = view;
    // Every listener forwards to the single onViewClicked(View), so the activity must branch on
    // v's id. DebouncingOnClickListener drops a click that arrives while an earlier one is still
    // being dispatched, which avoids acting twice on fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which combines lookup and cast. No private
    // reference is kept for them because there is no listener to remove later.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    view7f090460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActuatorName = Utils.findRequiredViewAsType(source, R.id.tv_actuator_name, "field 'tvActuatorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_down_arrow, "field 'ivDownArrow' and method 'onViewClicked'");
    target.ivDownArrow = Utils.castView(view, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_actuator, "field 'rlActuator' and method 'onViewClicked'");
    target.rlActuator = Utils.castView(view, R.id.rl_actuator, "field 'rlActuator'", RelativeLayout.class);
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtProductName = Utils.findRequiredViewAsType(source, R.id.edt_product_name, "field 'edtProductName'", EditText.class);
    // rlProduct is bound but, unlike the other RelativeLayout rows, gets no click listener of its
    // own.
    target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_customers, "field 'tvVisitCustomers' and method 'onViewClicked'");
    target.tvVisitCustomers = Utils.castView(view, R.id.tv_visit_customers, "field 'tvVisitCustomers'", TextView.class);
    view7f090657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f090630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime' and method 'onViewClicked'");
    target.tvFinishTime = Utils.castView(view, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_location, "field 'tvInputLocation' and method 'onViewClicked'");
    target.tvInputLocation = Utils.castView(view, R.id.tv_input_location, "field 'tvInputLocation'", TextView.class);
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three location pictures and the three scene pictures follow one pattern. The ImageView
    // is clickable, while the LinearLayout bound after it is only assigned, so a tap on that
    // layout itself does not reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_loc_pic_one, "field 'ivLocPicOne' and method 'onViewClicked'");
    target.ivLocPicOne = Utils.castView(view, R.id.iv_loc_pic_one, "field 'ivLocPicOne'", ImageView.class);
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddLocationPicOne = Utils.findRequiredViewAsType(source, R.id.ll_add_location_pic_one, "field 'llAddLocationPicOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_loc_pic_two, "field 'ivLocPicTwo' and method 'onViewClicked'");
    target.ivLocPicTwo = Utils.castView(view, R.id.iv_loc_pic_two, "field 'ivLocPicTwo'", ImageView.class);
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddLocationPicTwo = Utils.findRequiredViewAsType(source, R.id.ll_add_location_pic_two, "field 'llAddLocationPicTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_loc_pic_three, "field 'ivLocPicThree' and method 'onViewClicked'");
    target.ivLocPicThree = Utils.castView(view, R.id.iv_loc_pic_three, "field 'ivLocPicThree'", ImageView.class);
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddLocationPicThree = Utils.findRequiredViewAsType(source, R.id.ll_add_location_pic_three, "field 'llAddLocationPicThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scene_pic_one, "field 'ivScenePicOne' and method 'onViewClicked'");
    target.ivScenePicOne = Utils.castView(view, R.id.iv_scene_pic_one, "field 'ivScenePicOne'", ImageView.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScenePicOne = Utils.findRequiredViewAsType(source, R.id.ll_scene_pic_one, "field 'llScenePicOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scene_pic_two, "field 'ivScenePicTwo' and method 'onViewClicked'");
    target.ivScenePicTwo = Utils.castView(view, R.id.iv_scene_pic_two, "field 'ivScenePicTwo'", ImageView.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScenePicTwo = Utils.findRequiredViewAsType(source, R.id.ll_scene_pic_two, "field 'llScenePicTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scene_pic_three, "field 'ivScenePicThree' and method 'onViewClicked'");
    target.ivScenePicThree = Utils.castView(view, R.id.iv_scene_pic_three, "field 'ivScenePicThree'", ImageView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScenePicThree = Utils.findRequiredViewAsType(source, R.id.ll_scene_pic_three, "field 'llScenePicThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_details_input, "field 'tvDetailsInput' and method 'onViewClicked'");
    target.tvDetailsInput = Utils.castView(view, R.id.tv_details_input, "field 'tvDetailsInput'", TextView.class);
    view7f09059f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_feedback, "field 'tvCustomerFeedback' and method 'onViewClicked'");
    target.tvCustomerFeedback = Utils.castView(view, R.id.tv_customer_feedback, "field 'tvCustomerFeedback'", TextView.class);
    view7f090596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnSave is the last binding. If any earlier lookup or cast threw, none of the later fields
    // or listeners, including this one, were set.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set and may run only once per instance.
   */
  @Override
  public void unbind() {
    NewCallPlanActivity target = this.target;
    // A second call finds target already null and fails here, before dereferencing any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field resets so that the guard above fires on any later call, while the
    // local copy is still used below.
    this.target = null;

    // After the thirty activity fields are nulled, any later access to them in the activity throws
    // NullPointerException instead of touching views of a released layout.
    target.rlBack = null;
    target.tvProject = null;
    target.rlProject = null;
    target.tvActuatorName = null;
    target.ivDownArrow = null;
    target.rlActuator = null;
    target.edtProductName = null;
    target.rlProduct = null;
    target.tvVisitCustomers = null;
    target.tvTypeName = null;
    target.tvHospitalName = null;
    target.tvStartTime = null;
    target.tvFinishTime = null;
    target.tvLongTime = null;
    target.tvInputLocation = null;
    target.ivLocPicOne = null;
    target.llAddLocationPicOne = null;
    target.ivLocPicTwo = null;
    target.llAddLocationPicTwo = null;
    target.ivLocPicThree = null;
    target.llAddLocationPicThree = null;
    target.ivScenePicOne = null;
    target.llScenePicOne = null;
    target.ivScenePicTwo = null;
    target.llScenePicTwo = null;
    target.ivScenePicThree = null;
    target.llScenePicThree = null;
    target.tvDetailsInput = null;
    target.tvCustomerFeedback = null;
    target.btnSave = null;

    // Removing each listener drops the anonymous class's captured target from the view, and
    // nulling the private field drops this object's hold on the view. The field must still be
    // non-null when setOnClickListener(null) is called, so each pair keeps this order.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f090657.setOnClickListener(null);
    view7f090657 = null;
    view7f090630.setOnClickListener(null);
    view7f090630 = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f09059f.setOnClickListener(null);
    view7f09059f = null;
    view7f090596.setOnClickListener(null);
    view7f090596 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
