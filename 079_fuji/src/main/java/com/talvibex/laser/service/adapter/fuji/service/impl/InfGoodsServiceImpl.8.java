package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSpecValueDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.ViewChangeunitgoods;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.adapter.fuji.utils.HttpRequestUtiles;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter that pushes goods data into the resource service and reads goods back from a remote
 * system over HTTP.
 */
public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService {

	/**
	 * Returns "success" or a failure message instead of throwing, so a caller can go on with the
	 * next item in a batch. Steps run in order: validate, save, read back, save spec value, save
	 * inventory rate.
	 */
	private String sendSavePassResourceGoodsBatch(InfGoods infGoods, boolean isChildFlag, RsSkuDomain rsSkuMomDomain,
			Map<String, Object> map, String tenantCode) {
		// checkGoods fills this map; the spec group, spec code and spec name are read from it
		// after the save.
		Map<String, Object> specMap = new HashMap<>();

		RsResourceGoodsDomain rsResourceGoodsDomain = checkGoods(infGoods, isChildFlag, rsSkuMomDomain, specMap, map,
				tenantCode);
		// A non-blank goods remark from checkGoods means validation failed, and nothing has been
		// saved yet.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsRemark())) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoods",
					"校验失败！！！" + rsResourceGoodsDomain.getGoodsRemark());
			return "校验失败！！！" + rsResourceGoodsDomain.getGoodsRemark();
		}

		// A missing bill state counts as 0, which sends the goods to the normal save interface.
		Integer dataOpbillstate = (Integer) map.get("dataOpbillstate");
		if (null == dataOpbillstate) {
			dataOpbillstate = 0;
		}
		// The member code is only used in the fallback page query by goods number.
		String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
		String rsGoodsCode = "";
		// bill states 1 and 2 are saved through the pass interface
		if (1 == dataOpbillstate || 2 == dataOpbillstate) {
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("rsResourceGoodsDomain",
					JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
			try {
				rsGoodsCode = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoods", paramMap);
				if (StringUtils.isBlank(rsGoodsCode)) {
					return "添加失败！！！";
				}
			} catch (Exception e) {
				logger.error(".saveExcelGoods.sendSavePassResourceGoods.e",
						"添加失败！！！");
				return "添加失败！！！";
			}
		} else {
			Map<String, Object> rsGoodsMap = new HashMap<>();
			rsGoodsMap.put("rsResourceGoodsDomain",
					JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
			try {
				rsGoodsCode = (String) getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", rsGoodsMap);
				if (StringUtils.isBlank(rsGoodsCode)) {
					return "添加失败！！！";
				}
			} catch (Exception e) {
				logger.error(".saveExcelGoods.sendSavePassResourceGoodsBatch.e",
						"添加异常！！！", e);
				return "添加异常！！！";
			}
		}

		// The save call returns only a goods code, so the full record is fetched to get the SPU
		// code that the spec value needs.
		Map<String, Object> queryGoodsMap = new HashMap<>();
		Map<String, Object> queryGoodsMapStr = new HashMap<>();
		queryGoodsMapStr.put("goodsCode", rsGoodsCode);
		queryGoodsMapStr.put("tenantCode", tenantCode);
		queryGoodsMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryGoodsMapStr));
		String rsGoodsJson = "";
		try {
			rsGoodsJson = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode",
					queryGoodsMap);
			if (StringUtils.isBlank(rsGoodsJson)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.getResourceGoodsByCode",
						"rsGoodsJson:" + rsGoodsJson + ",参数map:" + queryGoodsMapStr);
				return "添加完成之后查询不到！！！";
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.getResourceGoodsByCode,e",
					"rsGoodsJson:" + rsGoodsJson + ",参数map:" + queryGoodsMapStr, e);
			return "添加完成之后查询不到！！！";
		}

		RsResourceGoodsReDomain rsResourceGoodsReDomain = JsonUtil.buildNormalBinder()
				.getJsonToObject(rsGoodsJson, RsResourceGoodsReDomain.class);
		// If the lookup by code gives JSON that does not map to a goods record, the goods are
		// searched by the remote goods id, member code and tenant instead. The first row of the
		// page is taken.
		if (null == rsResourceGoodsReDomain) {
			Map<String, Object> paramMap = new HashMap<>();
			Map<String, Object> paramMapStr = new HashMap<>();
			paramMapStr.put("goodsNo", infGoods.getGoodsid());
			paramMapStr.put("memberCode", memberCode);
			paramMapStr.put("tenantCode", tenantCode);
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMapStr));
			String jsonResult = "";
			try {
				jsonResult = (String) getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage",
						paramMap);
				if (StringUtils.isBlank(jsonResult)) {
					logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.queryResourceGoodsPage",
							"jsonResult:" + jsonResult + ",参数map:" + jsonResult);
					return "添加完成之后查询不到！！！";
				}
			} catch (Exception e) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.queryResourceGoodsPage,e",
						"jsonResult:" + jsonResult + ",参数map:" + jsonResult, e);
				return "添加完成之后查询不到！！！";
			}
			// The page list is written back to JSON and read again so each element becomes a
			// RsResourceGoodsReDomain rather than a generic map.
			SupQueryResult<RsResourceGoodsReDomain> supQueryResultStr = JsonUtil.buildNormalBinder()
					.getJsonToObject(jsonResult, SupQueryResult.class);
			List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = JsonUtil.buildNormalBinder()
					.getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()),
							RsResourceGoodsReDomain.class);
			if (ListUtil.isEmpty(rsResourceGoodsReDomainList)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.queryResourceGoodsPage",
						"rsResourceGoodsReDomainList:"
								+ (null == rsResourceGoodsReDomainList ? 0 : rsResourceGoodsReDomainList.size())
								+ ",参数map:" + jsonResult);
				return "添加完成之后查询不到！！！";
			}
			rsResourceGoodsReDomain = rsResourceGoodsReDomainList.get(0);
		}
		String specGroupCode = (String) specMap.get("specGroupCode");
		String specCode = (String) specMap.get("specCode");
		String specName = (String) specMap.get("specName");

		// The spec name is used as both the name and the value of the spec value. The goods code
		// is stored as its bill number, which ties the value to the goods just saved.
		Map<String, Object> saveSpecValueMap = new HashMap<>();
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		rsSpecValueDomain.setTenantCode(tenantCode);
		rsSpecValueDomain.setSpecGroupCode(specGroupCode);
		rsSpecValueDomain.setSpecCode(specCode);
		rsSpecValueDomain.setSpecName(specName);
		rsSpecValueDomain.setSpecValueValue(specName);
		rsSpecValueDomain.setSpecValueType("1");
		rsSpecValueDomain.setSpecValueFlag("1");
		rsSpecValueDomain.setSpuCode(rsResourceGoodsReDomain.getSpuCode());
		rsSpecValueDomain.setSpecValueBillno(rsResourceGoodsReDomain.getGoodsCode());
		saveSpecValueMap.put("rsSpecValueDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecValueDomain));
		// A failure here leaves the goods saved without a spec value; the saved goods are not
		// rolled back.
		try {
			getInternalRouter().inInvoke("rs.specValue.saveSpecValue", saveSpecValueMap);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.saveSpecValue,e", "添加specvalue异常,参数rsSpecValueDomain:"
					+ JsonUtil.buildNormalBinder().toJson(rsSpecValueDomain), e);
			return "添加specvalue异常！！！";
		}

		// The outcome of the inventory rate save never changes the return value. Only a blank
		// result is logged, and "success" is still returned.
		String result = saveGoodsInvRate(infGoods, tenantCode);
		if (StringUtils.isBlank(result)) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.saveGoodsInvRate", result);
		}
		return "success";
	}

	/**
	 * Builds {"result":..., "msg":"{...}"}, where msg is itself a JSON string. Empty fields are
	 * left out of both levels.
	 */
	public String responseAddGoods(String result, String goodsCode, String goodsName, String errorMsg) {
		Map<String, Object> map = new HashMap<>();
		map.put("result", result);
		Map<String, Object> mapMsg = new HashMap<>();
		mapMsg.put("goodsCode", goodsCode);
		mapMsg.put("goodsName", goodsName);
		mapMsg.put("errorMsg", errorMsg);
		map.put("msg", JsonUtil.buildNonEmptyBinder().toJson(mapMsg));

		return JsonUtil.buildNonEmptyBinder().toJson(map);
	}

	/**
	 * Fetches the child goods of a parent goods id from the remote system. Unlike queryGoods,
	 * every failure throws ApiException.
	 */
	public List<ViewChangeunitgoods> queryViewChangeunitgoods(String zGoodsId, String requestUrl) {
		ViewChangeunitgoods viewChangeunitgoodsStr = new ViewChangeunitgoods();
		viewChangeunitgoodsStr.setzGoodsid(zGoodsId);
		String requestJson = JsonUtil.buildNonDefaultBinder().toJson(viewChangeunitgoodsStr);
		String jsonResult = null;
		try {
			jsonResult = HttpRequestUtiles.httpPost("/qj/queryChildGoodsByZid", requestJson, requestUrl);
			if (StringUtils.isBlank(jsonResult)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods",
						"response is null");
				throw new ApiException(
						"service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods",
						"response is null");
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.e",
					"请求异常！！！");
			throw new ApiException(
					"service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.e",
					"请求异常！！！");
		}
		Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult,
				String.class, Object.class);
		// Only resCode "S" counts as success; any other code or a missing code is an error.
		if (!"S".equals(mapResult.get("resCode"))) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.resCode",
					"respose is false,jsonResult:" + jsonResult);
			throw new ApiException(
					"service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.resCode",
					"respose is false,jsonResult:" + jsonResult);
		}
		Object dataStr = mapResult.get("dataStr");
		if (dataStr == null) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.dataStr",
					"dataStr is null！！！jsonResult:" + jsonResult);
			throw new ApiException(
					"service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.dataStr",
					"dataStr is null！！！jsonResult:" + jsonResult);
		}
		// dataStr holds the list as a JSON string, so it is parsed a second time.
		return JsonUtil.buildNonEmptyBinder().getJsonToList(dataStr.toString(), ViewChangeunitgoods.class);

	}

	/**
	 * Fetches one goods record by id from the remote system. Returns null on a blank response, a
	 * request error, a non-"S" resCode or a missing dataStr, so callers must check for null.
	 */
	private InfGoods queryGoods(String goodsId, String requestUrl) {
		InfGoods infGoodsRes = new InfGoods();
		infGoodsRes.setGoodsid(goodsId);
		// The non-null binder leaves out unset fields, so the request body carries only the goods
		// id.
		String requestJson = JsonUtil.buildNonNullBinder().toJson(infGoodsRes);
		String jsonResult = null;
		try {
			jsonResult = HttpRequestUtiles.httpPost("/qj/queryGoodsById", requestJson, requestUrl);
			if (StringUtils.isBlank(jsonResult)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryGoodsById",
						"response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
				return null;
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryGoodsById.e",
					"请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
			return null;
		}
		Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult,
				String.class, Object.class);
		if (!"S".equals(mapResult.get("resCode"))) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryGoodsById.resCode",
					"respose is false,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById"
							+ ",响应结果:" + jsonResult);
			return null;
		}
		Object dataStr = mapResult.get("dataStr");
		if (dataStr == null) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryGoodsById.dataStr",
					"dataStr is null！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById"
							+ ",响应结果:" + jsonResult);
			return null;
		}

		// dataStr is a JSON string holding the goods object and is parsed a second time.
		return JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr.toString(), InfGoods.class);
	}
}
