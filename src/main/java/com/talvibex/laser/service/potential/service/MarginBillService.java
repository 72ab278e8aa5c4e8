/*
 * Declares the remote operations on margin bills: paged query, lookup by id or margin number,
 * creation, payment, update, conversion into goods payment, and bill generation. Each method
 * carries an API code under the pt.margin.bill prefix in its @ApiMethod annotation, and the
 * service is registered as marginBillService. The interface holds no state of its own.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.potential.domain.margin.MarginBill;
import com.talvibex.laser.service.potential.domain.margin.MarginTransferRecord;
import com.talvibex.laser.service.potential.query.margin.MarginBillPaymentDetail;
import com.talvibex.laser.service.potential.request.margin.MarginTransferRequest;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "marginBillService", name = "保证金单", description = "保证金单")
public interface MarginBillService {

    /**
     * Filters and paging settings travel in a loose string-keyed map, so callers must use the key
     * names the implementation reads. Matching rows come back wrapped in SupQueryResult.
     */
    @ApiMethod(code = "pt.margin.bill.pageQuery", name = "保证金单--分页查询", paramStr = "map", description = "保证金单--分页查询")
    SupQueryResult<MarginBill> pageQuery(Map<String, Object> params);

    @ApiMethod(code = "pt.margin.bill.getById", name = "根据id获取保证金单", paramStr = "id", description = "根据id获取保证金单")
    MarginBill getById(Long id);

    @ApiMethod(code = "pt.margin.bill.create", name = "创建保证金单", paramStr = "marginBill", description = "创建保证金单")
    MarginBill create(MarginBill marginBill);

    /**
     * This is the only method in this service declared to throw a checked Exception, so callers
     * must handle failure. It returns the transfer record, not the updated bill.
     */
    @ApiMethod(code = "pt.margin.bill.convertedInfoPayment", name = "保证金转货款", paramStr = "transferRequest", description = "保证金转货款")
    MarginTransferRecord convertedInfoPayment(MarginTransferRequest transferRequest) throws Exception;

    /**
     * Lookup by the margin number, the same key MarginPaymentService.listByMarginNo uses to find a
     * bill's payments.
     */
    @ApiMethod(code = "pt.margin.bill.getByMarginNo", name = "根据marginNo获取保证金单", paramStr = "marginNo", description = "根据marginNo获取保证金单")
    MarginBill getByMarginNo(String marginNo);

    @ApiMethod(code = "pt.margin.bill.marginPayment", name = "保证金单支付", paramStr = "paymentDetail", description = "保证金单支付")
    MarginBill marginPayment(MarginBillPaymentDetail paymentDetail);

    @ApiMethod(code = "pt.margin.bill.updateMarginBill", name = "更新保证金单", paramStr = "marginBill", description = "更新保证金单")
    MarginBill updateMarginBill(MarginBill marginBill);

    /**
     * Takes no input and returns nothing, so it can act only on data the implementation loads
     * itself; its paramStr is empty to match.
     */
    @ApiMethod(code = "pt.margin.bill.generateBillsIfNeeded", name = "更新保证金单", paramStr = "", description = "更新保证金单")
    void generateBillsIfNeeded();

}
