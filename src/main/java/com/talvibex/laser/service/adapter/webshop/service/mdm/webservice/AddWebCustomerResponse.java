/*
 * Wraps the reply to a batch add. Unmarshalling an AddWebCustomerResponse root element fills its
 * one ResultItem field, which callers read through the getter.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "addWebCustomerResult"
})
@XmlRootElement(name = "AddWebCustomerResponse")
public class AddWebCustomerResponse {

    // Stays null when the reply has no AddWebCustomerResult element, so check it before reading
    // the status.
    @XmlElement(name = "AddWebCustomerResult")
    protected ResultItem addWebCustomerResult;

    public ResultItem getAddWebCustomerResult() {
        return addWebCustomerResult;
    }

    public void setAddWebCustomerResult(ResultItem value) {
        this.addWebCustomerResult = value;
    }

}
