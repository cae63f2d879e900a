/*
 * Lets the user create or edit a customer record (an institution, a company, or a third type) in
 * one form. initView reads the customer type and any prefill values from the launching intent and
 * puts a watcher on the organisation field. setData then adapts the labels and visible rows to the
 * type and fills the fields. Tapping save picks the add or modify request by whether a customer id
 * came in the intent. Both requests check the same fields, post them with the user id from shared
 * preferences, and close the screen when the server answers with code "0".
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.NewCustomerBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * 新建客户（机构，公司）activity
 */
public class NewCustomerActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.edt_hospital_name)
    EditText edtHospitalName;
    @BindView(R.id.edt_hospital_level)
    EditText edtHospitalLevel;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.tv_three_line)
    TextView tvThreeLine;
    @BindView(R.id.edt_department)
    EditText edtDepartment;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.tv_four_line)
    TextView tvFourLine;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * 客户类型
     */
    private int customerType;
    /**
     * Values passed in by the caller to prefill the form when editing. Each may be null when its
     * extra was not supplied, and setData skips null or empty ones.
     */
    private String transmitCustomerName;
    private String transmitHospital;
    private String transmitHospitalLevel;
    private String transmitDepartment;
    private String transmitTitle;
    /**
     * 传递过来id
     */
    private String transmitCustomerId;


    @Override
    public int setContentViewID() {
        return R.layout.activity_new_customer;
    }

    @Override
    public void initView() {
        setStatusBar();

        // This is -1 when the extra is absent. setData then matches no branch, so no label
        // changes, no row hides and nothing is prefilled, and -1 is still sent as customerType on
        // save.
        customerType = getIntent().getIntExtra("customerType", -1);
        transmitCustomerName = getIntent().getStringExtra("customerName");
        transmitHospital = getIntent().getStringExtra("hospital");
        transmitHospitalLevel = getIntent().getStringExtra("hospitalLevel");
        transmitDepartment = getIntent().getStringExtra("department");
        transmitTitle = getIntent().getStringExtra("title");
        transmitCustomerId = getIntent().getStringExtra("customerId");

        // Clears the organisation field whenever its text contains the word for hospital (医院),
        // checked in both onTextChanged and afterTextChanged. The resulting empty text re-enters
        // the watcher and stops at the isEmpty check. This also applies to text set by setData, so
        // a prefilled organisation containing that word ends up blank.
        edtHospitalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                } else {
                    if (s.toString().contains("医院")) {
                        edtHospitalName.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                } else {
                    if (s.toString().contains("医院")) {
                        edtHospitalName.setText("");
                    }
                }
            }
        });

        setData();
    }

    /**
     * Type 1 labels the organisation as an institution (机构) and the last field as professional
     * title (职称). Type 2 labels it company name and the last field as position (职务). Both hide the
     * third and fourth rows and their divider lines. Type 3 keeps the layout's own labels and rows
     * and only prefills name, organisation and title. In every branch only non-empty extras
     * overwrite a field.
     */
    private void setData() {
        if (customerType == 1) {
            tvTypeName.setText("机构");
            rlThree.setVisibility(View.GONE);
            rlFour.setVisibility(View.GONE);
            tvThreeLine.setVisibility(View.GONE);
            tvFourLine.setVisibility(View.GONE);
            tvTitleName.setText("职称");
            if (!TextUtils.isEmpty(transmitCustomerName)) {
                edtName.setText(transmitCustomerName);
            }
            if (!TextUtils.isEmpty(transmitHospital)) {
                edtHospitalName.setText(transmitHospital);
            }
            if (!TextUtils.isEmpty(transmitHospitalLevel)) {
                edtHospitalLevel.setText(transmitHospitalLevel);
            }
            if (!TextUtils.isEmpty(transmitDepartment)) {
                edtDepartment.setText(transmitDepartment);
            }
            if (!TextUtils.isEmpty(transmitTitle)) {
                edtTitle.setText(transmitTitle);
            }
        } else if (customerType == 2) {
            tvTypeName.setText("公司名称");
            rlThree.setVisibility(View.GONE);
            rlFour.setVisibility(View.GONE);
            tvThreeLine.setVisibility(View.GONE);
            tvFourLine.setVisibility(View.GONE);
            tvTitleName.setText("职务");
            if (!TextUtils.isEmpty(transmitCustomerName)) {
                edtName.setText(transmitCustomerName);
            }
            if (!TextUtils.isEmpty(transmitHospital)) {
                edtHospitalName.setText(transmitHospital);
            }
            if (!TextUtils.isEmpty(transmitTitle)) {
                edtTitle.setText(transmitTitle);
            }
        } else if (customerType == 3) {
            if (!TextUtils.isEmpty(transmitCustomerName)) {
                edtName.setText(transmitCustomerName);
            }
            if (!TextUtils.isEmpty(transmitHospital)) {
                edtHospitalName.setText(transmitHospital);
            }
            if (!TextUtils.isEmpty(transmitTitle)) {
                edtTitle.setText(transmitTitle);
            }
        }

    }

    @Override
    public void initData() {

    }

    /**
     * Creates a customer. The checks run in order and stop at the first failure with a toast:
     * name, organisation, organisation exactly equal to 医院, then title. Hospital level and
     * department are optional and are sent even when empty. For example, name "A", organisation
     * "B" and a blank title shows the title prompt and sends nothing.
     */
    private void getNewCustomer() {
        String name = edtName.getText().toString();
        String hospital = edtHospitalName.getText().toString();
        String hospitalLevel = edtHospitalLevel.getText().toString();
        String department = edtDepartment.getText().toString();
        String title = edtTitle.getText().toString();

        if (TextUtils.isEmpty(name)) {
            RxToast.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(hospital)) {
            RxToast.showToast("请输入机构名称");
            return;
        }
        if ("医院".equals(hospital)) {
            RxToast.showToast("内容不可输入医院");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            RxToast.showToast("请输入职称");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("customerName", name);
        params.put("department", department);
        params.put("hospital", hospital);
        params.put("hospitalLevel", hospitalLevel);
        params.put("title", title);
        // Sent as read from the intent, including -1 when no type was passed.
        params.put("customerType", customerType);
        // The logged-in user's id, read from shared preferences under user_id.
        params.put("userId", RxSPTool.getString(NewCustomerActivity.this, "user_id"));
        Log.e("TAG", "params====新建客户传参=================" + params);
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/addCustomerInformation", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A body that does not parse into NewCustomerBean, or that yields a null bean
                    // or a null code, throws here. The catch handles it by showing the generic
                    // connection error.
                    NewCustomerBean newCustomerBean = new Gson().fromJson(response.body(), NewCustomerBean.class);
                    // Code "0" means success: the server's data text is shown as the message and
                    // the screen closes. Any other code shows the server's msg and keeps the form
                    // open for correction.
                    if (newCustomerBean.getCode().equals("0")) {
                        RxToast.showToast(newCustomerBean.getData());
                        finish();
                    } else {
                        RxToast.showToast(newCustomerBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
                }
            }

            // Transport failures show the same generic error string as a parse failure.
            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity's views once the
        // base class's onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back closes the screen. Save runs the modify request when the intent supplied a non-empty
     * customerId and the add request otherwise, so one form serves both modes.
     */
    @OnClick({R.id.rl_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_save:
                if (TextUtils.isEmpty(transmitCustomerId)) {
                    getNewCustomer();
                } else {
                    modifyCustomerInformation();
                }
                break;
        }
    }


    /**
     * Updates an existing customer. It uses the same field checks and parameters as
     * getNewCustomer, plus customerId. It also refuses to send when that id is empty, showing a
     * toast instead. Success and failure are handled as in the add request.
     */
    private void modifyCustomerInformation() {
        String name = edtName.getText().toString();
        String hospital = edtHospitalName.getText().toString();
        String hospitalLevel = edtHospitalLevel.getText().toString();
        String department = edtDepartment.getText().toString();
        String title = edtTitle.getText().toString();

        if (TextUtils.isEmpty(name)) {
            RxToast.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(hospital)) {
            RxToast.showToast("请输入机构名称");
            return;
        }
        if ("医院".equals(hospital)) {
            RxToast.showToast("输入内容不可为医院");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            RxToast.showToast("请输入职称");
            return;
        }
        if(TextUtils.isEmpty(transmitCustomerId)){
            RxToast.showToast("客户id为空");
            return;
        }
        HttpParams params = new HttpParams();
        // Tells the server which record to change; the other parameters carry the edited values.
        params.put("customerId", transmitCustomerId);
        params.put("customerName", name);
        params.put("department", department);
        params.put("hospital", hospital);
        params.put("hospitalLevel", hospitalLevel);
        params.put("title", title);
        params.put("customerType", customerType);
        params.put("userId", RxSPTool.getString(NewCustomerActivity.this, "user_id"));

        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/modifyCustomerInformation", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    NewCustomerBean newCustomerBean = new Gson().fromJson(response.body(), NewCustomerBean.class);
                    if (newCustomerBean.getCode().equals("0")) {
                        RxToast.showToast(newCustomerBean.getData());
                        finish();
                    } else {
                        RxToast.showToast(newCustomerBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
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

}
