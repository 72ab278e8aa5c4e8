/*
 * Declares the after-sale refund sync contract with three String-returning calls. A state change
 * takes a Map<String, Object>, and create and update take an OcRefundReDomain.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;

import java.util.Map;

/**
 * Codes use the prefix data.inRefund followed by the Java method name. saveSendRefundState starts
 * with save like the create call, so only the State suffix separates the state change from
 * saveSendRefund.
 */
@ApiService(id = "dataInRefundService", name = "售后", description = "外向内同步")
public interface DataInRefundService {
    /**
     * 入口编号：data.inRefund.saveSendRefundState
     * 售后状态变更
     */
    @ApiMethod(code = "data.inRefund.saveSendRefundState", name = "售后状态变更", paramStr = "map", description = "")
    String saveSendRefundState(Map<String, Object> map);
    /**
     * 入口编号：data.inRefund.saveSendRefund
     * 退款新增
     */
    @ApiMethod(code = "data.inRefund.saveSendRefund", name = "退款新增", paramStr = "ocRefundReDomain", description = "")
    String saveSendRefund(OcRefundReDomain ocRefundReDomain);
    /**
     * 入口编号：data.inRefund.updateSendRefund
     * 退款修改
     */
    @ApiMethod(code = "data.inRefund.updateSendRefund", name = "退款修改", paramStr = "ocRefundReDomain", description = "")
    String updateSendRefund(OcRefundReDomain ocRefundReDomain);

}
