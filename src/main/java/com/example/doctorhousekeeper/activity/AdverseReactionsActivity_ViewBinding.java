/*
 * Connects the adverse-reaction form screen to the views in its layout. The constructor looks up
 * every required view id under a root view, checks it against the declared widget class and stores
 * it in a field of the activity. Sixteen of those views also get a debouncing click listener that
 * forwards to the activity's single onViewClicked(View) method, and each of those views is also
 * kept in a field of this object. unbind() reverses the work: it nulls every activity field it
 * filled, then detaches the sixteen listeners. The constructor must run before the activity reads
 * any of these fields, and unbind() may run only once per instance.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

/**
 * Implements butterknife's Unbinder, so the owner can keep this object as an Unbinder and release
 * the views later through one call. The binding writes straight into the activity's fields and
 * calls its onViewClicked method, so each of those members must be reachable from this package and
 * must not be private.
 */
public class AdverseReactionsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set once in the constructor and reset to null by
   * unbind(), and that null is what tells a second unbind() call that the work is already done.
   */
  private AdverseReactionsActivity target;

  /**
   * Each ...ClickedView field keeps the exact view a click listener was attached to. This lets
   * unbind() detach the listener after the activity's own field for that view has already been set
   * to null.
   */
  private View rlBackClickedView;

  private View tvModifyClickedView;

  private View tvCollectionTimeClickedView;

  private View tvSelectSexClickedView;

  private View tvAgeDateClickedView;

  private View tvFamilyEventClickedView;

  private View tvPastEventClickedView;

  private View tvDrugsEventTimeSelectClickedView;

  private View tvMedicationTimeSelectClickedView;

  private View tvMedicationTimeTwoSelectClickedView;

  private View tvTimeDeathSelectClickedView;

  private View tvDisappearLessenSelectClickedView;

  private View tvSuspiciousDrugsEventSelectClickedView;

  private View tvSelectFillingTimeClickedView;

  /**
   * The save and submit buttons are held the same way as the clickable text rows. Every clickable
   * view here feeds the same handler, so onViewClicked has to tell them apart using the view it
   * receives.
   */
  private View btnSaveClickedView;

  private View btnSubmitClickedView;

  /**
   * Binds against the activity's whole window. getDecorView() is the top of the window's view
   * tree, so any id from the content layout can be found beneath it. The layout must already be
   * installed on the activity, for example by setContentView, or the first required lookup fails.
   */
  public AdverseReactionsActivity_ViewBinding(AdverseReactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source in a fixed sequence and assigns it to the activity. Every
   * lookup is required: if an id is absent below source, or the view found is not of the requested
   * class, the call throws and the constructor stops. In that case the fields after that point
   * stay unassigned. Because target is declared final, the click listeners capture this parameter
   * rather than the field this.target.
   */
  public AdverseReactionsActivity_ViewBinding(final AdverseReactionsActivity target, View source) {
    // Stored only for unbind(). None of the listeners below read this field.
    this.target = target;

    // Reused for each view that needs both an activity field and a click listener. The untyped
    // view receives the listener and goes into a ...ClickedView field, and a cast copy goes into
    // the activity.
    View view;
    // The description string names both the field and the handler method, so a failure message
    // points at the binding that broke. The string is unused when the view is found.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView checks the view against RelativeLayout.class. If the layout declared rl_back as
    // some other widget, binding would fail here, at screen start, rather than later inside the
    // activity.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickedView = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set. It then
    // clears the flag until a posted runnable on the main thread sets it again. So a second tap
    // that arrives before then is dropped, whether it lands on this view or on any other
    // debouncing view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the handler receives the same object that is stored
        // in the matching ...ClickedView field.
        target.onViewClicked(v);
      }
    });
    // Same four steps as rl_back: find the view, cast it to TextView, keep it for unbind, and
    // route its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no handler use findRequiredViewAsType, which does the lookup and the class check
    // in one call. No extra reference is kept for these, because unbind only has to null the
    // activity field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.rlFailLayout = Utils.findRequiredViewAsType(source, R.id.rl_fail_layout, "field 'rlFailLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collection_time, "field 'tvCollectionTime' and method 'onViewClicked'");
    target.tvCollectionTime = Utils.castView(view, R.id.tv_collection_time, "field 'tvCollectionTime'", TextView.class);
    tvCollectionTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivA and the later single- and double-letter image fields are each checked as ImageView and
    // get no listener here.
    target.ivA = Utils.findRequiredViewAsType(source, R.id.iv_a, "field 'ivA'", ImageView.class);
    // edt_hospital_name is a different view from edt_hospital_name_input bound further down, even
    // though the field names are close. Check the id before editing either one.
    target.edtHospitalName = Utils.findRequiredViewAsType(source, R.id.edt_hospital_name, "field 'edtHospitalName'", EditText.class);
    target.ivB = Utils.findRequiredViewAsType(source, R.id.iv_b, "field 'ivB'", ImageView.class);
    target.edtHospitalLevel = Utils.findRequiredViewAsType(source, R.id.edt_hospital_level, "field 'edtHospitalLevel'", EditText.class);
    target.ivC = Utils.findRequiredViewAsType(source, R.id.iv_c, "field 'ivC'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // Label text views such as this one are bound like inputs. If any is missing from the layout,
    // binding fails just as it would for a clickable view.
    target.tvAdverseReactionExplain = Utils.findRequiredViewAsType(source, R.id.tv_adverse_reaction_explain, "field 'tvAdverseReactionExplain'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.edtPatientName = Utils.findRequiredViewAsType(source, R.id.edt_patient_name, "field 'edtPatientName'", EditText.class);
    target.ivD = Utils.findRequiredViewAsType(source, R.id.iv_d, "field 'ivD'", ImageView.class);
    target.rlPatientName = Utils.findRequiredViewAsType(source, R.id.rl_patient_name, "field 'rlPatientName'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // Like the other ...Select views, this click target is a TextView, not a button. Setting a
    // click listener makes a view clickable, so the layout needs no clickable attribute for the
    // tap to reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_select_sex, "field 'tvSelectSex' and method 'onViewClicked'");
    target.tvSelectSex = Utils.castView(view, R.id.tv_select_sex, "field 'tvSelectSex'", TextView.class);
    tvSelectSexClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivE = Utils.findRequiredViewAsType(source, R.id.iv_e, "field 'ivE'", ImageView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // The age row is opened by a tap on tv_age_date rather than typed into, unlike the nation and
    // weight rows that follow.
    view = Utils.findRequiredView(source, R.id.tv_age_date, "field 'tvAgeDate' and method 'onViewClicked'");
    target.tvAgeDate = Utils.castView(view, R.id.tv_age_date, "field 'tvAgeDate'", TextView.class);
    tvAgeDateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    // From here the rows mostly follow one pattern: a label TextView, an EditText, an ImageView
    // and the enclosing RelativeLayout, each looked up and type-checked separately.
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.edtNation = Utils.findRequiredViewAsType(source, R.id.edt_nation, "field 'edtNation'", EditText.class);
    target.ivG = Utils.findRequiredViewAsType(source, R.id.iv_g, "field 'ivG'", ImageView.class);
    target.rlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.ivH = Utils.findRequiredViewAsType(source, R.id.iv_h, "field 'ivH'", ImageView.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    target.tvContactInformation = Utils.findRequiredViewAsType(source, R.id.tv_contact_information, "field 'tvContactInformation'", TextView.class);
    target.edtContactInformation = Utils.findRequiredViewAsType(source, R.id.edt_contact_information, "field 'edtContactInformation'", EditText.class);
    target.ivI = Utils.findRequiredViewAsType(source, R.id.iv_i, "field 'ivI'", ImageView.class);
    target.rlContactInformation = Utils.findRequiredViewAsType(source, R.id.rl_contact_information, "field 'rlContactInformation'", RelativeLayout.class);
    // The family-event and past-event rows have no EditText. Their TextView is the tap target, so
    // their value is set through onViewClicked rather than typed.
    view = Utils.findRequiredView(source, R.id.tv_family_event, "field 'tvFamilyEvent' and method 'onViewClicked'");
    target.tvFamilyEvent = Utils.castView(view, R.id.tv_family_event, "field 'tvFamilyEvent'", TextView.class);
    tvFamilyEventClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivJ = Utils.findRequiredViewAsType(source, R.id.iv_j, "field 'ivJ'", ImageView.class);
    target.rlFamilyEvent = Utils.findRequiredViewAsType(source, R.id.rl_family_event, "field 'rlFamilyEvent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_past_event, "field 'tvPastEvent' and method 'onViewClicked'");
    target.tvPastEvent = Utils.castView(view, R.id.tv_past_event, "field 'tvPastEvent'", TextView.class);
    tvPastEventClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivK = Utils.findRequiredViewAsType(source, R.id.iv_k, "field 'ivK'", ImageView.class);
    target.rlPastEvent = Utils.findRequiredViewAsType(source, R.id.rl_past_event, "field 'rlPastEvent'", RelativeLayout.class);
    // Unlike the two rows above, the drug-event row pairs its label with an EditText and is not
    // click-bound.
    target.tvDrugsEvent = Utils.findRequiredViewAsType(source, R.id.tv_drugs_event, "field 'tvDrugsEvent'", TextView.class);
    target.edtDrugsEvent = Utils.findRequiredViewAsType(source, R.id.edt_drugs_event, "field 'edtDrugsEvent'", EditText.class);
    target.ivL = Utils.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.rlDrugsMore = Utils.findRequiredViewAsType(source, R.id.rl_drugs_more, "field 'rlDrugsMore'", RelativeLayout.class);
    target.tvDrugsEventTime = Utils.findRequiredViewAsType(source, R.id.tv_drugs_event_time, "field 'tvDrugsEventTime'", TextView.class);
    // The event time is picked through a tap on the ...Select view. tv_drugs_event_time just above
    // is only the row's label.
    view = Utils.findRequiredView(source, R.id.tv_drugs_event_time_select, "field 'tvDrugsEventTimeSelect' and method 'onViewClicked'");
    target.tvDrugsEventTimeSelect = Utils.castView(view, R.id.tv_drugs_event_time_select, "field 'tvDrugsEventTimeSelect'", TextView.class);
    tvDrugsEventTimeSelectClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivM = Utils.findRequiredViewAsType(source, R.id.iv_m, "field 'ivM'", ImageView.class);
    target.rlDrugsTimeMore = Utils.findRequiredViewAsType(source, R.id.rl_drugs_time_more, "field 'rlDrugsTimeMore'", RelativeLayout.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.edtHospitalNameInput = Utils.findRequiredViewAsType(source, R.id.edt_hospital_name_input, "field 'edtHospitalNameInput'", EditText.class);
    target.ivN = Utils.findRequiredViewAsType(source, R.id.iv_n, "field 'ivN'", ImageView.class);
    target.rlHospitalName = Utils.findRequiredViewAsType(source, R.id.rl_hospital_name, "field 'rlHospitalName'", RelativeLayout.class);
    target.tvEventDescribe = Utils.findRequiredViewAsType(source, R.id.tv_event_describe, "field 'tvEventDescribe'", TextView.class);
    target.rlExplain = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rlExplain'", RelativeLayout.class);
    // edtInputContent sits inside rl_explain with no icon of its own. It is bound like any other
    // EditText.
    target.edtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'edtInputContent'", EditText.class);
    // llLeft opens the first block of drug fields. llLeftTwo further down opens a second block
    // whose ids and fields carry a _two / Two suffix and otherwise follow the same order and
    // types. Keep both blocks in step when adding or removing a row.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.edtDrugName = Utils.findRequiredViewAsType(source, R.id.edt_drug_name, "field 'edtDrugName'", EditText.class);
    target.ivO = Utils.findRequiredViewAsType(source, R.id.iv_o, "field 'ivO'", ImageView.class);
    target.rlDrugName = Utils.findRequiredViewAsType(source, R.id.rl_drug_name, "field 'rlDrugName'", RelativeLayout.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    target.edtManufacturer = Utils.findRequiredViewAsType(source, R.id.edt_manufacturer, "field 'edtManufacturer'", EditText.class);
    target.ivP = Utils.findRequiredViewAsType(source, R.id.iv_p, "field 'ivP'", ImageView.class);
    target.rlManufacturer = Utils.findRequiredViewAsType(source, R.id.rl_manufacturer, "field 'rlManufacturer'", RelativeLayout.class);
    target.tvBatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_batch_number, "field 'tvBatchNumber'", TextView.class);
    target.edtBatchNumber = Utils.findRequiredViewAsType(source, R.id.edt_batch_number, "field 'edtBatchNumber'", EditText.class);
    target.ivQ = Utils.findRequiredViewAsType(source, R.id.iv_q, "field 'ivQ'", ImageView.class);
    target.rlBatchNumber = Utils.findRequiredViewAsType(source, R.id.rl_batch_number, "field 'rlBatchNumber'", RelativeLayout.class);
    target.tvUsageAndDosage = Utils.findRequiredViewAsType(source, R.id.tv_usage_and_dosage, "field 'tvUsageAndDosage'", TextView.class);
    target.edtUsageAndDosage = Utils.findRequiredViewAsType(source, R.id.edt_usage_and_dosage, "field 'edtUsageAndDosage'", EditText.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.rlUsageAndDosage = Utils.findRequiredViewAsType(source, R.id.rl_usage_and_dosage, "field 'rlUsageAndDosage'", RelativeLayout.class);
    target.tvMedicationStartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_medication_start_end_time, "field 'tvMedicationStartEndTime'", TextView.class);
    // In each drug block only the time row is click-bound. The name, manufacturer, batch and
    // dosage rows are plain EditText input.
    view = Utils.findRequiredView(source, R.id.tv_medication_time_select, "field 'tvMedicationTimeSelect' and method 'onViewClicked'");
    target.tvMedicationTimeSelect = Utils.castView(view, R.id.tv_medication_time_select, "field 'tvMedicationTimeSelect'", TextView.class);
    tvMedicationTimeSelectClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
    target.rlMedicationTime = Utils.findRequiredViewAsType(source, R.id.rl_medication_time, "field 'rlMedicationTime'", RelativeLayout.class);
    target.tvReasonsMedication = Utils.findRequiredViewAsType(source, R.id.tv_reasons_medication, "field 'tvReasonsMedication'", TextView.class);
    target.edtReasonsMedication = Utils.findRequiredViewAsType(source, R.id.edt_reasons_medication, "field 'edtReasonsMedication'", EditText.class);
    target.ivT = Utils.findRequiredViewAsType(source, R.id.iv_t, "field 'ivT'", ImageView.class);
    target.rlReasonsMedication = Utils.findRequiredViewAsType(source, R.id.rl_reasons_medication, "field 'rlReasonsMedication'", RelativeLayout.class);
    // Second drug block, mirroring the one that starts at llLeft.
    target.llLeftTwo = Utils.findRequiredViewAsType(source, R.id.ll_left_two, "field 'llLeftTwo'", LinearLayout.class);
    target.tvDrugNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_drug_name_two, "field 'tvDrugNameTwo'", TextView.class);
    target.edtDrugNameTwo = Utils.findRequiredViewAsType(source, R.id.edt_drug_name_two, "field 'edtDrugNameTwo'", EditText.class);
    target.ivU = Utils.findRequiredViewAsType(source, R.id.iv_u, "field 'ivU'", ImageView.class);
    target.rlDrugNameTwo = Utils.findRequiredViewAsType(source, R.id.rl_drug_name_two, "field 'rlDrugNameTwo'", RelativeLayout.class);
    target.tvManufacturerTwo = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer_two, "field 'tvManufacturerTwo'", TextView.class);
    target.edtManufacturerTwo = Utils.findRequiredViewAsType(source, R.id.edt_manufacturer_two, "field 'edtManufacturerTwo'", EditText.class);
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
    target.rlManufacturerTwo = Utils.findRequiredViewAsType(source, R.id.rl_manufacturer_two, "field 'rlManufacturerTwo'", RelativeLayout.class);
    target.tvBatchNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_batch_number_two, "field 'tvBatchNumberTwo'", TextView.class);
    target.edtBatchNumberTwo = Utils.findRequiredViewAsType(source, R.id.edt_batch_number_two, "field 'edtBatchNumberTwo'", EditText.class);
    target.ivW = Utils.findRequiredViewAsType(source, R.id.iv_w, "field 'ivW'", ImageView.class);
    target.rlBatchNumberTwo = Utils.findRequiredViewAsType(source, R.id.rl_batch_number_two, "field 'rlBatchNumberTwo'", RelativeLayout.class);
    target.tvUsageAndDosageTwo = Utils.findRequiredViewAsType(source, R.id.tv_usage_and_dosage_two, "field 'tvUsageAndDosageTwo'", TextView.class);
    target.edtUsageAndDosageTwo = Utils.findRequiredViewAsType(source, R.id.edt_usage_and_dosage_two, "field 'edtUsageAndDosageTwo'", EditText.class);
    target.ivX = Utils.findRequiredViewAsType(source, R.id.iv_x, "field 'ivX'", ImageView.class);
    target.rlUsageAndDosageTwo = Utils.findRequiredViewAsType(source, R.id.rl_usage_and_dosage_two, "field 'rlUsageAndDosageTwo'", RelativeLayout.class);
    target.tvMedicationStartEndTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_medication_start_end_time_two, "field 'tvMedicationStartEndTimeTwo'", TextView.class);
    // In this id the word two comes before _select, while in tv_medication_start_end_time_two it
    // comes last. Copy ids carefully when adding rows to this block.
    view = Utils.findRequiredView(source, R.id.tv_medication_time_two_select, "field 'tvMedicationTimeTwoSelect' and method 'onViewClicked'");
    target.tvMedicationTimeTwoSelect = Utils.castView(view, R.id.tv_medication_time_two_select, "field 'tvMedicationTimeTwoSelect'", TextView.class);
    tvMedicationTimeTwoSelectClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivY = Utils.findRequiredViewAsType(source, R.id.iv_y, "field 'ivY'", ImageView.class);
    target.rlMedicationTimeTwo = Utils.findRequiredViewAsType(source, R.id.rl_medication_time_two, "field 'rlMedicationTimeTwo'", RelativeLayout.class);
    target.tvReasonsMedicationTwo = Utils.findRequiredViewAsType(source, R.id.tv_reasons_medication_two, "field 'tvReasonsMedicationTwo'", TextView.class);
    target.edtReasonsMedicationTwo = Utils.findRequiredViewAsType(source, R.id.edt_reasons_medication_two, "field 'edtReasonsMedicationTwo'", EditText.class);
    target.ivZ = Utils.findRequiredViewAsType(source, R.id.iv_z, "field 'ivZ'", ImageView.class);
    target.rlReasonsMedicationTwo = Utils.findRequiredViewAsType(source, R.id.rl_reasons_medication_two, "field 'rlReasonsMedicationTwo'", RelativeLayout.class);
    target.tvEventResult = Utils.findRequiredViewAsType(source, R.id.tv_event_result, "field 'tvEventResult'", TextView.class);
    // Five result checkboxes are bound here and a sixth comes after edtPerformance and ivAa. All
    // six are AppCompatCheckBox and get no listener in this class.
    target.checkboxResultOne = Utils.findRequiredViewAsType(source, R.id.checkbox_result_one, "field 'checkboxResultOne'", AppCompatCheckBox.class);
    target.checkboxResultTwo = Utils.findRequiredViewAsType(source, R.id.checkbox_result_two, "field 'checkboxResultTwo'", AppCompatCheckBox.class);
    target.checkboxResultThree = Utils.findRequiredViewAsType(source, R.id.checkbox_result_three, "field 'checkboxResultThree'", AppCompatCheckBox.class);
    target.checkboxResultFour = Utils.findRequiredViewAsType(source, R.id.checkbox_result_four, "field 'checkboxResultFour'", AppCompatCheckBox.class);
    target.checkboxResultFive = Utils.findRequiredViewAsType(source, R.id.checkbox_result_five, "field 'checkboxResultFive'", AppCompatCheckBox.class);
    // The EditText and icon between the fifth and sixth checkboxes are bound without an enclosing
    // row layout, unlike most labelled rows.
    target.edtPerformance = Utils.findRequiredViewAsType(source, R.id.edt_performance, "field 'edtPerformance'", EditText.class);
    target.ivAa = Utils.findRequiredViewAsType(source, R.id.iv_aa, "field 'ivAa'", ImageView.class);
    target.checkboxResultSix = Utils.findRequiredViewAsType(source, R.id.checkbox_result_six, "field 'checkboxResultSix'", AppCompatCheckBox.class);
    target.edtCauseDeath = Utils.findRequiredViewAsType(source, R.id.edt_cause_death, "field 'edtCauseDeath'", EditText.class);
    target.ivBb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'ivBb'", ImageView.class);
    // The death-time picker is click-bound like the other time rows. edtCauseDeath just above is
    // typed input.
    view = Utils.findRequiredView(source, R.id.tv_time_death_select, "field 'tvTimeDeathSelect' and method 'onViewClicked'");
    target.tvTimeDeathSelect = Utils.castView(view, R.id.tv_time_death_select, "field 'tvTimeDeathSelect'", TextView.class);
    tvTimeDeathSelectClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCc = Utils.findRequiredViewAsType(source, R.id.iv_cc, "field 'ivCc'", ImageView.class);
    target.tvPrimaryDisease = Utils.findRequiredViewAsType(source, R.id.tv_primary_disease, "field 'tvPrimaryDisease'", TextView.class);
    target.edtPrimaryDisease = Utils.findRequiredViewAsType(source, R.id.edt_primary_disease, "field 'edtPrimaryDisease'", EditText.class);
    target.ivDd = Utils.findRequiredViewAsType(source, R.id.iv_dd, "field 'ivDd'", ImageView.class);
    target.rlPrimaryDisease = Utils.findRequiredViewAsType(source, R.id.rl_primary_disease, "field 'rlPrimaryDisease'", RelativeLayout.class);
    // A second group of five AppCompatCheckBox views, bound the same way as the result group and
    // likewise given no listener here.
    target.checkboxDiseaseOne = Utils.findRequiredViewAsType(source, R.id.checkbox_disease_one, "field 'checkboxDiseaseOne'", AppCompatCheckBox.class);
    target.checkboxDiseaseTwo = Utils.findRequiredViewAsType(source, R.id.checkbox_disease_two, "field 'checkboxDiseaseTwo'", AppCompatCheckBox.class);
    target.checkboxDiseaseThree = Utils.findRequiredViewAsType(source, R.id.checkbox_disease_three, "field 'checkboxDiseaseThree'", AppCompatCheckBox.class);
    target.checkboxDiseaseFour = Utils.findRequiredViewAsType(source, R.id.checkbox_disease_four, "field 'checkboxDiseaseFour'", AppCompatCheckBox.class);
    target.checkboxDiseaseFive = Utils.findRequiredViewAsType(source, R.id.checkbox_disease_five, "field 'checkboxDiseaseFive'", AppCompatCheckBox.class);
    target.edtDiseasePerformance = Utils.findRequiredViewAsType(source, R.id.edt_disease_performance, "field 'edtDiseasePerformance'", EditText.class);
    target.ivEe = Utils.findRequiredViewAsType(source, R.id.iv_ee, "field 'ivEe'", ImageView.class);
    target.tvDisappearLessen = Utils.findRequiredViewAsType(source, R.id.tv_disappear_lessen, "field 'tvDisappearLessen'", TextView.class);
    // A choice row: the tap on tv_disappear_lessen_select goes to onViewClicked, while
    // tv_disappear_lessen is only its label.
    view = Utils.findRequiredView(source, R.id.tv_disappear_lessen_select, "field 'tvDisappearLessenSelect' and method 'onViewClicked'");
    target.tvDisappearLessenSelect = Utils.castView(view, R.id.tv_disappear_lessen_select, "field 'tvDisappearLessenSelect'", TextView.class);
    tvDisappearLessenSelectClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFf = Utils.findRequiredViewAsType(source, R.id.iv_ff, "field 'ivFf'", ImageView.class);
    target.rlDisappearLessen = Utils.findRequiredViewAsType(source, R.id.rl_disappear_lessen, "field 'rlDisappearLessen'", RelativeLayout.class);
    target.tvSuspiciousDrugsEvent = Utils.findRequiredViewAsType(source, R.id.tv_suspicious_drugs_event, "field 'tvSuspiciousDrugsEvent'", TextView.class);
    // Another choice row opened by a tap rather than typed, following the same four steps as
    // tv_disappear_lessen_select.
    view = Utils.findRequiredView(source, R.id.tv_suspicious_drugs_event_select, "field 'tvSuspiciousDrugsEventSelect' and method 'onViewClicked'");
    target.tvSuspiciousDrugsEventSelect = Utils.castView(view, R.id.tv_suspicious_drugs_event_select, "field 'tvSuspiciousDrugsEventSelect'", TextView.class);
    tvSuspiciousDrugsEventSelectClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    target.rlSuspiciousDrugsEvent = Utils.findRequiredViewAsType(source, R.id.rl_suspicious_drugs_event, "field 'rlSuspiciousDrugsEvent'", RelativeLayout.class);
    // edt_remarks is bound on its own, with no label, icon or row layout in this class.
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
    target.tvFilledBy = Utils.findRequiredViewAsType(source, R.id.tv_filled_by, "field 'tvFilledBy'", TextView.class);
    target.edtFilledBy = Utils.findRequiredViewAsType(source, R.id.edt_filled_by, "field 'edtFilledBy'", EditText.class);
    target.ivHh = Utils.findRequiredViewAsType(source, R.id.iv_hh, "field 'ivHh'", ImageView.class);
    target.rlFilledBy = Utils.findRequiredViewAsType(source, R.id.rl_filled_by, "field 'rlFilledBy'", RelativeLayout.class);
    target.tvFillingTime = Utils.findRequiredViewAsType(source, R.id.tv_filling_time, "field 'tvFillingTime'", TextView.class);
    // The filling time is picked through a tap on tv_select_filling_time. tv_filling_time just
    // above is the row's label.
    view = Utils.findRequiredView(source, R.id.tv_select_filling_time, "field 'tvSelectFillingTime' and method 'onViewClicked'");
    target.tvSelectFillingTime = Utils.castView(view, R.id.tv_select_filling_time, "field 'tvSelectFillingTime'", TextView.class);
    tvSelectFillingTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIi = Utils.findRequiredViewAsType(source, R.id.iv_ii, "field 'ivIi'", ImageView.class);
    target.rlFillingTime = Utils.findRequiredViewAsType(source, R.id.rl_filling_time, "field 'rlFillingTime'", RelativeLayout.class);
    target.tvInformationSources = Utils.findRequiredViewAsType(source, R.id.tv_information_sources, "field 'tvInformationSources'", TextView.class);
    target.edtInformationSources = Utils.findRequiredViewAsType(source, R.id.edt_information_sources, "field 'edtInformationSources'", EditText.class);
    target.ivJj = Utils.findRequiredViewAsType(source, R.id.iv_jj, "field 'ivJj'", ImageView.class);
    target.rlInformationSources = Utils.findRequiredViewAsType(source, R.id.rl_information_sources, "field 'rlInformationSources'", RelativeLayout.class);
    target.tvSupplementaryNotes = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_notes, "field 'tvSupplementaryNotes'", TextView.class);
    // The supplementary-notes EditText has no icon or row layout bound after it, unlike the rows
    // above.
    target.edtSupplementaryNotes = Utils.findRequiredViewAsType(source, R.id.edt_supplementary_notes, "field 'edtSupplementaryNotes'", EditText.class);
    // btn_save and btn_submit are checked as Button and join the same onViewClicked route as the
    // clickable text rows.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. If it throws, every field and listener above is already in place, but the
    // caller gets no binding object to call unbind() on.
    target.rlBtnLayout = Utils.findRequiredViewAsType(source, R.id.rl_btn_layout, "field 'rlBtnLayout'", RelativeLayout.class);
  }

  /**
   * Releases the bindings in two passes: first the activity's view fields, then the click
   * listeners and the references kept for them. A second call on the same object throws, because
   * the first call has already cleared target.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the activity stays reachable for
    // the nulling below.
    AdverseReactionsActivity target = this.target;
    // This null check is the only guard against unbinding twice. For example, unbind(); unbind();
    // throws IllegalStateException on the second call and touches no field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line threw, a repeated call would still be
    // refused.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order. After this, any activity code
    // that reads these fields gets a NullPointerException. A view added to the constructor needs a
    // matching line here.
    target.rlBack = null;
    target.tvModify = null;
    target.rlTitle = null;
    target.tvFailReason = null;
    target.rlFailLayout = null;
    target.tvCollectionTime = null;
    target.ivA = null;
    target.edtHospitalName = null;
    target.ivB = null;
    target.edtHospitalLevel = null;
    target.ivC = null;
    target.llLayout = null;
    target.tvAdverseReactionExplain = null;
    target.tvPatientName = null;
    target.edtPatientName = null;
    target.ivD = null;
    target.rlPatientName = null;
    target.tvSex = null;
    target.tvSelectSex = null;
    target.ivE = null;
    target.rlSex = null;
    target.tvAge = null;
    target.tvAgeDate = null;
    target.ivF = null;
    target.rlAge = null;
    target.tvNation = null;
    target.edtNation = null;
    target.ivG = null;
    target.rlNation = null;
    target.tvWeight = null;
    target.edtWeight = null;
    target.ivH = null;
    target.rlWeight = null;
    target.tvContactInformation = null;
    target.edtContactInformation = null;
    target.ivI = null;
    target.rlContactInformation = null;
    target.tvFamilyEvent = null;
    target.ivJ = null;
    target.rlFamilyEvent = null;
    target.tvPastEvent = null;
    target.ivK = null;
    target.rlPastEvent = null;
    target.tvDrugsEvent = null;
    target.edtDrugsEvent = null;
    target.ivL = null;
    target.rlDrugsMore = null;
    target.tvDrugsEventTime = null;
    target.tvDrugsEventTimeSelect = null;
    target.ivM = null;
    target.rlDrugsTimeMore = null;
    target.tvHospitalName = null;
    target.edtHospitalNameInput = null;
    target.ivN = null;
    target.rlHospitalName = null;
    target.tvEventDescribe = null;
    target.rlExplain = null;
    target.edtInputContent = null;
    target.llLeft = null;
    target.tvDrugName = null;
    target.edtDrugName = null;
    target.ivO = null;
    target.rlDrugName = null;
    target.tvManufacturer = null;
    target.edtManufacturer = null;
    target.ivP = null;
    target.rlManufacturer = null;
    target.tvBatchNumber = null;
    target.edtBatchNumber = null;
    target.ivQ = null;
    target.rlBatchNumber = null;
    target.tvUsageAndDosage = null;
    target.edtUsageAndDosage = null;
    target.ivR = null;
    target.rlUsageAndDosage = null;
    target.tvMedicationStartEndTime = null;
    target.tvMedicationTimeSelect = null;
    target.ivS = null;
    target.rlMedicationTime = null;
    target.tvReasonsMedication = null;
    target.edtReasonsMedication = null;
    target.ivT = null;
    target.rlReasonsMedication = null;
    target.llLeftTwo = null;
    target.tvDrugNameTwo = null;
    target.edtDrugNameTwo = null;
    target.ivU = null;
    target.rlDrugNameTwo = null;
    target.tvManufacturerTwo = null;
    target.edtManufacturerTwo = null;
    target.ivV = null;
    target.rlManufacturerTwo = null;
    target.tvBatchNumberTwo = null;
    target.edtBatchNumberTwo = null;
    target.ivW = null;
    target.rlBatchNumberTwo = null;
    target.tvUsageAndDosageTwo = null;
    target.edtUsageAndDosageTwo = null;
    target.ivX = null;
    target.rlUsageAndDosageTwo = null;
    target.tvMedicationStartEndTimeTwo = null;
    target.tvMedicationTimeTwoSelect = null;
    target.ivY = null;
    target.rlMedicationTimeTwo = null;
    target.tvReasonsMedicationTwo = null;
    target.edtReasonsMedicationTwo = null;
    target.ivZ = null;
    target.rlReasonsMedicationTwo = null;
    target.tvEventResult = null;
    // Checkbox fields are released like every other view field. No listener was attached to them,
    // so they have no entry in the second pass.
    target.checkboxResultOne = null;
    target.checkboxResultTwo = null;
    target.checkboxResultThree = null;
    target.checkboxResultFour = null;
    target.checkboxResultFive = null;
    target.edtPerformance = null;
    target.ivAa = null;
    target.checkboxResultSix = null;
    target.edtCauseDeath = null;
    target.ivBb = null;
    target.tvTimeDeathSelect = null;
    target.ivCc = null;
    target.tvPrimaryDisease = null;
    target.edtPrimaryDisease = null;
    target.ivDd = null;
    target.rlPrimaryDisease = null;
    target.checkboxDiseaseOne = null;
    target.checkboxDiseaseTwo = null;
    target.checkboxDiseaseThree = null;
    target.checkboxDiseaseFour = null;
    target.checkboxDiseaseFive = null;
    target.edtDiseasePerformance = null;
    target.ivEe = null;
    target.tvDisappearLessen = null;
    target.tvDisappearLessenSelect = null;
    target.ivFf = null;
    target.rlDisappearLessen = null;
    target.tvSuspiciousDrugsEvent = null;
    target.tvSuspiciousDrugsEventSelect = null;
    target.ivGg = null;
    target.rlSuspiciousDrugsEvent = null;
    target.edtRemarks = null;
    target.tvFilledBy = null;
    target.edtFilledBy = null;
    target.ivHh = null;
    target.rlFilledBy = null;
    target.tvFillingTime = null;
    target.tvSelectFillingTime = null;
    target.ivIi = null;
    target.rlFillingTime = null;
    target.tvInformationSources = null;
    target.edtInformationSources = null;
    target.ivJj = null;
    target.rlInformationSources = null;
    target.tvSupplementaryNotes = null;
    target.edtSupplementaryNotes = null;
    // The two button fields are nulled here, but their listeners are still attached until
    // btnSaveClickedView and btnSubmitClickedView are cleared below.
    target.btnSave = null;
    target.btnSubmit = null;
    target.rlBtnLayout = null;

    // The listeners reach the activity through the captured constructor parameter, not through
    // this.target. Nulling fields alone would therefore leave each view pointing back at the
    // activity, and setting the listener to null cuts that link for each of the sixteen views.
    rlBackClickedView.setOnClickListener(null);
    // Clearing the kept view as well drops this object's own reference into the view tree.
    rlBackClickedView = null;
    tvModifyClickedView.setOnClickListener(null);
    tvModifyClickedView = null;
    tvCollectionTimeClickedView.setOnClickListener(null);
    tvCollectionTimeClickedView = null;
    tvSelectSexClickedView.setOnClickListener(null);
    tvSelectSexClickedView = null;
    tvAgeDateClickedView.setOnClickListener(null);
    tvAgeDateClickedView = null;
    tvFamilyEventClickedView.setOnClickListener(null);
    tvFamilyEventClickedView = null;
    tvPastEventClickedView.setOnClickListener(null);
    tvPastEventClickedView = null;
    tvDrugsEventTimeSelectClickedView.setOnClickListener(null);
    tvDrugsEventTimeSelectClickedView = null;
    tvMedicationTimeSelectClickedView.setOnClickListener(null);
    tvMedicationTimeSelectClickedView = null;
    tvMedicationTimeTwoSelectClickedView.setOnClickListener(null);
    tvMedicationTimeTwoSelectClickedView = null;
    tvTimeDeathSelectClickedView.setOnClickListener(null);
    tvTimeDeathSelectClickedView = null;
    tvDisappearLessenSelectClickedView.setOnClickListener(null);
    tvDisappearLessenSelectClickedView = null;
    tvSuspiciousDrugsEventSelectClickedView.setOnClickListener(null);
    tvSuspiciousDrugsEventSelectClickedView = null;
    tvSelectFillingTimeClickedView.setOnClickListener(null);
    tvSelectFillingTimeClickedView = null;
    btnSaveClickedView.setOnClickListener(null);
    btnSaveClickedView = null;
    // Last of the sixteen pairs. Any new clickable binding needs its own field, listener and pair
    // of lines here, or its listener keeps pointing at the activity after unbind.
    btnSubmitClickedView.setOnClickListener(null);
    btnSubmitClickedView = null;
  }
}
