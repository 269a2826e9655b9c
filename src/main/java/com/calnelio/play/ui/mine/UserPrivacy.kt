package com.calnelio.play.ui.mine

/** One privacy switch: its label, its state and the anonymity type sent when it changes. */
data class UserPrivacy(val privacyName: String, var status: Boolean, val type: String)
