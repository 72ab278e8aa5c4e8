/*
 * Holds one goods line of a balance query result: contract code, goods name, SKU number and
 * description, and quantity. It also holds the inside and unit prices, the refund amount, three
 * brokerage amounts, and a list of PmGoodsResDTO promotions for that line. Values are stored as
 * given and none is computed from another.
 */
package com.talvibex.laser.service.paytradeengine.model.dto.res;

import java.math.BigDecimal;
import java.util.List;

public class QueryBalanceGoodsResDTO {
    /**
     * The promotion list is null until set, and it is kept by reference rather than copied.
     */
    private List<PmGoodsResDTO> pmGoodsResDTOList;
    private String goodsContractCode;
    private String goodsName;
    /**
     * Nothing here relates goodsBrokerageAmount, paidAmtBrokerage and platPromotionBrokerage to
     * one another. Each is set on its own and may stay null.
     */
    private BigDecimal goodsBrokerageAmount;
    private BigDecimal paidAmtBrokerage;
    private BigDecimal platPromotionBrokerage;
    /**
     * quantity is a String while the prices are BigDecimal. A line total would need new
     * BigDecimal(quantity) first: "3" times a unitPrice of 12.50 gives 37.50, while non-numeric
     * text throws NumberFormatException.
     */
    private String quantity;
    private String skuNo;
    private String skuDec;
    private BigDecimal pricesetInsideprice;
    private BigDecimal unitPrice;
    /**
     * refundAmount is a nullable BigDecimal, so an unset value reads back as null rather than
     * zero.
     */
    private BigDecimal refundAmount;

    public List<PmGoodsResDTO> getPmGoodsResDTOList() {
        return pmGoodsResDTOList;
    }

    public void setPmGoodsResDTOList(List<PmGoodsResDTO> pmGoodsResDTOList) {
        this.pmGoodsResDTOList = pmGoodsResDTOList;
    }

    public String getGoodsContractCode() {
        return goodsContractCode;
    }

    public void setGoodsContractCode(String goodsContractCode) {
        this.goodsContractCode = goodsContractCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGoodsBrokerageAmount() {
        return goodsBrokerageAmount;
    }

    public void setGoodsBrokerageAmount(BigDecimal goodsBrokerageAmount) {
        this.goodsBrokerageAmount = goodsBrokerageAmount;
    }

    public BigDecimal getPaidAmtBrokerage() {
        return paidAmtBrokerage;
    }

    public void setPaidAmtBrokerage(BigDecimal paidAmtBrokerage) {
        this.paidAmtBrokerage = paidAmtBrokerage;
    }

    public BigDecimal getPlatPromotionBrokerage() {
        return platPromotionBrokerage;
    }

    public void setPlatPromotionBrokerage(BigDecimal platPromotionBrokerage) {
        this.platPromotionBrokerage = platPromotionBrokerage;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuDec() {
        return skuDec;
    }

    public void setSkuDec(String skuDec) {
        this.skuDec = skuDec;
    }

    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }
}
