package com.talvibex.laser.boot;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.protocol.iso8583.constant.RouterDireConstant;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.SmartInitializingSingleton;

/**
 * Fills the api catalog that the router reads from the cache, from the {@code @ApiService} /
 * {@code @ApiMethod} annotations of the registered services, in the shapes the appmanage service
 * writes: "EcoreAppapi-pro" (code-version -> ApiProperty), "EcoreAppapiRouter-pro"
 * (code-version-dire -> ApiRouterProperty, served in process by springImpl) and the phase-0
 * rules of "AmRouteRule-phase" that run fillingRouteValidator and, for this application's apis,
 * modelRouteValidator (470_matching).
 * Runs once all singletons exist, before
 * the web server takes requests; entries that the appmanage tables loaded are not overwritten.
 */
public class ApiCatalogLoader implements SmartInitializingSingleton {

	private static final SupperLogUtil logger = new SupperLogUtil(ApiCatalogLoader.class);

	public static final String API_KEY = "EcoreAppapi-pro";
	public static final String ROUTER_KEY = "EcoreAppapiRouter-pro";
	public static final String PHASE_KEY = "AmRouteRule-phase";
	/** the router directions of the entry points: 0 in process, 1 http, 2 feign, 3 test, 4 the POS
	 * terminals' socket server (441_iso8583, RouterDireConstant.POS) */
	private static final String[] ROUTER_DIRES = { "0", "1", "2", "3", "4" };

	/** "code.param" of the parameters that callers may leave out (setting laser.api.optional-params) */
	private static java.util.Set<String> optionalParams = new java.util.HashSet<String>();

	public void setOptionalParams(String optionalParams) {
		ApiCatalogLoader.optionalParams = new java.util.HashSet<String>();
		for (String name : StringUtils.isBlank(optionalParams) ? new String[0] : optionalParams.split(","))
			ApiCatalogLoader.optionalParams.add(name.trim());
	}

	/** code -> the service id that serves a code two services declare (setting laser.api.code-services, code=serviceId) */
	private static Map<String, String> codeServices = new HashMap<String, String>();

	public void setCodeServices(String codeServices) {
		ApiCatalogLoader.codeServices = new HashMap<String, String>();
		for (String pair : StringUtils.isBlank(codeServices) ? new String[0] : codeServices.split(","))
			ApiCatalogLoader.codeServices.put(pair.split("=")[0].trim(), pair.split("=")[1].trim());
	}

	@Override
	public void afterSingletonsInstantiated() {
		Map<String, String> apis = new HashMap<String, String>();
		Map<String, String> routers = new HashMap<String, String>();
		Map<String, Method> served = new HashMap<String, Method>();
		for (Map.Entry<String, Class<?>> service : ApiServiceRegistrar.getServices().entrySet()) {
			if (ApiServiceRegistrar.isChannelShared(service.getKey()))
				continue; // a channel's code of the shared interfaces is the tenant's catalog data
			for (Method method : service.getValue().getMethods()) {
				ApiMethod apiMethod = method.getAnnotation(ApiMethod.class);
				if (null == apiMethod)
					continue;
				String owner = codeServices.get(apiMethod.code());
				if (null != owner && !owner.equals(service.getKey()))
					continue; // 403_paytradeengine: pte.balancelist.updateBalanceamt* stay the amount service's
				String key = TokenUtil.genToken(apiMethod.code(), apiMethod.version());
				if (apis.containsKey(key) && service.getKey().contains("."))
					continue; // 354_jindie: a code of a service registered under a qualified id stays the first one's
				Method kept = served.get(key);
				if (null != kept && kept.getDeclaringClass() == method.getDeclaringClass()
						&& kept.getParameterCount() >= method.getParameterCount())
					continue; // one interface's overloads under one code (465's rs.sku.getSkuBySkuNo): the fuller form, whatever order getMethods gives
				served.put(key, method);
				apis.put(key, JsonUtil.buildNormalBinder().toJson(makeApi(service.getValue(), method, apiMethod)));
				for (String dire : ROUTER_DIRES) {
					routers.put(TokenUtil.genToken(key, dire),
							JsonUtil.buildNormalBinder().toJson(makeRouter(service.getKey(), method, apiMethod, dire)));
				}
			}
		}
		putAbsent(API_KEY, apis);
		putAbsent(ROUTER_KEY, routers);
		loadPhaseRule();
		logger.info("ApiCatalogLoader.loaded", apis.size() + " apis");
	}

	private void putAbsent(String cacheKey, Map<String, String> entries) {
		for (Map.Entry<String, String> e : entries.entrySet()) {
			String old = DisUtil.getRemotMap(cacheKey, e.getKey());
			// an api an earlier start wrote (no appapiId: not from the appmanage tables) takes this start's settings
			if (StringUtils.isBlank(old) || (API_KEY.equals(cacheKey)
					&& null == JsonUtil.buildNormalBinder().getJsonToObject(old, ApiProperty.class).getAppapiId()))
				DisUtil.setMapVer(cacheKey, e.getKey(), e.getValue());
		}
	}

	/**
	 * Adds the phase-0 rules unless the rule tables already hold them: fillingRouteValidator for
	 * every direction ("-0-"), modelRouteValidator for this application's apis.
	 */
	private void loadPhaseRule() {
		// read from Redis itself: a read through the cache's local copy would keep that copy for
		// the router's first lookup
		Map<String, List<RouteRule>> phaseMap = JsonUtil.buildNormalBinder()
				.getJsonToMapByList(DisUtil.getRemot(PHASE_KEY), String.class, RouteRule.class);
		if (null == phaseMap)
			phaseMap = new HashMap<String, List<RouteRule>>();
		List<RouteRule> rules = phaseMap.get("-0-");
		if (null == rules)
			rules = new ArrayList<RouteRule>();
		boolean added = addRule(rules, "fillingRouteValidator", 100);
		phaseMap.put("-0-", rules);
		// 470_matching: model routing, after the route is filled, for the apis of this application
		// (key "<appmanageIcode>-0-"), which are registered with their application; the annotation
		// catalog's apis carry none, and the validator reads the target application of every call
		String appKey = ServletMain.getAppName() + "-0-";
		List<RouteRule> appRules = phaseMap.get(appKey);
		if (null == appRules)
			appRules = new ArrayList<RouteRule>();
		if (addRule(appRules, "modelRouteValidator", 90)) {
			phaseMap.put(appKey, appRules);
			added = true;
		}
		if (!added)
			return;
		DisUtil.setVer(PHASE_KEY, JsonUtil.buildNormalBinder().toJson(phaseMap));
	}

	private boolean addRule(List<RouteRule> rules, String beanId, int priority) {
		for (RouteRule rule : rules) {
			if (beanId.equals(rule.getBeanId()))
				return false;
		}
		RouteRule rule = new RouteRule();
		rule.setBeanId(beanId);
		rule.setPhase("0");
		rule.setPriority(priority);
		rule.setFinish("0");
		rules.add(rule);
		return true;
	}

	static ApiProperty makeApi(Class<?> api, Method method, ApiMethod apiMethod) {
		ApiProperty apiProperty = new ApiProperty();
		apiProperty.setAppapiCode(apiMethod.code());
		apiProperty.setAppapiVersion(apiMethod.version());
		apiProperty.setAppapiName(apiMethod.name());
		apiProperty.setAppapiRemark(apiMethod.description());
		apiProperty.setDataState(1);
		List<ApiParam> params = new ArrayList<ApiParam>();
		String[] names = StringUtils.isBlank(apiMethod.paramStr()) ? new String[0] : apiMethod.paramStr().split(",");
		Class<?>[] types = method.getParameterTypes();
		for (int i = 0; i < types.length && i < names.length; i++) {
			ApiParam param = new ApiParam();
			param.setAppapiCode(apiMethod.code());
			param.setAppapiVersion(apiMethod.version());
			param.setParamName(names[i].trim());
			param.setParamClassname(types[i].getName());
			param.setParamType(method.getGenericParameterTypes()[i].getTypeName());
			// parameters named in paramStr are passed by every caller, except those the setting
			// laser.api.optional-params names (code.param)
			param.setParamInput(optionalParams.contains(apiMethod.code() + "." + names[i].trim()) ? 0 : 1);
			param.setParamSort(i);
			params.add(param);
		}
		apiProperty.setApiParamList(params);
		return apiProperty;
	}

	static ApiRouterProperty makeRouter(String serviceId, Method method, ApiMethod apiMethod, String dire) {
		ApiRouterProperty router = new ApiRouterProperty();
		router.setAppapiCode(apiMethod.code());
		router.setAppapiVersion(apiMethod.version());
		router.setRouterDire(Integer.valueOf(dire));
		router.setRouterType("SPRING");
		router.setRouterServiceid("springImpl");
		router.setRouterServicename(serviceId);
		router.setRouterMethodname(method.getName());
		if (RouterDireConstant.POS.equals(dire)) {
			// a terminal message's fields come one by one (ApiInvokeUtil): mapped into the method's
			// map or bean parameter (its one parameter's class) by the router's map-to-bean adapter
			router.setRouterInadap("vop_mapTobean");
			Class<?>[] types = method.getParameterTypes();
			boolean bean = types.length == 1 && !types[0].isPrimitive() && !types[0].getName().startsWith("java.");
			router.setRouterInparser(bean ? types[0].getName() : "java.util.Map");
		}
		return router;
	}
}
