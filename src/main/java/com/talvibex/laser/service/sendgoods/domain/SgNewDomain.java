/*
 * Carries two lists side by side: process records and send-goods records. Each list is stored and
 * returned by reference with no copy, and both start null. Nothing here checks that their sizes or
 * order match.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgNewDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The list may hold SgCflowPprocessReDomain elements, since that class extends
	 * SgCflowPprocessDomain. However, a List<SgCflowPprocessReDomain> cannot be passed to the
	 * setter, because Java generics are invariant.
	 */
	private List<SgCflowPprocessDomain> pprocessList;
	private List<SgSendgoodsDomain> sgSendgoodsDomainList;

	public List<SgCflowPprocessDomain> getPprocessList() {
		return pprocessList;
	}

	public void setPprocessList(List<SgCflowPprocessDomain> pprocessList) {
		this.pprocessList = pprocessList;
	}

	public List<SgSendgoodsDomain> getSgSendgoodsDomainList() {
		return sgSendgoodsDomainList;
	}

	public void setSgSendgoodsDomainList(List<SgSendgoodsDomain> sgSendgoodsDomainList) {
		this.sgSendgoodsDomainList = sgSendgoodsDomainList;
	}

}
