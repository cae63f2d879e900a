/*
 * Binds the three text views of an income-detail row holder to views found by id in the row
 * layout, and sets them back to null on unbind.
 */
package com.example.doctorhousekeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class IncomeDetailsAdapter$MyHolder_ViewBinding implements Unbinder {
  private IncomeDetailsAdapter.MyHolder target;

  public IncomeDetailsAdapter$MyHolder_ViewBinding(IncomeDetailsAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView, and the quoted field name appears in that error.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeDetailsAdapter.MyHolder target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvDate = null;
    target.tvMoney = null;
  }
}
