/*
 * Adds eight refund and amount properties to the order total bean it extends, each a private field
 * with a plain getter and setter and no checks.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaOrderTotalReDomain extends DaOrderTotalDomain {

    private BigDecimal pricesetRefrice;

    private String memo;

    /**
     * Its bean property name is contractBillcode, which differs in case from contractBillCode in
     * DaOrderLogDomain.
     */
    private String contractBillcode;

    /**
     * BigDecimal values start null; compare them with compareTo, since equals treats 1.0 and 1.00
     * as different.
     */
    private BigDecimal dataBnum;

    private BigDecimal dataBmoney;

    private String refundType;

    /**
     * Independent of the goodsNum on each DaOrderTotalGoodsDomain line; no code here sums the
     * lines into this value.
     */
    private BigDecimal goodsNum;

    /**
     * Stored as given, not derived from pricesetRefrice and goodsNum; callers that change one must
     * update the others themselves.
     */
    private BigDecimal refundMoney;

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }
}
