/*
 * Binds each SettingItem to a row: the item's flags decide the name, the optional description, and
 * whether the arrow, divider and switch are visible. Row taps go through the adapter's child click
 * on ll_setting_item. Switch changes go to the single registered OnCheckedChangeListener with the
 * item, the new state and the position.
 */
package com.calnelio.play.ui.mine.setting

import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.calnelio.play.R
import com.calnelio.play.ui.mine.SettingItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Settings rows: a tap on a row goes to the item child click listener, a switch change to [OnCheckedChangeListener]. */
class SettingAdapterNew : BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.item_setting_new) {
    init {
        addChildClickViewIds(R.id.ll_setting_item)
    }

    private var listener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: SettingItem) {
        holder.setText(R.id.tv_setting_name, item.name)
        holder.getView<TextView>(R.id.tv_setting_desc).apply {
            isVisible = item.showDesc
            text = item.desc
        }
        holder.setGone(R.id.iv_setting_arrow, !item.showArrow)
        holder.setGone(R.id.v_setting_divider, !item.hasDivider)
        holder.getView<CompoundButton>(R.id.sw_setting).apply {
            isVisible = item.isSwitch
            // The listener is removed before isChecked is set, so restoring a recycled row's state
            // does not report a change. The listener is attached again right after.
            setOnCheckedChangeListener(null)
            isChecked = item.isChecked
            setOnCheckedChangeListener { _, isChecked ->
                listener?.onCheckedChange(item, isChecked, holder.adapterPosition)
            }
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChange(settingItem: SettingItem, isChecked: Boolean, position: Int)
    }
}
