/*
 * Fragment that loads the contract list for one project, using the projectId argument and the
 * stored user_id, and shows it in a vertical RecyclerView through ContractListAdapter. The
 * constructor puts the argument in a Bundle, which initView reads back. The response callback
 * hands the list to setDataList, whose click handler opens WebViewDocxActivity either with a ready
 * contract URL or with the project contract and agreement texts. Two further methods fetch a
 * signing URL and submit a signature, and they share the contractUrl field with the rest of the
 * class.
 */
package com.example.doctorhousekeeper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.WebViewDocxActivity;
import com.example.doctorhousekeeper.adapter.ContractListAdapter;
import com.example.doctorhousekeeper.base.BaseFragment;
import com.example.doctorhousekeeper.bean.AllProjectBean;
import com.example.doctorhousekeeper.bean.ContractUrlBean;
import com.example.doctorhousekeeper.bean.SigningContractSuccessOrFailedBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class ContractAllFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private String projectId;
    public ContractAllFragment() {
    }

    /**
     * Arguments carry projectId so that a recreated fragment, built through the no-argument
     * constructor, still finds it in initView.
     */
    public ContractAllFragment(String projectId) {
        this.projectId = projectId;
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        setArguments(bundle);
    }

    Unbinder unbinder;
    /**
     * Holds the adapter created by the last non-empty response; it stays null until then.
     */
    private ContractListAdapter adapter;
    /**
     * Set from the tapped item in the click handler and read back there when building bundles. The
     * two signing methods take a parameter of the same name, which shadows this field.
     */
    private String contractId;
    /**
     * Written only by toSignContract from the server's reply. The click handler declares a local
     * variable of the same name, so it never touches this field.
     */
    private String contractUrl;

    @Override
    public int setContentViewID() {
        return R.layout.fragment_all_contract;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initView(View view) {
        // Requires arguments to be present, as the one-argument constructor ensures.
        projectId = getArguments().getString("projectId");
        setStatusBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        rvList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        getUserUndertakeProject();
    }

    /**
     * 获取用户对项目的操作
     */
    private void getUserUndertakeProject() {
        HttpParams params = new HttpParams();
        // chooseType is fixed at 2 for this list, sent alongside the project and user identifiers.
        params.put("chooseType", 2);
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
        Log.e("TAG", "params====" +params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/projectContractList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    AllProjectBean allProjectBean = new Gson().fromJson(response.body(), AllProjectBean.class);
                    // Only code "0" is treated as success, and any other code shows the server's
                    // msg. Parse errors or a null code are caught and only logged.
                    if (allProjectBean.getCode().equals("0")){
                        allProjectBean.getData().getCount();
                        allProjectBean.getData().getNoUndertakeCount();
                        List<AllProjectBean.DataBean.UserSignContractVoListBean> userSignContractVoList = allProjectBean.getData().getUserSignContractVoList();
                        setDataList(userSignContractVoList);
                    }else {
                        RxToast.showToast(allProjectBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onUploadProgress(Progress progress) {
            }
            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }
        });
    }

    /**
     * A null or empty list leaves the RecyclerView as it was, so an earlier adapter, if any, keeps
     * showing its rows; this fragment has no empty-state view.
     */
    private void setDataList(List<AllProjectBean.DataBean.UserSignContractVoListBean> userSignContractVoList) {
        if (userSignContractVoList != null && userSignContractVoList.size() > 0){
            adapter = new ContractListAdapter(getActivity(),userSignContractVoList);
            rvList.setAdapter(adapter);

            adapter.setItemChildClickListener(new ContractListAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(AllProjectBean.DataBean.UserSignContractVoListBean dataBean, int postion, int type) {
                    // relationType and contractId are put into the bundle in every branch below,
                    // so the opened screen always receives them.
                    contractId = dataBean.getContractId();
                    String relationType = dataBean.getRelationType();

                    // Types 1 and 2 build the same bundles. With no contract URL, the project
                    // contract and agreement texts are sent; otherwise only the URL is sent. Any
                    // other type opens nothing.
                    if (type ==1){
                        String contractUrl = dataBean.getContractUrl();
                        // These Object values are cast to String, which throws ClassCastException
                        // if they hold another type, and nothing in this handler catches it.
                        String projectAgreement = (String) dataBean.getProjectAgreement();
                        String projectContract = (String) dataBean.getProjectContract();
                        String employType = (String) dataBean.getEmployType();
                        // TextUtils.isEmpty treats both null and "" as empty, so either one sends
                        // the text-based bundle.
                        if (TextUtils.isEmpty(contractUrl)){
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }
                    // Not an else-if, but type cannot be both 1 and 2, so at most one branch runs
                    // per click.
                    if (type == 2){
                        String contractUrl = dataBean.getContractUrl();
                        String projectAgreement = (String) dataBean.getProjectAgreement();
                        String projectContract = (String) dataBean.getProjectContract();
                        if (TextUtils.isEmpty(contractUrl)){
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }
                }
            });
        }
    }

    /**
     * 合同签署
     */
    private void toSignContract(String contractId) {
        // Asks the server for the signing URL of one contract. On code "0" the URL is kept in the
        // contractUrl field and, only if it is non-empty, WebViewDocxActivity opens with that URL
        // and the contractId parameter.
        HttpParams params = new HttpParams();
        params.put("contractId", contractId);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getContractUrl", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ContractUrlBean contractUrlBean = new Gson().fromJson(response.body(), ContractUrlBean.class);
                    if (contractUrlBean.getCode().equals("0")){
                        contractUrl = contractUrlBean.getData();
                        // An empty or null URL with code "0" does nothing visible: no screen opens
                        // and no message is shown.
                        if (!TextUtils.isEmpty(contractUrl)){
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            RxActivityTool.skipActivity(getContext(),WebViewDocxActivity.class,bundle);
                        }
                    }else {
                        RxToast.showToast(contractUrlBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onUploadProgress(Progress progress) {
            }
            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }
        });
    }

    /**
     * 去签署合同
     */
    private void goSignContract(String contractId, String contractUrl) {
        // Submits the contract id and URL together with the user id. On code "0" the data string
        // from the reply is shown as the toast text; otherwise the msg is shown.
        HttpParams params = new HttpParams();
        params.put("contractId", contractId);
        params.put("contractUrl", contractUrl);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/signContract", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    SigningContractSuccessOrFailedBean signingContractSuccess = new Gson().fromJson(response.body(), SigningContractSuccessOrFailedBean.class);
                    if (signingContractSuccess.getCode().equals("0")){
                        RxToast.showToast(signingContractSuccess.getData());
                    }else {
                        RxToast.showToast(signingContractSuccess.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onError(Response<String> response) {
                // Network failures show the same string resource as the other two requests in this
                // fragment.
                RxToast.showToast(R.string.scoket_error);
            }
        });
    }
}
