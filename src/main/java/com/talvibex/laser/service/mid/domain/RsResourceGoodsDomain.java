/*
 * Serializable goods bean extending BaseDomain that holds a list of RsSkuDomain entries, null
 * until set and stored and returned without copying.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * RsResourceGoodsDomain: the properties its callers get and set.
 */
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RsSkuDomain> rsSkuDomainList;

	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}
}
