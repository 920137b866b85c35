// Stand-in for the TopOn SDK, which no registry serves: how a splash ad was dismissed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {

    // This stand-in shows no eye ad after the splash.
    public IATSplashEyeAd getAtSplashEyeAd() {
        return null;
    }
}
