/*
 * Connects a PunchFunctionActivity's view fields to the views of its layout, and sends clicks on
 * fourteen of those views to the activity's single onViewClicked method. The constructor does all
 * the lookups and listener wiring in one pass. unbind undoes both: it nulls the activity's fields
 * and strips the listeners. The lookup, cast and debouncing helpers come from the ButterKnife
 * library. The binding keeps the target and the clickable views in its own fields between the two
 * calls, and unbind may run only once.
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
 * One instance serves one activity instance. Calling unbind ends its useful life, and a second
 * unbind fails.
 */
public class PunchFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind runs. unbind treats a null value as proof that
   * the bindings were already cleared.
   */
  private PunchFunctionActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, so unbind can still reach
   * it after those activity fields are set to null.
   */
  private View rlBackViewBound;
  private View visitCustomersViewBound;
  private View startTimeViewBound;
  private View finishTimeViewBound;
  private View inputLocationViewBound;
  private View locPicOneViewBound;
  private View locPicTwoViewBound;
  private View locPicThreeViewBound;
  private View scenePicOneViewBound;
  private View scenePicTwoViewBound;
  private View scenePicThreeViewBound;
  private View detailsInputViewBound;
  private View customerFeedbackViewBound;
  private View saveViewBound;

  /**
   * Uses the window's decor view as the search root, so the whole activity window is searched.
   * This only works once the activity has set its content view. Otherwise the first required view
   * (rl_back) is missing and construction throws.
   */
  public PunchFunctionActivity_ViewBinding(PunchFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches below source. If a required id is missing or has the wrong class, an
   * exception stops construction partway: fields assigned before that point stay set, and their
   * listeners stay attached.
   */
  public PunchFunctionActivity_ViewBinding(final PunchFunctionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view must be cast into the target field, stored
    // in a bound field and given a listener.
    View view;
    // The description string is used only in the exception message when the id is not found under
    // source. It names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout. A view of any other class makes it
    // throw with the field description, instead of failing later with a ClassCastException.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackViewBound = view;
    // The debouncing listener drops rapid repeated clicks before they reach doClick, so one tap
    // cannot run the handler twice. It captures target, which links each view back to the activity
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen clickable views call the same handler. The passed view v is the only thing
        // that tells the click sources apart.
        target.onViewClicked(v);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the type check
    // in one call, and no bound field is kept for them.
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
    target.edtProductName = Utils.findRequiredViewAsType(source, R.id.edt_product_name, "field 'edtProductName'", EditText.class);
    target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    // Same wiring as rl_back: the view is stored in both the activity field and
    // visitCustomersViewBound, and its clicks are routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_visit_customers, "field 'tvVisitCustomers' and method 'onViewClicked'");
    target.tvVisitCustomers = Utils.castView(view, R.id.tv_visit_customers, "field 'tvVisitCustomers'", TextView.class);
    visitCustomersViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVisitCustomers = Utils.findRequiredViewAsType(source, R.id.rl_visit_customers, "field 'rlVisitCustomers'", RelativeLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.edtHospitalName = Utils.findRequiredViewAsType(source, R.id.edt_hospital_name, "field 'edtHospitalName'", EditText.class);
    target.rlHospital = Utils.findRequiredViewAsType(source, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    // The start and finish time views are clickable, but tv_long_time between them is only bound
    // as a field and gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime' and method 'onViewClicked'");
    target.tvFinishTime = Utils.castView(view, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    finishTimeViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    // tv_input_location is clickable, while tv_location_name just above it is a plain display
    // field.
    view = Utils.findRequiredView(source, R.id.tv_input_location, "field 'tvInputLocation' and method 'onViewClicked'");
    target.tvInputLocation = Utils.castView(view, R.id.tv_input_location, "field 'tvInputLocation'", TextView.class);
    inputLocationViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three location picture slots share one pattern: a clickable ImageView followed by its
    // LinearLayout container. Only the ImageView gets a listener and a bound field, so unbind
    // clears three listeners for this group, not six.
    view = Utils.findRequiredView(source, R.id.iv_loc_pic_one, "field 'ivLocPicOne' and method 'onViewClicked'");
    target.ivLocPicOne = Utils.castView(view, R.id.iv_loc_pic_one, "field 'ivLocPicOne'", ImageView.class);
    locPicOneViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddLocationPicOne = Utils.findRequiredViewAsType(source, R.id.ll_add_location_pic_one, "field 'llAddLocationPicOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_loc_pic_two, "field 'ivLocPicTwo' and method 'onViewClicked'");
    target.ivLocPicTwo = Utils.castView(view, R.id.iv_loc_pic_two, "field 'ivLocPicTwo'", ImageView.class);
    locPicTwoViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddLocationPicTwo = Utils.findRequiredViewAsType(source, R.id.ll_add_location_pic_two, "field 'llAddLocationPicTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_loc_pic_three, "field 'ivLocPicThree' and method 'onViewClicked'");
    target.ivLocPicThree = Utils.castView(view, R.id.iv_loc_pic_three, "field 'ivLocPicThree'", ImageView.class);
    locPicThreeViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddLocationPicThree = Utils.findRequiredViewAsType(source, R.id.ll_add_location_pic_three, "field 'llAddLocationPicThree'", LinearLayout.class);
    // The three scene picture slots repeat the location slot pattern: the ImageView is clickable,
    // and the ll_scene_pic container is a plain field.
    view = Utils.findRequiredView(source, R.id.iv_scene_pic_one, "field 'ivScenePicOne' and method 'onViewClicked'");
    target.ivScenePicOne = Utils.castView(view, R.id.iv_scene_pic_one, "field 'ivScenePicOne'", ImageView.class);
    scenePicOneViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScenePicOne = Utils.findRequiredViewAsType(source, R.id.ll_scene_pic_one, "field 'llScenePicOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scene_pic_two, "field 'ivScenePicTwo' and method 'onViewClicked'");
    target.ivScenePicTwo = Utils.castView(view, R.id.iv_scene_pic_two, "field 'ivScenePicTwo'", ImageView.class);
    scenePicTwoViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScenePicTwo = Utils.findRequiredViewAsType(source, R.id.ll_scene_pic_two, "field 'llScenePicTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scene_pic_three, "field 'ivScenePicThree' and method 'onViewClicked'");
    target.ivScenePicThree = Utils.castView(view, R.id.iv_scene_pic_three, "field 'ivScenePicThree'", ImageView.class);
    scenePicThreeViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llScenePicThree = Utils.findRequiredViewAsType(source, R.id.ll_scene_pic_three, "field 'llScenePicThree'", LinearLayout.class);
    target.tvPrimaryCoverage = Utils.findRequiredViewAsType(source, R.id.tv_primary_coverage, "field 'tvPrimaryCoverage'", TextView.class);
    // tv_details_input is clickable, while the rl_promotion_content layout bound after it is only
    // a field.
    view = Utils.findRequiredView(source, R.id.tv_details_input, "field 'tvDetailsInput' and method 'onViewClicked'");
    target.tvDetailsInput = Utils.castView(view, R.id.tv_details_input, "field 'tvDetailsInput'", TextView.class);
    detailsInputViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPromotionContent = Utils.findRequiredViewAsType(source, R.id.rl_promotion_content, "field 'rlPromotionContent'", RelativeLayout.class);
    target.tvCustomerFeedbackName = Utils.findRequiredViewAsType(source, R.id.tv_customer_feedback_name, "field 'tvCustomerFeedbackName'", TextView.class);
    // Only tv_customer_feedback receives clicks; the name TextView before it and the layout after
    // it are plain fields.
    view = Utils.findRequiredView(source, R.id.tv_customer_feedback, "field 'tvCustomerFeedback' and method 'onViewClicked'");
    target.tvCustomerFeedback = Utils.castView(view, R.id.tv_customer_feedback, "field 'tvCustomerFeedback'", TextView.class);
    customerFeedbackViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCustomerFeedback = Utils.findRequiredViewAsType(source, R.id.rl_customer_feedback, "field 'rlCustomerFeedback'", RelativeLayout.class);
    // The save button is bound last. If an exception stops the constructor earlier, the button is
    // never wired and saveViewBound stays null.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. It must not be called twice, and it relies on the constructor having
   * finished, since it dereferences every bound field without a null check.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the field itself can be cleared while the local is
    // used for the remaining steps.
    PunchFunctionActivity target = this.target;
    // A null target means unbind already ran. The method fails loudly here instead of trying to
    // clear fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the field before the rest of the cleanup, so any later call hits the check above,
    // even if a step below throws.
    this.target = null;

    // Nulls all 43 view fields set in the constructor, so the activity no longer holds the views
    // through them. Code in the activity that reads these fields after unbind will see null.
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
    target.tvPrimaryCoverage = null;
    target.tvDetailsInput = null;
    target.rlPromotionContent = null;
    target.tvCustomerFeedbackName = null;
    target.tvCustomerFeedback = null;
    target.rlCustomerFeedback = null;
    target.btnSave = null;

    // Removing each listener drops the view's link to the anonymous listener, and through it the
    // link to the activity. The bound field is then nulled, so this binding holds no views either.
    rlBackViewBound.setOnClickListener(null);
    rlBackViewBound = null;
    visitCustomersViewBound.setOnClickListener(null);
    visitCustomersViewBound = null;
    startTimeViewBound.setOnClickListener(null);
    startTimeViewBound = null;
    finishTimeViewBound.setOnClickListener(null);
    finishTimeViewBound = null;
    inputLocationViewBound.setOnClickListener(null);
    inputLocationViewBound = null;
    locPicOneViewBound.setOnClickListener(null);
    locPicOneViewBound = null;
    locPicTwoViewBound.setOnClickListener(null);
    locPicTwoViewBound = null;
    locPicThreeViewBound.setOnClickListener(null);
    locPicThreeViewBound = null;
    scenePicOneViewBound.setOnClickListener(null);
    scenePicOneViewBound = null;
    scenePicTwoViewBound.setOnClickListener(null);
    scenePicTwoViewBound = null;
    scenePicThreeViewBound.setOnClickListener(null);
    scenePicThreeViewBound = null;
    detailsInputViewBound.setOnClickListener(null);
    detailsInputViewBound = null;
    customerFeedbackViewBound.setOnClickListener(null);
    customerFeedbackViewBound = null;
    // The save button is cleared last, following the same order in which the constructor attached
    // the listeners.
    saveViewBound.setOnClickListener(null);
    saveViewBound = null;
  }
}
