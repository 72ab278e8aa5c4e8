/*
 * Carries sixteen values for one record: an Integer id, a bank code, its own code, several
 * descriptive strings, four value slots, a tenant code, two Date stamps, a memo and dataState.
 * Getters and setters store and return each field as given, so the class sets no rule on which
 * value slots are filled. Instances can be held in the cmFchannelBankconfigList of CmFchannelBank,
 * and because this class is Serializable they are written along with that list when a bank object
 * is serialized.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelBankconfig: the properties its callers get and set.
 */
public class CmFchannelBankconfig implements Serializable {

	/**
	 * Kept at 1L, and Java serialization matches fields by name, so renaming one of these fields
	 * drops its value when older streams are read.
	 */
	private static final long serialVersionUID = 1L;

	private Integer fchannelBankconfigId;
	/**
	 * Holds a bank code of its own; setting it does not move this object into or out of any
	 * CmFchannelBank's list, and nothing here checks it against the bank whose list holds it.
	 */
	private String fchannelBankCode;
	private String fchannelBankconfigCode;
	private String fchannelBankconfigName;
	private String fchannelBankconfigShow;
	private String fchannelBankconfigKey;
	private String fchannelBankconfigTerm;
	/**
	 * First of four independent value slots; fchannelBankconfigValue1 to Value3 are separate
	 * fields, so setting one leaves the others untouched, and any of them may be null.
	 */
	private String fchannelBankconfigValue;
	private String fchannelBankconfigValue1;
	private String fchannelBankconfigValue2;
	private String fchannelBankconfigValue3;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getFchannelBankconfigId() {
		return fchannelBankconfigId;
	}

	public void setFchannelBankconfigId(Integer fchannelBankconfigId) {
		this.fchannelBankconfigId = fchannelBankconfigId;
	}

	public String getFchannelBankCode() {
		return fchannelBankCode;
	}

	public void setFchannelBankCode(String fchannelBankCode) {
		this.fchannelBankCode = fchannelBankCode;
	}

	public String getFchannelBankconfigCode() {
		return fchannelBankconfigCode;
	}

	public void setFchannelBankconfigCode(String fchannelBankconfigCode) {
		this.fchannelBankconfigCode = fchannelBankconfigCode;
	}

	public String getFchannelBankconfigName() {
		return fchannelBankconfigName;
	}

	public void setFchannelBankconfigName(String fchannelBankconfigName) {
		this.fchannelBankconfigName = fchannelBankconfigName;
	}

	public String getFchannelBankconfigShow() {
		return fchannelBankconfigShow;
	}

	public void setFchannelBankconfigShow(String fchannelBankconfigShow) {
		this.fchannelBankconfigShow = fchannelBankconfigShow;
	}

	public String getFchannelBankconfigKey() {
		return fchannelBankconfigKey;
	}

	public void setFchannelBankconfigKey(String fchannelBankconfigKey) {
		this.fchannelBankconfigKey = fchannelBankconfigKey;
	}

	public String getFchannelBankconfigTerm() {
		return fchannelBankconfigTerm;
	}

	public void setFchannelBankconfigTerm(String fchannelBankconfigTerm) {
		this.fchannelBankconfigTerm = fchannelBankconfigTerm;
	}

	public String getFchannelBankconfigValue() {
		return fchannelBankconfigValue;
	}

	public void setFchannelBankconfigValue(String fchannelBankconfigValue) {
		this.fchannelBankconfigValue = fchannelBankconfigValue;
	}

	public String getFchannelBankconfigValue1() {
		return fchannelBankconfigValue1;
	}

	public void setFchannelBankconfigValue1(String fchannelBankconfigValue1) {
		this.fchannelBankconfigValue1 = fchannelBankconfigValue1;
	}

	public String getFchannelBankconfigValue2() {
		return fchannelBankconfigValue2;
	}

	public void setFchannelBankconfigValue2(String fchannelBankconfigValue2) {
		this.fchannelBankconfigValue2 = fchannelBankconfigValue2;
	}

	public String getFchannelBankconfigValue3() {
		return fchannelBankconfigValue3;
	}

	public void setFchannelBankconfigValue3(String fchannelBankconfigValue3) {
		this.fchannelBankconfigValue3 = fchannelBankconfigValue3;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
