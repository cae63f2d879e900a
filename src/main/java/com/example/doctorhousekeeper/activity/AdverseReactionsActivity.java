/*
 * Runs a single adverse drug reaction report form that either creates a new record or loads, shows
 * and edits an existing one. Intent extras choose the mode. With isListJump set, the record for
 * taskId is fetched and written into the views by setDetailsData, and save or submit then post to
 * the modify endpoint; otherwise they post to the create endpoint. Pickers and checkbox listeners
 * write each choice back into a view or one of two int fields. Both submit methods read every
 * view, check the required fields in a fixed order, turn choice labels into numbers and send the
 * record as one JSON parameter. A reply code of "0" closes the screen.
 */
package com.example.doctorhousekeeper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.AdverseReactionsDetailsBean;
import com.example.doctorhousekeeper.bean.InformationSubmitBean;
import com.example.doctorhousekeeper.bean.TWygjAdverseReactionsVo;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DpTwoPxUtil;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.wheelUtil.picker.DatePicker;
import com.example.doctorhousekeeper.wheelUtil.picker.SinglePicker;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 不良反应
 */
public class AdverseReactionsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Inputs for the reporting hospital and the patient. setDetailsData writes server strings into
     * them, and both submit methods read them back with trim(). Because the text is what gets
     * sent, whatever is shown at the moment of the tap is what the server receives.
     */
    @BindView(R.id.edt_hospital_name)
    EditText edtHospitalName;
    @BindView(R.id.edt_hospital_level)
    EditText edtHospitalLevel;
    @BindView(R.id.edt_patient_name)
    EditText edtPatientName;
    /**
     * TextViews whose names end in Select or Event, or that show a date, work as inputs. A click
     * opens a picker, the picked label or formatted time becomes the text, and the submit methods
     * read that text back. The exact label strings therefore matter wherever they are mapped to
     * codes.
     */
    @BindView(R.id.tv_select_sex)
    TextView tvSelectSex;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.edt_nation)
    EditText edtNation;
    @BindView(R.id.edt_contact_information)
    EditText edtContactInformation;
    /**
     * Holds one of the labels 有, 无 or 不详. The submit methods map these to 1, 2 and 3, and an empty
     * text to 0. setDetailsData maps server codes 1 to 3 back to the same labels, so a loaded
     * record round-trips to the same numbers.
     */
    @BindView(R.id.tv_family_event)
    TextView tvFamilyEvent;
    @BindView(R.id.tv_past_event)
    TextView tvPastEvent;
    @BindView(R.id.edt_drugs_event)
    EditText edtDrugsEvent;
    /**
     * pickers fill these views through getTime in the form yyyy-MM-dd HH:mm, and a loaded record
     * fills them with the server's string as it is. Neither submit method checks the format; the
     * text is sent as it stands.
     */
    @BindView(R.id.tv_drugs_event_time_select)
    TextView tvDrugsEventTimeSelect;
    @BindView(R.id.edt_hospital_name_input)
    EditText edtHospitalNameInput;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.edt_drug_name)
    EditText edtDrugName;
    @BindView(R.id.edt_manufacturer)
    EditText edtManufacturer;
    @BindView(R.id.edt_batch_number)
    EditText edtBatchNumber;
    @BindView(R.id.edt_usage_and_dosage)
    EditText edtUsageAndDosage;
    @BindView(R.id.tv_medication_time_select)
    TextView tvMedicationTimeSelect;
    @BindView(R.id.edt_reasons_medication)
    EditText edtReasonsMedication;
    @BindView(R.id.edt_drug_name_two)
    EditText edtDrugNameTwo;
    @BindView(R.id.edt_manufacturer_two)
    EditText edtManufacturerTwo;
    @BindView(R.id.edt_batch_number_two)
    EditText edtBatchNumberTwo;
    @BindView(R.id.edt_usage_and_dosage_two)
    EditText edtUsageAndDosageTwo;
    @BindView(R.id.tv_medication_time_two_select)
    TextView tvMedicationTimeTwoSelect;
    @BindView(R.id.edt_reasons_medication_two)
    EditText edtReasonsMedicationTwo;

    /**
     * Six mutually exclusive result options. initView puts them into adverseReactionsResultList in
     * this order, and onCheckedChanged turns a checked box into adverseReactionsResultVlaue 1 to
     * 6. These are the same codes setDetailsData reads when it ticks a box for a loaded record.
     */
    @BindView(R.id.checkbox_result_one)
    AppCompatCheckBox checkboxResultOne;
    @BindView(R.id.checkbox_result_two)
    AppCompatCheckBox checkboxResultTwo;
    @BindView(R.id.checkbox_result_three)
    AppCompatCheckBox checkboxResultThree;
    @BindView(R.id.checkbox_result_four)
    AppCompatCheckBox checkboxResultFour;
    @BindView(R.id.checkbox_result_five)
    AppCompatCheckBox checkboxResultFive;
    @BindView(R.id.checkbox_result_six)
    AppCompatCheckBox checkboxResultSix;
    @BindView(R.id.edt_performance)
    EditText edtPerformance;
    @BindView(R.id.edt_cause_death)
    EditText edtCauseDeath;
    @BindView(R.id.tv_time_death_select)
    TextView tvTimeDeathSelect;
    @BindView(R.id.edt_primary_disease)
    EditText edtPrimaryDisease;

    /**
     * Five mutually exclusive options for how the primary disease affected the reaction. Their
     * order in primaryDiseaseInfluenceList gives codes 1 to 5, stored by onCheckedChanged in
     * primaryDiseaseInfluenceVlaue.
     */
    @BindView(R.id.checkbox_disease_one)
    AppCompatCheckBox checkboxDiseaseOne;
    @BindView(R.id.checkbox_disease_two)
    AppCompatCheckBox checkboxDiseaseTwo;
    @BindView(R.id.checkbox_disease_three)
    AppCompatCheckBox checkboxDiseaseThree;
    @BindView(R.id.checkbox_disease_four)
    AppCompatCheckBox checkboxDiseaseFour;
    @BindView(R.id.checkbox_disease_five)
    AppCompatCheckBox checkboxDiseaseFive;
    @BindView(R.id.edt_disease_performance)
    EditText edtDiseasePerformance;

    /**
     * Labels from the two four-choice pickers. The submit methods map 是, 否 and 不明 to 1 to 3 and
     * the fourth label of each list to 4. Both are required fields, so an empty text stops the
     * submit with a toast.
     */
    @BindView(R.id.tv_disappear_lessen_select)
    TextView tvDisappearLessenSelect;
    @BindView(R.id.tv_suspicious_drugs_event_select)
    TextView tvSuspiciousDrugsEventSelect;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.edt_filled_by)
    EditText edtFilledBy;
    @BindView(R.id.tv_select_filling_time)
    TextView tvSelectFillingTime;
    @BindView(R.id.edt_information_sources)
    EditText edtInformationSources;
    @BindView(R.id.edt_supplementary_notes)
    EditText edtSupplementaryNotes;

    /**
     * Save sends submitType "0" and submit sends "1". Which endpoint receives them depends only on
     * isListJump, not on the button text, which setDetailsData and modifyViewClick both change to
     * 修改.
     */
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Icons ivA through ivJj are shown together when the form becomes editable and hidden together
     * when it is made read-only. No click handling is attached to them in this class.
     */
    @BindView(R.id.iv_a)
    ImageView ivA;
    @BindView(R.id.iv_aa)
    ImageView ivAa;
    @BindView(R.id.iv_b)
    ImageView ivB;
    @BindView(R.id.iv_bb)
    ImageView ivBb;
    @BindView(R.id.iv_c)
    ImageView ivC;
    @BindView(R.id.iv_cc)
    ImageView ivCc;
    @BindView(R.id.iv_d)
    ImageView ivD;
    @BindView(R.id.iv_dd)
    ImageView ivDd;
    @BindView(R.id.iv_e)
    ImageView ivE;
    @BindView(R.id.iv_ee)
    ImageView ivEe;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_ff)
    ImageView ivFf;
    @BindView(R.id.iv_g)
    ImageView ivG;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.iv_h)
    ImageView ivH;
    @BindView(R.id.iv_hh)
    ImageView ivHh;
    @BindView(R.id.iv_i)
    ImageView ivI;
    @BindView(R.id.iv_ii)
    ImageView ivIi;
    @BindView(R.id.iv_j)
    ImageView ivJ;
    @BindView(R.id.iv_jj)
    ImageView ivJj;
    @BindView(R.id.iv_k)
    ImageView ivK;
    @BindView(R.id.iv_l)
    ImageView ivL;
    @BindView(R.id.iv_m)
    ImageView ivM;
    @BindView(R.id.iv_n)
    ImageView ivN;
    @BindView(R.id.iv_o)
    ImageView ivO;
    @BindView(R.id.iv_p)
    ImageView ivP;
    @BindView(R.id.iv_q)
    ImageView ivQ;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.iv_t)
    ImageView ivT;
    @BindView(R.id.iv_u)
    ImageView ivU;
    @BindView(R.id.iv_v)
    ImageView ivV;
    @BindView(R.id.iv_w)
    ImageView ivW;
    @BindView(R.id.iv_x)
    ImageView ivX;
    @BindView(R.id.iv_y)
    ImageView ivY;
    @BindView(R.id.iv_z)
    ImageView ivZ;

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_left_two)
    LinearLayout llLeftTwo;

    /**
     * Row containers. Of these, only rlFailLayout and rlBtnLayout change visibility here: the
     * failure reason row appears for relationType "3", and the button row appears whenever the
     * form becomes editable. A click on rlBack closes the screen.
     */
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_batch_number)
    RelativeLayout rlBatchNumber;
    @BindView(R.id.rl_batch_number_two)
    RelativeLayout rlBatchNumberTwo;
    @BindView(R.id.rl_btn_layout)
    RelativeLayout rlBtnLayout;
    @BindView(R.id.rl_contact_information)
    RelativeLayout rlContactInformation;
    @BindView(R.id.rl_disappear_lessen)
    RelativeLayout rlDisappearLessen;
    @BindView(R.id.rl_drug_name)
    RelativeLayout rlDrugName;
    @BindView(R.id.rl_drug_name_two)
    RelativeLayout rlDrugNameTwo;
    @BindView(R.id.rl_drugs_more)
    RelativeLayout rlDrugsMore;
    @BindView(R.id.rl_drugs_time_more)
    RelativeLayout rlDrugsTimeMore;
    @BindView(R.id.rl_explain)
    RelativeLayout rlExplain;
    @BindView(R.id.rl_fail_layout)
    RelativeLayout rlFailLayout;
    @BindView(R.id.rl_family_event)
    RelativeLayout rlFamilyEvent;
    @BindView(R.id.rl_filled_by)
    RelativeLayout rlFilledBy;
    @BindView(R.id.rl_filling_time)
    RelativeLayout rlFillingTime;
    @BindView(R.id.rl_hospital_name)
    RelativeLayout rlHospitalName;
    @BindView(R.id.rl_information_sources)
    RelativeLayout rlInformationSources;
    @BindView(R.id.rl_manufacturer)
    RelativeLayout rlManufacturer;
    @BindView(R.id.rl_manufacturer_two)
    RelativeLayout rlManufacturerTwo;
    @BindView(R.id.rl_medication_time)
    RelativeLayout rlMedicationTime;
    @BindView(R.id.rl_medication_time_two)
    RelativeLayout rlMedicationTimeTwo;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.rl_past_event)
    RelativeLayout rlPastEvent;
    @BindView(R.id.rl_patient_name)
    RelativeLayout rlPatientName;
    @BindView(R.id.rl_primary_disease)
    RelativeLayout rlPrimaryDisease;
    @BindView(R.id.rl_reasons_medication)
    RelativeLayout rlReasonsMedication;
    @BindView(R.id.rl_reasons_medication_two)
    RelativeLayout rlReasonsMedicationTwo;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_suspicious_drugs_event)
    RelativeLayout rlSuspiciousDrugsEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_usage_and_dosage)
    RelativeLayout rlUsageAndDosage;
    @BindView(R.id.rl_usage_and_dosage_two)
    RelativeLayout rlUsageAndDosageTwo;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;

    /**
     * Row labels. Among them, tvCollectionTime works as an input through DateCollectionPickView,
     * and tvModify is the tap target that switches a loaded record into edit mode.
     */
    @BindView(R.id.tv_adverse_reaction_explain)
    TextView tvAdverseReactionExplain;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_age_date)
    TextView tvAgeDate;
    @BindView(R.id.tv_batch_number)
    TextView tvBatchNumber;
    @BindView(R.id.tv_batch_number_two)
    TextView tvBatchNumberTwo;
    @BindView(R.id.tv_collection_time)
    TextView tvCollectionTime;
    @BindView(R.id.tv_contact_information)
    TextView tvContactInformation;
    @BindView(R.id.tv_disappear_lessen)
    TextView tvDisappearLessen;
    @BindView(R.id.tv_drug_name)
    TextView tvDrugName;
    @BindView(R.id.tv_drug_name_two)
    TextView tvDrugNameTwo;
    @BindView(R.id.tv_drugs_event)
    TextView tvDrugsEvent;
    @BindView(R.id.tv_drugs_event_time)
    TextView tvDrugsEventTime;
    @BindView(R.id.tv_event_describe)
    TextView tvEventDescribe;
    @BindView(R.id.tv_event_result)
    TextView tvEventResult;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.tv_filled_by)
    TextView tvFilledBy;
    @BindView(R.id.tv_filling_time)
    TextView tvFillingTime;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_information_sources)
    TextView tvInformationSources;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tv_manufacturer_two)
    TextView tvManufacturerTwo;
    @BindView(R.id.tv_medication_start_end_time)
    TextView tvMedicationStartEndTime;
    @BindView(R.id.tv_medication_start_end_time_two)
    TextView tvMedicationStartEndTimeTwo;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_primary_disease)
    TextView tvPrimaryDisease;
    @BindView(R.id.tv_reasons_medication)
    TextView tvReasonsMedication;
    @BindView(R.id.tv_reasons_medication_two)
    TextView tvReasonsMedicationTwo;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_supplementary_notes)
    TextView tvSupplementaryNotes;
    @BindView(R.id.tv_suspicious_drugs_event)
    TextView tvSuspiciousDrugsEvent;
    @BindView(R.id.tv_usage_and_dosage)
    TextView tvUsageAndDosage;
    @BindView(R.id.tv_usage_and_dosage_two)
    TextView tvUsageAndDosageTwo;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Intent extras are read once in initView. projectId is copied into each submitted record and
     * may be null when the extra is absent.
     */
    private String projectId, projectNameType, projectType;
    /**
     * 审核状态，3：审核失败重新提交
     */
    private String relationType;
    /**
     * taskid
     */
    private String taskId;
    /**
     * 是否列表跳转修改页面
     */
    private boolean isListJump;

    /**
     * Holds the code of the checked result box, 1 to 6, kept in step by onCheckedChanged. It stays
     * 0 when no box has been turned on during this screen's life. Unchecking a box leaves the last
     * code in place, so the value sent reflects the last box that was turned on.
     */
    private int adverseReactionsResultVlaue = 0;//不良反应结果
    /**
     * Holds the code of the checked primary-disease box, 1 to 5, with the same rules: 0 until a
     * box is turned on, and unchanged when a box is turned off.
     */
    private int primaryDiseaseInfluenceVlaue = 0;//原患疾病对其影响

    /**
     * Built in initView so that clearing a checkbox group can loop instead of naming each box. The
     * list order is what links a box to its numeric code in both directions.
     */
    private List<AppCompatCheckBox> adverseReactionsResultList;
    private List<AppCompatCheckBox> primaryDiseaseInfluenceList;

    /**
     * Option lists for the single-choice pickers. Each picker method clears and refills its list
     * before showing it, so opening the same picker twice does not duplicate entries.
     */
    private List<String> sexList = new ArrayList<>();//性别
    private List<String> familyEventList = new ArrayList<>();//有无家族药物不良事件
    private List<String> pastEventList = new ArrayList<>();//既往是否有类似反应/事件
    private List<String> disappearLessenList = new ArrayList<>();//停药或减量后，反应/事件是否消失或减轻
    private List<String> suspiciousDrugsEventList = new ArrayList<>();//再次使用可疑药品后是否再次出现同样反应/事件

    /**
     * These hold copies of form values taken at submit time. Each submit method overwrites them
     * from the views before building the request. Their initial values, including the "0" defaults
     * of pastEvent and familyEvent, never reach the server.
     */
    private String collectionTime = "";//填报日期
    private String hospitalName = "";//医院名称
    private String hospitalLevel = "";//医院等级
    private String weight = "";//体重
    private String contactInformation = "";//联系方式
    private String pastEvent = "0";//既往是否有类似反应/事件
    private String drugsEvent = "";//不良事件
    private String familyEvent = "0";//有无家族药物不良事件
    private String drugsEventTimeSelect = "";//不良反应/事件发生时间
    private String hospitalNameInput = "";//医院名称
    private String performance = "";//不良反应/事件临床表现
    private String causeDeath = "";//导致死亡的直接原因
    private String timeDeathSelect = "";//死亡时间日期时间选择
    private String primaryDisease = "";//原患疾病
    private String diseasePerformance = "";//原患疾病临床表现
    private String remarks = "";//备注
    private String supplementaryNotes = "";//补充说明

    /**
     * Only honoured together with isListJump: when both are true, initView calls modifyViewClick
     * so a loaded record opens in edit mode.
     */
    private boolean isModify;//修改显示

    /**
     * 填充布局视图以及对象初始化操作等
     */
    @Override
    public void initView() {
        setStatusBar();
        // getStringExtra returns null when an extra is missing. A null or empty taskId later
        // becomes task id 0 in submitted records, and a null relationType leaves the editability
        // that setDetailsData would otherwise set.
        projectId = getIntent().getStringExtra("projectId");
        projectNameType = getIntent().getStringExtra("projectNameType");
        projectType = getIntent().getStringExtra("projectType");
        isListJump = getIntent().getBooleanExtra("isListJump", false);
        taskId = getIntent().getStringExtra("taskId");
        relationType = getIntent().getStringExtra("relationType");

        // modifyViewClick enables the form here. If setDetailsData runs afterwards with a
        // relationType that is set and not "3", it disables every field again, so for such records
        // the later call decides whether the form is editable.
        isModify = getIntent().getBooleanExtra("isModify", false);
        if (isListJump && isModify) {
            modifyViewClick();
        }

        // The order is fixed. Index 0 is checkboxResultOne with code 1, up to index 5,
        // checkboxResultSix, with code 6. setDetailsData and onCheckedChanged both rely on this
        // pairing.
        adverseReactionsResultList = new ArrayList<>();
        adverseReactionsResultList.add(checkboxResultOne);
        adverseReactionsResultList.add(checkboxResultTwo);
        adverseReactionsResultList.add(checkboxResultThree);
        adverseReactionsResultList.add(checkboxResultFour);
        adverseReactionsResultList.add(checkboxResultFive);
        adverseReactionsResultList.add(checkboxResultSix);

        primaryDiseaseInfluenceList = new ArrayList<>();
        primaryDiseaseInfluenceList.add(checkboxDiseaseOne);
        primaryDiseaseInfluenceList.add(checkboxDiseaseTwo);
        primaryDiseaseInfluenceList.add(checkboxDiseaseThree);
        primaryDiseaseInfluenceList.add(checkboxDiseaseFour);
        primaryDiseaseInfluenceList.add(checkboxDiseaseFive);

        // The activity listens to all eleven checkboxes. This registration has to happen before
        // any code calls setChecked on them. Otherwise, ticking a box while loading a record would
        // not update the stored code that the submit methods send.
        for (int i = 0; i < adverseReactionsResultList.size(); i++) {
            adverseReactionsResultList.get(i).setOnCheckedChangeListener(this);
        }
        for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
            primaryDiseaseInfluenceList.get(i).setOnCheckedChangeListener(this);
        }
    }

    /**
     * 执行初始化数据操作
     */
    @Override
    public void initData() {
        // Only the list flow fetches an existing record. A new report starts with whatever the
        // layout shows and with both option codes at 0.
        if (isListJump) {
            getAdverseReactionsDetails();
        }
    }

    /**
     * 获取详情数据
     */
    private void getAdverseReactionsDetails() {
        // The request key is spelled "tastId" exactly as written and carries taskId. Changing the
        // spelling changes which parameter the endpoint receives.
        HttpParams params = new HttpParams();
        params.put("tastId", taskId);
        Log.e("TAG", "不良反应详情接口====");
        // The callback parses the body into AdverseReactionsDetailsBean. Code "0" passes the data
        // block to setDetailsData, and any other code shows the server's msg. A body Gson cannot
        // parse, a null code, or an exception thrown while filling the views lands in the catch
        // and only prints a stack trace, leaving the form as far as it got.
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/adverseReactionsDetails", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    AdverseReactionsDetailsBean adverseReactionsDetailsBean = new Gson().fromJson(response.body(), AdverseReactionsDetailsBean.class);
                    if (adverseReactionsDetailsBean.getCode().equals("0")) {
                        AdverseReactionsDetailsBean.DataBean data = adverseReactionsDetailsBean.getData();
                        setDetailsData(data);

                    } else {
                        RxToast.showToast(adverseReactionsDetailsBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure shows the shared network error string, and the form keeps
                // whatever it held before the request.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * 详情设置数据
     *
     * @param data
     */
    private void setDetailsData(AdverseReactionsDetailsBean.DataBean data) {
        // A null data block leaves every view untouched. Otherwise each server field is read into
        // a local first, and the views are then filled one field at a time.
        if (data != null) {
            String collectionTime = data.getCollectionTime();//填报日期
            data.getAddTime();//上报时间
            String adverseReactions = data.getAdverseReactions();//不良事件
            String adverseReactionsDescribe = data.getAdverseReactionsDescribe();//不良事件描述
            String adverseReactionsHospital = data.getAdverseReactionsHospital();//不良反应/事件发生时医院名称
            String adverseReactionsPerformance = data.getAdverseReactionsPerformance();//不良反应/事件临床表现
            String adverseReactionsResult = data.getAdverseReactionsResult();//不良反应结果
            String adverseReactionsTime = data.getAdverseReactionsTime();//不良反应/事件发生时间
            String batchNumber = data.getBatchNumber();//怀疑药品生产批号
            String dieReason = data.getDieReason();//导致死亡的直接原因
            String dieTime = data.getDieTime();//死亡时间
            String drugName = data.getDrugName();//怀疑药品名称
            String nation = data.getNation();//民族
            // The failure reason is cast to String. A value of another type throws
            // ClassCastException, which the detail callback's catch swallows, so none of the views
            // below get filled.
            String failReason = (String) data.getFailReason();//失败原因
            String feedback = data.getFeedback();//补充说明
            String filledBy = data.getFilledBy();//填报人
            String filledTime = data.getFilledTime();//填报时间
            String homeAdverseReactions = data.getHomeAdverseReactions();//家族有无类似
            data.getHospitalLevel();//医院等级
            String hospitalName = data.getHospitalName();//医院名称
            String informationSources = data.getInformationSources();//信息来源
            String isItAlleviated = data.getIsItAlleviated();//停药或减量后，反应/事件是否消失或减轻
            String isReappearance = data.getIsReappearance();//再次使用可疑药品后是否再次出现同样反应/事件
            String manufacturer = data.getManufacturer();//怀疑药品生产厂家
            String medicationReason = data.getMedicationReason();//用药原因
            String pastAdverseReactions = data.getPastAdverseReactions();//既往有无类似
            String patientBirth = data.getPatientBirth();//出生日期/年龄
            String patientContact = data.getPatientContact();//患者联系方式
            String patientName = data.getPatientName();//患者姓名
            String patientSex = data.getPatientSex();//患者性别
            String patientWeight = data.getPatientWeight();//体重
            String primaryDisease = data.getPrimaryDisease();//原患疾病
            String primaryDiseaseInfluence = data.getPrimaryDiseaseInfluence();//原患疾病对其影响
            String primaryDiseasePerformance = data.getPrimaryDiseasePerformance();//原患疾病临床表现
            data.getProjectId();
            data.getProjectType();
            String remarks = data.getRemarks();//备注
            String startAndEndMedication = data.getStartAndEndMedication();//怀疑药品用药起止时间
            data.getSubmitType();
            String usageAndDosage = data.getUsageAndDosage();//怀疑药品用法用量
            String useBatchNumber = data.getUseBatchNumber();//并用药品生产批号
            String useDrugName = data.getUseDrugName();//并用药品名称
            String useManufacturer = data.getUseManufacturer();//并用药品生产厂家
            String useMedicationReason = data.getUseMedicationReason();//并用药品用药原因
            data.getUserId();
            String useStartAndEndMedication = data.getUseStartAndEndMedication();//并用药品用药起止时间
            String useUsageAndDosage = data.getUseUsageAndDosage();//并用药品用法用量

            //设置填报数据
            //relationType(数据表的审核状态)  3：失败重新提交
            if (!TextUtils.isEmpty(this.relationType)) {
                if ("3".equals(this.relationType)) {
                    rlFailLayout.setVisibility(View.VISIBLE);
                    // String concatenation turns a null failure reason into the text null after
                    // the prefix.
                    tvFailReason.setText("审核失败原因:" + failReason);
                    rlBtnLayout.setVisibility(View.VISIBLE);
                    btnSubmit.setText("修改");
                    //数据可操作
                    tvCollectionTime.setEnabled(true);
                    edtHospitalName.setEnabled(true);
                    edtPatientName.setEnabled(true);
                    tvSelectSex.setEnabled(true);
                    tvAgeDate.setEnabled(true);
                    edtWeight.setEnabled(true);
                    edtContactInformation.setEnabled(true);
                    tvFamilyEvent.setEnabled(true);
                    tvPastEvent.setEnabled(true);
                    edtDrugsEvent.setEnabled(true);
                    tvDrugsEventTimeSelect.setEnabled(true);
                    edtHospitalNameInput.setEnabled(true);
                    edtInputContent.setEnabled(true);
                    edtDrugName.setEnabled(true);
                    edtManufacturer.setEnabled(true);
                    edtBatchNumber.setEnabled(true);
                    edtUsageAndDosage.setEnabled(true);
                    tvMedicationTimeSelect.setEnabled(true);
                    edtReasonsMedication.setEnabled(true);
                    edtDrugNameTwo.setEnabled(true);
                    edtManufacturerTwo.setEnabled(true);
                    edtBatchNumberTwo.setEnabled(true);
                    edtUsageAndDosageTwo.setEnabled(true);
                    tvMedicationTimeTwoSelect.setEnabled(true);
                    edtReasonsMedicationTwo.setEnabled(true);
                    checkboxResultOne.setEnabled(true);
                    checkboxResultTwo.setEnabled(true);
                    checkboxResultThree.setEnabled(true);
                    checkboxResultFour.setEnabled(true);
                    checkboxResultFive.setEnabled(true);
                    checkboxResultSix.setEnabled(true);
                    edtPerformance.setEnabled(true);
                    edtCauseDeath.setEnabled(true);
                    tvTimeDeathSelect.setEnabled(true);
                    edtPrimaryDisease.setEnabled(true);
                    checkboxDiseaseOne.setEnabled(true);
                    checkboxDiseaseTwo.setEnabled(true);
                    checkboxDiseaseThree.setEnabled(true);
                    checkboxDiseaseFour.setEnabled(true);
                    checkboxDiseaseFive.setEnabled(true);
                    edtDiseasePerformance.setEnabled(true);
                    tvDisappearLessenSelect.setEnabled(true);
                    tvSuspiciousDrugsEventSelect.setEnabled(true);
                    edtRemarks.setEnabled(true);
                    edtFilledBy.setEnabled(true);
                    tvSelectFillingTime.setEnabled(true);
                    edtInformationSources.setEnabled(true);
                    edtSupplementaryNotes.setEnabled(true);
                    //显示图标
                    ivA.setVisibility(View.VISIBLE);
                    ivB.setVisibility(View.VISIBLE);
                    ivC.setVisibility(View.VISIBLE);
                    ivD.setVisibility(View.VISIBLE);
                    ivE.setVisibility(View.VISIBLE);
                    ivF.setVisibility(View.VISIBLE);
                    ivG.setVisibility(View.VISIBLE);
                    ivH.setVisibility(View.VISIBLE);
                    ivI.setVisibility(View.VISIBLE);
                    ivJ.setVisibility(View.VISIBLE);
                    ivK.setVisibility(View.VISIBLE);
                    ivL.setVisibility(View.VISIBLE);
                    ivM.setVisibility(View.VISIBLE);
                    ivN.setVisibility(View.VISIBLE);
                    ivO.setVisibility(View.VISIBLE);
                    ivP.setVisibility(View.VISIBLE);
                    ivQ.setVisibility(View.VISIBLE);
                    ivR.setVisibility(View.VISIBLE);
                    ivS.setVisibility(View.VISIBLE);
                    ivT.setVisibility(View.VISIBLE);
                    ivU.setVisibility(View.VISIBLE);
                    ivV.setVisibility(View.VISIBLE);
                    ivW.setVisibility(View.VISIBLE);
                    ivX.setVisibility(View.VISIBLE);
                    ivY.setVisibility(View.VISIBLE);
                    ivZ.setVisibility(View.VISIBLE);
                    ivAa.setVisibility(View.VISIBLE);
                    ivBb.setVisibility(View.VISIBLE);
                    ivCc.setVisibility(View.VISIBLE);
                    ivDd.setVisibility(View.VISIBLE);
                    ivEe.setVisibility(View.VISIBLE);
                    ivFf.setVisibility(View.VISIBLE);
                    ivGg.setVisibility(View.VISIBLE);
                    ivHh.setVisibility(View.VISIBLE);
                    ivIi.setVisibility(View.VISIBLE);
                    ivJj.setVisibility(View.VISIBLE);
                } else {
                    // In read-only mode the fail row, the button row and tvModify are hidden. This
                    // leaves no way on this screen to save, submit or switch the record into
                    // editing.
                    rlFailLayout.setVisibility(View.GONE);
                    rlBtnLayout.setVisibility(View.GONE);
                    tvModify.setVisibility(View.GONE);
                    //数据不可操作
                    tvCollectionTime.setEnabled(false);
                    edtHospitalName.setEnabled(false);
                    edtPatientName.setEnabled(false);
                    tvSelectSex.setEnabled(false);
                    tvAgeDate.setEnabled(false);
                    edtWeight.setEnabled(false);
                    edtNation.setEnabled(false);
                    edtContactInformation.setEnabled(false);
                    tvFamilyEvent.setEnabled(false);
                    tvPastEvent.setEnabled(false);
                    edtDrugsEvent.setEnabled(false);
                    tvDrugsEventTimeSelect.setEnabled(false);
                    edtHospitalNameInput.setEnabled(false);
                    edtInputContent.setEnabled(false);
                    edtDrugName.setEnabled(false);
                    edtManufacturer.setEnabled(false);
                    edtBatchNumber.setEnabled(false);
                    edtUsageAndDosage.setEnabled(false);
                    tvMedicationTimeSelect.setEnabled(false);
                    edtReasonsMedication.setEnabled(false);
                    edtDrugNameTwo.setEnabled(false);
                    edtManufacturerTwo.setEnabled(false);
                    edtBatchNumberTwo.setEnabled(false);
                    edtUsageAndDosageTwo.setEnabled(false);
                    tvMedicationTimeTwoSelect.setEnabled(false);
                    edtReasonsMedicationTwo.setEnabled(false);
                    checkboxResultOne.setEnabled(false);
                    checkboxResultTwo.setEnabled(false);
                    checkboxResultThree.setEnabled(false);
                    checkboxResultFour.setEnabled(false);
                    checkboxResultFive.setEnabled(false);
                    checkboxResultSix.setEnabled(false);
                    edtPerformance.setEnabled(false);
                    edtCauseDeath.setEnabled(false);
                    tvTimeDeathSelect.setEnabled(false);
                    edtPrimaryDisease.setEnabled(false);
                    checkboxDiseaseOne.setEnabled(false);
                    checkboxDiseaseTwo.setEnabled(false);
                    checkboxDiseaseThree.setEnabled(false);
                    checkboxDiseaseFour.setEnabled(false);
                    checkboxDiseaseFive.setEnabled(false);
                    edtDiseasePerformance.setEnabled(false);
                    tvDisappearLessenSelect.setEnabled(false);
                    tvSuspiciousDrugsEventSelect.setEnabled(false);
                    edtRemarks.setEnabled(false);
                    edtFilledBy.setEnabled(false);
                    tvSelectFillingTime.setEnabled(false);
                    edtInformationSources.setEnabled(false);
                    edtSupplementaryNotes.setEnabled(false);
                    //隐藏图标
                    ivA.setVisibility(View.GONE);
                    ivB.setVisibility(View.GONE);
                    ivC.setVisibility(View.GONE);
                    ivD.setVisibility(View.GONE);
                    ivE.setVisibility(View.GONE);
                    ivF.setVisibility(View.GONE);
                    ivG.setVisibility(View.GONE);
                    ivH.setVisibility(View.GONE);
                    ivI.setVisibility(View.GONE);
                    ivJ.setVisibility(View.GONE);
                    ivK.setVisibility(View.GONE);
                    ivL.setVisibility(View.GONE);
                    ivM.setVisibility(View.GONE);
                    ivN.setVisibility(View.GONE);
                    ivO.setVisibility(View.GONE);
                    ivP.setVisibility(View.GONE);
                    ivQ.setVisibility(View.GONE);
                    ivR.setVisibility(View.GONE);
                    ivS.setVisibility(View.GONE);
                    ivT.setVisibility(View.GONE);
                    ivU.setVisibility(View.GONE);
                    ivV.setVisibility(View.GONE);
                    ivW.setVisibility(View.GONE);
                    ivX.setVisibility(View.GONE);
                    ivY.setVisibility(View.GONE);
                    ivZ.setVisibility(View.GONE);
                    ivAa.setVisibility(View.GONE);
                    ivBb.setVisibility(View.GONE);
                    ivCc.setVisibility(View.GONE);
                    ivDd.setVisibility(View.GONE);
                    ivEe.setVisibility(View.GONE);
                    ivFf.setVisibility(View.GONE);
                    ivGg.setVisibility(View.GONE);
                    ivHh.setVisibility(View.GONE);
                    ivIi.setVisibility(View.GONE);
                    ivJj.setVisibility(View.GONE);
                }
            }
            // Each text view gets the server string or an empty string. Both branches replace any
            // earlier text, so reloading never leaves stale input behind. TextUtils.isEmpty treats
            // null and "" alike.
            if (TextUtils.isEmpty(collectionTime)) {
                tvCollectionTime.setText("");
            } else {
                tvCollectionTime.setText(collectionTime);
            }

            if (TextUtils.isEmpty(hospitalName)) {
                edtHospitalName.setText("");
            } else {
                edtHospitalName.setText(hospitalName);
            }

            if (TextUtils.isEmpty(patientName)) {
                edtPatientName.setText("");
            } else {
                edtPatientName.setText(patientName);
            }

            if (TextUtils.isEmpty(patientSex)) {
                tvSelectSex.setText("");
            } else {
                tvSelectSex.setText(patientSex);
            }

            if (TextUtils.isEmpty(patientBirth)) {
                tvAgeDate.setText("");
            } else {
                tvAgeDate.setText(patientBirth);
            }

            if (TextUtils.isEmpty(patientWeight)) {
                edtWeight.setText("");
            } else {
                edtWeight.setText(patientWeight);
            }

            if (TextUtils.isEmpty(nation)) {
                edtNation.setText("");
            } else {
                edtNation.setText(nation);
            }

            if (TextUtils.isEmpty(patientContact)) {
                edtContactInformation.setText("");
            } else {
                edtContactInformation.setText(patientContact);
            }

            // Server codes 1, 2 and 3 become 有, 无 and 不详, the same labels pickFamilyEventSelect
            // offers, so the submit mapping reads them back to the same numbers. Any other code
            // leaves the previous text unchanged.
            if (TextUtils.isEmpty(homeAdverseReactions)) {
                tvFamilyEvent.setText("");
            } else if ("1".equals(homeAdverseReactions)) {
                tvFamilyEvent.setText("有");
            } else if ("2".equals(homeAdverseReactions)) {
                tvFamilyEvent.setText("无");
            } else if ("3".equals(homeAdverseReactions)) {
                tvFamilyEvent.setText("不详");
            }

            // The past-reaction question uses the same three codes and labels as the family
            // question, so both are encoded identically on submit.
            if (TextUtils.isEmpty(pastAdverseReactions)) {
                tvPastEvent.setText("");
            } else if ("1".equals(pastAdverseReactions)) {
                tvPastEvent.setText("有");
            } else if ("2".equals(pastAdverseReactions)) {
                tvPastEvent.setText("无");
            } else if ("3".equals(pastAdverseReactions)) {
                tvPastEvent.setText("不详");
            }

            if (TextUtils.isEmpty(adverseReactions)) {
                edtDrugsEvent.setText("");
            } else {
                edtDrugsEvent.setText(adverseReactions);
            }

            if (TextUtils.isEmpty(adverseReactionsTime)) {
                tvDrugsEventTimeSelect.setText("");
            } else {
                tvDrugsEventTimeSelect.setText(adverseReactionsTime);
            }

            if (TextUtils.isEmpty(adverseReactionsHospital)) {
                edtHospitalNameInput.setText("");
            } else {
                edtHospitalNameInput.setText(adverseReactionsHospital);
            }

            if (TextUtils.isEmpty(adverseReactionsDescribe)) {
                edtInputContent.setText("");
            } else {
                edtInputContent.setText(adverseReactionsDescribe);
            }

            if (TextUtils.isEmpty(drugName)) {
                edtDrugName.setText("");
            } else {
                edtDrugName.setText(drugName);
            }

            if (TextUtils.isEmpty(manufacturer)) {
                edtManufacturer.setText("");
            } else {
                edtManufacturer.setText(manufacturer);
            }

            if (TextUtils.isEmpty(batchNumber)) {
                edtBatchNumber.setText("");
            } else {
                edtBatchNumber.setText(batchNumber);
            }

            if (TextUtils.isEmpty(usageAndDosage)) {
                edtUsageAndDosage.setText("");
            } else {
                edtUsageAndDosage.setText(usageAndDosage);
            }

            if (TextUtils.isEmpty(startAndEndMedication)) {
                tvMedicationTimeSelect.setText("");
            } else {
                tvMedicationTimeSelect.setText(startAndEndMedication);
            }

            if (TextUtils.isEmpty(useDrugName)) {
                edtDrugNameTwo.setText("");
            } else {
                edtDrugNameTwo.setText(useDrugName);
            }

            if (TextUtils.isEmpty(useManufacturer)) {
                edtManufacturerTwo.setText("");
            } else {
                edtManufacturerTwo.setText(useManufacturer);
            }

            if (TextUtils.isEmpty(useBatchNumber)) {
                edtBatchNumberTwo.setText("");
            } else {
                edtBatchNumberTwo.setText(useBatchNumber);
            }

            if (TextUtils.isEmpty(useUsageAndDosage)) {
                edtUsageAndDosageTwo.setText("");
            } else {
                edtUsageAndDosageTwo.setText(useUsageAndDosage);
            }

            if (TextUtils.isEmpty(useStartAndEndMedication)) {
                tvMedicationTimeTwoSelect.setText("");
            } else {
                tvMedicationTimeTwoSelect.setText(useStartAndEndMedication);
            }

            // Every box is cleared before one is checked. Because initView registered the activity
            // as the listener, ticking for example checkboxResultThree here calls
            // onCheckedChanged, which sets adverseReactionsResultVlaue to 3. A record resubmitted
            // unchanged therefore carries its loaded code. An empty code unchecks all boxes but
            // leaves the stored number as it was, and an unknown code touches nothing.
            if (TextUtils.isEmpty(adverseReactionsResult)) {
                for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                    adverseReactionsResultList.get(i).setChecked(false);
                }
            } else if ("1".equals(adverseReactionsResult)) {
                for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                    adverseReactionsResultList.get(i).setChecked(false);
                }
                checkboxResultOne.setChecked(true);
            } else if ("2".equals(adverseReactionsResult)) {
                for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                    adverseReactionsResultList.get(i).setChecked(false);
                }
                checkboxResultTwo.setChecked(true);
            } else if ("3".equals(adverseReactionsResult)) {
                for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                    adverseReactionsResultList.get(i).setChecked(false);
                }
                checkboxResultThree.setChecked(true);
            } else if ("4".equals(adverseReactionsResult)) {
                for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                    adverseReactionsResultList.get(i).setChecked(false);
                }
                checkboxResultFour.setChecked(true);
            } else if ("5".equals(adverseReactionsResult)) {
                for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                    adverseReactionsResultList.get(i).setChecked(false);
                }
                checkboxResultFive.setChecked(true);
            } else if ("6".equals(adverseReactionsResult)) {
                for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                    adverseReactionsResultList.get(i).setChecked(false);
                }
                checkboxResultSix.setChecked(true);
            }

            if (TextUtils.isEmpty(adverseReactionsPerformance)) {
                edtPerformance.setText("");
            } else {
                edtPerformance.setText(adverseReactionsPerformance);
            }

            if (TextUtils.isEmpty(dieReason)) {
                edtCauseDeath.setText("");
            } else {
                edtCauseDeath.setText(dieReason);
            }

            // Same pattern for the five primary-disease boxes. A loaded code of 1 to 5 ticks the
            // matching box, and through onCheckedChanged it becomes primaryDiseaseInfluenceVlaue.
            if (TextUtils.isEmpty(primaryDiseaseInfluence)) {
                for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                    primaryDiseaseInfluenceList.get(i).setChecked(false);
                }
            } else if ("1".equals(primaryDiseaseInfluence)) {
                for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                    primaryDiseaseInfluenceList.get(i).setChecked(false);
                }
                checkboxDiseaseOne.setChecked(true);
            } else if ("2".equals(primaryDiseaseInfluence)) {
                for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                    primaryDiseaseInfluenceList.get(i).setChecked(false);
                }
                checkboxDiseaseTwo.setChecked(true);
            } else if ("3".equals(primaryDiseaseInfluence)) {
                for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                    primaryDiseaseInfluenceList.get(i).setChecked(false);
                }
                checkboxDiseaseThree.setChecked(true);
            } else if ("4".equals(primaryDiseaseInfluence)) {
                for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                    primaryDiseaseInfluenceList.get(i).setChecked(false);
                }
                checkboxDiseaseFour.setChecked(true);
            } else if ("5".equals(primaryDiseaseInfluence)) {
                for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                    primaryDiseaseInfluenceList.get(i).setChecked(false);
                }
                checkboxDiseaseFive.setChecked(true);
            }

            // Codes 1 to 4 become 是, 否, 不明 and 未停药或未减量, matching the order of
            // pickDisappearLessenSelect's list. The submit methods turn these labels back into 1
            // to 4.
            if (TextUtils.isEmpty(isItAlleviated)) {
                tvDisappearLessenSelect.setText("");
            } else if ("1".equals(isItAlleviated)) {
                tvDisappearLessenSelect.setText("是");
            } else if ("2".equals(isItAlleviated)) {
                tvDisappearLessenSelect.setText("否");
            } else if ("3".equals(isItAlleviated)) {
                tvDisappearLessenSelect.setText("不明");
            } else if ("4".equals(isItAlleviated)) {
                tvDisappearLessenSelect.setText("未停药或未减量");
            }

            // Codes 1 to 4 become 是, 否, 不明 and 未再使用. The fourth label differs from the alleviation
            // question, and the submit mapping compares against each question's own fourth label.
            if (TextUtils.isEmpty(isReappearance)) {
                tvSuspiciousDrugsEventSelect.setText("");
            } else if ("1".equals(isReappearance)) {
                tvSuspiciousDrugsEventSelect.setText("是");
            } else if ("2".equals(isReappearance)) {
                tvSuspiciousDrugsEventSelect.setText("否");
            } else if ("3".equals(isReappearance)) {
                tvSuspiciousDrugsEventSelect.setText("不明");
            } else if ("4".equals(isReappearance)) {
                tvSuspiciousDrugsEventSelect.setText("未再使用");
            }

            if (TextUtils.isEmpty(remarks)) {
                edtRemarks.setText("");
            } else {
                edtRemarks.setText(remarks);
            }

            if (TextUtils.isEmpty(filledBy)) {
                edtFilledBy.setText("");
            } else {
                edtFilledBy.setText(filledBy);
            }

            if (TextUtils.isEmpty(filledTime)) {
                tvSelectFillingTime.setText("");
            } else {
                tvSelectFillingTime.setText(filledTime);
            }

            if (TextUtils.isEmpty(informationSources)) {
                edtInformationSources.setText("");
            } else {
                edtInformationSources.setText(informationSources);
            }

            if (TextUtils.isEmpty(feedback)) {
                edtSupplementaryNotes.setText("");
            } else {
                edtSupplementaryNotes.setText(feedback);
            }

            if (TextUtils.isEmpty(dieTime)) {
                tvTimeDeathSelect.setText("");
            } else {
                tvTimeDeathSelect.setText(dieTime);
            }


            if (TextUtils.isEmpty(medicationReason)) {
                edtReasonsMedication.setText("");
            } else {
                edtReasonsMedication.setText(medicationReason);
            }

            if (TextUtils.isEmpty(primaryDisease)) {
                edtPrimaryDisease.setText("");
            } else {
                edtPrimaryDisease.setText(primaryDisease);
            }

            if (TextUtils.isEmpty(primaryDiseasePerformance)) {
                edtDiseasePerformance.setText("");
            } else {
                edtDiseasePerformance.setText(primaryDiseasePerformance);
            }

            if (TextUtils.isEmpty(useMedicationReason)) {
                edtReasonsMedicationTwo.setText("");
            } else {
                edtReasonsMedicationTwo.setText(useMedicationReason);
            }
        }
    }

    /**
     * 初始化黄油刀
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate. The @BindView fields stay null until it
        // returns, and the same call wires the @OnClick handler below.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every clickable row and button. Save and submit differ only in
     * submitType, 0 or 1. Each remaining id opens the picker that writes into that same view, and
     * tv_modify switches the form to edit mode.
     */
    @OnClick({R.id.tv_collection_time, R.id.rl_back, R.id.btn_save, R.id.btn_submit, R.id.tv_select_sex, R.id.tv_family_event, R.id.tv_age_date, R.id.tv_past_event,
            R.id.tv_drugs_event_time_select, R.id.tv_medication_time_select, R.id.tv_medication_time_two_select, R.id.tv_time_death_select, R.id.tv_disappear_lessen_select,
            R.id.tv_select_filling_time, R.id.tv_suspicious_drugs_event_select, R.id.tv_modify
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves without saving and without asking; anything typed is lost.
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_save:
                // isListJump, not the button label, picks the endpoint. A record opened from the
                // list always goes to the modify endpoint, even after 修改 replaces the submit text.
                if (isListJump) {
                    getAdverseReactionsCollectionModify("0");
                } else {
                    getAdverseReactionsCollection("0");
                }
                break;
            case R.id.btn_submit:
                if (isListJump) {
                    getAdverseReactionsCollectionModify("1");
                } else {
                    getAdverseReactionsCollection("1");
                }
                break;
            case R.id.tv_age_date:
                pickAgeOrDate();
                break;
            case R.id.tv_select_sex:
                pickSexSelect();
                break;
            case R.id.tv_family_event:
                pickFamilyEventSelect();
                break;
            case R.id.tv_past_event:
                pickPastEventSelect();
                break;
            case R.id.tv_medication_time_select:
                medicationTimePickView();
                break;
            case R.id.tv_medication_time_two_select:
                medicationTimeTwoPickView();
                break;
            case R.id.tv_select_filling_time:
                selectFillingTimePickView();
                break;
            case R.id.tv_time_death_select:
                timeDeathSelectPickView();
                break;
            case R.id.tv_drugs_event_time_select:
                drugsEventTimePickView();
                break;
            case R.id.tv_disappear_lessen_select:
                pickDisappearLessenSelect();
                break;
            case R.id.tv_suspicious_drugs_event_select:
                pickSuspiciousDrugsEventSelect();
                break;
            case R.id.tv_collection_time:
                DateCollectionPickView();
                break;
            case R.id.tv_modify:
                modifyViewClick();
                break;
        }
    }

    /**
     * 修改数据提交
     *
     * @param submitType 0 保存，1 提交
     */
    private void getAdverseReactionsCollectionModify(String submitType) {
        // Every view is read in one pass before validation starts. The field copies are therefore
        // refreshed even when a missing required value stops the request.
        collectionTime = tvCollectionTime.getText().toString().trim();//填报日期
        hospitalName = edtHospitalName.getText().toString().trim();//医院名称
        String patientName = edtPatientName.getText().toString().trim();//患者姓名
        String patientSex = tvSelectSex.getText().toString().trim();//性别
        String patientBirth = tvAgeDate.getText().toString().trim();//出生日期
        weight = edtWeight.getText().toString().trim();//体重
        String nation = edtNation.getText().toString().trim().trim();//民族
        contactInformation = edtContactInformation.getText().toString().trim();//联系方式
        familyEvent = tvFamilyEvent.getText().toString().trim();//有无家族药物不良事件
        pastEvent = tvPastEvent.getText().toString().trim();//既往是否有类似反应/事件
        drugsEvent = edtDrugsEvent.getText().toString().trim();//不良事件
        drugsEventTimeSelect = tvDrugsEventTimeSelect.getText().toString().trim();//不良反应/事件发生时间
        hospitalNameInput = edtHospitalNameInput.getText().toString().trim();//不良反应/事件发生时医院名称
        String adverseReactionsDescribe = edtInputContent.getText().toString().trim();//不良事件过程描述
        String drugName = edtDrugName.getText().toString().trim();//疑似药品名称
        String manufacturer = edtManufacturer.getText().toString().trim();//疑似药品生产厂家
        String batchNumber = edtBatchNumber.getText().toString().trim();//疑似药品生产批号
        String usageAndDosage = edtUsageAndDosage.getText().toString().trim();//疑似药品用法用量
        String startAndEndMedication = tvMedicationTimeSelect.getText().toString().trim();//疑似药品用药起止时间
        String medicationReason = edtReasonsMedication.getText().toString().trim();//疑似药品用药原因
        String useDrugName = edtDrugNameTwo.getText().toString().trim();//并用药品名称
        String useManufacturer = edtManufacturerTwo.getText().toString().trim();//并用药品生产厂家
        String useBatchNumber = edtBatchNumberTwo.getText().toString().trim();//并用药品生产批号
        String useUsageAndDosage = edtUsageAndDosageTwo.getText().toString().trim();//并用药品用法用量
        String useStartAndEndMedication = tvMedicationTimeTwoSelect.getText().toString().trim();//并用药品用药起止时间
        String useMedicationReason = edtReasonsMedicationTwo.getText().toString().trim();//并用药品用药原因
        performance = edtPerformance.getText().toString().trim();//不良反应/事件临床表现
        causeDeath = edtCauseDeath.getText().toString().trim();//导致死亡的直接原因
        timeDeathSelect = tvTimeDeathSelect.getText().toString().trim();//死亡时间
        primaryDisease = edtPrimaryDisease.getText().toString().trim();//原患疾病
        diseasePerformance = edtDiseasePerformance.getText().toString().trim();//原患疾病临床表现
        String isItAlleviated = tvDisappearLessenSelect.getText().toString().trim();//停药或减量后，反应/事件是否消失或减轻
        String isReappearance = tvSuspiciousDrugsEventSelect.getText().toString().trim();//再次使用可疑药品后是否再次出现同样反应/事件
        remarks = edtRemarks.getText().toString().trim();//备注
        String filledBy = edtFilledBy.getText().toString().trim();//填报人
        String filledTime = tvSelectFillingTime.getText().toString().trim();//填报时间
        String informationSources = edtInformationSources.getText().toString().trim();//信息来源
        supplementaryNotes = edtSupplementaryNotes.getText().toString().trim();//补充说明

        // Required fields are checked in this fixed order. The first empty one shows its toast and
        // returns, so at most one message appears per tap. Several fields are optional and go out
        // as empty strings: collection time, hospital name, weight, nation, contact, the two
        // history choices, event text, time and hospital, the clinical and death fields, primary
        // disease, remarks and notes.
        if (TextUtils.isEmpty(patientName)) {
            RxToast.showToast("患者姓名为空");
            return;
        }
        if (TextUtils.isEmpty(patientSex)) {
            RxToast.showToast("患者性别为空");
            return;
        }
        if (TextUtils.isEmpty(patientBirth)) {
            RxToast.showToast("出生日期/年龄为空");
            return;
        }
        if (TextUtils.isEmpty(adverseReactionsDescribe)) {
            RxToast.showToast("不良反应事件过程描述为空");
            return;
        }
        if (TextUtils.isEmpty(drugName)) {
            RxToast.showToast("怀疑药品名称为空");
            return;
        }
        if (TextUtils.isEmpty(manufacturer)) {
            RxToast.showToast("怀疑药品生产厂家为空");
            return;
        }
        if (TextUtils.isEmpty(batchNumber)) {
            RxToast.showToast("怀疑药品生产批号为空");
            return;
        }
        if (TextUtils.isEmpty(usageAndDosage)) {
            RxToast.showToast("怀疑药品用法用量为空");
            return;
        }
        if (TextUtils.isEmpty(startAndEndMedication)) {
            RxToast.showToast("怀疑药品用药起止时间为空");
            return;
        }
        if (TextUtils.isEmpty(medicationReason)) {
            RxToast.showToast("怀疑药品用药原因为空");
            return;
        }
        if (TextUtils.isEmpty(useDrugName)) {
            RxToast.showToast("并用药品名称为空");
            return;
        }
        if (TextUtils.isEmpty(useManufacturer)) {
            RxToast.showToast("并用药品生产厂家为空");
            return;
        }
        if (TextUtils.isEmpty(useBatchNumber)) {
            RxToast.showToast("并用药品生产批号为空");
            return;
        }
        if (TextUtils.isEmpty(useUsageAndDosage)) {
            RxToast.showToast("并用药品用法用量为空");
            return;
        }
        if (TextUtils.isEmpty(useStartAndEndMedication)) {
            RxToast.showToast("并用药品用药起止时间为空");
            return;
        }
        if (TextUtils.isEmpty(useMedicationReason)) {
            RxToast.showToast("并用药品用药原因为空");
            return;
        }
        // Both four-choice questions are required. The mapping further down therefore always
        // receives a non-empty label from this method.
        if (TextUtils.isEmpty(isItAlleviated)) {
            RxToast.showToast("停药或减量后，反应/事件是否消失或减轻选项为空");
            return;
        }
        if (TextUtils.isEmpty(isReappearance)) {
            RxToast.showToast("再次使用可疑药品后 是否再次出现同样反应/事件为空");
            return;
        }
        if (TextUtils.isEmpty(filledBy)) {
            RxToast.showToast("填报人为空");
            return;
        }
        if (TextUtils.isEmpty(filledTime)) {
            RxToast.showToast("填报时间为空");
            return;
        }
        if (TextUtils.isEmpty(informationSources)) {
            RxToast.showToast("信息来源为空");
            return;
        }

        // The record is built from trimmed view text. Hospital level is sent as an empty string
        // whatever edtHospitalLevel holds.
        TWygjAdverseReactionsVo wygjAdverseReactionsVo = new TWygjAdverseReactionsVo();
        wygjAdverseReactionsVo.setCollectionTime(collectionTime);//填报日期
        wygjAdverseReactionsVo.setHospitalName(hospitalName);//医院名称
        wygjAdverseReactionsVo.setHospitalLevel("");//医院等级
        wygjAdverseReactionsVo.setPatientName(patientName);//患者姓名
        wygjAdverseReactionsVo.setPatientSex(patientSex);//患者性别
        wygjAdverseReactionsVo.setPatientBirth(patientBirth);//出生日期/年龄
        wygjAdverseReactionsVo.setNation(nation);//民族
        wygjAdverseReactionsVo.setPatientWeight(weight);//体重
        wygjAdverseReactionsVo.setPatientContact(contactInformation);//患者联系方式
        //家族有无类似
        if (!TextUtils.isEmpty(familyEvent)) {
            if ("有".equals(familyEvent)) {
                wygjAdverseReactionsVo.setHomeAdverseReactions(1);
            } else if ("无".equals(familyEvent)) {
                wygjAdverseReactionsVo.setHomeAdverseReactions(2);
            } else if ("不详".equals(familyEvent)) {
                wygjAdverseReactionsVo.setHomeAdverseReactions(3);
            }
        } else {
            wygjAdverseReactionsVo.setHomeAdverseReactions(0);
        }
        //既往有无类似
        if (!TextUtils.isEmpty(pastEvent)) {
            if ("有".equals(pastEvent)) {
                wygjAdverseReactionsVo.setPastAdverseReactions(1);
            } else if ("无".equals(pastEvent)) {
                wygjAdverseReactionsVo.setPastAdverseReactions(2);
            } else if ("不详".equals(pastEvent)) {
                wygjAdverseReactionsVo.setPastAdverseReactions(3);
            }
        } else {
            wygjAdverseReactionsVo.setPastAdverseReactions(0);
        }
        wygjAdverseReactionsVo.setAdverseReactions(drugsEvent);//不良事件
        wygjAdverseReactionsVo.setAdverseReactionsTime(drugsEventTimeSelect);//不良反应/事件发生时间
        wygjAdverseReactionsVo.setAdverseReactionsHospital(hospitalNameInput);//不良反应/事件发生时医院名称
        wygjAdverseReactionsVo.setAdverseReactionsDescribe(adverseReactionsDescribe);//不良事件过程描述
        wygjAdverseReactionsVo.setDrugName(drugName);//疑似药品名称
        wygjAdverseReactionsVo.setManufacturer(manufacturer);//疑似药品生产厂家
        wygjAdverseReactionsVo.setBatchNumber(batchNumber);//疑似药品生产批号
        wygjAdverseReactionsVo.setUsageAndDosage(usageAndDosage);//疑似药品用法用量
        wygjAdverseReactionsVo.setStartAndEndMedication(startAndEndMedication);//疑似药品用药起止时间
        wygjAdverseReactionsVo.setMedicationReason(medicationReason);//疑似药品用药原因
        wygjAdverseReactionsVo.setUseDrugName(useDrugName);//并用药品名称
        wygjAdverseReactionsVo.setUseManufacturer(useManufacturer);
        wygjAdverseReactionsVo.setUseBatchNumber(useBatchNumber);
        wygjAdverseReactionsVo.setUseUsageAndDosage(useUsageAndDosage);
        wygjAdverseReactionsVo.setUseStartAndEndMedication(useStartAndEndMedication);
        wygjAdverseReactionsVo.setUseMedicationReason(useMedicationReason);
        // The checkbox codes come from the fields kept by onCheckedChanged, not from reading the
        // boxes. 0 goes out when no box was turned on, either by the user or by setDetailsData.
        wygjAdverseReactionsVo.setAdverseReactionsResult(adverseReactionsResultVlaue);//不良反应结果
        wygjAdverseReactionsVo.setAdverseReactionsPerformance(performance);//不良反应/事件临床表现
        wygjAdverseReactionsVo.setDieReason(causeDeath);//导致死亡的直接原因
        wygjAdverseReactionsVo.setDieTime(timeDeathSelect);//死亡时间
        wygjAdverseReactionsVo.setPrimaryDisease(primaryDisease);//原患疾病
        wygjAdverseReactionsVo.setPrimaryDiseaseInfluence(primaryDiseaseInfluenceVlaue);//原患疾病对其影响
        wygjAdverseReactionsVo.setPrimaryDiseasePerformance(diseasePerformance);//原患疾病临床表现
        //是否消失或减轻
        if (!TextUtils.isEmpty(isItAlleviated)) {
            if ("是".equals(isItAlleviated)) {
                wygjAdverseReactionsVo.setIsItAlleviated(1);
            } else if ("否".equals(isItAlleviated)) {
                wygjAdverseReactionsVo.setIsItAlleviated(2);
            } else if ("不明".equals(isItAlleviated)) {
                wygjAdverseReactionsVo.setIsItAlleviated(3);
            } else if ("未停药或未减量".equals(isItAlleviated)) {
                wygjAdverseReactionsVo.setIsItAlleviated(4);
            }
        } else {
            wygjAdverseReactionsVo.setIsItAlleviated(0);
        }
        //是否再次出现同样反应
        if (!TextUtils.isEmpty(isReappearance)) {
            if ("是".equals(isReappearance)) {
                wygjAdverseReactionsVo.setIsReappearance(1);
            } else if ("否".equals(isReappearance)) {
                wygjAdverseReactionsVo.setIsReappearance(2);
            } else if ("不明".equals(isReappearance)) {
                wygjAdverseReactionsVo.setIsReappearance(3);
            } else if ("未再使用".equals(isReappearance)) {
                wygjAdverseReactionsVo.setIsReappearance(4);
            }
        } else {
            wygjAdverseReactionsVo.setIsReappearance(0);
        }
        wygjAdverseReactionsVo.setRemarks(remarks);//备注
        wygjAdverseReactionsVo.setFilledBy(filledBy);//填报人
        wygjAdverseReactionsVo.setFilledTime(filledTime);//填报时间
        wygjAdverseReactionsVo.setInformationSources(informationSources);//信息来源
        wygjAdverseReactionsVo.setFeedback(supplementaryNotes);//补充说明
        wygjAdverseReactionsVo.setProjectId(projectId);
        // An absent or empty taskId is sent as 0. A present value must be a decimal long:
        // Long.parseLong throws NumberFormatException otherwise, and nothing in this method
        // catches it.
        if (TextUtils.isEmpty(taskId)) {
            wygjAdverseReactionsVo.setTaskId(Long.parseLong("0"));
        } else {
            wygjAdverseReactionsVo.setTaskId(Long.parseLong(taskId));
        }
        wygjAdverseReactionsVo.setSubmitType(submitType);
        // The user id is read from stored preferences under the key user_id each time the record
        // is submitted.
        wygjAdverseReactionsVo.setUserId(RxSPTool.getString(this, "user_id"));
        // The whole record is serialised with Gson and sent as one string under the key
        // tWygjAdverseReactionsVos, not as separate form fields.
        String suggest = new Gson().toJson(wygjAdverseReactionsVo);

        HttpParams params = new HttpParams();
        params.put("tWygjAdverseReactionsVos", suggest);
        Log.e("TAG", "params==不良反应修改接口==");
        // On code "0" the server message is shown and the activity finishes. Any other code shows
        // the message and keeps the form open for correction. A parse failure or a null code is
        // caught and only printed, so the user sees no message.
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/AdverseReactionsCollectionModify", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    InformationSubmitBean informationSubmitBean = new Gson().fromJson(response.body(), InformationSubmitBean.class);
                    if (informationSubmitBean.getCode().equals("0")) {
                        RxToast.showToast(informationSubmitBean.getMsg());
                        finish();
                    } else {
                        RxToast.showToast(informationSubmitBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * 修改按钮的点击状态
     */
    private void modifyViewClick() {
        // Switches the form into edit mode. It shows the save and submit row, relabels submit as
        // 修改, enables inputs, pickers and checkboxes, and shows the row icons. It leaves
        // rlFailLayout, tvModify and isListJump as they are, so saving still targets the modify
        // endpoint.
        rlBtnLayout.setVisibility(View.VISIBLE);
        btnSubmit.setText("修改");
        //数据可操作
        tvCollectionTime.setEnabled(true);
        edtHospitalName.setEnabled(true);
        edtPatientName.setEnabled(true);
        tvSelectSex.setEnabled(true);
        tvAgeDate.setEnabled(true);
        edtWeight.setEnabled(true);
        edtContactInformation.setEnabled(true);
        tvFamilyEvent.setEnabled(true);
        tvPastEvent.setEnabled(true);
        edtDrugsEvent.setEnabled(true);
        tvDrugsEventTimeSelect.setEnabled(true);
        edtHospitalNameInput.setEnabled(true);
        edtInputContent.setEnabled(true);
        edtDrugName.setEnabled(true);
        edtManufacturer.setEnabled(true);
        edtBatchNumber.setEnabled(true);
        edtUsageAndDosage.setEnabled(true);
        tvMedicationTimeSelect.setEnabled(true);
        edtReasonsMedication.setEnabled(true);
        edtDrugNameTwo.setEnabled(true);
        edtManufacturerTwo.setEnabled(true);
        edtBatchNumberTwo.setEnabled(true);
        edtUsageAndDosageTwo.setEnabled(true);
        tvMedicationTimeTwoSelect.setEnabled(true);
        edtReasonsMedicationTwo.setEnabled(true);
        checkboxResultOne.setEnabled(true);
        checkboxResultTwo.setEnabled(true);
        checkboxResultThree.setEnabled(true);
        checkboxResultFour.setEnabled(true);
        checkboxResultFive.setEnabled(true);
        checkboxResultSix.setEnabled(true);
        edtPerformance.setEnabled(true);
        edtCauseDeath.setEnabled(true);
        tvTimeDeathSelect.setEnabled(true);
        edtPrimaryDisease.setEnabled(true);
        checkboxDiseaseOne.setEnabled(true);
        checkboxDiseaseTwo.setEnabled(true);
        checkboxDiseaseThree.setEnabled(true);
        checkboxDiseaseFour.setEnabled(true);
        checkboxDiseaseFive.setEnabled(true);
        edtDiseasePerformance.setEnabled(true);
        tvDisappearLessenSelect.setEnabled(true);
        tvSuspiciousDrugsEventSelect.setEnabled(true);
        edtRemarks.setEnabled(true);
        edtFilledBy.setEnabled(true);
        tvSelectFillingTime.setEnabled(true);
        edtInformationSources.setEnabled(true);
        edtSupplementaryNotes.setEnabled(true);
        //显示图标
        ivA.setVisibility(View.VISIBLE);
        ivB.setVisibility(View.VISIBLE);
        ivC.setVisibility(View.VISIBLE);
        ivD.setVisibility(View.VISIBLE);
        ivE.setVisibility(View.VISIBLE);
        ivF.setVisibility(View.VISIBLE);
        ivG.setVisibility(View.VISIBLE);
        ivH.setVisibility(View.VISIBLE);
        ivI.setVisibility(View.VISIBLE);
        ivJ.setVisibility(View.VISIBLE);
        ivK.setVisibility(View.VISIBLE);
        ivL.setVisibility(View.VISIBLE);
        ivM.setVisibility(View.VISIBLE);
        ivN.setVisibility(View.VISIBLE);
        ivO.setVisibility(View.VISIBLE);
        ivP.setVisibility(View.VISIBLE);
        ivQ.setVisibility(View.VISIBLE);
        ivR.setVisibility(View.VISIBLE);
        ivS.setVisibility(View.VISIBLE);
        ivT.setVisibility(View.VISIBLE);
        ivU.setVisibility(View.VISIBLE);
        ivV.setVisibility(View.VISIBLE);
        ivW.setVisibility(View.VISIBLE);
        ivX.setVisibility(View.VISIBLE);
        ivY.setVisibility(View.VISIBLE);
        ivZ.setVisibility(View.VISIBLE);
        ivAa.setVisibility(View.VISIBLE);
        ivBb.setVisibility(View.VISIBLE);
        ivCc.setVisibility(View.VISIBLE);
        ivDd.setVisibility(View.VISIBLE);
        ivEe.setVisibility(View.VISIBLE);
        ivFf.setVisibility(View.VISIBLE);
        ivGg.setVisibility(View.VISIBLE);
        ivHh.setVisibility(View.VISIBLE);
        ivIi.setVisibility(View.VISIBLE);
        ivJj.setVisibility(View.VISIBLE);
    }

    /**
     * 再次使用可疑药品后是否再次出现同样反应/事件选择
     */
    private void pickSuspiciousDrugsEventSelect() {
        // The list order matches the codes used elsewhere: 是 is code 1 through 未再使用 as code 4. The
        // submit methods derive the code from the label text, not from this index.
        suspiciousDrugsEventList.clear();
        suspiciousDrugsEventList.add("是");
        suspiciousDrugsEventList.add("否");
        suspiciousDrugsEventList.add("不明");
        suspiciousDrugsEventList.add("未再使用");
        // The picker always opens on the first item, whatever the view already shows. It cannot be
        // dismissed by tapping outside.
        SinglePicker<String> picker = new SinglePicker<>(AdverseReactionsActivity.this, suspiciousDrugsEventList);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));//取消按钮文字颜色
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));//分割线
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0.0F);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Only the label is kept, written into the view; the index is dropped. The submit
                // methods map this text to a number.
                tvSuspiciousDrugsEventSelect.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 停药或者减量选择
     */
    private void pickDisappearLessenSelect() {
        // Options for whether the reaction faded after stopping or reducing the drug. Labels and
        // order match setDetailsData's codes 1 to 4.
        disappearLessenList.clear();
        disappearLessenList.add("是");
        disappearLessenList.add("否");
        disappearLessenList.add("不明");
        disappearLessenList.add("未停药或未减量");
        SinglePicker<String> picker = new SinglePicker<>(AdverseReactionsActivity.this, disappearLessenList);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));//取消按钮文字颜色
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));//分割线
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0.0F);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The picked label replaces any loaded text; the submit methods read it back from
                // this view.
                tvDisappearLessenSelect.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 填报时间选择
     */
    private void selectFillingTimePickView() {
        // Today's year, month and day are taken by formatting with a trailing-space pattern and
        // parsing as a double. Double.parseDouble ignores the trailing space, so a month text "07
        // " gives 7.0 and then 7 after the cast.
        Date getNowDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy ");
        int systemYear = (int) Double.parseDouble(simpleDateFormatYear.format(getNowDate));
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM ");
        int systemMonth = (int) Double.parseDouble(simpleDateFormatMonth.format(getNowDate));
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd ");
        int systemDay = (int) Double.parseDouble(simpleDateFormatDay.format(getNowDate));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The range runs from year 1900, month index 0, day 1, up to ten years after today.
        // Calendar months are zero-based, hence systemMonth - 1: month 7 becomes index 6. Both
        // bounds keep the current time of day, because only the date part is set on getInstance().
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(systemYear + 10, systemMonth - 1, systemDay);

        // The wheels show year, month, day, hour and minute but no seconds. The pick is written
        // into the view through getTime as yyyy-MM-dd HH:mm.
        TimePickerView pvTime = new TimePickerView.Builder(AdverseReactionsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvSelectFillingTime.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false).setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setTextColorOut(Color.GRAY).setContentSize(21).setDate(selectedDate).setLineSpacingMultiplier((float) 1.2).setRangDate(startDate, endDate).setDecorView(null).build();
        // This second setDate replaces the builder's. The picker therefore opens at the current
        // moment rather than at any time already shown in the view.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 死亡时间选择
     */
    private void timeDeathSelectPickView() {
        // Same range, wheels and output format as the filling-time picker. Only the target
        // differs: the pick goes into the death time view, which is optional on submit.
        Date getNowDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy ");
        int systemYear = (int) Double.parseDouble(simpleDateFormatYear.format(getNowDate));
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM ");
        int systemMonth = (int) Double.parseDouble(simpleDateFormatMonth.format(getNowDate));
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd ");
        int systemDay = (int) Double.parseDouble(simpleDateFormatDay.format(getNowDate));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(systemYear + 10, systemMonth - 1, systemDay);

        TimePickerView pvTime = new TimePickerView.Builder(AdverseReactionsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTimeDeathSelect.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false).setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setTextColorOut(Color.GRAY).setContentSize(21).setDate(selectedDate).setLineSpacingMultiplier((float) 1.2).setRangDate(startDate, endDate).setDecorView(null).build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 并用药品用药起止时间选择
     */
    private void medicationTimeTwoPickView() {
        // Same range and format as the other time pickers, writing into the co-used drug's
        // start/end time. That field is required on submit, so this picker or a loaded value has
        // to fill it.
        Date getNowDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy ");
        int systemYear = (int) Double.parseDouble(simpleDateFormatYear.format(getNowDate));
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM ");
        int systemMonth = (int) Double.parseDouble(simpleDateFormatMonth.format(getNowDate));
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd ");
        int systemDay = (int) Double.parseDouble(simpleDateFormatDay.format(getNowDate));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(systemYear + 10, systemMonth - 1, systemDay);

        TimePickerView pvTime = new TimePickerView.Builder(AdverseReactionsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvMedicationTimeTwoSelect.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false).setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setTextColorOut(Color.GRAY).setContentSize(21).setDate(selectedDate).setLineSpacingMultiplier((float) 1.2).setRangDate(startDate, endDate).setDecorView(null).build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 疑似药品用药起止时间
     */
    private void medicationTimePickView() {
        // Fills the suspected drug's start/end time, a required field. A single pick stores one
        // moment in the yyyy-MM-dd HH:mm form.
        Date getNowDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy ");
        int systemYear = (int) Double.parseDouble(simpleDateFormatYear.format(getNowDate));
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM ");
        int systemMonth = (int) Double.parseDouble(simpleDateFormatMonth.format(getNowDate));
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd ");
        int systemDay = (int) Double.parseDouble(simpleDateFormatDay.format(getNowDate));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(systemYear + 10, systemMonth - 1, systemDay);

        TimePickerView pvTime = new TimePickerView.Builder(AdverseReactionsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvMedicationTimeSelect.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false).setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setTextColorOut(Color.GRAY).setContentSize(21).setDate(selectedDate).setLineSpacingMultiplier((float) 1.2).setRangDate(startDate, endDate).setDecorView(null).build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 不良反应/事件发生时间
     */
    private void drugsEventTimePickView() {
        // Fills the time the reaction occurred. This field is optional and is sent as whatever
        // text the view holds.
        Date getNowDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy ");
        int systemYear = (int) Double.parseDouble(simpleDateFormatYear.format(getNowDate));
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM ");
        int systemMonth = (int) Double.parseDouble(simpleDateFormatMonth.format(getNowDate));
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd ");
        int systemDay = (int) Double.parseDouble(simpleDateFormatDay.format(getNowDate));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(systemYear + 10, systemMonth - 1, systemDay);

        TimePickerView pvTime = new TimePickerView.Builder(AdverseReactionsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDrugsEventTimeSelect.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false).setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setTextColorOut(Color.GRAY).setContentSize(21).setDate(selectedDate).setLineSpacingMultiplier((float) 1.2).setRangDate(startDate, endDate).setDecorView(null).build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 既往是否有类似反应/事件
     */
    private void pickPastEventSelect() {
        // 有, 无 and 不详 become 1, 2 and 3 when submitted. These labels must stay identical to those
        // in setDetailsData and in the submit mappings, or the code sent falls back to the
        // record's default.
        pastEventList.clear();
        pastEventList.add("有");
        pastEventList.add("无");
        pastEventList.add("不详");
        SinglePicker<String> picker = new SinglePicker<>(AdverseReactionsActivity.this, pastEventList);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));//取消按钮文字颜色
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));//分割线
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0.0F);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvPastEvent.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 有无家族药物不良事件
     */
    private void pickFamilyEventSelect() {
        // Same three labels and codes as the past-event picker, writing into tvFamilyEvent.
        familyEventList.clear();
        familyEventList.add("有");
        familyEventList.add("无");
        familyEventList.add("不详");
        SinglePicker<String> picker = new SinglePicker<>(AdverseReactionsActivity.this, familyEventList);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));//取消按钮文字颜色
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));//分割线
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0.0F);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvFamilyEvent.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 出生日期/年龄输入
     */
    private void pickAgeOrDate() {
        // Today's date sets the upper bound. Calendar.MONTH is zero-based, so 1 is added to give
        // months 1 to 12 for DatePicker.
        Calendar calendar = Calendar.getInstance();
        int systemYear = calendar.get(Calendar.YEAR);
        int systemMonth = calendar.get(Calendar.MONTH) + 1;
        int systemDay = calendar.get(Calendar.DAY_OF_MONTH);
        int selectedYear = systemYear;
        int selectedMonth = systemMonth;
        int selectedDay = systemDay;
        // When the view already shows a date, the picker opens on it. The text must then be three
        // dash-separated integers: parts 0 to 2 are parsed as year, month and day. Text in any
        // other shape makes the index or Integer.parseInt throw.
        String getYear = tvAgeDate.getText().toString();
        //如果已经选择了日期
        if (!TextUtils.isEmpty(getYear)) {
            // The placeholder 请选择出生日期 is handled like an empty view, so the picker starts on
            // today.
            if (!getYear.equals("请选择出生日期")) {
                String[] split = getYear.split("-");
                selectedYear = Integer.parseInt(split[0]);
                selectedMonth = Integer.parseInt(split[1]);
                selectedDay = Integer.parseInt(split[2]);
            }
        }
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(DpTwoPxUtil.dp2px(this, 10));
        // The selectable range covers 120 years back to today. For a current year Y, the earliest
        // choice is month 1, day 1 of year Y minus 120.
        picker.setRangeEnd(systemYear, systemMonth, systemDay);
        picker.setRangeStart(systemYear - 120, 1, 1);
        picker.setSelectedItem(selectedYear, selectedMonth, selectedDay);
        picker.setResetWhileWheel(false);
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setCancelTextColor(Color.parseColor("#FF999999"));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with '-', the same shape the parsing above reads
                // back on the next open.
                tvAgeDate.setText(year + "-" + month + "-" + day);
            }
        });
        // While the wheels turn, the title shows the date being built. It combines the value from
        // the wheel that moved with the other two current selections.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * 性别选择
     */
    private void pickSexSelect() {
        // 男 and 女 are sent as text, not as codes. setDetailsData writes the server's text straight
        // back into the same view.
        sexList.clear();
        sexList.add("男");
        sexList.add("女");
        SinglePicker<String> picker = new SinglePicker<>(AdverseReactionsActivity.this, sexList);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));//取消按钮文字颜色
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));//分割线
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0.0F);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvSelectSex.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 数据提交
     *
     * @param submitType 0 保存，1 提交
     */
    private void getAdverseReactionsCollection(String submitType) {
        // This is the create-path counterpart of getAdverseReactionsCollectionModify. The reads,
        // required checks and label-to-code mappings are the same, and only the endpoint and log
        // text differ. Field or code changes therefore have to be made in both methods.
        collectionTime = tvCollectionTime.getText().toString().trim();//填报日期
        hospitalName = edtHospitalName.getText().toString().trim();//医院名称
        String patientName = edtPatientName.getText().toString().trim();//患者姓名
        String patientSex = tvSelectSex.getText().toString().trim();//性别
        String patientBirth = tvAgeDate.getText().toString().trim();//出生日期
        String nation = edtNation.getText().toString().trim();//民族
        weight = edtWeight.getText().toString().trim();//体重
        contactInformation = edtContactInformation.getText().toString().trim();//联系方式
        familyEvent = tvFamilyEvent.getText().toString().trim();//有无家族药物不良事件
        pastEvent = tvPastEvent.getText().toString().trim();//既往是否有类似反应/事件
        drugsEvent = edtDrugsEvent.getText().toString().trim();//不良事件
        drugsEventTimeSelect = tvDrugsEventTimeSelect.getText().toString().trim();//不良反应/事件发生时间
        hospitalNameInput = edtHospitalNameInput.getText().toString().trim();//不良反应/事件发生时医院名称
        String adverseReactionsDescribe = edtInputContent.getText().toString().trim();//不良事件过程描述
        String drugName = edtDrugName.getText().toString().trim();//疑似药品名称
        String manufacturer = edtManufacturer.getText().toString().trim();//疑似药品生产厂家
        String batchNumber = edtBatchNumber.getText().toString().trim();//疑似药品生产批号
        String usageAndDosage = edtUsageAndDosage.getText().toString().trim();//疑似药品用法用量
        String startAndEndMedication = tvMedicationTimeSelect.getText().toString().trim();//疑似药品用药起止时间
        String medicationReason = edtReasonsMedication.getText().toString().trim();//疑似药品用药原因
        String useDrugName = edtDrugNameTwo.getText().toString().trim();//并用药品名称
        String useManufacturer = edtManufacturerTwo.getText().toString().trim();//并用药品生产厂家
        String useBatchNumber = edtBatchNumberTwo.getText().toString().trim();//并用药品生产批号
        String useUsageAndDosage = edtUsageAndDosageTwo.getText().toString().trim();//并用药品用法用量
        String useStartAndEndMedication = tvMedicationTimeTwoSelect.getText().toString().trim();//并用药品用药起止时间
        String useMedicationReason = edtReasonsMedicationTwo.getText().toString().trim();//并用药品用药原因
        performance = edtPerformance.getText().toString().trim();//不良反应/事件临床表现
        causeDeath = edtCauseDeath.getText().toString().trim();//导致死亡的直接原因
        timeDeathSelect = tvTimeDeathSelect.getText().toString().trim();//死亡时间
        primaryDisease = edtPrimaryDisease.getText().toString().trim();//原患疾病
        diseasePerformance = edtDiseasePerformance.getText().toString().trim();//原患疾病临床表现
        String isItAlleviated = tvDisappearLessenSelect.getText().toString().trim();//停药或减量后，反应/事件是否消失或减轻
        String isReappearance = tvSuspiciousDrugsEventSelect.getText().toString().trim();//再次使用可疑药品后是否再次出现同样反应/事件
        remarks = edtRemarks.getText().toString().trim();//备注
        String filledBy = edtFilledBy.getText().toString().trim();//填报人
        String filledTime = tvSelectFillingTime.getText().toString().trim();//填报时间
        String informationSources = edtInformationSources.getText().toString().trim();//信息来源
        supplementaryNotes = edtSupplementaryNotes.getText().toString().trim();//补充说明

        // The first empty required field, in this order, stops the request with its toast.
        // Optional fields and unchecked option groups pass through as empty strings or 0.
        if (TextUtils.isEmpty(patientName)) {
            RxToast.showToast("患者姓名为空");
            return;
        }
        if (TextUtils.isEmpty(patientSex)) {
            RxToast.showToast("患者性别为空");
            return;
        }
        if (TextUtils.isEmpty(patientBirth)) {
            RxToast.showToast("出生日期/年龄为空");
            return;
        }
        if (TextUtils.isEmpty(adverseReactionsDescribe)) {
            RxToast.showToast("不良反应事件过程描述为空");
            return;
        }
        if (TextUtils.isEmpty(drugName)) {
            RxToast.showToast("怀疑药品名称为空");
            return;
        }
        if (TextUtils.isEmpty(manufacturer)) {
            RxToast.showToast("怀疑药品生产厂家为空");
            return;
        }
        if (TextUtils.isEmpty(batchNumber)) {
            RxToast.showToast("怀疑药品生产批号为空");
            return;
        }
        if (TextUtils.isEmpty(usageAndDosage)) {
            RxToast.showToast("怀疑药品用法用量为空");
            return;
        }
        if (TextUtils.isEmpty(startAndEndMedication)) {
            RxToast.showToast("怀疑药品用药起止时间为空");
            return;
        }
        if (TextUtils.isEmpty(medicationReason)) {
            RxToast.showToast("怀疑药品用药原因为空");
            return;
        }
        if (TextUtils.isEmpty(useDrugName)) {
            RxToast.showToast("并用药品名称为空");
            return;
        }
        if (TextUtils.isEmpty(useManufacturer)) {
            RxToast.showToast("并用药品生产厂家为空");
            return;
        }
        if (TextUtils.isEmpty(useBatchNumber)) {
            RxToast.showToast("并用药品生产批号为空");
            return;
        }
        if (TextUtils.isEmpty(useUsageAndDosage)) {
            RxToast.showToast("并用药品用法用量为空");
            return;
        }
        if (TextUtils.isEmpty(useStartAndEndMedication)) {
            RxToast.showToast("并用药品用药起止时间为空");
            return;
        }
        if (TextUtils.isEmpty(useMedicationReason)) {
            RxToast.showToast("并用药品用药原因为空");
            return;
        }
        if (TextUtils.isEmpty(isItAlleviated)) {
            RxToast.showToast("停药或减量后，反应/事件是否消失或减轻选项为空");
            return;
        }
        if (TextUtils.isEmpty(isReappearance)) {
            RxToast.showToast("再次使用可疑药品后 是否再次出现同样反应/事件为空");
            return;
        }
        if (TextUtils.isEmpty(filledBy)) {
            RxToast.showToast("填报人为空");
            return;
        }
        if (TextUtils.isEmpty(filledTime)) {
            RxToast.showToast("填报时间为空");
            return;
        }
        if (TextUtils.isEmpty(informationSources)) {
            RxToast.showToast("信息来源为空");
            return;
        }

        // Builds the new record the same way as the modify path. Hospital level is an empty
        // string, and the two checkbox codes come from the fields kept by onCheckedChanged.
        TWygjAdverseReactionsVo wygjAdverseReactionsVo = new TWygjAdverseReactionsVo();
        wygjAdverseReactionsVo.setCollectionTime(collectionTime);//填报日期
        wygjAdverseReactionsVo.setHospitalName(hospitalName);//医院名称
        wygjAdverseReactionsVo.setHospitalLevel("");//医院等级
        wygjAdverseReactionsVo.setPatientName(patientName);//患者姓名
        wygjAdverseReactionsVo.setPatientSex(patientSex);//患者性别
        wygjAdverseReactionsVo.setPatientBirth(patientBirth);//出生日期/年龄
        wygjAdverseReactionsVo.setNation(nation);//民族
        wygjAdverseReactionsVo.setPatientWeight(weight);//体重
        wygjAdverseReactionsVo.setPatientContact(contactInformation);//患者联系方式
        //家族有无类似
        if (!TextUtils.isEmpty(familyEvent)) {
            if ("有".equals(familyEvent)) {
                wygjAdverseReactionsVo.setHomeAdverseReactions(1);
            } else if ("无".equals(familyEvent)) {
                wygjAdverseReactionsVo.setHomeAdverseReactions(2);
            } else if ("不详".equals(familyEvent)) {
                wygjAdverseReactionsVo.setHomeAdverseReactions(3);
            }
        } else {
            wygjAdverseReactionsVo.setHomeAdverseReactions(0);
        }
        //既往有无类似
        if (!TextUtils.isEmpty(pastEvent)) {
            if ("有".equals(pastEvent)) {
                wygjAdverseReactionsVo.setPastAdverseReactions(1);
            } else if ("无".equals(pastEvent)) {
                wygjAdverseReactionsVo.setPastAdverseReactions(2);
            } else if ("不详".equals(pastEvent)) {
                wygjAdverseReactionsVo.setPastAdverseReactions(3);
            }
        } else {
            wygjAdverseReactionsVo.setPastAdverseReactions(0);
        }
        wygjAdverseReactionsVo.setAdverseReactions(drugsEvent);//不良事件
        wygjAdverseReactionsVo.setAdverseReactionsTime(drugsEventTimeSelect);//不良反应/事件发生时间
        wygjAdverseReactionsVo.setAdverseReactionsHospital(hospitalNameInput);//不良反应/事件发生时医院名称
        wygjAdverseReactionsVo.setAdverseReactionsDescribe(adverseReactionsDescribe);//不良事件过程描述
        wygjAdverseReactionsVo.setDrugName(drugName);//疑似药品名称
        wygjAdverseReactionsVo.setManufacturer(manufacturer);//疑似药品生产厂家
        wygjAdverseReactionsVo.setBatchNumber(batchNumber);//疑似药品生产批号
        wygjAdverseReactionsVo.setUsageAndDosage(usageAndDosage);//疑似药品用法用量
        wygjAdverseReactionsVo.setStartAndEndMedication(startAndEndMedication);//疑似药品用药起止时间
        wygjAdverseReactionsVo.setMedicationReason(medicationReason);//疑似药品用药原因
        wygjAdverseReactionsVo.setUseDrugName(useDrugName);//并用药品名称
        wygjAdverseReactionsVo.setUseManufacturer(useManufacturer);
        wygjAdverseReactionsVo.setUseBatchNumber(useBatchNumber);
        wygjAdverseReactionsVo.setUseUsageAndDosage(useUsageAndDosage);
        wygjAdverseReactionsVo.setUseStartAndEndMedication(useStartAndEndMedication);
        wygjAdverseReactionsVo.setUseMedicationReason(useMedicationReason);
        wygjAdverseReactionsVo.setAdverseReactionsResult(adverseReactionsResultVlaue);//不良反应结果
        wygjAdverseReactionsVo.setAdverseReactionsPerformance(performance);//不良反应/事件临床表现
        wygjAdverseReactionsVo.setDieReason(causeDeath);//导致死亡的直接原因
        wygjAdverseReactionsVo.setDieTime(timeDeathSelect);//死亡时间
        wygjAdverseReactionsVo.setPrimaryDisease(primaryDisease);//原患疾病
        wygjAdverseReactionsVo.setPrimaryDiseaseInfluence(primaryDiseaseInfluenceVlaue);//原患疾病对其影响
        wygjAdverseReactionsVo.setPrimaryDiseasePerformance(diseasePerformance);//原患疾病临床表现
        //是否消失或减轻
        if (!TextUtils.isEmpty(isItAlleviated)) {
            if ("是".equals(isItAlleviated)) {
                wygjAdverseReactionsVo.setIsItAlleviated(1);
            } else if ("否".equals(isItAlleviated)) {
                wygjAdverseReactionsVo.setIsItAlleviated(2);
            } else if ("不明".equals(isItAlleviated)) {
                wygjAdverseReactionsVo.setIsItAlleviated(3);
            } else if ("未停药或未减量".equals(isItAlleviated)) {
                wygjAdverseReactionsVo.setIsItAlleviated(4);
            }
        } else {
            wygjAdverseReactionsVo.setIsItAlleviated(0);
        }
        //是否再次出现同样反应
        if (!TextUtils.isEmpty(isReappearance)) {
            if ("是".equals(isReappearance)) {
                wygjAdverseReactionsVo.setIsReappearance(1);
            } else if ("否".equals(isReappearance)) {
                wygjAdverseReactionsVo.setIsReappearance(2);
            } else if ("不明".equals(isReappearance)) {
                wygjAdverseReactionsVo.setIsReappearance(3);
            } else if ("未再使用".equals(isReappearance)) {
                wygjAdverseReactionsVo.setIsReappearance(4);
            }
        } else {
            wygjAdverseReactionsVo.setIsReappearance(0);
        }
        wygjAdverseReactionsVo.setRemarks(remarks);//备注
        wygjAdverseReactionsVo.setFilledBy(filledBy);//填报人
        wygjAdverseReactionsVo.setFilledTime(filledTime);//填报时间
        wygjAdverseReactionsVo.setInformationSources(informationSources);//信息来源
        wygjAdverseReactionsVo.setFeedback(supplementaryNotes);//补充说明
        wygjAdverseReactionsVo.setProjectId(projectId);
        // A new report opened without a taskId extra sends task id 0. A non-numeric extra throws
        // NumberFormatException out of this method before any request is made.
        if (TextUtils.isEmpty(taskId)) {
            wygjAdverseReactionsVo.setTaskId(Long.parseLong("0"));
        } else {
            wygjAdverseReactionsVo.setTaskId(Long.parseLong(taskId));
        }
        wygjAdverseReactionsVo.setSubmitType(submitType);
        wygjAdverseReactionsVo.setUserId(RxSPTool.getString(this, "user_id"));
        String suggest = new Gson().toJson(wygjAdverseReactionsVo);

        HttpParams params = new HttpParams();
        params.put("tWygjAdverseReactionsVos", suggest);
        Log.e("TAG", "params==不良反应提交接口==");
        // Posts to the create endpoint. Success code "0" shows the message and closes the screen,
        // other codes keep the form open, and parse errors are only printed.
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/AdverseReactionsCollection", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    InformationSubmitBean informationSubmitBean = new Gson().fromJson(response.body(), InformationSubmitBean.class);
                    if (informationSubmitBean.getCode().equals("0")) {
                        RxToast.showToast(informationSubmitBean.getMsg());
                        finish();
                    } else {
                        RxToast.showToast(informationSubmitBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * 采集时间选择
     */
    private void DateCollectionPickView() {
        // Fills tvCollectionTime with the same range and format as the other time pickers. The
        // collection time is optional on submit.
        Date getNowDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy ");
        int systemYear = (int) Double.parseDouble(simpleDateFormatYear.format(getNowDate));
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM ");
        int systemMonth = (int) Double.parseDouble(simpleDateFormatMonth.format(getNowDate));
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd ");
        int systemDay = (int) Double.parseDouble(simpleDateFormatDay.format(getNowDate));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(systemYear + 10, systemMonth - 1, systemDay);

        TimePickerView pvTime = new TimePickerView.Builder(AdverseReactionsActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvCollectionTime.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false).setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setTextColorOut(Color.GRAY).setContentSize(21).setDate(selectedDate).setLineSpacingMultiplier((float) 1.2).setRangDate(startDate, endDate).setDecorView(null).build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 获取时间
     *
     * @param date
     * @return
     */
    private String getTime(Date date) {
        // A new formatter is made on each call, using the device's default time zone and locale
        // with 24-hour hours. For example, half past two in the afternoon gives HH 14 and mm 30.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 单选按钮选择事件
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Makes each checkbox group behave like a radio group. On a check, every box of the group
        // is cleared, the tapped one is re-checked, and its code is stored. CompoundButton does
        // not call the listener again for a button whose callback is running, so re-checking
        // buttonView does not recurse. Clearing another checked box fires a callback with
        // isChecked false, which does nothing.
        switch (buttonView.getId()) {
            //不良反应结果
            case R.id.checkbox_result_one:
                if (isChecked) {
                    for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                        adverseReactionsResultList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    // Code 1 belongs to the first box, and the codes follow the list order from
                    // initView. Reordering the boxes there changes the meaning of the numbers
                    // sent.
                    adverseReactionsResultVlaue = 1;
                }
                break;
            case R.id.checkbox_result_two:
                if (isChecked) {
                    for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                        adverseReactionsResultList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    adverseReactionsResultVlaue = 2;
                }
                break;
            case R.id.checkbox_result_three:
                if (isChecked) {
                    for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                        adverseReactionsResultList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    adverseReactionsResultVlaue = 3;
                }
                break;
            case R.id.checkbox_result_four:
                if (isChecked) {
                    for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                        adverseReactionsResultList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    adverseReactionsResultVlaue = 4;
                }
                break;
            case R.id.checkbox_result_five:
                if (isChecked) {
                    for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                        adverseReactionsResultList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    adverseReactionsResultVlaue = 5;
                }
                break;
            case R.id.checkbox_result_six:
                if (isChecked) {
                    for (int i = 0; i < adverseReactionsResultList.size(); i++) {
                        adverseReactionsResultList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    adverseReactionsResultVlaue = 6;
                }
                break;
            //原患疾病对其影响
            case R.id.checkbox_disease_one:
                // The disease group works the same way with codes 1 to 5. Checking a disease box
                // never clears a result box, because each loop touches only its own list.
                if (isChecked) {
                    for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                        primaryDiseaseInfluenceList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    primaryDiseaseInfluenceVlaue = 1;
                }
                break;
            case R.id.checkbox_disease_two:
                if (isChecked) {
                    for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                        primaryDiseaseInfluenceList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    primaryDiseaseInfluenceVlaue = 2;
                }
                break;
            case R.id.checkbox_disease_three:
                if (isChecked) {
                    for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                        primaryDiseaseInfluenceList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    primaryDiseaseInfluenceVlaue = 3;
                }
                break;
            case R.id.checkbox_disease_four:
                if (isChecked) {
                    for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                        primaryDiseaseInfluenceList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    primaryDiseaseInfluenceVlaue = 4;
                }
                break;
            case R.id.checkbox_disease_five:
                if (isChecked) {
                    for (int i = 0; i < primaryDiseaseInfluenceList.size(); i++) {
                        primaryDiseaseInfluenceList.get(i).setChecked(false);
                    }
                    buttonView.setChecked(isChecked);
                    primaryDiseaseInfluenceVlaue = 5;
                }
                break;
        }
    }

    /**
     * 返回初始化布局的对象
     *
     * @return
     */
    @Override
    public int setContentViewID() {
        // Returns the layout resource whose view ids the @BindView and @OnClick annotations above
        // refer to.
        return R.layout.activity_adverse_reactions;
    }
}
