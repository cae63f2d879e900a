/*
 * Binds the views of the ProjectClockActivity screen to its fields and sends clicks from five of
 * them (back row, share-questionnaire text, start-time and end-time texts, add-schedule image) to
 * one onViewClicked method. The remaining views, including the title, the product-name row, the
 * tab layout and the view pager, are only looked up and stored. Binding happens once, in the
 * constructor. unbind nulls every activity field and then detaches the five listeners, using the
 * views this object kept for that purpose. After unbind this binding cannot be reused.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.google.android.material.tabs.TabLayout;

public class ProjectClockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private ProjectClockActivity target;

  /**
   * Each of the five View fields below keeps one clickable view so its listener can be cleared in
   * unbind, even after the activity's field is nulled.
   */
  private View view7f09041a;

  private View view7f09062e;

  private View view7f090630;

  private View view7f0905a9;

  private View view7f090241;

  /**
   * Uses the decor view as the search root, which only works once setContentView has run.
   */
  public ProjectClockActivity_ViewBinding(ProjectClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they call the activity directly,
   * not through this.target.
   */
  public ProjectClockActivity_ViewBinding(final ProjectClockActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws, with the quoted field and method names in the message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so the layout and the field type
    // must agree.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09041a = view;
    // Debounced so a quick double tap does not fire the handler twice; the handler receives the
    // tapped view and must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is bound without a listener, so it is cleared in unbind but has no stored view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_questionnaire, "field 'tvShareQuestionnaire' and method 'onViewClicked'");
    target.tvShareQuestionnaire = Utils.castView(view, R.id.tv_share_questionnaire, "field 'tvShareQuestionnaire'", TextView.class);
    view7f09062e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.rlProductName = Utils.findRequiredViewAsType(source, R.id.rl_product_name, "field 'rlProductName'", RelativeLayout.class);
    // Start and end times share the single onViewClicked handler with the other clickable views;
    // telling them apart is up to the activity.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f090630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab layout and view pager are only handed to the activity; linking them together is left
    // to the activity's own code.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.idViewpager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'idViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_add_schedule, "field 'ivAddSchedule' and method 'onViewClicked'");
    target.ivAddSchedule = Utils.castView(view, R.id.iv_add_schedule, "field 'ivAddSchedule'", ImageView.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectClockActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a failure part-way through still leaves the binding
    // marked as released.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvShareQuestionnaire = null;
    target.rlTopLayout = null;
    target.tvProductName = null;
    target.rlProductName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tabLayout = null;
    target.idViewpager = null;
    target.ivAddSchedule = null;

    // Each listener is removed before its reference is dropped, so the view stops holding an
    // object that points at the activity.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f09062e.setOnClickListener(null);
    view7f09062e = null;
    view7f090630.setOnClickListener(null);
    view7f090630 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
  }
}
