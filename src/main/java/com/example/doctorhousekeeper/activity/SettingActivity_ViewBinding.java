/*
 * Binds the settings screen's views into SettingActivity's fields and routes taps to one handler.
 * The constructor looks up each required id in the given root view, casts it, stores it on the
 * target and, for the seven tappable views, installs a debouncing click listener that passes the
 * tapped view to target.onViewClicked, which tells them apart by id. Those seven views are also
 * kept here so unbind can detach their listeners; rlTop and tvUsername are bound without one.
 * unbind may run only once, and afterwards the target's bound fields are null.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind sets it to null and uses that as its already-unbound
   * marker.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can clear the click listener, because unbind nulls the activity's own
   * field first and the listener captures the activity.
   */
  private View rlBackView;
  private View ivAvatarView;
  private View llAccountSettingView;
  private View llAccountCancellationView;
  private View llGywmView;
  private View btnExitView;
  private View llYszcView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, ids are searched in the decor view, the root of every view the
    // activity put on screen.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method in this text if the layout has
    // no view with this id, so a renamed id fails at bind time, not on the first tap.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // The cast checks the widget type; a layout declaring rl_back as another class fails here,
    // with the field name in the message.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Every bound view uses the same handler, so onViewClicked must switch on p0's id; the
    // anonymous listener holds the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so this view is only read or changed by the activity.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account_setting, "field 'llAccountSetting' and method 'onViewClicked'");
    target.llAccountSetting = Utils.castView(view, R.id.ll_account_setting, "field 'llAccountSetting'", LinearLayout.class);
    llAccountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_cancellation, "field 'llAccountCancellation' and method 'onViewClicked'");
    target.llAccountCancellation = Utils.castView(view, R.id.ll_account_cancellation, "field 'llAccountCancellation'", LinearLayout.class);
    llAccountCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gywm, "field 'llGywm' and method 'onViewClicked'");
    target.llGywm = Utils.castView(view, R.id.ll_gywm, "field 'llGywm'", LinearLayout.class);
    llGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yszc, "field 'llYszc' and method 'onViewClicked'");
    target.llYszc = Utils.castView(view, R.id.ll_yszc, "field 'llYszc'", LinearLayout.class);
    llYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here instead of working on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlTop = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.llAccountSetting = null;
    target.llAccountCancellation = null;
    target.llGywm = null;
    target.btnExit = null;
    target.llYszc = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer hold
    // it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llAccountSettingView.setOnClickListener(null);
    llAccountSettingView = null;
    llAccountCancellationView.setOnClickListener(null);
    llAccountCancellationView = null;
    llGywmView.setOnClickListener(null);
    llGywmView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    llYszcView.setOnClickListener(null);
    llYszcView = null;
  }
}
