// Stand-in for the carrier one-click login SDK BackPressedListener.
package com.cmic.sso.sdk.auth;

public interface BackPressedListener {
    void onBackPressed();
}
