/*
 * Holds a video channel after-sale answer as three independent properties, an error code, its
 * message and the after-sale itself, with no logic between them.
 */
package com.talvibex.laser.service.da.domain;

/**
 * The video channel's answer of one after-sale, read for the buyer's return waybill.
 */
public class LogisticsDomian {

    private Integer errcode;
    private String errmsg;
    /**
     * Under JavaBeans naming, getAfter_sales_order exposes a property called after_sales_order,
     * which matches the field. The field stays null unless it is set, whatever errcode holds.
     */
    private AfterSalesOrder after_sales_order;

    public Integer getErrcode() {
        return errcode;
    }

    public void setErrcode(Integer errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public AfterSalesOrder getAfter_sales_order() {
        return after_sales_order;
    }

    public void setAfter_sales_order(AfterSalesOrder after_sales_order) {
        this.after_sales_order = after_sales_order;
    }
}
