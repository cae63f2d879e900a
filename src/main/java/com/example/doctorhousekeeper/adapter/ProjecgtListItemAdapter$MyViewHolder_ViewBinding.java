/*
 * Connects the five view fields of ProjecgtListItemAdapter.MyViewHolder to the views in a row,
 * looking up each one by resource id, and clears them again. ButterKnife.bind in the holder's
 * constructor reaches this class, and the constructor fills every field. unbind drops its holder
 * reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.example.doctorhousekeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class ProjecgtListItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProjecgtListItemAdapter.MyViewHolder target;

  public ProjecgtListItemAdapter$MyViewHolder_ViewBinding(ProjecgtListItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is of another class, so
    // item_project_list must contain all five ids with these widget types.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvServiceProvider = Utils.findRequiredViewAsType(source, R.id.tv_service_provider, "field 'tvServiceProvider'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnStaus = Utils.findRequiredViewAsType(source, R.id.btn_staus, "field 'btnStaus'", Button.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjecgtListItemAdapter.MyViewHolder target = this.target;
    // Fails on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescribe = null;
    target.tvServiceProvider = null;
    target.tvTime = null;
    target.btnStaus = null;
    target.llLayout = null;
  }
}
