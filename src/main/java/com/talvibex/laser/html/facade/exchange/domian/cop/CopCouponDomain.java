package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon as the coupon page sends it (cop.coupon.saveCoupon, updateCoupon): the coupon service's domain, with
 * the validity as the page's text and, for a front user, the member that issues it.
 */
public class CopCouponDomain extends com.talvibex.laser.service.coupon.domain.CopCouponDomain {

	private static final long serialVersionUID = 1L;

	private String startTime;

	private String endTime;

	private String memberCode;

	private Integer couponLstype;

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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Integer getCouponLstype() {
		return couponLstype;
	}

	public void setCouponLstype(Integer couponLstype) {
		this.couponLstype = couponLstype;
	}
}
