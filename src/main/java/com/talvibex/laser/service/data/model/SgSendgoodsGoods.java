/*
 * Holds one goods row keyed by sendgoodsCode as a mutable bean: five BigDecimal figures, two
 * member codes, a tenant code and a create date, each with a plain getter and setter. No member
 * multiplies goodsNum by a price or checks contractGoodsMoney against anything, so callers own
 * those rules. All fields start null.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class SgSendgoodsGoods {

    private BigDecimal contractGoodsPrice;

    private BigDecimal contractGoodsInmoney;

    private BigDecimal pricesetNprice;

    /**
     * goodsNum is BigDecimal rather than an integer type, so a fractional quantity such as 1.5 is
     * accepted and stored as is.
     */
    private BigDecimal goodsNum;

    private BigDecimal contractGoodsMoney;

    private String memberMcode;

    /**
     * The setter keeps the caller's mutable Date object, so later changes to it show through the
     * getter.
     */
    private Date gmtCreate;

    private String memberCcode;

    private String tenantCode;

    private String sendgoodsCode;

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    /**
     * contractGoodsPrice is declared first but its accessors come last; the order has no effect on
     * behavior.
     */
    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }
}
