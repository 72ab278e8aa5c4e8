/*
 * Serializable contract bean extending BaseDomain that carries a bill code, a tenant code and a
 * list of OcContractGoodsDomain goods lines; the list is stored and handed out by reference.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * OcContractDomain: the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setGoodsList is called, so callers that iterate over it must check for null
	 * first.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private String tenantCode;
	private String contractBillcode;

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
