/*
 * Declares a single paged order query registered with the ESB. It returns CdpContractDomain rows
 * in a SupQueryResult, the suppercore page type, not the esb QueryResult that several sibling
 * services use.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.CdpContractDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "cdpContractService", name = "订单", description = "订单")
public interface CdpContractService {

    @ApiMethod(code = "zyCdp.contract.queryUserContractPage", name="获取订单关联的导购", paramStr ="map", description ="获取订单关联的导购")
    public SupQueryResult<CdpContractDomain> queryUserContractPage(Map<String, Object> map);




}
