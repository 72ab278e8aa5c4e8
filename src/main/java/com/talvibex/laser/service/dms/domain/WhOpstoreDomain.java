package com.talvibex.laser.service.dms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class WhOpstoreDomain extends BaseDomain {
	private List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;

	public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
		return whOpstoreGoodsDomainList;
	}

	public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
		this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
	}
}
