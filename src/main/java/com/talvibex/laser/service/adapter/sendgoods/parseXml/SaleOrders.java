/*
 * XStream holder collecting the repeated SaleOrder elements of a sale-order reply.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml;

import java.util.List;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

/**
 * The SaleOrder results of the WMS sale-order answer.
 */
public class SaleOrders {
    /**
     * Implicit collection: SaleOrder elements sit directly under SaleOrders without an extra
     * wrapper, and each becomes one list entry.
     */
    @XStreamImplicit(itemFieldName = "SaleOrder")
    private List<SaleOrder> saleOrder;

    public List<SaleOrder> getSaleOrder() {
        return saleOrder;
    }

    public void setSaleOrder(List<SaleOrder> saleOrder) {
        this.saleOrder = saleOrder;
    }
}
