package com.talvibex.laser.service.esb.core.handler;

import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.List;
import java.util.Map;

/**
 * Per-request state shared by the route handlers of all phases (RequestDispatcher.make builds it).
 * <p>
 * The api, router and app properties are looked up in LocalCache on first read when no handler
 * has set them:
 * <ul>
 * <li>apiProperty: LocalCache.getApiProperty(apiKey), apiKey being "code-version";</li>
 * <li>apiRouterKey: TokenUtil.genToken(apiKey, routerDire of the message);</li>
 * <li>apiRouterProperty: LocalCache.getApiRouterMap(apiRouterKey);</li>
 * <li>apiAppProperty: first AppProperty of the api's appmanageIcode;</li>
 * <li>toAppProperty: first AppProperty of the message's toAppmanageIcode, else apiAppProperty.</li>
 * </ul>
 */
public class InvokeContext {

	private final InMessage inMessage;
	private String apiKey;
	private String phase;
	private OutMessage outMessage;
	private RouteRule routeRule;
	private ApiProperty apiProperty;
	private ApiRouterProperty apiRouterProperty;
	private String apiRouterKey;
	private AppProperty apiAppProperty;
	private AppProperty toAppProperty;
	/** the call runs against test settings (test product/app) */
	private boolean testFlag;

	public InvokeContext(InMessage inMessage) {
		this.inMessage = inMessage;
	}

	public InMessage getInMessage() {
		return inMessage;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getPhase() {
		return phase;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public OutMessage getOutMessage() {
		return outMessage;
	}

	public void setOutMessage(OutMessage outMessage) {
		this.outMessage = outMessage;
	}

	public RouteRule getRouteRule() {
		return routeRule;
	}

	public void setRouteRule(RouteRule routeRule) {
		this.routeRule = routeRule;
	}

	public ApiProperty getApiProperty() {
		if (null == apiProperty && StringUtils.isNotBlank(apiKey)) {
			apiProperty = LocalCache.getApiProperty(apiKey);
		}
		return apiProperty;
	}

	public void setApiProperty(ApiProperty apiProperty) {
		this.apiProperty = apiProperty;
	}

	public String getApiRouterKey() {
		if (null == apiRouterKey && StringUtils.isNotBlank(apiKey) && null != inMessage) {
			apiRouterKey = TokenUtil.genToken(apiKey, inMessage.getRouterDire());
		}
		return apiRouterKey;
	}

	public void setApiRouterKey(String apiRouterKey) {
		this.apiRouterKey = apiRouterKey;
	}

	public ApiRouterProperty getApiRouterProperty() {
		if (null == apiRouterProperty) {
			String key = getApiRouterKey();
			if (StringUtils.isNotBlank(key)) {
				apiRouterProperty = LocalCache.getApiRouterMap(key);
			}
		}
		return apiRouterProperty;
	}

	public void setApiRouterProperty(ApiRouterProperty apiRouterProperty) {
		this.apiRouterProperty = apiRouterProperty;
	}

	/**
	 * The application that provides the api.
	 */
	public AppProperty getApiAppProperty() {
		if (null == apiAppProperty) {
			ApiProperty prop = getApiProperty();
			if (null != prop) {
				apiAppProperty = findApp(prop.getAppmanageIcode());
			}
		}
		return apiAppProperty;
	}

	public void setApiAppProperty(AppProperty apiAppProperty) {
		this.apiAppProperty = apiAppProperty;
	}

	/**
	 * The application the call is routed to.
	 */
	public AppProperty getToAppProperty() {
		if (null == toAppProperty) {
			if (null != inMessage && StringUtils.isNotBlank(inMessage.getToAppmanageIcode())) {
				toAppProperty = findApp(inMessage.getToAppmanageIcode());
			}
			if (null == toAppProperty) {
				toAppProperty = getApiAppProperty();
			}
		}
		return toAppProperty;
	}

	public void setToAppProperty(AppProperty toAppProperty) {
		this.toAppProperty = toAppProperty;
	}

	public boolean isTestFlag() {
		return testFlag;
	}

	public void setTestFlag(boolean testFlag) {
		this.testFlag = testFlag;
	}

	/**
	 * First registered AppProperty of an application code, or null.
	 */
	public static AppProperty findApp(String appmanageIcode) {
		if (StringUtils.isBlank(appmanageIcode)) {
			return null;
		}
		Map<String, List<AppProperty>> appMap = LocalCache.getAppManagerMap();
		if (null == appMap) {
			return null;
		}
		List<AppProperty> list = appMap.get(appmanageIcode);
		if (null == list || list.isEmpty()) {
			return null;
		}
		return list.get(0);
	}
}
