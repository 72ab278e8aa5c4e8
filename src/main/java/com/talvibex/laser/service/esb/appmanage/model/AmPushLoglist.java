/*
 * Holds one push log detail row as a mutable bean of twenty-three private fields, each read and
 * written through an unchecked getter and setter. It repeats four fields of AmPushRule by name and
 * type: pushRuleCode, appapiName, appapiCode and dataFlag. Beside those it adds three parallel
 * pushLogOcode strings, an Integer push count and a push time. Request and response payloads are
 * kept as whole Strings.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 推送日志明细
 */
public class AmPushLoglist {

	private Integer pushLoglistId;
	private String pushLoglistName;
	private String pushLoglistCode;
	private String pushLogCode;
	/**
	 * Same name and String type as AmPushRule.pushRuleCode; the bean holds the value only and does
	 * not look the rule up or check that it exists.
	 */
	private String pushRuleCode;
	private String appapiName;
	private String appapiCode;
	/**
	 * Free Strings, while the matching fields in AmPushRule are named pushRuleType and
	 * pushRuleFrequency, so copying from a rule means mapping each name by hand.
	 */
	private String pushType;
	private String pushFrequency;
	private String dataFlag;
	/**
	 * pushLogOcode, pushLogOcode1 and pushLogOcode2 are three separate slots; setting one does not
	 * shift or clear the others.
	 */
	private String pushLogOcode;
	private String pushLogOcode1;
	private String pushLogOcode2;
	/**
	 * Starts as null, not 0, so computing pushNum + 1 on a fresh instance throws
	 * NullPointerException at unboxing; set it before counting.
	 */
	private Integer pushNum;
	/**
	 * Held by reference like gmtCreate and gmtModified: the setter keeps the caller's Date and the
	 * getter returns that same object.
	 */
	private Date pushTime;
	private String pushLogRemark;
	private String tenantCode;
	/**
	 * dataParam and dataReturn are whole Strings with no length limit or format check in this
	 * class.
	 */
	private String dataParam;
	private String dataReturn;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPushLoglistId() {
		return pushLoglistId;
	}

	public void setPushLoglistId(Integer pushLoglistId) {
		this.pushLoglistId = pushLoglistId;
	}

	public String getPushLoglistName() {
		return pushLoglistName;
	}

	public void setPushLoglistName(String pushLoglistName) {
		this.pushLoglistName = pushLoglistName;
	}

	public String getPushLoglistCode() {
		return pushLoglistCode;
	}

	public void setPushLoglistCode(String pushLoglistCode) {
		this.pushLoglistCode = pushLoglistCode;
	}

	public String getPushLogCode() {
		return pushLogCode;
	}

	public void setPushLogCode(String pushLogCode) {
		this.pushLogCode = pushLogCode;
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

	public String getPushType() {
		return pushType;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

	public String getPushFrequency() {
		return pushFrequency;
	}

	public void setPushFrequency(String pushFrequency) {
		this.pushFrequency = pushFrequency;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getPushLogOcode() {
		return pushLogOcode;
	}

	public void setPushLogOcode(String pushLogOcode) {
		this.pushLogOcode = pushLogOcode;
	}

	public String getPushLogOcode1() {
		return pushLogOcode1;
	}

	public void setPushLogOcode1(String pushLogOcode1) {
		this.pushLogOcode1 = pushLogOcode1;
	}

	public String getPushLogOcode2() {
		return pushLogOcode2;
	}

	public void setPushLogOcode2(String pushLogOcode2) {
		this.pushLogOcode2 = pushLogOcode2;
	}

	public Integer getPushNum() {
		return pushNum;
	}

	public void setPushNum(Integer pushNum) {
		this.pushNum = pushNum;
	}

	public Date getPushTime() {
		return pushTime;
	}

	public void setPushTime(Date pushTime) {
		this.pushTime = pushTime;
	}

	public String getPushLogRemark() {
		return pushLogRemark;
	}

	public void setPushLogRemark(String pushLogRemark) {
		this.pushLogRemark = pushLogRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataReturn() {
		return dataReturn;
	}

	public void setDataReturn(String dataReturn) {
		this.dataReturn = dataReturn;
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
