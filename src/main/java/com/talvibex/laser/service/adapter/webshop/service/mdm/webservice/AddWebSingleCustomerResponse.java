/*
 * Reply to a single-customer add. JAXB reads the AddWebSingleCustomerResponse root and stores its
 * one result element as a ResultItem, which callers then inspect.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "addWebSingleCustomerResult"
})
@XmlRootElement(name = "AddWebSingleCustomerResponse")
public class AddWebSingleCustomerResponse {

    // Null if the reply omits AddWebSingleCustomerResult, because the getter applies no default.
    @XmlElement(name = "AddWebSingleCustomerResult")
    protected ResultItem addWebSingleCustomerResult;

    public ResultItem getAddWebSingleCustomerResult() {
        return addWebSingleCustomerResult;
    }

    public void setAddWebSingleCustomerResult(ResultItem value) {
        this.addWebSingleCustomerResult = value;
    }

}
