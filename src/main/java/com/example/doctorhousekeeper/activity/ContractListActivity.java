/*
 * Shows a project's contracts in three tabs (all, to be signed, signed) above a summary line of
 * contract totals. initView reads the project id from the launching intent, and both steps of
 * initData use it. The pager's pages are fragments built with that id, and the count request sends
 * it to the server. The summary is filled only when the reply's code is "0"; any other outcome
 * shows a toast or leaves the text as it was.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.AllProjectBean;
import com.example.doctorhousekeeper.fragment.ContractAllFragment;
import com.example.doctorhousekeeper.fragment.ContractSignedFragment;
import com.example.doctorhousekeeper.fragment.ContractToSignedFragment;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class ContractListActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.id_tablayout)
    TabLayout idTablayout;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;

    /**
     * Name of the selected tab. It starts as the first tab's name and is updated by the tab
     * listener.
     */
    private String labName;
    /**
     * Project id taken from the intent extra "projectId". If the extra is absent it is null, and
     * that null is passed to every fragment and to the count request.
     */
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the rl_back click handler against this activity's
        // content.
        ButterKnife.bind(this);

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_contract_list;
    }

    @Override
    public void initView() {
        setStatusBar();
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    public void initData() {
        getTabList();

        getCountNumber();
    }

    private void getTabList() {
        // 用来装载tab的名字
        List<String> tabList = new ArrayList<>();
        // The order of the names fixes the tab positions, so indexes 0, 1 and 2 must match the
        // cases in getItem below.
        tabList.add("全部");
        tabList.add("待签约");
        tabList.add("已签约");

        labName = tabList.get(0);
        // 视图适配器，添加视图
        idViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // 返回索引值匹配的页面
            @Override
            public Fragment getItem(int i) {
                // Positions 0 to 2 map to the all, to-be-signed and signed fragments. The default
                // branch runs only for a position beyond the three names and falls back to the all
                // list.
                switch (i) {
                    case 0:
                        ContractAllFragment allFragment = new ContractAllFragment(projectId);
                        return allFragment;
                    case 1:
                        ContractToSignedFragment toSignedFragment = new ContractToSignedFragment(projectId);
                        return toSignedFragment;
                    case 2:
                        ContractSignedFragment signedFragment = new ContractSignedFragment(projectId);
                        return signedFragment;
                    default:
                        return new ContractAllFragment(projectId);
                }
            }

            // 返回Tab的Name值
            @Override
            public CharSequence getPageTitle(int position) {
                return tabList.get(position);
            }

            @Override
            public int getCount() {
                return tabList.size();
            }
        });
        // Must come after setAdapter, because the TabLayout builds its tabs from the adapter's
        // page titles: one tab per name in tabList.
        idTablayout.setupWithViewPager(idViewpager);
        idTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();//代表tab的索引
                // The tab position can index tabList directly because the tabs were created from
                // that same list.
                labName = tabList.get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getCountNumber() {
        HttpParams params = new HttpParams();
        // The request carries a fixed chooseType, the project id, and the user id stored in shared
        // preferences under "user_id".
        params.put("chooseType", 2);
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params-------------" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/projectContractList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any failure while parsing or reading the reply is caught and only printed,
                // leaving tvDescribe unchanged. Examples are a body that is not this JSON shape,
                // or a null code or data.
                try {
                    Gson gson = new Gson();
                    AllProjectBean allProjectBean = gson.fromJson(response.body(), AllProjectBean.class);
                    if (allProjectBean.getCode().equals("0")) {
                        String count = allProjectBean.getData().getCount();
                        String noUndertakeCount = allProjectBean.getData().getNoUndertakeCount();
                        // For example, count "12" and noUndertakeCount "3" give
                        // "共12份合同，剩余3份合同需要签署", meaning 12 contracts in all with 3 still to sign.
                        tvDescribe.setText("共" + count + "份合同，剩余" + noUndertakeCount + "份合同需要签署");
                    } else {
                        // For a non-"0" code, the server's own message is shown and the summary
                        // stays as it was.
                        RxToast.showToast(allProjectBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a request error, a generic network message from resources is shown and the
                // summary is not changed.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // The back button closes this screen.
        finish();
    }
}
