/*
 * Connects a BasicInformationActivity to the views in its layout. The constructor looks up each
 * view by id and stores it in the activity's field of the same name. The four clickable views
 * (rl_check_man, rl_check_woman, tv_check_pregnant, btn_next) also get a debouncing listener that
 * passes the clicked view to the activity's single onViewClicked(View), which must tell them apart
 * by id. Those four views are also kept in this object's own fields so that unbind can detach
 * their listeners. The binding is used once: build it once, then call unbind at most once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class BasicInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private BasicInformationActivity target;

  /**
   * Kept only so unbind can remove the listener from this view. The other three ...Click fields do
   * the same job.
   */
  private View rlCheckManClick;

  private View rlCheckWomanClick;

  private View tvCheckPregnantClick;

  private View btnNextClick;

  @UiThread
  public BasicInformationActivity_ViewBinding(BasicInformationActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInformationActivity_ViewBinding(final BasicInformationActivity target,
      View source) {
    // Every lookup is required: a missing id, or a view of another class, throws
    // IllegalStateException with the quoted description. Lookups run in order, so the first
    // failure leaves the later activity fields unset.
    this.target = target;

    View view;
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.ivManCheck = Utils.findRequiredViewAsType(source, R.id.iv_man_check, "field 'ivManCheck'", ImageView.class);
    // Each clickable view is fetched as a plain View first. That one reference is then cast into
    // the activity field and also given the listener.
    view = Utils.findRequiredView(source, R.id.rl_check_man, "field 'rlCheckMan' and method 'onViewClicked'");
    target.rlCheckMan = Utils.castView(view, R.id.rl_check_man, "field 'rlCheckMan'", RelativeLayout.class);
    rlCheckManClick = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    target.ivWomanCheck = Utils.findRequiredViewAsType(source, R.id.iv_woman_check, "field 'ivWomanCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_woman, "field 'rlCheckWoman' and method 'onViewClicked'");
    target.rlCheckWoman = Utils.castView(view, R.id.rl_check_woman, "field 'rlCheckWoman'", RelativeLayout.class);
    rlCheckWomanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_pregnant, "field 'tvCheckPregnant' and method 'onViewClicked'");
    target.tvCheckPregnant = Utils.castView(view, R.id.tv_check_pregnant, "field 'tvCheckPregnant'", TextView.class);
    tvCheckPregnantClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the null check also catches a
    // second call, which throws instead of doing nothing.
    BasicInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPasswordLogin = null;
    target.rlClose = null;
    target.ivMan = null;
    target.ivManCheck = null;
    target.rlCheckMan = null;
    target.ivWoman = null;
    target.ivWomanCheck = null;
    target.rlCheckWoman = null;
    target.tvCheckPregnant = null;
    target.llLayout = null;
    target.btnNext = null;

    // Listeners are removed because each anonymous listener holds the activity; if they stayed,
    // the views would keep the activity reachable after unbinding.
    rlCheckManClick.setOnClickListener(null);
    rlCheckManClick = null;
    rlCheckWomanClick.setOnClickListener(null);
    rlCheckWomanClick = null;
    tvCheckPregnantClick.setOnClickListener(null);
    tvCheckPregnantClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
