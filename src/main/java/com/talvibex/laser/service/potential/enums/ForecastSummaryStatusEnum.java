/*
 * Maps the status codes of a demand-forecast summary document, 1 to 6, to constants with Chinese
 * labels. The codes follow the document's life from creation through review, push and confirmation
 * to completion. fromCode, check and parseDescription each scan values() in declaration order and
 * give lookup by code, validation, and lookup from label back to code.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

/**
 * 需求预测（汇总表）单据状态枚举
 */
public enum ForecastSummaryStatusEnum {
    /**
     * 1- 制订
     */
    DOCUMENT_CREATED(1, "制订"),

    /**
     * 2- 待审核
     */
    PENDING_REVIEW(2, "待审核"),

    /**
     * 3- 待推送
     */
    PENDING_PUSH(3, "待推送"),

    /**
     * 4- 已推送
     */
    PUSHED(4, "已推送"),

    /**
     * 5- 待确认
     */
    PENDING_CONFIRMATION(5, "待确认"),

    /**
     * 6- 已完成
     */
    COMPLETED(6, "已完成");

    /**
     * 状态代码
     */
    private final int code;

    /**
     * 状态描述
     */
    private final String description;

    ForecastSummaryStatusEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 根据编码获取枚举值
     * @param code 状态代码
     * @return 对应的枚举值，如果不存在则返回null
     */
    public static ForecastSummaryStatusEnum fromCode(int code) {
        // values() returns a fresh array on each call; with six constants the linear scan is the
        // whole cost of the lookup.
        for (ForecastSummaryStatusEnum type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Codes outside 1 to 6, such as 0 or 7, return null.
        return null;
    }

    /**
     * 验证编码是否有效
     * @param code 状态代码
     * @return 是否有效
     */
    public static boolean check(int code) {
        for (ForecastSummaryStatusEnum type : values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        // Agrees with fromCode: true only for 1 to 6.
        return false;
    }

    /**
     * 根据描述获取 code
     */
    public static int parseDescription(String description) {
        for (ForecastSummaryStatusEnum type : ForecastSummaryStatusEnum.values()) {
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        // A null or unmatched label returns -1, which no status uses as its code. For example, the
        // pushed label gives 4.
        return -1;
    }

}
