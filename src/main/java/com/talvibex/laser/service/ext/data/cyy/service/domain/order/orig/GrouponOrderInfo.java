/*
 * Holds a group-buy order's data: use type, business type, payment item, payment time, consume
 * status and consume detail, plus a list of per-code entries. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig;

import java.util.List;

import lombok.Data;

/**
 * No field has a default, so grouponCodeList stays null until it is set, and callers iterating it
 * must allow for that.
 */
@Data
public class GrouponOrderInfo{

    /**
     * 团购类型
     */
    private String groupUseType;

    /**
     * 团购业务类型
     */
    private String groupBusinessType;

    /**
     * 支付商品编号
     */
    private String groupPayment;

    /**
     * 团购券列表
     */
    private List<GrouponCodeInfo> grouponCodeList;

    /**
     * 支付时间
     */
    private Long groupPaymentTime;

    /**
     * 消费状态
     */
    private Integer groupConsumeStatus;

    /**
     * 团购券消费的明细
     */
    private String consumeDetail;

    /**
     * Static, so entries are built without an outer instance; each holds one encrypted code with
     * its consume time and the shop's contact and region data.
     */
    @Data
    public static class GrouponCodeInfo {
        /**
         * 加密团购码
         */
        private String encryptCode;

        /**
         * 消费时间
         */
        private Long consumeTime;

        /**
         * 商户名称
         */
        private String shopName;

        /**
         * 商户电话
         */
        private String shopServicePhone;

        /**
         * 商户地址
         */
        private String shopAddress;

        /**
         * 入住商户所在的省
         */
        private String province;

        /**
         * 入住商户所在的市
         */
        private String city;

        /**
         * 入住商户所在的区或县
         */
        private String location;
        
        /**
         * These codes sit beside the province, city and location names, and nothing in the class
         * keeps each code and name in step.
         */
        private String provinceCode;
        
        private String cityCode;
        
        private String locationCode;
       
    }
}
