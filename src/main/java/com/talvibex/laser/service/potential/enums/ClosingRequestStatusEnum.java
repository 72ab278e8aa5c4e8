/*
 * Maps the three closing-request status codes, 1 to 3, to constants that each carry a Chinese
 * label. Three static lookups walk values() in declaration order: fromCode turns a code into a
 * constant, check tests whether a code is known, and parseDescription turns a label back into its
 * code.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

/**
 * 关闭客户申请单状态枚举
 */
public enum ClosingRequestStatusEnum {
    /**
     * 1- 待審核
     */
    PENDING_REVIEW(1, "待审核"),

    /**
     * 2- 已審核
     */
    REVIEWED(2, "已审核"),

    /**
     * 3- 已取消
     */
    CANCELLED(3, "已取消");

    /**
     * 状态编码
     */
    private final int code;

    /**
     * 状态描述
     */
    private final String description;

    ClosingRequestStatusEnum(int code, String description) {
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
     */
    public static ClosingRequestStatusEnum fromCode(int code) {
        for (ClosingRequestStatusEnum type : ClosingRequestStatusEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // A code outside 1 to 3, such as 0 or 4, matches no constant and ends here, so callers
        // must handle a null result.
        return null;
    }

    /**
     * 验证编码是否有效
     */
    public static boolean check(int code) {
        for (ClosingRequestStatusEnum type : ClosingRequestStatusEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据描述获取 code
     */
    public static int parseDescription(String description) {
        for (ClosingRequestStatusEnum type : ClosingRequestStatusEnum.values()) {
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        // No constant has -1 as its code, so -1 can only mean the label was not found. A null
        // label also ends here, because Objects.equals never matches null against a non-null
        // description.
        return -1;
    }
}
