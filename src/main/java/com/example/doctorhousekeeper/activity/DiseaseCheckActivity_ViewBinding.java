/*
 * Connects DiseaseCheckActivity's fields to the views in its layout, routes clicks to the
 * activity, and later undoes both. The constructor looks up four required views by id and stores
 * them in the target's fields. It attaches debouncing click listeners to the close layout and the
 * define button, and both listeners forward to the target's single onViewClicked with the clicked
 * view. Those two views are also kept in this object's own fields, so unbind can later detach
 * their listeners.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DiseaseCheckActivity_ViewBinding implements Unbinder {
  private DiseaseCheckActivity target;

  private View view7f090426;

  private View view7f0900e1;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs.
   */
  public DiseaseCheckActivity_ViewBinding(DiseaseCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiseaseCheckActivity_ViewBinding(final DiseaseCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has a different type.
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.idDiseaseFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_disease_flowlayout, "field 'idDiseaseFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_define, "field 'btnDefine' and method 'onViewClicked'");
    target.btnDefine = Utils.castView(view, R.id.btn_define, "field 'btnDefine'", Button.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DiseaseCheckActivity target = this.target;
    // A second unbind call fails here rather than reaching the listener views, which the first
    // call has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClose = null;
    target.llOne = null;
    target.idDiseaseFlowlayout = null;
    target.btnDefine = null;

    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
