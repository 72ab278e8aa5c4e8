/*
 * Mutable bean for one push log entry, extending BaseDomain and Serializable, with a @ColumnName
 * label on each field except pushLogId. It holds rule and appapi codes, up to three business order
 * numbers, a push count, a next push time, a success flag, the tenant, and request and response
 * text. Every accessor stores or returns its value unchanged.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class AmPushLogDomain extends BaseDomain implements Serializable{

    private Integer pushLogId;
    
    @ColumnName("api推送日志名称") 
    private String pushLogName;
    
    /**
     * Its label describes the value as a type joined with a business order number, but nothing
     * here builds it from pushLogType and pushLogOcode, so the caller supplies the finished
     * string.
     */
    @ColumnName("类型+业务订单号") 
    private String pushLogCode;
    
    @ColumnName("api推送规则代码") 
    private String pushRuleCode;

    @ColumnName("app名称") 
    private String appapiName;
    
    @ColumnName("appCode") 
    private String appapiCode;
    
    @ColumnName("类型") 
    private String pushLogType;

    /**
     * The label lists fifteen intervals, but the field is a free String, and this class neither
     * parses it nor checks it against that list.
     */
    @ColumnName("频率15s/15s/30s/3m/10m/20m/30m/30m/30m/60m/3h/3h/3h/6h/6h") 
    private String pushLogFrequency;
    
    /**
     * The success flag is kept as a String rather than a boolean, and this class places no limit
     * on its values.
     */
    @ColumnName("调用成功标志") 
    private String dataFlag;
    
    @ColumnName("业务订单号") 
    private String pushLogOcode;
    
    @ColumnName("业务订单号1") 
    private String pushLogOcode1;
    
    @ColumnName("业务订单号2") 
    private String pushLogOcode2;

    /**
     * This count is boxed and null until set, so incrementing it directly on a fresh instance
     * throws NullPointerException.
     */
    @ColumnName("推送次数") 
    private Integer pushLogNum;
    
    /**
     * java.util.Date is mutable and the accessors keep the same reference, so changing the
     * returned Date alters this bean's value too.
     */
    @ColumnName("下次推送时间") 
    private Date pushLogTime;
    
    
    @ColumnName("api说明") 
    private String pushLogRemark;

    @ColumnName("租户ID") 
    private String tenantCode;
    
    @ColumnName("请求参数") 
    private String dataParam;
    
    @ColumnName("返回参数") 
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
		this.pushLogName = pushLogName;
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

	public String getPushLogType() {
		return pushLogType;
	}

	public void setPushLogType(String pushLogType) {
		this.pushLogType = pushLogType;
	}

	public String getPushLogFrequency() {
		return pushLogFrequency;
	}

	public void setPushLogFrequency(String pushLogFrequency) {
		this.pushLogFrequency = pushLogFrequency;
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

	public Integer getPushLogNum() {
		return pushLogNum;
	}

	public void setPushLogNum(Integer pushLogNum) {
		this.pushLogNum = pushLogNum;
	}

	public Date getPushLogTime() {
		return pushLogTime;
	}

	public void setPushLogTime(Date pushLogTime) {
		this.pushLogTime = pushLogTime;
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

	/**
	 * Unlike AmAppapiDomain, this setter stores the tenant code untrimmed, so " T01 " keeps its
	 * spaces.
	 */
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
	
	
}
