package com.calnelio.play.ui.mine

/**
 * One row of the settings list: [type] decides what a tap or a switch change does; [isSwitch] rows
 * show a switch in state [isChecked], the others an arrow ([showArrow]) and, with [showDesc], [desc].
 */
data class SettingItem(
    val name: String,
    val isSwitch: Boolean,
    var isChecked: Boolean,
    val type: Int,
    val showDesc: Boolean,
    val showArrow: Boolean,
    val desc: String = "",
    val hasDivider: Boolean = false
)
