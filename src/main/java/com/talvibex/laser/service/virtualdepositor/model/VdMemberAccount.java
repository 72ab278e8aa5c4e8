/*
 * Holds one virtualdepositor record as plain properties: account and member ids, freeze state,
 * type, reason, period and times, a risk level, operator ids and Date stamps. Each accessor reads
 * or replaces only its own field, so nothing here works out one value from another and no call
 * order is needed. Every value is null until set.
 */
package com.talvibex.laser.service.virtualdepositor.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdMemberAccount implements Serializable {

	/**
	 * Kept at 1L. Default serialization matches fields by name, so new fields read as null from
	 * older streams, and a changed number makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String accountId;
	private String accountType;
	private Integer dataState;
	/**
	 * Nothing computes expectUnfreezeTime from freezeTime and freezePeriod, or sets unfreezeTime
	 * when freezeState changes; callers must set each one themselves.
	 */
	private Date expectUnfreezeTime;
	/**
	 * Boxed Integer like the other numeric fields: compare with equals, not ==, and check for null
	 * before unboxing. No range check is made, so zero or negative values are stored as given.
	 */
	private Integer freezePeriod;
	private String freezeReason;
	private Integer freezeState;
	/**
	 * Each Date field keeps the caller's object, so calling setTime on it afterwards alters the
	 * value this bean returns.
	 */
	private Date freezeTime;
	private Integer freezeType;
	private Date gmtCreate;
	private Date gmtModified;
	private Integer id;
	private String lastOperatorId;
	private String memberId;
	private String memo;
	private String operatorId;
	private Integer riskLevel;
	private String tenantCode;
	private Date unfreezeTime;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getExpectUnfreezeTime() {
		return expectUnfreezeTime;
	}

	public void setExpectUnfreezeTime(Date expectUnfreezeTime) {
		this.expectUnfreezeTime = expectUnfreezeTime;
	}

	public Integer getFreezePeriod() {
		return freezePeriod;
	}

	public void setFreezePeriod(Integer freezePeriod) {
		this.freezePeriod = freezePeriod;
	}

	public String getFreezeReason() {
		return freezeReason;
	}

	public void setFreezeReason(String freezeReason) {
		this.freezeReason = freezeReason;
	}

	public Integer getFreezeState() {
		return freezeState;
	}

	public void setFreezeState(Integer freezeState) {
		this.freezeState = freezeState;
	}

	public Date getFreezeTime() {
		return freezeTime;
	}

	public void setFreezeTime(Date freezeTime) {
		this.freezeTime = freezeTime;
	}

	public Integer getFreezeType() {
		return freezeType;
	}

	public void setFreezeType(Integer freezeType) {
		this.freezeType = freezeType;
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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLastOperatorId() {
		return lastOperatorId;
	}

	public void setLastOperatorId(String lastOperatorId) {
		this.lastOperatorId = lastOperatorId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Integer getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(Integer riskLevel) {
		this.riskLevel = riskLevel;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getUnfreezeTime() {
		return unfreezeTime;
	}

	public void setUnfreezeTime(Date unfreezeTime) {
		this.unfreezeTime = unfreezeTime;
	}
}
