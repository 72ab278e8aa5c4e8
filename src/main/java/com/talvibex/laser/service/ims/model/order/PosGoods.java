/*
 * Carries one goods line of a point-of-sale order as a plain mutable bean: its id, an orderId, SKC
 * and SKU codes, several prices, a discount ratio, status, type and purchase quantity. It neither
 * extends BaseDomain nor implements Serializable. Every field, including the prices, ratio and
 * quantity, is a String passed through unchanged by its accessor pair.
 */
package com.talvibex.laser.service.ims.model.order;

public class PosGoods {

    /**
     * The orderId field shares its name and type with the one in PosOrder; nothing here checks
     * that the two agree.
     */
    private String goodsId;
    private String orderId;
    /*Skc*/
    private String goodsSkc;
    /*SKU*/
    private String goodsSku;
    /**
     * Numeric-looking values are held as text, so arithmetic needs parsing first, for example new
     * BigDecimal("0.85") for a ratio. A null string makes that constructor throw
     * NullPointerException, and a non-numeric one makes it throw NumberFormatException.
     */
    private String disCountRatio;
    private String goodsNprice;
    private String goodsMakePrice;
    private String goodsStatus;
    private String goodType;
    private String contractPrice;
    private String contractNPrice;
    /* 购买数量*/
    private String goodsNum;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSkc() {
        return goodsSkc;
    }

    public void setGoodsSkc(String goodsSkc) {
        this.goodsSkc = goodsSkc;
    }

    public String getGoodsSku() {
        return goodsSku;
    }

    public void setGoodsSku(String goodsSku) {
        this.goodsSku = goodsSku;
    }

    public String getDisCountRatio() {
        return disCountRatio;
    }

    public void setDisCountRatio(String disCountRatio) {
        this.disCountRatio = disCountRatio;
    }

    public String getGoodsNprice() {
        return goodsNprice;
    }

    public void setGoodsNprice(String goodsNprice) {
        this.goodsNprice = goodsNprice;
    }

    public String getGoodsMakePrice() {
        return goodsMakePrice;
    }

    public void setGoodsMakePrice(String goodsMakePrice) {
        this.goodsMakePrice = goodsMakePrice;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getContractNPrice() {
        return contractNPrice;
    }

    public void setContractNPrice(String contractNPrice) {
        this.contractNPrice = contractNPrice;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
