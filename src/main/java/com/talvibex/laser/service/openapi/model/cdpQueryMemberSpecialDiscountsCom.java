/*
 * Holds one member discount as five mutable properties read and written through plain getters and
 * setters, with no validation or derived values.
 */
package com.talvibex.laser.service.openapi.model;

/**
 * 会员的特殊折扣率(会员权益)
 */
public class cdpQueryMemberSpecialDiscountsCom {

	//折扣名称
	private String discount_name;
	//折扣率
	private double discount_value;
	//生效日期
	private String effect_date;
	//失效日期
	private String expired_date;
	//会员权益编码
	private String userrights_code;

	public String getDiscount_name() {
		return discount_name;
	}

	public void setDiscount_name(String discount_name) {
		this.discount_name = discount_name;
	}

	/**
	 * Returns 0.0 when the rate was never set, because the field is a primitive double, so an
	 * unset rate and a zero rate look alike.
	 */
	public double getDiscount_value() {
		return discount_value;
	}

	public void setDiscount_value(double discount_value) {
		this.discount_value = discount_value;
	}

	public String getEffect_date() {
		return effect_date;
	}

	/**
	 * Stores the text as given; nothing parses it or checks it against the expiry date.
	 */
	public void setEffect_date(String effect_date) {
		this.effect_date = effect_date;
	}

	public String getExpired_date() {
		return expired_date;
	}

	public void setExpired_date(String expired_date) {
		this.expired_date = expired_date;
	}

	public String getUserrights_code() {
		return userrights_code;
	}

	public void setUserrights_code(String userrights_code) {
		this.userrights_code = userrights_code;
	}

}
