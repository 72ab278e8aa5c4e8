/*
 * Carries one goods line of a refund in nineteen fields. They cover goods, SKU and brand identity,
 * several price and amount figures, quantities and a nested OcRefundPmGoodsDomain list. Every
 * accessor only stores or returns its field, so no price, quantity or amount is computed or
 * checked here. Several names match fields on OcContractGoodsDomain, such as contractGoodsCode,
 * goodsCamount, contractGoodsMoney, pricesetNprice1 and pricesetMakeprice, but no method copies
 * values between the two types.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.List;

public class OcRefundGoodsDomain {
    /**
     * Kept by reference, so the caller and this line share one list. It stays null until set.
     */
    private List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList;
    private String contractGoodsCode;
    private String goodsName;
    private String skuName;
    private String skuNo;
    /**
     * pricesetNprice, pricesetNprice1 and pricesetAllprice are three separate fields, and none is
     * filled from another.
     */
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetNprice1;
    private BigDecimal pricesetAllprice;
    /**
     * A BigDecimal count, so fractional quantities such as 1.5 are accepted unchanged.
     */
    private BigDecimal refundGoodsNum;
    /**
     * Not derived from quantity and price. With refundGoodsNum 2 and pricesetNprice 9.50, this
     * field stays null until a caller sets it, for example to 19.00.
     */
    private BigDecimal refundGoodsAmt;
    /**
     * contractGoodsPefmoney is another standalone amount with no link to refundGoodsAmt.
     */
    private BigDecimal contractGoodsPefmoney;
    /**
     * goodsCamount and contractGoodsMoney are independent BigDecimals. Compare such values with
     * compareTo, since equals also checks scale.
     */
    private BigDecimal goodsCamount;
    private BigDecimal contractGoodsMoney;
    /**
     * tenantCode repeats the refund header's field of the same name, and nothing here keeps the
     * two in step.
     */
    private String tenantCode;
    private String brandCode;
    private String brandName;
    /**
     * ginfoCode is stored as given, separate from skuNo and contractGoodsCode.
     */
    private String ginfoCode;
    /**
     * contractGoodsPrice sits beside the preset prices, and this class does not decide which one
     * applies.
     */
    private BigDecimal contractGoodsPrice;
    private BigDecimal pricesetMakeprice;

    public List<OcRefundPmGoodsDomain> getOcRefundPmGoodsDomainList() {
        return ocRefundPmGoodsDomainList;
    }

    public void setOcRefundPmGoodsDomainList(List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList) {
        this.ocRefundPmGoodsDomainList = ocRefundPmGoodsDomainList;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }

    public BigDecimal getPricesetAllprice() {
        return pricesetAllprice;
    }

    public void setPricesetAllprice(BigDecimal pricesetAllprice) {
        this.pricesetAllprice = pricesetAllprice;
    }

    public BigDecimal getRefundGoodsNum() {
        return refundGoodsNum;
    }

    public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
        this.refundGoodsNum = refundGoodsNum;
    }

    public BigDecimal getRefundGoodsAmt() {
        return refundGoodsAmt;
    }

    public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
        this.refundGoodsAmt = refundGoodsAmt;
    }

    public BigDecimal getContractGoodsPefmoney() {
        return contractGoodsPefmoney;
    }

    public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
        this.contractGoodsPefmoney = contractGoodsPefmoney;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }
}
