/*
 * ButterKnife view binding for the phone login activity. The constructor finds each bound view
 * under the given root and casts it into the activity's field. Each of the six clickable ids gets
 * a debouncing listener that forwards to onViewClicked. unbind reverses this once, nulling the
 * fields and removing the listeners. The *Click fields exist only so those listeners can be
 * removed later.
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

public class PhoneRegistrationLoginActivity_ViewBinding implements Unbinder {
  private PhoneRegistrationLoginActivity target;

  private View rlBackClick;
  private View tvPasswordLoginClick;
  private View tvGetVerificationCodeClick;
  private View btnLoginClick;
  private View ivSelectPointClick;
  private View ivWechatLoginClick;

  public PhoneRegistrationLoginActivity_ViewBinding(PhoneRegistrationLoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneRegistrationLoginActivity_ViewBinding(final PhoneRegistrationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // declared type. The message strings name the field and method so a failure points at the
    // annotation.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until its posted
    // re-enable has run on the main thread. A quick double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call. No reference is kept, since
    // there is no listener to remove.
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_point, "field 'ivSelectPoint' and method 'onViewClicked'");
    target.ivSelectPoint = Utils.castView(view, R.id.iv_select_point, "field 'ivSelectPoint'", ImageView.class);
    ivSelectPointClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    // The WeChat icon gets a forwarding listener like the others, so its taps also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onViewClicked'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    ivWechatLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneRegistrationLoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvPasswordLogin = null;
    target.edtPhoneNumber = null;
    target.tvGetVerificationCode = null;
    target.edtVerificationCode = null;
    target.btnLogin = null;
    target.ivSelectPoint = null;
    target.tvUserAgreement = null;
    target.tvOtherLogin = null;
    target.ivWechatLogin = null;

    // Listeners are removed from the saved views so those views no longer hold a reference back to
    // the activity.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvPasswordLoginClick.setOnClickListener(null);
    tvPasswordLoginClick = null;
    tvGetVerificationCodeClick.setOnClickListener(null);
    tvGetVerificationCodeClick = null;
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
    ivSelectPointClick.setOnClickListener(null);
    ivSelectPointClick = null;
    ivWechatLoginClick.setOnClickListener(null);
    ivWechatLoginClick = null;
  }
}
