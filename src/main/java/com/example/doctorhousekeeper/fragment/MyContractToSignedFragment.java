/*
 * Shows the signed-in user's contract list in a vertical RecyclerView, but only after the server
 * confirms that the user belongs to an organization. initData starts a chain of callbacks.
 * verifyUserHasOrganization either goes on to getMyContractList or sends the user to
 * ProfessionalBackgroundActivity. getMyContractList then hands the returned list to setMyList,
 * which switches between the list and the llTwo empty layout and sends item taps to
 * WebViewDocxActivity. Every request reads the user id from shared preferences under the key
 * user_id. The view fields can only be used between onCreateView binding them and onDestroyView
 * clearing them.
 */
package com.example.doctorhousekeeper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.ElectronicSigningActivity;
import com.example.doctorhousekeeper.activity.WebViewDocxActivity;
import com.example.doctorhousekeeper.activity.ProfessionalBackgroundActivity;
import com.example.doctorhousekeeper.adapter.MyContractListAdapter;
import com.example.doctorhousekeeper.base.BaseFragment;
import com.example.doctorhousekeeper.bean.ContractUrlBean;
import com.example.doctorhousekeeper.bean.IsRealNameBean;
import com.example.doctorhousekeeper.bean.MyContractListBean;
import com.example.doctorhousekeeper.bean.UserHasOrganizationBean;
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

public class MyContractToSignedFragment extends BaseFragment {


    /**
     * Bound by ButterKnife in onCreateView and set back to null in onDestroyView, so it must only
     * be touched while the view exists.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Empty-state layout that setMyList shows in place of rvList when the contract list is null or
     * empty.
     */
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    /**
     * Binding created in onCreateView; unbinding it a second time throws IllegalStateException, so
     * it must be unbound once per bind.
     */
    Unbinder unbinder;

    /**
     * The layout must contain views with ids rv_list and ll_two, because the binding looks both up
     * as required views.
     */
    @Override
    public int setContentViewID() {
        return R.layout.fragment_contract_to_signed_my;
    }

    @Override
    public void initView(View view) {
        setStatusBar();
        // Vertical and not reversed; the adapter is attached later, once the contract list
        // arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initData() {
        // Entry point of the request chain: the contract list is fetched only after the
        // organization check returns code "0".
        verifyUserHasOrganization();
    }

    /**
     * Asks the server whether the user has passed real-name authentication; code "0" continues to
     * the organization check, and any other code opens ElectronicSigningActivity.
     */
    private void getVerifyUserRealName() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));

        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/verifyUserRealNameAuthentication", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IsRealNameBean bean = new Gson().fromJson(response.body(), IsRealNameBean.class);
                    if (bean.getCode().equals("0")) {
                        verifyUserHasOrganization();
                    } else {
                        RxActivityTool.skipActivity(getContext(), ElectronicSigningActivity.class);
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

    /**
     * Code "0" means the user belongs to an organization, so the contract list is loaded; any
     * other code opens ProfessionalBackgroundActivity and the list is not requested.
     */
    private void verifyUserHasOrganization() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));

        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserHasOrganization", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    UserHasOrganizationBean bean = new Gson().fromJson(response.body(), UserHasOrganizationBean.class);
                    // equals on getCode() throws if the code is null; that exception, like a body
                    // that fails to parse, is caught below and only printed, so the screen stays
                    // as it was.
                    if (bean.getCode().equals("0")) {
                        getMyContractList();
                    } else {
                        RxActivityTool.skipActivity(getContext(), ProfessionalBackgroundActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures only show a toast; rvList and llTwo keep whatever visibility
                // they already had.
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Fetches the contracts for the current user with chooseType 0; a non-"0" code shows the
     * server's msg as a toast and leaves the views unchanged.
     */
    private void getMyContractList() {
        HttpParams params = new HttpParams();
        params.put("chooseType", 0);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserContractList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MyContractListBean bean = new Gson().fromJson(response.body(), MyContractListBean.class);
                    if (bean.getCode().equals("0")) {
                        bean.getData().getCount();
                        bean.getData().getNoUndertakeCount(); //未承接
                        // This list may be null, and setMyList decides between the list and the
                        // empty layout from it.
                        List<MyContractListBean.DataBean.UserSignContractVoListBean> userSignContractVoList = bean.getData().getUserSignContractVoList();
                        setMyList(userSignContractVoList);


                    } else {
                        RxToast.showToast(bean.getMsg());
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

    /**
     * Null and empty lists are treated alike: both show llTwo and hide rvList. A non-empty list
     * gets a new adapter on every call, which replaces any earlier one.
     */
    private void setMyList(List<MyContractListBean.DataBean.UserSignContractVoListBean> userSignContractVoList) {
        if (userSignContractVoList != null && userSignContractVoList.size() > 0) {
            llTwo.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            MyContractListAdapter adapter = new MyContractListAdapter(getActivity(), userSignContractVoList);
            rvList.setAdapter(adapter);
            // Taps arrive with a type code, and only types 1 and 2 open anything; any other type
            // falls through both checks and does nothing.
            adapter.setItemChildClickListener(new MyContractListAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(MyContractListBean.DataBean.UserSignContractVoListBean bean, int position, int type) {
                    // contractId and relationType are read for every tap and go into the bundle on
                    // both branches below.
                    String contractId = bean.getContractId(); //协议主键
                    String relationType = bean.getRelationType();

                    if (type == 1) {
                        String contractUrl = (String) bean.getContractUrl();
                        String projectAgreement = bean.getProjectAgreement();  //项目协议ID
                        String projectContract = bean.getProjectContract();  //项目合同ID

                        Log.e("TAG", "projectAgreement=====" + projectAgreement);
                        Log.e("TAG", "projectContract=====" + projectContract);
                        Log.e("TAG", "contractUrl=====" + contractUrl);


                        // TextUtils.isEmpty treats null and "" alike. With no URL, the viewer gets
                        // the project contract and agreement ids to work from; otherwise it gets
                        // the URL itself. Example: a null contractUrl with projectContract "12"
                        // sends projectContract=12 and no contractUrl key.
                        if (TextUtils.isEmpty(contractUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }
                    // Builds the same two bundles as type 1, so both tap targets open
                    // WebViewDocxActivity in the same way.
                    if (type == 2) {
                        String contractUrl = (String) bean.getContractUrl();
                        String projectAgreement = bean.getProjectAgreement();  //项目协议ID
                        String projectContract = bean.getProjectContract();  //项目合同ID
                        if (TextUtils.isEmpty(contractUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }
                }
            });


        } else {
            // Empty state: the placeholder layout replaces the list.
            llTwo.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the URL of one contract. On code "0" with non-empty data, it opens
     * WebViewDocxActivity with that URL and the contract id; with empty data, nothing happens.
     * Unlike the list taps, no relationType is passed.
     */
    private void toSignContract(String contractId) {
        HttpParams params = new HttpParams();
        params.put("contractId", contractId);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getContractUrl", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ContractUrlBean bean = new Gson().fromJson(response.body(), ContractUrlBean.class);
                    if (bean.getCode().equals("0")) {
                        String data = bean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", data);
                            bundle.putString("contractId", contractId);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    } else {
                        RxToast.showToast(bean.getMsg());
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this line runs, so any code that uses rvList or
        // llTwo must run after the base view has been created and bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rvList and llTwo are null, so nothing may touch them once the view has been
        // destroyed.
        unbinder.unbind();
    }
}
