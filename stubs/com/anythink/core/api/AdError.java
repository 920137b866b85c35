// Stand-in for the TopOn SDK, which no registry serves: why a load failed.
package com.anythink.core.api;

public class AdError {
}
