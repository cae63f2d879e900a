/*
 * Binds a customer row holder's avatar, name, hospital name, check mark and row container to views
 * found by id in the row layout. unbind sets all five fields back to null.
 */
package com.example.doctorhousekeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class ModifyCustomerAdapter$MyHolder_ViewBinding implements Unbinder {
  private ModifyCustomerAdapter.MyHolder target;

  public ModifyCustomerAdapter$MyHolder_ViewBinding(ModifyCustomerAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // The row container is looked up as a LinearLayout. If the layout declares this id as a
    // different type, binding throws when the holder is created.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyCustomerAdapter.MyHolder target = this.target;
    // Once target has been cleared, any further call throws instead of touching the holder again,
    // so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvHospitalName = null;
    target.ivCheck = null;
    target.llLayout = null;
  }
}
