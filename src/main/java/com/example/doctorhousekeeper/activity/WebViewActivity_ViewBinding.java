/*
 * Binds the web screen's container, title, share icon and its back and close buttons into
 * WebViewActivity. Back and close both pass the tapped view to the same onViewClicked, which must
 * tell them apart by id; their views are kept here so unbind can detach the listeners. The other
 * three are bound without listeners. unbind clears all five target fields and throws if it is
 * called twice.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View rlBackView;
  private View rlCloseView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With only the activity given, ids are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the layout lacks the id or the view has another
    // type.
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'ivShareIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A null target marks an already-unbound binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeb = null;
    target.rlBack = null;
    target.rlClose = null;
    target.tvTitle = null;
    target.ivShareIcon = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
