/*
 * Lists map input tips, one row each, showing the name with district and address. A tap on a row's
 * rl_item_vague reaches the adapter's item-child click listener, which receives the row position.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;

import java.util.List;

/**
 * 模糊查询（输入提示）列表
 */
public class VagueAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    public VagueAdapter(Context context, List<Tip> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        // Name and address, as the picked address reads: "name【district address】".
        helper.setText(R.id.tv_name, item.getName() + "【" + item.getDistrict() + item.getAddress() + "】");
        helper.addOnClickListener(R.id.rl_item_vague);
    }
}
