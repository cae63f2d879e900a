/*
 * Connects ProjectMessageListActivity's annotated view fields and its onViewClicked handler to
 * views found by id under a root view. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup throws an exception naming the field if the id is missing
 * or the view has the wrong type. unbind clears those fields and both click listeners, and may run
 * only once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectMessageListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null marks the binding as cleared.
     */
    private ProjectMessageListActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View rlBackView;
    private View tvAllReadView;

    public ProjectMessageListActivity_ViewBinding(ProjectMessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectMessageListActivity_ViewBinding(final ProjectMessageListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_read, "field 'tvAllRead' and method 'onViewClicked'");
        target.tvAllRead = Utils.castView(view, R.id.tv_all_read, "field 'tvAllRead'", TextView.class);
        tvAllReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are found and cast in a single call.
        target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
        target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
        target.srlLoadMore = Utils.findRequiredViewAsType(source, R.id.srl_load_more, "field 'srlLoadMore'", SmartRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProjectMessageListActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvAllRead = null;
        target.rlTopLayout = null;
        target.rvMessageList = null;
        target.srlLoadMore = null;
        target.ivNoData = null;
        target.tvNoMessage = null;
        target.rlNoData = null;

        // Removing the listeners stops these views from calling back into the released activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvAllReadView.setOnClickListener(null);
        tvAllReadView = null;
    }
}
