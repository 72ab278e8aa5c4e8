/*
 * Describes one entry of GoodsInfo's promotion list: an activity id and type, a coupon number, a
 * BigDecimal discount amount and a list of GiftGoodsInfo entries. The fields are independent, so a
 * coupon number may be set or null whatever the activity type, and the gift list is returned as
 * the same reference it was given.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class GoodsPromotionInfo {
	private String activityId;
	private String activityType;
	private String couponNo;
	private BigDecimal discountAmount;
	private List<GiftGoodsInfo> giftGoodsInfoList;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public List<GiftGoodsInfo> getGiftGoodsInfoList() {
		return giftGoodsInfoList;
	}

	public void setGiftGoodsInfoList(List<GiftGoodsInfo> giftGoodsInfoList) {
		this.giftGoodsInfoList = giftGoodsInfoList;
	}
}
