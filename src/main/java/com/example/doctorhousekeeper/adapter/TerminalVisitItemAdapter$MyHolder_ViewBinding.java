/*
 * Butter Knife binding for TerminalVisitItemAdapter.MyHolder: the constructor finds iv_pic,
 * tv_name and ll_layout in the row view and stores them in the holder's fields, failing with the
 * quoted field name if a view is missing or of the wrong type. unbind nulls those fields and the
 * stored target.
 */
package com.example.doctorhousekeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class TerminalVisitItemAdapter$MyHolder_ViewBinding implements Unbinder {
    private TerminalVisitItemAdapter.MyHolder target;

    public TerminalVisitItemAdapter$MyHolder_ViewBinding(TerminalVisitItemAdapter.MyHolder target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TerminalVisitItemAdapter.MyHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvName = null;
        target.llLayout = null;
    }
}
