/*
 * Declares the exStore API service for warehouses and stock. It pushes warehouse and stock-flow
 * domain objects, accepts a raw resStream map with tenant code for stock-in confirmations, and
 * looks a warehouse up by two codes. None of its methods declares a checked exception.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.wms.domain.WhWarehouseReDomain;

import java.util.Map;

@ApiService(id = "exStore", name = "仓库库存", description = "")
public interface ExStoreService {
	
	@ApiMethod(code = "busdata.exStore.sendSaveExWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
	String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain);	
	
	@ApiMethod(code = "busdata.exStore.sendSaveExOpstore", name = "用户库存流水", paramStr = "whOpstoreDomain", description = "")
	String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain);
	
	/**
	 * Confirms purchase or transfer stock-in from a raw resStream map for one tenant, instead of a
	 * typed opstore domain.
	 */
	@ApiMethod(code = "busdata.exStore.sendSaveExOpstoreByEsb", name = "ESB推送采购/调拨入库确认", paramStr = "resStream,tenantCode", description = "")
	String sendSaveExOpstoreByEsb(Map<String,Object> resStream,String tenantCode);

	/**
	 * Despite the opstore name, it looks up a warehouse by warehouseCode or warehouseOcode within
	 * a tenant and returns the wms warehouse domain.
	 */
	@ApiMethod(code = "busdata.exStore.queryExOpstore", name = "仓库查询", paramStr = "warehouseCode,warehouseOcode,tenantCode", description = "查询仓库信息")
	WhWarehouseReDomain queryExOpstore(String warehouseCode, String warehouseOcode, String tenantCode);

}
