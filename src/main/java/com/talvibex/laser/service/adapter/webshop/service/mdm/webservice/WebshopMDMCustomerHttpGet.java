/*
 * JAX-WS port type for the HTTP GET binding; it declares no operations, so its proxy offers
 * nothing callable.
 */
package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://tempuri.org/", name = "Webshop_MDM_CustomerHttpGet")
@XmlSeeAlso({ObjectFactory.class})
public interface WebshopMDMCustomerHttpGet {
}
