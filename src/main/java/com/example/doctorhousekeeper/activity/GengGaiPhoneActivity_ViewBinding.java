/*
 * Binds views from the layout of a GengGaiPhoneActivity into its fields through ButterKnife's
 * Unbinder contract. Three of those views (rl_back, tv_getCode and ll_next) also forward clicks to
 * target.onViewClicked. unbind() reverses the binding: it nulls the fields, then detaches the
 * listeners.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class GengGaiPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() sets it to null; a null value means the bindings are already
   * cleared.
   */
  private GengGaiPhoneActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners later.
   */
  private View rlBackView;

  private View tvGetCodeView;

  private View llNextView;

  public GengGaiPhoneActivity_ViewBinding(GengGaiPhoneActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GengGaiPhoneActivity_ViewBinding(final GengGaiPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if rl_back is missing; the description string is what appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener stops a quick second tap from calling onViewClicked again before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYanzhengma = Utils.findRequiredViewAsType(source, R.id.tv_yanzhengma, "field 'tvYanzhengma'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GengGaiPhoneActivity target = this.target;
    // A second unbind() fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvYanzhengma = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
    target.llNext = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
