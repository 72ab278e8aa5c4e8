/*
 * Adds a second SKU list typed to WhOpstoreSkuReDomain. It is a separate field from the inherited
 * whOpstoreSkuDomainList, so filling one leaves the other null.
 */
package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;
import java.util.List;

/** A WhOpstoreGoods with what a query answers besides. */
public class WhOpstoreGoodsReDomain extends WhOpstoreGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<WhOpstoreSkuReDomain> whOpstoreSkuReDomainList;

	public List<WhOpstoreSkuReDomain> getWhOpstoreSkuReDomainList() {
		return whOpstoreSkuReDomainList;
	}

	public void setWhOpstoreSkuReDomainList(List<WhOpstoreSkuReDomain> whOpstoreSkuReDomainList) {
		this.whOpstoreSkuReDomainList = whOpstoreSkuReDomainList;
	}
}
