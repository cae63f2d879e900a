/*
 * Shows the signed-in user's projects of one type in two tabs, ongoing and completed. Both tab
 * fragments get the same type filter. The button to take on more projects does not open a screen
 * itself: it posts a MessageEvent carrying projectName through EventBus and then closes this
 * activity.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.fragment.CompletedProjectFragment;
import com.example.doctorhousekeeper.fragment.OngoingProjectFragment;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的项目: the user's undertaken projects of one project type ("projectIdentification"; every type
 * when absent) in two tabs, ongoing and completed. tv_undertake_project leads to the project list of
 * that type ("projectName") to undertake more, the way a home-page type tap does (MessageEvent 7).
 */
public class MyProjectActivity extends BaseActivity {
    @BindView(R.id.id_tablayout)
    TabLayout idTablayout;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_undertake_project)
    TextView tvUndertakeProject;

    /**
     * Read only as the event content when leaving to take on projects.
     */
    private String projectName;
    /**
     * May be null when the extra is absent; both fragments receive it as it is.
     */
    private String projectIdentification;

    @Override
    public int setContentViewID() {
        return R.layout.activity_my_project;
    }

    @Override
    public void initView() {
        setStatusBar();
        projectName = getIntent().getStringExtra("projectName");
        projectIdentification = getIntent().getStringExtra("projectIdentification");
    }

    @Override
    public void initData() {
        // The title array also sets the page count, so a tab and its title are added together.
        String[] tabList = {"进行中", "已完成"};
        idViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Page 0 is ongoing and any other index is completed. The adapter only asks for a
                // fragment when none for that page is held yet.
                if (i == 0) {
                    return new OngoingProjectFragment(projectIdentification);
                }
                return new CompletedProjectFragment(projectIdentification);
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
        idTablayout.setupWithViewPager(idViewpager);
    }

    @OnClick({R.id.rl_back, R.id.tv_undertake_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_undertake_project:
                //去承接项目：主页切到项目列表并选中此类型
                MessageEvent event = new MessageEvent();
                // A subscriber to MessageEvent reads the type to decide what to do with the
                // content.
                event.setType(7);
                event.setContent(projectName);
                // Posted before finish so the receiving screen has the event by the time it shows
                // again.
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }
}
