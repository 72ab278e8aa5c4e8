/*
 * Carries one marketing mode history entry with every field of MkMarketingModeDomainBean plus its
 * own modelHisId, keeping modelId as an ordinary field. It extends BaseDomain directly, not the
 * mode bean, so neither type can stand in for the other.
 */
package com.talvibex.laser.service.marketing.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * MkMarketingModeHisDomainBean
 */
public class MkMarketingModeHisDomainBean extends BaseDomain implements Serializable {

	/**
	 * The explicit id keeps serialized instances readable across recompiles; changing it breaks
	 * reading earlier forms.
	 */
	private static final long serialVersionUID = 405427307642907284L;

	/**
	 * modelHisId and modelId are separate boxed values, so setting one never sets the other; both
	 * start as null.
	 */
	private Integer modelHisId;
	private Integer modelId;
	private String modelNo;
	private String userCode;
	private String appmanageAppkey;
	private String marketingType;
	/**
	 * rebateAmount stays a String and needFreeze a boxed Integer, so numeric use needs parsing and
	 * a null check.
	 */
	private String rebateAmount;
	private Integer needFreeze;
	private String tenantCode;

	public Integer getModelHisId() {
		return modelHisId;
	}

	public void setModelHisId(Integer modelHisId) {
		this.modelHisId = modelHisId;
	}

	public Integer getModelId() {
		return modelId;
	}

	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}

	public String getModelNo() {
		return modelNo;
	}

	public void setModelNo(String modelNo) {
		this.modelNo = modelNo;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
