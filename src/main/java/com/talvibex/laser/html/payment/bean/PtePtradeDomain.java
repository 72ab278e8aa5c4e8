/*
 * Describes one trade record as a mutable JavaBean with a numeric id, several sequence and order
 * numbers, and the request fields that PaPaymentDomain also carries: codes, operator, amounts,
 * currency, fee and submit time. It adds fields that PaPaymentDomain lacks, among them
 * isDuplicate, ptradeNotstatus, gmtPaid, paymentReturnparam and ptradeExtension. Because many
 * fields share names and types with PaPaymentDomain, values can move between the two through
 * matching getters and setters, but neither class does that copying itself. Every setter stores
 * its argument as given, with no trimming or validation.
 */
package com.talvibex.laser.html.payment.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field starts null, because there is no explicit constructor and no field has an
 * initializer.
 */
public class PtePtradeDomain {
    /**
     * A boxed Integer, so a record whose id has not been set reports null here instead of 0.
     */
    private Integer ptradeId;

    /**   合作方   */
    private String partnerCode;
    /**
     * Stored without trimming, like every String setter in this class.
     */
    private String tenantCode;

    /**   商户   */
    private String merchantCode;

    /**   支付交易流水号   */
    private String paymentSeqno;

    /**   收单交易流水号   */
    private String acquireSeqno;

    /**   交易流水号   */
    private String ptradeSeqno;

    /**   业务订单号   */
    private String businessOrderno;

    /**   交易渠道批次号   */
    private String ptradeBatchno;

    /**   渠道支付方式   */
    private String fchannelPmodeCode;

    /**   支付方法   */
    private String paymentTecode;

    /**   AG间所指的客户IP为传入字段   */
    private String paymentLocation;

    /**   备注   */
    private String paymentMemo;

    /**   操作人   */
    private String paymentOperator;

    /**   支付返回URL   */
    private String paymentReturnurl;

    /**    操作用户   */
    private String opuserCode;

    /**   操作用户名称   */
    private String opuserName;

    /**   交易类型   */
    private String ptradeType;

    /**   交易方法   */
    private String ptradpdeCode;

    /**   交易金额   */
    private BigDecimal orderAmount;

    /**   交易份额   */
    private BigDecimal orderPortion;

    /**   委托价金额   */
    private BigDecimal orderPrice;

    /**   交易币种   */
    private String orderCurrency;

    /**   交易费用   */
    private BigDecimal ptradeFee;

    /**   是否重复交易   */
    private String isDuplicate;

    /**   交易状态   */
    private String ptradeNotstatus;

    /**   提交时间   */
    private Date gmtPaySubmit;

    /**   支付时间   */
    private Date gmtPaid;

    /**   交易返回数据   */
    private String paymentReturnparam;

    /**   交易扩展   */
    private String ptradeExtension;

    public Integer getPtradeId() {
        return ptradeId;
    }

    public void setPtradeId(Integer ptradeId) {
        this.ptradeId = ptradeId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    /**
     * Three separate sequence numbers are held here (paymentSeqno, acquireSeqno and ptradeSeqno);
     * no method in this class relates or generates them, so each must be set on its own.
     */
    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno;
    }

    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getPtradeBatchno() {
        return ptradeBatchno;
    }

    public void setPtradeBatchno(String ptradeBatchno) {
        this.ptradeBatchno = ptradeBatchno;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getPaymentTecode() {
        return paymentTecode;
    }

    public void setPaymentTecode(String paymentTecode) {
        this.paymentTecode = paymentTecode;
    }

    public String getPaymentLocation() {
        return paymentLocation;
    }

    public void setPaymentLocation(String paymentLocation) {
        this.paymentLocation = paymentLocation;
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    public String getPaymentOperator() {
        return paymentOperator;
    }

    public void setPaymentOperator(String paymentOperator) {
        this.paymentOperator = paymentOperator;
    }

    public String getPaymentReturnurl() {
        return paymentReturnurl;
    }

    public void setPaymentReturnurl(String paymentReturnurl) {
        this.paymentReturnurl = paymentReturnurl;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName;
    }

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        this.ptradeType = ptradeType;
    }

    /**
     * Bean introspection names this property ptradpdeCode, after this getter and setter pair, so a
     * copy by property name fills it only from a source that uses that same name.
     */
    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * The same BigDecimal scale rule applies here: 100 and 100.00 differ under equals but compare
     * as equal with compareTo.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public BigDecimal getPtradeFee() {
        return ptradeFee;
    }

    public void setPtradeFee(BigDecimal ptradeFee) {
        this.ptradeFee = ptradeFee;
    }

    /**
     * isDuplicate is a String rather than a boolean, so any text is accepted, and this class
     * treats no value as true or false.
     */
    public String getIsDuplicate() {
        return isDuplicate;
    }

    public void setIsDuplicate(String isDuplicate) {
        this.isDuplicate = isDuplicate;
    }

    public String getPtradeNotstatus() {
        return ptradeNotstatus;
    }

    /**
     * ptradeNotstatus is also free text; this class defines no allowed values and no transitions
     * between them.
     */
    public void setPtradeNotstatus(String ptradeNotstatus) {
        this.ptradeNotstatus = ptradeNotstatus;
    }

    public Date getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    public void setGmtPaySubmit(Date gmtPaySubmit) {
        this.gmtPaySubmit = gmtPaySubmit;
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    /**
     * gmtPaid is independent of gmtPaySubmit; nothing enforces that it is set after the submit
     * time or set only once.
     */
    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public String getPaymentReturnparam() {
        return paymentReturnparam;
    }

    /**
     * The returned data is held as a single String, with no parsing or length limit applied.
     */
    public void setPaymentReturnparam(String paymentReturnparam) {
        this.paymentReturnparam = paymentReturnparam;
    }

    public String getPtradeExtension() {
        return ptradeExtension;
    }

    /**
     * Last setter; it stores the extension text unchanged and accepts null.
     */
    public void setPtradeExtension(String ptradeExtension) {
        this.ptradeExtension = ptradeExtension;
    }
}
