package com.talvibex.laser.html.core.router;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.suppercore.core.OutMessage;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The web layer's way to the services: every call goes to the in-process router (internalRouter),
 * which answers with the reply message of the api code.
 */
@Component("htmlRouter")
public class HtmlRouter {

	@Autowired
	private InternalRouter internalRouter;

	public OutMessage inInvokeOutMessage(String apiCode, String version, String routerDire, Map<String, Object> paramMap) {
		return internalRouter.inInvokeOutMessage(apiCode, version, routerDire, paramMap);
	}
}
