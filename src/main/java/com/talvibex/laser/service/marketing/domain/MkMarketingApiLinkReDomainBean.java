/*
 * Extends the API link bean with timestamps, memo, dataState, rule start and end times, a
 * rebateAmount and a needFreeze flag, so one object carries the link fields plus these;
 * serialization writes both its own and the inherited fields.
 */
package com.talvibex.laser.service.marketing.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * MkMarketingApiLinkReDomainBean
 */
public class MkMarketingApiLinkReDomainBean extends MkMarketingApiLinkDomainBean implements Serializable {

	private static final long serialVersionUID = 861687980325450850L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * The rule times and rebateAmount are Strings, not Date or number, so any parsing or
	 * comparison is up to the code that reads them.
	 */
	private String ruleStartTime;
	private String ruleEndTime;
	private String rebateAmount;
	/**
	 * NEED_FREEZE.equals(needFreeze) gives false for a null value, while calling equals on a null
	 * needFreeze throws NullPointerException.
	 */
	private Integer needFreeze;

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

	public String getRuleStartTime() {
		return ruleStartTime;
	}

	public void setRuleStartTime(String ruleStartTime) {
		this.ruleStartTime = ruleStartTime;
	}

	public String getRuleEndTime() {
		return ruleEndTime;
	}

	public void setRuleEndTime(String ruleEndTime) {
		this.ruleEndTime = ruleEndTime;
	}

	public String getRebateAmount() {
		return rebateAmount;
	}

	public void setRebateAmount(String rebateAmount) {
		this.rebateAmount = rebateAmount;
	}

	public Integer getNeedFreeze() {
		return needFreeze;
	}

	public void setNeedFreeze(Integer needFreeze) {
		this.needFreeze = needFreeze;
	}

}
