/*
 * Carries one coupon as nine properties behind plain getters and setters that store and return
 * each value unchanged; it has no logic of its own and can pass through Java serialization.
 */
package com.talvibex.laser.service.openapi.vo;

import java.io.Serializable;

/**
 * 会员优惠券查询的回答: 一张券
 */
public class MemberCouponsVo implements Serializable {

	/**
	 * A fixed version of 1 stops the JVM from computing one from the class shape, so adding a
	 * field does not by itself reject copies serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String coupon_code;
	private String coupon_batch_code;
	private String coupon_batch_name;
	private String promotion_code;
	private String start_time;
	private String end_time;
	private String get_time;
	private Integer coupon_status;
	private String remark;

	public String getCoupon_code() {
		return coupon_code;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public String getCoupon_batch_code() {
		return coupon_batch_code;
	}

	public void setCoupon_batch_code(String coupon_batch_code) {
		this.coupon_batch_code = coupon_batch_code;
	}

	public String getCoupon_batch_name() {
		return coupon_batch_name;
	}

	public void setCoupon_batch_name(String coupon_batch_name) {
		this.coupon_batch_name = coupon_batch_name;
	}

	public String getPromotion_code() {
		return promotion_code;
	}

	public void setPromotion_code(String promotion_code) {
		this.promotion_code = promotion_code;
	}

	/**
	 * The start, end and get times are plain strings; nothing here parses them or checks that
	 * start_time comes before end_time.
	 */
	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getGet_time() {
		return get_time;
	}

	public void setGet_time(String get_time) {
		this.get_time = get_time;
	}

	/**
	 * A boxed Integer, so an unset status is null rather than 0, and unboxing it into an int would
	 * throw NullPointerException.
	 */
	public Integer getCoupon_status() {
		return coupon_status;
	}

	public void setCoupon_status(Integer coupon_status) {
		this.coupon_status = coupon_status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
