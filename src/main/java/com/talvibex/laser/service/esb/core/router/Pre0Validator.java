package com.talvibex.laser.service.esb.core.router;

import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * Base of the phase-0 (pre-receive) handlers that choose the route of a call: builds the Invoke
 * that the dispatcher and the channels read.
 */
public abstract class Pre0Validator {

	/** router types served in process: the service name is a bean id or class name */
	public static final String ROUTER_TYPE_SPRING = "SPRING";
	public static final String ROUTER_TYPE_JAVA = "JAVA";

	/**
	 * Fills invoke (a new one when null) for the chosen router:
	 * <ul>
	 * <li>apiProperty and apiRouterProperty as given;</li>
	 * <li>routerServiceName: the router's routerServicename; for the remote router types a relative
	 * name (no "://") is put after the target application's call url (its test call url when test
	 * is set and one is configured);</li>
	 * <li>routerMethodName: the router's routerMethodname.</li>
	 * </ul>
	 */
	protected Invoke instanceInvoke(Invoke invoke, ApiRouterProperty router, ApiProperty apiProperty,
			AppProperty toApp, boolean test) {
		if (null == invoke) {
			invoke = new Invoke();
		}
		invoke.setApiProperty(apiProperty);
		invoke.setApiRouterProperty(router);
		if (null == router) {
			return invoke;
		}
		invoke.setRouterServiceName(makeServiceName(router, toApp, test));
		invoke.setRouterMethodName(router.getRouterMethodname());
		return invoke;
	}

	private String makeServiceName(ApiRouterProperty router, AppProperty toApp, boolean test) {
		String name = router.getRouterServicename();
		String type = router.getRouterType();
		if (ROUTER_TYPE_SPRING.equals(type) || ROUTER_TYPE_JAVA.equals(type) || null == toApp) {
			return name;
		}
		if (StringUtils.isNotBlank(name) && name.contains("://")) {
			return name;
		}
		String base = toApp.getAppmanageCallurl();
		if (test && StringUtils.isNotBlank(toApp.getAppmanageTestcallurl())) {
			base = toApp.getAppmanageTestcallurl();
		}
		if (StringUtils.isBlank(base)) {
			return name;
		}
		if (StringUtils.isBlank(name)) {
			return base;
		}
		if (base.endsWith("/") && name.startsWith("/")) {
			return base + name.substring(1);
		}
		if (!base.endsWith("/") && !name.startsWith("/")) {
			return base + "/" + name;
		}
		return base + name;
	}
}
