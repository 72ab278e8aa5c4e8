/*
 * Declares remote operations on margin payment records: create one, fetch one by its pay number,
 * list those under a margin number, and update a record's status. The margin number ties these
 * records to the bills handled by MarginBillService.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.potential.domain.margin.MarginPaymentRecord;

import java.util.List;

@ApiService(id = "marginPaymentService", name = "保证金支付流水", description = "保证金支付流水")
public interface MarginPaymentService {

    @ApiMethod(code = "pt.margin.payment.createPayment", name = "创建保证金支付流水", paramStr = "marginPaymentRecord", description = "创建保证金支付流水")
    MarginPaymentRecord createPayment(MarginPaymentRecord marginPaymentRecord);

    @ApiMethod(code = "pt.margin.payment.getPaymentByNo", name = "根据流水号查询详情", paramStr = "payNo", description = "根据流水号查询详情")
    MarginPaymentRecord getPaymentByNo(String payNo);

    @ApiMethod(code = "pt.margin.payment.listByMarginNo", name = "根据保证金单号查询支付流水记录", paramStr = "marginNo", description = "根据保证金单号查询支付流水记录")
    List<MarginPaymentRecord> listByMarginNo(String marginNo);

    /**
     * Takes the whole record but returns nothing, so a caller that needs the stored state must
     * reload it through getPaymentByNo.
     */
    @ApiMethod(code = "pt.margin.payment.updateStatus", name = "更新保证金支付流水状态", paramStr = "marginPaymentRecord", description = "更新保证金支付流水状态")
    void updateStatus(MarginPaymentRecord marginPaymentRecord);

}
