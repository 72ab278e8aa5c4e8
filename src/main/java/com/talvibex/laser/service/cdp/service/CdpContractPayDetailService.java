/*
 * Exposes one ESB-registered lookup that returns the payment-detail rows linked to a POS order
 * selected by an untyped map.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.OcContractPayDetail;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;
import java.util.Map;

@ApiService(id = "cdpContractPayDetailService", name = "pos订单关联的支付", description = "pos订单关联的支付")
public interface CdpContractPayDetailService {

    /**
     * Returns a List, so more than one payment row can come back.
     */
    @ApiMethod(code = "zyCdp.contract.query", name = "pos订单关联的支付详情", paramStr = "map", description = "pos订单关联的支付详情")
    List<OcContractPayDetail> query(Map<String, Object> paramMap);

}
