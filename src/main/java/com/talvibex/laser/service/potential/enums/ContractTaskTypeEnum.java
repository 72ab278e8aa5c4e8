/*
 * Maps twelve contract task kinds, codes 1 to 12, to constants with Chinese labels. They cover
 * store counts, product and custom-product tasks, a custom total, quarterly sales figures and a
 * third-party shop. fromCode and check both look up a code by walking values() in declaration
 * order, and the codes are unique, so at most one constant matches.
 */
package com.talvibex.laser.service.potential.enums;

/**
 * 合同配套任务枚举
 *
 */
public enum ContractTaskTypeEnum {

    /**
     * 1-开新店数量
     */
    NEW_STORE_COUNT(1, "开新店数量"),

    /**
     * 2-老店改造数量
     */
    OLD_STORE_RENOVATION_COUNT(2, "老店改造数量"),

    /**
     * 3-下沉店数量
     */
    SINK_STORE_COUNT(3, "下沉店数量"),

    /**
     * 4-标品任务
     */
    STANDARD_PRODUCT_TASK(4, "标品任务"),

    /**
     * 5-定制淋浴柜
     */
    CUSTOM_SHOWER_CABINET_TASK(5, "定制淋浴柜"),

    /**
     * 6-定制淋浴房
     */
    CUSTOM_SHOWER_ROOM_TASK(6, "定制淋浴房"),

    /**
     * 7-定制阳台柜
     */
    CUSTOM_BALCONY_CABINET_TASK(7, "定制阳台柜"),

    /**
     * 8-晾衣架
     */
    CLOTHES_HANGER_TASK(8, "晾衣架"),

    /**
     * 9-定制合计
     */
    CUSTOM_TOTAL(9, "定制合计"),

    /**
     * 10-销售进度（季度）
     */
    SALES_PROGRESS_QUARTERLY(10, "销售进度(季度)"),


    /**
     * 11-销售金额（季度）
     */
    SALES_AMOUNT_QUARTERLY(11, "销售金额(季度)"),

    /**
     * 12-丙方店铺
     */
    THIRD_PARTY_SHOP(12, "丙方店铺")
    ;
    ;

    /**
     * Only assigns the two final fields, so each task's code and label are fixed for the life of
     * the program.
     */
    ContractTaskTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 状态编码
     */
    private final int code;

    /**
     * 状态描述
     */
    private final String description;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 根据编码获取枚举值
     *
     * @param code 状态编码
     * @return 对应的枚举值，如果不存在则返回null
     */
    public static ContractTaskTypeEnum fromCode(int code) {
        // A linear scan over twelve constants. The codes run 1 to 12 in declaration order, so the
        // match for code n is the n-th constant.
        for (ContractTaskTypeEnum type : ContractTaskTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Codes outside 1 to 12, such as 0 or 13, return null instead of throwing, so a caller
        // that indexes or switches on the result must check it first.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 状态编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractTaskTypeEnum type : ContractTaskTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        // False for every code outside 1 to 12; true exactly when fromCode(code) is non-null.
        return false;
    }

}
