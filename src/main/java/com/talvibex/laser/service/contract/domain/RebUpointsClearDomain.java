/*
 * Groups nine values under BaseDomain as private fields reached only through getters and setters.
 * No method checks, converts or links one field to another. Any agreement between the direction,
 * the amount and the opcode fields therefore depends on whatever code fills the object.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class RebUpointsClearDomain extends BaseDomain {
	private String memberCode;
	private String memberName;
	private String tenantCode;
	private String upointsClearDirection;
	/**
	 * The only numeric field here; BigDecimal keeps its scale, so 5 and 5.00 differ under equals
	 * yet give 0 from compareTo.
	 */
	private BigDecimal upointsClearNum;
	/**
	 * The three opcode fields are independent strings: setting one leaves the other two as they
	 * were, or null if they were never set.
	 */
	private String upointsClearOpcode;
	private String upointsClearOpcode1;
	private String upointsClearOpcode4;
	private String upointsClearOpmark;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsClearDirection() {
		return upointsClearDirection;
	}

	public void setUpointsClearDirection(String upointsClearDirection) {
		this.upointsClearDirection = upointsClearDirection;
	}

	public BigDecimal getUpointsClearNum() {
		return upointsClearNum;
	}

	/**
	 * Accepts any BigDecimal, including zero, negative values and null; no range is enforced here.
	 */
	public void setUpointsClearNum(BigDecimal upointsClearNum) {
		this.upointsClearNum = upointsClearNum;
	}

	public String getUpointsClearOpcode() {
		return upointsClearOpcode;
	}

	public void setUpointsClearOpcode(String upointsClearOpcode) {
		this.upointsClearOpcode = upointsClearOpcode;
	}

	public String getUpointsClearOpcode1() {
		return upointsClearOpcode1;
	}

	public void setUpointsClearOpcode1(String upointsClearOpcode1) {
		this.upointsClearOpcode1 = upointsClearOpcode1;
	}

	public String getUpointsClearOpcode4() {
		return upointsClearOpcode4;
	}

	public void setUpointsClearOpcode4(String upointsClearOpcode4) {
		this.upointsClearOpcode4 = upointsClearOpcode4;
	}

	public String getUpointsClearOpmark() {
		return upointsClearOpmark;
	}

	public void setUpointsClearOpmark(String upointsClearOpmark) {
		this.upointsClearOpmark = upointsClearOpmark;
	}
}
