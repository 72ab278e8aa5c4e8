/*
 * Holds one order answer as nested plain types: errcode and errmsg beside an Order, whose
 * OrderDetail leads to a PayInfo carrying pay_time. Nothing is computed, and every nested
 * reference stays null unless set. Reaching the pay time therefore means checking order,
 * order_detail and pay_info for null in turn.
 */
package com.talvibex.laser.service.da.domain;

/**
 * The video channel's answer of one order (order/get).
 */
public class SphQueryOrderDomain {

    /**
     * errcode is a Long here but an Integer in RunningDomian and LogisticsDomian.
     * Long.valueOf(0).equals(0) is false, because 0 autoboxes to an Integer, so compare with a
     * long literal such as 0L.
     */
    private Long errcode;
    private String errmsg;
    private Order order;

    public Long getErrcode() {
        return errcode;
    }

    public void setErrcode(Long errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /** the order: its status (100 received), details, refunds and after-sales */
    public static class Order {

        /**
         * status is a boxed Integer, so unboxing a missing status to int throws
         * NullPointerException. Check it for null first, or compare it with equals.
         */
        private Integer status;
        private OrderDetail order_detail;
        private RefundInfo refund_info;
        private RelatedAftersaleInfo related_aftersale_info;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public OrderDetail getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetail order_detail) {
            this.order_detail = order_detail;
        }

        public RefundInfo getRefund_info() {
            return refund_info;
        }

        public void setRefund_info(RefundInfo refund_info) {
            this.refund_info = refund_info;
        }

        public RelatedAftersaleInfo getRelated_aftersale_info() {
            return related_aftersale_info;
        }

        public void setRelated_aftersale_info(RelatedAftersaleInfo related_aftersale_info) {
            this.related_aftersale_info = related_aftersale_info;
        }
    }

    public static class OrderDetail {

        private PayInfo pay_info;

        public PayInfo getPay_info() {
            return pay_info;
        }

        public void setPay_info(PayInfo pay_info) {
            this.pay_info = pay_info;
        }
    }

    public static class PayInfo {

        /**
         * pay_time is kept as a string with no parsing here, so its format is whatever the source
         * sent.
         */
        private String pay_time;

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }
    }

}
