/*
 * Serializable bean extending BaseDomain with four Strings and one BigDecimal, read and written
 * through plain accessors that add no checks.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * UpmUpointsList
 */
public class UpmUpointsList extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The direction is a free String held apart from upointsListNum; the bean neither validates it
	 * nor applies it to the number's sign.
	 */
	private String upointsListDirection;
	private String memberCode;
	private String tenantCode;
	private String memberName;
	/**
	 * BigDecimal keeps exact decimals; compare with compareTo, since equals treats 3.0 and 3.00 as
	 * different.
	 */
	private BigDecimal upointsListNum;


	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}
}
