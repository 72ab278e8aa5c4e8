/*
 * Wraps a single String holding the sales order service response; nothing here parses it, so
 * callers interpret the text themselves.
 */
package com.talvibex.laser.service.adapter.ucc.model.oa.SalesOrder;

/**
 * 销售订单响应
 */
public class JsonRoot {

  private String salesOrderServicesResponse;

    public String getSalesOrderServicesResponse() {
        return salesOrderServicesResponse;
    }

    public void setSalesOrderServicesResponse(String salesOrderServicesResponse) {
        this.salesOrderServicesResponse = salesOrderServicesResponse;
    }

}
