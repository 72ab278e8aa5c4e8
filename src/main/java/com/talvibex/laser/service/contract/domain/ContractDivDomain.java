/*
 * Groups, under one contract bill code and tenant code, a list of per-goods price entries and a
 * list of OcContractSettlDomain objects. Both lists are stored and returned as the same
 * references, so a caller that adds to a returned list changes this object, and either list stays
 * null until it is set.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ContractDivDomain extends BaseDomain {
	private String contractBillcode;
	private List<ContractGoodsDivBean> contractGoodsDivBeanList;
	private List<OcContractSettlDomain> ocContractSettlDomainList;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * May return null rather than an empty list, so callers should check it before iterating.
	 */
	public List<ContractGoodsDivBean> getContractGoodsDivBeanList() {
		return contractGoodsDivBeanList;
	}

	public void setContractGoodsDivBeanList(List<ContractGoodsDivBean> contractGoodsDivBeanList) {
		this.contractGoodsDivBeanList = contractGoodsDivBeanList;
	}

	public List<OcContractSettlDomain> getOcContractSettlDomainList() {
		return ocContractSettlDomainList;
	}

	public void setOcContractSettlDomainList(List<OcContractSettlDomain> ocContractSettlDomainList) {
		this.ocContractSettlDomainList = ocContractSettlDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
