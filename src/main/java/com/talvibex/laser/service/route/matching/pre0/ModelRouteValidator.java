/*
 * Pre-routing handler for product-type API calls that picks the target app by matching request
 * parameters against product model values configured for the caller's app type. Model parameters
 * and values are read from LocalCache, and the values are grouped by product code. Every value of
 * a product is tested against a map of request, system and caller-code parameters, and each fully
 * matching product becomes a WeightContext candidate. One candidate is chosen, its product code is
 * published as a system parameter, and the invoke context is redirected to that product's app, API
 * router, router key and a new Invoke. A call that is not a product call, or that has no app type,
 * passes through with an empty result.
 */
package com.talvibex.laser.service.route.matching.pre0;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;
import com.talvibex.laser.service.esb.core.handler.InvokeHandlerUnit;
import com.talvibex.laser.service.esb.core.handler.InvokeResult;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.router.AppModelValue;
import com.talvibex.laser.service.esb.core.router.AppmodelParam;
import com.talvibex.laser.service.esb.core.router.CheckStrategy;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.router.Pre0Validator;
import com.talvibex.laser.service.route.matching.util.AppModelContext;
import com.talvibex.laser.service.route.matching.util.ModelMathingUtil;
import com.talvibex.laser.service.route.matching.util.WeightContext;
import com.talvibex.laser.service.route.matching.util.WeightMathingUtil;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 模型产品路由验证
 */
@Service("modelRouteValidator")
public class ModelRouteValidator extends Pre0Validator implements InvokeHandlerUnit {

	private static final OpenLogUtil logger = new OpenLogUtil(ModelRouteValidator.class);

	private static final String JAR_APPMANAGE_ICODE = "jarAppmanageIcode";

	@Override
	public InvokeResult execute(InvokeContext context) throws ApiException {
		String nowAppicode = ServletMain.getAppName();
		logger.debug("ModelRouteValidator", "apppapiCalltype:"+context.getApiProperty().getAppapiCalltype()+",toAppCode:"+context.getToAppProperty()
				.getAppmanageIcode());
		// When running as "laser", only the call type filters. Elsewhere, the target app's Ricode
		// must also equal this app's name, otherwise the call passes through untouched.
		if(nowAppicode.equals("laser")){
			if(!VfinOpenConstants.APPAPI_CALLTYPE_PRODUCT.equals(context.getApiProperty().getAppapiCalltype())){
				return new InvokeResult();
			}
		}else{
			if(!VfinOpenConstants.APPAPI_CALLTYPE_PRODUCT.equals(context.getApiProperty().getAppapiCalltype())||!nowAppicode.equals(context.getToAppProperty().getAppmanageRicode())){
				return new InvokeResult();
			}
			
			
		}	
		
		
		String appmanageApptype = context.getApiAppProperty().getAppmanageApptype();
		logger.debug("ModelRouteValidator", "appmanageApptype:"+appmanageApptype);
		if (StringUtils.isNotBlank(appmanageApptype)) {
			
			List<WeightContext> keys = new ArrayList<WeightContext>();
			List<AppmodelParam> appModelList = getAppModelParamList(appmanageApptype);
			if (ListUtil.isEmpty(appModelList)) {
				return new InvokeResult("ecore.ESB.CORE.getway.app", context.getApiKey() + "-模型参数对照未设置");
			}
			// Keyed by model code; if two params share a code, the later one wins.
			Map<String, AppmodelParam> appModelParamMap = makeAppModelMap(appModelList);
			Map<String, List<AppModelValue>> appIcodeModelValueMap = getAppModelValueMap(appmanageApptype);
			if (MapUtil.isEmpty(appIcodeModelValueMap)) {
				return new InvokeResult("ecore.ESB.CORE.getway.app", context.getApiKey() + "-产品模型值未设置");
			}

			Map<String, String> checkMap = makeCheckMap(context);

			for (String key : appIcodeModelValueMap.keySet()) {
				List<AppModelValue> appIcodeValueList = appIcodeModelValueMap.get(key);
				// matchingFlag starts true, so a product whose values all reference unknown model
				// codes still counts as a match.
				boolean matchingFlag = true;
				boolean defaultPro=false;
				for (AppModelValue appModelValue : appIcodeValueList) {
					AppmodelParam appmodelParam = appModelParamMap.get(appModelValue.getAppmodelCode());
					if (appmodelParam == null) {
						continue;
					}
					// A product's values are ANDed: the first value that fails breaks out, and the
					// product is dropped.
					matchingFlag = ModelMathingUtil.matches(new AppModelContext(appmodelParam, appModelValue), checkMap, CheckStrategy.StrategyType.VALUE);
					if (!matchingFlag) {
						// 测试请求下，参数值为 test 的模型值视为默认产品
						if(context.isTestFlag()) {
							// In test requests only, a failed value whose parameter value is
							// "test" is tolerated and marks the product as a default; any other
							// failed value still rejects the product.
							if("test".equals(appModelValue.getParamValue())) {
								matchingFlag=true;
								defaultPro=true;
							}else {
								break;
							}							
						}else {
							break;
						}
					}

				}

				// After a break matchingFlag is false, so only products whose every checked value
				// passed, or was tolerated, are added.
				if (matchingFlag) {

					add2Weights(keys, key, appIcodeValueList,defaultPro);
				}

			}
			

			if (ListUtil.isNotEmpty(keys)) {
				logger.debug("ModelRouteValidator", "keys.size:"+keys.size());
				// The chosen candidate's product code becomes sys_product_code in the system
				// parameters, which later checks and the target can read.
				WeightContext wcontext = WeightMathingUtil.selection(keys, null);

				String  appIcode = wcontext.getAppmanageIcode();
				logger.debug("ModelRouteValidator", "appIcode:"+wcontext.getAppmanageIcode());
				context.getInMessage().getSysParamMap().put("sys_product_code", wcontext.getProductCode());
				logger.debug("ModelRouteValidator", "sys_product_code:"+wcontext.getProductCode());

				// Only the first AppProperty cached under the chosen app code is used as the
				// target.
				List<AppProperty> appPropertyList = (List<AppProperty>) MapUtil.get(LocalCache.getAppManagerMap(), appIcode);
				if(CollectionUtils.isEmpty(appPropertyList))	{
					logger.error(context.getApiKey() + "-模型匹配目标APP为空:" + appIcode);
					return new InvokeResult("ecore.ESB.CORE.getway.app", context.getApiKey() + "-模型匹配目标APP为空:" + appIcode);
				}
				AppProperty toApp = appPropertyList.get(0);
				Integer routerDire = toApp.getRouterDire();

				// The router key combines the API key with the target's router direction, so the
				// same API can resolve to different routers per direction.
				String apiRouterkey = TokenUtil.genToken(context.getApiKey(), routerDire);
				ApiRouterProperty router = LocalCache.getApiRouterMap(apiRouterkey);

				if (null == router) {
					logger.error("模型匹配API路由为空:" + apiRouterkey);
					return new InvokeResult("ecore.ESB.CORE.getway.api", "模型匹配API路由为空:" + apiRouterkey);
				}

				// The context is changed only after both the app and router lookups succeed, so a
				// lookup error leaves the original target in place.
				context.setToAppProperty(toApp);
				context.setApiRouterProperty(router);
				context.setApiRouterKey(apiRouterkey);
				logger.debug("ModelRouteValidator.apiRouterkey", apiRouterkey+"----"+	toApp.getAppmanageIcode());
				// The Invoke is rebuilt from the new router and target, and the message's target
				// and R target codes are both set to the chosen app.
				Invoke invoke = this.instanceInvoke(null, router, context.getApiProperty(), toApp, context.isTestFlag());
				context.getInMessage().setInvoke(invoke);
				context.getInMessage().setToAppmanageIcode(toApp.getAppmanageIcode());
				context.getInMessage().setToRAppmanageIcode(toApp.getAppmanageIcode());
				
				
			} else {
				return new InvokeResult("ecore.ESB.CORE.getway.api","没有匹配的产品" );
			}

		}

		return new InvokeResult();

	}

	private Map<String, String> makeCheckMap(InvokeContext context) {
		Map<String, String> checkMap = new HashMap<String, String>();
		// System parameters are added after request parameters, so a shared key takes the system
		// value. The caller's app code is added last under JAR_APPMANAGE_ICODE and overrides any
		// request parameter with that name.
		checkMap.putAll(context.getInMessage().getAllParamMap());
		checkMap.putAll(context.getInMessage().getSysParamMap());
		checkMap.put(JAR_APPMANAGE_ICODE, context.getApiAppProperty().getAppmanageIcode());
		return checkMap;
	}

	private void add2Weights(List<WeightContext> keys, String key, List<AppModelValue> appIcodeValueList, boolean defaultPro) {
		// App type and app code are read from the product's first value only; the product code is
		// the grouping key.
		String appmanageApptype = appIcodeValueList.get(0).getAppmanageApptype();
		String appmanageIcode = appIcodeValueList.get(0).getAppmanageIcode();
		keys.add(new WeightContext(appmanageApptype, appmanageIcode, key, null,defaultPro));
	}

	private Map<String, List<AppModelValue>> getAppModelValueMap(String appmanageApptype) {
		if (StringUtils.isBlank(appmanageApptype)) {
			return null;
		}
		Map<String, List<AppModelValue>> appModelValueMap = LocalCache.getAppModelValueMap();
		List<AppModelValue> apptypeModelValueList = appModelValueMap.get(appmanageApptype);
		if (ListUtil.isEmpty(apptypeModelValueList)) {
			return null;
		}

		// Groups the type's model values by product code. The result is a HashMap, so the order in
		// which execute tests products is unspecified.
		Map<String, List<AppModelValue>> appIcodeModelValueMap = new HashMap<String, List<AppModelValue>>();
		for (AppModelValue appModelValue : apptypeModelValueList) {
			List<AppModelValue> appIcodeModelValueList = appIcodeModelValueMap.get(appModelValue.getProductCode());
			if (ListUtil.isEmpty(appIcodeModelValueList)) {
				appIcodeModelValueList = new ArrayList<AppModelValue>();
				appIcodeModelValueMap.put(appModelValue.getProductCode(), appIcodeModelValueList);
			}

			appIcodeModelValueList.add(appModelValue);
		}

		return appIcodeModelValueMap;
	}

	private List<AppmodelParam> getAppModelParamList(String appmanageApptype) {

		List<AppmodelParam> appModelParamList = null;
		// Returns null when the cache is empty or has no entry for the type; execute treats that
		// as "not configured".
		Map<String, List<AppmodelParam>> appModelParamMap = LocalCache.getAppModelParamMap();
		if (MapUtil.isNotEmpty(appModelParamMap)) {
			appModelParamList = appModelParamMap.get(appmanageApptype);
		}

		return appModelParamList;
	}

	/**
	 * A null result is returned for an empty list, but execute has already returned an error in
	 * that case.
	 */
	private Map<String, AppmodelParam> makeAppModelMap(List<AppmodelParam> appModelParamList) {
		if (ListUtil.isEmpty(appModelParamList)) {
			return null;
		}

		Map<String, AppmodelParam> map = new HashMap<String, AppmodelParam>();
		for (AppmodelParam appmodelParam : appModelParamList) {

			map.put(appmodelParam.getAppmodelCode(), appmodelParam);
		}

		return map;
	}

}
