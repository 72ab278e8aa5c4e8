/*
 * Declares the warehouse and stock operations for the esb layer. Two methods each take a single
 * warehouse-package domain object: a warehouse, or a stock movement record. The purchase or
 * transfer inbound confirmation instead takes a resStream Map plus a tenantCode. All three return
 * a String.
 */
package com.talvibex.laser.service.ext.skshu.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;

import java.util.Map;

/**
 * Codes follow skshu.exStore plus the Java method name, and each paramStr names the parameters
 * exactly as they are declared.
 */
@ApiService(id = "exStore", name = "仓库库存", description = "")
public interface ExStoreService {
	/** 用户仓库 */
	@ApiMethod(code = "skshu.exStore.sendSaveExWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
	public String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain);
	/** 用户库存流水 */
	@ApiMethod(code = "skshu.exStore.sendSaveExOpstore", name = "用户库存流水", paramStr = "whOpstoreDomain", description = "")
	public String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain);

	/** ESB推送采购/调拨入库确认 */
	@ApiMethod(code = "skshu.exStore.sendSaveExOpstoreByEsb", name = "ESB推送采购/调拨入库确认", paramStr = "resStream,tenantCode", description = "")
    public String sendSaveExOpstoreByEsb(Map<String, Object> resStream, String tenantCode);
	

}
