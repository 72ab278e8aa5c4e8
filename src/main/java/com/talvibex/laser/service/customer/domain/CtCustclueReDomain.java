/*
 * Adds two lists typed with the Re subclasses alongside the two lists inherited from
 * CtCustclueDomain. The four are separate fields, so setting one pair leaves the other null or
 * unchanged, and callers must fill whichever pair their reader uses.
 */
package com.talvibex.laser.service.customer.domain;

import java.util.List;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtCustclueReDomain extends CtCustclueDomain {
	/**
	 * Null until set; the getter returns this exact list object.
	 */
	private List<CtCustcluefileReDomain> ctCustcluefileReDomainList;
	private List<CtCustclueproReDomain> ctCustclueproReDomainList;

	public List<CtCustcluefileReDomain> getCtCustcluefileReDomainList() {
		return ctCustcluefileReDomainList;
	}

	public void setCtCustcluefileReDomainList(List<CtCustcluefileReDomain> ctCustcluefileReDomainList) {
		this.ctCustcluefileReDomainList = ctCustcluefileReDomainList;
	}

	public List<CtCustclueproReDomain> getCtCustclueproReDomainList() {
		return ctCustclueproReDomainList;
	}

	public void setCtCustclueproReDomainList(List<CtCustclueproReDomain> ctCustclueproReDomainList) {
		this.ctCustclueproReDomainList = ctCustclueproReDomainList;
	}

}
