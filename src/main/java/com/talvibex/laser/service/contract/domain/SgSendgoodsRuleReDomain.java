/*
 * Holds one send-goods rule as plain properties: its adaptation code, an Integer rule value, the
 * tenant and its list of rule configuration entries.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SgSendgoodsRuleReDomain extends BaseDomain {
	private String adaptationCode;
	/**
	 * sendgoodsRuleOr is a nullable Integer; unboxing it before it is set throws
	 * NullPointerException.
	 */
	private Integer sendgoodsRuleOr;
	/**
	 * The configuration list is stored and returned by reference and is null until set, so callers
	 * that iterate it must check for null first.
	 */
	private List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList;
	private String tenantCode;

	public String getAdaptationCode() {
		return adaptationCode;
	}

	public void setAdaptationCode(String adaptationCode) {
		this.adaptationCode = adaptationCode;
	}

	public Integer getSendgoodsRuleOr() {
		return sendgoodsRuleOr;
	}

	public void setSendgoodsRuleOr(Integer sendgoodsRuleOr) {
		this.sendgoodsRuleOr = sendgoodsRuleOr;
	}

	public List<SgSendgoodsRuleconfDomain> getSgSendgoodsRuleconfDomainList() {
		return sgSendgoodsRuleconfDomainList;
	}

	public void setSgSendgoodsRuleconfDomainList(List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList) {
		this.sgSendgoodsRuleconfDomainList = sgSendgoodsRuleconfDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
