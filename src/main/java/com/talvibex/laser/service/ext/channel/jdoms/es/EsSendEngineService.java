/*
 * Sends each queued PoolSkubean to the warehouse service call that matches its message type,
 * covering refund warehousing confirmation, inventory sync, refund date update and, for any other
 * type, receipt confirmation. The queue it serves is filled by EsSendEnginePutThread and drained
 * by EsSendEnginePollThread.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdoms.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdoms.warehouse.service.warehouseService;

public class EsSendEngineService extends BaseProcessService<PoolSkubean> {
	private warehouseService warehouseService;

	public EsSendEngineService(warehouseService esGoodsService) {
		warehouseService = esGoodsService;
	}

	protected void updateEnd() {

	}

	/**
	 * Checks the type against three JdMessageType values in order; any type that matches none of
	 * them, including unknown types, falls through to receiptConfirmation.
	 */
	public void doStart(PoolSkubean poolSkubean) throws Exception {
		//退货入库确认单
		if (JdMessageType.RefundWarehousingConfirmBill.getType() == poolSkubean.getType()) {
			warehouseService.RefundWarehousingConfirmation(poolSkubean);
		}else if (JdMessageType.QueryRsSkuWarehouse.getType() == poolSkubean.getType()) {
			warehouseService.querySynchronizeCommodityInventory(poolSkubean);
		}else if (JdMessageType.RefundUpdatee.getType() == poolSkubean.getType()) {
			warehouseService.queryOcRefundUpdateDate(poolSkubean);
		}else {
			warehouseService.receiptConfirmation(poolSkubean);
		}

	}

	/**
	 * Returns "" when the item or its WhOpstoreReDomainList is null; otherwise returns "-" plus
	 * the channel's tenant code, so a tenant code of T01 gives "-T01".
	 */
	@Override
	protected String getKey(PoolSkubean t) {
		if (null == t || null == t.getWhOpstoreReDomainList()) {
			return "";
		}
		return "-" + t.getDisChannel().getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(PoolSkubean t) {
		return true;
	}
}
