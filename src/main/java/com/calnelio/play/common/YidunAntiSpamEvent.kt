package com.calnelio.play.common

import com.calnelio.play.provider.Antispam

/** Posted by the IM dispatcher when the server's anti-spam check flags a message. */
class YidunAntiSpamEvent(val antispam: Antispam)
