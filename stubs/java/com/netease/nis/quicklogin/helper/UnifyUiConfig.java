/*
 * Lets the login-page setup code compile and run. Every setter hands back the same builder so
 * calls can be chained, and build returns an empty config whatever was set.
 */
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.CustomViewListener;
import com.netease.nis.quicklogin.listener.LoginListener;

/**
 * Stand-in for NetEase Yidun quick login's UnifyUiConfig: the style of the one-key login page.
 * The stand-in never shows that page, so the builder accepts the settings and keeps none.
 */
public class UnifyUiConfig {
    public static class Builder {
        public Builder setStatusBarColor(int color) { return this; }

        public Builder setStatusBarDarkColor(boolean dark) { return this; }

        public Builder setLogoIconName(String name) { return this; }

        public Builder setLogoWidth(int width) { return this; }

        public Builder setLogoHeight(int height) { return this; }

        public Builder setLogoTopYOffset(int offset) { return this; }

        public Builder setLogoIconDrawable(Drawable drawable) { return this; }

        public Builder setBackgroundImage(String name) { return this; }

        public Builder setMaskNumberColor(int color) { return this; }

        public Builder setMaskNumberSize(int size) { return this; }

        public Builder setMaskNumberTypeface(Typeface typeface) { return this; }

        public Builder setMaskNumberTopYOffset(int offset) { return this; }

        public Builder setSloganSize(int size) { return this; }

        public Builder setSloganColor(int color) { return this; }

        public Builder setSloganTopYOffset(int offset) { return this; }

        public Builder setLoginBtnText(String text) { return this; }

        public Builder setLoginBtnTextColor(int color) { return this; }

        public Builder setLoginBtnBackgroundRes(String name) { return this; }

        public Builder setLoginBtnBackgroundDrawable(Drawable drawable) { return this; }

        public Builder setLoginBtnWidth(int width) { return this; }

        public Builder setLoginBtnHeight(int height) { return this; }

        public Builder setLoginBtnTextSize(int size) { return this; }

        public Builder setLoginBtnTopYOffset(int offset) { return this; }

        public Builder setPrivacyTextStart(String text) { return this; }

        public Builder setProtocolText(String text) { return this; }

        public Builder setProtocolLink(String link) { return this; }

        public Builder setPrivacyTextEnd(String text) { return this; }

        public Builder setPrivacyTextColor(int color) { return this; }

        public Builder setPrivacyProtocolColor(int color) { return this; }

        public Builder setPrivacySize(int size) { return this; }

        public Builder setPrivacyBottomYOffset(int offset) { return this; }

        public Builder setPrivacyMarginLeft(int margin) { return this; }

        public Builder setPrivacyMarginRight(int margin) { return this; }

        public Builder setPrivacyState(boolean checked) { return this; }

        public Builder setPrivacyTextMarginLeft(int margin) { return this; }

        public Builder setCheckBoxGravity(int gravity) { return this; }

        public Builder setPrivacyTextGravityCenter(boolean center) { return this; }

        public Builder setPrivacyTextLayoutGravity(int gravity) { return this; }

        public Builder setPrivacyCheckBoxWidth(int width) { return this; }

        public Builder setPrivacyCheckBoxHeight(int height) { return this; }

        public Builder setHidePrivacySmh(boolean hide) { return this; }

        public Builder setPrivacyDialogAuto(boolean auto) { return this; }

        public Builder setCheckedImageDrawable(Drawable drawable) { return this; }

        public Builder setUnCheckedImageDrawable(Drawable drawable) { return this; }

        public Builder setCheckedImageName(String name) { return this; }

        public Builder setUnCheckedImageName(String name) { return this; }

        public Builder setProtocolPageNavTitle(String cmTitle, String cuTitle, String ctTitle) { return this; }

        public Builder setProtocolPageNavColor(int color) { return this; }

        /**
         * The view and listeners given here and in the next two setters are dropped, so their
         * callbacks never fire, unlike the SDK, whose page reports clicks and privacy checks to
         * them.
         */
        public Builder addCustomView(View view, String viewId, int positionType, CustomViewListener listener) { return this; }

        public Builder setClickEventListener(ClickEventListener listener) { return this; }

        public Builder setLoginListener(LoginListener listener) { return this; }

        /**
         * The context is ignored; the result carries no style, since no login page is ever shown.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
