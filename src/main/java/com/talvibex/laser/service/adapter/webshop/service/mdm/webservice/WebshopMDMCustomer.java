package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client for the Webshop_MDM_Customer service; the wsdlLocation here must match the URL
 * parsed in the static block, which the no-URL constructors use.
 */
@WebServiceClient(name = "Webshop_MDM_Customer", 
                  wsdlLocation = "http://203.0.113.10:8081/WebServices/WebShop_MDM_Customer.asmx?wsdl",
                  targetNamespace = "http://tempuri.org/") 
public class WebshopMDMCustomer extends Service {

    /**
     * Null when the default URL fails to parse; the failure is only logged, so constructors that
     * rely on it still run.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Service name passed by every constructor that takes no QName; it must match the service
     * element in the WSDL.
     */
    public final static QName SERVICE = new QName("http://tempuri.org/", "Webshop_MDM_Customer");
    public final static QName WebshopMDMCustomerHttpGet = new QName("http://tempuri.org/", "Webshop_MDM_CustomerHttpGet");
    public final static QName WebshopMDMCustomerHttpPost = new QName("http://tempuri.org/", "Webshop_MDM_CustomerHttpPost");
    /**
     * Port names differ from the interface types: both Soap and Soap12 ports bind to
     * WebshopMDMCustomerSoap.
     */
    public final static QName WebshopMDMCustomerSoap = new QName("http://tempuri.org/", "Webshop_MDM_CustomerSoap");
    public final static QName WebshopMDMCustomerSoap12 = new QName("http://tempuri.org/", "Webshop_MDM_CustomerSoap12");
    static {
        // Kept in a local so the final static field is assigned exactly once, after the try.
        URL url = null;
        try {
            url = new URL("http://203.0.113.10:8081/WebServices/WebShop_MDM_Customer.asmx?wsdl");
        } catch (MalformedURLException e) {
            // Logged at INFO rather than thrown, so class loading never fails on a bad default
            // URL.
            Logger.getLogger(WebshopMDMCustomer.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "http://203.0.113.10:8081/WebServices/WebShop_MDM_Customer.asmx?wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Lets callers point at another WSDL while keeping the default service name.
     */
    public WebshopMDMCustomer(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public WebshopMDMCustomer(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the built-in WSDL URL, which is fetched when the service is created, so that host must
     * be reachable then.
     */
    public WebshopMDMCustomer() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Features apply to the service; ports may also take their own features.
     */
    public WebshopMDMCustomer(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public WebshopMDMCustomer(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public WebshopMDMCustomer(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }
    

    /**
     * 
     * @return
     *     returns WebshopMDMCustomerHttpGet
     */
    @WebEndpoint(name = "Webshop_MDM_CustomerHttpGet")
    public WebshopMDMCustomerHttpGet getWebshopMDMCustomerHttpGet() {
        // The HttpGet interface declares no operations, so this proxy exposes no calls.
        return super.getPort(WebshopMDMCustomerHttpGet, WebshopMDMCustomerHttpGet.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WebshopMDMCustomerHttpGet
     */
    @WebEndpoint(name = "Webshop_MDM_CustomerHttpGet")
    public WebshopMDMCustomerHttpGet getWebshopMDMCustomerHttpGet(WebServiceFeature... features) {
        return super.getPort(WebshopMDMCustomerHttpGet, WebshopMDMCustomerHttpGet.class, features);
    }


    /**
     * 
     * @return
     *     returns WebshopMDMCustomerHttpPost
     */
    @WebEndpoint(name = "Webshop_MDM_CustomerHttpPost")
    public WebshopMDMCustomerHttpPost getWebshopMDMCustomerHttpPost() {
        // Like the HttpGet port, this interface declares no operations.
        return super.getPort(WebshopMDMCustomerHttpPost, WebshopMDMCustomerHttpPost.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WebshopMDMCustomerHttpPost
     */
    @WebEndpoint(name = "Webshop_MDM_CustomerHttpPost")
    public WebshopMDMCustomerHttpPost getWebshopMDMCustomerHttpPost(WebServiceFeature... features) {
        return super.getPort(WebshopMDMCustomerHttpPost, WebshopMDMCustomerHttpPost.class, features);
    }


    /**
     * 
     * @return
     *     returns WebshopMDMCustomerSoap
     */
    @WebEndpoint(name = "Webshop_MDM_CustomerSoap")
    public WebshopMDMCustomerSoap getWebshopMDMCustomerSoap() {
        // Only this interface carries the Add operations, so SOAP ports are the ones to call.
        return super.getPort(WebshopMDMCustomerSoap, WebshopMDMCustomerSoap.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WebshopMDMCustomerSoap
     */
    @WebEndpoint(name = "Webshop_MDM_CustomerSoap")
    public WebshopMDMCustomerSoap getWebshopMDMCustomerSoap(WebServiceFeature... features) {
        return super.getPort(WebshopMDMCustomerSoap, WebshopMDMCustomerSoap.class, features);
    }


    /**
     * 
     * @return
     *     returns WebshopMDMCustomerSoap
     */
    @WebEndpoint(name = "Webshop_MDM_CustomerSoap12")
    public WebshopMDMCustomerSoap getWebshopMDMCustomerSoap12() {
        // Same Java interface as the SOAP 1.1 port; only the port QName, and so the WSDL binding
        // and SOAP version, differ.
        return super.getPort(WebshopMDMCustomerSoap12, WebshopMDMCustomerSoap.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WebshopMDMCustomerSoap
     */
    @WebEndpoint(name = "Webshop_MDM_CustomerSoap12")
    public WebshopMDMCustomerSoap getWebshopMDMCustomerSoap12(WebServiceFeature... features) {
        // Features here configure this proxy only, not the whole service.
        return super.getPort(WebshopMDMCustomerSoap12, WebshopMDMCustomerSoap.class, features);
    }

}
