package observer

import com.netease.nimlib.sdk.avchat.AVChatStateObserver

/** A media-session observer with every event empty; subclasses override the ones they handle. */
open class SimpleAVChatStateObserver : AVChatStateObserver
