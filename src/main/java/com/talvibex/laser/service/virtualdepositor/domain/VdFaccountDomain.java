/*
 * Describes an account as a caller submits or receives it: channel, merchant and tenant codes, the
 * account's number, name, title code, type, level, attribute, direction, currency and fund type,
 * and a list of subset beans. Only the list ties this bean to another type; every other property
 * is a free-standing String with no defaults or checks, so each stays null until set.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDomain extends BaseDomain {

	private String channelCode;
	private String currencyCode;
	private String faccountAttribute;
	private String faccountDirection;
	private String faccountLevel;
	private String faccountName;
	private String faccountNo;
	private String faccountTitileCode;
	private String faccountType;
	private String fundType;
	private String merchantCode;
	private String merchantName;
	/**
	 * Holds VdFaccountSubsetDomain beans, a different declared element type from the list of model
	 * subsets in VdFaccountInfo.
	 */
	private List<VdFaccountSubsetDomain> subsetList;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getFaccountAttribute() {
		return faccountAttribute;
	}

	public void setFaccountAttribute(String faccountAttribute) {
		this.faccountAttribute = faccountAttribute;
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

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getFaccountNo() {
		return faccountNo;
	}

	public void setFaccountNo(String faccountNo) {
		this.faccountNo = faccountNo;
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

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this bean; it is null when never set.
	 */
	public List<VdFaccountSubsetDomain> getSubsetList() {
		return subsetList;
	}

	/**
	 * Stores the given reference as is: a later change to the caller's list shows through this
	 * bean, and both null and an empty list are accepted.
	 */
	public void setSubsetList(List<VdFaccountSubsetDomain> subsetList) {
		this.subsetList = subsetList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
