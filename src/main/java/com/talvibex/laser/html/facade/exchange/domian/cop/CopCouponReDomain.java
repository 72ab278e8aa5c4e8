package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon as the coupon service answers it (cop.coupon.getCouponByCode): its model, with the rule the pages attach.
 */
public class CopCouponReDomain extends com.talvibex.laser.service.coupon.model.CopCoupon {

	private CopCouponRuleReDomain couponRule;

	public CopCouponRuleReDomain getCouponRule() {
		return couponRule;
	}

	public void setCouponRule(CopCouponRuleReDomain couponRule) {
		this.couponRule = couponRule;
	}

	/** the coupon's title the pages' exports show */
	private String couponTitle;

	public String getCouponTitle() {
		return couponTitle;
	}

	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}

	/** the type and name of the coupon's rule, and its first marketing setting, set by the coupon list page */
	private String couponRuleType;

	private String couponRuleName;

	private CopMarketingSetReDomain marketingSet;

	/** the validity's start and end as the coupon page shows them */
	private String startTime;

	private String endTime;

	public String getCouponRuleType() {
		return couponRuleType;
	}

	public void setCouponRuleType(String couponRuleType) {
		this.couponRuleType = couponRuleType;
	}

	public String getCouponRuleName() {
		return couponRuleName;
	}

	public void setCouponRuleName(String couponRuleName) {
		this.couponRuleName = couponRuleName;
	}

	public CopMarketingSetReDomain getMarketingSet() {
		return marketingSet;
	}

	public void setMarketingSet(CopMarketingSetReDomain marketingSet) {
		this.marketingSet = marketingSet;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/** the coupon's kind of use, as its rule and CopCouponDomain carry it (2: the order page books no payment deduction for it) */
	private Integer couponLstype;

	public Integer getCouponLstype() {
		return couponLstype;
	}

	public void setCouponLstype(Integer couponLstype) {
		this.couponLstype = couponLstype;
	}
}
