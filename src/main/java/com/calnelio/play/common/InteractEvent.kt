package com.calnelio.play.common

import com.calnelio.play.provider.Interact

/** Posted by the IM dispatcher when the server tells of a new interaction on a dynamic. */
class InteractEvent(val interact: Interact)
