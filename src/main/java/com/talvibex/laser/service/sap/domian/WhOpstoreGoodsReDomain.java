package com.talvibex.laser.service.sap.domian;

import java.util.List;

/**
 * 出入库单商品 as the store bill services answer it, with its SKU rows
 */
public class WhOpstoreGoodsReDomain extends WhOpstoreGoodsDomain {

	private List<WhOpstoreSkuReDomain> whOpstoreSkuReDomainList;

	public List<WhOpstoreSkuReDomain> getWhOpstoreSkuReDomainList() {
		return whOpstoreSkuReDomainList;
	}

	public void setWhOpstoreSkuReDomainList(List<WhOpstoreSkuReDomain> whOpstoreSkuReDomainList) {
		this.whOpstoreSkuReDomainList = whOpstoreSkuReDomainList;
	}
}
