/*
 * Marks this package's request, response and nested types with @XmlRegistry so that a JAXB context
 * built on the package can create them. Each method returns a new, empty instance whose fields are
 * null or false.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Keeps no state, so one factory can serve any number of calls.
     */
    public ObjectFactory() {
    }

    public AddWebCustomer createAddWebCustomer() {
        return new AddWebCustomer();
    }

    public ArrayOfWebShopCustomer createArrayOfWebShopCustomer() {
        return new ArrayOfWebShopCustomer();
    }

    public AddWebCustomerResponse createAddWebCustomerResponse() {
        return new AddWebCustomerResponse();
    }

    public ResultItem createResultItem() {
        return new ResultItem();
    }

    public AddWebSingleCustomer createAddWebSingleCustomer() {
        return new AddWebSingleCustomer();
    }

    public WebShopCustomer createWebShopCustomer() {
        return new WebShopCustomer();
    }

    public AddWebSingleCustomerResponse createAddWebSingleCustomerResponse() {
        return new AddWebSingleCustomerResponse();
    }

    public AttachFile createAttachFile() {
        return new AttachFile();
    }

}
