// Stand-in for the TopOn SDK, which no registry serves: what one ad shown or loaded came from.
package com.anythink.core.api;

public class ATAdInfo {

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId='" + placementId + "', adSource='stand-in'}";
    }
}
