package com.calnelio.play.common.bean;

/** A woman's greeting as the server sends it: text plus an optional voice clip. */
public class PushWomanUser {
    public static class GeetBeanX {
        private AudioBean audio;
        private GeetBean geet;

        public AudioBean getAudio() {
            return audio;
        }

        public GeetBean getGeet() {
            return geet;
        }

        public static class AudioBean {
            private String audioUrl;
            /** Length as the server writes it, e.g. "12s". */
            private String audioTime;

            public String getAudioUrl() {
                return audioUrl;
            }

            public String getAudioTime() {
                return audioTime;
            }
        }

        public static class GeetBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
