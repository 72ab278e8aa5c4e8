package com.talvibex.laser.html.facade.exchange.domian.store;

import java.util.List;

/**
 * An allocation (rs.allocation.*) as the delivery pages send and list it: the resource service's RsAllocation with
 * the stock movements it saves.
 */
public class RsAllocationDomain extends com.talvibex.laser.service.resources.model.RsAllocation {

	private List<RsStoreGoods> rsStoreGoodsList;

	public List<RsStoreGoods> getRsStoreGoodsList() {
		return rsStoreGoodsList;
	}

	public void setRsStoreGoodsList(List<RsStoreGoods> rsStoreGoodsList) {
		this.rsStoreGoodsList = rsStoreGoodsList;
	}
}
