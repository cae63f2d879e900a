/*
 * Binds HeightAndWeightInformationActivity's seven widget fields to views found under a source
 * view and wires only the next button to onViewClicked. The other six views are looked up without
 * listeners, so clicks on them never reach the activity through this class. unbind nulls every
 * field, removes the button's listener and may run only once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.zkk.view.rulerview.RulerView;

public class HeightAndWeightInformationActivity_ViewBinding implements Unbinder {
  private HeightAndWeightInformationActivity target;

  /**
   * Keeps the next button so unbind can remove its listener after the activity field is cleared.
   */
  private View view7f0900ec;

  @UiThread
  public HeightAndWeightInformationActivity_ViewBinding(HeightAndWeightInformationActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightAndWeightInformationActivity_ViewBinding(
      final HeightAndWeightInformationActivity target, View source) {
    this.target = target;

    View view;
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    target.tvCheckHeight = Utils.findRequiredViewAsType(source, R.id.tv_check_height, "field 'tvCheckHeight'", TextView.class);
    // The rulers are cast to RulerView; a layout with another view type under these ids makes the
    // lookup throw.
    target.rulerHeight = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'rulerHeight'", RulerView.class);
    target.tvCheckWeight = Utils.findRequiredViewAsType(source, R.id.tv_check_weight, "field 'tvCheckWeight'", TextView.class);
    target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'rulerWeight'", RulerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0900ec = view;
    // This is the only click route into onViewClicked, which handles just the btn_next case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeightAndWeightInformationActivity target = this.target;
    // A second call finds target null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPasswordLogin = null;
    target.rlClose = null;
    target.tvCheckHeight = null;
    target.rulerHeight = null;
    target.tvCheckWeight = null;
    target.rulerWeight = null;
    target.btnNext = null;

    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
