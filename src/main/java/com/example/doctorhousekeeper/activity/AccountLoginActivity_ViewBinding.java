/*
 * Connects AccountLoginActivity's fields and clicks to its layout. The constructor finds each
 * required view by id under the source view and casts it into the matching activity field. It
 * gives the six clickable views a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by clearing the target, every view field and every listener. It can run only once.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class AccountLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private AccountLoginActivity target;

  /**
   * Keeps each clickable view so unbind can detach its listener after the activity fields have
   * been nulled.
   */
  private View rlBackClick;
  private View tvMessageLoginClick;
  private View tvForgetPasswordClick;
  private View btnLoginClick;
  private View ivSelectPointClick;
  private View tvOtherLoginClick;

  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not the named type, so a layout mismatch fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_login, "field 'tvMessageLogin' and method 'onViewClicked'");
    target.tvMessageLogin = Utils.castView(view, R.id.tv_message_login, "field 'tvMessageLogin'", TextView.class);
    tvMessageLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step, and no separate reference is
    // kept for them.
    target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edt_account_number, "field 'edtAccountNumber'", EditText.class);
    target.edtPasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_password_code, "field 'edtPasswordCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_point, "field 'ivSelectPoint' and method 'onViewClicked'");
    target.ivSelectPoint = Utils.castView(view, R.id.iv_select_point, "field 'ivSelectPoint'", ImageView.class);
    ivSelectPointClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tvOtherLogin' and method 'onViewClicked'");
    target.tvOtherLogin = Utils.castView(view, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    tvOtherLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivWechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views; any later use of them
    // throws NullPointerException.
    target.rlBack = null;
    target.tvMessageLogin = null;
    target.edtAccountNumber = null;
    target.edtPasswordCode = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.ivSelectPoint = null;
    target.tvUserAgreement = null;
    target.tvOtherLogin = null;
    target.ivWechatLogin = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reach it.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvMessageLoginClick.setOnClickListener(null);
    tvMessageLoginClick = null;
    tvForgetPasswordClick.setOnClickListener(null);
    tvForgetPasswordClick = null;
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
    ivSelectPointClick.setOnClickListener(null);
    ivSelectPointClick = null;
    tvOtherLoginClick.setOnClickListener(null);
    tvOtherLoginClick = null;
  }
}
