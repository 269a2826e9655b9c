// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.AVChatStateObserver): the full state observer.
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserver extends AVChatStateObserverLite {
}
