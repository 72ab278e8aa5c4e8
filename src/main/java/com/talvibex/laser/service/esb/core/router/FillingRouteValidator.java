package com.talvibex.laser.service.esb.core.router;

import com.talvibex.laser.service.esb.core.handler.InvokeContext;
import com.talvibex.laser.service.esb.core.handler.InvokeHandlerUnit;
import com.talvibex.laser.service.esb.core.handler.InvokeResult;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;

import org.springframework.stereotype.Service;

/**
 * Phase-0 handler: finds the api and its router for the call's api key and direction in the
 * catalog, and puts the Invoke the dispatcher reads into the in-message. An api code or
 * direction the catalog does not hold ends the call with an error.
 */
@Service("fillingRouteValidator")
public class FillingRouteValidator extends Pre0Validator implements InvokeHandlerUnit {

	private static final String SYS_CODE = "ecore.ESB.CORE.fillingRouteValidator";

	@Override
	public InvokeResult execute(InvokeContext context) throws Exception {
		ApiProperty apiProperty = context.getApiProperty();
		if (null == apiProperty) {
			return new InvokeResult(SYS_CODE + ".api", "api is not found:" + context.getApiKey());
		}
		ApiRouterProperty router = context.getApiRouterProperty();
		if (null == router) {
			return new InvokeResult(SYS_CODE + ".router", "router is not found:" + context.getApiRouterKey());
		}
		Invoke invoke = instanceInvoke(null, router, apiProperty, context.getToAppProperty(), context.isTestFlag());
		// the adapters (ProxyInvokeSupport channels) read the call's parameters from the invoke
		invoke.setParams(context.getInMessage().getAllParamMap());
		context.getInMessage().setInvoke(invoke);
		return new InvokeResult();
	}
}
