/*
 * Carries a SKU number and an integer state for a sale check, through plain accessors.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

public class XFsSaleCheckDomain  {
	
	private String skuNo;
	
	/**
	 * Because state is an int, an unset state reads as 0.
	 */
	private int state;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
