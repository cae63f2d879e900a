/*
 * Shows and submits a user's professional background: a grid of occupation types and a list of
 * organizations, each picked as a single choice. The "huixian" intent extra picks the mode. With
 * "0" the screen first loads the saved department and occupation type, then fetches the option
 * lists and preselects the saved entries. Any other value fetches the lists and defaults to the
 * first entry. Requests are chained through success callbacks, so each step runs only after the
 * previous response carried code "0", and the fields deptId and ioccupationId carry the current
 * choice from the tap listeners into the save or modify request. After a successful submit, a
 * contract check either closes the screen, asks whether to sign, or opens the contract view.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.AffiliatedEnterprisesAdapter;
import com.example.doctorhousekeeper.adapter.JointListAdapter;
import com.example.doctorhousekeeper.adapter.OccupationTypeAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.IsRealNameBean;
import com.example.doctorhousekeeper.bean.JointListBean;
import com.example.doctorhousekeeper.bean.MechanismContractListBean;
import com.example.doctorhousekeeper.bean.ProfessionalBackgroudBean;
import com.example.doctorhousekeeper.bean.ProfessionalBackgroundBean;
import com.example.doctorhousekeeper.bean.ProfessionalSuccessBean;
import com.example.doctorhousekeeper.bean.VerificationUserSignContractBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

/**
 * Holds the selection state for the whole screen; the layout comes from setContentViewID and the
 * view fields are injected by ButterKnife.
 */
public class ProfessionalBackgroundActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Occupation-type options, laid out by initView as a grid three columns wide.
     */
    @BindView(R.id.rv_occupation_type_list)
    RecyclerView rvOccupationTypeList;

    /**
     * Organization area. Either AffiliatedEnterprisesAdapter or, once the joint-list response
     * arrives, JointListAdapter is set on it, and whichever setAdapter call runs last replaces the
     * earlier adapter.
     */
    @BindView(R.id.rv_affiliated_enterprises_list)
    RecyclerView rvAffiliatedEnterprisesList;

    /**
     * Submit button; initData hides it in both modes, and the contract lookup may relabel and
     * disable it.
     */
    @BindView(R.id.btn_save)
    Button btnSave;

    private String organizationid;
    /**
     * Mode flag from the launching intent: exactly "0" means modify mode, while null or any other
     * value means add mode; every test is written "0".equals(huixian) so a missing extra cannot
     * throw.
     */
    private String huixian;
    /**
     * Kept as a field so the anonymous tap listener updates the selection on the same adapter
     * instance that is displayed.
     */
    private AffiliatedEnterprisesAdapter affiliatedEnterprisesAdapter;
    private OccupationTypeAdapter occupationTypeAdapter;
    /**
     * Id of the chosen organization, sent as deptId by save, modify, the contract check and the
     * contract lookup. It is filled from the saved signDept in modify mode, or from the first list
     * entry or a tap; if none of these ran it stays null.
     */
    private String deptId;
    /**
     * Saved occupation type from the server; it is read only to preselect a grid entry and is
     * never sent back.
     */
    private String occupationType;
    /**
     * Id of the occupation type currently chosen; this value, not occupationType, is sent as the
     * occupationType parameter.
     */
    private String ioccupationId;


    @Override
    public void initView() {
        setStatusBar();
        // The mode is read here and tested again by initData and onViewClicked.
        huixian = getIntent().getStringExtra("huixian");
        // Vertical list, not reversed (third argument false).
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAffiliatedEnterprisesList.setLayoutManager(manager);
        rvOccupationTypeList.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void initData() {
        // Modify mode loads the saved record first so deptId and occupationType are known before
        // the option lists are drawn; add mode goes straight to the lists.
        if ("0".equals(huixian)) {
            getProfessionalBackgroundInformation();
            btnSave.setText("修改");
            // The button is hidden in both branches; the label is still set so it matches the mode
            // if the button is shown later.
            btnSave.setVisibility(View.GONE);
        } else {
            getOrganizationList();
            btnSave.setText("保存");
            btnSave.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the user's real-name status. On code "0" it runs the same mode branch as initData; on
     * any other code it shows the server message and moves to ElectronicSigningActivity.
     */
    private void getVerifyUserRealName() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));

        OkGoUtils.normalRequest("https://app.example/api/wygj/verifyUserRealNameAuthentication", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IsRealNameBean isRealNameBean = new Gson().fromJson(response.body(), IsRealNameBean.class);
                    // If the body has no code field, getCode() returns null and equals throws
                    // NullPointerException. The catch only prints the trace, so the screen stays
                    // unchanged and no message is shown; every other response handler here behaves
                    // the same way.
                    if (isRealNameBean.getCode().equals("0")) {
                        if ("0".equals(huixian)) {
                            getProfessionalBackgroundInformation();
                            btnSave.setText("修改");
                            btnSave.setVisibility(View.GONE);
                        } else {
                            getOrganizationList();
                            btnSave.setText("保存");
                            btnSave.setVisibility(View.GONE);
                        }
                    } else {
                        RxToast.showToast(isRealNameBean.getMsg());
                        RxActivityTool.skipActivity(ProfessionalBackgroundActivity.this, ElectronicSigningActivity.class);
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
     * Fetches the joint list for the stored user id; it is the last step of both loading chains.
     */
    private void getJointList() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));

        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/getJointList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JointListBean jointListBean = new Gson().fromJson(response.body(), JointListBean.class);
                    if (jointListBean.getCode().equals("0")) {
                        List<JointListBean.DataBean> data = jointListBean.getData();
                        // The list may be null; setJointList ignores null or empty lists.
                        setJointList(data);
                    } else {
                        RxToast.showToast(jointListBean.getMsg());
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
     * Puts a JointListAdapter on the organization list, replacing any adapter set earlier. For a
     * null or empty list the previous adapter and its rows stay. No tap listener is wired here, so
     * nothing in this method changes deptId.
     */
    private void setJointList(List<JointListBean.DataBean> jointList) {
        if (jointList != null && jointList.size() > 0) {
            JointListAdapter jointListAdapter = new JointListAdapter(this, jointList);
            rvAffiliatedEnterprisesList.setAdapter(jointListAdapter);
        }
    }

    /**
     * Modify-mode entry point: loads the user's saved background, then starts the option-list
     * request.
     */
    private void getProfessionalBackgroundInformation() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));

        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/getProfessionalBackgroundInformation", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProfessionalBackgroudBean professionalBackgroudBean = new Gson().fromJson(response.body(), ProfessionalBackgroudBean.class);
                    if (professionalBackgroudBean.getCode().equals("0")) {
                        // The saved signDept becomes deptId, so later contract calls use the saved
                        // organization even if the user never taps the list.
                        deptId = professionalBackgroudBean.getData().getSignDept();
                        Log.e("TAG", "deptId=====" + deptId);
                        occupationType = professionalBackgroudBean.getData().getOccupationType();
                        // The list request is started only here, after occupationType is stored,
                        // so setNewOccupationList can match against it; started in parallel, the
                        // grid could be built before the saved value existed.
                        getNewOrganizationList();
                    } else {
                        RxToast.showToast(professionalBackgroudBean.getMsg());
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
     * Same request as getOrganizationList with empty parameters; it differs only in handing the
     * result to setNewOccupationList, which preselects the saved value.
     */
    private void getNewOrganizationList() {
        final HttpParams params = new HttpParams();
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/getOrganizationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProfessionalBackgroundBean professionalBackgroundBean = new Gson().fromJson(response.body(), ProfessionalBackgroundBean.class);
                    if (professionalBackgroundBean.getCode().equals("0")) {
                        List<ProfessionalBackgroundBean.DataBean.OccupationTypeListBean> occupationTypeListBean = professionalBackgroundBean.getData().getOccupationTypeList();
                        setNewOccupationList(occupationTypeListBean);
                        // The joint list is requested only after the occupation grid is set up,
                        // and only when this response succeeded.
                        getJointList();
                    } else {
                        RxToast.showToast(professionalBackgroundBean.getMsg());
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
     * Builds the organization adapter and marks the saved deptId, or the first entry when deptId
     * is empty.
     */
    private void setNewOrganizationList(List<ProfessionalBackgroundBean.DataBean.OrganizationListVoListBean> organizationListVoListBean) {

        if (organizationListVoListBean != null && organizationListVoListBean.size() > 0) {

            affiliatedEnterprisesAdapter = new AffiliatedEnterprisesAdapter(this, organizationListVoListBean);
            rvAffiliatedEnterprisesList.setAdapter(affiliatedEnterprisesAdapter);
            // Preselect the saved organization, or the first one when none is saved
            for (int i = 0; i < organizationListVoListBean.size(); i++) {
                // Once deptId is filled from item 0 it is no longer empty, so later passes take
                // the equality branch. Example, ids [A,B,C] with deptId null: i=0 sets A and
                // selects item 0, then i=1 and i=2 compare A with B and C and select nothing more.
                // With deptId "B" only i=1 matches. With an id not in the list nothing is selected
                // and deptId keeps its value.
                if (TextUtils.isEmpty(deptId)) {
                    deptId = organizationListVoListBean.get(0).getId();
                    affiliatedEnterprisesAdapter.setCurrentItem(0);
                } else if (deptId.equals(organizationListVoListBean.get(i).getId())) {
                    // Assigns the value deptId already equals.
                    deptId = organizationListVoListBean.get(i).getId();
                    affiliatedEnterprisesAdapter.setCurrentItem(i);
                }
            }
            affiliatedEnterprisesAdapter.setItemChildClickListener(new AffiliatedEnterprisesAdapter.ItemChildClickListener() {

                @Override
                public void ItemChildClick(ProfessionalBackgroundBean.DataBean.OrganizationListVoListBean conten_item, int position) {

                    // setCurrentItem is followed by notifyDataSetChanged so every row rebinds and
                    // the highlight moves to the tapped entry.
                    affiliatedEnterprisesAdapter.setCurrentItem(position);
                    deptId = conten_item.getId();
                    affiliatedEnterprisesAdapter.notifyDataSetChanged();

                }
            });
        }


    }

    /**
     * Builds the occupation adapter and marks the saved occupationType, or the first entry when
     * none is saved.
     */
    private void setNewOccupationList(List<ProfessionalBackgroundBean.DataBean.OccupationTypeListBean> occupationTypeListBean) {
        if (occupationTypeListBean != null && occupationTypeListBean.size() > 0) {

            occupationTypeAdapter = new OccupationTypeAdapter(this, occupationTypeListBean);
            rvOccupationTypeList.setAdapter(occupationTypeAdapter);
            // Preselect the saved occupation type, or the first one when none is saved
            for (int i = 0; i < occupationTypeListBean.size(); i++) {
                // occupationType is not changed inside the loop, so when it is empty this branch
                // runs for every index and reselects item 0 each time; three entries give three
                // identical assignments. When it is set but matches no id, no item is selected and
                // ioccupationId keeps its earlier value, null on first load, which is what a
                // submit would then send.
                if (TextUtils.isEmpty(occupationType)) {
                    ioccupationId = occupationTypeListBean.get(0).getId();
                    occupationTypeAdapter.setCurrentItem(0);
                } else {
                    if (occupationType.equals(occupationTypeListBean.get(i).getId())) {
                        ioccupationId = occupationTypeListBean.get(i).getId();
                        occupationTypeAdapter.setCurrentItem(i);

                    }
                }
            }

            // A tap overwrites ioccupationId, so the user's choice replaces the preselected value.
            occupationTypeAdapter.setItemChildClickListener(new OccupationTypeAdapter.ItemChildClickListener() {

                @Override
                public void ItemChildClick(ProfessionalBackgroundBean.DataBean.OccupationTypeListBean conten_item, int position) {

                    occupationTypeAdapter.setCurrentItem(position);
                    ioccupationId = conten_item.getId();
                    occupationTypeAdapter.notifyDataSetChanged();
                }
            });

        }

    }


    /**
     * Add-mode entry point: fetches the option lists without any saved values to match.
     */
    private void getOrganizationList() {

        final HttpParams params = new HttpParams();
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/getOrganizationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProfessionalBackgroundBean professionalBackgroundBean = new Gson().fromJson(response.body(), ProfessionalBackgroundBean.class);
                    if (professionalBackgroundBean.getCode().equals("0")) {
                        List<ProfessionalBackgroundBean.DataBean.OccupationTypeListBean> occupationTypeListBean = professionalBackgroundBean.getData().getOccupationTypeList();
                        // Uses setOccupationList, which defaults to the first entry instead of
                        // matching a saved value.
                        setOccupationList(occupationTypeListBean);
                        getJointList();
                    } else {
                        RxToast.showToast(professionalBackgroundBean.getMsg());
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
     * Defaults deptId to the first entry's id before any tap; unlike setNewOrganizationList it
     * does not call setCurrentItem for that entry.
     */
    private void setOrganizationList(List<ProfessionalBackgroundBean.DataBean.OrganizationListVoListBean> organizationListVoListBean) {

        if (organizationListVoListBean != null && organizationListVoListBean.size() > 0) {

            deptId = organizationListVoListBean.get(0).getId();

            affiliatedEnterprisesAdapter = new AffiliatedEnterprisesAdapter(this, organizationListVoListBean);
            rvAffiliatedEnterprisesList.setAdapter(affiliatedEnterprisesAdapter);
            affiliatedEnterprisesAdapter.setItemChildClickListener(new AffiliatedEnterprisesAdapter.ItemChildClickListener() {

                @Override
                public void ItemChildClick(ProfessionalBackgroundBean.DataBean.OrganizationListVoListBean conten_item, int position) {

                    affiliatedEnterprisesAdapter.setCurrentItem(position);
                    deptId = conten_item.getId();
                    affiliatedEnterprisesAdapter.notifyDataSetChanged();

                }
            });
        }


    }

    /**
     * ioccupationId defaults to the first entry's id so a submit has a value without a tap;
     * setCurrentItem is called only when an entry is tapped.
     */
    private void setOccupationList(List<ProfessionalBackgroundBean.DataBean.OccupationTypeListBean> occupationTypeListBean) {
        if (occupationTypeListBean != null && occupationTypeListBean.size() > 0) {
            ioccupationId = occupationTypeListBean.get(0).getId();

            occupationTypeAdapter = new OccupationTypeAdapter(this, occupationTypeListBean);
            rvOccupationTypeList.setAdapter(occupationTypeAdapter);
            occupationTypeAdapter.setItemChildClickListener(new OccupationTypeAdapter.ItemChildClickListener() {

                @Override
                public void ItemChildClick(ProfessionalBackgroundBean.DataBean.OccupationTypeListBean conten_item, int position) {

                    occupationTypeAdapter.setCurrentItem(position);
                    ioccupationId = conten_item.getId();
                    occupationTypeAdapter.notifyDataSetChanged();
                }
            });

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null and the @OnClick handler is not wired until this call
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_professional_background;
    }

    /**
     * One handler for both views, dispatched by view id.
     */
    @OnClick({R.id.rl_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_save:
                // The button is enabled before the request; getMechanismContractList disables it
                // again for relation types "2" and "3".
                btnSave.setEnabled(true);
                // Same mode test as initData: "0" modifies the existing record, anything else adds
                // one.
                if ("0".equals(huixian)) {
                    modifyData();
                } else {
                    saveData();

                }
                break;
        }
    }

    /**
     * Sends the current deptId and ioccupationId with the stored user id. Code "0" moves on to the
     * contract check; any other code shows the server message and leaves the screen open.
     */
    private void modifyData() {
        HttpParams params = new HttpParams();
        params.put("deptId", deptId);
        params.put("occupationType", ioccupationId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params===" + params);
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/modifyProfessionalBackgroundInformation", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProfessionalSuccessBean professionalSuccessBean = new Gson().fromJson(response.body(), ProfessionalSuccessBean.class);
                    if (professionalSuccessBean.getCode().equals("0")) {
                        getVerificationUserSignContract();
                    } else {
                        RxToast.showToast(professionalSuccessBean.getMsg());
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
     * Same parameters as modifyData but sent to the add endpoint; both methods lead into
     * getVerificationUserSignContract on success.
     */
    private void saveData() {
        HttpParams params = new HttpParams();
        params.put("deptId", deptId);
        params.put("occupationType", ioccupationId);

        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params===" + params);
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/userAddOrganization", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    ProfessionalSuccessBean professionalSuccessBean = new Gson().fromJson(response.body(), ProfessionalSuccessBean.class);
                    if (professionalSuccessBean.getCode().equals("0")) {
                        getVerificationUserSignContract();
                    } else {
                        RxToast.showToast(professionalSuccessBean.getMsg());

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
     * Asks whether the user must sign an external contract for deptId. Code "0" shows a toast and
     * closes the screen, "1" asks for confirmation, and "2" shows a toast and closes. Any other
     * code does nothing, so the screen stays open with no message.
     */
    private void getVerificationUserSignContract() {
        HttpParams params = new HttpParams();

        params.put("deptId", deptId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params=验证接口==" + params);
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/verificationUserSignContract", params, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    VerificationUserSignContractBean verificationUserSignContractBean = new Gson().fromJson(response.body(), VerificationUserSignContractBean.class);
                    if (verificationUserSignContractBean.getCode().equals("0")) {
                        RxToast.showToast("外聘合同已签署");
                        finish();
                    } else if (verificationUserSignContractBean.getCode().equals("1")) {
                        // Only the listener passed to remindDialog leads on to the contract
                        // lookup; nothing here runs for the other choice.
                        DialogUtils.remindDialog(ProfessionalBackgroundActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getMechanismContractList();
                            }
                        }, "考虑一下", "确定", "是否签署外聘合同？");
                    } else if (verificationUserSignContractBean.getCode().equals("2")) {
                        RxToast.showToast("不需要签署外聘合同");
                        finish();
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
     * Fetches the contract details for deptId through progressRequest, which takes this activity.
     * The response code is not checked; relationType is read straight from data, so a missing data
     * object throws NullPointerException, which the catch only prints.
     */
    private void getMechanismContractList() {
        HttpParams params = new HttpParams();
        params.put("deptId", deptId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params====" + params);
        OkGoUtils.progressRequest("https://app.example/api/wygj/medicalHousekeeper/getMechanismContractList", ProfessionalBackgroundActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MechanismContractListBean mechanismContractListBean = new Gson().fromJson(response.body(), MechanismContractListBean.class);

                    String relationType = mechanismContractListBean.getData().getRelationType();
                    // relationType "0" opens WebViewDocxActivity; the bundle contents depend on
                    // whether a contract URL came back.
                    if ("0".equals(relationType)) {
                        String contractUrl = (String) mechanismContractListBean.getData().getContractUrl();
                        String contractId = mechanismContractListBean.getData().getContractId();
                        String projectAgreement = mechanismContractListBean.getData().getProjectAgreement();
                        String projectContract = mechanismContractListBean.getData().getProjectContract();
                        mechanismContractListBean.getData().getEmployType();
                        // A non-empty contractUrl puts the URL in the bundle; an empty or null one
                        // puts projectAgreement and projectContract in its place. Both bundles
                        // carry contractId and relationType "0".
                        if (!TextUtils.isEmpty(contractUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);

                            RxActivityTool.skipActivity(ProfessionalBackgroundActivity.this, WebViewDocxActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(ProfessionalBackgroundActivity.this, WebViewDocxActivity.class, bundle);
                        }
                    } else if ("1".equals(relationType)) {
                        RxToast.showToast("已签署外聘合同");
                        finish();
                    } else if ("2".equals(relationType)) {
                        btnSave.setText("待审核");
                        btnSave.setEnabled(false);
                    } else if ("3".equals(relationType)) {
                        btnSave.setText("审核失败");
                        btnSave.setEnabled(false);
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

}
