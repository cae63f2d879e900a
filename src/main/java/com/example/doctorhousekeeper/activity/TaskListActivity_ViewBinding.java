/*
 * Connects the task list screen's views to fields of TaskListActivity. These include the month
 * header, the MonthPager calendar, two RecyclerViews, an empty-data message and the layout
 * containers. Clicks on the back area and on the add-schedule image both go to the activity's
 * onViewClicked(View), which must tell them apart by view id. Every lookup is required, so the
 * layout must contain all twenty ids or construction throws. unbind() reverses the work and may
 * run only once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.ldf.calendar.view.MonthPager;

/**
 * Only the back area and the add-schedule image get click listeners; every other field is a plain
 * typed lookup with no listener.
 */
public class TaskListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a later unbind() sees null and throws instead of clearing again.
   */
  private TaskListActivity target;

  /**
   * Kept apart from the activity fields so unbind() can remove the click listeners after those
   * fields are cleared.
   */
  private View viewRlBack;
  private View viewIvAddSchedule;

  /**
   * The activity's decor view is the lookup root, so this constructor is valid only after the
   * activity's content view has been set.
   */
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order, and the first missing id throws, leaving the later fields
   * unassigned.
   */
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // Debounced, so a second tap before the first is handled is dropped and onViewClicked runs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check; a view with the right id but
    // the wrong class also throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonth'", TextView.class);
    target.rlNextMonth = Utils.findRequiredViewAsType(source, R.id.rl_next_month, "field 'rlNextMonth'", RelativeLayout.class);
    target.showYearView = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'showYearView'", TextView.class);
    target.showMonthView = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'showMonthView'", TextView.class);
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", TextView.class);
    target.rlLastMonth = Utils.findRequiredViewAsType(source, R.id.rl_last_month, "field 'rlLastMonth'", RelativeLayout.class);
    target.chooseDateView = Utils.findRequiredViewAsType(source, R.id.choose_date_view, "field 'chooseDateView'", RelativeLayout.class);
    target.backTodayButton = Utils.findRequiredViewAsType(source, R.id.back_today_button, "field 'backTodayButton'", TextView.class);
    target.scrollSwitch = Utils.findRequiredViewAsType(source, R.id.scroll_switch, "field 'scrollSwitch'", TextView.class);
    target.themeSwitch = Utils.findRequiredViewAsType(source, R.id.theme_switch, "field 'themeSwitch'", TextView.class);
    // The calendar field is typed as MonthPager from the calendar library, so the layout's
    // calendar_view must be that class or a subclass.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MonthPager.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.rvInfoList = Utils.findRequiredViewAsType(source, R.id.rv_info_list, "field 'rvInfoList'", RecyclerView.class);
    target.tvNoDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_data_message, "field 'tvNoDataMessage'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    // The add-schedule image is found with the untyped lookup first, so the same view can be
    // stored both as the ImageView field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.iv_add_schedule, "field 'ivAddSchedule' and method 'onViewClicked'");
    target.ivAddSchedule = Utils.castView(view, R.id.iv_add_schedule, "field 'ivAddSchedule'", ImageView.class);
    viewIvAddSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, and the second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.nextMonth = null;
    target.rlNextMonth = null;
    target.showYearView = null;
    target.showMonthView = null;
    target.lastMonth = null;
    target.rlLastMonth = null;
    target.chooseDateView = null;
    target.backTodayButton = null;
    target.scrollSwitch = null;
    target.themeSwitch = null;
    target.calendarView = null;
    target.list = null;
    target.rvInfoList = null;
    target.tvNoDataMessage = null;
    target.llTwo = null;
    target.content = null;
    target.llOne = null;
    target.ivAddSchedule = null;

    // Listeners are removed after the fields are nulled, using the views saved at bind time, so
    // the captured activity is released by the views.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewIvAddSchedule.setOnClickListener(null);
    viewIvAddSchedule = null;
  }
}
