/*
 * JAX-WS port type for sending customer records to the remote service. The service class returns
 * it for both its SOAP and its SOAP 1.2 port. Each method uses wrapped style: JAX-WS puts the
 * arguments into the named request bean, sends it with the given SOAPAction, and unwraps the named
 * result element into a ResultItem. Every call sends an MDMToken string along with the customer
 * data.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://tempuri.org/", name = "Webshop_MDM_CustomerSoap")
@XmlSeeAlso({ObjectFactory.class})
public interface WebshopMDMCustomerSoap {

    // Sends one WebShopCustomer. The customer and the token go out as the singleCustomer and
    // MDMToken children of AddWebSingleCustomer, and the AddWebSingleCustomerResult child of the
    // response is returned.
    @RequestWrapper(localName = "AddWebSingleCustomer", targetNamespace = "http://tempuri.org/", className = "com.talvibex.laser.service.adapter.webshop.service.mdm.webservice.AddWebSingleCustomer")
    @WebMethod(operationName = "AddWebSingleCustomer", action = "http://tempuri.org/AddWebSingleCustomer")
    @WebResult(name = "AddWebSingleCustomerResult", targetNamespace = "http://tempuri.org/")
    @ResponseWrapper(localName = "AddWebSingleCustomerResponse", targetNamespace = "http://tempuri.org/", className = "com.talvibex.laser.service.adapter.webshop.service.mdm.webservice.AddWebSingleCustomerResponse")
    public ResultItem addWebSingleCustomer(
        @WebParam(name = "singleCustomer", targetNamespace = "http://tempuri.org/")
        WebShopCustomer singleCustomer,
        @WebParam(name = "MDMToken", targetNamespace = "http://tempuri.org/")
        String mdmToken
    );

    // Batch variant: the ArrayOfWebShopCustomer goes out as customerlist, and one ResultItem comes
    // back for the whole list rather than one per customer.
    @RequestWrapper(localName = "AddWebCustomer", targetNamespace = "http://tempuri.org/", className = "com.talvibex.laser.service.adapter.webshop.service.mdm.webservice.AddWebCustomer")
    @WebMethod(operationName = "AddWebCustomer", action = "http://tempuri.org/AddWebCustomer")
    @WebResult(name = "AddWebCustomerResult", targetNamespace = "http://tempuri.org/")
    @ResponseWrapper(localName = "AddWebCustomerResponse", targetNamespace = "http://tempuri.org/", className = "com.talvibex.laser.service.adapter.webshop.service.mdm.webservice.AddWebCustomerResponse")
    public ResultItem addWebCustomer(
        @WebParam(name = "customerlist", targetNamespace = "http://tempuri.org/")
        ArrayOfWebShopCustomer customerlist,
        @WebParam(name = "MDMToken", targetNamespace = "http://tempuri.org/")
        String mdmToken
    );
}
