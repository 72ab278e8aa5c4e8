/*
 * Holds the business data of an order-detail query response: the order amount and two invoice
 * lists, one for regular invoices and one for negative invoices, both using the same nested detail
 * type. Each invoice detail holds a list of item lines, so the data nests three levels deep, and
 * MaicaiOrderDetailQueryResponse uses this class as its body type.
 */
package com.talvibex.laser.service.ext.data.cyy.service.response.order;

import lombok.Data;

import java.util.List;

/**
  *Description: 麦采响应数据中的业务数据
 **/
@Data
public class MaicaiQueryRespBody {
    /**
     * 订单金额
     */
    private String orderAmount;

    /**
     * 发票详情列表
     */
    private List<MaicaiInvoiceDetailInfo> invoiceList;

    /**
     * 负数发票详情列表
     */
    private List<MaicaiInvoiceDetailInfo> refundInvoiceList;

    /**
     * Shared by invoiceList and refundInvoiceList; nothing here initialises the lists, so any of
     * them stays null unless set.
     */
    @Data
    public static class MaicaiInvoiceDetailInfo {
        /**
         * 发票明细ID
         */
        private String id;

        /**
         * 商品信息
         */
        private List<MaicaiInvoiceItemInfo> productInvoiceList;

        /**
         * Every value, counts and tax rates included, is a string, so callers must parse them
         * themselves.
         */
        @Data
        public static class MaicaiInvoiceItemInfo {
            /**
             * SKU ID
             */
            private String skuId;
            /**
             * SPU ID
             */
            private String spuId;
            /**
             * 商品ID
             */
            private String itemId;
            /**
             * 商品名称
             */
            private String itemName;
            /**
             * 商品数量
             */
            private String itemCount;
            /**
             * 商品金额
             */
            private String itemAmount;
            /**
             * 优惠金额
             */
            private String discountAmount;
            /**
             * 单位
             */
            private String unit;
            /**
             * 规格型号
             */
            private String model;
            /**
             * 税率
             */
            private String taxRate;

            /**
             * 开票编码
             */
            private String productionCode;
        }
    }
}
