/*
 * Lists the user's projects of one project type in a vertical RecyclerView and opens
 * ProjectDetailsActivity for a tapped project. The type is passed to the constructor, saved into
 * the fragment arguments and read back in initView. getUserProjectList then sends it as
 * projectType, and setProjectList shows the result or replaces it with the llTwo empty layout.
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
import com.example.doctorhousekeeper.activity.ProjectDetailsActivity;
import com.example.doctorhousekeeper.adapter.MyProjectListAdapter;
import com.example.doctorhousekeeper.base.BaseFragment;
import com.example.doctorhousekeeper.bean.MyProjectListBean;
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

public class OngoingProjectFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    Unbinder unbinder;
    /**
     * Project type filter; when it is null or empty, type 0 is requested instead.
     */
    private String projectIdentification;

    /**
     * The framework uses this constructor when it recreates the fragment and restores the saved
     * arguments, which is why the other constructor also stores the type there.
     */
    public OngoingProjectFragment() {
    }

    /**
     * Stores the type in the field and in the arguments Bundle; initView overwrites the field from
     * the Bundle, so the Bundle copy is the one that counts.
     */
    public OngoingProjectFragment(String projectIdentification) {
        this.projectIdentification = projectIdentification;
        Bundle bundle = new Bundle();
        bundle.putString("projectIdentification", projectIdentification);
        setArguments(bundle);

    }

    @Override
    public int setContentViewID() {
        return R.layout.fragment_project_ongoing;
    }

    @Override
    public void initView(View view) {
        // Requires the arguments to be set, as the one-argument constructor does, and the key must
        // match the one used there.
        projectIdentification = getArguments().getString("projectIdentification");
        setStatusBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        getUserProjectList(); //获取项目信息列表
    }

    private void getUserProjectList() { //获取项目信息列表
        HttpParams params = new HttpParams();
        params.put("chooseType", 0);
        // Example: a fragment built with "2" sends projectType=2, while one built with null or ""
        // sends projectType=0.
        if (TextUtils.isEmpty(projectIdentification)) {
            params.put("projectType", 0);
        } else {
            params.put("projectType", projectIdentification);
        }
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getUserProjectList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MyProjectListBean bean = new Gson().fromJson(response.body(), MyProjectListBean.class);
                    // A null code or a body that fails to parse throws into the catch below and is
                    // only printed, so neither the list nor the empty layout changes.
                    if (bean.getCode().equals("0")) {
                        List<MyProjectListBean.DataBean> data = bean.getData();
                        setProjectList(data);
                    } else {
                        RxToast.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures only show a toast and leave the views as they are.
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    private void setProjectList(List<MyProjectListBean.DataBean> data) {

        // Null and empty data both show llTwo; otherwise a new adapter replaces any earlier one.
        if (data != null && data.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            MyProjectListAdapter adapter = new MyProjectListAdapter(getActivity(), data);
            rvList.setAdapter(adapter);
            adapter.setItemChildClickListener(new MyProjectListAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(MyProjectListBean.DataBean bean, int position) {
                    // Only the projectId goes to the details screen, under the key projectId.
                    String projectId = bean.getProjectId();
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId", projectId);
                    RxActivityTool.skipActivity(getContext(), ProjectDetailsActivity.class, bundle);
                }
            });
        } else {
            rvList.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this line runs, so they are usable only after the
        // base view has been created and bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvList and llTwo; unbinding a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
