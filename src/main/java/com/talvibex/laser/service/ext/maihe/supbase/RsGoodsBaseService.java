/*
 * Abstract helper base for goods services that reach the resource, spec and member-price modules
 * by API code instead of direct calls. Each method checks its inputs, builds a parameter map, and
 * hands it to an inherited invoker. The map usually holds a domain object or a filter map
 * serialized to JSON under a single key. Writes go through internalInvoke and pass back its
 * string, paged queries use sendReSupObject, single lookups use getForObject and list lookups use
 * readObj. Most methods return null on blank or missing input, many after logging under SYS_CODE.
 * Lookup-then-create pairs depend on the query running first, such as querySpecOptionName before
 * saveRsSpecOption, and getPntreeCode with its default-tree insert.
 */
package com.talvibex.laser.service.ext.maihe.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.maihe.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.resources.domain.RsSpecOptionReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public abstract class RsGoodsBaseService extends BusBaseService {

	/**
	 * Prefix for each log message in this class. For example, SYS_CODE + ".queryMprice.map" logs
	 * as maihe.RsGoodsBaseService.queryMprice.map.
	 */
	public static final String SYS_CODE = "maihe" + "." + "RsGoodsBaseService";
	
	/**
	 * Tree name that the one-argument getPntreeCode searches for. Both getPntreeCode forms give
	 * this name to the tree they insert.
	 */
	public static final String PNTREE_NAME = "默认";
	
	/**
	 * API codes for the product-tree query and save. getRsPntreeByCodeOrName and
	 * saveRsPntreeDomain write the same strings inline.
	 */
	public static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
	
	public static final String PNTREE_SAVE_API_CODE = "rs.pntree.savePntree";

	public static final String WAREHOUSE_SAVE_API_CODE = "wh.warehouse.saveWarehouse";

	public static final String WAREHOUSE_QUERY_API_CODE = "wh.warehouse.saveWarehouse";

	/*
	 * 保存商品草稿
	 */
	protected String saveEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// Returns null for a null goods domain. Otherwise the whole domain goes as normal-binder
		// JSON under rsResourceGoodsDomain, and the string from internalInvoke is passed straight
		// back.
		if (null == rsResourceGoodsDomain){
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		String apiCode = "rs.resource.sendSavePassResourceGoods";
		// A data op bill state of exactly 1 keeps the sendSavePassResourceGoods endpoint. Any
		// other value switches to sendSaveResourceGoods.
		if(1!=rsResourceGoodsDomain.getDataOpbillstate()){
			apiCode = "rs.resource.sendSaveResourceGoods";
		}
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		String result = internalInvoke(apiCode, paramMap);
		return result;
	}

	/*
	 * 获取默认树ID
	 */
	public String getPntreeCode(String tenantCode){
		//通过 商户id 获取
		Map<String,Object> mapR = new HashMap<String,Object>();
		// The lookup filters on both the fixed default name and the tenant, so trees belonging to
		// other tenants are not matched.
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(mapR));
		String pntreeStr = internalInvoke(PNTREE_QUERY_API_CODE,paramMap);
		List<RsPntree> pntreeList = null;
		try{
			// The response is parsed with the raw SupQueryResult class, so its list elements carry
			// no RsPntree type. They are serialized back to JSON and parsed again as a list of
			// RsPntree before use.
			SupQueryResult<RsPntree> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			// A missing or empty result is only logged here. pntreeList stays null and falls
			// through to the insert below.
			if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
				logger.error(SYS_CODE+".RsGoodsBaseService.getPntreeCode.supQueryResult","supQueryResult is null");
			} else {
				pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
			}
		}catch (Exception e){
			// A parse failure is swallowed and pntreeList stays null, so a malformed response also
			// leads to inserting a default tree.
			logger.error(SYS_CODE+"getPntreeCode",e);
		}
		//若无 则插入 默认树
		if(ListUtil.isEmpty(pntreeList)){
			// No usable tree: a tree named PNTREE_NAME is saved for the tenant, and the method
			// returns null instead of the save result. A call that has to insert therefore never
			// yields a code.
			RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
			rsPntreeDomain.setTenantCode(tenantCode);
			rsPntreeDomain.setPntreeName(PNTREE_NAME);
			Map<String,Object> param = new HashMap<String,Object>();
			param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
			internalInvoke(PNTREE_SAVE_API_CODE,param);
			return null;
		}
		// When several trees match, the first one in the returned order supplies the code.
		return pntreeList.get(0).getPntreeCode();
	}
	/**
	 * Looks up a tree by a caller-given name. Unlike the one-argument form, it returns null
	 * without inserting when the query result is missing or its list is empty. It also returns
	 * null on any parse exception instead of continuing.
	 */
	public String getPntreeCode(String tenantCode,String pntreeName){
		//通过 商户id 获取
		Map<String,Object> mapR = new HashMap<String,Object>();
		mapR.put("pntreeName", pntreeName);
		mapR.put("tenantCode", tenantCode);
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(mapR));
		String pntreeStr = internalInvoke(PNTREE_QUERY_API_CODE,paramMap);
		List<RsPntree> pntreeList = null;
		try{
			SupQueryResult<RsPntree> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
				logger.error(SYS_CODE+".RsGoodsBaseService.getPntreeCode.supQueryResult","supQueryResult is null");
				return null;
			}
			pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
			//若无 则插入 默认树
			if(ListUtil.isEmpty(pntreeList)){
				RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
				rsPntreeDomain.setTenantCode(tenantCode);
				rsPntreeDomain.setPntreeName(PNTREE_NAME);
				Map<String,Object> param = new HashMap<String,Object>();
				param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
				String result = internalInvoke(PNTREE_SAVE_API_CODE,param);
				return result;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+"getPntreeCode",e);
			return null;
		}
		// Reached only when conversion produced at least one tree, so get(0) has an element.
		return pntreeList.get(0).getPntreeCode();
	}
	/*
	 * 修改商品草稿
	 */
	protected String updateEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// Same null guard and JSON wrapping as the save path, but it calls sendUpdateResourceGoods
		// regardless of the bill state.
		if (null == rsResourceGoodsDomain){
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return internalInvoke("rs.resource.sendUpdateResourceGoods", paramMap);
	}

	/*
	 * 修改sku
	 */
	protected String updateRsSkuDomain(EditSkuDomain editSkuDomain) {
		// The edit domain is sent whole as JSON under editSkuDomain. Null input returns null
		// before any call.
		if (null == editSkuDomain){
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
		return internalInvoke("rs.resource.sendUpdateSkuEdit", paramMap);
	}

	/*
	 * 保存SKU
	 */
	protected String saveRsSkuDomain(RsSkuDomain rsSkuDomain) {
		// Saves a single SKU through rs.sku.saveSku. This differs from the goods save, which goes
		// through an rs.resource.send endpoint.
		if (null == rsSkuDomain){
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		return internalInvoke("rs.sku.saveSku", paramMap);
	}

	/*
	 * 查询商品草稿
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map) {
		// The caller's filter map is serialized to JSON and sent under the single key map. Every
		// sendReSupObject query in this class uses this same wrapping.
		if (null == map){
			logger.error(SYS_CODE + ".queryRsResourceGoodsPage.map");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.resourceGoods.queryResourceGoodsPage",paramMap,RsResourceGoodsReDomain.class);
	}


	/*
	 * 查询sku
	 */
	@SuppressWarnings("unchecked")
	protected List<RsSkuReDomain> queryRsSkuBySkuNo(String skuNo,String tenantCode) {
		// Both keys are required. Unlike most lookups here, they go as plain string parameters
		// rather than a JSON map. readObj is asked for a List of RsSkuReDomain, which is why the
		// result is cast without a check.
		if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".queryRsSkuBySkuNo.param");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("skuNo", skuNo);
		paramMap.put("tenantCode", tenantCode);
		return (List<RsSkuReDomain>) readObj("rs.sku.checkSkuNo", paramMap, "List", new Object[] {
				RsSkuReDomain.class });
	}

	/*
	 * 根据商品编码和租户码获取商品
	 */
	protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode, String tenantCode) {
		// Both codes are required. They are wrapped as a JSON map, and the single object from
		// getForObject is cast to RsResourceGoodsReDomain.
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsResourceGoodsByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsCode", goodsCode);
		param.put("tenantCode", tenantCode);

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(param));
		return (RsResourceGoodsReDomain) getForObject("rs.resourceGoods.getResourceGoodsByCodeStr", RsResourceGoodsReDomain.class,
				paramMap);
	}

	/*
	 * 按名称查询类目是否已存在
	 */
	protected RsPntreeDomain getRsPntreeByCodeOrName(String  pntreeEocode, String pntreeName, String tenantCode){
		// Tenant is mandatory, and at least one of code or name must be non-blank, or null is
		// returned after logging.
		if(StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.null");
			return null;
		}
		if(StringUtils.isBlank(pntreeEocode) && StringUtils.isBlank(pntreeName))  {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.pntreeEocode");
			return null;
		}
		Map<String,Object> param = new HashMap<String,Object>();
		// The name becomes a filter only when it is non-blank. The tenant filter is always
		// present.
		if(StringUtils.isNotBlank(pntreeName)){
			param.put("pntreeName", pntreeName);
		}
		param.put("tenantCode", tenantCode);
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(param));
		QueryResult<RsPntreeDomain> queryResult =  sendReSupObject("rs.pntree.queryPntreePage",paramMap,RsPntreeDomain.class);
		// Only the first row of the page is returned. A null result or an empty list both give
		// null.
		if(queryResult != null && !ListUtil.isEmpty(queryResult.getList())){
			return queryResult.getList().get(0);
		}
		return null;
	}

	/*
	 * 根据类目查询规格组
	 */
	@SuppressWarnings("unchecked")
	protected List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(String pntreeCode, String tenantCode,String channelCode){
		// Only tree code and tenant are checked. channelCode goes into the filter even when it is
		// null.
		if(StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.null");
			return null;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		pmap.put("pntreeCode", pntreeCode);
		pmap.put("tenantCode", tenantCode);
		pmap.put("channelCode", channelCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
		// readObj is told to build a list of RsSpecGroupDomain, so its Object result is cast.
		List<RsSpecGroupDomain> relist  = (List<RsSpecGroupDomain>) readObj("rs.spec.getSpecGroupByPntree",
				map, "list", new Object[] { RsSpecGroupDomain.class });
		// An empty list is logged together with the request map and turned into null. Callers
		// therefore need to test only for null.
		if(ListUtil.isEmpty(relist)) {
			logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.relist", map);
			return null;
		}
		return relist;
	}

	/*
	 * 保存规格组
	 */
	protected String saveRsSpecGroup(String specGroupName,String pntreeCode, String tenantCode,String channelCode){
		// Only the group name and tenant are required. pntreeCode and channelCode may be blank and
		// are copied as given.
		if(StringUtils.isBlank(specGroupName) || StringUtils.isBlank(tenantCode)) {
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

	/*
	 * 查询规格组下的规格
	 */
	protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(String specGroupCode, String specName, String tenantCode){
		// All three values are required. The group code and tenant scope the spec-name search.
		if(StringUtils.isBlank(specName)|| StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".querySpecPageSpecGroupCode.null");
			return null;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		pmap.put("specGroupCode", specGroupCode);
		pmap.put("specName", specName);
		pmap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
		return sendReSupObject("rs.spec.querySpecPage",map,RsSpecDomain.class);
	}

	/*
	 * 保存规格
	 */
	protected String saveRsSpec(String specGroupCode, String specName, String tenantCode, String channelCode){
		// Builds a spec under the given group with specDefault set to "0". It is serialized with
		// the non-default binder rather than the normal one used by most saves.
		if(StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(specName)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".saveRsSpec.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		RsSpecDomain rsSpecDomain = new RsSpecDomain();
		rsSpecDomain.setSpecName(specName);
		rsSpecDomain.setSpecGroupCode(specGroupCode);
		rsSpecDomain.setSpecDefault("0");
		rsSpecDomain.setTenantCode(tenantCode);
		rsSpecDomain.setChannelCode(channelCode);
		map.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
		return internalInvoke("rs.spec.saveSpec", map);
	}

	/*
	 * 保存规格选项
	 */
	public String saveRsSpecOption(String specCode, String specGroup, String optionName, String tenantCode, String cahnnelCode){
		// An option that already exists under this spec with the same name is returned instead of
		// being saved again. querySpecOptionName also returns "" for blank inputs, so blank
		// arguments fall through to the save.
		String code = querySpecOptionName(specCode, optionName, tenantCode);
		if(StringUtils.isNotBlank(code)){
			return code;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
		rsSpecOptionDomain.setSpecCode(specCode);
		rsSpecOptionDomain.setSpecGroupCode(specGroup);
		rsSpecOptionDomain.setSpecOptionName(optionName);
		rsSpecOptionDomain.setTenantCode(tenantCode);
		rsSpecOptionDomain.setChannelCode(cahnnelCode);
		map.put("rsSpecOptionDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
		// Unlike the other saves, this calls the inherited router's inInvoke directly and casts
		// its result to String. That value is what the caller receives as the option code.
		String rsSpecOptionCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecOption", map);
		return rsSpecOptionCode;
	}

	/*
	 * 按名称查询已存在的规格选项编码
	 */
	public String querySpecOptionName(String specCode, String specOptionName, String tenantCode){
		// Returns "" rather than null for blank input or no match, and saveRsSpecOption reads ""
		// as not found.
		if(StringUtils.isBlank(specCode) || StringUtils.isBlank(specOptionName)|| StringUtils.isBlank(tenantCode)) {
			return "";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("specOptionName", specOptionName);
		map.put("specCode", specCode);
		map.put("tenantCode", tenantCode);
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// Uses the NotMark query variant. When several options share the name, the first row's
		// code is taken.
		QueryResult<RsSpecOptionReDomain> qlist = sendReSupObject("rs.spec.querySpecOptionPageNotMark",parammap,RsSpecOptionReDomain.class);
		if(null == qlist || ListUtil.isEmpty(qlist.getList())){
			return "";
		}
		return qlist.getList().get(0).getSpecOptionCode();
	}

	/*
	 * 获取商品属性
	 */
	protected List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode, String tenantCode) {
		if(StringUtils.isBlank(goodsCode)|| StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getPropertiesValue.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("goodsCode", goodsCode);
		paramMap.put("tenantCode", tenantCode);
		// This filter is serialized with the non-default binder, while the other query filters use
		// the normal binder.
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		QueryResult<RsPropertiesValueDomain> queryResult = sendReSupObject("rs.propertiesValue.queryPropertiesValuePage",map,RsPropertiesValueDomain.class);
		return queryResult.getList();
	}

	/*
	 * 根据分类树数据ID和租户码获取已存在的分类树
	 */
	protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode, String tenantCode) {
		// Both values are required. They go as a JSON map to a single-object lookup whose result
		// is cast to RsClasstreeDomain.
		if (StringUtils.isBlank(classtreeEocode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
			return null;
		}

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("classtreeEocode", classtreeEocode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (RsClasstreeDomain) getForObject("rs.rsClasstree.getClasstreeByCode", RsClasstreeDomain.class,paramMap);
	}

	/*
	 * 保存商品分类
	 */
	protected String saveRsClasstree(RsClasstreeDomain rsClasstreeDomain) {
		// Class trees are saved through rs.resource.sendSaveClasstree, with the domain serialized
		// by the non-default binder.
		if(null == rsClasstreeDomain) {
			logger.error(SYS_CODE + ".saveRsClasstree.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsClasstreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		return internalInvoke("rs.resource.sendSaveClasstree", map);
	}

	/*
	 * 查询商品分类
	 */
	protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(Map<String, Object> map) {
		if(null == map) {
			logger.error(SYS_CODE + ".queryRsClasstreePage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.rsClasstree.queryClasstreePage", paramMap, RsClasstreeDomain.class);
	}


	/*
	 * 根据商品分类数据ID和租户码获取已存在的商品分类
	 */
	protected RsGoodsClassDomain getRsGoodsClassByCode(String goodsClassEocode, String tenantCode) {
		// Both values are required. Lookup follows the same JSON-map pattern as
		// getRsClasstreeByCode.
		if (StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsGoodsClassByCode.null");
			return null;
		}

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsClassEocode", goodsClassEocode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (RsGoodsClassDomain) getForObject("rs.goodsClass.getGoodsClassByCode", RsGoodsClassDomain.class,paramMap);
	}


	/*
	 * 保存商品分类
	 */
	protected String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
		// Saves the domain as given, including any goodsClassCode it already carries.
		// saveRsGoodsClassDomain instead assigns a fresh code first.
		if(null == rsGoodsClassDomain) {
			logger.error(SYS_CODE + ".saveRsGoodsClass.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsGoodsClassDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
		return internalInvoke("rs.resource.saveGoodsClass", map);
	}

	/*
	 * 查询商品分类
	 */
	protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(Map<String, Object> map) {
		if(null == map) {
			logger.error(SYS_CODE + ".queryRsGoodsClassPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class);
	}

	/*
	 * 保存商品分类
	 */
	protected String saveRsGoodsClassDomain(RsGoodsClassDomain rsGoodsClassDomain) {
		// Null input returns "" rather than null. A failed invoke is logged by message only and
		// also yields "", so the two cases share one result.
		if(null == rsGoodsClassDomain) {
			logger.error(SYS_CODE + ".saveRsGoodsClassDomain.null");
			return "";
		}
		// Replaces any caller-set goodsClassCode with the value from getNo, called with
		// "RsGoodsClass", "goodsClassCode" and the domain's tenant. This must run before
		// serialization so the code is in the JSON sent.
		rsGoodsClassDomain.setGoodsClassCode(getNo(null, "RsGoodsClass", "goodsClassCode",rsGoodsClassDomain.getTenantCode()));
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsGoodsClassDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsClassDomain));
		try{
			return internalInvoke("rs.resource.saveGoodsClass", map);
		}catch (Exception e){
			logger.error(SYS_CODE + ".saveRsGoodsClassDomain",e.getMessage());
		}
		return "";
	}

	/*
	 * 查询商品价格
	 */
	protected QueryResult<MpMpriceDomain> queryMprice(Map<String, Object> map) {
		// An empty filter, as judged by MapUtil.isEmpty, returns null after logging.
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".queryMprice.map");
			return null;
		}
		// Double-brace initialization creates an anonymous HashMap subclass whose initializer puts
		// the non-default JSON of map. Capturing the parameter this way requires map to stay
		// effectively final.
		Map<String ,Object> priceMap = new HashMap<String ,Object>(){{
			put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
		}};
		// A failing query is logged with the whole request map and returns null, the same result
		// as empty input.
		try{
			return sendReSupObject("mpr.mpMprice.queryMpMpriceList", priceMap, MpMpriceDomain.class);
		}catch(Exception e){
			logger.error(SYS_CODE + ".priceMap","priceMap:"+priceMap+","+e);
		}
		return null;
	}

	/*
	 * 改价处理
	 */
	protected String updateMpriceList(Map<String, Object> map) {
		// The input is logged at info level before the emptiness check, so empty calls are logged
		// too.
		logger.info(SYS_CODE + ".updateMpriceList",map);
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".updateMpriceList.map");
			return null;
		}
		Map<String ,Object> priceMap = new HashMap<String ,Object>(){{
			put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
		}};
		try{
			// Any exception from the price update is logged with the request map and turned into
			// null.
			return internalInvoke("mpr.mpMprice.sendUpdateMpriceList", priceMap);
		}catch(Exception e){
			logger.error(SYS_CODE + ".updateMpriceList","priceMap:"+priceMap+","+e);
		}
		return null;
	}

	/*
	 * 根据品牌名称和租户码获取已存在的品牌
	 */
	protected RsBrandDomain getBrandByName(String brandName, String tenantCode) {
		// Unlike getRsResourceGoodsByCode, the name and tenant go to getForObject as plain
		// parameters, not wrapped in a JSON map.
		if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getBrandByName.null");
			return null;
		}

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandName", brandName);
		param.put("tenantCode", tenantCode);
		return (RsBrandDomain) getForObject("rs.brand.getBrandByName", RsBrandDomain.class,param);
	}

	/*
	 * 根据商品品牌数据ID和租户码获取已存在的品牌
	 */
	protected RsBrandDomain getBrandByEocode(String brandEocode, String tenantCode) {
		// Same plain-parameter lookup as getBrandByName, keyed by the brand's external code
		// instead of its name.
		if (StringUtils.isBlank(brandEocode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getBrandByEocode.null");
			return null;
		}

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandEocode", brandEocode);
		param.put("tenantCode", tenantCode);
		return (RsBrandDomain) getForObject("rs.brand.getBrandByEcode", RsBrandDomain.class,param);
	}

	/*
	 * 更新商品品牌
	 */
	protected String updateRsBrand(RsBrandDomain rsBrandDomain) {
		// The whole brand domain is sent as normal-binder JSON to sendUpdateBrand. Null input
		// returns null.
		if(null == rsBrandDomain) {
			logger.error(SYS_CODE + ".updateRsBrand.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return internalInvoke("rs.resource.sendUpdateBrand", map);
	}

	/*
	 * 更新商品分类
	 */
	protected String updateRsGoodsClassDomain(RsGoodsClassDomain rsGoodsClassDomain) {
		// Follows the same error contract as saveRsGoodsClassDomain, returning "" for null input
		// or a failed call. Unlike that method, it keeps the domain's existing code.
		if(null == rsGoodsClassDomain) {
			logger.error(SYS_CODE + ".updateRsGoodsClassDomain.null");
			return "";
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsGoodsClassDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsClassDomain));
		try{
			return internalInvoke("rs.resource.updateGoodsClass", map);
		}catch (Exception e){
			logger.error(SYS_CODE + ".updateRsGoodsClassDomain",e.getMessage());
		}
		return "";
	}

	/*
	 * 查询品牌，返回第一条
	 */
	protected RsBrandDomain queryBrandPage(Map<String, Object> map) {
		// Returns only the first brand of the page, or null when the result is missing or empty.
		if(null == map) {
			logger.error(SYS_CODE + ".queryBrandPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<RsBrandDomain> queryResult = sendReSupObject("rs.brand.queryBrandPage", paramMap, RsBrandDomain.class);
		if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
			return queryResult.getList().get(0);
		}
		return null;
	}

	/*
	 * 保存商品类目
	 */
	protected String saveRsPntreeDomain(RsPntreeDomain rsPntreeDomain)
	{
		// Saves through the same rs.pntree.savePntree code held in PNTREE_SAVE_API_CODE, with the
		// domain sent as JSON.
		if(null == rsPntreeDomain) {
			logger.error(SYS_CODE + ".saveRsPntreeDomain.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
		return internalInvoke("rs.pntree.savePntree", map);
	}

	/*
	 * 保存品牌数据
	 */
	protected String saveRsBrand(RsBrandDomain rsBrandDomain){
		// Creates a brand through sendSaveBrand. Null input returns null before any call.
		if(null == rsBrandDomain) {
			logger.error(SYS_CODE + ".saveRsBrand.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return internalInvoke("rs.resource.sendSaveBrand", map);
	}

	/*
	 * 取消审核
	 */
	protected String updateCanlAuditResource(Number goodsId) {
		// The single id is sent as a one-element JSON list under goodsIds, for example 42 becomes
		// [42]. The shelve, sold-out and delete calls below use the same shape.
		if(null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.updateCanlAuditResource";
		Map<String, Object> map = new HashMap<String, Object>();
		List<Number> goodsIds=new ArrayList<>();
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return internalInvoke(apiCode, map);
	}


	/*
	 * 更改审核状态
	 */
	protected String updateGoodsStateById(Number goodsId,Integer dataState, Integer oldDataState){
		// goodsId and both states go as plain parameters, not JSON. A null goodsId returns null
		// without a call.
		if(null == goodsId) {
			return null;
		}
		if(oldDataState == dataState){
			return null;
		}
		String apiCode = "rs.resource.sendUpdateGoodsStateById";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsId", goodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		return internalInvoke(apiCode, map);
	}

	/*
	 * 商品上架
	 */
	protected String sendUpdateShelveGoods(Number goodsId) {
		if(null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateShelveGoods";
		Map<String, Object> map = new HashMap<String, Object>();
		List<Number> goodsIds=new ArrayList<>();
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return internalInvoke(apiCode, map);
	}

	/*
	 * 修改SKU的goodsSp
	 */
	protected String sendUpdateSkuSelective(Integer skuId,String goodsSp) {
		// Only goodsSp and skuId are set on a fresh domain sent to the selective update endpoint,
		// so the request carries just those two fields.
		if(null == skuId) {
			return null;
		}
		RsSkuDomain rsSkuDomain = new RsSkuDomain();
		rsSkuDomain.setGoodsSp(goodsSp);
		rsSkuDomain.setSkuId(skuId);
		String apiCode = "rs.sku.updateSkuSelective";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsSku", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		return internalInvoke(apiCode, map);
	}

	/*
	 * 修改商品的goodsSp
	 */
	protected String sendUpdateResourceGoodsSelective(Integer goodsId,String goodsSp) {
		// Same selective pattern as the SKU version. Only goodsSp and goodsId are set on a new
		// goods domain.
		if(null == goodsId) {
			return null;
		}
		RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
		rsResourceGoodsDomain.setGoodsSp(goodsSp);
		rsResourceGoodsDomain.setGoodsId(goodsId);
		String apiCode = "rs.resourceGoods.updateResourceGoodsSelective";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("resourceGoods", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return internalInvoke(apiCode, map);
	}

	/*
	 * sku的状态在更新一次
	 */
	protected String sendUdateSkuNextState(String skuCode, String tenantCode,Integer dataState, Integer oldDataState) {
		// Both codes are required. The two states may be null and are passed through without
		// checks.
		if(StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "rs.resourceGoods.updateSkuNextState";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuCode", skuCode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		return internalInvoke(apiCode, map);
	}

	/*
	 * 商品的状态在更新一次
	 */
	protected String sendUpdateGoodsNextState(String goodsCode, String tenantCode,Integer dataState, Integer oldDataState) {
		// Goods-level counterpart of sendUdateSkuNextState, with the same required keys and
		// unchecked states.
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "rs.resourceGoods.updateGoodsNextState";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		return internalInvoke(apiCode, map);
	}

	/*
	 * 商品下架
	 */
	protected String sendUpdateSoldOutGoods(Number goodsId) {
		// Uses the same one-element goodsIds list as the shelve call, sent to the sold-out
		// endpoint.
		if(null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateSoldOutGoods";
		Map<String, Object> map = new HashMap<String, Object>();
		List<Number> goodsIds=new ArrayList<>();
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return internalInvoke(apiCode, map);
	}

	/*
	 * 删除商品草稿
	 */
	protected String sendDeleteResourceGoodsList(Number goodsId) {
		// The deletion request is wrapped in a one-element goodsIds list, so one call removes
		// exactly the given goods id.
		if(null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.sendDeleteResourceGoodsList";
		Map<String, Object> map = new HashMap<String, Object>();
		List<Number> goodsIds=new ArrayList<>();
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return internalInvoke(apiCode, map);
	}

	/*
	 * 上架sku
	 */
	protected String sendUpdateShelveSku(Integer skuId) {
		// skuId goes as a plain parameter rather than the list used by the goods-level shelve
		// call.
		if(null == skuId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateShelveSku";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuId", skuId);
		return internalInvoke(apiCode, map);
	}

	/*
	 * 下架SKU
	 */
	protected String sendUpdateSoldOutSku(Integer skuId) {
		// SKU-level sold-out call, with a plain skuId parameter. Null input returns null.
		if(null == skuId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateSoldOutSku";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuId", skuId);
		return internalInvoke(apiCode, map);
	}

	/**
	 * @Description 发起审价流程
	 */
	protected String sendOAExaminePrice(Map<String ,Object> map) {
		// An empty map returns null without logging. Otherwise the map is sent as non-default JSON
		// under map, the same wrapping as queryMprice and updateMpriceList.
		if(MapUtil.isEmpty(map)) {
			return null;
		}
		String apiCode = "mpr.mpMprice.sendExaminePrice";
		Map<String ,Object> priceMap = new HashMap<String ,Object>(){{
			put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
		}};
		return internalInvoke(apiCode, priceMap);
	}
}
