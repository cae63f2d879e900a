/*
 * Connects WebViewDocxActivity's six view fields to its layout and sends taps on the back, sign
 * and turn-page views to its single onViewClicked, which tells them apart by view id. The
 * constructor looks up and casts each view and stores it on the activity. It also keeps the three
 * tappable views so that unbind can remove their listeners. unbind clears everything and throws if
 * it is called a second time.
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

public class WebViewDocxActivity_ViewBinding implements Unbinder {
  private WebViewDocxActivity target;

  private View rlBackView;

  private View tvGoSignView;

  private View tvTurnPageView;

  /**
   * Binding an activity searches from its window's decor view, so the content layout must already
   * be set when this runs.
   */
  public WebViewDocxActivity_ViewBinding(WebViewDocxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewDocxActivity_ViewBinding(final WebViewDocxActivity target, View source) {
    this.target = target;

    View view;
    // If rl_back is missing, findRequiredView throws, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each tappable view gets its own debouncing listener that ignores rapid repeated taps. All
    // three listeners call the same handler.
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
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Unlike in the child screen's binding, tv_turn_page is clickable here as well as bound.
    view = Utils.findRequiredView(source, R.id.tv_turn_page, "field 'tvTurnPage' and method 'onViewClicked'");
    target.tvTurnPage = Utils.castView(view, R.id.tv_turn_page, "field 'tvTurnPage'", TextView.class);
    tvTurnPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewDocxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.rlBack = null;
    target.tvGoSign = null;
    target.rlLayout = null;
    target.webView = null;
    target.tvTurnPage = null;
    target.rlBottomLayout = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvGoSignView.setOnClickListener(null);
    tvGoSignView = null;
    tvTurnPageView.setOnClickListener(null);
    tvTurnPageView = null;
  }
}
