/*
 * Connects a MyProjectActivity to its views with ButterKnife. The constructor finds each required
 * view by id in the given source view, casts it and stores it in the activity's field. It also
 * routes clicks on the back area and the undertake-project text to the activity's onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the activity's fields, removing
 * the two click listeners and dropping its own references, and it may run only once.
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

public class MyProjectActivity_ViewBinding implements Unbinder {

    private MyProjectActivity target;
    private View rlBackClickView;
    private View tvUndertakeProjectClickView;

    /**
     * Uses the activity window's decor view as the search root, so the activity's layout must
     * already be set when this runs.
     */
    public MyProjectActivity_ViewBinding(MyProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyProjectActivity_ViewBinding(final MyProjectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and method if the id is absent,
        // so a layout without rl_back cannot be bound.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_undertake_project, "field 'tvUndertakeProject' and method 'onViewClicked'");
        target.tvUndertakeProject = Utils.castView(view, R.id.tv_undertake_project, "field 'tvUndertakeProject'", TextView.class);
        tvUndertakeProjectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views take no clicks, so they are looked up and cast in one step and no view
        // reference is kept for unbind.
        target.idTablayout = Utils.findRequiredViewAsType(source, R.id.id_tablayout, "field 'idTablayout'", TabLayout.class);
        target.idViewpager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'idViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyProjectActivity target = this.target;
        // Clearing target first makes a second unbind call throw here instead of trying to detach
        // listeners from views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvUndertakeProject = null;
        target.idTablayout = null;
        target.idViewpager = null;

        // Removing the listeners stops the old views from calling back into an activity that has
        // been unbound.
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        tvUndertakeProjectClickView.setOnClickListener(null);
        tvUndertakeProjectClickView = null;
    }
}
