package com.talvibex.laser.service.coupon.enums;

/**
 * Which count of a coupon an update changes: the received count, the used count, or the used
 * count taken back.
 */
public enum UpdateCouponNeum {
	RNUM, UNUM, UMUMREDUCE
}
