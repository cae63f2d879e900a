/*
 * Links the activity's annotated fields to views found by id under a source view, and wires each
 * clickable row to the activity's onViewClicked. Construction finds and casts every view and fails
 * if one is missing or of the wrong type. unbind clears all fields and listeners and may run only
 * once per instance.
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

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private PersonalInformationActivity target;

  /**
   * The clickable views are also kept here, so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View viewRlBack;

  private View viewLlAvatar;

  private View viewLlNicknameNew;

  private View viewLlZhiye;

  private View viewLlDucationeLevel;

  private View viewLlJkda;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // With no source given, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    viewLlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname_new, "field 'llNicknameNew' and method 'onViewClicked'");
    target.llNicknameNew = Utils.castView(view, R.id.ll_nickname_new, "field 'llNicknameNew'", LinearLayout.class);
    viewLlNicknameNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhiye, "field 'llZhiye' and method 'onViewClicked'");
    target.llZhiye = Utils.castView(view, R.id.ll_zhiye, "field 'llZhiye'", LinearLayout.class);
    viewLlZhiye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDucationeLevel = Utils.findRequiredViewAsType(source, R.id.tv_ducatione_level, "field 'tvDucationeLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ducatione_level, "field 'llDucationeLevel' and method 'onViewClicked'");
    target.llDucationeLevel = Utils.castView(view, R.id.ll_ducatione_level, "field 'llDucationeLevel'", LinearLayout.class);
    viewLlDucationeLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJkda = Utils.findRequiredViewAsType(source, R.id.tv_jkda, "field 'tvJkda'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jkda, "field 'llJkda' and method 'onViewClicked'");
    target.llJkda = Utils.castView(view, R.id.ll_jkda, "field 'llJkda'", LinearLayout.class);
    viewLlJkda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivAvatar = null;
    target.llAvatar = null;
    target.tvNickname = null;
    target.llNicknameNew = null;
    target.tvZhiye = null;
    target.llZhiye = null;
    target.tvDucationeLevel = null;
    target.llDucationeLevel = null;
    target.tvJkda = null;
    target.llJkda = null;

    // Clearing each listener drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLlAvatar.setOnClickListener(null);
    viewLlAvatar = null;
    viewLlNicknameNew.setOnClickListener(null);
    viewLlNicknameNew = null;
    viewLlZhiye.setOnClickListener(null);
    viewLlZhiye = null;
    viewLlDucationeLevel.setOnClickListener(null);
    viewLlDucationeLevel = null;
    viewLlJkda.setOnClickListener(null);
    viewLlJkda = null;
  }
}
