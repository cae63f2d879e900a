/*
 * Loads the current user's contracts and shows them as a vertical list, or a placeholder layout
 * when there are none. Loading starts in initData with an organization check. Only a "0" code from
 * that check leads to the contract list request with chooseType 2. Any other code opens
 * ProfessionalBackgroundActivity instead. Every request sends the user id stored under "user_id"
 * through RxSPTool. setMyList draws the rows, and its button callback opens WebViewDocxActivity
 * with either the saved contract URL or the project contract and agreement fields. rvList and
 * llTwo are bound in onCreateView and cleared in onDestroyView.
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

public class MyContractAllFragment extends BaseFragment {

    /**
     * Holds the contract rows; setMyList makes it visible only when the list has at least one
     * entry.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Placeholder shown instead of rvList for a null or empty list; setMyList sets one of the two
     * VISIBLE and the other GONE.
     */
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView sets rvList and
     * llTwo back to null.
     */
    Unbinder unbinder;

    /**
     * The layout must contain views with ids rv_list and ll_two, because binding both is required.
     */
    @Override
    public int setContentViewID() {
        return R.layout.fragment_contract_all_my;
    }

    /**
     * Gives rvList a vertical, non-reversed LinearLayoutManager; rvList is dereferenced directly,
     * so it has to be bound by this point.
     */
    @Override
    public void initView(View mRootView) {
        setStatusBar();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
    }

    /**
     * Starts the load chain: the organization check, then the contract list on success.
     */
    @Override
    public void initData() {
        verifyUserHasOrganization();
    }

    //校验用户实名认证信息
    private void getVerifyUserRealName() {
        // Asks the real-name endpoint about the stored user. A "0" code continues with the
        // organization check; any other code opens ElectronicSigningActivity. Parse errors are
        // only printed.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/verifyUserRealNameAuthentication", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IsRealNameBean bean = new Gson().fromJson(response.body(), IsRealNameBean.class);
                    String code = bean.getCode();
                    if (code.equals("0")) {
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

    //校验用户机构信息
    private void verifyUserHasOrganization() {
        // Posts the stored user id to the organization endpoint. Code "0" continues to
        // getMyContractList; any other code opens ProfessionalBackgroundActivity, and the contract
        // list is not requested.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserHasOrganization", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    UserHasOrganizationBean bean = new Gson().fromJson(response.body(), UserHasOrganizationBean.class);
                    String code = bean.getCode();
                    if (code.equals("0")) {
                        getMyContractList();
                    } else {
                        //进入个人从业简历页面
                        RxActivityTool.skipActivity(getContext(), ProfessionalBackgroundActivity.class);
                    }
                } catch (Exception e) {
                    // A malformed body, or one with a null code (equals then throws), ends here;
                    // only the stack trace is printed, and both views keep their current
                    // visibility.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure only shows the generic socket error toast; nothing further
                // is loaded.
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        });
    }

    //查询用户管理合同接口
    private void getMyContractList() {
        // Requests this tab's contracts with chooseType 2 for the stored user; the params are also
        // written to the error log under tag "TAG".
        HttpParams params = new HttpParams();
        params.put("chooseType", 2);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
        Log.e("TAG", "params==" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserContractList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MyContractListBean bean = new Gson().fromJson(response.body(), MyContractListBean.class);
                    String code = bean.getCode();
                    if (code.equals("0")) {
                        bean.getData().getCount();
                        bean.getData().getNoUndertakeCount();
                        // The row list may be null or empty; setMyList turns both cases into the
                        // placeholder.
                        List<MyContractListBean.DataBean.UserSignContractVoListBean> userSignContractVoList = bean.getData().getUserSignContractVoList();
                        setMyList(userSignContractVoList);
                    } else {
                        // A non-zero code toasts the server's msg and leaves the views as they
                        // were.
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
     * Replaces the list content. With 3 rows, for example, llTwo is hidden, rvList shown and a
     * fresh MyContractListAdapter replaces any earlier one. With null or 0 rows, the placeholder
     * is shown and rvList hidden, but an earlier adapter stays attached. Only call this while the
     * views are bound.
     */
    private void setMyList(List<MyContractListBean.DataBean.UserSignContractVoListBean> userSignContractVoList) {
        if (userSignContractVoList != null && userSignContractVoList.size() > 0) {
            llTwo.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            MyContractListAdapter adapter = new MyContractListAdapter(getActivity(), userSignContractVoList);
            rvList.setAdapter(adapter);
            // The adapter passes back the tapped row, its position and a button type; only types 1
            // and 2 lead anywhere, and other values do nothing.
            adapter.setItemChildClickListener(new MyContractListAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(MyContractListBean.DataBean.UserSignContractVoListBean userSignContractVoListBean, int position, int type) {
                    String contractId = userSignContractVoListBean.getContractId();
                    String relationType = userSignContractVoListBean.getRelationType();
                    //1--履约合同  2--服务协议
                    if (type == 1) {
                        // getContractUrl is typed Object and is cast to String for the test; both
                        // null and an empty string count as not yet signed.
                        Object contractUrl = userSignContractVoListBean.getContractUrl();
                        String projectAgreement = userSignContractVoListBean.getProjectAgreement();
                        String projectContract = userSignContractVoListBean.getProjectContract();
                        //没签署过，缺contractUrl对接pdf源文件路径
                        if (TextUtils.isEmpty((String) contractUrl)) {
                            // Not-signed case: the viewer gets projectContract, projectAgreement,
                            // contractId and relationType, with no contractUrl key.
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        } else {
                            //签署过了，只展示pdf源文件路径
                            Bundle bundle = new Bundle();
                            // Signed case: only the stored URL plus contractId and relationType
                            // are passed; the project fields are left out.
                            bundle.putString("contractUrl", (String) contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }
                    //查看服务协议
                    if (type == 2) {
                        // This branch builds exactly the same extras as the type 1 branch. Nothing
                        // in the bundle tells WebViewDocxActivity which of the two buttons was tapped.
                        Object contractUrl = userSignContractVoListBean.getContractUrl();
                        String projectAgreement = userSignContractVoListBean.getProjectAgreement();
                        String projectContract = userSignContractVoListBean.getProjectContract();
                        //没签署过，缺contractUrl对接pdf源文件路径
                        if (TextUtils.isEmpty((String) contractUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        } else {
                            //签署过了，只展示pdf源文件路径
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", (String) contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }

                    }
                }
            });
        } else {
            // Null or empty list: show the placeholder and hide the list.
            llTwo.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }


    //生成合同接口
    private void toSignContract(String contractId) {
        // Asks for a contract URL for the given id and stored user. If the code is "0" and the URL
        // is non-empty, it opens WebViewDocxActivity with contractUrl, contractId and
        // isViewContract=false. A "0" code with an empty URL does nothing. Other codes toast the
        // server message.
        HttpParams params = new HttpParams();
        params.put("contractId", contractId);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
        Log.e("TAG", "params==" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getContractUrl", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ContractUrlBean bean = new Gson().fromJson(response.body(), ContractUrlBean.class);
                    String code = bean.getCode();
                    if (code.equals("0")) {
                        String contractUrl = bean.getData();
                        if (!TextUtils.isEmpty(contractUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putBoolean("isViewContract", false);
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

    /**
     * Binds the fields to the root view that the superclass returns and keeps the Unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Teardown runs first, then the bindings are cleared; afterwards rvList and llTwo stay null
     * until the view is created and bound again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
