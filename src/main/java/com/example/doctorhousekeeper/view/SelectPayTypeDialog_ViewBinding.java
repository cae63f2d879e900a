/*
 * Connects SelectPayTypeDialog's annotated fields to views in its layout and sends clicks on the
 * three option rows and the pay button to onViewClicked. ButterKnife.bind finds this class by name
 * and passes it the dialog. Each lookup throws an exception that names the field if the id is
 * missing or the view has the wrong type. unbind sets every bound field to null, detaches the four
 * click listeners, and may run only once.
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

public class SelectPayTypeDialog_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the dialog's fields. Once it is null, the bindings count as cleared
     * and a second unbind throws.
     */
    private SelectPayTypeDialog target;

    private View payAliView;
    private View payWechatView;
    private View payBalanceView;
    private View stvPayView;

    public SelectPayTypeDialog_ViewBinding(SelectPayTypeDialog target) {
        // Searches the dialog's decor view, which holds the content set by setContentView, so this
        // must run after the layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    public SelectPayTypeDialog_ViewBinding(final SelectPayTypeDialog target, View source) {
        this.target = target;

        View view;
        target.ivPayAli = Utils.findRequiredViewAsType(source, R.id.iv_pay_ali, "field 'ivPayAli'", ImageView.class);
        // The row is fetched once as a plain View, so the same object can be cast into the typed
        // field and also kept in payAliView for removing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.ll_pay_ali, "field 'llPayAli' and method 'onViewClicked'");
        target.llPayAli = Utils.castView(view, R.id.ll_pay_ali, "field 'llPayAli'", LinearLayout.class);
        payAliView = view;
        // DebouncingOnClickListener ignores extra taps that arrive before clicks are enabled again
        // on the main thread, so a fast double tap triggers onViewClicked once.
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
        // The balance text and its icon have no click handler, so they are found and cast in one
        // step and no view is stored for them.
        target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
        target.ivPayBalance = Utils.findRequiredViewAsType(source, R.id.iv_pay_balance, "field 'ivPayBalance'", ImageView.class);
        // Same pattern as the other rows: the plain view is kept in payBalanceView because unbind
        // needs it after the dialog's llPayBalance has been set to null.
        view = Utils.findRequiredView(source, R.id.ll_pay_balance, "field 'llPayBalance' and method 'onViewClicked'");
        target.llPayBalance = Utils.castView(view, R.id.ll_pay_balance, "field 'llPayBalance'", LinearLayout.class);
        payBalanceView = view;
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
        SelectPayTypeDialog target = this.target;
        // Checking target first keeps a second call from clearing the fields again or failing on
        // the already-null stored views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayAli = null;
        target.llPayAli = null;
        target.ivPayWechat = null;
        target.llPayWechat = null;
        target.tvUserBalance = null;
        target.ivPayBalance = null;
        target.llPayBalance = null;
        target.tvPayMoney = null;
        target.stvPay = null;

        // Listeners are removed through the stored views, because the dialog's fields for the same
        // rows were set to null just above.
        payAliView.setOnClickListener(null);
        payAliView = null;
        payWechatView.setOnClickListener(null);
        payWechatView = null;
        payBalanceView.setOnClickListener(null);
        payBalanceView = null;
        stvPayView.setOnClickListener(null);
        stvPayView = null;
    }
}
