/*
 * Carries one shipment record: its tracking number, order and ticket codes, the handling agent,
 * the receiver and customer details, a creation time, the shipped goods' name and code, a status
 * and three spare strings. It is a plain mutable bean with no validation, so any field may be
 * null. Objects are built either empty and filled through setters, or all at once through the full
 * constructor. equals and hashCode are not overridden, so two records with equal fields still
 * compare as different objects.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.util.Date;

public class OrderCallSend {
    private String sendgoodsCode;           //物流单号
    private String contractBillcode;        //订单编号
    private String contractBbillcode;       //工单单号
    private String memberCname;             //操作客服
    private String goodsReceiptMem;         //收货人姓名
    private String goodsReceiptArrdess;     //收货人详细地址
    private String goodsReceiptPhone;       //收货人电话
    private String memberBname;             //客户姓名
    /**
     * Date is mutable, and both the getter and the setter pass this same reference through, so
     * changing a Date a caller got back also changes the time stored here.
     */
    private Date gmtCreate;                 //客户创建单时间
    private String packageName;             //发货商品名称
    private String packageBillno;           //商品编码
    /**
     * Boxed Integer, so it can be null; a caller that unboxes it to int gets a
     * NullPointerException when the state was never set.
     */
    private Integer dataState;              //物流状态
    private String extraField1;
    private String extraField2;
    private String extraField3;             //物流公司

    /**
     * Leaves every field null until a setter assigns it.
     */
    public OrderCallSend() {}

    /**
     * All parameters are positional and all but gmtCreate and dataState are String, so swapping
     * two of the String arguments still compiles and silently stores values in the wrong fields;
     * the order follows the field declarations.
     */
    public OrderCallSend(String sendgoodsCode, String contractBillcode, String contractBbillcode, String memberCname, String goodsReceiptMem, String goodsReceiptArrdess, String goodsReceiptPhone, String memberBname, Date gmtCreate, String packageName, String packageBillno, Integer dataState, String extraField1, String extraField2, String extraField3) {
        this.sendgoodsCode = sendgoodsCode;
        this.contractBillcode = contractBillcode;
        this.contractBbillcode = contractBbillcode;
        this.memberCname = memberCname;
        this.goodsReceiptMem = goodsReceiptMem;
        this.goodsReceiptArrdess = goodsReceiptArrdess;
        this.goodsReceiptPhone = goodsReceiptPhone;
        this.memberBname = memberBname;
        this.gmtCreate = gmtCreate;
        this.packageName = packageName;
        this.packageBillno = packageBillno;
        this.dataState = dataState;
        this.extraField1 = extraField1;
        this.extraField2 = extraField2;
        this.extraField3 = extraField3;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date object itself rather than a copy.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getExtraField1() {
        return extraField1;
    }

    public void setExtraField1(String extraField1) {
        this.extraField1 = extraField1;
    }

    public String getExtraField2() {
        return extraField2;
    }

    public void setExtraField2(String extraField2) {
        this.extraField2 = extraField2;
    }

    public String getExtraField3() {
        return extraField3;
    }

    public void setExtraField3(String extraField3) {
        this.extraField3 = extraField3;
    }

    /**
     * Prints every field, including the receiver's name, phone and address, so any log line built
     * from this string carries those details.
     */
    @Override
    public String toString() {
        // String concatenation writes a null field as the text null, and gmtCreate appears in
        // Date.toString form, which uses the JVM's default time zone.
        return "OrderCallSend{" +
                "sendgoodsCode = " + sendgoodsCode +
                ", contractBillcode = " + contractBillcode +
                ", contractBbillcode = " + contractBbillcode +
                ", memberCname = " + memberCname +
                ", goodsReceiptMem = " + goodsReceiptMem +
                ", goodsReceiptArrdess = " + goodsReceiptArrdess +
                ", goodsReceiptPhone = " + goodsReceiptPhone +
                ", memberBname = " + memberBname +
                ", gmtCreate = " + gmtCreate +
                ", packageName = " + packageName +
                ", packageBillno = " + packageBillno +
                ", dataState = " + dataState +
                ", extraField1 = " + extraField1 +
                ", extraField2 = " + extraField2 +
                ", extraField3 = " + extraField3 +
                "}";
    }
}
