/*
 * Wires the ProjectDetailsActivity screen: each view is looked up by id, cast to the field's type
 * and stored in the activity, and five containers (back row, rl_one, the undertake-project and
 * task-information rows, and the project QR-code row) forward clicks to the activity's one
 * onViewClicked method. Most views are plain display views, such as image and text pairs, project
 * name, charge, type, location, initiator and requirement texts, and carry no listener. The
 * constructor binds once; unbind clears every activity field and then removes the five listeners,
 * using the clickable views this object keeps separately.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the binding was already released.
   */
  private ProjectDetailsActivity target;

  /**
   * The five View fields keep the clickable views so unbind can detach their listeners after the
   * activity's fields are gone.
   */
  private View view7f09041a;

  private View view7f090458;

  private View view7f09047b;

  private View view7f090471;

  private View view7f090461;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: one missing id or mismatched view type throws and aborts the
   * whole binding.
   */
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the error message if rl_back cannot be found.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09041a = view;
    // The debounced listener passes the clicked view, so onViewClicked has to branch on its id to
    // handle the five clickable containers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This long run of display views gets no listeners; they appear only in the field-clearing
    // part of unbind.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Images 1 to 4 alternate with the three xian text views in id order.
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.tvXian1 = Utils.findRequiredViewAsType(source, R.id.tv_xian1, "field 'tvXian1'", TextView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.tvXian2 = Utils.findRequiredViewAsType(source, R.id.tv_xian2, "field 'tvXian2'", TextView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    target.tvXian3 = Utils.findRequiredViewAsType(source, R.id.tv_xian3, "field 'tvXian3'", TextView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'ivImg4'", ImageView.class);
    target.tvDetailDescrbe = Utils.findRequiredViewAsType(source, R.id.tv_detail_descrbe, "field 'tvDetailDescrbe'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvProjectWeek = Utils.findRequiredViewAsType(source, R.id.tv_project_week, "field 'tvProjectWeek'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvServiceLocation = Utils.findRequiredViewAsType(source, R.id.tv_service_location, "field 'tvServiceLocation'", TextView.class);
    target.tvPulishTime = Utils.findRequiredViewAsType(source, R.id.tv_pulish_time, "field 'tvPulishTime'", TextView.class);
    target.tvProjectInitiator = Utils.findRequiredViewAsType(source, R.id.tv_project_initiator, "field 'tvProjectInitiator'", TextView.class);
    target.tvAcademicServiceProvider = Utils.findRequiredViewAsType(source, R.id.tv_academic_service_provider, "field 'tvAcademicServiceProvider'", TextView.class);
    target.tvTripartiteParticipation = Utils.findRequiredViewAsType(source, R.id.tv_tripartite_participation, "field 'tvTripartiteParticipation'", TextView.class);
    target.tvTypeOfAcceptor = Utils.findRequiredViewAsType(source, R.id.tv_type_of_acceptor, "field 'tvTypeOfAcceptor'", TextView.class);
    target.tvAgeRequirements = Utils.findRequiredViewAsType(source, R.id.tv_age_requirements, "field 'tvAgeRequirements'", TextView.class);
    target.tvBjRequirements = Utils.findRequiredViewAsType(source, R.id.tv_bj_requirements, "field 'tvBjRequirements'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvUndertakingProjects = Utils.findRequiredViewAsType(source, R.id.tv_undertaking_projects, "field 'tvUndertakingProjects'", TextView.class);
    // rl_one is clickable as a whole row, but its own image and text children are bound separately
    // below.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    view7f090458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivContractPic = Utils.findRequiredViewAsType(source, R.id.iv_contract_pic, "field 'ivContractPic'", ImageView.class);
    // The field name and the id differ here: tv_undertake_project fills tvUndertakingProjects1,
    // which is a separate view from tvUndertakingProjects above.
    target.tvUndertakingProjects1 = Utils.findRequiredViewAsType(source, R.id.tv_undertake_project, "field 'tvUndertakingProjects1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_undertake_project, "field 'rlUndertakeProject' and method 'onViewClicked'");
    // Despite the rl prefix, this row is cast to LinearLayout; the layout must declare it as one,
    // or castView throws.
    target.rlUndertakeProject = Utils.castView(view, R.id.rl_undertake_project, "field 'rlUndertakeProject'", LinearLayout.class);
    view7f09047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTaskPic = Utils.findRequiredViewAsType(source, R.id.iv_task_pic, "field 'ivTaskPic'", ImageView.class);
    target.tvTaskInformation = Utils.findRequiredViewAsType(source, R.id.tv_task_information, "field 'tvTaskInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_task_information, "field 'rlTaskInformation' and method 'onViewClicked'");
    // Also a LinearLayout; it is the clickable container around the task image and the
    // task-information text.
    target.rlTaskInformation = Utils.castView(view, R.id.rl_task_information, "field 'rlTaskInformation'", LinearLayout.class);
    view7f090471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlTwo is stored but given no listener, unlike rlOne.
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    // The QR-code row is the last clickable view; its stored reference is released last in unbind.
    view = Utils.findRequiredView(source, R.id.rl_project_qrcode, "field 'rlProjectQrcode' and method 'onViewClicked'");
    target.rlProjectQrcode = Utils.castView(view, R.id.rl_project_qrcode, "field 'rlProjectQrcode'", RelativeLayout.class);
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it stops referring to the views; the order of these steps has
    // no effect.
    target.rlBack = null;
    target.rlTitle = null;
    target.ivImg1 = null;
    target.tvXian1 = null;
    target.ivImg2 = null;
    target.tvXian2 = null;
    target.ivImg3 = null;
    target.tvXian3 = null;
    target.ivImg4 = null;
    target.tvDetailDescrbe = null;
    target.tvProjectName = null;
    target.tvServiceCharge = null;
    target.tvProjectWeek = null;
    target.tvProjectType = null;
    target.tvServiceLocation = null;
    target.tvPulishTime = null;
    target.tvProjectInitiator = null;
    target.tvAcademicServiceProvider = null;
    target.tvTripartiteParticipation = null;
    target.tvTypeOfAcceptor = null;
    target.tvAgeRequirements = null;
    target.tvBjRequirements = null;
    target.ivPic = null;
    target.tvUndertakingProjects = null;
    target.rlOne = null;
    target.ivContractPic = null;
    target.tvUndertakingProjects1 = null;
    target.rlUndertakeProject = null;
    target.ivTaskPic = null;
    target.tvTaskInformation = null;
    target.rlTaskInformation = null;
    target.rlTwo = null;
    target.rlProjectQrcode = null;

    // Listeners are removed through the views kept here, because the activity's matching fields
    // are already null.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f090458.setOnClickListener(null);
    view7f090458 = null;
    view7f09047b.setOnClickListener(null);
    view7f09047b = null;
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
  }
}
