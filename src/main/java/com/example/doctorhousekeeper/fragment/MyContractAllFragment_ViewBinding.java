/*
 * Connects MyContractAllFragment's rvList and llTwo to views looked up by id in the given root,
 * and nulls them on unbind. ButterKnife.bind finds this class from the fragment's class name plus
 * the _ViewBinding suffix.
 */
package com.example.doctorhousekeeper.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class MyContractAllFragment_ViewBinding implements Unbinder {
  private MyContractAllFragment target;

  public MyContractAllFragment_ViewBinding(MyContractAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyContractAllFragment target = this.target;
    // Unbinding works only once: target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llTwo = null;
  }
}
