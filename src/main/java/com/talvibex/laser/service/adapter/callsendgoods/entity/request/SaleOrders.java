/*
 * Collects the repeated <SaleOrder> elements under <SaleOrders> into an array, which parseXml
 * iterates to print each order.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.request;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SaleOrders", propOrder = {
        "saleOrder"
})
@XmlRootElement(name="SaleOrders")
public class SaleOrders {
    // Each <SaleOrder> child becomes one entry in document order; the sample input carries one.
    @XmlElement(required = true, name = "SaleOrder")
    private SaleOrder[] saleOrder;

    // Arrays.toString calls SaleOrder.toString for each entry and prints "null" when the array is
    // unset.
    @Override
    public String toString() {
        return "SaleOrders{" +
                "saleOrder=" + Arrays.toString(saleOrder) +
                '}';
    }

    public SaleOrder[] getSaleOrder() {
        return saleOrder;
    }

    public void setSaleOrder(SaleOrder[] saleOrder) {
        this.saleOrder = saleOrder;
    }
}
