/*
 * Mutable record of one payment against a contract: the amount, the pay way, the card with its
 * type and discount rate, a status, a refund code and a goods SKU. Each field has a plain getter
 * and setter with no validation, so every value starts as null.
 */
package com.talvibex.laser.service.ims.model;

import java.math.BigDecimal;

public class OcContractPayDetail {
	
    private String contractBillcode;

    /**
     * Timestamps are kept as String, so no parsing or format check happens here.
     */
    private String gmtModified;
  
    private String gmtCreate;

    /**
     * The amount is a BigDecimal, which keeps decimal values exactly; compare amounts with
     * compareTo, since equals also compares scale, e.g. 1.0 and 1.00 differ.
     */
    private BigDecimal payMoney;

    /**
     * Boxed Integer, so an unset value stays null, and unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer paywayId;
    
	private String cardId;
	
	/**
	 * The discount rate is also a BigDecimal, with the same compareTo rule as payMoney.
	 */
	private BigDecimal discountRate;
	
	private Integer  cardType;
	
	private Integer dataStatus;
	
	private String refundCode;

	private String goodsSku;

	public String getGoodsSku() {
		return goodsSku;
	}

	public void setGoodsSku(String goodsSku) {
		this.goodsSku = goodsSku;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public BigDecimal getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}

	public Integer getPaywayId() {
		return paywayId;
	}

	public void setPaywayId(Integer paywayId) {
		this.paywayId = paywayId;
	}

	public BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	public Integer getCardType() {
		return cardType;
	}

	public void setCardType(Integer cardType) {
		this.cardType = cardType;
	}
	

}
