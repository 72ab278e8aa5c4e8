/*
 * Carries one API link history entry with the same identifiers as MkMarketingApiLinkDomainBean
 * plus its own apilinkHisId, keeping apilinkId as a plain field. It extends BaseDomain directly
 * rather than the link bean, so code typed to the link bean does not accept it.
 */
package com.talvibex.laser.service.marketing.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * MkMarketingApiLinkHisDomainBean
 */
public class MkMarketingApiLinkHisDomainBean extends BaseDomain implements Serializable {

	/**
	 * The explicit id keeps instances serialized before a recompile readable; changing it breaks
	 * reading them.
	 */
	private static final long serialVersionUID = 574812434666098012L;

	/**
	 * Both ids are boxed: a new bean has apilinkHisId and apilinkId null, and unboxing either into
	 * an int throws NullPointerException.
	 */
	private Integer apilinkHisId;
	private Integer apilinkId;
	private String apilinkNo;
	private String apilistNo;
	private String ruleNo;
	private String userCode;
	private String appmanageKey;
	private String marketingType;
	private String tenantCode;

	public Integer getApilinkHisId() {
		return apilinkHisId;
	}

	public void setApilinkHisId(Integer apilinkHisId) {
		this.apilinkHisId = apilinkHisId;
	}

	public Integer getApilinkId() {
		return apilinkId;
	}

	public void setApilinkId(Integer apilinkId) {
		this.apilinkId = apilinkId;
	}

	public String getApilinkNo() {
		return apilinkNo;
	}

	public void setApilinkNo(String apilinkNo) {
		this.apilinkNo = apilinkNo;
	}

	public String getApilistNo() {
		return apilistNo;
	}

	public void setApilistNo(String apilistNo) {
		this.apilistNo = apilistNo;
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

	public String getAppmanageKey() {
		return appmanageKey;
	}

	public void setAppmanageKey(String appmanageKey) {
		this.appmanageKey = appmanageKey;
	}

	public String getMarketingType() {
		return marketingType;
	}

	public void setMarketingType(String marketingType) {
		this.marketingType = marketingType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
