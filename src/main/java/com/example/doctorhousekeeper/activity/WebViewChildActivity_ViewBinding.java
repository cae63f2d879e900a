/*
 * Connects WebViewChildActivity's view fields to the views in its layout and sends taps on the
 * back and sign views to its onViewClicked. The constructor finds each required view by id, casts
 * it to the field's type and stores it on the activity. unbind later clears those fields and
 * removes the two click listeners, and it may run only once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class WebViewChildActivity_ViewBinding implements Unbinder {
  private WebViewChildActivity target;

  private View rlBackView;

  private View tvGoSignView;

  /**
   * Uses the window's decor view as the search root, so every id below must already exist in the
   * activity's content.
   */
  public WebViewChildActivity_ViewBinding(WebViewChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewChildActivity_ViewBinding(final WebViewChildActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the field when rl_back is missing, so a
    // layout without it cannot be bound.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The raw view is kept only so that unbind can remove its listener.
    rlBackView = view;
    // DebouncingOnClickListener ignores rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_sign, "field 'tvGoSign' and method 'onViewClicked'");
    target.tvGoSign = Utils.castView(view, R.id.tv_go_sign, "field 'tvGoSign'", TextView.class);
    tvGoSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are bound as fields only. tv_turn_page gets no click listener here, so taps
    // on it never reach onViewClicked.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvTurnPage = Utils.findRequiredViewAsType(source, R.id.tv_turn_page, "field 'tvTurnPage'", TextView.class);
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewChildActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvGoSign = null;
    target.rlLayout = null;
    target.webView = null;
    target.tvTurnPage = null;
    target.rlBottomLayout = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvGoSignView.setOnClickListener(null);
    tvGoSignView = null;
  }
}
