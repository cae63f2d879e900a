/*
 * Finds the screen's views by id, stores them in fields of ProfessionalBackgroundActivity, and
 * routes clicks on the back row and the save button to the activity's single onViewClicked method.
 * The constructor does all of the binding. unbind later undoes it, which is why the two clickable
 * views are also kept in fields of this object: their listeners can be removed after the
 * activity's own references are cleared.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;

public class ProfessionalBackgroundActivity_ViewBinding implements Unbinder {
  private ProfessionalBackgroundActivity target;

  private View view7f09041a;

  private View view7f0900ef;

  /**
   * Binds against the window's decor view, so the activity must have set its content view first;
   * otherwise the required lookups below throw.
   */
  public ProfessionalBackgroundActivity_ViewBinding(ProfessionalBackgroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionalBackgroundActivity_ViewBinding(final ProfessionalBackgroundActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f09041a = view;
    // The debouncing listener ignores a rapid repeat click and passes the view itself on, so
    // onViewClicked must tell back and save apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two lists are only located, not given listeners, so they need no entry in the listener
    // clean-up in unbind.
    target.rvAffiliatedEnterprisesList = Utils.findRequiredViewAsType(source, R.id.rv_affiliated_enterprises_list, "field 'rvAffiliatedEnterprisesList'", RecyclerView.class);
    target.rvOccupationTypeList = Utils.findRequiredViewAsType(source, R.id.rv_occupation_type_list, "field 'rvOccupationTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfessionalBackgroundActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rvAffiliatedEnterprisesList = null;
    target.rvOccupationTypeList = null;
    target.btnSave = null;

    // Removing listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
