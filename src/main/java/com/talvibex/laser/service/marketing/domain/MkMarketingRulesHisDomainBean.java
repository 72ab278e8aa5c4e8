/*
 * Serializable transfer bean for a history entry of a marketing rule: it repeats the rule bean's
 * fields and adds its own history id beside the rule id it records. All members are plain
 * getter/setter pairs with no validation. Like the rule bean, it has no create or modified time,
 * memo or data state.
 */
package com.talvibex.laser.service.marketing.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * MkMarketingRulesHisDomainBean
 */
public class MkMarketingRulesHisDomainBean extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version, separate from the rule bean's own value because this class does
	 * not extend that bean.
	 */
	private static final long serialVersionUID = 999501194289663422L;

	/**
	 * Key of the history entry itself; ruleId below holds the recorded rule's id, and nothing here
	 * keeps that id unique across entries.
	 */
	private Integer ruleHisId;
	private Integer ruleId;
	private String ruleNo;
	private String userCode;
	private String appmanageAppkey;
	private String marketingType;
	private String modelNo;
	private Date ruleStartTime;
	private Date ruleEndTime;
	private String tenantCode;

	public Integer getRuleHisId() {
		return ruleHisId;
	}

	public void setRuleHisId(Integer ruleHisId) {
		this.ruleHisId = ruleHisId;
	}

	public Integer getRuleId() {
		return ruleId;
	}

	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleNo() {
		return ruleNo;
	}

	public void setRuleNo(String ruleNo) {
		this.ruleNo = ruleNo;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getMarketingType() {
		return marketingType;
	}

	public void setMarketingType(String marketingType) {
		this.marketingType = marketingType;
	}

	public String getModelNo() {
		return modelNo;
	}

	public void setModelNo(String modelNo) {
		this.modelNo = modelNo;
	}

	public Date getRuleStartTime() {
		return ruleStartTime;
	}

	public void setRuleStartTime(Date ruleStartTime) {
		this.ruleStartTime = ruleStartTime;
	}

	public Date getRuleEndTime() {
		return ruleEndTime;
	}

	public void setRuleEndTime(Date ruleEndTime) {
		this.ruleEndTime = ruleEndTime;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
