/*
 * Carries the header of a point-of-sale order as a plain mutable bean. It holds order and contract
 * bill ids, a refund code, buyer and store codes, quantity and money amounts, goods class,
 * creation and modification times, state, send number, contract type and an original value. It
 * does not extend BaseDomain or implement Serializable. Each field is a String whose getter and
 * setter pass the value through without checks.
 */
package com.talvibex.laser.service.ims.model.order;

public class PosOrder {

    private String orderId;
    private String contractBillcode;
    private String refundCode;
    private String userinfoOcode;
    private String storeCode;
    /* 购买数量*/
    private String goodsNum;
    /**
     * Amounts are text, so sums or comparisons need parsing first: compared as strings, "10" sorts
     * before "9", the reverse of their numeric order.
     */
    private String goodsMoney;
    /*实不付费用*/
    private String dataBmoney;
    private String goodsClass;
    /**
     * Timestamps are raw strings with no format enforced here; ordering them as text matches time
     * order only if every value uses the same fixed-width layout.
     */
    private String gmtCreate;
    private String gmtModified;
    private String dataState;
    private String contractSendnum;
    //  PTACC_PAY
    private String contractType;
    /**
     * Like the other fields, it is stored as text and read back unchanged, or as null if never
     * set.
     */
    private String origvalue;

    public String getOrigvalue() {
        return origvalue;
    }

    public void setOrigvalue(String origvalue) {
        this.origvalue = origvalue;
    }

    public String getContractType() {
        return contractType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getUserinfoOcode() {
        return userinfoOcode;
    }

    public void setUserinfoOcode(String userinfoOcode) {
        this.userinfoOcode = userinfoOcode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(String goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(String dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getContractSendnum() {
        return contractSendnum;
    }

    public void setContractSendnum(String contractSendnum) {
        this.contractSendnum = contractSendnum;
    }
}
