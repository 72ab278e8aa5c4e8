/*
 * Declares the inbound warehouse calls that the service bus exposes as dataInWarehouseService.
 * Each method returns a String, and each bus code is data.inWarehouse followed by the method name.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.WhWarehouseReDomain;

import java.util.Map;

/**
 * 
 * 仓库服务
 */
@ApiService(id = "dataInWarehouseService", name = "仓库", description = "外向内同步")
public interface DataInWarehouseService {
    
	/**
	 * The state change arrives as an untyped map, so the keys it needs are set by the
	 * implementation, not by this signature.
	 */
	@ApiMethod(code = "data.inWarehouse.saveSendWarehouseState" , name = "用户状态变更" , paramStr = "map" , description = "")
    public String saveSendWarehouseState(Map<String,Object> map);
	
	@ApiMethod(code = "data.inWarehouse.saveSendWarehouse" , name = "仓库新增" , paramStr = "whWarehouseReDomain" , description = "")
    public String saveSendWarehouse(WhWarehouseReDomain whWarehouseReDomain);
	
	@ApiMethod(code = "data.inWarehouse.updateSendWarehouse" , name = "仓库修改" , paramStr = "whWarehouseReDomain" , description = "")
    public String updateSendWarehouse(WhWarehouseReDomain whWarehouseReDomain);
}
