/*
 * Holds the app-wide run mode, which starts as release and stays assignable.
 */
package com.solvotix.chenyu.config;

import com.solvotix.chenyu.constants.Constants;

public class AppConfig {

    public static Constants.APP_MODE appMode = Constants.APP_MODE.RELEASE;
}
