/*
 * Mutable bean for one sm_param_verify row whose paramVerifyCode and conType match, in name and
 * String type, the fields of SmApiparamAllot and SmApiparamCon. All fifteen fields start null, and
 * the accessors neither check nor convert values. Equality is identity, as equals and hashCode are
 * inherited from Object.
 */
package com.talvibex.laser.service.security.model;

import java.util.Date;

/**
 * 验证参数（sm_param_verify）：参数校验规则。
 */
public class SmParamVerify {

	private Integer paramVerifyId;
	private String paramVerifyCode;
	private String paramVerifyName;
	private String paramVerifyDesc;
	/**
	 * paramVerifyType is Integer while conType and conAction are String; compare the Integer with
	 * equals, not ==.
	 */
	private Integer paramVerifyType;
	/**
	 * paramVerifyCount and paramVerifyLength are held as Strings, so any numeric use needs
	 * parsing: Integer.parseInt("5") gives 5, while null or "" throws NumberFormatException.
	 */
	private String paramVerifyCount;
	/**
	 * The rule text is stored as given; this class neither compiles nor checks it.
	 */
	private String paramVerifyRule;
	private String conType;
	private String paramVerifyLength;
	private String conAction;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getParamVerifyId() {
		return paramVerifyId;
	}

	public void setParamVerifyId(Integer paramVerifyId) {
		this.paramVerifyId = paramVerifyId;
	}

	public String getParamVerifyCode() {
		return paramVerifyCode;
	}

	public void setParamVerifyCode(String paramVerifyCode) {
		this.paramVerifyCode = paramVerifyCode;
	}

	public String getParamVerifyName() {
		return paramVerifyName;
	}

	public void setParamVerifyName(String paramVerifyName) {
		this.paramVerifyName = paramVerifyName;
	}

	public String getParamVerifyDesc() {
		return paramVerifyDesc;
	}

	public void setParamVerifyDesc(String paramVerifyDesc) {
		this.paramVerifyDesc = paramVerifyDesc;
	}

	public Integer getParamVerifyType() {
		return paramVerifyType;
	}

	public void setParamVerifyType(Integer paramVerifyType) {
		this.paramVerifyType = paramVerifyType;
	}

	public String getParamVerifyCount() {
		return paramVerifyCount;
	}

	public void setParamVerifyCount(String paramVerifyCount) {
		this.paramVerifyCount = paramVerifyCount;
	}

	public String getParamVerifyRule() {
		return paramVerifyRule;
	}

	public void setParamVerifyRule(String paramVerifyRule) {
		this.paramVerifyRule = paramVerifyRule;
	}

	public String getConType() {
		return conType;
	}

	public void setConType(String conType) {
		this.conType = conType;
	}

	public String getParamVerifyLength() {
		return paramVerifyLength;
	}

	public void setParamVerifyLength(String paramVerifyLength) {
		this.paramVerifyLength = paramVerifyLength;
	}

	public String getConAction() {
		return conAction;
	}

	public void setConAction(String conAction) {
		this.conAction = conAction;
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
		// Stores the caller's Date, not a copy, so later changes to it show here.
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
