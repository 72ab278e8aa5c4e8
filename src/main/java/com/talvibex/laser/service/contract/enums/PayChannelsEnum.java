/*
 * Lists the accepted payment channels, each with a code equal to its constant name, and resolves
 * incoming channel strings case-insensitively.
 */
package com.talvibex.laser.service.contract.enums;

/**
 * ClassName: PayChannelsEnum
 * 支付渠道枚举
 */
public enum PayChannelsEnum {
    CMB("CMB", "招商银行"),
    ALIPAY("ALIPAY", "支付宝"),
    WECHAT("WECHAT", "微信支付"),
    CBS_OFFLINE("CBS_OFFLINE", "招商银行线下支付"),
    USER_BALANCE("USER_BALANCE", "账号支付");

    private final String code;
    private final String description;

    PayChannelsEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 根据字符串获取枚举（宽松匹配，忽略大小写）
     */
    public static PayChannelsEnum of(String code) {
        if (code == null) {
            return null;
        }
        for (PayChannelsEnum e : values()) {
            if (e.code.equalsIgnoreCase(code)) {
                return e;
            }
        }
        throw new IllegalArgumentException("Unsupported pay channel: " + code);
    }

    /**
     * 判断等于（安全比较）
     */
    public boolean is(String channelCode) {
        // Passing null returns false, because equalsIgnoreCase treats null as unequal.
        return this.code.equalsIgnoreCase(channelCode);
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
