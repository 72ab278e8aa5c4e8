/*
 * Request body for adding one customer. It mirrors the batch request but carries a single
 * WebShopCustomer instead of a list, and JAXB writes singleCustomer, then MDMToken, under the
 * AddWebSingleCustomer root.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "singleCustomer",
    "mdmToken"
})
@XmlRootElement(name = "AddWebSingleCustomer")
public class AddWebSingleCustomer {

    // The element takes the field name singleCustomer, since no @XmlElement renames it.
    protected WebShopCustomer singleCustomer;
    @XmlElement(name = "MDMToken")
    protected String mdmToken;

    public WebShopCustomer getSingleCustomer() {
        return singleCustomer;
    }

    public void setSingleCustomer(WebShopCustomer value) {
        this.singleCustomer = value;
    }

    public String getMDMToken() {
        return mdmToken;
    }

    public void setMDMToken(String value) {
        this.mdmToken = value;
    }

}
