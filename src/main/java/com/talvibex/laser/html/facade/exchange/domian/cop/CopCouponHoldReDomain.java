package com.talvibex.laser.html.facade.exchange.domian.cop;

/**
 * A coupon hold as the coupon service answers it (cop.coupon.queryCouponHoldPage, queryCouponHoldDetailed,
 * queryCouponHoldUsable), with the coupon the pages attach to it.
 */
public class CopCouponHoldReDomain extends com.talvibex.laser.service.coupon.domain.CopCouponHoldReDomain {

	private static final long serialVersionUID = 1L;

	private CopCouponReDomain copCoupon;

	public CopCouponReDomain getCopCoupon() {
		return copCoupon;
	}

	public void setCopCoupon(CopCouponReDomain copCoupon) {
		this.copCoupon = copCoupon;
	}

	/** the phone of the member's operator, set by the coupon pages */
	private String userPhone;

	/** when the coupon was issued, shown by the coupon pages' exports */
	private java.util.Date couponGmtCreate;

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public java.util.Date getCouponGmtCreate() {
		return couponGmtCreate;
	}

	public void setCouponGmtCreate(java.util.Date couponGmtCreate) {
		this.couponGmtCreate = couponGmtCreate;
	}
}
