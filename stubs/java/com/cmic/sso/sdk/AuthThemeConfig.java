// Stand-in for the carrier one-click login SDK AuthThemeConfig: the auth page look is not rebuilt, only its listeners are kept.
package com.cmic.sso.sdk;

import com.cmic.sso.sdk.auth.BackPressedListener;
import com.cmic.sso.sdk.auth.LoginClickListener;

public class AuthThemeConfig {
    private final BackPressedListener backPressedListener;
    private final LoginClickListener loginClickListener;

    private AuthThemeConfig(Builder b) {
        backPressedListener = b.backPressedListener;
        loginClickListener = b.loginClickListener;
    }

    public BackPressedListener getBackPressedListener() {
        return backPressedListener;
    }

    public LoginClickListener getLoginClickListener() {
        return loginClickListener;
    }

    public static class Builder {
        private BackPressedListener backPressedListener;
        private LoginClickListener loginClickListener;

        public Builder setBackPressedListener(BackPressedListener l) {
            backPressedListener = l;
            return this;
        }

        public Builder setLogBtnClickListener(LoginClickListener l) {
            loginClickListener = l;
            return this;
        }

        /**
         * Each setter from here to setThemeId ignores its arguments and only returns the builder;
         * in the real SDK these shape the authorization page's look.
         */
        public Builder setStatusBar(int color, boolean lightColor) {
            return this;
        }

        public Builder setAuthLayoutResID(int id) {
            return this;
        }

        public Builder setClauseLayoutResID(int id) {
            return this;
        }

        public Builder setNavTextSize(int size) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberOffsetX(int x) {
            return this;
        }

        public Builder setNumFieldOffsetY_B(int y) {
            return this;
        }

        public Builder setNumFieldOffsetY(int y) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setLogBtnText(String text, int color, int size) {
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            return this;
        }

        public Builder setLogBtnOffsetY_B(int y) {
            return this;
        }

        public Builder setLogBtnOffsetY(int y) {
            return this;
        }

        public Builder setLogBtnMargin(int left, int right) {
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2) {
            return this;
        }

        public Builder setPrivacyText(int size, int color, int clauseColor, boolean gravityCenter) {
            return this;
        }

        public Builder setClauseColor(int color, int clauseColor) {
            return this;
        }

        public Builder setPrivacyMargin(int left, int right) {
            return this;
        }

        public Builder setPrivacyOffsetY(int y) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int y) {
            return this;
        }

        public Builder setAuthPageWindowMode(int width, int height) {
            return this;
        }

        public Builder setThemeId(int themeId) {
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
