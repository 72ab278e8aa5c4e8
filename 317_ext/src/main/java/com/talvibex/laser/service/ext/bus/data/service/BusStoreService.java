package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.data.domain.wh.WhOpstoreReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.wh.WhWarehouseReDomain;

/**
 * Warehouse interface. Its methods are reached by the codes under "mh.busStore", and each paramStr
 * must keep matching its parameter name.
 */
@ApiService(id="busStore", name="库存", description="")
public  interface BusStoreService {
	
	
	/**
	 * 用户仓库
	 * @param whWarehouseDomain
	 */
	@ApiMethod(code = "mh.busStore.sendSaveBusWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
	public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain);
	
	/**
	 * 用户库存流水
	 * @param whOpstoreReDomain
	 */
	@ApiMethod(code = "mh.busStore.sendSaveBusOpstore", name = "用户库存流水", paramStr = "whOpstoreReDomain", description = "")
	public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain);
}
