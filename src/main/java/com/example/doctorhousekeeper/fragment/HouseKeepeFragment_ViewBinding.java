/*
 * Connects the fragment's @BindView fields and @OnClick handler to the views of its inflated
 * layout. The constructor looks each id up in the source view and fails with a message naming the
 * field if the view is absent or of the wrong type. It attaches a debouncing click listener to the
 * seven clickable views, all of which forward to onViewClicked. It keeps those seven views so
 * unbind can detach their listeners, and clears the target reference so a second unbind throws.
 */
package com.example.doctorhousekeeper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseKeepeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HouseKeepeFragment target;

  /**
   * These seven fields are kept so unbind can remove the click listener from each clickable view.
   */
  private View rlSettingView;
  private View ivSigningCompletedView;
  private View ivSelfEmployedView;
  private View llWalletView;
  private View llContractView;
  private View llProjectView;
  private View llBackgroundView;

  public HouseKeepeFragment_ViewBinding(HouseKeepeFragment target, View source) {
    this.target = target;

    // Looked up and cast in one step because it has no click handler; the quoted text is used in
    // the exception message if the id is missing or of the wrong type.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    View view;
    // Clickable views are found first and cast separately, so the same View both fills the
    // fragment field and receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    // The debouncing listener ignores a click that follows too quickly after one it has handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signing_completed, "field 'ivSigningCompleted' and method 'onViewClicked'");
    target.ivSigningCompleted = Utils.castView(view, R.id.iv_signing_completed, "field 'ivSigningCompleted'", ImageView.class);
    ivSigningCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_self_employed, "field 'ivSelfEmployed' and method 'onViewClicked'");
    target.ivSelfEmployed = Utils.castView(view, R.id.iv_self_employed, "field 'ivSelfEmployed'", ImageView.class);
    ivSelfEmployedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "field 'llContract' and method 'onViewClicked'");
    target.llContract = Utils.castView(view, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onViewClicked'");
    target.llProject = Utils.castView(view, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    llProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground' and method 'onViewClicked'");
    target.llBackground = Utils.castView(view, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    llBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoSigning = Utils.findRequiredViewAsType(source, R.id.iv_go_signing, "field 'ivGoSigning'", ImageView.class);
    target.srlLoadMore = Utils.findRequiredViewAsType(source, R.id.srl_load_more, "field 'srlLoadMore'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseKeepeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.rlSetting = null;
    target.ivSigningCompleted = null;
    target.ivSelfEmployed = null;
    target.llWallet = null;
    target.llContract = null;
    target.llProject = null;
    target.llBackground = null;
    target.ivGoSigning = null;
    target.srlLoadMore = null;

    // Detaching each listener drops the reference the view holds, through the anonymous listener,
    // back to the fragment.
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    ivSigningCompletedView.setOnClickListener(null);
    ivSigningCompletedView = null;
    ivSelfEmployedView.setOnClickListener(null);
    ivSelfEmployedView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llProjectView.setOnClickListener(null);
    llProjectView = null;
    llBackgroundView.setOnClickListener(null);
    llBackgroundView = null;
  }
}
