/*
 * Binds ContractListActivity's four view fields by id and makes rl_back clicks call the activity's
 * no-argument onViewClicked through a debouncing listener. unbind reverses this once, clearing the
 * fields and detaching the listener, and throws if called again.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.google.android.material.tabs.TabLayout;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  /**
   * Held only so unbind can detach the back button's listener after the activity field is cleared.
   */
  private View rlBackClick;

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if rl_back is missing or is not a RelativeLayout; the other
    // three lookups fail the same way.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument and
        // only rl_back is wired to it.
        target.onViewClicked();
      }
    });
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.idTablayout = Utils.findRequiredViewAsType(source, R.id.id_tablayout, "field 'idTablayout'", TabLayout.class);
    target.idViewpager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'idViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvDescribe = null;
    target.idTablayout = null;
    target.idViewpager = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
