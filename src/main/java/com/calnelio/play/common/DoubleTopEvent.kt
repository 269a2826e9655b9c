package com.calnelio.play.common

/** A second tap on a bottom tab within a second; [tag] names the tab ("homeDoubleTop", "dynamicDoubleTop"). */
data class DoubleTopEvent(val tag: String)
