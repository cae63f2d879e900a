/*
 * Connects OngoingProjectFragment's rvList and llTwo fields to the views with ids rv_list and
 * ll_two inside the given root view, and unbind sets both back to null.
 */
package com.example.doctorhousekeeper.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class OngoingProjectFragment_ViewBinding implements Unbinder {
  private OngoingProjectFragment target;

  public OngoingProjectFragment_ViewBinding(OngoingProjectFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OngoingProjectFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llTwo = null;
  }
}
