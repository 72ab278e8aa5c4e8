/*
 * Carries a list of OcCflowPprocessDomain entries and a list of OcContractReDomain entries
 * together as one object; both lists are stored and returned by reference.
 */
package com.talvibex.laser.service.contract.domain;

import java.util.List;

public class ProcessBean {
	
	/**
	 * These fields have package access, so code in this package can reach them without the
	 * getters.
	 */
	List<OcCflowPprocessDomain> ocCflowPprocessDomainList;
 
	List<OcContractReDomain>ocContractDomainList;

	public List<OcContractReDomain> getOcContractDomainList() {
		return ocContractDomainList;
	}

	public void setOcContractDomainList(List<OcContractReDomain> ocContractDomainList) {
		this.ocContractDomainList = ocContractDomainList;
	}

	public List<OcCflowPprocessDomain> getOcCflowPprocessDomainList() {
		return ocCflowPprocessDomainList;
	}

	public void setOcCflowPprocessDomainList(List<OcCflowPprocessDomain> ocCflowPprocessDomainList) {
		this.ocCflowPprocessDomainList = ocCflowPprocessDomainList;
	}
	
	
}
