package com.talvibex.laser.service.virtualdepositor.domain;

import java.util.List;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDefReDomain extends VdFaccountDefDomain {

	private String currencyCode;
	private List<VdFaccountDefSubsetReDomain> defSubList;
	private String faccountAttribute;
	private String faccountDefName;
	private String faccountDirection;
	private String faccountLevel;
	private String faccountTitileCode;
	private String faccountType;
	private String fchannelClassifyCode;
	private String fundType;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public List<VdFaccountDefSubsetReDomain> getDefSubList() {
		return defSubList;
	}

	public void setDefSubList(List<VdFaccountDefSubsetReDomain> defSubList) {
		this.defSubList = defSubList;
	}

	public String getFaccountAttribute() {
		return faccountAttribute;
	}

	public void setFaccountAttribute(String faccountAttribute) {
		this.faccountAttribute = faccountAttribute;
	}

	public String getFaccountDefName() {
		return faccountDefName;
	}

	public void setFaccountDefName(String faccountDefName) {
		this.faccountDefName = faccountDefName;
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public String getFaccountLevel() {
		return faccountLevel;
	}

	public void setFaccountLevel(String faccountLevel) {
		this.faccountLevel = faccountLevel;
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
}
