/*
 * Maps each goods class value to a channel code through three fixed constants, and a static lookup
 * scans those constants in declaration order.
 */
package com.talvibex.laser.service.resources.enums;

public enum ChannelCodeEnum {

    B2B("B2B", "B2Bchannel"),
    B2C("B2C", "B2Cchannel"),
    BBC("BBC", "BBCchannel");

    private String goodClass;
    private String channelCode;

    public String getGoodClass() {
        return goodClass;
    }

    /**
     * Changes the shared constant for the whole JVM, which also changes what the static
     * getChannelCode lookup matches.
     */
    public void setGoodClass(String goodClass) {
        this.goodClass = goodClass;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    ChannelCodeEnum(String goodClass, String channelCode) {
        this.goodClass = goodClass;
        this.channelCode = channelCode;
    }

    /**
     * Calls equals on the argument, so a null goodClass throws NullPointerException. Matching is
     * case-sensitive: "b2b" matches no constant and the method returns null.
     */
    public static String getChannelCode(String goodClass) {
        for (ChannelCodeEnum channelCodeEnum : ChannelCodeEnum.values()) {
            if (goodClass.equals(channelCodeEnum.getGoodClass())) {
                return channelCodeEnum.getChannelCode();
            }
        }
        return null;
    }

}
