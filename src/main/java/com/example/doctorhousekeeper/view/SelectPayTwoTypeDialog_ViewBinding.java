/*
 * Connects SelectPayTwoTypeDialog's annotated fields to views in its layout and sends clicks on
 * the two option rows and the pay button to onViewClicked. ButterKnife.bind finds this class by
 * name and passes it the dialog. Each lookup throws an exception that names the field if the id is
 * missing or the view has the wrong type. unbind undoes all of this and may run only once.
 */
package com.example.doctorhousekeeper.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.example.doctorhousekeeper.R;

public class SelectPayTwoTypeDialog_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the dialog's fields. Setting it to null marks the bindings as
     * cleared.
     */
    private SelectPayTwoTypeDialog target;

    private View payAliView;
    private View payWechatView;
    private View stvPayView;

    public SelectPayTwoTypeDialog_ViewBinding(SelectPayTwoTypeDialog target) {
        // The decor view contains the content set by setContentView, so this must run after the
        // layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    public SelectPayTwoTypeDialog_ViewBinding(final SelectPayTwoTypeDialog target, View source) {
        this.target = target;

        View view;
        target.ivPayAli = Utils.findRequiredViewAsType(source, R.id.iv_pay_ali, "field 'ivPayAli'", ImageView.class);
        // The row is fetched once as a plain View, so the same object can be cast into llPayAli
        // and also kept in payAliView for removing the listener later.
        view = Utils.findRequiredView(source, R.id.ll_pay_ali, "field 'llPayAli' and method 'onViewClicked'");
        target.llPayAli = Utils.castView(view, R.id.ll_pay_ali, "field 'llPayAli'", LinearLayout.class);
        payAliView = view;
        // DebouncingOnClickListener ignores extra taps that arrive before clicks are enabled again
        // on the main thread, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPayWechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_wechat, "field 'ivPayWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_pay_wechat, "field 'llPayWechat' and method 'onViewClicked'");
        target.llPayWechat = Utils.castView(view, R.id.ll_pay_wechat, "field 'llPayWechat'", LinearLayout.class);
        payWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stv_pay, "field 'stvPay' and method 'onViewClicked'");
        target.stvPay = Utils.castView(view, R.id.stv_pay, "field 'stvPay'", SuperTextView.class);
        stvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPayTwoTypeDialog target = this.target;
        // A second call throws instead of doing nothing, because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayAli = null;
        target.llPayAli = null;
        target.ivPayWechat = null;
        target.llPayWechat = null;
        target.tvPayMoney = null;
        target.stvPay = null;

        // Listeners are removed through the stored views, because the dialog's fields pointing to
        // the same rows were set to null above.
        payAliView.setOnClickListener(null);
        payAliView = null;
        payWechatView.setOnClickListener(null);
        payWechatView = null;
        stvPayView.setOnClickListener(null);
        stvPayView = null;
    }
}
