/*
 * A mutable bean for one goods line of a JD VOP refund. It holds the refund and order codes, the
 * ordered quantity and weight, the refunded amount, unit price, weight and quantity, an exchange
 * type with the old goods code, and the SKU and goods numbers with their display forms. Every
 * field except the last two carries a @ColumnName label that gives its display name. Each accessor
 * only reads or writes its own field, with no checks and nothing derived, so callers fill and read
 * the values directly.
 */
package com.talvibex.laser.service.ext.channel.jdvop.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

/**
 *京东vop退货单商品明细商品信息
 */
public class OcRefundGoodsBean {

    private static final long serialVersionUID = -3786909536856297370L;

    //退款单号
    @ColumnName("退款单号")
    private String refundCode;

    //订单号
    @ColumnName("订单号")
    private String contractBillcode;

    //商品单号
    @ColumnName("商品单号")
    private String contractGoodsCode;

    //选购数量
    @ColumnName("选购数量")
    private BigDecimal goodsCamount;

    //选购重量
    @ColumnName("选购重量")
    private BigDecimal goodsCweight;

    //退金额
    @ColumnName("退金额")
    private BigDecimal refundGoodsAmt;

    //退单价
    @ColumnName("退单价")
    private BigDecimal refundGoodsPrice;

    //退重量
    @ColumnName("退重量")
    private BigDecimal refundGoodsWeight;

    //退数量
    @ColumnName("退数量")
    private BigDecimal refundGoodsNum;

    //换货类型
    @ColumnName("换货类型")
    private Integer refundGoodsType;

    //老商品code
    @ColumnName("老商品code")
    private String refundGoodsOldcode;

    /**
     * These accessors come before the skuNo, goodsNo, skuShowno and goodsShowno declarations
     * below. Java fields are visible across the whole class, so the order has no effect.
     */
    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }

    //货号
    @ColumnName("货号")
    private String skuNo;

    //货号/商品编码
    @ColumnName("货号/商品编码")
    private String goodsNo;

    //显示货号
    @ColumnName("显示货号")
    private String skuShowno;

    //显示货号/商品编码
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;
    private BigDecimal contractGoodsMoney;
    private String contractGoodsGtype;

    /**
     * refundGoodsType is a boxed Integer and may be null. The meaning of its values is not set
     * anywhere in this class.
     */
    public Integer getRefundGoodsType() {
        return refundGoodsType;
    }

    public void setRefundGoodsType(Integer refundGoodsType) {
        this.refundGoodsType = refundGoodsType;
    }

    public String getRefundGoodsOldcode() {
        return refundGoodsOldcode;
    }

    public void setRefundGoodsOldcode(String refundGoodsOldcode) {
        this.refundGoodsOldcode = refundGoodsOldcode;
    }

    /**
     * Refund amount, unit price, weight and quantity are separate BigDecimal fields. No setter
     * derives one from another or checks them against each other, so amount equals price times
     * quantity only if the caller makes it so.
     */
    public BigDecimal getRefundGoodsAmt() {
        return refundGoodsAmt;
    }

    public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
        this.refundGoodsAmt = refundGoodsAmt;
    }

    public BigDecimal getRefundGoodsPrice() {
        return refundGoodsPrice;
    }

    public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
        this.refundGoodsPrice = refundGoodsPrice;
    }

    public BigDecimal getRefundGoodsWeight() {
        return refundGoodsWeight;
    }

    public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
        this.refundGoodsWeight = refundGoodsWeight;
    }

    public BigDecimal getRefundGoodsNum() {
        return refundGoodsNum;
    }

    public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
        this.refundGoodsNum = refundGoodsNum;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    /**
     * goodsCamount and goodsCweight are the ordered quantity and weight, kept apart from
     * refundGoodsNum and refundGoodsWeight, which hold the refunded part.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }
}
