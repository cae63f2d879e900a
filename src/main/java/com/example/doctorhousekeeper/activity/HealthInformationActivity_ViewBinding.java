/*
 * Connects HealthInformationActivity's widget fields to views found under a source view and sends
 * clicks on six of them to the activity's single onViewClicked method. The constructor looks up
 * each view and stores it in the activity field. It also keeps its own reference to each clicked
 * view, so unbind can detach the listener after the activity fields are nulled. unbind may run
 * only once; after it the activity's fields are null and the views no longer call back into the
 * activity.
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

public class HealthInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks that the bindings have already been cleared.
   */
  private HealthInformationActivity target;

  /**
   * Each view7f field keeps one clicked view so unbind can still reach it and remove its listener
   * after the matching activity field has been set to null.
   */
  private View view7f090426;

  private View view7f090582;

  private View view7f09056b;

  private View view7f09056c;

  private View view7f090446;

  private View view7f0900e1;

  @UiThread
  public HealthInformationActivity_ViewBinding(HealthInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthInformationActivity_ViewBinding(final HealthInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type; the description
    // string names the field in that error.
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    view7f090426 = view;
    // All six listeners call the same onViewClicked, so the activity has to tell the views apart
    // by the clicked view's id; the debouncing listener drops extra clicks that arrive in the same
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_gmy, "field 'tvCheckGmy' and method 'onViewClicked'");
    target.tvCheckGmy = Utils.castView(view, R.id.tv_check_gmy, "field 'tvCheckGmy'", TextView.class);
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_disease, "field 'tvAddDisease' and method 'onViewClicked'");
    target.tvAddDisease = Utils.castView(view, R.id.tv_add_disease, "field 'tvAddDisease'", TextView.class);
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_interest, "field 'tvAddInterest' and method 'onViewClicked'");
    target.tvAddInterest = Utils.castView(view, R.id.tv_add_interest, "field 'tvAddInterest'", TextView.class);
    view7f09056c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jump, "field 'rlJump' and method 'onViewClicked'");
    target.rlJump = Utils.castView(view, R.id.rl_jump, "field 'rlJump'", RelativeLayout.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
  @CallSuper
  public void unbind() {
    HealthInformationActivity target = this.target;
    // A second call finds target already null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPasswordLogin = null;
    target.rlClose = null;
    target.tvCheckGmy = null;
    target.tvAddDisease = null;
    target.tvAddInterest = null;
    target.rlJump = null;
    target.btnDefine = null;

    // Clearing the listeners stops the anonymous listeners, each of which captures the activity,
    // from keeping it reachable through these views.
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
