/*
 * Lists one project's contracts, requested with chooseType 0, and opens a tapped contract in
 * WebViewDocxActivity. The constructor stores the project id in the fragment arguments. initView
 * reads it back and sets up the list, and initData sends it with the stored user id. A reply whose
 * code is "0" is parsed with Gson and goes to setDataList, which attaches a ContractListAdapter
 * and turns item clicks into viewer launches. rvList is bound in onCreateView and cleared in
 * onDestroyView, so it is valid only while the view exists.
 */
package com.example.doctorhousekeeper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ContractToSignedFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Set by ButterKnife.bind in onCreateView. unbind may run on it only once, because a second
     * call throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * Filled by the constructor, refreshed from the arguments in initView, and sent as the
     * projectId parameter.
     */
    private String projectId;

    /**
     * Used when the system rebuilds the fragment. The id then comes only from the restored
     * arguments, not from this field.
     */
    public ContractToSignedFragment() {
    }

    public ContractToSignedFragment(String projectId) {
        this.projectId = projectId;
        Bundle bundle = new Bundle();
        // Keeping the id in the arguments is what carries it across recreation through the empty
        // constructor.
        bundle.putString("projectId", projectId);
        setArguments(bundle);
    }

    @Override
    public int setContentViewID() {
        // This layout has to provide a RecyclerView with id rv_list for the binding to succeed.
        return R.layout.fragment_signed_to_contract;
    }

    @Override
    public void initView(View view) {
        // Works only when arguments were set, as the one-argument constructor does. A recreated
        // fragment gets the id back here.
        projectId = getArguments().getString("projectId");
        setStatusBar();
        // Vertical list, not reversed. No adapter is set until setDataList receives a non-empty
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);

    }

    @Override
    public void initData() {

        // The request is asynchronous, so the list is empty until the reply arrives.
        getUserUndertakeProject();

    }

    /**
     * Sends the list query with chooseType 0 in place of the 1 used by ContractSignedFragment. The
     * project and user parameters are the same.
     */
    private void getUserUndertakeProject() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("chooseType", 0);
        httpParams.put("projectId", projectId);
        // The user id is read from the value saved under user_id.
        httpParams.put("userId", RxSPTool.getString(getActivity(), "user_id"));

        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/projectContractList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Parsing, a missing code or missing data can throw. Any such exception is
                    // caught below and only printed, with no toast.
                    AllProjectBean projectListBean = new Gson().fromJson(response.body(), AllProjectBean.class);
                    // Only the string "0" counts as success. For example, code "2" leads to the
                    // else branch and a toast of msg.
                    if (projectListBean.getCode().equals("0")) {
                        AllProjectBean.DataBean dataBean = projectListBean.getData();
                        dataBean.getCount();
                        dataBean.getNoUndertakeCount();
                        // The count fields are read but not kept, and only this list reaches the
                        // adapter.
                        List<AllProjectBean.DataBean.UserSignContractVoListBean> userSignContractVoList = dataBean.getUserSignContractVoList();
                        setDataList(userSignContractVoList);

                    } else {
                        RxToast.showToast(projectListBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Network errors show the scoket_error resource, whatever the response contains.
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvList from the view the base class built, and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rvList is null.
        unbinder.unbind();
    }


    /**
     * Each call creates a new adapter, so a second reply replaces the first list. A null or empty
     * list leaves any earlier adapter or a blank view.
     */
    private void setDataList(List<AllProjectBean.DataBean.UserSignContractVoListBean> userUndertakeProjectList) {
        if(userUndertakeProjectList!=null && userUndertakeProjectList.size()>0){
            ContractListAdapter contractListAdapter = new ContractListAdapter(getActivity(), userUndertakeProjectList);
            rvList.setAdapter(contractListAdapter);
            // Click ids come from the adapter. Only 1 and 2 are handled, and other ids are
            // ignored.
            contractListAdapter.setItemChildClickListener(new ContractListAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(AllProjectBean.DataBean.UserSignContractVoListBean bean, int position, int id) {
                    String contractId = bean.getContractId();
                    // contractId and relationType are put into every bundle below, whichever
                    // branch runs.
                    String relationType = bean.getRelationType();

                    if(id==1){
                        String contractUrl = bean.getContractUrl();
                        // These casts need the fields to be strings or null, or the click throws
                        // ClassCastException.
                        String fileUrl = (String) bean.getProjectAgreement();
                        String fileUrls = (String) bean.getProjectContract();
                        // A null or "" contractUrl sends the project contract and agreement files
                        // to the viewer. Otherwise only contractUrl is sent.
                        if(TextUtils.isEmpty(contractUrl)){
                            //跳转到pdf页面加载文件
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract",fileUrls);
                            bundle.putString("projectAgreement",fileUrl);
                            bundle.putString("contractId",contractId);
                            bundle.putString("relationType",relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }else{
                            //跳转到pdf页面加载文件
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl",contractUrl);
                            bundle.putString("contractId",contractId);
                            bundle.putString("relationType",relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }

                    // Id 2 follows the same two branches and the same keys as id 1.
                    if(id==2){
                        String contractUrl = bean.getContractUrl();
                        String fileUrl = (String) bean.getProjectAgreement();
                        String fileUrls = (String) bean.getProjectContract();
                        if(TextUtils.isEmpty(contractUrl)){
                            //跳转到pdf页面加载文件
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract",fileUrls);
                            bundle.putString("projectAgreement",fileUrl);
                            bundle.putString("contractId",contractId);
                            bundle.putString("relationType",relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }else{
                            //跳转到pdf页面加载文件
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl",contractUrl);
                            bundle.putString("contractId",contractId);
                            bundle.putString("relationType",relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }
                }
            });
        }

    }


    /**
     * Looks up a single contract's URL by contract id and user id, then opens it when the reply is
     * code "0" with non-empty data.
     */
    private void toSignContract(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("contractId", id);
        httpParams.put("userId", RxSPTool.getString(getActivity(), "user_id"));

        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getContractUrl", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ContractUrlBean contractUrlBean = new Gson().fromJson(response.body(), ContractUrlBean.class);

                    if (contractUrlBean.getCode().equals("0")) {
                        // data holds the URL. When it is null or empty, nothing opens and no
                        // message is shown.
                        String data = contractUrlBean.getData();
                        if(!TextUtils.isEmpty(data)){
                            //跳转到pdf页面加载文件
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl",data);
                            bundle.putString("contractId",id);
                            // Unlike the list-click bundles, this one carries no relationType.
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }

                    } else {
                        // A non-"0" code shows the server's msg. Exceptions while parsing are only
                        // printed.
                        RxToast.showToast(contractUrlBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }


}
