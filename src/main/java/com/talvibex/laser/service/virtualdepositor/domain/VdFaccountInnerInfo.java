/*
 * Serializable summary of an inner account: inner number, type, direction, currency and its
 * direction, amount, fund type, tenant code and a list of VdFaccountInnerSubset models.
 * convertToVdFaccountInnerInfo fills it from a VdFaccountInner model through
 * BeanUtils.copyAllPropertys and returns the same instance.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInner;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInnerSubset;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountInnerInfo implements Serializable {

	/**
	 * Fixed at 1; changing it makes streams written under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String currencyCode;
	private String currencyDirection;
	private BigDecimal faccountAmount;
	private String faccountDirection;
	private String faccountInnerNo;
	private String faccountType;
	private String fundType;
	/**
	 * List of model subsets under the name infoValueWhenFundTypeEquals; its getter returns the
	 * stored list itself, not a copy.
	 */
	private List<VdFaccountInnerSubset> infoValueWhenFundTypeEquals;
	private String tenantCode;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyDirection() {
		return currencyDirection;
	}

	public void setCurrencyDirection(String currencyDirection) {
		this.currencyDirection = currencyDirection;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public String getFaccountInnerNo() {
		return faccountInnerNo;
	}

	public void setFaccountInnerNo(String faccountInnerNo) {
		this.faccountInnerNo = faccountInnerNo;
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

	public List<VdFaccountInnerSubset> getInfoValueWhenFundTypeEquals() {
		return infoValueWhenFundTypeEquals;
	}

	public void setInfoValueWhenFundTypeEquals(List<VdFaccountInnerSubset> infoValueWhenFundTypeEquals) {
		this.infoValueWhenFundTypeEquals = infoValueWhenFundTypeEquals;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/** This info with the account's properties of the same names; returns itself. */
	public VdFaccountInnerInfo convertToVdFaccountInnerInfo(VdFaccountInner vdFaccountInner) {
		// A null account skips the copy and leaves every field as it was, while the bean is still
		// returned.
		if (null != vdFaccountInner) {
			// Which properties match, including the list, is left to BeanUtils.copyAllPropertys;
			// this method adds no mapping of its own.
			BeanUtils.copyAllPropertys(this, vdFaccountInner);
		}
		// Returns this, not a new bean, so the result and the receiver are one object.
		return this;
	}
}
