package com.calnelio.play.common.eventbus;

/** Events posted on EventBus between the main screen, the home tab and the messages tab. */
public class Event {

    /** The server's configuration for the home tab (posted by MainActivity once it is read). */
    public static class NearbyShowCase {
        public final String isShowKeyVoice;
        public final String percentage;
        public final String newcomerTab;
        public final String greetDetailVersion;

        public NearbyShowCase(String isShowKeyVoice, String percentage, String newcomerTab, String greetDetailVersion) {
            this.isShowKeyVoice = isShowKeyVoice;
            this.percentage = percentage;
            this.newcomerTab = newcomerTab;
            this.greetDetailVersion = greetDetailVersion;
        }
    }

    /** Asks the message lists to reload (a recent contact was removed). */
    public static class MsgRefreshEvent {
    }

    /** Asks the main screen to start the background heart pulse again. */
    public static class RestartPulseEvent {
    }

    /** The messages tab was tapped twice: its list goes back to the top. */
    public static class GotoMsgTopEvent {
    }
}
