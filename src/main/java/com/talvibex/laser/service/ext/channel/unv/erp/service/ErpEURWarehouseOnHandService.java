/*
 * Declares an ESB-registered service for European warehouse on-hand records. One method returns
 * them as a list, and the other takes no input and is labelled as a scheduled sync of European
 * warehouse data from ERP.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.unv.erp.model.CrmsEURWarehouseOnHand;

import java.util.List;

@ApiService(id="erpEURWarehouseOnHandService",name="erpEURWarehouseOnHandService",description="erpEURWarehouseOnHandService")
public interface ErpEURWarehouseOnHandService {
    @ApiMethod(code = "unverp.erpEURWarehouseOnHandService.getAll", name = "getAll", paramStr = "", description = "getAll")
    public List<CrmsEURWarehouseOnHand> getAll(); 

    /**
     * The signature returns void, so the sync hands its caller no count or status.
     */
    @ApiMethod(code = "unverp.erpEURWarehouseOnHand.executeTimeSynchronizationErpEURWarehouseOnHand", name = "定时同步ERP中的欧洲仓数据", paramStr = "", description = "定时同步ERP中的欧洲仓数据")
    public void executeTimeSynchronizationErpEURWarehouseOnHand();
}
