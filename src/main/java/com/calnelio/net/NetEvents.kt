package com.calnelio.net

/** Posted on the app's event bus while a view model's call runs with the loading dialog: true at the start, false at the end. */
class LoadingEvent(val status: Boolean)

/** Posted on the app's event bus when a view model's call fails; the screen shows [errorMsg]. */
class NetErrorEvent(val errorMsg: String?)
