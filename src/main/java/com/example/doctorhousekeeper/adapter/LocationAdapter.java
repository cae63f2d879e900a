/*
 * Lists point-of-interest search results from the AMap services SDK in item_search_history rows,
 * showing each result's snippet text.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItemV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;

import java.util.List;

/**
 * 机构搜索显示列表
 */
public class LocationAdapter extends BaseQuickAdapter<PoiItemV2, BaseViewHolder> {
    private final Context context;

    /**
     * 构造方法
     *
     * @param context 上下文环境
     * @param data    数据源
     */
    public LocationAdapter(Context context, List<PoiItemV2> data) {
        super(R.layout.item_search_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItemV2 item) {
        helper.setText(R.id.tv_name, item.getSnippet());
        // Registers the row container as a child-click target, so the adapter's item-child click
        // listener receives taps on it together with the row position.
        helper.addOnClickListener(R.id.rl_item_vague);
    }
}
