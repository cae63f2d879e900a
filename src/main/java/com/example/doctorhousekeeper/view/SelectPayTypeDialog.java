/*
 * Payment chooser dialog with three options. Tapping an option row sets payType to that option's
 * code and marks only its own icon as selected. The pay button passes the current code to the
 * listener and closes the dialog. The order price and the user balance strings are shown as given,
 * with currency text added around them.
 */
package com.example.doctorhousekeeper.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.example.doctorhousekeeper.R;

public class SelectPayTypeDialog extends AppCompatDialog {

    @BindView(R.id.iv_pay_ali)
    ImageView ivPayAli;
    @BindView(R.id.ll_pay_ali)
    LinearLayout llPayAli;
    @BindView(R.id.iv_pay_wechat)
    ImageView ivPayWechat;
    @BindView(R.id.ll_pay_wechat)
    LinearLayout llPayWechat;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.stv_pay)
    SuperTextView stvPay;
    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;
    @BindView(R.id.iv_pay_balance)
    ImageView ivPayBalance;
    @BindView(R.id.ll_pay_balance)
    LinearLayout llPayBalance;
    /**
     * Codes are 1 for the ll_pay_ali row, 2 for the ll_pay_wechat row and 3 for the ll_pay_balance
     * row. If no row was tapped, pay reports the default 1.
     */
    private int payType = 1;//1：支付宝 2微信 3余额
    private final String orderprice;
    private final String userBalance;
    private final OnPayClickListener onPayClickListener;

    public SelectPayTypeDialog(Context context, String orderPrice, String userBalance, OnPayClickListener onPayClickListener) {
        super(context);
        this.orderprice = orderPrice;
        this.onPayClickListener = onPayClickListener;
        this.userBalance = userBalance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pay);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        tvPayMoney.setText("￥" + orderprice);
        // Neither string is formatted or checked: a balance of "12.50" shows as "(12.50元)", and a
        // price of "30" as "￥30".
        tvUserBalance.setText("(" + userBalance + "元)");

    }


    @OnClick({R.id.ll_pay_ali, R.id.ll_pay_wechat, R.id.ll_pay_balance, R.id.stv_pay})
    public void onViewClicked(View view) {
        // Each option case sets all three icons, its own to pay_sel and the other two to pay_nor,
        // so exactly one shows as selected after any option tap.
        switch (view.getId()) {
            case R.id.ll_pay_ali://支付宝
                payType = 1;
                ivPayAli.setBackgroundResource(R.mipmap.pay_sel);
                ivPayBalance.setBackgroundResource(R.mipmap.pay_nor);
                ivPayWechat.setBackgroundResource(R.mipmap.pay_nor);
                break;
            case R.id.ll_pay_wechat://微信
                payType = 2;
                ivPayAli.setBackgroundResource(R.mipmap.pay_nor);
                ivPayBalance.setBackgroundResource(R.mipmap.pay_nor);
                ivPayWechat.setBackgroundResource(R.mipmap.pay_sel);
                break;
            case R.id.ll_pay_balance://余额
                payType = 3;
                ivPayAli.setBackgroundResource(R.mipmap.pay_nor);
                ivPayWechat.setBackgroundResource(R.mipmap.pay_nor);
                ivPayBalance.setBackgroundResource(R.mipmap.pay_sel);
                break;

            case R.id.stv_pay:
                // The listener gets only the numeric code, before dismiss closes the dialog.
                onPayClickListener.onPayListener(payType);
                dismiss();
                break;
        }
    }

    public interface OnPayClickListener {
        void onPayListener(int payType);
    }
}
