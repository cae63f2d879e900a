/*
 * Connects IndividualSigningCertificationActivity's fields to the views in its layout and routes
 * clicks from five of them to its onViewClicked. The constructor looks each id up in a source
 * view, casts it to the field's type and stores it on the target. For clickable ids it also
 * installs a DebouncingOnClickListener and keeps the view in a local field. unbind can run once
 * only: it nulls every target field, then detaches the five listeners through those kept views.
 * The order of the two steps does not matter because the kept views are separate from the target
 * fields.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class IndividualSigningCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is what makes a second unbind throw.
   */
  private IndividualSigningCertificationActivity target;

  /**
   * These views are kept here, apart from the target's fields, because unbind needs them to remove
   * the click listeners.
   */
  private View rlBackView;
  private View ivCameraView;
  private View ivCloseView;
  private View ivBusinessLicenseView;
  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content.
   */
  public IndividualSigningCertificationActivity_ViewBinding(IndividualSigningCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can call back into it.
   */
  public IndividualSigningCertificationActivity_ViewBinding(final IndividualSigningCertificationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for ButterKnife's error if rl_back is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All five listeners call the same onViewClicked, which tells them apart by the view passed
    // in. The debouncing listener drops a repeat click that arrives before the previous one has
    // cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain find-and-cast with no listener, used for the views that are only displayed or edited.
    target.tvRegistrationNo = Utils.findRequiredViewAsType(source, R.id.tv_registration_no, "field 'tvRegistrationNo'", TextView.class);
    target.edtRegistrationNo = Utils.findRequiredViewAsType(source, R.id.edt_registration_no, "field 'edtRegistrationNo'", EditText.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    target.edtSelfName = Utils.findRequiredViewAsType(source, R.id.edt_self_name, "field 'edtSelfName'", EditText.class);
    target.tvUploadBusiness = Utils.findRequiredViewAsType(source, R.id.tv_upload_business, "field 'tvUploadBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The business-licence image takes clicks as well as showing a picture, so it gets a listener
    // like the camera and close icons.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picture area is bound without a listener; its clickable children are the camera, close
    // and licence views.
    target.rlPictureArea = Utils.findRequiredViewAsType(source, R.id.rl_picture_area, "field 'rlPictureArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every view is display-only, bound so the activity can fill or show and hide it.
    target.rlFrameOne = Utils.findRequiredViewAsType(source, R.id.rl_frame_one, "field 'rlFrameOne'", RelativeLayout.class);
    target.rlFrameTwo = Utils.findRequiredViewAsType(source, R.id.rl_frame_two, "field 'rlFrameTwo'", RelativeLayout.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
    target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.tvUploadPic = Utils.findRequiredViewAsType(source, R.id.tv_upload_pic, "field 'tvUploadPic'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvStatusLine = Utils.findRequiredViewAsType(source, R.id.tv_status_line, "field 'tvStatusLine'", TextView.class);
    target.llGrayLine = Utils.findRequiredViewAsType(source, R.id.ll_gray_line, "field 'llGrayLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndividualSigningCertificationActivity target = this.target;
    // A second call fails fast instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above also holds if a later line throws.
    this.target = null;

    // Dropping these references lets the activity's views be collected; the activity must not
    // touch the fields after this.
    target.rlBack = null;
    target.tvRegistrationNo = null;
    target.edtRegistrationNo = null;
    target.tvSelf = null;
    target.edtSelfName = null;
    target.tvUploadBusiness = null;
    target.ivCamera = null;
    target.ivClose = null;
    target.ivBusinessLicense = null;
    target.rlPictureArea = null;
    target.btnSubmit = null;
    target.rlFrameOne = null;
    target.rlFrameTwo = null;
    target.tvAuditStatus = null;
    target.rlStatus = null;
    target.llContext = null;
    target.tvFailureReason = null;
    target.rlReason = null;
    target.tvUploadPic = null;
    target.rlTitleBar = null;
    target.tvStatusLine = null;
    target.llGrayLine = null;

    // Each listener holds the target, so detaching it stops late clicks from reaching the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
