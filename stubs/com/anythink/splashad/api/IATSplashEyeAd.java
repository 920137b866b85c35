// Stand-in for the TopOn SDK, which no registry serves.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {

    void destroy();
}
