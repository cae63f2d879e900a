/*
 * Loads the user's contracts for chooseType 1 and shows them in a vertical list, or a placeholder
 * layout when there are none. initData runs an organization check first. A "0" code then triggers
 * the contract list request; any other code opens ProfessionalBackgroundActivity. Each request
 * sends the id stored under "user_id". setMyList renders the rows and opens WebViewDocxActivity
 * for a tapped row button. A response that cannot be parsed falls back to the placeholder while
 * the views are still bound. Binding happens in onCreateView and is cleared in onDestroyView.
 */
package com.example.doctorhousekeeper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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

public class MyContractSignedFragment extends BaseFragment {

    /**
     * Contract rows; visible only when setMyList receives a non-empty list.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Placeholder for a null or empty list, or a failed parse; setMyList shows exactly one of it
     * and rvList.
     */
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    /**
     * Kept from onCreateView; unbind in onDestroyView nulls rvList and llTwo, which the
     * parse-failure fallback checks for.
     */
    Unbinder unbinder;

    /**
     * Its layout must provide rv_list and ll_two, since the binding lookup requires both.
     */
    @Override
    public int setContentViewID() {
        return R.layout.fragment_contract_signed_my;
    }

    @Override
    public void initView(View mRootView) {
        // Sets up a vertical LinearLayoutManager; rvList is used directly and must already be
        // bound.
        setStatusBar();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // Begins the chain: organization check, then on code "0" the contract list.
        verifyUserHasOrganization();
    }

    //校验用户实名认证信息
    private void getVerifyUserRealName() {
        // Real-name check for the stored user: code "0" goes on to the organization check, other
        // codes open ElectronicSigningActivity; parse errors are printed only.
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
        // Sends the stored user id to the organization endpoint. Code "0" requests the contract
        // list; any other code opens ProfessionalBackgroundActivity, and no list is loaded.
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
                    // A body that cannot be parsed, or a null code, is only printed here; no view
                    // changes.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure, only the socket error toast appears.
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        });
    }

    //查询用户管理合同接口
    private void getMyContractList() {
        HttpParams params = new HttpParams();
        // chooseType 1 selects this tab's contracts.
        params.put("chooseType", 1);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserContractList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MyContractListBean bean = new Gson().fromJson(response.body(), MyContractListBean.class);
                    String code = bean.getCode();
                    if (code.equals("0")) {
                        bean.getData().getCount();
                        bean.getData().getNoUndertakeCount();
                        // May be null or empty; setMyList shows the placeholder for both.
                        List<MyContractListBean.DataBean.UserSignContractVoListBean> userSignContractVoList = bean.getData().getUserSignContractVoList();
                        setMyList(userSignContractVoList);
                    } else {
                        // A non-zero code toasts the server's msg and changes no views.
                        RxToast.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The fields are null once onDestroyView has unbound them, so the empty state
                    // is drawn only while the view exists; the toast is shown either way.
                    if (llTwo != null && rvList != null) {
                        setMyList(null);
                    }
                    RxToast.showToast(R.string.scoket_error);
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
     * With, say, 2 rows, it hides llTwo, shows rvList and attaches a new MyContractListAdapter in
     * place of any earlier one. With null or 0 rows, it shows llTwo and hides rvList; an earlier
     * adapter remains attached but unseen.
     */
    private void setMyList(List<MyContractListBean.DataBean.UserSignContractVoListBean> userSignContractVoList) {
        if (userSignContractVoList != null && userSignContractVoList.size() > 0) {
            llTwo.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            MyContractListAdapter adapter = new MyContractListAdapter(getActivity(), userSignContractVoList);
            rvList.setAdapter(adapter);
            // The callback gets the row bean, its position and a button type; types other than 1
            // and 2 fall through with no action.
            adapter.setItemChildClickListener(new MyContractListAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(MyContractListBean.DataBean.UserSignContractVoListBean userSignContractVoListBean, int position, int type) {
                    String contractId = userSignContractVoListBean.getContractId();
                    String relationType = userSignContractVoListBean.getRelationType();
                    //1--履约合同  2--服务协议
                    if (type == 1) {
                        // The Object from getContractUrl is cast to String; null or "" is treated
                        // as unsigned.
                        Object contractUrl = userSignContractVoListBean.getContractUrl();
                        String projectAgreement = userSignContractVoListBean.getProjectAgreement();
                        String projectContract = userSignContractVoListBean.getProjectContract();
                        //没签署过，缺contractUrl对接pdf源文件路径
                        if (TextUtils.isEmpty((String) contractUrl)) {
                            // Unsigned: the viewer receives the project contract and agreement
                            // fields, contractId and relationType, but no contractUrl.
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        } else {
                            //签署过了，只展示pdf源文件路径
                            Bundle bundle = new Bundle();
                            // Signed: the stored URL, contractId and relationType are passed,
                            // without the project fields.
                            bundle.putString("contractUrl", (String) contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }
                    //查看服务协议
                    if (type == 2) {
                        // This builds the same extras as the type 1 branch, so WebViewDocxActivity
                        // cannot tell from the bundle which button was tapped.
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
            // Empty or null input: placeholder on, list off.
            llTwo.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }


    //生成合同接口
    private void toSignContract(String contractId) {
        // Requests a contract URL for this id and the stored user. Code "0" with a non-empty URL
        // opens WebViewDocxActivity with contractUrl and contractId only. An empty URL does
        // nothing, and other codes toast the message.
        HttpParams params = new HttpParams();
        params.put("contractId", contractId);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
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
        // Binds rvList and llTwo to the root view from the superclass and keeps the Unbinder.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // After teardown, the bindings are cleared; from here on, rvList and llTwo are null.
        super.onDestroyView();
        unbinder.unbind();
    }
}
