/*
 * Passes each queued PoolSkubean to the warehouse service to handle a shipment document issue, and
 * supplies the queue key and error check that BaseProcessService asks for.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdoms.warehouse.service.warehouseService;

public class EsShipmentDocIssueService extends BaseProcessService<PoolSkubean> {
	private warehouseService warehouseService;

	public EsShipmentDocIssueService(warehouseService esGoodsService) {
		warehouseService = esGoodsService;
	}

	protected void updateEnd() {

	}

	public void doStart(PoolSkubean poolSkubean) throws Exception {
		warehouseService.receiptShipmentDocIssue(poolSkubean);
	}

	/**
	 * Gives "" when the item or its SgSendgoodsReDomainList is null; otherwise gives "-" plus the
	 * tenant code, for example "-T01".
	 */
	@Override
	protected String getKey(PoolSkubean t) {
		if (null == t || null == t.getSgSendgoodsReDomainList()) {
			return "";
		}
		return "-" + t.getDisChannel().getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(PoolSkubean t) {
		return true;
	}
}
