package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class GoodsPromotionInfo {
	private Integer activityId;
	private Integer activityType;
	private String couponNo;
	private BigDecimal discountAmount;
	private List<Object> giftGoodsInfoList;

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public Integer getActivityType() {
		return activityType;
	}

	public void setActivityType(Integer activityType) {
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

	public List<Object> getGiftGoodsInfoList() {
		return giftGoodsInfoList;
	}

	public void setGiftGoodsInfoList(List<Object> giftGoodsInfoList) {
		this.giftGoodsInfoList = giftGoodsInfoList;
	}
}
