package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon rule as the coupon pages send it (cop.coupon.saveCouponRule/updateCouponRule): the coupon service's domain.
 */
public class CopCouponRuleDomain extends com.talvibex.laser.service.coupon.domain.CopCouponRuleDomain {
	/** the scope type of the goods the rule applies to (2: a set of goods classes) */
	private Integer couponLstype;
	/** the front merchant the rule belongs to */
	private String memberCode;

	public Integer getCouponLstype() {
		return couponLstype;
	}

	public void setCouponLstype(Integer couponLstype) {
		this.couponLstype = couponLstype;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
}
