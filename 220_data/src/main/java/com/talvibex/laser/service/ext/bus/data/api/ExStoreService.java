/*
 * Declares the bus contract for sending a user's warehouse and stock-flow records and for looking
 * up one warehouse. All three methods sit under "busdata.exStore." codes, whose prefix matches
 * ComConstants.SYS_CODE.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.wms.domain.WhWarehouseReDomain;

//仓库库存
@ApiService(id = "exStore", name = "仓库库存", description = "")
public interface ExStoreService {
	/**
	 * Both save calls take a whole domain and return a String. Unlike the other bus interfaces
	 * here, they declare no ApiException.
	 */
	@ApiMethod(code = "busdata.exStore.sendSaveExWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
	String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain);
    @ApiMethod(code = "busdata.exStore.sendSaveExOpstore", name = "用户库存流水", paramStr = "whOpstoreDomain", description = "")
	String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain); 
    /**
     * Finds one warehouse by its own code, its outer-system code and its tenant. It returns a
     * warehouse domain even though the method name says Opstore.
     */
    @ApiMethod(code = "busdata.exStore.queryExOpstore", name = "仓库查询", paramStr = "warehouseCode,warehouseOcode,tenantCode", description = "查询仓库信息")
	WhWarehouseReDomain queryExOpstore(String warehouseCode, String warehouseOcode, String tenantCode);
}
