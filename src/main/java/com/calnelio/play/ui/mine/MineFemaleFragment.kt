package com.calnelio.play.ui.mine

/** The mine tab of a female user: the male tab plus "my WeChat number". */
class MineFemaleFragment : MineMaleFragment() {
    override val isFemale = true
}
