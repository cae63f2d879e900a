/*
 * Payment chooser dialog with two options. Tapping an option row stores that option's code in
 * payType and swaps the two check icons. Tapping the pay button passes the current code to the
 * listener and closes the dialog. The price string is shown with a yuan sign once the dialog is
 * created.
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

public class SelectPayTwoTypeDialog extends AppCompatDialog {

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
    /**
     * Starts at 1, so pressing pay without tapping either row reports 1, the ll_pay_ali option.
     */
    private int payType = 1;//1：支付宝 2微信
    private final String orderprice;
    private final OnPayClickListener onPayClickListener;


    public SelectPayTwoTypeDialog(Context context, String orderPrice, OnPayClickListener onPayClickListener) {
        super(context);
        this.orderprice = orderPrice;
        this.onPayClickListener = onPayClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pay_two);
        setCanceledOnTouchOutside(true);
        // Binding must come after setContentView because the views are found in the dialog's
        // content; the bound fields stay null until then.
        ButterKnife.bind(this);
        // The price is shown exactly as passed, so "30" appears as "￥30".
        tvPayMoney.setText("￥" + orderprice);

    }


    @OnClick({R.id.ll_pay_ali, R.id.ll_pay_wechat,  R.id.stv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_ali://支付宝
                payType = 1;
                ivPayAli.setBackgroundResource(R.mipmap.pay_sel);
                ivPayWechat.setBackgroundResource(R.mipmap.pay_nor);
                break;
            case R.id.ll_pay_wechat://微信
                payType = 2;
                ivPayAli.setBackgroundResource(R.mipmap.pay_nor);
                ivPayWechat.setBackgroundResource(R.mipmap.pay_sel);
                break;

            case R.id.stv_pay:
                // The listener receives the code before dismiss runs, so it gets the last
                // selection while the dialog is still showing.
                onPayClickListener.onPayListener(payType);
                dismiss();
                break;
        }
    }

    public interface OnPayClickListener {
        void onPayListener(int payType);
    }
}
