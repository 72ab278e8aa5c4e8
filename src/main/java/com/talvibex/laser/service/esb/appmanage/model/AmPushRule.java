/*
 * Holds one push rule as a mutable bean of sixteen private fields, each behind a getter and setter
 * that neither validate nor convert. Besides its own code and name, it carries these String
 * fields: an API name and code, a type, a frequency, a data flag, a remark, and a success code and
 * an error code.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 推送规则
 */
public class AmPushRule {

	private Integer pushRuleId;
	private String pushRuleName;
	private String pushRuleCode;
	private String appapiName;
	private String appapiCode;
	/**
	 * Same name and String type as AmPerror.errorCode; errorCode and successCode are separate
	 * fields, and nothing here stops them from holding the same value.
	 */
	private String errorCode;
	private String successCode;
	private String pushRuleType;
	/**
	 * A String rather than a number, so a value such as "5" is neither parsed nor range-checked
	 * here.
	 */
	private String pushRuleFrequency;
	private String pushRuleRemark;
	/**
	 * A String, like the dataFlag field in AmPushLoglist.
	 */
	private String dataFlag;
	private String tenantCode;
	/**
	 * Stored and returned by reference, not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPushRuleId() {
		return pushRuleId;
	}

	public void setPushRuleId(Integer pushRuleId) {
		this.pushRuleId = pushRuleId;
	}

	public String getPushRuleName() {
		return pushRuleName;
	}

	public void setPushRuleName(String pushRuleName) {
		this.pushRuleName = pushRuleName;
	}

	public String getPushRuleCode() {
		return pushRuleCode;
	}

	public void setPushRuleCode(String pushRuleCode) {
		this.pushRuleCode = pushRuleCode;
	}

	public String getAppapiName() {
		return appapiName;
	}

	public void setAppapiName(String appapiName) {
		this.appapiName = appapiName;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getSuccessCode() {
		return successCode;
	}

	public void setSuccessCode(String successCode) {
		this.successCode = successCode;
	}

	public String getPushRuleType() {
		return pushRuleType;
	}

	public void setPushRuleType(String pushRuleType) {
		this.pushRuleType = pushRuleType;
	}

	public String getPushRuleFrequency() {
		return pushRuleFrequency;
	}

	public void setPushRuleFrequency(String pushRuleFrequency) {
		this.pushRuleFrequency = pushRuleFrequency;
	}

	public String getPushRuleRemark() {
		return pushRuleRemark;
	}

	public void setPushRuleRemark(String pushRuleRemark) {
		this.pushRuleRemark = pushRuleRemark;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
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
