/*
 * Groups the fields of one after-sales order: type, amount, reason, order and after-sale ids,
 * product info, media and status. Every number is boxed, so a field that was never set reads as
 * null rather than zero. Callers must check for null before unboxing.
 */
package com.talvibex.laser.service.da.domain;

import java.util.List;

public class AfterSalesOrderDomian {

    private Integer type;

    private Integer orderamt;

    private String refund_reason;

    /**
     * The order is identified twice: out_order_id holds a String and order_id a separate Long. The
     * two are independent, and setting one does not fill in the other.
     */
    private String out_order_id;

    private Long order_id;

    /**
     * This mirrors the order ids: out_aftersale_id is a String and aftersale_id is a Long, each
     * set on its own.
     */
    private String out_aftersale_id;

    private Long aftersale_id;

    private ProductInfoDomian product_info;

    private List<MediaDomian> media_list;

    /**
     * Status is declared last, but its accessors come first in the class.
     */
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus (Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getOrderamt() {
        return orderamt;
    }

    public void setOrderamt(Integer orderamt) {
        this.orderamt = orderamt;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getOut_order_id() {
        return out_order_id;
    }

    public void setOut_order_id(String out_order_id) {
        this.out_order_id = out_order_id;
    }

    public Long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Long order_id) {
        this.order_id = order_id;
    }

    public String getOut_aftersale_id() {
        return out_aftersale_id;
    }

    public void setOut_aftersale_id(String out_aftersale_id) {
        this.out_aftersale_id = out_aftersale_id;
    }

    public Long getAftersale_id() {
        return aftersale_id;
    }

    public void setAftersale_id(Long aftersale_id) {
        this.aftersale_id = aftersale_id;
    }


    public ProductInfoDomian getProduct_info() {
        return product_info;
    }

    public void setProduct_info(ProductInfoDomian product_info) {
        this.product_info = product_info;
    }

    /**
     * The getter returns the stored list itself, so changes a caller makes to it show up in this
     * object.
     */
    public List<MediaDomian> getMedia_list() {
        return media_list;
    }

    public void setMedia_list(List<MediaDomian> media_list) {
        this.media_list = media_list;
    }
}
