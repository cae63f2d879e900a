/*
 * Attaches the activity's six view fields from a root view and routes clicks on iv_camera,
 * tv_date_birth and btn_next to onViewClicked. It keeps those three views so that unbind can later
 * clear the fields and detach their listeners.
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

public class ImproveInformationActivity_ViewBinding implements Unbinder {
  private ImproveInformationActivity target;

  private View view7f090249;

  private View view7f0900ec;

  private View view7f09059b;

  public ImproveInformationActivity_ViewBinding(ImproveInformationActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImproveInformationActivity_ViewBinding(final ImproveInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type.
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // The view is kept so unbind can remove its click listener.
    view7f090249 = view;
    // Debounces repeated clicks and passes the view itself, so onViewClicked's switch on its id
    // picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date_birth, "field 'tvDateBirth' and method 'onViewClicked'");
    target.tvDateBirth = Utils.castView(view, R.id.tv_date_birth, "field 'tvDateBirth'", TextView.class);
    view7f09059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImproveInformationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPasswordLogin = null;
    target.rlClose = null;
    target.ivCamera = null;
    target.edtName = null;
    target.tvDateBirth = null;
    target.btnNext = null;

    // Removing listeners stops the views from holding the activity through them.
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
