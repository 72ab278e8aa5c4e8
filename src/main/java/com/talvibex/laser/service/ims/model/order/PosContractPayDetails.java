/*
 * Getter/setter bean for one payment line of an order, tied to the order through orderId.
 */
package com.talvibex.laser.service.ims.model.order;

/**
 * A payment line of a POS order read from the POS database; copied by property into OcContractPayDetail
 */
public class PosContractPayDetails {

	private String orderId;
	/**
	 * gmtCreate and gmtModified are held as strings, so this class does no date parsing or format
	 * check.
	 */
	private String gmtCreate;
	private String gmtModified;
	/**
	 * payMoney and discountRate are BigDecimal and keep whatever scale they were given; the class
	 * does not compute one from the other.
	 */
	private java.math.BigDecimal payMoney;
	private String userCardId;
	private Integer paywayId;
	private java.math.BigDecimal discountRate;
	/**
	 * type and paywayId are Integer codes with no range check, and either may be null.
	 */
	private Integer type;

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

	public String getUserCardId() {
		return userCardId;
	}

	public void setUserCardId(String userCardId) {
		this.userCardId = userCardId;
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

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
