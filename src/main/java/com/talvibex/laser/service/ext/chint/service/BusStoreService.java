/*
 * Declares the warehouse and stock-flow sync API service, with each method taking one domain
 * object and returning a String.
 */
package com.talvibex.laser.service.ext.chint.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;

@ApiService(id="busStore", name="库存",description="")
public interface BusStoreService {

    /**
     * paramStr uses the declared parameter name whWarehouseDomain, although the parameter's type
     * is WhWarehouseReDomain from the exdate package.
     */
    @ApiMethod(code = "zt.busStore.sendSaveBusWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
    String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain);

    @ApiMethod(code = "zt.busStore.sendSaveBusOpstore", name = "用户库存流水", paramStr = "whOpstoreReDomain", description = "")
    String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain);

}
