// Stand-in for the TopOn SDK, which no registry serves: what one ad shown or loaded came from.
package com.anythink.core.api;

public class ATAdInfo {
}
