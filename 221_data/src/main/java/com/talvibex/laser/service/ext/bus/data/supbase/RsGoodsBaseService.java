/*
 * Abstract helper layer that lets subclasses read and write goods resource data (goods, SKUs,
 * pntrees, spec groups, specs, spec options, classtrees, goods classes, brands) by calling remote
 * API codes through methods inherited from BusBaseService. Each helper first checks its required
 * inputs, logging under SYS_CODE and returning null when one is missing, then builds a parameter
 * map, usually with a filter map or domain object serialised to JSON under a single key. Writes
 * return the raw reply string of internalInvoke, while reads return a typed page, a single object
 * or the first element of a page. The spec helpers form a chain where each level needs the code of
 * the level above: pntree code for a spec group, spec group code for a spec, spec code for an
 * option. No instance state is kept; only static constants are shared.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract, so these helpers are used only through subclasses; logger, internalInvoke,
 * sendReSupObject, getForObject, readObj and getInternalRouter all come from BusBaseService.
 */
public abstract class RsGoodsBaseService extends BusBaseService {

	/**
	 * Prefix of every log message written in this class, followed by the method name and a short
	 * tag.
	 */
	public static final String SYS_CODE = "busdataweibo.RsGoodsBaseService";

	/**
	 * getPntreeCode uses this single name both to look up the tenant's default pntree and to
	 * create it when none is found.
	 */
	public static final String PNTREE_NAME = "默认";
	/**
	 * 查询pntree（商品分类）
	 */
	public static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";

	/**
	 * 保存pntree（商品分类）
	 */
	public static final String PNTREE_SAVE_API_CODE = "rs.pntree.savePntree";
	
	/**
	 * 仓库新增（仓库）
	 */
	public static final String WAREHOUSE_SAVE_API_CODE = "wh.warehouse.saveWarehouse";

	/**
	 * 仓库查询（仓库）
	 */
	public static final String WAREHOUSE_QUERY_API_CODE = "wh.warehouse.saveWarehouse";
	

	/**
	 * 保存ES商品
	 *
	 * @return
	 */
	protected String saveEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// A null domain is logged and returns null without any remote call.
		if (null == rsResourceGoodsDomain) {
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The domain travels as a JSON string under the key "rsResourceGoodsDomain"; the reply
		// string of internalInvoke is returned unchanged.
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return internalInvoke("rs.resource.sendSavePassResourceGoods", paramMap);
	}


	/**
	 * 获取默认商品分类
	 *
	 * @param tenantCode
	 * @return
	 */
	public String getPntreeCode(String tenantCode) {
		// Filter for the default pntree: PNTREE_NAME plus the tenant, serialised to JSON and
		// wrapped under "map", the shape the page query expects.
		Map<String, Object> mapR = new HashMap<String, Object>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapR));

		String pntreeStr = internalInvoke(PNTREE_QUERY_API_CODE, paramMap);
		List<RsPntree> pntreeList = null;
		try {
			// Parsing with the raw SupQueryResult class carries no element type, so the list is
			// re-serialised and read back with RsPntree as the element class before any getter is
			// called.
			SupQueryResult<RsPntree> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			// An empty or missing page is logged and leaves the list empty, so the create step below runs.
			if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
				logger.error(SYS_CODE + ".RsGoodsBaseService.getPntreeCode.supQueryResult", "supQueryResult is null");
			} else {
				pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
			}
		} catch (Exception e) {
			// A reply that cannot be parsed returns null at once, so it never reaches the create
			// step below.
			logger.error(SYS_CODE + "getPntreeCode", e);
			return null;
		}

		// This branch only runs when the converted list is empty. It saves a default pntree under
		// PNTREE_NAME and returns the result of the save.
		if (ListUtil.isEmpty(pntreeList)) {
			RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
			rsPntreeDomain.setTenantCode(tenantCode);
			rsPntreeDomain.setPntreeName(PNTREE_NAME);

			Map<String, Object> param = new HashMap<String, Object>();
			param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));

			return internalInvoke(PNTREE_SAVE_API_CODE, param);
		}
		// With several matches the first entry wins; for example, two pntrees named PNTREE_NAME
		// for one tenant give the code of the one at index 0.
		String pntreeCode = pntreeList.get(0).getPntreeCode();
		return pntreeCode;
	}
	
	/**
	 * 更新ES商品
	 *
	 * @return
	 */
	protected String updateEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// Same checks and payload key as saveEsResourceGoodsDomain; only the API code differs.
		if (null == rsResourceGoodsDomain) {
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return internalInvoke("rs.resource.sendUpdateResourceGoods", paramMap);
	}
	
	/**
	 * 更新sku
	 *
	 * @return
	 */
	protected String updateRsSkuDomain(EditSkuDomain editSkuDomain) {
		// The whole EditSkuDomain is sent as JSON under "editSkuDomain"; a null argument stops
		// before any call.
		if (null == editSkuDomain) {
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
		return internalInvoke("rs.resource.sendUpdateSkuEdit", paramMap);
	}
	
	/**
	 * 保存sku
	 *
	 * @return
	 */
	protected String saveRsSkuDomain(RsSkuDomain rsSkuDomain) {
		// A null SKU is logged and returns null; otherwise the reply of rs.sku.saveSku is returned
		// as the raw string.
		if (null == rsSkuDomain) {
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		return internalInvoke("rs.sku.saveSku", paramMap);
	}

	/**
	 * 获取商品列表
	 *
	 * @param map
	 * @return
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map) {
		// Only null is rejected; the caller's map is sent as the filter without inspection and the
		// reply is read as a page of RsResourceGoodsReDomain.
		if (null == map) {
			logger.error(SYS_CODE + ".queryRsResourceGoodsPage.map");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap, RsResourceGoodsReDomain.class);
	}

	/**
	 * 通过商品编号获取商品
	 *
	 * @param goodsCode
	 * @param tenantCode
	 * @return
	 */
	protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode, String tenantCode) {
		// Both the goods code and the tenant are required, since the lookup is scoped by tenant.
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsResourceGoodsByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsCode", goodsCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// getForObject receives the target class, and its result is cast to
		// RsResourceGoodsReDomain.
		return (RsResourceGoodsReDomain) getForObject("rs.resourceGoods.getResourceGoodsByCodeStr", RsResourceGoodsReDomain.class, paramMap);
	}

	/**
	 * 通过分类编号或名称获取分类
	 *
	 * @param pntreeEocode
	 * @param pntreeName
	 * @param tenantCode
	 * @return
	 */
	protected RsPntreeDomain getRsPntreeByCodeOrName(String pntreeEocode, String pntreeName, String tenantCode) {
		// The tenant is always required, and at least one of code or name must be given.
		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.null");
			return null;
		}
		if (StringUtils.isBlank(pntreeEocode) && StringUtils.isBlank(pntreeName)) {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.pntreeEocode");
			return null;
		}
		// The code and the name are sent as filters when not blank, together with the tenant.
		Map<String, Object> param = new HashMap<String, Object>();
		// Only non-blank values become filters; for example, name "Shoes" with a blank code sends
		// just pntreeName and tenantCode.
		if(StringUtils.isNotBlank(pntreeEocode)){
			param.put("pntreeEocode", pntreeEocode);
		}
		if(StringUtils.isNotBlank(pntreeName)){
			param.put("pntreeName", pntreeName);
		}
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		QueryResult<RsPntreeDomain> queryResult = sendReSupObject("rs.pntree.queryPntreePage", paramMap, RsPntreeDomain.class);
		// A null reply or an empty page both return null, so callers cannot tell "not found" from
		// a failed query.
		if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
			return null;
		}

		// Only the first matching pntree is returned, even if the code and name filters match
		// several.
		return queryResult.getList().get(0);
	}

	/**
	 * 通过分类编号获取商品组
	 *
	 * @param pntreeCode
	 * @param tenantCode
	 * @param channelCode
	 * @return
	 */
	protected List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(String pntreeCode, String tenantCode, String channelCode) {
		// channelCode is not checked and is put into the filter even when null.
		if (StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.null");
			return null;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		pmap.put("pntreeCode", pntreeCode);
		pmap.put("tenantCode", tenantCode);
		pmap.put("channelCode", channelCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
		// readObj extracts the "list" entry of the reply as RsSpecGroupDomain elements.
		List<RsSpecGroupDomain> relist = (List<RsSpecGroupDomain>) readObj("rs.spec.getSpecGroupByPntree", map, "list",
				RsSpecGroupDomain.class);
		if (ListUtil.isEmpty(relist)) {
			// An empty result is logged with the request map and turned into null, so callers get
			// null for both no groups and invalid input.
			logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.relist", map);
			return null;
		}
		return relist;
	}

	/**
	 * 通过分类编号商品组名称添加商品组
	 *
	 * @param specGroupName
	 * @param pntreeCode
	 * @param tenantCode
	 * @return
	 */
	protected String saveRsSpecGroup(String specGroupName, String pntreeCode, String tenantCode, String channelCode) {
		// Only the group name and tenant are required; pntreeCode and channelCode may be blank and
		// are copied into the domain as given.
		if (StringUtils.isBlank(specGroupName) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".saveRsSpecGroup.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
		rsSpecGroupDomain.setSpecGroupName(specGroupName);
		rsSpecGroupDomain.setPntreeCode(pntreeCode);
		rsSpecGroupDomain.setTenantCode(tenantCode);
		rsSpecGroupDomain.setChannelCode(channelCode);
		map.put("rsSpecGroupDomain", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
		return internalInvoke("rs.spec.saveSpecGroup", map);
	}

	/**
	 * 通过商品组编号和属性名称查询商品属性
	 */
	protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(String specGroupCode, String specName, String tenantCode) {
		// All three values are required; the channel is not part of this query.
		if (StringUtils.isBlank(specName) || StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".querySpecPageSpecGroupCode.null");
			return null;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		pmap.put("specGroupCode", specGroupCode);
		pmap.put("specName", specName);
		pmap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
		return sendReSupObject("rs.spec.querySpecPage", map, RsSpecDomain.class);
	}

	/**
	 * 通过商品组添加商品属性
	 */
	protected String saveRsSpec(String specGroupCode, String specName, String tenantCode, String channelCode) {
		if (StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(specName) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".saveRsSpec.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		RsSpecDomain rsSpecDomain = new RsSpecDomain();
		rsSpecDomain.setSpecName(specName);
		rsSpecDomain.setSpecGroupCode(specGroupCode);
		// New specs are always saved with specDefault set to "0".
		rsSpecDomain.setSpecDefault("0");
		rsSpecDomain.setTenantCode(tenantCode);
		rsSpecDomain.setChannelCode(channelCode);
		// Serialised with the non-default binder, unlike the spec group save above, which uses the
		// normal binder.
		map.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
		return internalInvoke("rs.spec.saveSpec", map);
	}

	/**
	 * 通过商品属性编号 商品组编码 商品属性值 添加值
	 *
	 * @param specCode
	 * @param specGroup
	 * @param optionName
	 * @param tenantCode
	 * @param cahnnelCode
	 * @return
	 */
	public String saveRsSpecOption(String specCode, String specGroup, String optionName, String tenantCode, String cahnnelCode) {
		// Performs no input checks: every argument goes straight into the domain, and the router's
		// inInvoke reply is cast to String.
		Map<String, Object> map = new HashMap<String, Object>();
		RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
		rsSpecOptionDomain.setSpecCode(specCode);
		rsSpecOptionDomain.setSpecGroupCode(specGroup);
		rsSpecOptionDomain.setSpecOptionName(optionName);
		rsSpecOptionDomain.setTenantCode(tenantCode);
		rsSpecOptionDomain.setChannelCode(cahnnelCode);
		map.put("rsSpecOptionDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
		// This goes through getInternalRouter().inInvoke rather than internalInvoke, which every
		// other save here uses.
		String rsSpecOptionCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpecOption", map);
		return rsSpecOptionCode;
	}

	/**
	 * 商品属性集合
	 *
	 * @param goodsCode
	 * @param tenantCode
	 * @return List<RsPropertiesValueDomain>
	 */
	protected List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode, String tenantCode) {
		// Goods code and tenant are both required to scope the properties lookup.
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getPropertiesValue.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("goodsCode", goodsCode);
		paramMap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		QueryResult<RsPropertiesValueDomain> queryResult = sendReSupObject("rs.propertiesValue.queryPropertiesValuePage", map, RsPropertiesValueDomain.class);
		// The page's list is returned directly, so an empty page yields whatever list the page
		// holds.
		return queryResult.getList();
	}

	/**
	 * 通过编号获取分类明细
	 *
	 * @param classtreeEocode
	 * @param tenantCode
	 * @return
	 */
	protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode, String tenantCode) {
		// The classtree code and tenant are both required before the lookup runs.
		if (StringUtils.isBlank(classtreeEocode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("classtreeEocode", classtreeEocode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (RsClasstreeDomain) getForObject("rs.rsClasstree.getClasstreeByCode", RsClasstreeDomain.class, paramMap);
	}

	/**
	 * 保存分类明细
	 *
	 * @param rsClasstreeDomain
	 * @return
	 */
	protected String saveRsClasstree(RsClasstreeDomain rsClasstreeDomain) {
		// A null classtree is logged and returns null; otherwise the JSON payload goes to
		// rs.resource.sendSaveClasstree.
		if (null == rsClasstreeDomain) {
			logger.error(SYS_CODE + ".saveRsClasstree.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsClasstreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		return internalInvoke("rs.resource.sendSaveClasstree", map);
	}

	/**
	 * 获取分类明细集合
	 *
	 * @param map
	 * @return
	 */
	protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(Map<String, Object> map) {
		// Only null is rejected; the caller's filter map is forwarded as JSON under "map".
		if (null == map) {
			logger.error(SYS_CODE + ".queryRsClasstreePage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.rsClasstree.queryClasstreePage", paramMap, RsClasstreeDomain.class);
	}

	/**
	 * 通过编号获取商品分级
	 *
	 * @param goodsClassEocode
	 * @param tenantCode
	 * @return
	 */
	protected RsGoodsClassDomain getRsGoodsClassByCode(String goodsClassEocode, String tenantCode) {
		// Goods class lookups need both the code and the tenant.
		if (StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsGoodsClassByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsClassEocode", goodsClassEocode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (RsGoodsClassDomain) getForObject("rs.goodsClass.getGoodsClassByCode", RsGoodsClassDomain.class, paramMap);
	}

	/**
	 * 保存商品分级
	 *
	 * @param rsGoodsClassDomain
	 * @return
	 */
	protected String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
		// The goods class is serialised with the non-default binder, as in saveRsClasstree.
		if (null == rsGoodsClassDomain) {
			logger.error(SYS_CODE + ".saveRsGoodsClass.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsGoodsClassDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
		return internalInvoke("rs.resource.saveGoodsClass", map);
	}

	/**
	 * 获取商品分级集合
	 *
	 * @param map
	 * @return
	 */
	protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(Map<String, Object> map) {
		// The filter map is passed through unchanged; the result is a typed page of
		// RsGoodsClassDomain.
		if (null == map) {
			logger.error(SYS_CODE + ".queryRsGoodsClassPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class);
	}

	/**
	 * 通过名称获取品牌
	 *
	 * @param brandName
	 * @param tenantCode
	 * @return
	 */
	protected RsBrandDomain getBrandByName(String brandName, String tenantCode) {
		// Both the brand name and the tenant are required.
		if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getBrandByName.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandName", brandName);
		param.put("tenantCode", tenantCode);
		// Unlike the goods and classtree lookups, the brand filters are sent as top-level entries
		// rather than as a JSON string under "map".
		return (RsBrandDomain) getForObject("rs.brand.getBrandByName", RsBrandDomain.class, param);
	}

	/**
	 * 通过编号获取品牌
	 *
	 * @param brandEocode
	 * @param tenantCode
	 * @return
	 */
	protected RsBrandDomain getBrandByEocode(String brandEocode, String tenantCode) {
		// Same top-level parameter shape as getBrandByName, keyed by brandEocode instead of
		// brandName.
		if (StringUtils.isBlank(brandEocode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getBrandByEocode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandEocode", brandEocode);
		param.put("tenantCode", tenantCode);
		return (RsBrandDomain) getForObject("rs.brand.getBrandByEcode", RsBrandDomain.class, param);
	}

	/**
	 * 获取品牌
	 *
	 * @param map
	 * @return
	 */
	protected RsBrandDomain queryBrandPage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".queryBrandPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<RsBrandDomain> queryResult = sendReSupObject("rs.brand.queryBrandPage", paramMap, RsBrandDomain.class);
		// Despite the page query, only the first brand is returned; a null reply or an empty page
		// gives null.
		if(queryResult != null && !ListUtil.isEmpty(queryResult.getList())){
			return queryResult.getList().get(0);
		}
		return null;
	}

	/**
	 * 保存商品分类
	 * @param rsPntreeDomain
	 * @return
	 */
	protected String saveRsPntreeDomain(RsPntreeDomain rsPntreeDomain){
		// Uses the same API code as PNTREE_SAVE_API_CODE, written out as a literal.
		if (null == rsPntreeDomain) {
			logger.error(SYS_CODE + ".saveRsPntreeDomain.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
		return internalInvoke("rs.pntree.savePntree", map);
	}


	/**
	 * 保存品牌
	 * @param rsBrandDomain
	 * @return
	 */
	protected String saveRsBrand(RsBrandDomain rsBrandDomain){
		// A null brand is logged and returns null; otherwise the reply of
		// rs.resource.sendSaveBrand is returned as is.
		if (null == rsBrandDomain) {
			logger.error(SYS_CODE + ".saveRsBrand.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return internalInvoke("rs.resource.sendSaveBrand", map);
	}


	protected String sendUpdateShelveGoods(Integer goodsId){
		// A null id returns null without logging, unlike the domain-based helpers above.
		if (null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateShelveGoods";
		Map<String, Object> map = new HashMap<>();
		List<Integer> goodsIds = new ArrayList<>();
		// The single id is wrapped in a one-element list and sent as a JSON array; for example, id
		// 42 is sent as [42] under "goodsIds".
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return internalInvoke(apiCode, map);
	}

	/**
	 * Same one-id-to-list payload as sendUpdateShelveGoods, sent to the sold-out API code.
	 */
	protected String sendUpdateSoldOutGoods(Integer goodsId){
		if (null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateSoldOutGoods";
		Map<String, Object> map = new HashMap<>();
		List<Integer> goodsIds = new ArrayList<>();
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return internalInvoke(apiCode, map);
	}

	/**
	 * Also wraps the single id in a list under "goodsIds", this time for the delete API code.
	 */
	protected String sendDeleteResourceGoodsList(Integer goodsId){
		if (null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.sendDeleteResourceGoodsList";
		Map<String, Object> map = new HashMap<>();
		List<Integer> goodsIds = new ArrayList<>();
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return internalInvoke(apiCode, map);
	}

	/**
	 * Unlike the goods variants, the SKU id is put into the map as an Integer, not serialised to
	 * JSON.
	 */
	protected String sendUpdateShelveSku(Integer skuId){
		if (null == skuId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateShelveSku";
		Map<String, Object> map = new HashMap<>();
		map.put("skuId", skuId);
		return internalInvoke(apiCode, map);
	}

	/**
	 * Same payload shape as sendUpdateShelveSku; only the API code differs.
	 */
	protected String sendUpdateSoldOutSku(Integer skuId){
		if (null == skuId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateSoldOutSku";
		Map<String, Object> map = new HashMap<>();
		map.put("skuId", skuId);
		return internalInvoke(apiCode, map);
	}
}
