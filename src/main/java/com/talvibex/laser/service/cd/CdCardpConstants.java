/*
 * Defines the shared constants for card-coupon processing, as the existing comments label them:
 * result strings, a repeat count, a system code, and integer codes for business type, receive
 * state, enable state, data state and scheduled-processing state. It also defines string
 * apply-type codes and an enum that pairs each processing-type code with a description. Nothing
 * here holds behavior apart from the enum's accessors.
 */
package com.talvibex.laser.service.cd;

/**
 * <b>@description</b>  常量定义
 */
public class CdCardpConstants {
    // 操作结果标识
    public static final String RES_ERROR = "error";
    public static final String RES_SUCCESS = "success";
    /**
     * Like the other numeric constants here, this is a boxed Integer. Compare it with equals or
     * after unboxing, because == between two Integer objects tests identity, not value.
     */
    public static final Integer REPEAT_COUNTS = 5;// 重复发放次数

    public static final String SYS_CODE = "cd.CARDP";

    // 业务类型
    public static final Integer BUSINESS_TYPE_0 = 0;
    public static final Integer BUSINESS_TYPE_1 = 1;
    public static final Integer BUSINESS_TYPE_2 = 2;
    public static final Integer BUSINESS_TYPE_3 = 3;
    public static final Integer BUSINESS_TYPE_4 = 4;
    public static final Integer BUSINESS_TYPE_5 = 5;
    public static final Integer BUSINESS_TYPE_6 = 6;
    public static final Integer BUSINESS_TYPE_7 = 7;
    public static final Integer BUSINESS_TYPE_8 = 8;
    public static final Integer BUSINESS_TYPE_9 = 9;

    // 领取状态[0:未领取,1:领取]
    public static final Integer PROVIDE_STATE_0 = 0;
    public static final Integer PROVIDE_STATE_1 = 1;

    // 启用状态[0:启用,-1:未启用]
    public static final Integer START_STATE_0 = 0;
    public static final Integer START_STATE_f1 = -1;

    // 启用状态[0:启用,-1:未启用]
    public static final Integer START_STATE_BATCH_0 = 0;
    public static final Integer START_STATE_BATCH_f1 = -1;

    // 发放类型(0:批量，1：单个，2：交易后赠送，3：购物综合赠送规则)
    public static final String APPLY_TYPE0 = "0";
    public static final String APPLY_TYPE1 = "1";
    public static final String APPLY_TYPE2 = "2";
    public static final String APPLY_TYPE3 = "3";

    // 数据状态[0:草稿,1:启用,2:禁用,-1:删除,-2:过期]
    public static final Integer dataState0 = 0;
    public static final Integer dataState1 = 1;
    public static final Integer dataState2 = 2;
    public static final Integer dataState_1 = -1;
    public static final Integer dataState_2 = -2;

    // 卡券定时处理状态
    public static final Integer CARD_PROCESS_STATE_0 = 0;
    public static final Integer CARD_PROCESS_STATE_f1 = -1;

    /**
     * 卡券处理类型
     */
    public enum CardProcessType {
        CARD_UN(0,"未知"),
        CARD_STOP(1,"卡卷停用"),
        CARD_STOP_BATCH(2,"卡卷批次停用"),
        CARD_START(3,"卡卷启用"),
        CARD_START_BATCH(4,"卡卷批次启用"),
        CARD_DELAY(5,"卡卷延期"),
        CARD_DELAY_BATCH(6,"卡卷批次延期"),
        CARD_DISTRIBUTE(7,"卡卷发放"),
        CARD_SEND(8,"卡卷推送"),
        CARD_VALID_UN(9,"更新过期卡卷"),
        CARD_SKU_NUM(10,"同步商品库存"),
        CARD_SKU_NUM_EX(11,"同步商品库存-可用量异常");

        /**
         * Both fields can be changed through the setters below. Each enum constant is one shared
         * instance, so a setter call changes the code or description for every user of that
         * constant in the running JVM.
         */
        private Integer businessType;
        private String businessDesc;

        CardProcessType(Integer businessType, String businessDesc) {
            this.businessType = businessType;
            this.businessDesc = businessDesc;
        }

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public String getBusinessDesc() {
            return businessDesc;
        }

        public void setBusinessDesc(String businessDesc) {
            this.businessDesc = businessDesc;
        }
    }

}
