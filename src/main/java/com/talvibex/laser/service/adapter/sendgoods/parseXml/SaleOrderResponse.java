/*
 * XStream-bound holder for a sale-order reply; its SaleOrders child element fills the saleOrders
 * field.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * SaleOrderResponse of the WMS sale-order answer.
 */
public class SaleOrderResponse {
    @XStreamAlias("SaleOrders")
    private SaleOrders saleOrders;

    public SaleOrders getSaleOrders() {
        return saleOrders;
    }

    public void setSaleOrders(SaleOrders saleOrders) {
        this.saleOrders = saleOrders;
    }
}
