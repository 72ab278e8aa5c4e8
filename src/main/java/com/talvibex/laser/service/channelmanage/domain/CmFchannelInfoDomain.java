/*
 * Holds one info entry tied to a fchannelCode. It has an Integer id, an info type, tid and code,
 * and the fundType, dicActorCode, dicPayType, dicClearCode and dicClearReqtypeCode strings. It
 * also has tenantCode, dataState, two Dates and a memo. CmFchannelInfoReDomain extends it without
 * adding fields, and CmFchannelReDomain holds a list of those. Accessors pass every value through
 * unchanged.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelInfoDomain: the properties its callers get and set.
 */
public class CmFchannelInfoDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L so older serialized instances still load after fields are added, with those
	 * fields null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer fchannelInfoId;
	private String fchannelInfoType;
	private String fchannelInfoTid;
	private String fundType;
	private String dicActorCode;
	private String fchannelCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * Both Dates are stored as the caller's own objects, so later changes to them show through the
	 * getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String fchannelInfoCode;
	private String dicPayType;
	private String dicClearCode;
	/**
	 * Spelled dicClearReqtypeCode here, while CmChannelClear uses dicClearreqCode. Code copying
	 * values between the two must map this pair by hand, because a copy that matches getters and
	 * setters by property name skips it.
	 */
	private String dicClearReqtypeCode;
	private String memo;

	public Integer getFchannelInfoId() {
		return fchannelInfoId;
	}

	public void setFchannelInfoId(Integer fchannelInfoId) {
		this.fchannelInfoId = fchannelInfoId;
	}

	public String getFchannelInfoType() {
		return fchannelInfoType;
	}

	public void setFchannelInfoType(String fchannelInfoType) {
		this.fchannelInfoType = fchannelInfoType;
	}

	public String getFchannelInfoTid() {
		return fchannelInfoTid;
	}

	public void setFchannelInfoTid(String fchannelInfoTid) {
		this.fchannelInfoTid = fchannelInfoTid;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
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

	public String getFchannelInfoCode() {
		return fchannelInfoCode;
	}

	public void setFchannelInfoCode(String fchannelInfoCode) {
		this.fchannelInfoCode = fchannelInfoCode;
	}

	public String getDicPayType() {
		return dicPayType;
	}

	public void setDicPayType(String dicPayType) {
		this.dicPayType = dicPayType;
	}

	public String getDicClearCode() {
		return dicClearCode;
	}

	public void setDicClearCode(String dicClearCode) {
		this.dicClearCode = dicClearCode;
	}

	public String getDicClearReqtypeCode() {
		return dicClearReqtypeCode;
	}

	public void setDicClearReqtypeCode(String dicClearReqtypeCode) {
		this.dicClearReqtypeCode = dicClearReqtypeCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
