/*
 * Getter/setter bean for one payment line tied to a single goods, through orderId and goodsSku.
 */
package com.talvibex.laser.service.ims.model.order;

/**
 * A goods payment line of a POS order read from the POS database; copied by property into OcContractPayDetail
 */
public class PosGoodsPayDetails {

	private String orderId;
	/**
	 * The timestamps are strings here as well, not dates.
	 */
	private String gmtCreate;
	private String gmtModified;
	private java.math.BigDecimal payMoney;
	private Integer paywayId;
	private java.math.BigDecimal discountRate;
	/**
	 * goodsSku takes the place that userCardId and type hold in PosContractPayDetails; the other
	 * fields have the same names and types as in that class.
	 */
	private String goodsSku;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	public java.math.BigDecimal getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(java.math.BigDecimal payMoney) {
		this.payMoney = payMoney;
	}

	public Integer getPaywayId() {
		return paywayId;
	}

	public void setPaywayId(Integer paywayId) {
		this.paywayId = paywayId;
	}

	public java.math.BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(java.math.BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	public String getGoodsSku() {
		return goodsSku;
	}

	public void setGoodsSku(String goodsSku) {
		this.goodsSku = goodsSku;
	}

}
