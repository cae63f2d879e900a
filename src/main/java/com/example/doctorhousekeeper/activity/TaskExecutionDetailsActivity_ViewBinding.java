/*
 * Connects the task-execution details screen's views to fields of TaskExecutionDetailsActivity. It
 * sends clicks on the back area, the submit button and the save button to that activity's single
 * onViewClicked(View) method, which tells them apart by view id. The constructor must run before
 * any of those fields are used. unbind() clears every field and listener once, and throws if it is
 * called again.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class TaskExecutionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; a null value here is how a repeated
   * unbind() is detected.
   */
  private TaskExecutionDetailsActivity target;

  /**
   * The three clickable views are kept here so unbind() can still remove their listeners after the
   * matching activity fields have been nulled.
   */
  private View viewRlBack;
  private View viewBtnSubmit;
  private View viewBtnSave;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups below fail.
   */
  public TaskExecutionDetailsActivity_ViewBinding(TaskExecutionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskExecutionDetailsActivity_ViewBinding(final TaskExecutionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    //这里是点击返回按钮的时候
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout; the quoted description is used only
    // to name the field in the error raised on a mismatch.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //这里是点击返回按钮的回调，方法可以在当前类中寻找
        target.onViewClicked(p0);
      }
    });
    //这里是“项目详情”主标题
    target.tvProjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvProjectDetail'", TextView.class);
    //这里是反馈
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    //这里是产品情报
    target.tvProductInformation = Utils.findRequiredViewAsType(source, R.id.tv_product_information, "field 'tvProductInformation'", TextView.class);
    //这里是产品名称
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    //这里是产品剂型
    target.tvProductDosageForm = Utils.findRequiredViewAsType(source, R.id.tv_product_dosage_form, "field 'tvProductDosageForm'", TextView.class);
    //这里是规格
    target.tvProductSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_product_specifications, "field 'tvProductSpecifications'", TextView.class);
    //这里是国家药品标准
    target.tvProductNationalDrugStandard = Utils.findRequiredViewAsType(source, R.id.tv_product_national_drug_standard, "field 'tvProductNationalDrugStandard'", TextView.class);
    //这里是提交审核的按钮
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // Submit and save share onViewClicked with the back area, so that method must switch on
    // R.id.btn_submit and R.id.btn_save to tell them apart.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //这里是点击提交审核的回调，方法可以在当前类中寻找
        target.onViewClicked(p0);
      }
    });
    //这里是保存的按钮
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //这里是点击保存的回调，方法可以在当前类中寻找
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskExecutionDetailsActivity target = this.target;
    // Nulling target first means a second unbind() stops here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvProjectDetail = null;
    target.tvFeedback = null;
    target.tvProductInformation = null;
    target.tvProductName = null;
    target.tvProductDosageForm = null;
    target.tvProductSpecifications = null;
    target.tvProductNationalDrugStandard = null;
    target.btnSubmit = null;
    target.btnSave = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
