package com.talvibex.laser.service.esb.core.handler;

/**
 * One handler of the rule chain: the bean (or dispatcher) named by a RouteRule's beanId.
 */
public interface InvokeHandlerUnit extends InvokeHandler {

	@Override
	InvokeResult execute(InvokeContext context) throws Exception;
}
