/*
 * Declares the tenant-scoped operation that pulls WMS files, registered with the ESB as service
 * wmsToWebShopService under API code wb.webshop.getWmsLogisticsInfo, taking only tenantCode.
 */
package com.talvibex.laser.service.adapter.webshop.service.wms;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id = "wmsToWebShopService", name = "wms", description = "wms")
public interface WmsToWebShopService extends BaseService{
    
    @ApiMethod(code = "wb.webshop.getWmsLogisticsInfo", name = "仓库信息同步", paramStr = "tenantCode", description = "仓库信息同步")
    void getWmsLogisticsInfo(String tenantCode);
    
    
    
}
