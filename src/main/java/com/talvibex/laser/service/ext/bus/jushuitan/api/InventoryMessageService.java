/*
 * Declares the single inventory sync operation on the bus. It takes a map payload and a tenant
 * code, and it answers with the same OrderMessageReturn type that the order and refund operations
 * use.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OrderMessageReturn;

import java.util.Map;

/*
 * 库存数据同步
 */
@ApiService(id = "inventoryMessageService", name = "库存同步", description = "")
public interface InventoryMessageService {
	@ApiMethod(code = "inventory.upload", name = "库存同步", paramStr = "resStream,tenantCode", description = "")
	public OrderMessageReturn inventoryUpload(Map<String, Object> resStream, String tenantCode);
}
