package com.talvibex.laser.service.esb.core.dispatcher;

/**
 * Custom reply parser named by a router's routerOutparser (ProxyInvokeSupport.makeBody): turns
 * the service's return object into the reply object.
 */
public interface ReParserService {

	Object parse(Object reObj);
}
