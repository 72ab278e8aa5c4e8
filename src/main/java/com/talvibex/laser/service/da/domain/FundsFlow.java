/*
 * Describes one funds flow entry with five String fields and plain accessors. The booking time and
 * amount are kept as text rather than dates or numbers. No parsing, rounding or range check
 * happens here, so any format the caller supplies passes through unchanged.
 */
package com.talvibex.laser.service.da.domain;

public class FundsFlow {
    /**
     * 资金流水号
     */
    private String funds_flow_id;

    /**
     * 资金流水号
     * @return 资金流水号
     */
    public String getFunds_flow_id() {
        return funds_flow_id;
    }

    /**
     * 资金流水号
     * @param funds_flow_id 资金流水号
     */
    public void setFunds_flow_id(String funds_flow_id) {
        this.funds_flow_id = funds_flow_id;
    }

    /**
     * 记账时间
     */
    private String bookkeeping_time;

    public String getBookkeeping_time() {
        return bookkeeping_time;
    }

    public void setBookkeeping_time(String bookkeeping_time) {
        this.bookkeeping_time = bookkeeping_time;
    }

    /**
     * 金额
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    /**
     * Any string is accepted, for example "12.50", "12.5" or an empty string; the class does no
     * numeric conversion.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 业务类型 (订单 / 售后)
     */
    private String busi_type;

    public String getBusi_type() {
        return busi_type;
    }

    public void setBusi_type(String busi_type) {
        this.busi_type = busi_type;
    }

    /**
     * 关联的订单号或售后单号
     */
    private String request_no;

    /**
     * request_no only makes sense together with busi_type, since the same string could name either
     * an order or an after-sales record.
     */
    public String getRequest_no() {
        return request_no;
    }

    public void setRequest_no(String request_no) {
        this.request_no = request_no;
    }
}
