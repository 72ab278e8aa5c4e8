/*
 * Holds sixteen values for one upoints record as a serializable bean, among them three BigDecimal
 * amounts and the gmtValid Date. Setters store exactly what they receive and getters hand back the
 * same references. No method computes, rounds or compares the amounts, so any relation among
 * upointsNum, upointsOnum and money is left to callers.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MidUpoints: the properties its callers get and set.
 */
public class MidUpoints implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer upointsId;
	private String upointsCode;
	private String memberCode;
	private String memberName;
	/**
	 * Integer, so it may be null, and unboxing a null value throws NullPointerException.
	 */
	private Integer userinfoType;
	/**
	 * BigDecimal keeps the scale it was given, so 10 and 10.00 are not equal under equals but
	 * compare as equal with compareTo; compare these amounts with compareTo.
	 */
	private BigDecimal upointsNum;
	private BigDecimal upointsOnum;
	private BigDecimal money;
	/**
	 * Kept as a String, not a number, so ordering levels needs parsing by the caller; as text "10"
	 * sorts before "9".
	 */
	private String level;
	private String upointsRemark;
	private Date gmtValid;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getUpointsId() {
		return upointsId;
	}

	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
	}

	public String getUpointsCode() {
		return upointsCode;
	}

	public void setUpointsCode(String upointsCode) {
		this.upointsCode = upointsCode;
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

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public BigDecimal getUpointsOnum() {
		return upointsOnum;
	}

	public void setUpointsOnum(BigDecimal upointsOnum) {
		this.upointsOnum = upointsOnum;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getUpointsRemark() {
		return upointsRemark;
	}

	public void setUpointsRemark(String upointsRemark) {
		this.upointsRemark = upointsRemark;
	}

	public Date getGmtValid() {
		return gmtValid;
	}

	/**
	 * Stores the Date reference itself, so later changes to the caller's Date object also change
	 * this record's gmtValid.
	 */
	public void setGmtValid(Date gmtValid) {
		this.gmtValid = gmtValid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
