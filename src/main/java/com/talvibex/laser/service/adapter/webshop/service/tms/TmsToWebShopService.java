/*
 * Declares the tenant-scoped operation that pulls TMS logistics files, registered with the ESB as
 * service tmsToWebShopService under API code wb.webshop.getTmsLogisticsInfo, taking only
 * tenantCode.
 */
package com.talvibex.laser.service.adapter.webshop.service.tms;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id = "tmsToWebShopService", name = "tms", description = "tms")
public interface TmsToWebShopService extends BaseService{
    
    @ApiMethod(code = "wb.webshop.getTmsLogisticsInfo", name = "物流信息同步", paramStr = "tenantCode", description = "物流信息同步")
    void getTmsLogisticsInfo(String tenantCode);
    
    
}
