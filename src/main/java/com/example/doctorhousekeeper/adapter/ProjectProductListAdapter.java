/*
 * Binds each product record to an item_project_product row by filling in name, company and
 * specification text. No click handling is registered.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProjectProductInfoBean;

import java.util.List;

/**
 * describe ：项目产品列表
 */
public class ProjectProductListAdapter extends BaseQuickAdapter<ProjectProductInfoBean.DataBean, BaseViewHolder> {
    private final Context context;

    /**
     * The list passed in becomes the adapter's data, and the context is kept in the context field.
     */
    public ProjectProductListAdapter(Context mContext, List<ProjectProductInfoBean.DataBean> productInfoBeanList) {
        super(R.layout.item_project_product, productInfoBeanList);
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectProductInfoBean.DataBean item) {
        // Each of the three texts is set on every bind, so a recycled row never keeps a previous
        // product's values.
        helper.setText(R.id.tv_product_name,item.getProductName());
        helper.setText(R.id.tv_manufacturer,item.getProjectCompany());
        helper.setText(R.id.tv_product_specifications,item.getProjectProductSpecification());
    }
}
