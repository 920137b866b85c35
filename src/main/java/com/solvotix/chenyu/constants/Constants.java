package com.solvotix.chenyu.constants;

public class Constants {

    public enum APP_MODE { TEST, RELEASE }

    // The ordinal is the channel number that the game's scripts receive.
    public enum AD_CHANNEL_TYPE { UNION_QQ }

    public enum AD_RES_STATUS { Success, Failed }
}
