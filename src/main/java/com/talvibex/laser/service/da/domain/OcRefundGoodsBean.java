/*
 * Holds one refunded goods line: the refund, order and goods-line codes, the chosen quantity and
 * weight, the refund amount, unit price, weight and count, an exchange type with an old goods
 * code, and several item and display numbers. Each instance field is private and has a plain
 * getter and setter pair that stores or returns the value without checks, so nulls pass straight
 * through. Each of these fields carries a @ColumnName label, and the class extends BaseDomain.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * All the field types declared here (String, BigDecimal, Integer) are serializable, so these
 * fields need no custom serialization handling.
 */
public class OcRefundGoodsBean extends BaseDomain implements Serializable{
	/**
	 * A fixed UID keeps earlier serialized instances readable after fields change, because
	 * otherwise Java computes a new UID from the class shape.
	 */
	private static final long serialVersionUID = -3786909536856297370L;
	 /**退款单号 */
	@ColumnName("退款单号")
    private String refundCode;
    /**订单号 */
    @ColumnName("订单号")
    private String contractBillcode;
    /**商品单号 */
    @ColumnName("商品单号")
    private String contractGoodsCode;
    /**选购数量 */
    @ColumnName("选购数量")
    private BigDecimal goodsCamount;
    /**选购重量 */
    @ColumnName("选购重量")
    private BigDecimal goodsCweight;
    /** 退金额 */
    @ColumnName("退金额")
    private BigDecimal refundGoodsAmt;
    /** 退单价 */
    @ColumnName("退单价")
    private BigDecimal refundGoodsPrice;
    /** 退重量 */
    @ColumnName("退重量")
    private BigDecimal refundGoodsWeight;
    /** 退数量 */
    @ColumnName("退数量")
    private BigDecimal refundGoodsNum;
    /** 换货类型 */
    @ColumnName("换货类型")
    private Integer refundGoodsType;
    /** 老商品code */
    @ColumnName("老商品code")
    private String refundGoodsOldcode;
    /**货号 */
    @ColumnName("货号")
    private String skuNo;
    /**货号/商品编码 */
	@ColumnName("货号/商品编码")
    private String goodsNo;
    /** show货号*/
	@ColumnName("显示货号")
    private String skuShowno;
    /** show货号/商品编码*/
	@ColumnName("显示货号/商品编码")
    private String goodsShowno;
    /**临时保存skuCode */
    @ColumnName("临时保存skuCode")
    private String custrelCode;
    /** skuCode skuCode*/
	@ColumnName("skuCode")
    private String goodsProperty5;


    /**
     * skuNo and goodsNo are stored separately, so setting one never updates the other, even though
     * the goodsNo label also covers the item number.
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

	/**
	 * The display numbers are separate strings as well; nothing here derives them from skuNo or
	 * goodsNo.
	 */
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

	/**
	 * The type is an Integer rather than an int, so an unset value reads as null rather than 0,
	 * and unboxing it without a null check throws.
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
	 * BigDecimal values are stored exactly as given, with no scale or rounding, so 1.5 and 1.50
	 * differ under equals but are equal under compareTo.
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

	/**
	 * The count is a BigDecimal, so fractional values such as 0.5 are accepted.
	 */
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
	 * The chosen quantity is not checked against the refund count, so a chosen quantity of 2 and a
	 * refund count of 5 are both kept as given.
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

	/**
	 * custrelCode is labelled as a temporary holder for skuCode, while goodsProperty5 carries the
	 * skuCode label itself, and neither setter copies into the other.
	 */
	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

   



}
