/*
 * Adds a goods list typed to WhOpstoreGoodsReDomain, held apart from the inherited
 * whOpstoreGoodsDomainList, so setting either list leaves the other as it was.
 */
package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;
import java.util.List;

/** A WhOpstore with what a query answers besides. */
public class WhOpstoreReDomain extends WhOpstoreDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList;

	public List<WhOpstoreGoodsReDomain> getWhOpstoreGoodsReDomainList() {
		return whOpstoreGoodsReDomainList;
	}

	public void setWhOpstoreGoodsReDomainList(List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList) {
		this.whOpstoreGoodsReDomainList = whOpstoreGoodsReDomainList;
	}
}
