/*
 * Enumerates twelve kinds of contract task target, each with a code from 1 to 12 and a label.
 * fromCode resolves a code to its constant and check validates one.
 */
package com.talvibex.laser.service.potential.enums;

public enum OpContractTaskTypeEnum {
    NEW_STORE_OPENING(1, "开新店数量"),
    OLD_STORE_RENOVATION(2, "老店改造数量"),
    SUNKEN_STORE_QUANTITY(3, "下沉店数量"),
    STANDARD_PRODUCT_TASK(4, "标品任务"),
    CUSTOM_SHOWER_CABINET(5, "定制淋浴柜"),
    CUSTOM_SHOWER_ROOM(6, "定制淋浴房"),
    CUSTOM_BALCONY_CABINET(7, "定制阳台柜"),
    CLOTHES_HANGER(8, "晾衣架"),
    CUSTOM_TOTAL(9, "定制合计"),
    SALES_PROGRESS_QUARTERLY(10, "销售进度(季度)"),
    SALES_AMOUNT_QUARTERLY(11, "销售金额(季度)"),
    THIRD_PARTY_STORE(12, "丙方店铺");

    private final int code;
    private final String description;

    OpContractTaskTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    // 根据code获取枚举
    public static OpContractTaskTypeEnum fromCode(int code) {
        for (OpContractTaskTypeEnum type : OpContractTaskTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Codes outside 1 to 12, such as 0 or 13, return null, so callers must handle the missing
        // case.
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        // Mirrors fromCode but returns a boolean, which lets input be validated before a lookup.
        for (OpContractTaskTypeEnum type : OpContractTaskTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }
}
