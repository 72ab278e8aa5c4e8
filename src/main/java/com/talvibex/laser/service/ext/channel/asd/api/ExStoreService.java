package com.talvibex.laser.service.ext.channel.asd.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.ext.channel.asd.domain.wh.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;

import java.util.Map;

/**
 * 仓库库存同步服务接口
 * 
 */
@ApiService(id = "exStore", name = "仓库库存", description = "")
public interface ExStoreService {

	/***
	 * 同步用户仓库
	 * 
	 * @param whWarehouseDomain
	 * @return
	 */

	@ApiMethod(code = "asd.exStore.sendSaveExWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
	public String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain);

	/***
	 * 同步用户库存流水
	 * 
	 * @param whOpstoreDomain
	 * @return
	 */

	@ApiMethod(code = "asd.exStore.sendSaveExOpstore", name = "用户库存流水", paramStr = "whOpstoreDomain", description = "")
	public String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain);
	
	/***
	 * ESB推送采购/调拨入库确认
	 * 
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */

	@ApiMethod(code = "asd.exStore.sendSaveExOpstoreByEsb", name = "ESB推送采购/调拨入库确认", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveExOpstoreByEsb(Map<String, Object> resStream, String tenantCode);
	
	/**
	 * 外部仓库信息查询
	 * @param warehouseCode
	 * @param warehouseOcode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "asd.exStore.queryExOpstore", name = "仓库查询", paramStr = "warehouseCode,warehouseOcode,tenantCode", description = "查询仓库信息")
	public	WhWarehouseReDomain queryExOpstore(String warehouseCode,String warehouseOcode,String tenantCode);
}
