/*
 * Carries one row of grouped statistics as mutable properties with no logic; every setter stores
 * its argument as given and every getter returns it, so fields are null until set.
 */
package com.talvibex.laser.service.share.model;

import java.math.BigDecimal;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlUserStatistics {
	/**
	 * Counts are boxed Integer and read as null, not 0, when unset.
	 */
	private Integer clientNum;
	private String groupName;
	/**
	 * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal there, while compareTo
	 * treats them as equal.
	 */
	private BigDecimal incomeAmount;
	private Integer orderNum;
	private Integer orderUserNum;
	private BigDecimal volumeAmount;

	public Integer getClientNum() {
		return clientNum;
	}

	public void setClientNum(Integer clientNum) {
		this.clientNum = clientNum;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public BigDecimal getIncomeAmount() {
		return incomeAmount;
	}

	public void setIncomeAmount(BigDecimal incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Integer getOrderUserNum() {
		return orderUserNum;
	}

	public void setOrderUserNum(Integer orderUserNum) {
		this.orderUserNum = orderUserNum;
	}

	public BigDecimal getVolumeAmount() {
		return volumeAmount;
	}

	public void setVolumeAmount(BigDecimal volumeAmount) {
		this.volumeAmount = volumeAmount;
	}
}
