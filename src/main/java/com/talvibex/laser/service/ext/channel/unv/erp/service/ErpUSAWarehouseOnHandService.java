/*
 * Declares an ESB-registered service that extends BaseService and has a single no-argument method,
 * labelled as a scheduled sync of US warehouse data from ERP.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id="erpUSAWarehouseOnHandService",name="erpUSAWarehouseOnHandService",description="erpUSAWarehouseOnHandService")
public interface ErpUSAWarehouseOnHandService extends BaseService {

    /**
     * The signature returns void, so callers get no result or status from the sync.
     */
    @ApiMethod(code = "unverp.erpUSAWarehouseOnHand.executeTimeSynchronizationErpUSAWarehouseOnHand", name = "定时同步ERP中的美仓数据", paramStr = "", description = "定时同步ERP中的美仓数据")
    public void executeTimeSynchronizationErpUSAWarehouseOnHand();
}
