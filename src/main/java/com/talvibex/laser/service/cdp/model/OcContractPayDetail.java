/*
 * Describes one payment line of a contract bill: amount, payway id and name, card id and type,
 * discount rate, data status, refund code, and create and modify times, with plain accessors and
 * no checks.
 */
package com.talvibex.laser.service.cdp.model;

import java.math.BigDecimal;

public class OcContractPayDetail {
    private String contractBillcode;
    
    /**
     * The timestamps here are Strings, unlike the Date fields of ImsgImsg, so no parsing or format
     * check happens when they are set.
     */
    private String gmtModified;
    private String gmtCreate;
    /**
     * payMoney and discountRate keep the scale they were given, so 10.0 and 10.00 are unequal
     * under equals but equal under compareTo; compare amounts with compareTo.
     */
    private BigDecimal payMoney;
    /**
     * paywayId, cardType and dataStatus are Integers and may be null, so unboxing them without a
     * check throws NullPointerException.
     */
    private Integer paywayId;
    private String cardId;
    private String paywayName;
    private BigDecimal discountRate;
    private Integer cardType;
    
    private Integer dataStatus;

    private String refundCode;
    
    

    public String getPaywayName() {
		return paywayName;
	}

	public void setPaywayName(String paywayName) {
		this.paywayName = paywayName;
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
