/*
 * Binds a ContractAllFragment's rvList to the RecyclerView with id rv_list inside the given view,
 * and clears that field again when unbind runs.
 */
package com.example.doctorhousekeeper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class ContractAllFragment_ViewBinding implements Unbinder {
  private ContractAllFragment target;

  @UiThread
  public ContractAllFragment_ViewBinding(ContractAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RecyclerView, so a bad
    // layout fails here rather than later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAllFragment target = this.target;
    // Because target is cleared first, a second unbind fails fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
