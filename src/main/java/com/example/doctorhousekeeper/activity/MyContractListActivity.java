package com.example.doctorhousekeeper.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.base.BaseFragment;
import com.example.doctorhousekeeper.fragment.MyContractAllFragment;
import com.example.doctorhousekeeper.fragment.MyContractSignedFragment;
import com.example.doctorhousekeeper.fragment.MyContractToSignedFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的合同: the user's contracts in three tabs (all, to be signed, signed), hosting
 * MyContractAllFragment, MyContractToSignedFragment and MyContractSignedFragment as ContractListActivity
 * hosts the Contract*Fragments. Its callers (the me, home and message pages) pass projectId "0".
 */
public class MyContractListActivity extends BaseActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_my_contract_list;
    }

    @Override
    public void initView() {
        setStatusBar();
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        String[] tabList = {"全部", "待签约", "已签约"};
        ViewPager idViewpager = findViewById(R.id.id_viewpager);
        idViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return i == 0 ? new MyContractAllFragment() : i == 1 ? new MyContractToSignedFragment() : new MyContractSignedFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabList[position];
            }

            @Override
            public int getCount() {
                return tabList.length;
            }
        });
        ((TabLayout) findViewById(R.id.id_tablayout)).setupWithViewPager(idViewpager);
    }

    /** Back from reading or signing a contract: the pages shown so far load their lists again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && f.getView() != null) ((BaseFragment) f).initData();
        }
    }
}
