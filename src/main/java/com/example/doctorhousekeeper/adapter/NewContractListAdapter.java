/*
 * Shows contract task RecordsBean items as item_contract_list rows through BaseQuickAdapter, which
 * inflates the layout and calls convert once for each record. convert fills in the initiator and
 * the signing company and chooses the contract type label from whether employType is empty. It
 * maps relationType "0" to "3" onto the status text, the status colour, the button label and
 * whether the signing time is shown. Taps on btn_click go to the base adapter's child-click
 * listener; this class registers no listener of its own.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.NewContractListBean;

import java.util.List;

public class NewContractListAdapter extends BaseQuickAdapter<NewContractListBean.DataBean.TaskListBean.RecordsBean, BaseViewHolder> {
    public NewContractListAdapter(Context context, List<NewContractListBean.DataBean.TaskListBean.RecordsBean> mDataList) {
        super(R.layout.item_contract_list, mDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewContractListBean.DataBean.TaskListBean.RecordsBean item) {
        TextView tv_contract_type = helper.getView(R.id.tv_contract_type);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_time = helper.getView(R.id.tv_time);
        Button btn_click = (Button) helper.getView(R.id.btn_click);
        helper.setText(R.id.tv_initiator, item.getInitiator());

        helper.setText(R.id.tv_signed_by, item.getProjectServerCompany());
        // TextUtils.isEmpty counts null as empty, so a missing employType also gets the 项目合同
        // label.
        if (TextUtils.isEmpty(item.getEmployType())) {
            //项目合同
            tv_contract_type.setText("项目合同");
        } else {
            //外聘合同
            tv_contract_type.setText("外聘合同");
        }

        // Only "0" through "3" are handled; any other relationType leaves the status, colour,
        // button and time views exactly as the recycled row last had them.
        if ("0".equals(item.getRelationType())) {
            //待签约
            tv_status.setText("待签约");
            tv_status.setTextColor(Color.parseColor("#00bc71"));
            btn_click.setText("去签约");
            // The signing time is shown only for "1", so the other handled states hide it.
            tv_time.setVisibility(View.GONE);
        } else if ("1".equals(item.getRelationType())) {
            //已签约
            tv_status.setText("已签约");
            tv_status.setTextColor(Color.parseColor("#00bc71"));
            tv_time.setVisibility(View.VISIBLE);
            btn_click.setText("查看合同");
            // Appending "" turns signingTime into a String, so a null value shows the text "null".
            tv_time.setText(item.getSigningTime() + "");
        } else if ("2".equals(item.getRelationType())) {
            //待审核
            tv_status.setText("待审核");
            tv_status.setTextColor(Color.parseColor("#FDC03C"));
            btn_click.setText("查看合同");
            tv_time.setVisibility(View.GONE);
        } else if ("3".equals(item.getRelationType())) {
            //审核失败
            tv_status.setText("审核失败");
            tv_status.setTextColor(Color.parseColor("#FA565E"));
            btn_click.setText("重新签约");
            tv_time.setVisibility(View.GONE);
        }
        // Registers btn_click so that BaseQuickAdapter reports taps on it to its item-child click
        // listener, together with the position.
        helper.addOnClickListener(R.id.btn_click);
    }
}
