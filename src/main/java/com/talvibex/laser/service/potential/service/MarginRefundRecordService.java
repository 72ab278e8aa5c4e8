/*
 * Declares remote operations on margin refund records: lookup by id or by refund number, creation,
 * status update, and processing of a single refund by its id.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.potential.domain.margin.MarginRefundRecord;

@ApiService(id = "marginRefundRecordService", name = "保证金退款流水", description = "保证金退款流水")
public interface MarginRefundRecordService {

    @ApiMethod(code = "pt.margin.refund.getById", name = "根据ID查询保证金退款详情", paramStr = "id", description = "根据ID查询保证金退款详情")
    MarginRefundRecord getById(Long id);

    @ApiMethod(code = "pt.margin.refund.getByRefundNo", name = "根据退款单号查询保证金退款详情", paramStr = "refundNo", description = "根据退款单号查询保证金退款详情")
    MarginRefundRecord getByRefundNo(String refundNo);

    @ApiMethod(code = "pt.margin.refund.createRefund", name = "创建保证金退款流水", paramStr = "marginRefundRecord", description = "创建保证金退款流水")
    MarginRefundRecord createRefund(MarginRefundRecord marginRefundRecord);

    /**
     * Returns a String rather than the record. Its API code is pt.margin.refund.updateRecord,
     * which differs from the Java method name updateStatus.
     */
    @ApiMethod(code ="pt.margin.refund.updateRecord", name = "根据ID查询保证金退款详情", paramStr = "marginRefundRecord", description = "根据ID查询保证金退款详情")
    String updateStatus(MarginRefundRecord marginRefundRecord);

    /**
     * Works from the refund id alone and, like updateStatus, reports its outcome as a String.
     */
    @ApiMethod(code ="pt.margin.refund.processRefund", name = "模拟线上退款处理", paramStr = "id", description = "模拟线上退款处理")
    String processRefund(Long id);

}
