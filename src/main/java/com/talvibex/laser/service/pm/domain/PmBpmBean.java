/*
 * Groups a contract bill code with two lists of domain objects and a String-to-String map for
 * passing together between callers. The setters store the given list and map objects themselves,
 * and the getters return those same objects.
 */
package com.talvibex.laser.service.pm.domain;

import java.util.List;
import java.util.Map;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmBpmBean {
	private String contractBillcode;
	/**
	 * Because the getter returns the stored list itself, adding to or removing from it changes
	 * this bean's contents; it is null until set.
	 */
	private List<OcContractSettlDomain> ocContractSettlDomainList;
	private List<PmContractGoodsDomain> pmContractGoodsDomainList;
	/**
	 * The stored map is the caller's own object, so later changes through either reference are
	 * visible through the other.
	 */
	private Map<String,String> promotionPmMap;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public List<OcContractSettlDomain> getOcContractSettlDomainList() {
		return ocContractSettlDomainList;
	}

	public void setOcContractSettlDomainList(List<OcContractSettlDomain> ocContractSettlDomainList) {
		this.ocContractSettlDomainList = ocContractSettlDomainList;
	}

	public List<PmContractGoodsDomain> getPmContractGoodsDomainList() {
		return pmContractGoodsDomainList;
	}

	public void setPmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList) {
		this.pmContractGoodsDomainList = pmContractGoodsDomainList;
	}

	public Map<String,String> getPromotionPmMap() {
		return promotionPmMap;
	}

	public void setPromotionPmMap(Map<String,String> promotionPmMap) {
		this.promotionPmMap = promotionPmMap;
	}
}
