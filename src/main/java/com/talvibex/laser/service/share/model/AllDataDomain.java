/*
 * Holds five figures, three Integer counts and two BigDecimal amounts, each set and read on its
 * own with nothing computed between them.
 */
package com.talvibex.laser.service.share.model;

import java.math.BigDecimal;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class AllDataDomain {
	/**
	 * These are boxed Integer fields, so they start as null. Unboxing an unset count into an int,
	 * as in int n = getNewUserNums(), throws NullPointerException.
	 */
	private Integer newUserNums;
	private BigDecimal orderMoney;
	private Integer orderNum;
	/**
	 * Kept apart from orderMoney; neither setter updates the other.
	 */
	private BigDecimal orderShMoney;
	private Integer userNum;

	public Integer getNewUserNums() {
		return newUserNums;
	}

	public void setNewUserNums(Integer newUserNums) {
		this.newUserNums = newUserNums;
	}

	public BigDecimal getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(BigDecimal orderMoney) {
		this.orderMoney = orderMoney;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public BigDecimal getOrderShMoney() {
		return orderShMoney;
	}

	public void setOrderShMoney(BigDecimal orderShMoney) {
		this.orderShMoney = orderShMoney;
	}

	public Integer getUserNum() {
		return userNum;
	}

	public void setUserNum(Integer userNum) {
		this.userNum = userNum;
	}
}
