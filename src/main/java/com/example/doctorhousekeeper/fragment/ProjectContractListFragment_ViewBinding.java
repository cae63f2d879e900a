/*
 * Finds each of the five views the fragment uses in the inflated root and assigns it to the
 * matching fragment field. unbind clears those fields again.
 */
package com.example.doctorhousekeeper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectContractListFragment_ViewBinding implements Unbinder {
    private ProjectContractListFragment target;

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
     * field name appears in the error message.
     */
    public ProjectContractListFragment_ViewBinding(ProjectContractListFragment target, View source) {
        this.target = target;

        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.rvContractList = Utils.findRequiredViewAsType(source, R.id.rv_contract_list, "field 'rvContractList'", RecyclerView.class);
        target.srlLoadMore = Utils.findRequiredViewAsType(source, R.id.srl_load_more, "field 'srlLoadMore'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProjectContractListFragment target = this.target;
        // Clearing target on the first call makes a second unbind throw. Nulling the fields
        // afterwards drops the fragment's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNoData = null;
        target.tvNoData = null;
        target.rlNoData = null;
        target.rvContractList = null;
        target.srlLoadMore = null;

    }
}
