package com.talvibex.laser.service.virtualdepositor.domain;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDefSubsetReDomain extends VdFaccountDefSubsetDomain {

	private String currencyCode;
	private String faccountDefCode;
	private String faccountDefSubsetCode;
	private String faccountDirection;
	private String faccountTitileCode;
	private String fundType;
	private String tenantCode;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getFaccountDefCode() {
		return faccountDefCode;
	}

	public void setFaccountDefCode(String faccountDefCode) {
		this.faccountDefCode = faccountDefCode;
	}

	public String getFaccountDefSubsetCode() {
		return faccountDefSubsetCode;
	}

	public void setFaccountDefSubsetCode(String faccountDefSubsetCode) {
		this.faccountDefSubsetCode = faccountDefSubsetCode;
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
