/*
 * Every setter drops its argument and returns the same builder, so build always yields an empty
 * config. The real builder carries each setting to the login page.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Stand-in for JVerification's JVerifyUIConfig: the style of the one-key login page. The
 * stand-in never shows that page, so the builder accepts the settings and keeps none.
 */
public class JVerifyUIConfig {
    public static class Builder {
        public Builder setAuthBGImgPath(String path) { return this; }

        public Builder setStatusBarTransparent(boolean transparent) { return this; }

        public Builder setStatusBarDarkMode(boolean dark) { return this; }

        public Builder setNavColor(int color) { return this; }

        public Builder setNavText(String text) { return this; }

        public Builder setNavTextColor(int color) { return this; }

        public Builder setNavTextSize(int size) { return this; }

        public Builder setNavReturnImgPath(String path) { return this; }

        public Builder setNavTransparent(boolean transparent) { return this; }

        public Builder setNavReturnBtnHidden(boolean hidden) { return this; }

        public Builder setLogoHidden(boolean hidden) { return this; }

        public Builder setLogoImgPath(String path) { return this; }

        public Builder setLogoOffsetY(int offset) { return this; }

        public Builder setNumberColor(int color) { return this; }

        public Builder setNumberSize(int size) { return this; }

        public Builder setNumFieldOffsetY(int offset) { return this; }

        public Builder setSloganOffsetY(int offset) { return this; }

        public Builder setSloganTextColor(int color) { return this; }

        public Builder setSloganTextSize(int size) { return this; }

        public Builder setLogBtnText(String text) { return this; }

        public Builder setLogBtnHeight(int height) { return this; }

        public Builder setLogBtnTextColor(int color) { return this; }

        public Builder setLogBtnImgPath(String path) { return this; }

        public Builder setLogBtnOffsetY(int offset) { return this; }

        public Builder setPrivacyCheckboxSize(int size) { return this; }

        public Builder setPrivacyCheckboxInCenter(boolean center) { return this; }

        public Builder setPrivacyWithBookTitleMark(boolean mark) { return this; }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { return this; }

        public Builder setPrivacyStatusBarHidden(boolean hidden) { return this; }

        public Builder setPrivacyCheckboxHidden(boolean hidden) { return this; }

        public Builder setPrivacyState(boolean checked) { return this; }

        public Builder setPrivacyOffsetX(int offset) { return this; }

        public Builder setPrivacyOffsetY(int offset) { return this; }

        public Builder setPrivacyTextSize(int size) { return this; }

        public Builder setPrivacyStatusBarDarkMode(boolean dark) { return this; }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }

        public Builder setCheckedImgPath(String path) { return this; }

        public Builder setUncheckedImgPath(String path) { return this; }

        public Builder enableHintToast(boolean enable, Toast toast) { return this; }

        /**
         * The view is never added and the callback never called, unlike the real SDK, which shows
         * the view on the login page and reports its clicks.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
