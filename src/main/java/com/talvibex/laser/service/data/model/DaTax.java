/*
 * Carries one invoice-related record as a mutable bean: codes, order and invoice numbers, invoice
 * type and times, buyer details, amounts with a rate, link and reference strings, generic value
 * slots, counts and several Integer state codes. Data moves only in through the setters and out
 * through the getters; no member computes tax from rate and amount or checks any field against
 * another. With no declared constructor every field starts null. With no equals or hashCode
 * override, two records holding the same values are still distinct objects.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaTax {

    /**
     * Integer id, null until set; unboxing it while it is unset throws a NullPointerException.
     */
    private Integer taxId;

    private String taxCode;

    /**
     * orderNo, invoiceNo and invoiceOrderNo are three separate Strings; nothing in this class
     * keeps them consistent or fills one from another.
     */
    private String orderNo;

    private String invoiceNo;

    /**
     * invoiceType is a bare Integer code whose allowed values are not defined here, so any number
     * or null is accepted.
     */
    private Integer invoiceType;

    /**
     * Date is mutable and the setter keeps the caller's object, so changing that Date later also
     * changes this field; the same holds for every Date field below.
     */
    private Date invoiceStartTime;

    private Date orderTime;

    /**
     * The buyer fields are plain Strings with no format or length rule in this class.
     */
    private String memberName;

    private String memberTaxCode;

    private String memberBankCode;

    private String memberDea;

    /**
     * taxNMoney, taxMoney and taxRate are stored independently; the class never multiplies or
     * cross-checks them, so whatever scale callers use for the rate is kept as given.
     */
    private BigDecimal taxNMoney;

    private BigDecimal taxMoney;

    private BigDecimal taxRate;

    private String taxDea;

    /**
     * taxOldOrder and taxBlueOldno are reference Strings; the class sets up no link between this
     * record and any earlier one.
     */
    private String taxOldOrder;

    private String invoiceRecipient;

    private String invoiceRecipientAddr;

    /**
     * Both link fields are kept as raw Strings; nothing parses or validates them when they are
     * set.
     */
    private String invoiceUrl;

    private String invoiceDownUrl;

    private String taxBlueOldno;

    private String invoiceOrderNo;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * taxValue1 to taxValue3 are BigDecimal while taxValue4 to taxValue8 are String, so the slot
     * number decides which type a value must have.
     */
    private BigDecimal taxValue1;

    private BigDecimal taxValue2;

    private BigDecimal taxValue3;

    private String taxValue4;

    private String taxValue5;

    private String taxValue6;

    private String taxValue7;

    private String taxValue8;

    /**
     * Five generic Date slots; dateValue5 is declared apart from the first four, after the counts
     * and ocState, but behaves the same way.
     */
    private Date dateValue1;

    private Date dateValue2;

    private Date dateValue3;

    private Date dateValue4;

    /**
     * payNo is a plain String with no link to the order fields.
     */
    private String payNo;

    /**
     * giftNumber and productNumber are Integer counts that may be null; nothing bounds them to
     * zero or above.
     */
    private Integer giftNumber;

    private Integer productNumber;

    /**
     * ocState, dataState and taxState are three separate Integer state codes; none is derived from
     * or checked against the others.
     */
    private Integer ocState;

    private Date dateValue5;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;
    /**
     * Declared right after the audit dates, with its accessors at the end of the class; like the
     * other fields it starts null.
     */
    private Integer taxState;

    public Integer getTaxId() {
        return taxId;
    }

    public void setTaxId(Integer taxId) {
        this.taxId = taxId;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Date getInvoiceStartTime() {
        return invoiceStartTime;
    }

    public void setInvoiceStartTime(Date invoiceStartTime) {
        this.invoiceStartTime = invoiceStartTime;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberTaxCode() {
        return memberTaxCode;
    }

    public void setMemberTaxCode(String memberTaxCode) {
        this.memberTaxCode = memberTaxCode;
    }

    public String getMemberBankCode() {
        return memberBankCode;
    }

    public void setMemberBankCode(String memberBankCode) {
        this.memberBankCode = memberBankCode;
    }

    public String getMemberDea() {
        return memberDea;
    }

    public void setMemberDea(String memberDea) {
        this.memberDea = memberDea;
    }

    public BigDecimal getTaxNMoney() {
        return taxNMoney;
    }

    public void setTaxNMoney(BigDecimal taxNMoney) {
        this.taxNMoney = taxNMoney;
    }

    public BigDecimal getTaxMoney() {
        return taxMoney;
    }

    public void setTaxMoney(BigDecimal taxMoney) {
        this.taxMoney = taxMoney;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxDea() {
        return taxDea;
    }

    public void setTaxDea(String taxDea) {
        this.taxDea = taxDea;
    }

    public String getTaxOldOrder() {
        return taxOldOrder;
    }

    public void setTaxOldOrder(String taxOldOrder) {
        this.taxOldOrder = taxOldOrder;
    }

    public String getInvoiceRecipient() {
        return invoiceRecipient;
    }

    public void setInvoiceRecipient(String invoiceRecipient) {
        this.invoiceRecipient = invoiceRecipient;
    }

    public String getInvoiceRecipientAddr() {
        return invoiceRecipientAddr;
    }

    public void setInvoiceRecipientAddr(String invoiceRecipientAddr) {
        this.invoiceRecipientAddr = invoiceRecipientAddr;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getInvoiceDownUrl() {
        return invoiceDownUrl;
    }

    public void setInvoiceDownUrl(String invoiceDownUrl) {
        this.invoiceDownUrl = invoiceDownUrl;
    }

    public String getTaxBlueOldno() {
        return taxBlueOldno;
    }

    public void setTaxBlueOldno(String taxBlueOldno) {
        this.taxBlueOldno = taxBlueOldno;
    }

    public String getInvoiceOrderNo() {
        return invoiceOrderNo;
    }

    public void setInvoiceOrderNo(String invoiceOrderNo) {
        this.invoiceOrderNo = invoiceOrderNo;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getTaxValue1() {
        return taxValue1;
    }

    public void setTaxValue1(BigDecimal taxValue1) {
        this.taxValue1 = taxValue1;
    }

    public BigDecimal getTaxValue2() {
        return taxValue2;
    }

    public void setTaxValue2(BigDecimal taxValue2) {
        this.taxValue2 = taxValue2;
    }

    public BigDecimal getTaxValue3() {
        return taxValue3;
    }

    public void setTaxValue3(BigDecimal taxValue3) {
        this.taxValue3 = taxValue3;
    }

    public String getTaxValue4() {
        return taxValue4;
    }

    public void setTaxValue4(String taxValue4) {
        this.taxValue4 = taxValue4;
    }

    public String getTaxValue5() {
        return taxValue5;
    }

    public void setTaxValue5(String taxValue5) {
        this.taxValue5 = taxValue5;
    }

    public String getTaxValue6() {
        return taxValue6;
    }

    public void setTaxValue6(String taxValue6) {
        this.taxValue6 = taxValue6;
    }

    public String getTaxValue7() {
        return taxValue7;
    }

    public void setTaxValue7(String taxValue7) {
        this.taxValue7 = taxValue7;
    }

    public String getTaxValue8() {
        return taxValue8;
    }

    public void setTaxValue8(String taxValue8) {
        this.taxValue8 = taxValue8;
    }

    public Date getDateValue1() {
        return dateValue1;
    }

    public void setDateValue1(Date dateValue1) {
        this.dateValue1 = dateValue1;
    }

    public Date getDateValue2() {
        return dateValue2;
    }

    public void setDateValue2(Date dateValue2) {
        this.dateValue2 = dateValue2;
    }

    public Date getDateValue3() {
        return dateValue3;
    }

    public void setDateValue3(Date dateValue3) {
        this.dateValue3 = dateValue3;
    }

    public Date getDateValue4() {
        return dateValue4;
    }

    public void setDateValue4(Date dateValue4) {
        this.dateValue4 = dateValue4;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public Integer getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(Integer giftNumber) {
        this.giftNumber = giftNumber;
    }

    public Integer getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    public Integer getOcState() {
        return ocState;
    }

    public void setOcState(Integer ocState) {
        this.ocState = ocState;
    }

    public Date getDateValue5() {
        return dateValue5;
    }

    public void setDateValue5(Date dateValue5) {
        this.dateValue5 = dateValue5;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Integer getTaxState() {
        return taxState;
    }

    public void setTaxState(Integer taxState) {
        this.taxState = taxState;
    }
}
