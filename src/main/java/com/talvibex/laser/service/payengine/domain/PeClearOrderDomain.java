package com.talvibex.laser.service.payengine.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Mutable holder for one order record with forty-seven fields: forty-four Strings, one BigDecimal
 * amount, one Date and one boxed Integer id. Every accessor reads or writes its field directly,
 * and no field is derived from another, so keeping related values consistent, such as an amount
 * with its currency or a code with its name, is left to the code that fills the object. Two
 * parallel groups of account fields, faccount and exfaccount, share the same shape but are set
 * separately.
 */
public class PeClearOrderDomain {
    /**
     * dicActorCode, like the other dic-prefixed fields below, is a free string; nothing here
     * restricts it to known values.
     */
    private String dicActorCode;
    /**
     * protEtcSeqno is declared here, but its accessors come near the end of the class, after those
     * of exfaccountIdType.
     */
    private String protEtcSeqno;
    /**
     * BigDecimal keeps the exact decimal amount, so 10.10 stays 10.10 rather than a binary
     * approximation; compare amounts with compareTo, because equals also compares scale and treats
     * 10.1 and 10.10 as different.
     */
    private BigDecimal orderAmount;
    /**
     * businessOrderno and businessOrder, declared near the end, are separate fields; setting one
     * does not fill the other.
     */
    private String businessOrderno;
    /**
     * paymentOrderSeqno, paymentSeqno, protClearinfoSeqno, protEtcSeqno and clearOrderSeqno are
     * all plain strings with no format check, so a value that does not match any other record is
     * not caught here.
     */
    private String paymentOrderSeqno;
    /**
     * fchannelCode and fchannelName are independent strings; nothing here keeps the name in step
     * with the code.
     */
    private String fchannelCode;
    private String tenantCode;
    /**
     * The Date is stored and returned as the same instance, so mutating a returned value changes
     * this order's time too.
     */
    private Date clearOrderTime;
    private String dicPaypdCode;
    private String dicClearCode;
    private String dicClearreqCode;
    /**
     * faccountId and the other faccount fields form one group of account details; the exfaccount
     * fields further down form a second group of the same shape, each with its own IdType field,
     * and nothing copies values between the two.
     */
    private String faccountId;
    /**
     * fchannelClassifyCode and fchannelClassifyName are stored independently; setting the code
     * does not look up or change the name.
     */
    private String fchannelClassifyCode;
    private String dicPayType;
    private String fundType;
    private String clearOrderSeqno;
    private String paymentSeqno;
    private String protClearinfoSeqno;
    /**
     * Boxed Integer that is null until set; unboxing getClearOrderId() before an id is assigned
     * throws NullPointerException.
     */
    private Integer clearOrderId;
    private String clearOrderCtype;
    private String faccountLocation;
    private String fchannelName;
    /**
     * orderDc is a String, so whatever values it takes are compared as text and are not checked
     * here.
     */
    private String orderDc;
    private String clearOrderSuitno;
    private String opuserCode;
    private String faccountName;
    private String faccountAname;
    private String faccountBranch;
    private String faccountCity;
    private String faccountProvince;
    /**
     * orderCurrency is kept apart from orderAmount; the BigDecimal carries no currency of its own,
     * so the amount and this code are tied together only by being set on the same object.
     */
    private String orderCurrency;
    private String fchannelClassifyName;
    /**
     * exfaccountId begins the second account group; exfaccountIdType, declared right after
     * faccountIdType, belongs to this group.
     */
    private String exfaccountId;
    private String exfaccountBranch;
    private String exfaccountCity;
    private String exfaccountLocation;
    private String exfaccountName;
    private String exfaccountAname;
    private String exfaccountProvince;
    private String faccountIdType;
    private String exfaccountIdType;
    /**
     * cflowPprocessCode is a plain string; this class holds no reference to any
     * PeCflowPprocessDomain object.
     */
    private String cflowPprocessCode;
    private String protEtcCode;
    /**
     * partnerCode, businessType, businessOrder and extension are plain strings with no parsing;
     * any structure inside extension is handled by whoever writes and reads it.
     */
    private String partnerCode;
    private String businessType;
    private String businessOrder;
    private String extension;

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    /**
     * BigDecimal is immutable, so callers cannot change the amount through the returned value;
     * only setOrderAmount replaces it.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getClearOrderTime() {
        return clearOrderTime;
    }

    public void setClearOrderTime(Date clearOrderTime) {
        this.clearOrderTime = clearOrderTime;
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode;
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getDicPayType() {
        return dicPayType;
    }

    public void setDicPayType(String dicPayType) {
        this.dicPayType = dicPayType;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getClearOrderSeqno() {
        return clearOrderSeqno;
    }

    public void setClearOrderSeqno(String clearOrderSeqno) {
        this.clearOrderSeqno = clearOrderSeqno;
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno;
    }

    public String getProtClearinfoSeqno() {
        return protClearinfoSeqno;
    }

    public void setProtClearinfoSeqno(String protClearinfoSeqno) {
        this.protClearinfoSeqno = protClearinfoSeqno;
    }

    public Integer getClearOrderId() {
        return clearOrderId;
    }

    public void setClearOrderId(Integer clearOrderId) {
        this.clearOrderId = clearOrderId;
    }

    public String getClearOrderCtype() {
        return clearOrderCtype;
    }

    public void setClearOrderCtype(String clearOrderCtype) {
        this.clearOrderCtype = clearOrderCtype;
    }

    public String getFaccountLocation() {
        return faccountLocation;
    }

    public void setFaccountLocation(String faccountLocation) {
        this.faccountLocation = faccountLocation;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }

    public String getOrderDc() {
        return orderDc;
    }

    public void setOrderDc(String orderDc) {
        this.orderDc = orderDc;
    }

    public String getClearOrderSuitno() {
        return clearOrderSuitno;
    }

    public void setClearOrderSuitno(String clearOrderSuitno) {
        this.clearOrderSuitno = clearOrderSuitno;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    public String getFaccountAname() {
        return faccountAname;
    }

    public void setFaccountAname(String faccountAname) {
        this.faccountAname = faccountAname;
    }

    public String getFaccountBranch() {
        return faccountBranch;
    }

    public void setFaccountBranch(String faccountBranch) {
        this.faccountBranch = faccountBranch;
    }

    public String getFaccountCity() {
        return faccountCity;
    }

    public void setFaccountCity(String faccountCity) {
        this.faccountCity = faccountCity;
    }

    public String getFaccountProvince() {
        return faccountProvince;
    }

    public void setFaccountProvince(String faccountProvince) {
        this.faccountProvince = faccountProvince;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getFchannelClassifyName() {
        return fchannelClassifyName;
    }

    public void setFchannelClassifyName(String fchannelClassifyName) {
        this.fchannelClassifyName = fchannelClassifyName;
    }

    public String getExfaccountId() {
        return exfaccountId;
    }

    public void setExfaccountId(String exfaccountId) {
        this.exfaccountId = exfaccountId;
    }

    public String getExfaccountBranch() {
        return exfaccountBranch;
    }

    public void setExfaccountBranch(String exfaccountBranch) {
        this.exfaccountBranch = exfaccountBranch;
    }

    public String getExfaccountCity() {
        return exfaccountCity;
    }

    public void setExfaccountCity(String exfaccountCity) {
        this.exfaccountCity = exfaccountCity;
    }

    public String getExfaccountLocation() {
        return exfaccountLocation;
    }

    public void setExfaccountLocation(String exfaccountLocation) {
        this.exfaccountLocation = exfaccountLocation;
    }

    public String getExfaccountName() {
        return exfaccountName;
    }

    public void setExfaccountName(String exfaccountName) {
        this.exfaccountName = exfaccountName;
    }

    public String getExfaccountAname() {
        return exfaccountAname;
    }

    public void setExfaccountAname(String exfaccountAname) {
        this.exfaccountAname = exfaccountAname;
    }

    public String getExfaccountProvince() {
        return exfaccountProvince;
    }

    public void setExfaccountProvince(String exfaccountProvince) {
        this.exfaccountProvince = exfaccountProvince;
    }

    public String getFaccountIdType() {
        return faccountIdType;
    }

    public void setFaccountIdType(String faccountIdType) {
        this.faccountIdType = faccountIdType;
    }

    public String getExfaccountIdType() {
        return exfaccountIdType;
    }

    public void setExfaccountIdType(String exfaccountIdType) {
        this.exfaccountIdType = exfaccountIdType;
    }

    /**
     * Accessors for protEtcSeqno, the second field declared in the class.
     */
    public String getProtEtcSeqno() {
        return protEtcSeqno;
    }

    public void setProtEtcSeqno(String protEtcSeqno) {
        this.protEtcSeqno = protEtcSeqno;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }

    public String getProtEtcCode() {
        return protEtcCode;
    }

    public void setProtEtcCode(String protEtcCode) {
        this.protEtcCode = protEtcCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
