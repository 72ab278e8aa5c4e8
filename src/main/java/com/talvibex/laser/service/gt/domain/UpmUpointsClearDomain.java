/*
 * Carries a BigDecimal number plus seven strings (a rule API, a direction, a type, a member code
 * and name, a tenant code and an opcode) as simple bean properties. The number and the direction
 * are separate fields, so the sign of upointsClearNum and the value of upointsClearDirection are
 * not tied together here.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class UpmUpointsClearDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Exact decimal; a null, zero or negative value is stored without any check.
	 */
	private BigDecimal upointsClearNum;
	/**
	 * Stored as given; nothing here resolves or calls it.
	 */
	private String pointsRuleApi;
	/**
	 * Free-form String; this class enforces no set of allowed values.
	 */
	private String upointsClearDirection;
	private String upointsType;
	private String memberCode;
	private String memberName;
	private String tenantCode;
	private String upointsClearOpcode;

	public BigDecimal getUpointsClearNum() {
		return upointsClearNum;
	}

	public void setUpointsClearNum(BigDecimal upointsClearNum) {
		this.upointsClearNum = upointsClearNum;
	}

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getUpointsClearDirection() {
		return upointsClearDirection;
	}

	public void setUpointsClearDirection(String upointsClearDirection) {
		this.upointsClearDirection = upointsClearDirection;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}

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

	public String getUpointsClearOpcode() {
		return upointsClearOpcode;
	}

	public void setUpointsClearOpcode(String upointsClearOpcode) {
		this.upointsClearOpcode = upointsClearOpcode;
	}
}
