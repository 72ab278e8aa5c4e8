/*
 * Declares the order-list service: its one operation takes a map of parameters and returns a list
 * of OcContract records.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.oc.OcContract;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;
import java.util.Map;

@ApiService(id="cdpOcContractService", name="订单", description="订单")
public interface OcContractService {

    /**
     * paramStr names the single Map argument, and code is the API identifier for this call.
     */
    @ApiMethod(code = "zyCdp.order.queryOcContract", name = "订单列表", paramStr = "param", description = "订单列表")
    List<OcContract> queryOcContract(Map<String,Object> param);
}
