/*
 * Declares five warehouse and stock operations exposed through the ESB annotations under
 * "busStore". Two push saved warehouses and stock moves. Two are scheduled (定时) pulls that take
 * only codes and a date string. One updates a store's goods quantity from a stock-move domain.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;

/**
 * The bridge's warehouses, stock moves and store stock with the outside system (304_yz's
 * extservice.impl.BusStoreServiceImpl).
 */
@ApiService(id = "busStore", name = "仓库库存", description = "")
public interface BusStoreService {

	@ApiMethod(code = "yz.busStore.sendSaveBusWarehouse", name = "保存仓库信息", paramStr = "whWarehouseDomain", description = "")
	public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain);

	@ApiMethod(code = "yz.busStore.sendSaveBusOpstore", name = "保存订单出入库", paramStr = "whOpstoreReDomain", description = "")
	public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain);

	/**
	 * The three strings follow the paramStr order: tenant code, filialeNo, then the operation date
	 * as text.
	 */
	@ApiMethod(code = "yz.busStore.sendPullStoreGoods", name = "定时拉门店商品库存", paramStr = "tenantCode,filialeNo,optDateStr", description = "")
	public String sendPullStoreGoods(String tenantCode, String filialeNo, String optDateStr);

	/**
	 * Takes WhOpstoreDomain, while sendSaveBusOpstore takes WhOpstoreReDomain from the same
	 * package.
	 */
	@ApiMethod(code = "yz.busStore.sendUpdateGoodsNum", name = "门店商品库存更新", paramStr = "whOpstoreDomain", description = "")
	public String sendUpdateGoodsNum(WhOpstoreDomain whOpstoreDomain);

	@ApiMethod(code = "yz.busStore.sendPullUpdateGoodsNum", name = "定时同步库存", paramStr = "tenantCode", description = "")
	public String sendPullUpdateGoodsNum(String tenantCode);
}
