/*
 * Binds SetPaymentPasswordActivity's views and routes its clicks. The constructor looks up each
 * view by id under a source view, stores it in the matching activity field, and gives the four
 * clickable views a listener that forwards to the activity's onViewClicked. It keeps those four
 * views so unbind can detach their listeners. unbind nulls every bound field and may run only once
 * per instance.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class SetPaymentPasswordActivity_ViewBinding implements Unbinder {
  private SetPaymentPasswordActivity target;

  private View rlBackView;
  private View ivClearIconView;
  private View ivClearIconTwoView;
  private View rlBtnDetermineView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  public SetPaymentPasswordActivity_ViewBinding(SetPaymentPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPaymentPasswordActivity_ViewBinding(final SetPaymentPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message names this field when the id is
    // absent or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Each clickable view is found once as a plain View, then cast for the field and also kept
    // locally as the click source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept only so unbind can remove the listener attached below.
    rlBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked, which
    // then switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'tvNewPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_icon, "field 'ivClearIcon' and method 'onViewClicked'");
    target.ivClearIcon = Utils.castView(view, R.id.iv_clear_icon, "field 'ivClearIcon'", ImageView.class);
    ivClearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_icon_two, "field 'ivClearIconTwo' and method 'onViewClicked'");
    target.ivClearIconTwo = Utils.castView(view, R.id.iv_clear_icon_two, "field 'ivClearIconTwo'", ImageView.class);
    ivClearIconTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_determine, "field 'rlBtnDetermine' and method 'onViewClicked'");
    target.rlBtnDetermine = Utils.castView(view, R.id.rl_btn_determine, "field 'rlBtnDetermine'", RelativeLayout.class);
    rlBtnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetPaymentPasswordActivity target = this.target;
    // A second call finds target already null and throws, because the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.tvNewPassword = null;
    target.etPassword = null;
    target.ivClearIcon = null;
    target.tvConfirmPassword = null;
    target.etConfirmPassword = null;
    target.ivClearIconTwo = null;
    target.rlBtnDetermine = null;

    // Removing the listeners leaves the views holding no listener that still refers to the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivClearIconView.setOnClickListener(null);
    ivClearIconView = null;
    ivClearIconTwoView.setOnClickListener(null);
    ivClearIconTwoView = null;
    rlBtnDetermineView.setOnClickListener(null);
    rlBtnDetermineView = null;
  }
}
