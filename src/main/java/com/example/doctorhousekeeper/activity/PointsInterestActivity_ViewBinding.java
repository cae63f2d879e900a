/*
 * Connects PointsInterestActivity's close row, layout container, tag flow layout and confirm
 * button to its fields by id. Taps on the close row and the confirm button go to onViewClicked.
 * Lookups are required and fail when an id is missing. unbind() clears the fields and listeners
 * once, and a second call throws.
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

public class PointsInterestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind nulls it to detect a repeated call.
   */
  private PointsInterestActivity target;

  private View rlCloseView;
  private View btnDefineView;

  public PointsInterestActivity_ViewBinding(PointsInterestActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointsInterestActivity_ViewBinding(final PointsInterestActivity target, View source) {
    this.target = target;

    View view;
    // The same view object is cast into the field, given a debounced click listener, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.idInterestFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_interest_flowlayout, "field 'idInterestFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_define, "field 'btnDefine' and method 'onViewClicked'");
    target.btnDefine = Utils.castView(view, R.id.btn_define, "field 'btnDefine'", Button.class);
    btnDefineView = view;
    // Debouncing drops repeat taps within the same frame, so a double tap cannot set the result
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsInterestActivity target = this.target;
    // Throws instead of ignoring a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClose = null;
    target.llOne = null;
    target.idInterestFlowlayout = null;
    target.btnDefine = null;

    // Detaching the listeners keeps the views from holding the activity after unbind.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    btnDefineView.setOnClickListener(null);
    btnDefineView = null;
  }
}
