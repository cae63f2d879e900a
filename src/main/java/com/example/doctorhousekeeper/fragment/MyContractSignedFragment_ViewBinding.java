/*
 * Connects MyContractSignedFragment's rvList and llTwo to views found by id in the given root, and
 * clears them on unbind. ButterKnife.bind picks this class by the fragment's class name with the
 * _ViewBinding suffix.
 */
package com.example.doctorhousekeeper.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class MyContractSignedFragment_ViewBinding implements Unbinder {
  private MyContractSignedFragment target;

  public MyContractSignedFragment_ViewBinding(MyContractSignedFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has the wrong type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyContractSignedFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llTwo = null;
  }
}
