/*
 * Declares the warehouse and stock operations published under service id exStore, each bound by
 * @ApiMethod to a busdata.exStore code. Every method but the warehouse lookup returns a String;
 * that lookup returns a WhWarehouseReDomain found by warehouseCode, warehouseOcode and tenantCode.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.ext.data.domain.WhWarehouseReDomain;

import java.util.Map;

/**
 * @desc   供应商仓库对外接口地址
 *
 */

@ApiService(id = "exStore", name = "仓库库存", description = "")
public interface ExStoreService {
	
	
    @ApiMethod(code = "busdata.exStore.sendSaveExWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
    String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain) ;
    
    
	/**
	 * Shares its display name with sendSaveBusOpstoreU9, so the code string is what tells the two
	 * apart.
	 */
	@ApiMethod(code = "busdata.exStore.sendSaveExOpstore", name = "用户库存流水", paramStr = "whOpstoreDomain", description = "")
	String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain);
	
	/**
	 * Takes a raw stream map and a tenant code, the same shape as the resStream methods in
	 * exOrder.
	 */
	@ApiMethod(code = "busdata.exStore.sendSaveExOpstoreByEsb", name = "ESB推送采购/调拨入库确认", paramStr = "resStream,tenantCode", description = "")
	String sendSaveExOpstoreByEsb(Map<String, Object> resStream, String tenantCode);

	/**
	 * Named as a stock query but returns warehouse information.
	 */
	@ApiMethod(code = "busdata.exStore.queryExOpstore", name = "仓库查询", paramStr = "warehouseCode,warehouseOcode,tenantCode", description = "查询仓库信息")
	WhWarehouseReDomain queryExOpstore(String warehouseCode, String warehouseOcode, String tenantCode);

	/**
	 * Takes only a businessType string and no tenant code.
	 */
	@ApiMethod(code = "busdata.exStore.sendSaveBusOpstoreU9", name = "用户库存流水", paramStr = "businessType", description = "")
	String sendSaveBusOpstoreU9(String businessType);

	@ApiMethod(code = "busdata.exStore.querySkuStoreFromU9", name = "用户U9库存国定sku库存", paramStr = "skuNo", description = "")
	String querySkuStoreFromU9(String skuNo);
}
