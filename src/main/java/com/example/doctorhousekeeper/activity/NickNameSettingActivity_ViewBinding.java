/*
 * Connects NickNameSettingActivity's nickname field and save view to its layout and sends clicks
 * on save and on the back row to onViewClicked. The back row is looked up only to attach its
 * click, because the activity has no field for it. unbind clears the two fields, detaches both
 * listeners and throws if called a second time.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class NickNameSettingActivity_ViewBinding implements Unbinder {
  private NickNameSettingActivity target;

  /**
   * Kept only so that unbind can remove the listener attached here.
   */
  private View tvSaveClickView;

  private View rlBackClickView;

  public NickNameSettingActivity_ViewBinding(NickNameSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameSettingActivity_ViewBinding(final NickNameSettingActivity target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.stv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing back row fails binding just as a missing field would, even though only its click
    // is used.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.tvSave = null;

    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
