/*
 * Binds the views of TestNewCustomerManageActivity's layout to its fields and sends clicks on the
 * back bar and both buttons to the activity's onViewClicked. The constructor finds each required
 * view under a root, casts it to the field's type and stores it in the target. It keeps the three
 * clickable views in its own fields so unbind can detach their listeners. Unbind clears the
 * target's fields and listeners and may run only once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TestNewCustomerManageActivity_ViewBinding implements Unbinder {
  private TestNewCustomerManageActivity target;

  private View view7f09041a;

  private View view7f0900eb;

  private View view7f0900e0;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this is called.
   */
  public TestNewCustomerManageActivity_ViewBinding(TestNewCustomerManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestNewCustomerManageActivity_ViewBinding(final TestNewCustomerManageActivity target,
      View source) {
    this.target = target;

    View view;
    // If rl_back is missing under source this fails, and the description string names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09041a = view;
    // All three listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The list is cast to SwipeRecyclerView, so the layout's rv_customer must be that type or the
    // cast fails.
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_customer, "field 'btnNewCustomer' and method 'onViewClicked'");
    target.btnNewCustomer = Utils.castView(view, R.id.btn_new_customer, "field 'btnNewCustomer'", Button.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_selection, "field 'btnConfirmSelection' and method 'onViewClicked'");
    target.btnConfirmSelection = Utils.castView(view, R.id.btn_confirm_selection, "field 'btnConfirmSelection'", Button.class);
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestNewCustomerManageActivity target = this.target;
    // Nulling target first makes any later unbind throw here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlTop = null;
    target.rvCustomer = null;
    target.btnNewCustomer = null;
    target.btnConfirmSelection = null;

    // Detaching the listeners drops their reference to the activity held through the views.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
