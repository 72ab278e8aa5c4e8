/*
 * Gathers fifteen String codes and names and one BigDecimal amount into a mutable bean, with every
 * field exposed through a getter and setter that store and return the value unchanged.
 */
package com.talvibex.laser.service.cdp.domain.upm;

import java.math.BigDecimal;

public class UpmUpointsSaveDomain {
	private String memberCode;
	private String memberName;
	private String pointsRuleApi;
	private String tenantCode;
	/**
	 * upointsListDirection is a plain String with no allowed-value check in this class, so any
	 * text, including null or empty, is stored as given.
	 */
	private String upointsListDirection;
	private String pointsRuleName;
	private String upointsListOpcode;
	private String upointsListOpmark;
	private String levelUserqua;
	private String upointsListExcode;
	private String upointsListExname;
	/**
	 * memberMcode and memberMname are separate fields beside memberCode and memberName, so setting
	 * one pair leaves the other pair untouched.
	 */
	private String memberMcode;
	private String memberMname;
	private String upointsType;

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

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	public String getPointsRuleName() {
		return pointsRuleName;
	}

	public void setPointsRuleName(String pointsRuleName) {
		this.pointsRuleName = pointsRuleName;
	}

	public String getUpointsListOpcode() {
		return upointsListOpcode;
	}

	public void setUpointsListOpcode(String upointsListOpcode) {
		this.upointsListOpcode = upointsListOpcode;
	}

	public String getUpointsListOpmark() {
		return upointsListOpmark;
	}

	public void setUpointsListOpmark(String upointsListOpmark) {
		this.upointsListOpmark = upointsListOpmark;
	}

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}

	public String getUpointsListExcode() {
		return upointsListExcode;
	}

	public void setUpointsListExcode(String upointsListExcode) {
		this.upointsListExcode = upointsListExcode;
	}

	public String getUpointsListExname() {
		return upointsListExname;
	}

	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
	/**
	 * upointsClearCode and upointsListNum are declared after the accessors but behave like the
	 * fields above them: they are null until set.
	 */
	private String upointsClearCode;
	/**
	 * upointsListNum keeps the scale of the BigDecimal it is given, so 1.0 and 1.00 are unequal
	 * under equals even though compareTo returns 0; compare amounts with compareTo.
	 */
	private BigDecimal upointsListNum;

	public String getUpointsClearCode() {
		return upointsClearCode;
	}

	public void setUpointsClearCode(String upointsClearCode) {
		this.upointsClearCode = upointsClearCode;
	}

	/**
	 * Returns the same BigDecimal instance that was set; BigDecimal is immutable, so callers
	 * cannot change the stored amount through it.
	 */
	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}
}
