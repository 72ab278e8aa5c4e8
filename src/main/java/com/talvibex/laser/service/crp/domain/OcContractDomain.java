/*
 * Carries a contract's bill code, tenant code, one amount and a list of goods lines, each kept by
 * plain accessors with no checks.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * OcContractDomain: the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds whatever List is passed in and is null until set. The getter returns that same list,
	 * so adding or removing entries changes this contract's goods. Nothing checks that each
	 * entry's contractBillcode matches this one.
	 */
	private List<OcContractGoodsDomain> goodsList;
	/**
	 * Not summed from goodsList; the two agree only if callers set them to agree.
	 */
	private BigDecimal contractInmoney;
	private String contractBillcode;
	private String tenantCode;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
