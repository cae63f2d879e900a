/*
 * Fills the view fields of a ContractListAdapter.MyHolder from an inflated row and clears them
 * again in unbind. The constructor runs once per holder, when MyHolder calls ButterKnife.bind, and
 * unbind may run only once after that.
 */
package com.example.doctorhousekeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class ContractListAdapter$MyHolder_ViewBinding implements Unbinder {
  private ContractListAdapter.MyHolder target;

  @UiThread
  public ContractListAdapter$MyHolder_ViewBinding(ContractListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, so a
    // mismatched layout fails as soon as the holder is created.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInitiator = Utils.findRequiredViewAsType(source, R.id.tv_initiator, "field 'tvInitiator'", TextView.class);
    target.tvSignedBy = Utils.findRequiredViewAsType(source, R.id.tv_signed_by, "field 'tvSignedBy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnClick = Utils.findRequiredViewAsType(source, R.id.btn_click, "field 'btnClick'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above.
    this.target = null;

    target.tvStatus = null;
    target.tvInitiator = null;
    target.tvSignedBy = null;
    target.tvTime = null;
    target.btnClick = null;
  }
}
