/*
 * Connects a MyProjectListActivity to its views with ButterKnife. The constructor finds each
 * required view by id in the given source view, casts it to the field's type and stores it in the
 * activity. Four of these views (back, project type, start time and end time) also get debouncing
 * click listeners that all call the activity's single onViewClicked, which tells them apart by
 * view id. Those four views are kept here so that unbind can detach their listeners after clearing
 * the activity's fields. unbind may run only once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.google.android.material.tabs.TabLayout;

public class MyProjectListActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private MyProjectListActivity target;
    /**
     * References to the clickable views, kept only so unbind can remove their listeners.
     */
    private View rlBackClickView;
    private View rlProjectTypeClickView;
    private View tvStartTimeClickView;
    private View tvEndTimeClickView;

    /**
     * Searches from the window's decor view, so the activity's content must be set before this
     * constructor runs.
     */
    public MyProjectListActivity_ViewBinding(MyProjectListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyProjectListActivity_ViewBinding(final MyProjectListActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once and reused both for the field and for the listener. A
        // missing id fails here with a message naming the field and method.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvProjectType takes no clicks; taps on the type row land on rlProjectType, which holds
        // it.
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_project_type, "field 'rlProjectType' and method 'onViewClicked'");
        target.rlProjectType = Utils.castView(view, R.id.rl_project_type, "field 'rlProjectType'", RelativeLayout.class);
        rlProjectTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab layout and pager take no clicks, so they are looked up and cast in one step.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyProjectListActivity target = this.target;
        // A second call throws here, before any listener or field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means any later use of these views by the activity gets null instead
        // of a stale view.
        target.rlBack = null;
        target.tvProjectType = null;
        target.rlProjectType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Listeners are removed before the references are dropped, so none of the four views can
        // call onViewClicked after unbinding.
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        rlProjectTypeClickView.setOnClickListener(null);
        rlProjectTypeClickView = null;
        tvStartTimeClickView.setOnClickListener(null);
        tvStartTimeClickView = null;
        tvEndTimeClickView.setOnClickListener(null);
        tvEndTimeClickView = null;
    }
}
