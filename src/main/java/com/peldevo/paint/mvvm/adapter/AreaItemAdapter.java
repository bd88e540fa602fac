/*
 * Binds each CityList item to an adapter_area_item row, showing the city name and clearing the
 * remainder text.
 */
package com.peldevo.paint.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevo.paint.R;
import com.peldevo.paint.bean.area.CityList;

public class AreaItemAdapter extends BaseQuickAdapter<CityList, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, CityList item) {
        holder.setText(R.id.adapter_area_item_name, item.getCity());
        holder.setText(R.id.adapter_area_item_remain, "");
    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected AreaItemAdapter() {
        super(R.layout.adapter_area_item, null);
    }
}
