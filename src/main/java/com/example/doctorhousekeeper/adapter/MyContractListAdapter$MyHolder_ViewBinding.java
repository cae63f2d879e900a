/*
 * Binds a contract row holder's type, status, initiator, signing party and time text views, and
 * its action button, to views found by id. unbind sets them all back to null.
 */
package com.example.doctorhousekeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class MyContractListAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyContractListAdapter.MyHolder target;

  public MyContractListAdapter$MyHolder_ViewBinding(MyContractListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInitiator = Utils.findRequiredViewAsType(source, R.id.tv_initiator, "field 'tvInitiator'", TextView.class);
    target.tvSignedBy = Utils.findRequiredViewAsType(source, R.id.tv_signed_by, "field 'tvSignedBy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The action button must be a Button in the row layout. A missing id or a wrong view type
    // makes binding throw, and the error names btnClick.
    target.btnClick = Utils.findRequiredViewAsType(source, R.id.btn_click, "field 'btnClick'", Button.class);
  }

  @Override
  public void unbind() {
    MyContractListAdapter.MyHolder target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractType = null;
    target.tvStatus = null;
    target.tvInitiator = null;
    target.tvSignedBy = null;
    target.tvTime = null;
    target.btnClick = null;
  }
}
