/*
 * Maps each OMS channel code to its U9 channel code, and translates OMS codes through a static
 * lookup over the constants.
 */
package com.talvibex.laser.service.ext.bus.data.enums;

/**
 * OMS渠道码与U9渠道码的对应关系
 */
public enum ChannelCodeEnum {
    GONGCHENG("929344125160009797","102"),
    MINYONG("929344125160009798","210")
    ;

    // oms和U9的渠道码
    private String omsChannelCode;
    private String u9ChannelCode;

    private ChannelCodeEnum(String omsChannelCode, String u9ChannelCode){
        this.omsChannelCode = omsChannelCode;
        this.u9ChannelCode = u9ChannelCode;
    }

    public String getOmsChannelCode() {
        return omsChannelCode;
    }


    /**
     * Changes the shared constant, so every later lookup sees the new value.
     */
    public void setOmsChannelCode(String omsChannelCode) {
        this.omsChannelCode = omsChannelCode;
    }

    /**
     * Scans values() in order and returns the first match, so "929344125160009798" yields "210".
     * An unmatched code returns an empty string, and a null argument throws NullPointerException.
     */
    public static String getU9ChannelCode(String channelCode) {
        for (ChannelCodeEnum channelCodeEnum : ChannelCodeEnum.values()) {
            if (channelCode.equals(channelCodeEnum.getOmsChannelCode())) {
                return channelCodeEnum.getU9ChannelCode();
            }
        }
        return "";
    }

    public void setU9ChannelCode(String u9ChannelCode) {
        this.u9ChannelCode = u9ChannelCode;
    }

    public String getU9ChannelCode() {
        return u9ChannelCode;
    }
}
