/*
 * Carries fourteen properties of one record through plain get/set pairs on top of BaseDomain: one
 * BigDecimal and thirteen strings. No setter checks or converts its argument, and no getter
 * derives anything. Each field therefore reads back exactly what was last set, and null for any
 * field that was never set.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class UpmUpointsClearDomain extends BaseDomain {
	private String levelUserqua;
	/**
	 * memberCcode and memberCode are separate fields; setting one leaves the other untouched.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String pointsRuleApi;
	private String tenantCode;
	/**
	 * Free text with no check against allowed values; any string, including an empty one, is
	 * returned unchanged.
	 */
	private String upointsClearDirection;
	/**
	 * BigDecimal keeps its scale, so 5 and 5.00 are unequal under equals but compare as 0 with
	 * compareTo. A comparison of this amount that should ignore scale needs compareTo. The field
	 * is null until set.
	 */
	private BigDecimal upointsClearNum;
	private String upointsClearOpcode;
	private String upointsClearOpmark;
	private String upointsListExcode;
	private String upointsListExname;
	private String upointsType;

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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
	 * Accepts null, which leaves the amount unset. BigDecimal is immutable, so keeping the
	 * reference does not let the caller alter the stored amount later.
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

	public String getUpointsClearOpmark() {
		return upointsClearOpmark;
	}

	public void setUpointsClearOpmark(String upointsClearOpmark) {
		this.upointsClearOpmark = upointsClearOpmark;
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

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
