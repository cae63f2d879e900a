/*
 * Connects MiMaSettingActivity's annotated fields to views found by id and sends clicks on both
 * the back view and the save button to onViewClicked(View), passing the clicked view so the
 * activity can tell them apart by id. The constructor binds everything. unbind clears each field
 * and both listeners, and throws if called again.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class MiMaSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it so a repeat call throws.
   */
  private MiMaSettingActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View rlBackView;

  private View btnSaveView;

  @UiThread
  public MiMaSettingActivity_ViewBinding(MiMaSettingActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiMaSettingActivity_ViewBinding(final MiMaSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the activity's switch see that the back view was clicked.
        target.onViewClicked(p0);
      }
    });
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.rlOldPassword = Utils.findRequiredViewAsType(source, R.id.rl_old_password, "field 'rlOldPassword'", RelativeLayout.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The save button is bound the same way as the back view, with a debounced listener calling
    // the same handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MiMaSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.edtOldPassword = null;
    target.rlOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.tvTips = null;
    target.btnSave = null;

    // Detaching both listeners stops the views from holding a reference to the activity after
    // unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
