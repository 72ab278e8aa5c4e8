/*
 * Holds the request body for adding a batch of customers. JAXB reads and writes the fields
 * directly under the AddWebCustomer root element, with customerlist written before MDMToken.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "customerlist",
    "mdmToken"
})
@XmlRootElement(name = "AddWebCustomer")
public class AddWebCustomer {

    // No @XmlElement renames this field, so its element is named customerlist; while it is null,
    // JAXB leaves the element out.
    protected ArrayOfWebShopCustomer customerlist;
    @XmlElement(name = "MDMToken")
    protected String mdmToken;

    public ArrayOfWebShopCustomer getCustomerlist() {
        return customerlist;
    }

    public void setCustomerlist(ArrayOfWebShopCustomer value) {
        this.customerlist = value;
    }

    public String getMDMToken() {
        return mdmToken;
    }

    public void setMDMToken(String value) {
        this.mdmToken = value;
    }

}
