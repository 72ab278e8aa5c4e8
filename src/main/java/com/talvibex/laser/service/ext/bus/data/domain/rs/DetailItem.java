/*
 * Holds one line of a refund record: identifiers for the refund, order and goods, quantities,
 * amounts and flags, each behind a plain getter and setter. No method reads another field, so
 * values are stored exactly as passed, with no validation, rounding or defaults, and every field
 * starts as null.
 */
package com.talvibex.laser.service.ext.bus.data.domain.rs;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime computes one from
 * the class structure and a field change alters it.
 */
public class DetailItem implements Serializable {
	private String refundNo;
	
	private String orderNo;
	
	private String tid;
	
	private String goodsNo;
	
	private String ean;
	
	private String sku;

	private Integer num;
	
	private Integer receiptNum;
	
	private Double goodsPrice;
	
	private Double avgMoney;
	
	private Double postageAvgMoney;

	private Double installPrice;
	
	private Integer isGift;
	
	private String refundReason;
	
	private Integer isChange;
	
	private String modified;

	private String goodsName;

	private String skuAttrValNames;

	private String iteamId;

	public String getRefundNo() {
		return refundNo;
	}

	public void setRefundNo(String refundNo) {
		this.refundNo = refundNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getEan() {
		return ean;
	}

	public void setEan(String ean) {
		this.ean = ean;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	/**
	 * Counts are boxed Integers; unboxing a null num or receiptNum throws NullPointerException, so
	 * callers check before arithmetic.
	 */
	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public Integer getReceiptNum() {
		return receiptNum;
	}

	public void setReceiptNum(Integer receiptNum) {
		this.receiptNum = receiptNum;
	}

	/**
	 * Prices and averaged amounts are boxed Doubles that stay null until set.
	 */
	public Double getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(Double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public Double getAvgMoney() {
		return avgMoney;
	}

	public void setAvgMoney(Double avgMoney) {
		this.avgMoney = avgMoney;
	}

	public Double getPostageAvgMoney() {
		return postageAvgMoney;
	}

	public void setPostageAvgMoney(Double postageAvgMoney) {
		this.postageAvgMoney = postageAvgMoney;
	}

	public Double getInstallPrice() {
		return installPrice;
	}

	public void setInstallPrice(Double installPrice) {
		this.installPrice = installPrice;
	}

	/**
	 * isGift and isChange are Integers rather than booleans, and nothing here restricts which
	 * values they take.
	 */
	public Integer getIsGift() {
		return isGift;
	}

	public void setIsGift(Integer isGift) {
		this.isGift = isGift;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}

	public Integer getIsChange() {
		return isChange;
	}

	public void setIsChange(Integer isChange) {
		this.isChange = isChange;
	}

	/**
	 * The modification value is kept as text; nothing here parses it or checks its format.
	 */
	public String getModified() {
		return modified;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuAttrValNames() {
		return skuAttrValNames;
	}

	public void setSkuAttrValNames(String skuAttrValNames) {
		this.skuAttrValNames = skuAttrValNames;
	}

	public String getIteamId() {
		return iteamId;
	}

	public void setIteamId(String iteamId) {
		this.iteamId = iteamId;
	}
}
