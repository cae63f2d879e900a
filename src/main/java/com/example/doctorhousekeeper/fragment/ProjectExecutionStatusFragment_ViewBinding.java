/*
 * Fills the fragment's three bound view fields from an inflated layout and clears them again on
 * unbind. The constructor looks up each id in the source view and requires it to exist with the
 * expected type. unbind nulls those fields and its own target reference, so a second call fails.
 */
package com.example.doctorhousekeeper.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectExecutionStatusFragment_ViewBinding implements Unbinder {
    private ProjectExecutionStatusFragment target;

    public ProjectExecutionStatusFragment_ViewBinding(ProjectExecutionStatusFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is another type; the
        // quoted field name appears in that error.
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.rvProjectList = Utils.findRequiredViewAsType(source, R.id.rv_project_list, "field 'rvProjectList'", RecyclerView.class);
        target.tlRefresh = Utils.findRequiredViewAsType(source, R.id.tl_refresh, "field 'tlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProjectExecutionStatusFragment target = this.target;
        // Calling unbind a second time throws IllegalStateException because the target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTwo = null;
        target.rvProjectList = null;
        target.tlRefresh = null;
    }
}
