/*
 * Mutable bean for one push log list entry, extending BaseDomain and Serializable, with
 * @ColumnName labels on every field except the pushLoglistId key. It carries its own
 * pushLoglistCode alongside a pushLogCode, plus the rule, appapi, order-number, tenant and request
 * and response fields also found in AmPushLogDomain. Accessors store and return values unchanged.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class AmPushLoglistDomain extends BaseDomain implements Serializable{

    /**
     * Matches the pushLoglistId key taken by the PrimaryKey methods of AmPushLoglistMapper.
     */
    private Integer pushLoglistId;
    
    @ColumnName("api推送日志名称") 
    private String pushLoglistName;
    
    @ColumnName("api推送日志代码") 
    private String pushLoglistCode;
    
    /**
     * pushLogCode is a separate field from pushLoglistCode, and setting one leaves the other as it
     * was.
     */
    @ColumnName("api推送日志代码") 
    private String pushLogCode;
    
    @ColumnName("api推送规则代码") 
    private String pushRuleCode;

    @ColumnName("app名称") 
    private String appapiName;
    
    @ColumnName("appCode") 
    private String appapiCode;
    
    /**
     * pushType, pushFrequency, pushNum and pushTime correspond to the pushLog-prefixed fields of
     * AmPushLogDomain. Name-based copying between the two classes will not pair them, so they must
     * be moved explicitly.
     */
    @ColumnName("类型") 
    private String pushType;

    /**
     * The label lists fifteen intervals, yet the field is an unchecked String.
     */
    @ColumnName("频率15s/15s/30s/3m/10m/20m/30m/30m/30m/60m/3h/3h/3h/6h/6h") 
    private String pushFrequency;
    
    @ColumnName("调用成功标志") 
    private String dataFlag;
    
    @ColumnName("业务订单号") 
    private String pushLogOcode;
    
    @ColumnName("业务订单号1") 
    private String pushLogOcode1;
    
    @ColumnName("业务订单号2") 
    private String pushLogOcode2;

    /**
     * This count is boxed and null on a new instance, so unboxing it before it is set throws
     * NullPointerException.
     */
    @ColumnName("推送次数") 
    private Integer pushNum;
    
    /**
     * The Date is held by reference: the getter returns the stored object, so mutating it changes
     * this entry's time.
     */
    @ColumnName("下次推送时间") 
    private Date pushTime;
    
    
    /**
     * Keeps the pushLogRemark name from the log class, unlike the renamed push fields above.
     */
    @ColumnName("api说明") 
    private String pushLogRemark;

    @ColumnName("租户ID") 
    private String tenantCode;
    
    @ColumnName("请求参数") 
    private String dataParam;
    
    @ColumnName("返回参数") 
    private String dataReturn;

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



	/**
	 * Stored as given, without the trimming that AmAppapiDomain applies to its tenant code.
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



	/**
	 * dataReturn, like dataParam, is plain text with no size limit enforced here.
	 */
	public void setDataReturn(String dataReturn) {
		this.dataReturn = dataReturn;
	}


	
   
    

	
}
