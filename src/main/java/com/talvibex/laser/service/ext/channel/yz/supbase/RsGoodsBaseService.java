/*
 * Helpers that turn channel goods data into calls on internal resource APIs, each named by a
 * string code such as rs.sku.saveSku. The calls cover goods, SKUs, product trees, spec groups,
 * specs and options, categories, basic classes, brands and shelf state. Most methods check their
 * required arguments and, when one is null or blank, log and return null without sending anything.
 * Otherwise they serialize a domain object or a filter map to JSON under a fixed key and pass it
 * to an inherited invoker (internalInvoke, sendReSupObject, getForObject or readObj). Codes
 * returned by one call feed the next: spec groups are looked up by tree code, and specs and
 * options need a spec group code.
 */
package com.talvibex.laser.service.ext.channel.yz.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.asd.domain.rs.RsResourceGoodsReDomain;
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

public  abstract class RsGoodsBaseService extends BusBaseService {
	/**
	 * Prefix of every log message written in this class, so its errors can be found by one search.
	 */
	public static final String SYS_CODE = "yzdata.RsGoodsBaseService";
	/**
	 * The same fixed tree name is used to look up and to create a tenant's tree in getPntreeCode,
	 * so a tree created there is the one a later lookup matches.
	 */
	public static final String PNTREE_NAME = "默认";
	/**
	 * getPntreeCode uses these two codes; getRsPntreeByCodeOrName and saveRsPntreeDomain use the
	 * same API codes written inline.
	 */
	public static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
	public static final String  PNTREE_SAVE_API_CODE= "rs.pntree.savePntree";
	public static final String  WAREHOUSE_SAVE_API_CODE= "wh.warehouse.saveWarehouse";
	public static final String  WAREHOUSE_QUERY_API_CODE= "wh.warehouse.saveWarehouse";
	
	
	
	/**
	 * 保存资源商品信息
	 */
	protected String saveEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain){
		// A null argument returns null without any API call, which callers cannot tell apart from
		// a null reply.
		if(null == rsResourceGoodsDomain){
			logger.error(SYS_CODE+".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<>();
		// The goods object goes as a JSON string under the key rsResourceGoodsDomain, and the
		// reply string is returned unchanged.
		paramMap.put("rsResourceGoodsDomain",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return  this.internalInvoke("rs.resource.sendSavePassResourceGoods",paramMap);
		
	}
	
	//获取 店铺下的商品树
	public String getPntreeCode(String tenantCode){
		// tenantCode is not checked for blank; it goes into the filter together with PNTREE_NAME.
		Map<String,Object> mapR = new HashMap<>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(mapR));
		// The reply is a JSON string that is parsed below; a failed parse is caught by the catch
		// block.
		String pntreeStr = this.internalInvoke(PNTREE_QUERY_API_CODE, paramMap);
		SupQueryResult<RsPntree> supQueryResult = null;
		List<RsPntree> pntreeList = null;
		try {
			// A reply that cannot be read, or an exception, is logged and null is returned
			// without creating a tree.
			supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
			if(null == supQueryResult){
				logger.error(SYS_CODE+".RsGoodsBaseService.getPntreeCode.supQueryResult","supQueryResult is null");
				return null;
			}
			// An empty page is logged and leaves the list empty, so the create step below runs.
			if(ListUtil.isEmpty(supQueryResult.getList())){
				logger.error(SYS_CODE+".RsGoodsBaseService.getPntreeCode.supQueryResult","supQueryResult is null");
			} else {
				// The page is parsed with the raw SupQueryResult class, so its list elements are
				// not typed; serializing the list again and parsing it with RsPntree.class gives
				// RsPntree objects.
				pntreeList =  JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
			}
			
		} catch (Exception e) {
			logger.error(SYS_CODE+"getPntreeCode",e);
			return null;
		}
		// When no tree is found, a new one is saved with only its tenant code and the fixed name.
		// The save reply is dropped and null is returned, so the new tree's code is not returned
		// by this call.
		if(ListUtil.isEmpty(pntreeList)){
			RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
			rsPntreeDomain.setTenantCode(tenantCode);
			rsPntreeDomain.setPntreeName(PNTREE_NAME);
			Map<String,Object> param = new HashMap<>();
			param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
			this.internalInvoke(PNTREE_SAVE_API_CODE, param);
			return null;
		}else{
			// If several trees match, the first in the reply's order is used.
			return pntreeList.get(0).getPntreeCode();
		}
		
	}
	
	
	protected String updateEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain){
		// Same guard and wrapping as saveEsResourceGoodsDomain, sent to the update API code
		// instead.
		if(null == rsResourceGoodsDomain){
			logger.error(SYS_CODE+".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("rsResourceGoodsDomain",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return  this.internalInvoke("rs.resource.sendUpdateResourceGoods",paramMap);
		
	}
	/*********************修改sku*********************/
	protected String updateRsSkuDomain(EditSkuDomain editSkuDomain){
		// A null edit object is logged and returns null.
		if(null == editSkuDomain){
			logger.error(SYS_CODE+".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<>();
		// The edit goes under the key editSkuDomain, and the reply string of
		// rs.resource.sendUpdateSkuEdit is returned.
		paramMap.put("editSkuDomain",JsonUtil.buildNormalBinder().toJson(editSkuDomain));
		return  this.internalInvoke("rs.resource.sendUpdateSkuEdit",paramMap);
		
	}
	/**
	 * 保存sku信息
	 */
	protected String saveRsSkuDomain(RsSkuDomain rsSkuDomain){
		if(null == rsSkuDomain){
			logger.error(SYS_CODE+".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("rsSkuDomain",JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		// SKUs are saved through rs.sku.saveSku, not through one of the rs.resource.send codes
		// used for goods.
		return  this.internalInvoke("rs.sku.saveSku",paramMap);
		
	}
	/**
	 * 通过条件查询资源商品信息
	 * @param map
	 * @return
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map){
		// Only a null map is rejected; any other map, including an empty one, is sent as the
		// filter.
		if(null == map){
			logger.error(SYS_CODE+".queryRsResourceGoodsPage.map");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		// The filter JSON goes under the key map, and the reply is read as a page of
		// RsResourceGoodsReDomain.
		return this.sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap, RsResourceGoodsReDomain.class);
	}
	
	/**
	 * 根据商品编码查询是否存在商品
	 * @param goodsCode
	 * @return
	 */
	protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode, String tenantCode){
		// Both the goods code and the tenant are required, which scopes the lookup to one tenant.
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getRsResourceGoodsByCode.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("goodsCode", goodsCode);
		param.put("tenantCode", tenantCode);
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(param));
		// getForObject reads a single object, not a page, so no list handling is needed here.
		RsResourceGoodsReDomain relist = getForObject("rs.resourceGoods.getResourceGoodsByCodeStr", RsResourceGoodsReDomain.class, paramMap);
		return relist;
	}
	
	/**
	 * 获取 资源商品树
	 * @param pntreeEocode
	 * @param pntreeName
	 * @param tenantCode
	 * @return
	 */
	protected RsPntreeDomain getRsPntreeByCodeOrName(String pntreeEocode, String pntreeName, String tenantCode){
		// A tenant is always required; then at least one of code or name must be given.
		if(StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getRsPntreeByCodeOrName.null");
			return null;
		}
		// Example: a blank code and a blank name return null before any call. A blank code with
		// the name given sends only pntreeName and tenantCode.
		if(StringUtils.isBlank(pntreeEocode) && StringUtils.isBlank(pntreeName)){
			logger.error(SYS_CODE+".getRsPntreeByCodeOrName.pntreeEocode");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		// The code and the name are each added to the filter when given.
		if(StringUtils.isNotBlank(pntreeEocode)){
			param.put("pntreeEocode", pntreeEocode);
		}
		if(StringUtils.isNotBlank(pntreeName)){
			param.put("pntreeName", pntreeName);
		}
		param.put("tenantCode", tenantCode);
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(param));
		QueryResult<RsPntreeDomain> queryResult = this.sendReSupObject("rs.pntree.queryPntreePage", paramMap, RsPntreeDomain.class);
		// A null reply and an empty page both give null; otherwise the first row is returned.
		if(queryResult != null && ! ListUtil.isEmpty(queryResult.getList())){
			return  queryResult.getList().get(0);
		}
		return null;
	}
	
	/**
	 * 获取规格组
	 * @param pntreeCode
	 * @param tenantCode
	 * @return
	 */
	protected  List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(String pntreeCode, String tenantCode){
		// Both the tree code and the tenant are required.
		if(StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getRsSpecGroupByPntreeCode.null");
			return null;
		}
		Map<String,Object> pmap = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		pmap.put("pntreeCode", pntreeCode);
		pmap.put("tenantCode", tenantCode);
		map.put("map",JsonUtil.buildNormalBinder().toJson(pmap));
		// readObj takes the reply's list field and builds elements of RsSpecGroupDomain; the cast
		// to the typed list is unchecked.
		List<RsSpecGroupDomain> relist = (List<RsSpecGroupDomain>) readObj("rs.spec.getSpecGroupByPntree",map, "list", new Object[] { RsSpecGroupDomain.class });
		// An empty result is logged and turned into null, so callers see null both for bad
		// arguments and for a tree with no spec groups.
		if(ListUtil.isEmpty(relist)){
			logger.error(SYS_CODE+".getRsSpecGroupByPntreeCode.relist",map);
			return null;
		}
		return relist;
	}
	
	/**
	 * 保存规格组
	 * @param specGroupName
	 * @param pntreeCode
	 * @param tenantCode
	 * @return
	 */
	protected String saveRsSpecGroup(String specGroupName, String pntreeCode, String tenantCode){
		// Only the name and the tenant are required; pntreeCode is stored as given, even when
		// blank.
		if(StringUtils.isBlank(specGroupName) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".saveRsSpecGroup.null");
			return null;
		}
		Map<String,Object> map = new HashMap<>();
		RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
		rsSpecGroupDomain.setSpecGroupName(specGroupName);
		rsSpecGroupDomain.setPntreeCode(pntreeCode);
		rsSpecGroupDomain.setTenantCode(tenantCode);
		map.put("rsSpecGroupDomain",JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
		return this.internalInvoke("rs.spec.saveSpecGroup", map);
	}
	
	/**
	 * 查询规格信息
	 */
	protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(String specGroupCode, String specName, String tenantCode){
		// All three values are required, and each becomes part of the filter.
		if(StringUtils.isBlank(specName) || StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".querySpecPageSpecGroupCode.null");
			return null;
		}
		Map<String,Object> pmap = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		pmap.put("specGroupCode", specGroupCode);
		pmap.put("specName", specName);
		pmap.put("tenantCode", tenantCode);
		map.put("map",JsonUtil.buildNormalBinder().toJson(pmap));
		return this.sendReSupObject("rs.spec.querySpecPage", map, RsSpecDomain.class);
	}
	
	/**
	 * 保存规格信息
	 * @param specGroupCode
	 * @param specName
	 * @param tenantCode
	 * @return
	 */
	protected String saveRsSpec(String specGroupCode, String specName, String tenantCode){
		if(StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(specName) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".saveRsSpec.null");
			return null;
		}
		Map<String,Object> map = new HashMap<>();
		RsSpecDomain rsSpecDomain = new RsSpecDomain();
		rsSpecDomain.setSpecName(specName);
		rsSpecDomain.setSpecGroupCode(specGroupCode);
		// New specs are always saved with specDefault set to "0".
		rsSpecDomain.setSpecDefault("0");
		rsSpecDomain.setTenantCode(tenantCode);
		// This call serializes with the non-default binder, while most save calls above use the
		// normal binder.
		map.put("rsSpecDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
		return this.internalInvoke("rs.spec.saveSpec",map);
	}
	
	/**
	 * 保存规格属性
	 */
	public String saveRsSpecOption(String specCode, String specGroup, String optionName, String tenantCode){
		// No arguments are checked here; the domain goes straight to the router's inInvoke, and
		// its result is cast to String.
		Map<String,Object> map = new HashMap<>();
		RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
		rsSpecOptionDomain.setSpecCode(specCode);
		rsSpecOptionDomain.setSpecGroupCode(specGroup);
		rsSpecOptionDomain.setSpecOptionName(optionName);
		rsSpecOptionDomain.setTenantCode(tenantCode);
		map.put("rsSpecOptionDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
		String  rsSpecOptionCode  = (String) getInternalRouter().inInvoke("rs.spec.saveSpecOption", map);
		return rsSpecOptionCode;
	}
	
	/**
	 * 获取商品属性值
	 * @param goodsCode
	 * @param tenantCode
	 * @return
	 */
	protected List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode, String tenantCode){
		// Both the goods code and the tenant are required.
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getPropertiesValue.null");
			return null;
		}
		Map<String,Object> map = new HashMap<>();
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("goodsCode", goodsCode);
		paramMap.put("tenantCode", tenantCode);
		map.put("map",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		QueryResult<RsPropertiesValueDomain> queryResult =  this.sendReSupObject("rs.propertiesValue.queryPropertiesValuePage", map, RsPropertiesValueDomain.class);
		// The page's list is returned, not the page.
		return queryResult.getList();
	}
	
	
	/**
	 *  获取 分类信息
	 * @param classtreeEocode
	 * @param tenantCode
	 * @return
	 */
	protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode, String tenantCode){
		// Both the category code and the tenant are required.
		if(StringUtils.isBlank(classtreeEocode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getRsClasstreeByCode.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("classtreeEocode", classtreeEocode);
		param.put("tenantCode", tenantCode);
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(param));
		// The result is returned as read by getForObject, with no further checks.
		RsClasstreeDomain rsClasstreeDomain = getForObject("rs.rsClasstree.getClasstreeByCode", RsClasstreeDomain.class, paramMap);
		return rsClasstreeDomain;
	}
	
	/**
	 * 保存分类信息
	 */
	protected String saveRsClasstree(RsClasstreeDomain rsClasstreeDomain){
		// A null category returns null without a call.
		if(null == rsClasstreeDomain){
			logger.error(SYS_CODE+".saveRsClasstree.null");
			return null;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("rsClasstreeDomain",JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		// Categories are saved through rs.resource.sendSaveClasstree, with the non-default binder.
		return this.internalInvoke("rs.resource.sendSaveClasstree",map);
	}
	
	/**
	 * 分类列表查询
	 * @param map
	 * @return
	 */
	protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(Map<String, Object> map){
		// Only a null map is rejected.
		if(null == map){
			logger.error(SYS_CODE+".queryRsClasstreePage.null");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		// The reply is read as a page of RsClasstreeDomain.
		return this.sendReSupObject("rs.rsClasstree.queryClasstreePage", paramMap, RsClasstreeDomain.class);
	}
	
	/**
	 * 基本分类查询
	 * @param goodsClassEocode
	 * @param tenantCode
	 * @return
	 */
	protected RsGoodsClassDomain getRsGoodsClassByCode(String goodsClassEocode, String tenantCode){
		// Both the class code and the tenant are required.
		if(StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getRsGoodsClassByCode.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("goodsClassEocode", goodsClassEocode);
		param.put("tenantCode", tenantCode);
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(param));
		// The result is returned as read by getForObject, with no further checks.
		RsGoodsClassDomain relist = getForObject("rs.goodsClass.getGoodsClassByCode", RsGoodsClassDomain.class, paramMap);
		return relist;
	}
	
	/**
	 * 保存 基本分类信息
	 * @param rsGoodsClassDomain
	 * @return
	 */
	protected String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain){
		// A null class returns null without a call.
		if(null == rsGoodsClassDomain){
			logger.error(SYS_CODE+".saveRsGoodsClass.null");
			return null;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("rsGoodsClassDomain",JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
		// Basic classes are saved through rs.resource.saveGoodsClass, with the non-default binder.
		return this.internalInvoke("rs.resource.saveGoodsClass", map);
	}
	
	/**
	 * 基本分类列表查询
	 * @param map
	 * @return
	 */
	protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(Map<String, Object> map){
		// Only a null map is rejected.
		if(null == map){
			logger.error(SYS_CODE+".queryRsGoodsClassPage.null");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		// The reply is read as a page of RsGoodsClassDomain.
		return this.sendReSupObject("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class);
	}
	
	/**
	 * 获取品牌信息
	 * @param brandName
	 * @param tenantCode
	 * @return
	 */
	protected RsBrandDomain getBrandByName(String brandName, String tenantCode){
		// Both the brand name and the tenant are required.
		if(StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getBrandByName.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("brandName", brandName);
		param.put("tenantCode", tenantCode);
		// The two values go to getForObject as plain entries of param, with no JSON wrapping and
		// no key map, unlike the other lookups here.
		RsBrandDomain relist = getForObject("rs.brand.getBrandByName", RsBrandDomain.class, param);
		return relist;
	
	}
	
	/**
	 * 获取品牌信息
	 * @param brandEocode
	 * @param tenantCode
	 * @return
	 */
	protected RsBrandDomain getBrandByEocode(String brandEocode, String tenantCode){
		// Both the brand code and the tenant are required.
		if(StringUtils.isBlank(brandEocode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".getBrandByEocode.null");
			return null;
		}
		Map<String,Object> param = new HashMap<>();
		param.put("brandEocode", brandEocode);
		param.put("tenantCode", tenantCode);
		// As in getBrandByName, the values are sent as a plain map, not JSON under the key map.
		RsBrandDomain relist = getForObject("rs.brand.getBrandByEcode", RsBrandDomain.class, param);
		return relist;
	}
	
	/**
	 * 查询品牌信息详情
	 * @param map
	 * @return
	 */
	protected RsBrandDomain queryBrandPage(Map<String, Object> map){
		// Only a null map is rejected.
		if(null == map){
			logger.error(SYS_CODE+".queryBrandPage.null");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<RsBrandDomain> queryResult = this.sendReSupObject("rs.brand.queryBrandPage", paramMap, RsBrandDomain.class);
		// Only the first brand of the page is returned; a null reply or an empty page gives null.
		if(queryResult != null && ! ListUtil.isEmpty(queryResult.getList())){
			return  queryResult.getList().get(0);
		}
		return null;
	}
	
	/**
	 * 保存 店铺商品树对象
	 * @param rsPntreeDomain
	 * @return
	 */
	protected String saveRsPntreeDomain(RsPntreeDomain rsPntreeDomain){
		// A null tree returns null without a call.
		if(null == rsPntreeDomain){
			logger.error(SYS_CODE+".saveRsPntreeDomain.null");
			return null;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("rsPntreeDomain",JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
		// This sends to the same API code as PNTREE_SAVE_API_CODE and returns its reply, unlike
		// the create step in getPntreeCode, which drops the reply.
		return this.internalInvoke("rs.pntree.savePntree", map);
	}
	
	
	protected String saveRsBrand(RsBrandDomain rsBrandDomain){
		// A null brand returns null without a call.
		if(null == rsBrandDomain){
			logger.error(SYS_CODE+".saveRsBrand.null");
			return null;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("rsBrandDomain",JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		// Brands are saved through rs.resource.sendSaveBrand, with the normal binder.
		return this.internalInvoke("rs.resource.sendSaveBrand", map);
	}
	/**
	 * 上架商品
	 * @param goodsId
	 * @return
	 */
	protected String sendUpdateShelveGoods(Integer goodsId){
		// A null id returns null without logging, unlike the guards above.
		if(null == goodsId){
			return null;
		}
		String apiCode = "rs.resource.sendUpdateShelveGoods";
		Map<String,Object> map = new HashMap<>();
		List<Integer> goodsIds = new ArrayList<>();
		goodsIds.add(goodsId);
		// The single id is wrapped in a one-element list, so goodsId 15 is sent as the JSON form
		// of the list [15] under the key goodsIds.
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return this.internalInvoke(apiCode, map);
	}
	
	/**
	 * 下架商品
	 * @param goodsId
	 * @return
	 */
	protected String sendUpdateSoldOutGoods(Integer goodsId){
		// A null id returns null without logging.
		if(null == goodsId){
			return null;
		}
		String apiCode = "rs.resource.sendUpdateSoldOutGoods";
		Map<String,Object> map = new HashMap<>();
		List<Integer> goodsIds = new ArrayList<>();
		goodsIds.add(goodsId);
		// The single id is sent as a one-element list under goodsIds, as in sendUpdateShelveGoods.
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return  this.internalInvoke(apiCode, map);
	}
	/**
	 * 删除商品
	 * @param goodsId
	 * @return
	 */
	protected String sendDeleteResourceGoodsList(Integer goodsId){
		// A null id returns null without logging.
		if(null == goodsId){
			return null;
		}
		String apiCode = "rs.resource.sendDeleteResourceGoodsList";
		Map<String,Object> map = new HashMap<>();
		List<Integer> goodsIds = new ArrayList<>();
		goodsIds.add(goodsId);
		// One goods id is deleted through an API that takes a list, sent as a one-element list.
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return this.internalInvoke(apiCode, map);
	}
	
	/**
	 * sku 上架
	 * @param skuId
	 * @return
	 */
	protected String sendUpdateShelveSku(Integer skuId){
		// A null id returns null without logging.
		if(null == skuId){
			return null;
		}
		String apiCode = "rs.resource.sendUpdateShelveSku";
		Map<String,Object> map = new HashMap<>();
		// The SKU id is put into the map as an Integer, not as a JSON string as in the goods
		// calls.
		map.put("skuId", skuId);
		return this.internalInvoke(apiCode, map);
	}
	
	/**
	 * sku 下架
	 * @param skuId
	 * @return
	 */
	protected String sendUpdateSoldOutSku(Integer skuId){
		// A null id returns null without logging.
		if(null == skuId){
			return null;
		}
		String apiCode = "rs.resource.sendUpdateSoldOutSku";
		Map<String,Object> map = new HashMap<>();
		// As in sendUpdateShelveSku, the raw id goes under skuId.
		map.put("skuId", skuId);
		return this.internalInvoke(apiCode, map);
	}
	
}
