/*
 * Lists registration sources as zero-padded two-digit string codes with labels. There is no lookup
 * method, and the codes must be compared as strings, so "1" does not match "01".
 */
package com.talvibex.laser.service.openapi.core.enums;

public enum RegisteredSourceEnum {
    // 注册来源: 00（默认来源）、01（后台开卡）、02（后台会员导入）、03（自主注册）、04（导购分享）、05（商品分享）
    DEFAULT_SOURCE("00","默认来源"),
    BACKGROUND_OPEN_CARD("01","后台开卡"),
    BACKGROUND_MEMBERS_IMPORT("02","后台会员导入"),
    ONESELF_REGISTERED("03","自主注册"),
    SHOPPERS_SHARE("04","导购分享"),
    GOODS_SHARE("05","商品分享");
    private final String code;
    private final String name;

    RegisteredSourceEnum( String code, String name) {


        this.code = code;
        this.name = name;
    }


    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
