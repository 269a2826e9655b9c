/*
 * Shows each UserPrivacy as a row with its name and an on/off switch, and passes every switch flip
 * to the listener set through setOnCheckedChangeListener, along with the item, its new state and
 * its adapter position. If no listener is set, flips are dropped.
 */
package com.calnelio.play.ui.mine.setting.privacy

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calnelio.play.R
import com.calnelio.play.databinding.ItemPrivacySettingBinding
import com.calnelio.play.ui.mine.UserPrivacy

class PrivacyAdapter : BaseQuickAdapter<UserPrivacy, BaseDataBindingHolder<ItemPrivacySettingBinding>>(R.layout.item_privacy_setting) {
    init {
        addChildClickViewIds(R.id.switch_status)
    }

    private var listener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }
    override fun convert(helper: BaseDataBindingHolder<ItemPrivacySettingBinding>, item: UserPrivacy) {
        helper.dataBinding?.apply {
            tvPrivacyName.text = item.privacyName
            // The old listener is removed before isChecked is restored, so a recycled row does not
            // report the restored state to the listener as if the user had flipped it.
            switchStatus.setOnCheckedChangeListener(null)
            switchStatus.isChecked = item.status
            switchStatus.setOnCheckedChangeListener { _, isChecked ->
                listener?.onCheckedChange(item, isChecked, helper.adapterPosition)
            }
            // The divider is hidden on the last row
            viewLineBottom.isVisible = !(helper.adapterPosition - headerLayoutCount == data.size - 1)
        }
    }
    /**
     * Gets the bound item, not a copy of its new state, so the receiver decides whether to update
     * the item.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChange(userPrivacy: UserPrivacy, checked: Boolean, position: Int)
    }
}
