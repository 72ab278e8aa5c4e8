/*
 * Carries one transfer list entry as three plain properties, an amount, a remark and a ucode, each
 * with a getter and setter. Unlike the other beans it extends nothing beyond Object.
 */
package com.talvibex.laser.service.share.domain;

import java.math.BigDecimal;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class TaTransferaListBean {
	/**
	 * Any BigDecimal is accepted, including zero, negative or null; there is no scale or sign
	 * check.
	 */
	private BigDecimal transferaListMoney;
	private String transferaListRemark;
	/**
	 * Stored as given with no format check.
	 */
	private String transferaListUcode;

	public BigDecimal getTransferaListMoney() {
		return transferaListMoney;
	}

	public void setTransferaListMoney(BigDecimal transferaListMoney) {
		this.transferaListMoney = transferaListMoney;
	}

	public String getTransferaListRemark() {
		return transferaListRemark;
	}

	public void setTransferaListRemark(String transferaListRemark) {
		this.transferaListRemark = transferaListRemark;
	}

	public String getTransferaListUcode() {
		return transferaListUcode;
	}

	public void setTransferaListUcode(String transferaListUcode) {
		this.transferaListUcode = transferaListUcode;
	}
}
