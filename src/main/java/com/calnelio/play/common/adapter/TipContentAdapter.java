package com.calnelio.play.common.adapter;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.PermissionsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows of the permission explainer: the permission's name and what it is used for.
 */
public class TipContentAdapter extends BaseQuickAdapter<PermissionsBean, BaseViewHolder> {

    public TipContentAdapter() {
        super(R.layout.item_tip_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, PermissionsBean item) {
        holder.setText(R.id.tv_title, item.getName()).setText(R.id.tv_content, item.getInfo());
    }
}
