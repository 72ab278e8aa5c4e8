/*
 * Records one push log entry: the rule and API it concerns, its type and frequency, a data flag,
 * counters and times, and the parameters sent with the result returned. Every String setter trims
 * and passes null through, so no stored String has outer whitespace. Integer and Date setters
 * store their values unchanged. The class does not implement Serializable.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 推送委托pushLog
 */
public class AmPushLog {
    private Integer pushLogId;
    //名称
    private String pushLogName;
    private String pushLogCode;
    //规则编码
    private String pushRuleCode;
    //接口名称
    private String appapiName;
    //接口代码
    private String appapiCode;
    //类型;
    private String pushLogType;
    //推送频率;至多多少次
    private String pushLogFrequency;
    //唯一值
    private String dataFlag;
    //最后推送时间
    private String pushLogOcode;
    //错误次数
    private String pushLogOcode1;
    private String pushLogOcode2;
    //数量
    private Integer pushLogNum;
    //本次推送时间
    private Date pushLogTime;
    private String pushLogRemark;
    private Date gmtCreate;
    private Date gmtModified;
    //描述
    private String memo;
    private Integer dataState;
    private String tenantCode;
    //上送参数,备注
    private String dataParam;
    //结果
    private String dataReturn;
    
    public Integer getPushLogId() {
        return pushLogId;
    }

    public void setPushLogId(Integer pushLogId) {
        this.pushLogId = pushLogId;
    }

    public String getPushLogName() {
        return pushLogName;
    }

    public void setPushLogName(String pushLogName) {
        this.pushLogName = pushLogName == null ? null : pushLogName.trim();
    }

    public String getPushLogCode() {
        return pushLogCode;
    }

    public void setPushLogCode(String pushLogCode) {
        this.pushLogCode = pushLogCode == null ? null : pushLogCode.trim();
    }

    public String getPushRuleCode() {
        return pushRuleCode;
    }

    public void setPushRuleCode(String pushRuleCode) {
        this.pushRuleCode = pushRuleCode == null ? null : pushRuleCode.trim();
    }

    public String getAppapiName() {
        return appapiName;
    }

    public void setAppapiName(String appapiName) {
        this.appapiName = appapiName == null ? null : appapiName.trim();
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode == null ? null : appapiCode.trim();
    }

    public String getPushLogType() {
        return pushLogType;
    }

    public void setPushLogType(String pushLogType) {
        this.pushLogType = pushLogType == null ? null : pushLogType.trim();
    }

    public String getPushLogFrequency() {
        return pushLogFrequency;
    }

    /**
     * Frequency is held as trimmed text rather than a number, so any count limit must be parsed by
     * the reader. A non-numeric value is stored without complaint.
     */
    public void setPushLogFrequency(String pushLogFrequency) {
        this.pushLogFrequency = pushLogFrequency == null ? null : pushLogFrequency.trim();
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        // Trimming means that flags differing only in outer spaces, such as " x " and "x", are
        // stored as the same value.
        this.dataFlag = dataFlag == null ? null : dataFlag.trim();
    }

    public String getPushLogOcode() {
        return pushLogOcode;
    }

    /**
     * The field is a String, so ordering or comparing times requires parsing it first. This setter
     * only trims the value.
     */
    public void setPushLogOcode(String pushLogOcode) {
        this.pushLogOcode = pushLogOcode == null ? null : pushLogOcode.trim();
    }

    public String getPushLogOcode1() {
        return pushLogOcode1;
    }

    /**
     * A count kept as text must be parsed, incremented and stored back as a string, for example
     * "2" becoming "3".
     */
    public void setPushLogOcode1(String pushLogOcode1) {
        this.pushLogOcode1 = pushLogOcode1 == null ? null : pushLogOcode1.trim();
    }

    public String getPushLogOcode2() {
        return pushLogOcode2;
    }

    public void setPushLogOcode2(String pushLogOcode2) {
        this.pushLogOcode2 = pushLogOcode2 == null ? null : pushLogOcode2.trim();
    }

    public Integer getPushLogNum() {
        return pushLogNum;
    }

    /**
     * pushLogNum is a boxed Integer with no default, so it stays null until set. Arithmetic that
     * unboxes it would throw NullPointerException.
     */
    public void setPushLogNum(Integer pushLogNum) {
        this.pushLogNum = pushLogNum;
    }

    public Date getPushLogTime() {
        return pushLogTime;
    }

    /**
     * Keeps the caller's Date reference, so mutating that Date later also changes this entry's
     * push time.
     */
    public void setPushLogTime(Date pushLogTime) {
        this.pushLogTime = pushLogTime;
    }

    public String getPushLogRemark() {
        return pushLogRemark;
    }

    public void setPushLogRemark(String pushLogRemark) {
        this.pushLogRemark = pushLogRemark == null ? null : pushLogRemark.trim();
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		// Trimming also applies to the parameters sent, so leading or trailing whitespace in them,
		// such as a final newline, is dropped before storage.
		this.dataParam = dataParam == null ? null : dataParam.trim();
	}

	public String getDataReturn() {
		return dataReturn;
	}

	public void setDataReturn(String dataReturn) {
		// The returned result is trimmed the same way: null stays null, and an all-space result
		// becomes an empty string.
		this.dataReturn = dataReturn == null ? null : dataReturn.trim();
	}
    
}
