/*
 * Binds the three views of one affiliated-enterprise row onto a MyHolder and clears them again in
 * unbind, which may be called only once.
 */
package com.example.doctorhousekeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class AffiliatedEnterprisesAdapter$MyHolder_ViewBinding implements Unbinder {
  private AffiliatedEnterprisesAdapter.MyHolder target;

  /**
   * source is the row's item view. Each id must exist in it, or binding throws an exception that
   * names the field.
   */
  public AffiliatedEnterprisesAdapter$MyHolder_ViewBinding(AffiliatedEnterprisesAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvAffName = Utils.findRequiredViewAsType(source, R.id.tv_aff_name, "field 'tvAffName'", TextView.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cvItem'", CardView.class);
  }

  @Override
  public void unbind() {
    AffiliatedEnterprisesAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.ivPic = null;
    target.tvAffName = null;
    target.cvItem = null;
  }
}
