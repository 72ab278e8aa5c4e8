/*
 * Extends the pay engine's balance-entry model with operator details, two timestamps, a date
 * string and eight BigDecimal amounts, each a plain field with its own getter and setter.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.util.Date;

import java.math.BigDecimal;

/**
 * A balance account's entry of the pay engine, as the toll-road bridge reads it.
 */
public class PteBalancelist extends com.talvibex.laser.service.paytradeengine.model.PteBalancelist {

	/**
	 * Declared again so this subclass keeps its own fixed serialization version.
	 */
	private static final long serialVersionUID = 1L;

	private String opuserCode;
	private String opuserName;
	/**
	 * java.util.Date values are mutable and the setters keep the caller's object by reference, so
	 * changing that object later changes this entry.
	 */
	private Date gmtPaid;
	private Date gmtPayout;
	/**
	 * A string, unlike the two Date fields, so it holds whatever text the caller gives, with no
	 * parsing.
	 */
	private String balanceDate;
	/**
	 * The numbered fee fields are independent values; nothing here sums them into balanceFee or
	 * checks them against it.
	 */
	private BigDecimal balanceFee;
	private BigDecimal balanceFee1;
	private BigDecimal balanceFee2;
	private BigDecimal balanceFee3;
	private BigDecimal balanceFee4;
	private BigDecimal balanceFee5;
	/**
	 * BigDecimal keeps amounts exact; null means not set, which is distinct from zero.
	 */
	private BigDecimal balanceAmount;
	private BigDecimal balanceAmount1;

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
	}

	public Date getGmtPaid() {
		return gmtPaid;
	}

	public void setGmtPaid(Date gmtPaid) {
		this.gmtPaid = gmtPaid;
	}

	public Date getGmtPayout() {
		return gmtPayout;
	}

	public void setGmtPayout(Date gmtPayout) {
		this.gmtPayout = gmtPayout;
	}

	public String getBalanceDate() {
		return balanceDate;
	}

	public void setBalanceDate(String balanceDate) {
		this.balanceDate = balanceDate;
	}

	public BigDecimal getBalanceFee() {
		return balanceFee;
	}

	public void setBalanceFee(BigDecimal balanceFee) {
		this.balanceFee = balanceFee;
	}

	public BigDecimal getBalanceFee1() {
		return balanceFee1;
	}

	public void setBalanceFee1(BigDecimal balanceFee1) {
		this.balanceFee1 = balanceFee1;
	}

	public BigDecimal getBalanceFee2() {
		return balanceFee2;
	}

	public void setBalanceFee2(BigDecimal balanceFee2) {
		this.balanceFee2 = balanceFee2;
	}

	public BigDecimal getBalanceFee3() {
		return balanceFee3;
	}

	public void setBalanceFee3(BigDecimal balanceFee3) {
		this.balanceFee3 = balanceFee3;
	}

	public BigDecimal getBalanceFee4() {
		return balanceFee4;
	}

	public void setBalanceFee4(BigDecimal balanceFee4) {
		this.balanceFee4 = balanceFee4;
	}

	public BigDecimal getBalanceFee5() {
		return balanceFee5;
	}

	public void setBalanceFee5(BigDecimal balanceFee5) {
		this.balanceFee5 = balanceFee5;
	}

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public BigDecimal getBalanceAmount1() {
		return balanceAmount1;
	}

	public void setBalanceAmount1(BigDecimal balanceAmount1) {
		this.balanceAmount1 = balanceAmount1;
	}

}
