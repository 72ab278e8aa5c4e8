/*
 * Records one operation as plain properties: an amount, type strings, member and tenant codes and
 * timestamps. The values are reached only through the getters and setters, which store and return
 * them as given. All fields start null, and no field is derived from another.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmUpointsOp {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String levelUserqua;
	private String memberCode;
	private String memberMcode;
	private String memberName;
	private String tenantCode;
	private String upointsOpCode;
	private Integer upointsOpId;
	/**
	 * BigDecimal with no sign or range check, so zero and negative amounts are stored as given.
	 */
	private BigDecimal upointsOpNum;
	private String upointsOpRemark;
	/**
	 * upointsOpType and upointsType are two separate String fields; setting one leaves the other
	 * unchanged.
	 */
	private String upointsOpType;
	private String upointsType;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the Date reference unchanged, so the caller's later changes to that object show
	 * through getGmtCreate.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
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

	public String getUpointsOpCode() {
		return upointsOpCode;
	}

	public void setUpointsOpCode(String upointsOpCode) {
		this.upointsOpCode = upointsOpCode;
	}

	public Integer getUpointsOpId() {
		return upointsOpId;
	}

	public void setUpointsOpId(Integer upointsOpId) {
		this.upointsOpId = upointsOpId;
	}

	public BigDecimal getUpointsOpNum() {
		return upointsOpNum;
	}

	public void setUpointsOpNum(BigDecimal upointsOpNum) {
		this.upointsOpNum = upointsOpNum;
	}

	public String getUpointsOpRemark() {
		return upointsOpRemark;
	}

	public void setUpointsOpRemark(String upointsOpRemark) {
		this.upointsOpRemark = upointsOpRemark;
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
