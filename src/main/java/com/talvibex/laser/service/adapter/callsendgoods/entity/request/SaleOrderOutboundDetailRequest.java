/*
 * Binds the <SaleOrderOutboundDetailRequest> element: a CompanyCode string plus a SaleOrders
 * wrapper holding the orders, and toString prints both. It sits between RequestBody and SaleOrders
 * on the path parseXml walks.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SaleOrderOutboundDetailRequest", propOrder = {
        "CompanyCode",
        "saleOrders"
})
@XmlRootElement(name="SaleOrderOutboundDetailRequest")
public class SaleOrderOutboundDetailRequest {
    @Override
    public String toString() {
        return "SaleOrderOutboundDetailRequest{" +
                "CompanyCode='" + CompanyCode + '\'' +
                ", saleOrders=" + saleOrders +
                '}';
    }

    // This capitalised field name is what propOrder refers to as "CompanyCode".
    @XmlElement(required = true, name = "CompanyCode")
    private String CompanyCode;
    // Holds the SaleOrders wrapper, so the array is reached with getSaleOrders().getSaleOrder().
    @XmlElement(required = true, name = "SaleOrders")
    private SaleOrders saleOrders;

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public SaleOrders getSaleOrders() {
        return saleOrders;
    }

    public void setSaleOrders(SaleOrders saleOrders) {
        this.saleOrders = saleOrders;
    }
}
