// Stand-in for the TopOn SDK, which no registry serves: this stand-in asks no download confirmation.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
