/*
 * Declares the after-sales refund operations of this adapter as an annotated service interface:
 * each method carries an ApiMethod code, a display name and a paramStr naming its arguments in
 * signature order, and all take memberCode and tenantCode last.
 */
package com.talvibex.laser.service.adapter.jd.service;

import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * @Title: JdRefundService.java
 * @Description: 售后
 */

@ApiService(id = "jdRefundService", name = "售后", description = "")
public interface JdRefundService {


    /**
     * Approves a refund application from a raw map; its code ends in updateSendRefund, without the
     * method's Ok suffix.
     */
    @ApiMethod(code = "omns.jdRefund.updateSendRefund", name = "退款申请同意", paramStr = "map,memberCode,tenantCode", description = "")
    String updateSendRefundOk(Map<String, Object> map, String memberCode, String tenantCode);


    /**
     * Rejecting counterpart of the approval, with the same parameters and String result.
     */
    @ApiMethod(code = "omns.jdRefund.updateSendRefundCannel", name = "退款申请拒绝", paramStr = "map,memberCode,tenantCode", description = "")
    String updateSendRefundCannel(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * Creates a refund from a typed OcRefundDomain instead of a map, so paramStr names
     * ocRefundDomain first.
     */
    @ApiMethod(code = "omns.jdRefund.saveSendRefund", name = "退款新增", paramStr = "ocRefundDomain,memberCode,tenantCode", description = "")
    String saveSendRefund(OcRefundDomain ocRefundDomain, String memberCode, String tenantCode);

    /**
     * 京东接受退货完成后，主动新增售后单
     */
    @ApiMethod(code = "omns.jdRefund.saveSendRefundAccept", name = "售后已收货", paramStr = "map,memberCode,tenantCode", description = "")
    OcRefundDomain saveSendRefundAccept(Map<String, Object> map, String memberCode, String tenantCode);
}
