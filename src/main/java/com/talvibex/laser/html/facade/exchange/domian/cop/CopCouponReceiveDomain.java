package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon receipt as the coupon pages send it (cop.coupon.saveCouponReceive): the coupon service's domain,
 * with the member's phone the page sets.
 */
public class CopCouponReceiveDomain extends com.talvibex.laser.service.coupon.domain.CopCouponReceiveDomain {

	private static final long serialVersionUID = 1L;

	private String memberPhone;

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
}
