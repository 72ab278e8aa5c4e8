/*
 * Extends SgOccontractDomain with two lists of child records and one extra Integer, each in a
 * private field behind a getter and setter that store and return the value without checks or
 * copying.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.util.List;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgOccontractReDomain extends SgOccontractDomain implements Serializable {
	/**
	 * Boxed Integer, so it is null until set, and unboxing it to int then throws
	 * NullPointerException.
	 */
	private Integer dataOpnextbillstate;

	private static final long serialVersionUID = 1L;

	private List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList;
	private List<SgOccontractproDomain> ocContractproDomainList;

	/**
	 * Returns the very list the setter stored, so changes a caller makes to it show in this
	 * object; Java serialization also needs that list and its elements to be serializable.
	 */
	public List<SgOccontractGoodsDomain> getSgOccontractGoodsDomainList() {
		return sgOccontractGoodsDomainList;
	}

	public void setSgOccontractGoodsDomainList(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList) {
		this.sgOccontractGoodsDomainList = sgOccontractGoodsDomainList;
	}

	public List<SgOccontractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<SgOccontractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}
}
