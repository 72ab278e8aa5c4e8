/*
 * Groups extra policy values: a user id, two promoter numbers, points and a freeze period in days.
 * All are held as strings and set and read through plain accessors, with no checks or conversion.
 */
package com.talvibex.laser.insurance.entity;

/**
 * 保单的额外信息
 */
public class PolicyExtraInfo {

	/**
	 * 用户自身Id
	 */
	private String channelUserId;
	
	/**
	 * 推广人编号
	 */
	private String promotersNo;
	
	/**
	 * 用户推广(下单人推广)
	 */
	private String orderUserNo;
	
	/**
	 * 积分
	 */
	private String points;
	
	/**
	 * 佣金可提现锁定天数，单位为天。
	 */
	private String freezeDay;

	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public String getPromotersNo() {
		return promotersNo;
	}

	public void setPromotersNo(String promotersNo) {
		this.promotersNo = promotersNo;
	}

	public String getOrderUserNo() {
		return orderUserNo;
	}

	public void setOrderUserNo(String orderUserNo) {
		this.orderUserNo = orderUserNo;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	/**
	 * Returned as stored text, so any conversion to a day count is left to the caller, and a null
	 * or non-numeric value is passed through unchanged.
	 */
	public String getFreezeDay() {
		return freezeDay;
	}

	public void setFreezeDay(String freezeDay) {
		this.freezeDay = freezeDay;
	}
	
}
