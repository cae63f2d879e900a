/*
 * Connects the three view fields of OccupationTypeAdapter.MyHolder to the views in an
 * item_occupation_type row, looking up each one by id, and clears them again. ButterKnife.bind in
 * the holder's constructor reaches this class. unbind nulls the fields and throws if it is called
 * a second time.
 */
package com.example.doctorhousekeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class OccupationTypeAdapter$MyHolder_ViewBinding implements Unbinder {
  private OccupationTypeAdapter.MyHolder target;

  public OccupationTypeAdapter$MyHolder_ViewBinding(OccupationTypeAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different class.
    target.ivTypePic = Utils.findRequiredViewAsType(source, R.id.iv_type_pic, "field 'ivTypePic'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.cvCard = Utils.findRequiredViewAsType(source, R.id.cv_card, "field 'cvCard'", CardView.class);
  }

  @Override
  public void unbind() {
    OccupationTypeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypePic = null;
    target.tvTypeName = null;
    target.cvCard = null;
  }
}
