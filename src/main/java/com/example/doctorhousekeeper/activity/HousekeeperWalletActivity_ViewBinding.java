/*
 * Connects the wallet activity's annotated fields and click method to real views: the constructor
 * finds each id under a source view, stores it in the target, and puts click listeners on the back
 * row and the income-details text, both calling onViewClicked. unbind reverses this, nulling the
 * target's fields and removing the two listeners, and may run once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class HousekeeperWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HousekeeperWalletActivity target;

  /**
   * Kept so unbind can remove the listener installed on the rl_back view.
   */
  private View view7f09041a;

  private View view7f0905ca;

  @UiThread
  public HousekeeperWalletActivity_ViewBinding(HousekeeperWalletActivity target) {
    // Uses the activity's decor view as the search root, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousekeeperWalletActivity_ViewBinding(final HousekeeperWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09041a = view;
    // The debouncing listener drops extra clicks that arrive before the main thread runs again
    // after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_details, "field 'tvIncomeDetails' and method 'onViewClicked'");
    target.tvIncomeDetails = Utils.castView(view, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
    view7f0905ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Finds and casts in one step, throwing if the view is missing or of another type.
    target.tvEstimatedRevenue = Utils.findRequiredViewAsType(source, R.id.tv_estimated_revenue, "field 'tvEstimatedRevenue'", TextView.class);
    target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousekeeperWalletActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvIncomeDetails = null;
    target.tvEstimatedRevenue = null;
    target.tvMoneyNumber = null;
    target.tvBankName = null;
    target.tvOpenBank = null;
    target.tvBankCode = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
  }
}
