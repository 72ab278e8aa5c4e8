/*
 * Injects two Spring beans, the event sender proxy and the route rule handler chain, into an
 * object that is a RequestReplyExchangeSupport. Null and any other object are left untouched.
 */
package com.talvibex.laser.service.esb.netty.util;

import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.InvokeHandler;
import com.talvibex.laser.service.esb.core.monitor.MEventSender;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;

public class PropUtil {

	public static final String EVENT_PROXY_BEAN_ID = "eventSenderProxy";
	
	private static final String ROUTE_RULE_HANDLER_CHAIN = "routeRuleHandlerChain";
	

	public static void filling(Object obj) {
		if (obj == null) {
			return;
		}

		if (RequestReplyExchangeSupport.class.isAssignableFrom(obj.getClass())) {
			RequestReplyExchangeSupport support = (RequestReplyExchangeSupport) obj;
			// Both beans are fetched from the application context on every call, and each must
			// have the expected type or the cast throws.
			support.setEventSenderProxy((MEventSender) SpringApplicationContextUtil.getBean(EVENT_PROXY_BEAN_ID));
			support.setRouteRuleHandlerChain((InvokeHandler) SpringApplicationContextUtil.getBean(ROUTE_RULE_HANDLER_CHAIN));
		}
	}
	
	
}
