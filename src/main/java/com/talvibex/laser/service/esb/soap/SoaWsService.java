/*
 * Declares the SOAP contract for the soaWsService endpoint, with the same namespace and
 * invoke(paramStr) signature as soaTestWsService but a different service name.
 */
package com.talvibex.laser.service.esb.soap;

import com.talvibex.laser.service.esb.core.support.BaseService;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace = "http://wsdl.soap.esb.esoap.nce.cn/", name = "soaWsService")
public interface SoaWsService extends BaseService{

    @WebMethod(operationName = "invoke")
    public String invoke(@WebParam(name = "paramStr", mode =  WebParam.Mode.IN) String paramStr);
}
