/*
 * Pairs the channel names used by BrandEnum with short channel codes and finds a code by its name.
 */
package com.talvibex.laser.service.oms.utils;

public enum ChannelOneEnum {
    LANCY("B2Cchannel", "021"),
    LIME("B2C01channel", "02101"),
    SEASON("B2C02channel", "02102"),
    ZOOC("B2C03channel", "02103"),
    MTSUBOMI("B2C04channel", "02104"),
    AGABANG("B2C05channel", "02105");

    private final String name;
    private final String code;

    ChannelOneEnum(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the code of the constant whose name matches, so "B2C05channel" gives "02105"; a null
     * or unknown name gives null.
     */
    public static String getByName(String name) {
        for (ChannelOneEnum value : ChannelOneEnum.values()) {
            if(value.getName().equals(name)) {
                return value.code;
            }
        }
        return null;
    }
}
