/*
 * Performs model-based routing for a product call: it picks which provider application should
 * serve the request by comparing request parameters against configured model values, then points
 * the invocation context at that application. execute first decides whether routing applies at
 * all. It then loads the parameter definitions for the application type (getAppModelParamList,
 * makeAppModelMap), the values grouped per product (getAppModelValueMap) and the comparison input
 * (makeCheckMap). Each product whose values pass becomes a candidate through add2Weights; one
 * candidate is selected, and its application, route and invoke object are written into the context
 * and message. An InvokeResult with a code reports failure, while an empty one lets processing
 * continue.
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

/**
 * 模型路由
 */
public class ModelRouteValidator extends Pre0Validator implements InvokeHandlerUnit {
	private static final OpenLogUtil logger = new OpenLogUtil(ModelRouteValidator.class);
	/**
	 * Key under which makeCheckMap stores the calling API application's code, so a model parameter
	 * can match on it like any request parameter.
	 */
	private static final String JAR_APPMANAGE_ICODE = "jarAppmanageIcode";// jar包应用标识
	@Override
	public InvokeResult execute(InvokeContext context) throws ApiException {
		String nowAppicode = ServletMain.getAppName();
		logger.info("ModelRouteValidator", "apppapiCalltype:" + context.getApiProperty().getAppapiCalltype()+",toAppCode:"+context.getToAppProperty().getAppmanageIcode());
		/**
		 * 只在服务本应用时，执行模型路由；提供应用与调用本应用相同的情况
		 */
		if (nowAppicode.equals("laser")) {
			// Inside the application named laser, routing runs only for product-type calls, and
			// any other call type returns an empty result at once. Elsewhere, routing also needs
			// the current application to equal the target's Ricode.
			if (VfinOpenConstants.APPAPI_CALLTYPE_PRODUCT.equals(context.getApiProperty().getAppapiCalltype())){
			}else{
				return new InvokeResult();
			}

		} else if (VfinOpenConstants.APPAPI_CALLTYPE_PRODUCT.equals(context.getApiProperty().getAppapiCalltype()) && nowAppicode.equals(context.getToAppProperty().getAppmanageRicode())) {
		}else {
			return new InvokeResult();
		}
		// A blank application type skips routing entirely and falls through to the empty result at
		// the end.
		String appmanageApptype = context.getApiAppProperty().getAppmanageApptype();// 应用类型
		
		logger.info("ModelRouteValidator", "appmanageApptype:" + appmanageApptype);
		
		if (StringUtils.isNotBlank(appmanageApptype)) {
			List<WeightContext> keys = new ArrayList<>();
			// 模型参数list（appmanage_apptype）
			List<AppmodelParam> appModelList = getAppModelParamList(appmanageApptype);
			// With no parameter definitions for this type, no product can be checked, so the call
			// fails with an error result.
			if (ListUtil.isEmpty(appModelList)) {
				return new InvokeResult("ecore.ESB.CORE.getway.app", context.getApiKey() + "-模型参数对照未设置");
			}

			// 模型参数转map，key为模型参数编码
			Map<String, AppmodelParam> appModelParamMap = makeAppModelMap(appModelList);

			// 产品模型值（appmanage_apptype）
			Map<String, List<AppModelValue>> appIcodeModelValueMap = getAppModelValueMap(appmanageApptype);
			// getAppModelValueMap returns null when the type has no cached values, and this check
			// catches that case too.
			if (MapUtil.isEmpty(appIcodeModelValueMap)) {
				return new InvokeResult("ecore.ESB.CORE.getway.app", context.getApiKey() + "-产品模型值未设置");
			}

			// 生成比对入参的数据
			Map<String, String> checkMap = makeCheckMap(context);
			logger.info("ModelRouteValidator", "checkMap:" + checkMap);

			// 循环产品标识
			for (String key : appIcodeModelValueMap.keySet()) {
				// Never empty, because getAppModelValueMap only creates a list when it adds a
				// value to it.
				List<AppModelValue> appIcodeValueList = appIcodeModelValueMap.get(key);// (product_code)
				// 所有模型参数验证通，返回true，只要有一个不通过返回false
				boolean matchingFlag = true;
				// defaultPro records that some value passed only through the test override below.
				// A product whose values all lack a parameter definition keeps matchingFlag true
				// and still becomes a candidate.
				boolean defaultPro = false;
				for (AppModelValue appModelValue : appIcodeValueList) {
					AppmodelParam appmodelParam = appModelParamMap.get(appModelValue.getAppmodelCode());
					if (appmodelParam == null) {
						continue;// 无对应模型参数则跳过
					}
					// Each comparison overwrites matchingFlag, so the first failure that is not
					// overridden breaks the loop with the flag false.
					matchingFlag = ModelMathingUtil.matches(new AppModelContext(appmodelParam, appModelValue), checkMap, CheckStrategy.StrategyType.VALUE);// 比较
					if (!matchingFlag) { // 如果没通过
						// A failed value counts as a pass, with defaultPro set, when the request's
						// sys_product_testing parameter is "test" or the context is in test mode,
						// and the configured value is "test". Example: configured "test", context
						// in test mode, comparison fails, so the flag becomes true and checking
						// goes on.
						String testing = context.getInMessage().getParam("sys_product_testing");
						// 是正式环境改为测试, 或者API是测试则忽略
						if (("test".equals(testing) || context.isTestFlag()) && "test".equals(appModelValue.getParamValue())) {
							matchingFlag = true; // 改为true
							defaultPro = true;
						} else
							break; // 退出for
					}
				}

				if (matchingFlag) {
					// 加入权重候选
					this.add2Weights(keys, key, appIcodeValueList, defaultPro);
				}
			}
			if (ListUtil.isNotEmpty(keys)) {
				logger.info("ModelRouteValidator", "keys.size:" + keys.size());
				// One candidate is chosen from the list; its product code and provider application
				// code drive every step that follows.
				WeightContext wcontext = WeightMathingUtil.selection(keys, null);
				// 取出最终的appIcode
				String appIcode = wcontext.getAppmanageIcode();
				logger.info("ModelRouteValidator", "appIcode:" + wcontext.getAppmanageIcode());
				// 写入系统参数的产品编码
				context.getInMessage().getSysParamMap().put("sys_product_code", wcontext.getProductCode());
				logger.info("ModelRouteValidator", "sys_product_code:" + wcontext.getProductCode());
				// 去出APP属性
				List<AppProperty> appPropertyList = (List<AppProperty>) MapUtil.get(LocalCache.getAppManagerMap(), appIcode);
				if (CollectionUtils.isEmpty(appPropertyList)) {
					logger.error(context.getApiKey() + "-模型匹配目标APP为空:" + appIcode);
					return new InvokeResult("ecore.ESB.CORE.getway.app", context.getApiKey() + "-模型匹配目标APP为空:" + appIcode);
				}
				AppProperty toApp = appPropertyList.get(0); // 找到
				// 找到路由方式
				Integer routerDire = toApp.getRouterDire();
				// 查找路由
				String apiRouterkey = TokenUtil.genToken(context.getApiKey(), routerDire);
				ApiRouterProperty router = (ApiRouterProperty) LocalCache.getApiRouterMap().get(apiRouterkey);
				// 无该路由配置
				if (null == router) {
					logger.error("模型匹配API路由为空:" + apiRouterkey);
					return new InvokeResult("ecore.ESB.CORE.getway.api", "模型匹配API路由为空:" + apiRouterkey);
				} 
				// 使用模型匹配的路由
				context.setToAppProperty(toApp);
				// 路由属性
				context.setApiRouterProperty(router);
				// 保存api路由key
				context.setApiRouterKey(apiRouterkey);
				// The context is changed only after both lookups succeed, so an error return above
				// leaves the target application and route as they were.
				logger.info("ModelRouteValidator.apiRouterkey", apiRouterkey + "----" + toApp.getAppmanageIcode());
				// 获取本地调用接口服务
				Invoke invoke = instanceInvoke(null, router, context.getApiProperty(), toApp, context.isTestFlag());
				// 设置调用对象
				context.getInMessage().setInvoke(invoke);
				// 设置消息内的目标应用
				context.getInMessage().setToAppmanageIcode(toApp.getAppmanageIcode());
				context.getInMessage().setToRAppmanageIcode(toApp.getAppmanageIcode());
			}else{
				// Reached when no product passed matching.
				return new InvokeResult("ecore.ESB.CORE.getway.api", "没有匹配的产品");
			}
		}
		return new InvokeResult();
	}

	/**
	 * Merge order matters: system parameters go in after the private ones and win on a shared key.
	 * The jar application code goes in last and overrides any request entry with that key.
	 */
	private Map<String, String> makeCheckMap(InvokeContext context) {
		Map<String, String> checkMap = new HashMap<String, String>();
		checkMap.putAll(context.getInMessage().getAllParamMap());// 应用私有参数
		checkMap.putAll(context.getInMessage().getSysParamMap());// sys_parameter
		// 加jar包标识
		checkMap.put(JAR_APPMANAGE_ICODE, context.getApiAppProperty().getAppmanageIcode());
		return checkMap;
	}

	/**
	 * Type and provider application code come from the first value of the product's list, which is
	 * never empty here.
	 */
	private void add2Weights(List<WeightContext> keys, String key, List<AppModelValue> appIcodeValueList, boolean defaultPro) {
		String appmanageApptype = appIcodeValueList.get(0).getAppmanageApptype();// 应用类型
		String appmanageIcode = appIcodeValueList.get(0).getAppmanageIcode(); // 服务提供方应用标识
		keys.add(new WeightContext(appmanageApptype, appmanageIcode, key, null, defaultPro));
	}

	/**
	 * @Description 返回 productCode - 模型值list<br>
	 * @param : <String appmanageApptype 应用类型 >
	 * @return: java.util.Map<java.lang.String,java.util.List<
	 *          com.talvibex.laser.service.esb.core.router.AppModelValue>>
	 */
	private Map<String, List<AppModelValue>> getAppModelValueMap(String appmanageApptype) {
		if (StringUtils.isBlank(appmanageApptype)) {
			return null;
		}
		Map<String, List<AppModelValue>> appModelValueMap = LocalCache.getAppModelValueMap();
		List<AppModelValue> apptypeModelValueList = appModelValueMap.get(appmanageApptype); // 应用模板值列表
		if (ListUtil.isEmpty(apptypeModelValueList)) {
			return null;
		}
		// productCode=模型值list
		Map<String, List<AppModelValue>> appIcodeModelValueMap = new HashMap<String, List<AppModelValue>>();
		// 遍历模型值list，按照产品代码(productCode)分类返回MAP
		for (AppModelValue appModelValue : apptypeModelValueList) {
			// Groups values by product code. Example: values for products P1, P2, P1 give P1 with
			// two entries and P2 with one, each list kept in cache order.
			List<AppModelValue> appIcodeModelValueList = appIcodeModelValueMap.get(appModelValue.getProductCode()); // productCode
			if (ListUtil.isEmpty(appIcodeModelValueList)) {
				appIcodeModelValueList = new ArrayList<>();
				appIcodeModelValueMap.put(appModelValue.getProductCode(), appIcodeModelValueList);
			}
			appIcodeModelValueList.add(appModelValue);
		}
		return appIcodeModelValueMap;
	}

	/**
	 * @Description: 模型参数list（配置信息）<br>
	 *                                        Map<appManageApptype,List<AppmodelParam>>
	 * @param :
	 *            <String appmanageApptype>
	 * @return: java.util.List<com.talvibex.laser.service.esb.core.router.AppmodelParam>
	 */
	private List<AppmodelParam> getAppModelParamList(String appmanageApptype) {
		// Returns null when the cache is empty or has no entry for the type; execute reports both
		// as missing configuration.
		List<AppmodelParam> appModelParamList = null;
		Map<String, List<AppmodelParam>> appModelParamMap = LocalCache.getAppModelParamMap();
		if (MapUtil.isNotEmpty(appModelParamMap)) {
			appModelParamList = appModelParamMap.get(appmanageApptype);
		}
		return appModelParamList;
	}

	private Map<String, AppmodelParam> makeAppModelMap(List<AppmodelParam> appModelParamList) {
		if (ListUtil.isEmpty(appModelParamList)) {
			return null;
		}
		// Map<模板编码,Appmodelparam>
		Map<String, AppmodelParam> map = new HashMap<String, AppmodelParam>();
		for (AppmodelParam appmodelParam : appModelParamList) {
			// If two parameters share a model code, the later one in the list replaces the earlier
			// one.
			map.put(appmodelParam.getAppmodelCode(), appmodelParam);
		}

		return map;
	}

}
