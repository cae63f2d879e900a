/*
 * Shows project product RecordsBean items as item_product_list rows through BaseQuickAdapter,
 * whose convert writes a "名称:" name line and a "规格:" specification line for each record. Taps on
 * rl_product_info go to the base adapter's item-child click listener.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProjectProductBean;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProjectProductBean.DataBean.RecordsBean, BaseViewHolder> {

    public ProductListAdapter(Context context, List<ProjectProductBean.DataBean.RecordsBean> mDataList) {
        super(R.layout.item_product_list, mDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectProductBean.DataBean.RecordsBean item) {

        helper.setText(R.id.tv_product_name, "名称:" + item.getProductName());
        helper.setText(R.id.tv_product_specification, "规格:" + item.getSpecifications());
        // Reports taps on rl_product_info to BaseQuickAdapter's item-child click listener,
        // together with the position.
        helper.addOnClickListener(R.id.rl_product_info);
    }
}
