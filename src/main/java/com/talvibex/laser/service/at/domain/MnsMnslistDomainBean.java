/*
 * Holds six properties behind plain getters and setters: dataTenant and tenantCode as Strings,
 * mnschannelType and mnslistSource as Integers, and mnslistBustype and mnslistExp as Strings.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class MnsMnslistDomainBean extends BaseDomain {
	/**
	 * dataTenant and tenantCode are separate fields; nothing here copies one into the other, so
	 * setting one leaves the other as it was.
	 */
	private String dataTenant;
	/**
	 * An Integer wrapper, so null is allowed and must be checked before unboxing to int.
	 */
	private Integer mnschannelType;
	private String mnslistBustype;
	private String mnslistExp;
	private Integer mnslistSource;
	private String tenantCode;

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnslistBustype() {
		return mnslistBustype;
	}

	public void setMnslistBustype(String mnslistBustype) {
		this.mnslistBustype = mnslistBustype;
	}

	public String getMnslistExp() {
		return mnslistExp;
	}

	public void setMnslistExp(String mnslistExp) {
		this.mnslistExp = mnslistExp;
	}

	public Integer getMnslistSource() {
		return mnslistSource;
	}

	public void setMnslistSource(Integer mnslistSource) {
		this.mnslistSource = mnslistSource;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
