/*
 * Holds a contract's bill code, tenant, two dates and a list of goods entries, passed as one
 * serializable object.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * OcContractDomain: the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at a fixed value so serialized forms stay compatible. It must change if the field set
	 * changes in a way old data cannot read.
	 */
	private static final long serialVersionUID = 1L;

	private Date contractValidate;
	private Date contractEffectivedate;
	/**
	 * Its elements are OcContractGoodsDomain, which adds no fields of its own beyond what
	 * BaseDomain carries.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private String tenantCode;
	private String contractBillcode;

	/**
	 * The getter hands out the stored Date itself, so a caller that changes it changes this
	 * object's value too.
	 */
	public Date getContractValidate() {
		return contractValidate;
	}

	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}

	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	/**
	 * The getter returns the held list, not a copy, so adding to it alters this contract's goods.
	 * It is null until set.
	 */
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
}
