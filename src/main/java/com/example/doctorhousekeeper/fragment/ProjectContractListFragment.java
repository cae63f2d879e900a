/*
 * Shows a paged list of contracts fetched from the server, with pull-to-refresh and pull-up
 * load-more. The factory packs one combined string argument, and initView splits it into the three
 * filter fields and wires up the refresh layout. Refresh, load-more and the visibility callbacks
 * all set the shared pageNum and then go through selectStatusList to getNewContractList. A
 * successful page 1 replaces recordsList, while later pages append to it; setContractList then
 * shows the list or the empty view and attaches the click handler that opens the document viewer.
 * On failure, finishLoadFailed steps pageNum back so the same page is requested again next time.
 */
package com.example.doctorhousekeeper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.WebViewDocxActivity;
import com.example.doctorhousekeeper.adapter.NewContractListAdapter;
import com.example.doctorhousekeeper.base.BaseLanJiaZaiFragment;
import com.example.doctorhousekeeper.bean.NewContractListBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.MyFooter;
import com.example.doctorhousekeeper.utils.MyHeader;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class ProjectContractListFragment extends BaseLanJiaZaiFragment {

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rv_contract_list)
    RecyclerView rvContractList;
    @BindView(R.id.srl_load_more)
    SmartRefreshLayout srlLoadMore;

    private int pageNum = 1,pageSize = 10;

    /**
     * Stores the raw combined string under "indexId" and does not parse it here. For example,
     * passing "2-1-0" later gives indexId "2", chooseType "1" and an empty projectId.
     */
    public static Fragment getInitIndex(String indexId){
        ProjectContractListFragment projectMaterialListFragment = new ProjectContractListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("indexId",indexId);
        projectMaterialListFragment.setArguments(bundle);

        return projectMaterialListFragment;
    }

    @Override
    public void initView(View view) {
        setStatusBar();
        // Argument format: "indexId-chooseType-projectId"; a projectId of "0" means no project
        String indexArg = getArguments().getString("indexId");
        // With no dash in the argument, all three filter fields stay null, so selectStatusList
        // matches no case and no request is sent.
        if (indexArg.contains("-")){
            String[] ss = indexArg.split("-");
            indexId = ss[0];
            chooseType = ss[1];
            projectId = ss[2];
            if(!TextUtils.isEmpty(projectId)){
                // A projectId of "0" becomes an empty string, so the request sends a blank
                // projectId rather than "0".
                if(projectId.equals("0")){
                    projectId = "";
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        rvContractList.setLayoutManager(layoutManager);

        srlLoadMore.setRefreshHeader(new MyHeader(getContext()));
        srlLoadMore.setRefreshFooter(new MyFooter(getContext()));
        // Load-more starts only on an explicit pull-up, and is disabled when the first page does
        // not fill the screen.
        srlLoadMore.setEnableAutoLoadMore(false);
        srlLoadMore.setEnableLoadMoreWhenContentNotFull(false);
        srlLoadMore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success handler replace recordsList instead of
                // appending to it.
                pageNum = 1;
                selectStatusList();
            }
        });
        srlLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If the request fails,
                // finishLoadFailed undoes this step, so pageNum always names the last page that
                // loaded.
                pageNum++;
                selectStatusList();
            }
        });
    }
    /**
     * The filter values parsed in initView, which getNewContractList sends as request parameters.
     */
    private String indexId, chooseType, projectId;
    @Override
    public void initData() {

    }

    @Override
    public void onFragmentFirst() {
        selectStatusList();
    }

    @Override
    public void onFragmentVisible() {
        // Going back to page 1 each time the fragment becomes visible reloads from the start and
        // drops any pages appended earlier.
        pageNum = 1;
        selectStatusList();
    }

    private void selectStatusList() {
        // Each of the index values "0" to "5" sends the same request, and any other value sends
        // nothing.
        if ("0".equals(indexId)){
            getNewContractList();
        }else if ("1".equals(indexId)){
            getNewContractList();
        }else if ("2".equals(indexId)){
            getNewContractList();
        }else if ("3".equals(indexId)){
            getNewContractList();
        }else if ("4".equals(indexId)){
            getNewContractList();
        }else if ("5".equals(indexId)){
            getNewContractList();
        }
    }
    /**
     * Holds the records from all loaded pages. Page 1 replaces it, later pages add to it, and this
     * same list object is handed to the adapter.
     */
    private List<NewContractListBean.DataBean.TaskListBean.RecordsBean> recordsList;
    private void getNewContractList() {

        HttpParams params = new HttpParams();
        params.put("chooseType", chooseType);
        params.put("projectId", projectId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The user id is read from shared preferences under the key "user_id".
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        Log.e("TAG","params=======\u6211\u7684\u5408\u540c\u5217\u8868fragment=================="+params);
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/contractList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> result) {
                try {
                    NewContractListBean newContractListBean = new Gson().fromJson(result.body(), NewContractListBean.class);
                    // A code of "0" means success. Any other code shows the server's msg text and
                    // is handled as a failed load.
                    if (newContractListBean.getCode().equals("0")) {

                        // Chooses between append and replace by page number. For example, 10
                        // records on page 1 followed by 10 on page 2 leaves 20 entries in
                        // recordsList.
                        if (pageNum > 1) {
                            List<NewContractListBean.DataBean.TaskListBean.RecordsBean> records = newContractListBean.getData().getTaskList().getRecords();
                            recordsList.addAll(records);
                            setContractList(recordsList);
                            // The arguments are a 500 ms delay, success, and noMoreData false, so
                            // the footer is never marked as exhausted here.
                            srlLoadMore.finishLoadMore(500, true, false);
                        } else {
                            recordsList = newContractListBean.getData().getTaskList().getRecords();
                            setContractList(recordsList);
                            srlLoadMore.finishRefresh(500, true);
                        }
                    } else {
                        RxToast.showToast(newContractListBean.getMsg());
                        finishLoadFailed();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    finishLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
                finishLoadFailed();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
    private void finishLoadFailed() {
        // If load-more for page 3 fails, pageNum drops back to 2, so the next pull-up asks for
        // page 3 again.
        if (pageNum > 1) {
            pageNum--;
            srlLoadMore.finishLoadMore(false);
        } else {
            srlLoadMore.finishRefresh(false);
        }
    }
    private NewContractListAdapter newContractListAdapter;
    /**
     * Toggles between the list and the no-data view. It creates the adapter once and reuses it for
     * every later call.
     */
    private void setContractList(List<NewContractListBean.DataBean.TaskListBean.RecordsBean> records) {
        // A null or empty list hides the RecyclerView and shows the no-data layout instead.
        if (records!= null && records.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            rvContractList.setVisibility(View.VISIBLE);
            if (newContractListAdapter != null) {
                newContractListAdapter.setNewData(records);
            } else {
                newContractListAdapter = new NewContractListAdapter(getActivity(), records);
                rvContractList.setAdapter(newContractListAdapter);
            }
            newContractListAdapter.notifyDataSetChanged();
            // The listener is replaced on every call and captures this call's records, so position
            // indexes into the list that was passed in most recently.
            newContractListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String relationType = records.get(position).getRelationType();
                    String contractUrl = (String) records.get(position).getContractUrl();
                    String projectAgreement = records.get(position).getProjectAgreement();
                    String projectContract = records.get(position).getProjectContract();
                    String contractId = records.get(position).getContractId();
                    String jointId = records.get(position).getJointId();
                    // Both relationType branches build the same extras. What matters is
                    // contractUrl: when it is empty, the viewer gets projectContract and
                    // projectAgreement; otherwise it gets contractUrl. contractId, relationType
                    // and jointId are always passed.
                    if (relationType.equals("0")){
                        if (TextUtils.isEmpty(contractUrl)){
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            bundle.putString("jointId", jointId);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            bundle.putString("jointId", jointId);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }else {
                        if (TextUtils.isEmpty(contractUrl)){
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            bundle.putString("jointId", jointId);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            bundle.putString("jointId", jointId);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    }
                }
            });
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            rvContractList.setVisibility(View.GONE);
        }
    }
    @Override
    public int setContentViewID() {
        return R.layout.fragment_contract_list;
    }
}
