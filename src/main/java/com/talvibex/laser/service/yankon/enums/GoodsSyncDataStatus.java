/*
 * Sync states, each pairing a numeric code with a Chinese label; declaration order differs from
 * code order, so ordinal() matches getCode() only for SUCCESS.
 */
package com.talvibex.laser.service.yankon.enums;

/**
 * 商品数据同步状态
 */
public enum GoodsSyncDataStatus {

    // 处理失败
    FAILED(-1, "处理失败"),

    // 已经处理
    SUCCESS(1, "已经处理"),

    // 待处理
    TODO(0, "等待处理"),


    DOING(2, "处理中");

    // 编码
    private final Integer code;

    // 描述
    private final String desc;

    GoodsSyncDataStatus(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
