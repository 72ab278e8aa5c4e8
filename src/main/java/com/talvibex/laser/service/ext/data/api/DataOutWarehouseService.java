/*
 * Declares calls that push warehouse records outward: a state change passed as a loose map, plus a
 * create and an update that each take a WhWarehouseReDomain. Each call returns a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.WhWarehouseReDomain;

import java.util.Map;

@ApiService(id="dataOutWarehouseService", name="仓库", description="内向外同步")
public interface DataOutWarehouseService {
	//状态变更
		@ApiMethod(code = "data.outWarehouse.saveSendWarehouseState", name = "用户状态变更", paramStr = "map", description = "")
		public String saveSendWarehouseState(Map<String , Object> param) ;
	
        //新增
		@ApiMethod(code = "data.outWarehouse.saveSendWarehouse", name = "仓库新增", paramStr = "whWarehouseReDomain", description = "")
	    public String saveSendWarehouse(WhWarehouseReDomain whWarehouseReDomain);
		
        //修改
		@ApiMethod(code = "data.outWarehouse.updateSendWarehouse", name = "仓库修改", paramStr = "whWarehouseReDomain", description = "")
	    public String updateSendWarehouse(WhWarehouseReDomain whWarehouseReDomain);
}
