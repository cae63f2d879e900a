/*
 * Connects AccountSettingActivity's annotated fields and click handler to views in its layout, as
 * ButterKnife.bind expects. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. The three clickable rows also get a debouncing
 * listener that forwards to onViewClicked, and each is kept in a field of this class. unbind
 * reverses all of this once: it nulls every target field and detaches those three listeners.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null state to detect a second call.
   */
  private AccountSettingActivity target;

  private View rlBackView;

  private View llPhoneNumberView;

  private View llMimaView;

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // The one-argument form searches the activity's whole window, with the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the field and method in its message, if the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a fast
    // double tap calls onViewClicked once. The clicked view is passed on so the switch in
    // onViewClicked can tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_number, "field 'llPhoneNumber' and method 'onViewClicked'");
    target.llPhoneNumber = Utils.castView(view, R.id.ll_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
    llPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to tvMima get no click listener, so this binding sends their taps
    // nowhere.
    target.tvIsbing = Utils.findRequiredViewAsType(source, R.id.tv_isbing, "field 'tvIsbing'", TextView.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.llWeibo = Utils.findRequiredViewAsType(source, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    target.tvMm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tvMm'", TextView.class);
    target.tvMima = Utils.findRequiredViewAsType(source, R.id.tv_mima, "field 'tvMima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mima, "field 'llMima' and method 'onViewClicked'");
    target.llMima = Utils.castView(view, R.id.ll_mima, "field 'llMima'", LinearLayout.class);
    llMimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvPhone = null;
    target.llPhoneNumber = null;
    target.tvIsbing = null;
    target.llWeixin = null;
    target.tvQq = null;
    target.llQq = null;
    target.tvWeibo = null;
    target.llWeibo = null;
    target.tvMm = null;
    target.tvMima = null;
    target.llMima = null;

    // The listeners are removed through the saved views because the target fields were just
    // nulled.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llPhoneNumberView.setOnClickListener(null);
    llPhoneNumberView = null;
    llMimaView.setOnClickListener(null);
    llMimaView = null;
  }
}
