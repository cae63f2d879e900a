/*
 * Binds AllergensActivity's fields to its layout: a close control, five tag flow layouts each
 * paired with a container, a free-text field and two text views. Only the close control and the OK
 * text forward clicks to the activity's onViewClicked, through debouncing listeners. Every other
 * view, including rlBack and tvBack, is only looked up and cast. unbind works once: it nulls each
 * field and detaches both listeners.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doctorhousekeeper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AllergensActivity_ViewBinding implements Unbinder {
  private AllergensActivity target;

  /**
   * This view and tvOkView are kept apart from the target's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View rlCloseView;

  private View tvOkView;

  public AllergensActivity_ViewBinding(AllergensActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllergensActivity_ViewBinding(final AllergensActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing rl_close id reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    // Both clickable views route to the single onViewClicked, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBack is bound like the others but gets no listener, so this binding sends its clicks
    // nowhere; the same holds for tvBack.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The TagFlowLayout class comes from the com.zhy flowlayout library. findRequiredViewAsType
    // throws, quoting the field name, if the view at an id is missing or is not the expected type.
    target.idXrFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_xr_flowlayout, "field 'idXrFlowlayout'", TagFlowLayout.class);
    target.llXrData = Utils.findRequiredViewAsType(source, R.id.ll_xr_data, "field 'llXrData'", LinearLayout.class);
    target.idSrFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_sr_flowlayout, "field 'idSrFlowlayout'", TagFlowLayout.class);
    target.llSrData = Utils.findRequiredViewAsType(source, R.id.ll_sr_data, "field 'llSrData'", LinearLayout.class);
    target.idJcFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_jc_flowlayout, "field 'idJcFlowlayout'", TagFlowLayout.class);
    target.llJcData = Utils.findRequiredViewAsType(source, R.id.ll_jc_data, "field 'llJcData'", LinearLayout.class);
    target.idZsFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_zs_flowlayout, "field 'idZsFlowlayout'", TagFlowLayout.class);
    target.llZsData = Utils.findRequiredViewAsType(source, R.id.ll_zs_data, "field 'llZsData'", LinearLayout.class);
    target.idSelfFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_self_flowlayout, "field 'idSelfFlowlayout'", TagFlowLayout.class);
    target.llSelfData = Utils.findRequiredViewAsType(source, R.id.ll_self_data, "field 'llSelfData'", LinearLayout.class);
    // etOther must be an EditText in the layout or the cast fails during binding.
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.llOtherData = Utils.findRequiredViewAsType(source, R.id.ll_other_data, "field 'llOtherData'", LinearLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllergensActivity target = this.target;
    // target is the bound flag, so calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClose = null;
    target.rlBack = null;
    target.idXrFlowlayout = null;
    target.llXrData = null;
    target.idSrFlowlayout = null;
    target.llSrData = null;
    target.idJcFlowlayout = null;
    target.llJcData = null;
    target.idZsFlowlayout = null;
    target.llZsData = null;
    target.idSelfFlowlayout = null;
    target.llSelfData = null;
    target.etOther = null;
    target.llOtherData = null;
    target.tvBack = null;
    target.tvOk = null;

    // Detaching before dropping the reference stops the views from keeping the listener, and
    // through it the activity, alive.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
