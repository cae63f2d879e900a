/*
 * Connects the views of HouseKeepeProjectFragment's layout to its fields and sends clicks on four
 * of them to its onViewClicked; unbind later undoes both. The constructor looks each view up by id
 * in source. findRequiredView throws when an id is missing, and the message names the field. The
 * four clickable views are also kept in this object's own fields, so unbind can remove their
 * listeners after the target's fields are cleared. unbind may run once, and a second call throws.
 */
package com.example.doctorhousekeeper.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.google.android.material.tabs.TabLayout;

public class HouseKeepeProjectFragment_ViewBinding implements Unbinder {
  private HouseKeepeProjectFragment target;

  private View tvStartTimeView;
  private View tvEndTimeView;
  private View rlProjectTypeView;
  private View tvMyProjectView;

  /**
   * source must be the inflated root that contains all seven ids. The target's fields are written
   * directly, so they must not be private.
   */
  public HouseKeepeProjectFragment_ViewBinding(final HouseKeepeProjectFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, then
    // passes the clicked view p0. onViewClicked tells the four views apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabLayout and viewPager get no click listener, so they are looked up and cast in one step
    // and are not kept here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_project_type, "field 'rlProjectType' and method 'onViewClicked'");
    target.rlProjectType = Utils.castView(view, R.id.rl_project_type, "field 'rlProjectType'", RelativeLayout.class);
    rlProjectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvProjectType only shows text; the click goes to its parent rlProjectType.
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_project, "field 'tvMyProject' and method 'onViewClicked'");
    target.tvMyProject = Utils.castView(view, R.id.tv_my_project, "field 'tvMyProject'", TextView.class);
    tvMyProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseKeepeProjectFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding references to its views.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlProjectType = null;
    target.tvProjectType = null;
    target.tvMyProject = null;

    // Listeners are removed through the views kept here, because the target's fields are already
    // null at this point.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    rlProjectTypeView.setOnClickListener(null);
    rlProjectTypeView = null;
    tvMyProjectView.setOnClickListener(null);
    tvMyProjectView = null;
  }
}
