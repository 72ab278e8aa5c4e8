/*
 * Declares the stock API with two methods, one taking a warehouse record and one a stock movement
 * record, each returning a String under its own method code.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;

/**
* 库存
**/
@ApiService(id="busStore",name="库存",description="")
public interface BusStoreService {
    /**
     * paramStr gives whWarehouseDomain, the same name as the method's parameter.
     */
    @ApiMethod(code="skshu.busStore.sendSaveBusWarehouse",name="用户仓库",paramStr="whWarehouseDomain",description="")
    public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain);
    
    @ApiMethod(code="skshu.busStore.sendSaveBusOpstore",name="用户库存流水",paramStr="whOpstoreReDomain",description="")
    public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain);
}
