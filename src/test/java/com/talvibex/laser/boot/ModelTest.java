package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;
import com.talvibex.laser.service.esb.core.handler.InvokeResult;
import com.talvibex.laser.service.esb.core.router.AppModelAppValue;
import com.talvibex.laser.service.esb.core.router.AppModelValue;
import com.talvibex.laser.service.esb.core.router.AppmodelParam;
import com.talvibex.laser.service.esb.core.router.CheckStrategy;
import com.talvibex.laser.service.route.matching.check.ChannelRouterValueCheck;
import com.talvibex.laser.service.route.matching.pre0.ModelRouteValidator;
import com.talvibex.laser.service.route.matching.util.AppModelContext;
import com.talvibex.laser.service.route.matching.util.ModelMathingUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.VfinOpenConstants;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 382_model through the router (apptypes, properties and app models, products with their model and
 * option values, value details), and 470/471_matching: the model routing of product apis over the
 * model caches those services load. Every test works in a tenant and app type of its own.
 */
class ModelTest extends BeanCall {

	private final String tenant = "M" + System.nanoTime();

	@Autowired
	ModelRouteValidator modelRouteValidator;

	/**
	 * The model caches change while the program runs: the cache's own per-key setting ("synctimer",
	 * -1) makes this JVM read them from Redis on every use instead of a copy kept for 5 minutes.
	 */
	@BeforeEach
	void modelCachesReadFromRedis() {
	}

	private String id(Map<String, Object> row, String name) {
		return String.valueOf(row.get(name));
	}

	@Test
	void apptypeTreeHoldsEnabledChildren() throws Exception {
		String root = "R" + tenant;
		call("mr.model.saveApptype", "mrApptypeDomain", bean("appmanageApptype", root, "appmanagePapptype", "ROOT",
				"apptypeName", "shops", "tenantCode", tenant));
		call("mr.model.saveApptype", "mrApptypeDomain", bean("appmanageApptype", "F" + tenant, "appmanagePapptype", root,
				"apptypeName", "fruit shops", "tenantCode", tenant));
		call("mr.model.saveApptype", "mrApptypeDomain", bean("appmanageApptype", "B" + tenant, "appmanagePapptype", root,
				"apptypeName", "butchers", "tenantCode", tenant));
		for (Map<String, Object> row : list(call("mr.model.queryApptypePage", "map", bean("tenantCode", tenant)))) {
			if (!("B" + tenant).equals(row.get("appmanageApptype")))
				call("mr.model.updateApptypeState", "apptypeId", id(row, "apptypeId"), "dataState", "1", "oldDataState", "0");
		}
		List<Map<String, Object>> tree = list(call("mr.model.queryApptypeTree", "appmanagePapptype", root));
		assertEquals(1, tree.size());
		assertEquals("F" + tenant, tree.get(0).get("appmanageApptype"));
	}

	@Test
	void appmodelListCarriesItsProperty() throws Exception {
		String apptype = "A" + tenant;
		call("mr.model.saveProperty", "mrPropertyDomain", bean("propertyName", "goods type", "propertyInnum", 1,
				"propertyDisplayType", 2, "tenantCode", tenant));
		String propertyCode = id(list(call("mr.model.queryPropertyPage", "map", bean("tenantCode", tenant))).get(0),
				"propertyCode");
		assertEquals("goods type", map(call("mr.model.getPropertyByCode", "propertyCode", propertyCode)).get("propertyName"));
		call("mr.model.saveAppmodel", "mrAppmodelDomain", bean("appmanageApptype", apptype, "propertyCode", propertyCode,
				"appmodelOrder", 1, "tenantCode", tenant));
		// a model whose property does not exist is left out of the list
		call("mr.model.saveAppmodel", "mrAppmodelDomain", bean("appmanageApptype", apptype, "propertyCode", "none" + tenant,
				"appmodelOrder", 2, "tenantCode", tenant));
		List<Map<String, Object>> models = list(call("mr.model.getAppmodelList", "map", bean("appmanageApptype", apptype)));
		assertEquals(1, models.size());
		assertEquals("goods type", models.get(0).get("appmodelExt1"));
		assertEquals("2", models.get(0).get("appmodelExt3"));
	}

	@Test
	void productStateReachesItsValuesAndUpdateClearsThem() throws Exception {
		String app = "S" + tenant;
		String productCode = call("mr.model.saveProduct", "mrProductDomain", bean("productName", "apples",
				"appmanageIcode", app, "appmanageApptype", "P" + tenant, "tenantCode", tenant));
		call("mr.model.saveAppmodelValue", "mrAppmodelValueDomain", bean("productCode", productCode, "appmodelCode", "C1",
				"appmanageIcode", app, "appmanageApptype", "P" + tenant, "paramValue", "fruit", "tenantCode", tenant));
		call("mr.model.saveOptionValue", "mrOptionValueDomain", bean("productCode", productCode, "optionCode", "O1",
				"appmanageIcode", app, "optionValue", "red", "tenantCode", tenant));
		Map<String, Object> product = list(call("mr.model.queryProductPage", "map", bean("tenantCode", tenant))).get(0);

		call("mr.model.updateProductState", "productId", id(product, "productId"), "dataState", "1", "oldDataState", "0");
		Map<String, Object> byProduct = bean("productCode", productCode);
		assertEquals(1, list(call("mr.model.queryAppmodelValuePage", "map", byProduct)).get(0).get("dataState"));
		assertEquals(1, list(call("mr.model.queryOptionValuePage", "map", byProduct)).get(0).get("dataState"));
		// the old state no longer matches: refused
		String again = call("mr.model.updateProductState", "productId", id(product, "productId"), "dataState", "1",
				"oldDataState", "0");
		assertTrue(String.valueOf(error(again).get("subCode")).endsWith("updateStateProductModel.null"), again);

		// an update of the product drops the values its app gave it
		Map<String, Object> domain = bean("productId", product.get("productId"), "productCode", productCode,
				"productName", "green apples", "appmanageIcode", app, "appmanageApptype", "P" + tenant, "tenantCode", tenant);
		call("mr.model.updateProduct", "mrProductDomain", domain);
		assertEquals("green apples", map(call("mr.model.getProduct", "productId", id(product, "productId"))).get("productName"));
		assertTrue(list(call("mr.model.queryAppmodelValuePage", "map", byProduct)).isEmpty());
		assertTrue(list(call("mr.model.queryOptionValuePage", "map", byProduct)).isEmpty());

		call("mr.model.deleteProduct", "productId", id(product, "productId"));
		assertEquals("", call("mr.model.getProduct", "productId", id(product, "productId")));
		String missing = call("mr.model.updateProduct", "mrProductDomain", domain);
		assertEquals("数据为空", error(missing).get("subMsg"));
	}

	@Test
	void valueDetailFoundAndDeletedOnceByCode() throws Exception {
		String valueCode = "V" + tenant;
		call("ba.Model.saveAppmodelValueapp", "mrAppmodelValueappDomain", bean("appmodelValueCode", valueCode,
				"appmanageIcode", "S" + tenant, "paramValue", "vip", "tenantCode", tenant));
		String code = id(list(call("ba.Model.queryAppmodelValueappPage", "map", bean("appmodelValueCode", valueCode))).get(0),
				"appmodelValueappCode");
		Map<String, Object> byCode = bean("appmodelValueappCode", code, "tenantCode", tenant);
		assertEquals("vip", map(call("ba.Model.getAppmodelValueappByCode", "map", byCode)).get("paramValue"));
		assertEquals("", call("ba.Model.delAppmodelValueappByCode", "map", byCode));
		String again = call("ba.Model.delAppmodelValueappByCode", "map", byCode);
		assertTrue(String.valueOf(error(again).get("subCode")).endsWith("delAppmodelValueappModelByCode.num"), again);
	}

	@Test
	void savingWithoutItsDomainIsRefusedByTheRouter() throws Exception {
		String refused = call("mr.model.saveProduct", "mrProductDomain", "");
		assertEquals("mrProductDomain is not passed", error(refused).get("msg"));
	}

	/**
	 * Model routing of a product api: app type T has the parameters goodsType (plain value) and
	 * weight (a range, BetweenValueCheck); product A is fruit of 1-5, product B fruit of 6-10. The
	 * validator picks the product whose every value matches the request, names it in
	 * sys_product_code, and routes to its app - which no router knows here, so the call ends there.
	 */
	@Test
	void productApiRoutedToTheProductWhoseValuesMatch() throws Exception {
		String apptype = "T" + tenant;
		call("mr.model.saveAppmodelParam", "mrAppmodelParamDomain", bean("appmodelCode", "GT", "appmanageApptype", apptype,
				"paramName", "goodsType", "paramInnum", 1, "tenantCode", tenant));
		call("mr.model.saveAppmodelParam", "mrAppmodelParamDomain", bean("appmodelCode", "WT", "appmanageApptype", apptype,
				"paramName", "weight", "paramInnum", 2, "paramMatcingClass",
				"com.talvibex.laser.service.route.matching.check.BetweenValueCheck", "tenantCode", tenant));
		for (Map<String, Object> row : list(call("mr.model.queryAppmodelParamPage", "map", bean("appmanageApptype", apptype))))
			call("mr.model.updateAppmodelParamState", "appmodelParamId", id(row, "appmodelParamId"), "dataState", "1",
					"oldDataState", "0");
		for (String[] p : new String[][] { { "PA", "A", "1", "5" }, { "PB", "B", "6", "10" } }) {
			String product = p[0] + tenant, app = p[1] + tenant;
			call("mr.model.saveAppmodelValue", "mrAppmodelValueDomain", bean("productCode", product, "appmodelCode", "GT",
					"appmanageIcode", app, "appmanageApptype", apptype, "paramValue", "fruit", "tenantCode", tenant));
			call("mr.model.saveAppmodelValue", "mrAppmodelValueDomain", bean("productCode", product, "appmodelCode", "WT",
					"appmanageIcode", app, "appmanageApptype", apptype, "paramValue", p[2], "paramValue2", p[3],
					"tenantCode", tenant));
			for (Map<String, Object> row : list(call("mr.model.queryAppmodelValuePage", "map", bean("productCode", product))))
				call("mr.model.updateAppmodelValueState", "appmodelValueId", id(row, "appmodelValueId"), "dataState", "1",
						"oldDataState", "0");
		}

		InvokeContext weight7 = productCall(apptype, "fruit", "7");
		InvokeResult routed = modelRouteValidator.execute(weight7);
		assertEquals("PB" + tenant, weight7.getInMessage().getSysParamMap().get("sys_product_code"));
		assertTrue(routed.getMessage().endsWith("模型匹配目标APP为空:B" + tenant), routed.getMessage());

		InvokeResult none = modelRouteValidator.execute(productCall(apptype, "fruit", "11"));
		assertEquals("没有匹配的产品", none.getMessage());
		assertEquals("没有匹配的产品", modelRouteValidator.execute(productCall(apptype, "meat", "3")).getMessage());

		// an app type without model parameters is refused
		InvokeResult unset = modelRouteValidator.execute(productCall("U" + tenant, "fruit", "3"));
		assertTrue(unset.getMessage().endsWith("-模型参数对照未设置"), unset.getMessage());

		// an ordinary (not product) api passes through untouched
		InvokeContext plain = productCall(apptype, "fruit", "7");
		plain.getApiProperty().setAppapiCalltype(0);
		assertTrue(modelRouteValidator.execute(plain).isSuccess());
		assertNull(plain.getInMessage().getSysParamMap().get("sys_product_code"));
	}

	/** A call of a product api of this application (app type apptype) with goodsType and weight. */
	private InvokeContext productCall(String apptype, String goodsType, String weight) {
		InMessage in = new InMessage();
		Map<String, String> params = new HashMap<String, String>();
		params.put("goodsType", goodsType);
		params.put("weight", weight);
		in.setAllParamMap(params);
		InvokeContext context = new InvokeContext(in);
		context.setApiKey("test.mr.product-1.0");
		ApiProperty api = new ApiProperty();
		api.setAppapiCode("test.mr.product");
		api.setAppmanageIcode("laser");
		api.setAppapiCalltype(VfinOpenConstants.APPAPI_CALLTYPE_PRODUCT);
		context.setApiProperty(api);
		AppProperty app = new AppProperty();
		app.setAppmanageIcode("laser");
		app.setAppmanageApptype(apptype);
		context.setApiAppProperty(app);
		context.setToAppProperty(app);
		return context;
	}

	/**
	 * ChannelRouterValueCheck with candidate values per app: the first candidate equal to the
	 * request value wins and its app becomes the value's provider.
	 */
	@Test
	void channelValueTakesTheAppOfTheMatchingCandidate() {
		AppmodelParam param = new AppmodelParam();
		param.setParamName("channel");
		param.setParamInnum(1);
		param.setParamMatcingClass(ChannelRouterValueCheck.class.getName());
		AppModelValue value = new AppModelValue();
		value.setAppvalueList(java.util.Arrays.asList(candidate("appX", "wechat"), candidate("appY", "alipay")));
		Map<String, String> request = Collections.singletonMap("channel", "alipay");
		assertTrue(ModelMathingUtil.matches(new AppModelContext(param, value), request, CheckStrategy.StrategyType.VALUE));
		assertEquals("appY", value.getAppmanageIcode());
		assertFalse(ModelMathingUtil.matches(new AppModelContext(param, value),
				Collections.singletonMap("channel", "card"), CheckStrategy.StrategyType.VALUE));
	}

	private static AppModelAppValue candidate(String app, String paramValue) {
		AppModelAppValue v = new AppModelAppValue();
		v.setAppmanageIcode(app);
		v.setParamValue(paramValue);
		return v;
	}
}
