/*
 * Declares one operation, registered through the ApiService and ApiMethod annotations under
 * service id exPrice, that takes a parameter map and a tenant code and returns a string.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="exPrice", name="用户", description="")
public interface ExPriceService {
    /**
     * 同步面价(渠道价)
     */
    @ApiMethod(code="busdata.exPrice.sendChannePrice", name="同步面价(渠道价)", paramStr="resStream,tenantCode", description="")
    String sendChannePrice(Map<String, Object> param, String tenantCode);
}
