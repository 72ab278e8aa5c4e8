/*
 * Binds the <Body> element of a request to its single SaleOrderOutboundDetailRequest child;
 * parseXml reaches it through requestEntity.getBody() and walks on from here into the sale orders.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Body", propOrder = {
        "saleOrderOutboundDetailRequest"
})
@XmlRootElement(name="Body")
public class RequestBody {
    @XmlElement(required = true, name = "SaleOrderOutboundDetailRequest")
    private SaleOrderOutboundDetailRequest saleOrderOutboundDetailRequest;

    public SaleOrderOutboundDetailRequest getSaleOrderOutboundDetailRequest() {
        return saleOrderOutboundDetailRequest;
    }

    public void setSaleOrderOutboundDetailRequest(SaleOrderOutboundDetailRequest saleOrderOutboundDetailRequest) {
        this.saleOrderOutboundDetailRequest = saleOrderOutboundDetailRequest;
    }

    // Delegates to the nested request's toString, which prints the company code and the sale
    // orders in turn.
    @Override
    public String toString() {
        return "RequestBody{" +
                "saleOrderOutboundDetailRequest=" + saleOrderOutboundDetailRequest +
                '}';
    }
}
