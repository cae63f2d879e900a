/*
 * Binds the views of TertiaryHospitalsAccessActivity's layout to its fields, routes clicks on the
 * back bar and the add image to the activity's onViewClicked, and undoes both on unbind. The
 * constructor looks up each required view under a root view and stores it in the matching field of
 * the target. It also keeps the two clickable views in its own fields, because unbind needs them
 * to detach the listeners. The binding can be cleared only once, since a second unbind throws.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TertiaryHospitalsAccessActivity_ViewBinding implements Unbinder {
  private TertiaryHospitalsAccessActivity target;

  private View view7f09041a;

  private View view7f090240;

  /**
   * The one-argument form uses the activity window's decor view as the root, so the activity's
   * layout must already be set when this runs.
   */
  public TertiaryHospitalsAccessActivity_ViewBinding(TertiaryHospitalsAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TertiaryHospitalsAccessActivity_ViewBinding(final TertiaryHospitalsAccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not found under source; the description string names the
    // field and method that needed the view, for that failure's message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09041a = view;
    // Both clickable views call the same onViewClicked, so the activity must tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlTypeList = Utils.findRequiredViewAsType(source, R.id.rl_type_list, "field 'rlTypeList'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlLoadMore = Utils.findRequiredViewAsType(source, R.id.srl_load_more, "field 'srlLoadMore'", SmartRefreshLayout.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TertiaryHospitalsAccessActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here, instead of running
    // against views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlTypeList = null;
    target.rvList = null;
    target.srlLoadMore = null;
    target.rlTips = null;
    target.ivAdd = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
  }
}
