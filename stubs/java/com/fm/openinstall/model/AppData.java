package com.fm.openinstall.model;

/** Stand-in for OpenInstall's AppData: the channel and parameters an install or wake-up carried. */
public class AppData {
    public String channel = "";
    public String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
