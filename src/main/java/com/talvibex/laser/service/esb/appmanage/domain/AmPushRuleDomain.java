/*
 * Mutable bean for one push rule, extending BaseDomain and Serializable, with @ColumnName labels
 * on every field except the pushRuleId key. It holds the rule's name and code, an appapi name and
 * code, two result codes, a type, a frequency string, a remark, a success flag and a tenant code.
 * Its accessors store and return all of these unchanged.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class AmPushRuleDomain extends BaseDomain implements Serializable{

    /**
     * Matches the pushRuleId key used by the PrimaryKey methods of AmPushRuleMapper.
     */
    private Integer pushRuleId;
    
    @ColumnName("api推送规则名称") 
    private String pushRuleName;
    
    @ColumnName("api推送规则代码") 
    private String pushRuleCode;

    @ColumnName("app名称") 
    private String appapiName;
    
    @ColumnName("重推Code") 
    private String appapiCode;
    
    @ColumnName("成功Code") 
    private String errorCode;
    
    @ColumnName("失败Code") 
    private String successCode;
    
    @ColumnName("类型") 
    private String pushRuleType;

    /**
     * Kept as one String, which this class neither splits into the fifteen intervals its label
     * lists nor validates.
     */
    @ColumnName("频率15s/15s/30s/3m/10m/20m/30m/30m/30m/60m/3h/3h/3h/6h/6h") 
    private String pushRuleFrequency;
    
    @ColumnName("api说明") 
    private String pushRuleRemark;

    /**
     * The flag is text, not a boolean, and its values are not restricted here.
     */
    @ColumnName("调用成功标志") 
    private String dataFlag;
    
    @ColumnName("租户ID") 
    private String tenantCode;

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

	/**
	 * AmPushLogDomain and AmPushLoglistDomain also carry this value in their own pushRuleCode
	 * fields.
	 */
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

	/**
	 * No trimming is done here, unlike AmAppapiDomain.setTenantCode, so surrounding spaces are
	 * kept.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	

   
    

	
}
