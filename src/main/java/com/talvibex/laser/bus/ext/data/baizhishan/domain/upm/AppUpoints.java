/*
 * Mutable carrier for one user's points entry from a business operation: a user id, a BigDecimal
 * amount, an operation code and a note. Every field starts null, and each setter stores its
 * argument unchanged with no checks.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.domain.upm;

import java.math.BigDecimal;

public class AppUpoints {

	private String userId;//'用户ID'
	private BigDecimal upointsNum;//'该业务提供的积分'
	/**
	 * The kind is held as text, so codes must be compared as strings such as "0", not as numbers.
	 */
	private String upointsType;// '积分类型0营销积分（用于发放）1返现（现金可消费）'
	private String upointsOpType;//'业务类型'
	private String upointsOpmark;//业务说明 文字描述

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUpointsOpmark() {
		return upointsOpmark;
	}

	public void setUpointsOpmark(String upointsOpmark) {
		this.upointsOpmark = upointsOpmark;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public String getUpointsOpType() {
		return upointsOpType;
	}

	public void setUpointsOpType(String upointsOpType) {
		this.upointsOpType = upointsOpType;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
