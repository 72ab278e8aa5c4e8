/*
 * Declares the data summary service: one void push method and four methods that generate summary
 * reports. All five take a single sales summary code string.
 */
package com.talvibex.laser.service.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.io.IOException;

@ApiService(id = "dataService", name = "数据汇总", description = "数据汇总")
public interface DataService {

    /**
     * Returns nothing, so a caller learns of failure only through ApiException or IOException.
     */
    @ApiMethod(code = "jbsSap.data.sendSumData", name = "推送", paramStr = "salesSumCode", description = "推送" )
    void sendSumData(String salesSumCode) throws ApiException, IOException;

    /**
     * Only this report method and sendSumData declare IOException. The three other report methods
     * declare ApiException alone, so their callers need not catch IOException.
     */
    @ApiMethod(code = "jbsSap.data.sendSalesOrderSumReport", name = "生成销售订单汇总单", paramStr = "tenantCode", description = "生成销售订单汇总单" )
    String sendSalesOrderSumReport(String salesSumCode) throws ApiException, IOException;

    @ApiMethod(code = "jbsSap.data.sendRefundOrderSumReport", name = "生成退单订单汇总单", paramStr = "tenantCode", description = "生成退单订单汇总单" )
    String sendRefundOrderSumReport(String salesSumCode) throws ApiException;

    @ApiMethod(code = "jbsSap.data.sendSalesCashSumReport", name = "生成收银汇总单", paramStr = "tenantCode", description = "生成收银汇总单")
    String sendSalesCashSumReport(String salesSumCode) throws ApiException;

    @ApiMethod(code = "jbsSap.data.sendRefundCashSumReport", name = "生成退单收银汇总单", paramStr = "tenantCode", description = "生成退单收银汇总单" )
    String sendRefundCashSumReport(String salesSumCode) throws ApiException;
}
