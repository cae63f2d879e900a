/*
 * Fills the fragment's five view fields with views looked up by id in the given root and clears
 * them again on unbind. The fragment creates it through ButterKnife.bind in onCreateView and
 * releases it in onDestroyView.
 */
package com.example.doctorhousekeeper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectStatusFragment_ViewBinding implements Unbinder {
  private ProjectStatusFragment target;

  public ProjectStatusFragment_ViewBinding(ProjectStatusFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing or the view has
    // another type.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rvClockList = Utils.findRequiredViewAsType(source, R.id.rv_clock_list, "field 'rvClockList'", RecyclerView.class);
    target.srlLoadMore = Utils.findRequiredViewAsType(source, R.id.srl_load_more, "field 'srlLoadMore'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectStatusFragment target = this.target;
    // The target reference doubles as a bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoMessage = null;
    target.rlNoData = null;
    target.rvClockList = null;
    target.srlLoadMore = null;
  }
}
