/*
 * Holds eleven values for one record on top of BaseDomain, with one getter and one setter per
 * field and no other logic. The code and name strings are stored separately, so setting a code
 * never fills in its matching name. A caller that needs both must set both.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class RebUpointsDomain extends BaseDomain {
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String pointsDatacode;
	private String pointsDataname;
	private String tenantCode;
	/**
	 * upointsNum is the only numeric field and is null until set. Because BigDecimal is immutable,
	 * a caller holding the value returned by the getter cannot change the stored amount in place.
	 */
	private BigDecimal upointsNum;
	/**
	 * upointsType is a free string; this class checks it against no set of allowed values.
	 */
	private String upointsType;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPointsDatacode() {
		return pointsDatacode;
	}

	public void setPointsDatacode(String pointsDatacode) {
		this.pointsDatacode = pointsDatacode;
	}

	public String getPointsDataname() {
		return pointsDataname;
	}

	public void setPointsDataname(String pointsDataname) {
		this.pointsDataname = pointsDataname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	/**
	 * No scale or sign normalization happens here: setting 10.50 keeps scale 2, and toString later
	 * prints 10.50.
	 */
	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
