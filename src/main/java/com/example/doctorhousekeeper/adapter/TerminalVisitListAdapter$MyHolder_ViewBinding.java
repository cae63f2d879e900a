/*
 * Butter Knife binding for TerminalVisitListAdapter.MyHolder: it fills tvName and rvList from
 * tv_name and rv_list in the row view, failing with the quoted field name if either is missing or
 * mistyped. unbind nulls them and throws if called a second time.
 */
package com.example.doctorhousekeeper.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class TerminalVisitListAdapter$MyHolder_ViewBinding implements Unbinder {
    private TerminalVisitListAdapter.MyHolder target;

    public TerminalVisitListAdapter$MyHolder_ViewBinding(TerminalVisitListAdapter.MyHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TerminalVisitListAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the null check above.
        this.target = null;

        target.tvName = null;
        target.rvList = null;
    }
}
