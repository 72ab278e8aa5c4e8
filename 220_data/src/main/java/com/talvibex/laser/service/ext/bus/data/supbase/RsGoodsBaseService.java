/*
 * Wraps calls to a remote resource service, one method per service api code, for goods, SKUs, spec
 * groups, specs, spec options, spec values, property values, class trees, goods classes, brands
 * and nodes. Most methods check their arguments, build a parameter map and pass it to an inherited
 * invoker (internalInvoke, sendReSupObject, getForObject or readObj). Most map values are JSON
 * strings made by JsonUtil, and query filters are nested as one JSON string under the key "map".
 * Bad input is usually logged and answered with null, or with nothing, and no remote call is made.
 * The class keeps no state between calls, and getPntreeCode is the only method that chains a query
 * into a follow-up save.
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
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecValueReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares only constants. The logger and every invoker used below are inherited from
 * BusBaseService, so subclasses use these methods as ready-made remote calls.
 */
public abstract class RsGoodsBaseService extends BusBaseService {

	/**
	 * Prefix for every log message written here, which keeps this class's errors together in the
	 * log.
	 */
	public static final String SYS_CODE = "busdata" + ".RsGoodsBaseService";
	/**
	 * Used by getPntreeCode both as the name filter in its query and as the name of the node it
	 * creates when that query finds nothing.
	 */
	public static final String PNTREE_NAME = "默认";
	/**
	 * getRsPntreeByCodeOrName calls this same api code as a literal string, not through this
	 * constant.
	 */
	public static final String PNTREE_QUERY_API_CODE="rs.pntree.queryPntreePage";
	/**
	 * saveRsPntreeDomain also calls this api code as a literal string.
	 */
	public static final String PNTREE_SAVE_API_CODE="rs.pntree.savePntree";//保存节点
	
	/** 保存仓库的apiCode */
	public static final String WAREHOUSE_SAVE_API_CODE="wh.warehouse.saveWarehouse";
	/** 查询仓库的apiCode */
	public static final String WAREHOUSE_QUERY_API_CODE="wh.warehouse.saveWarehouse";
	
	/**
	 * Sends the whole goods domain as JSON under "rsResourceGoodsDomain" and returns the invoker's
	 * string result unchanged. A null domain is logged and returns null without a remote call.
	 */
	protected String saveEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain){
		if(null == rsResourceGoodsDomain ){
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return internalInvoke("rs.resource.sendSavePassResourceGoods", paramMap);
		
	}
	
	/**
	 * Looks up the tenant's node named PNTREE_NAME and returns the code of the first match. When
	 * nothing is found it saves a new node with that name and still returns null, because the
	 * save's result is not read, so a caller gets a code only from a call made after such a node
	 * exists.
	 */
	public String getPntreeCode(String tenantCode) {
		Map<String, Object> mapR = new HashMap<String, Object>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode", tenantCode);
		
		Map<String, Object> paramMap = new HashMap<>();
		// The name and tenant filters travel as one JSON string under "map", the shape the page
		// query expects.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
		String pntreeStr =  internalInvoke(PNTREE_QUERY_API_CODE, paramMap);
		
		List<RsPntree>  pntreeList=null;
		// Any exception while parsing the response is caught and logged, which leaves pntreeList
		// null and sends control into the create branch below.
		try {
			SupQueryResult<RsPntree> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr,
					SupQueryResult.class);
			// An empty or missing page is logged and leaves the list empty, so the create step below runs.
			if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
				logger.error(SYS_CODE + ".RsGoodsBaseService.getPntreeCode.supQueryResult", "supQueryResult is null");
			} else {
				// The page is parsed with the raw SupQueryResult class, so its list elements are
				// not typed. Serializing the list again and parsing it with RsPntree.class turns
				// those elements into RsPntree objects.
				pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
			}
		}catch (Exception e) {
			logger.error(SYS_CODE + "getPntreeCode", e);
		}
		// This branch runs for a real "no node" answer and also for an unreadable response, so a
		// parse failure leads to a save attempt too.
		if (ListUtil.isEmpty(pntreeList)) {
			RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
			rsPntreeDomain.setTenantCode(tenantCode);
			rsPntreeDomain.setPntreeName(PNTREE_NAME);
			Map<String,Object> param = new HashMap<String,Object>();
			param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
			// The string returned by the save is discarded.
			internalInvoke(PNTREE_SAVE_API_CODE, param);
			
			return null;
		}
		// Only the first element is used, so if several nodes match, the remote side's ordering
		// decides which code comes back.
		return pntreeList.get(0).getPntreeCode();
	}
	//商品更新
	protected String updateEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain){
		if(null == rsResourceGoodsDomain ){
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		// Same request shape as saveEsResourceGoodsDomain, but it calls the update api and returns
		// its string result.
		return internalInvoke("rs.resource.sendUpdateResourceGoods", paramMap);
		
	}
	
	/**
	 * Sends the edit domain as JSON under "editSkuDomain" to the resource module's SKU-edit api. A
	 * null domain returns null without a remote call.
	 */
	protected String updateRsSkuDomain(EditSkuDomain editSkuDomain){
		if(null == editSkuDomain ){
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
		return internalInvoke("rs.resource.sendUpdateSkuEdit", paramMap);
		
	}
	
	/**
	 * Calls the SKU module's save api directly, not a resource-module "send" api.
	 */
	protected String saveRsSkuDomain(RsSkuDomain rsSkuDomain){
		if(null == rsSkuDomain ){
			logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		return internalInvoke("rs.sku.saveSku", paramMap);
		
	}
	
	/**
	 * Wraps the one SKU id in a list so it can use the batch sold-out api. For example, skuId 42
	 * goes out as the JSON array [42] under "skuIdList". Only the domain itself is null-checked,
	 * and the invoker's result is discarded.
	 */
	protected void sendUpdateSoldOutBatchSku(RsSkuReDomain rsSkuReDomain) {
		if (null == rsSkuReDomain ) {
			logger.error(SYS_CODE + ".sendUpdateSoldOutBatchSku.rsSkuReDomain");
			return ;
		}
		List<Integer> skuIds =new ArrayList<Integer>();
		skuIds.add(rsSkuReDomain.getSkuId());
		Map<String, Object> params = new HashMap<>();
		params.put("skuIdList", JsonUtil.buildNormalBinder().toJson(skuIds));
		internalInvoke( "rs.resource.sendUpdateSoldOutBatchSku", params);
   }
	
	
	/**
	 * Sends a full RsSkuDomain to the SKU module's update api, unlike updateRsSkuDomain, which
	 * sends an EditSkuDomain to the resource module.
	 */
	protected String updateRsSkuDomainNew(RsSkuDomain rsSkuDomain){
		if(null == rsSkuDomain ){
			logger.error(SYS_CODE + ".updateRsSkuDomainNew.rsResourceGoodsDomain");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		return internalInvoke("rs.sku.updateSku", paramMap);
		
	}
	
	
	/**
	 * Shelve counterpart of sendUpdateSoldOutBatchSku, with the same one-element "skuIdList"
	 * request and a discarded result.
	 */
	protected void sendUpdateShelveBatchSku(RsSkuReDomain rsSkuReDomain) {
		if (null == rsSkuReDomain ) {
			logger.error(SYS_CODE + ".sendUpdateShelveBatchSku.rsSkuReDomain");
			return ;
		}
		List<Integer> skuIds =new ArrayList<Integer>();
		skuIds.add(rsSkuReDomain.getSkuId());
		Map<String, Object> params = new HashMap<>();
		params.put("skuIdList", JsonUtil.buildNormalBinder().toJson(skuIds));
		internalInvoke( "rs.resource.sendUpdateShelveBatchSku", params);
   }
	
	/**
	 * The caller's map is serialized as given, so paging keys such as startRow and rows are up to
	 * the caller; querySkuPage sets them itself.
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".queryRsResourceGoodsPage.map");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap, RsResourceGoodsReDomain.class);
	}
	
	/**
	 * Both codes must be non-blank. The filters are nested as JSON under "map", and the invoker's
	 * result is cast to RsResourceGoodsReDomain.
	 */
	protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode, String tenantCode) {
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsResourceGoodsByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsCode", goodsCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (RsResourceGoodsReDomain) getForObject("rs.resourceGoods.getResourceGoodsByCodeStr",
				RsResourceGoodsReDomain.class, paramMap);
	}
	
	/**
	 * Finds one node for the tenant by code or name. Returns null on a blank tenant code, when both code
	 * and name are blank, or when nothing matches.
	 */
	protected RsPntreeDomain getRsPntreeByCodeOrName(String pntreeEocode, String pntreeName, String tenantCode) {
		
		// The tenant is required before anything else; after that, at least one of code and name
		// must be given.
		if (StringUtils.isBlank( tenantCode)) {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.null");
			return null;
		}
		if(StringUtils.isBlank( pntreeEocode) && StringUtils.isBlank( pntreeName)) {
			logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.pntreeEocode");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		// The code and name filters are each added only when not blank.
		if(StringUtils.isNotBlank(pntreeEocode))
			param.put("pntreeEocode", pntreeEocode);
		if(StringUtils.isNotBlank(pntreeName))
			param.put("pntreeName", pntreeName);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// Same api code as PNTREE_QUERY_API_CODE, but sendReSupObject returns a typed page, so no
		// re-parse is needed as in getPntreeCode.
		QueryResult<RsPntreeDomain> queryResult= sendReSupObject("rs.pntree.queryPntreePage", paramMap,
				RsPntreeDomain.class);
		
		if( queryResult == null || ListUtil.isEmpty(queryResult.getList()))
			return null;
		
		// Returns the first node of the page; any further matches are ignored.
		return queryResult.getList().get(0);
	}
	
	/**
	 * The node code and tenant are required. channelCode is put into the filter even when it is
	 * null. An empty result is logged and returned as null rather than as an empty list, so
	 * callers must check for null.
	 */
	protected List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(String pntreeCode , String tenantCode,  String channelCode) {
			if(StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(tenantCode)){
		
			logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.null");
			return null;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<>();
		pmap.put("pntreeCode", pntreeCode);
		pmap.put("tenantCode", tenantCode);
		pmap.put("channelCode", channelCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
		// readObj reads the "list" entry of the response and converts its elements to
		// RsSpecGroupDomain, the element type given in the Object array.
		List<RsSpecGroupDomain> relist = (List<RsSpecGroupDomain>) readObj("rs.spec.getSpecGroupByPntree", map,
				"list", new Object[] {RsSpecGroupDomain.class});
		if (ListUtil.isEmpty(relist)) {
			// Logs the request map, so the failing node, tenant and channel appear in the log.
			logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.relist", map);
			return null;
		}
		return relist;
	}
	
	/**
	 * Serializes the caller's filter map under "map" and returns the whole page of spec values,
	 * which may be empty.
	 */
	protected QueryResult<RsSpecValueReDomain> querySpecValuePage(Map<String, Object> map){
		if (null == map) {
			logger.error(SYS_CODE + ".querySpecValuePage.map");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.specValue.querySpecValuePage", paramMap, RsSpecValueReDomain.class);
	}
	
	/**
	 * An empty list counts as bad input just like null, and no remote call is made. Otherwise the
	 * whole list is sent as one JSON array.
	 */
	protected String saveSpecValueList(List<RsSpecValueDomain> rsSpecValueList){
		if(ListUtil.isEmpty(rsSpecValueList)){
			logger.error(SYS_CODE + ".saveSpecValueList.null");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("rsSpecValueList", JsonUtil.buildNormalBinder().toJson(rsSpecValueList));
		return internalInvoke("rs.specValue.saveSpecValueList", paramMap);
	}
	
	/**
	 * Writes startRow 0 and rows 1 into the caller's own map, which overrides any paging the
	 * caller set. For example, {"skuNo":"A"} is sent as {"skuNo":"A","startRow":0,"rows":1} and
	 * keeps those two keys after the method returns. Returns the first SKU, or null when the page
	 * is null or empty.
	 */
	public RsSkuReDomain querySkuPage(Map<String, Object> map){
		if(null == map){
			logger.error(SYS_CODE + ".querySkuPage.null");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		map.put("startRow", 0);
		map.put("rows", 1);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		
		QueryResult<RsSkuReDomain> queryResult = sendReSupObject("rs.sku.querySkuOnePage", paramMap,RsSkuReDomain.class);
		if( queryResult == null || ListUtil.isEmpty(queryResult.getList()))
			return null;
		return queryResult.getList().get(0);
	}
	
	/**
	 * Only the group name and tenant are required. pntreeCode and channelCode go into the domain
	 * unchecked, and the group code comes from the invoker's string result.
	 */
	protected String saveRsSpecGroup(String specGroupName, String pntreeCode , String tenantCode, String channelCode) {
		if (StringUtils.isBlank(specGroupName) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".saveRsSpecGroup.null");
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
		rsSpecGroupDomain.setSpecGroupName(specGroupName);
		rsSpecGroupDomain.setPntreeCode(pntreeCode);
		rsSpecGroupDomain.setTenantCode(tenantCode);
		rsSpecGroupDomain.setChannelCode(channelCode);
		map.put("rsSpecGroupDomain", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
		String rsSpecGroupCode = internalInvoke("rs.spec.saveSpecGroup", map);
		return rsSpecGroupCode;
	}
	
	/**
	 * All three filters are required. The method returns the page rather than one spec, so callers
	 * check its list to see whether the spec exists under the group.
	 */
	protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(String specGroupCode, String specName,String tenantCode ) {
		if (StringUtils.isBlank(specName) || StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(tenantCode) ) {
			logger.error(SYS_CODE + ".querySpecPageSpecGroupCode.null");
			return null;
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<>();
		pmap.put("specGroupCode", specGroupCode);
		pmap.put("specName", specName);
		pmap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
		return sendReSupObject("rs.spec.querySpecPage", map, RsSpecDomain.class);
	}
	
	/**
	 * New specs always get specDefault "0". The domain is serialized with buildNonDefaultBinder
	 * rather than the normal binder used by saveRsSpecGroup.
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
		rsSpecDomain.setSpecDefault("0");
		rsSpecDomain.setTenantCode(tenantCode);
		rsSpecDomain.setChannelCode(channelCode);
		map.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
		String rsSpecCode = internalInvoke("rs.spec.saveSpec", map);
		return rsSpecCode;
	}
	
	/**
	 * Unlike the other saves, this one checks no arguments and calls the internal router's
	 * inInvoke directly. Its result is cast to String, so a result of any other type fails with a
	 * ClassCastException.
	 */
	public String saveRsSpecOption(String specCode, String specGroup, String optionName, String tenantCode, String cahnnelCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
		rsSpecOptionDomain.setSpecCode(specCode);
		rsSpecOptionDomain.setSpecGroupCode(specGroup);
		rsSpecOptionDomain.setSpecOptionName(optionName);
		rsSpecOptionDomain.setTenantCode(tenantCode);
		rsSpecOptionDomain.setChannelCode(cahnnelCode);
		map.put("rsSpecOptionDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
		
		String rsSpecOptionCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecOption", map);
		return rsSpecOptionCode;
		
	}
	
	/**
	 * Both codes must be non-blank. The filter is serialized with buildNonDefaultBinder, and the
	 * page's list is returned whole, not only its first row.
	 */
	protected List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode, String tenantCode) {
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".getPropertiesValue.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("goodsCode", goodsCode);
		paramMap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		QueryResult<RsPropertiesValueDomain> queryResult = sendReSupObject("rs.propertiesValue.queryPropertiesValuePage", map,
				RsPropertiesValueDomain.class);
		return queryResult.getList();
	}
	
	/**
	 * Lookup by class-tree code within the tenant. Both values are required, and the invoker's
	 * result is cast to RsClasstreeDomain.
	 */
	protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode, String tenantCode) {
		if (StringUtils.isBlank(classtreeEocode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("classtreeEocode", classtreeEocode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (RsClasstreeDomain) getForObject("rs.rsClasstree.getClasstreeByCode", RsClasstreeDomain.class,
				paramMap);
	}
	
	/**
	 * Sends the class tree through the resource module's send api, serialized with
	 * buildNonDefaultBinder. A null domain returns null without a remote call.
	 */
	protected String saveRsClasstree(RsClasstreeDomain rsClasstreeDomain){
		if(null == rsClasstreeDomain){
			logger.error(SYS_CODE + ".saveRsClasstree.null");
			return null;
		}
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("rsClasstreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		return internalInvoke("rs.resource.sendSaveClasstree",map);
	}
	
	/**
	 * Serializes the caller's filter map under "map" and returns the class-tree page as it comes
	 * back.
	 */
	protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(Map<String, Object> map){
		if(null == map){
			logger.error(SYS_CODE + ".queryRsClasstreePage.null");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.rsClasstree.queryClasstreePage", paramMap, RsClasstreeDomain.class);
	}
	
	
	/**
	 * Lookup by goods-class code within the tenant. Both values are required, and the invoker's
	 * result is cast to RsGoodsClassDomain.
	 */
	protected RsGoodsClassDomain getRsGoodsClassByCode(String goodsClassEocode, String tenantCode) {
		if (StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsGoodsClassByCode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsClassEocode", goodsClassEocode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (RsGoodsClassDomain) getForObject("rs.goodsClass.getGoodsClassByCode", RsGoodsClassDomain.class,
				paramMap);
	}
	
	/**
	 * Saves through the resource module's api, with the domain serialized by
	 * buildNonDefaultBinder.
	 */
	protected String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain){
		if(null == rsGoodsClassDomain){
			logger.error(SYS_CODE + ".saveRsGoodsClass.null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsGoodsClassDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
		return internalInvoke("rs.resource.saveGoodsClass",map);
	}
	
	/**
	 * Serializes the caller's filter map under "map" and returns the goods-class page as it comes
	 * back.
	 */
	protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(Map<String, Object> map){
		if(null == map){
			logger.error(SYS_CODE + ".queryRsGoodsClassPage.null");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class);
	}
	
	/**
	 * Unlike the other lookups here, the name and tenant go to getForObject as plain map entries,
	 * not as one JSON string under "map".
	 */
	protected RsBrandDomain getBrandByName(String brandName, String tenantCode) {
		if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getBrandByName.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandName", brandName);
		param.put("tenantCode", tenantCode);
		return (RsBrandDomain) getForObject("rs.brand.getBrandByName", RsBrandDomain.class,
				param);
	}
	
	/**
	 * Uses the same flat parameter map as getBrandByName, called with the api code
	 * "rs.brand.getBrandByEcode".
	 */
	protected RsBrandDomain getBrandByEocode(String brandEocode, String tenantCode) {
		if (StringUtils.isBlank(brandEocode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getBrandByEocode.null");
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandEocode", brandEocode);
		param.put("tenantCode", tenantCode);
		return (RsBrandDomain) getForObject("rs.brand.getBrandByEcode", RsBrandDomain.class,
				param);
	}
	
	/**
	 * Queries a page of brands but returns only its first row, or null when the page is null or
	 * empty.
	 */
	protected RsBrandDomain queryBrandPage(Map<String, Object> map){
		if(null == map){
			logger.error(SYS_CODE + ".queryBrandPage.null");
			return null;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		
		QueryResult<RsBrandDomain> queryResult = sendReSupObject("rs.brand.queryBrandPage", paramMap, RsBrandDomain.class);
		if( queryResult == null || ListUtil.isEmpty(queryResult.getList()))
			return null;
		return queryResult.getList().get(0);
	}
	
	/**
	 * Calls the same save api as getPntreeCode's create step, but returns the invoker's result to
	 * the caller.
	 */
	protected String saveRsPntreeDomain(RsPntreeDomain rsPntreeDomain){
		if(null == rsPntreeDomain){
			logger.error(SYS_CODE + ".saveRsPntreeDomain.null");
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
		return this.internalInvoke("rs.pntree.savePntree",map);
	}
	
	/**
	 * Saves the brand through the resource module's send api and returns the invoker's string
	 * result.
	 */
	protected String saveRsBrand(RsBrandDomain rsBrandDomain){
		if(null == rsBrandDomain){
			logger.error(SYS_CODE + ".saveRsBrand.null");
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return this.internalInvoke("rs.resource.sendSaveBrand",map);
	}
	
	/**
	 * A null id returns null without logging, unlike most guards here. The single id goes out as a
	 * one-element JSON array under "goodsIds".
	 */
	protected String sendUpdateShelveGoods(Integer goodsId) {
		if (null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateShelveGoods";
		Map<String, Object> map = new HashMap<String, Object>();
		List<Integer> goodsIds = new ArrayList<>();
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return this.internalInvoke(apiCode, map);
	}
	
	/**
	 * Same one-element "goodsIds" request as sendUpdateShelveGoods, sent to the sold-out api.
	 */
	protected String sendUpdateSoldOutGoods(Integer goodsId) {
		if (null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateSoldOutGoods";
		Map<String, Object> map = new HashMap<String, Object>();
		List<Integer> goodsIds = new ArrayList<>();
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return this.internalInvoke(apiCode, map);
	}
	
	/**
	 * Deletes one goods record through the list-delete api by sending its id as a one-element
	 * "goodsIds" array.
	 */
	protected String sendDeleteResourceGoodsList(Integer goodsId) {
		if (null == goodsId) {
			return null;
		}
		String apiCode = "rs.resource.sendDeleteResourceGoodsList";
		Map<String, Object> map = new HashMap<String, Object>();
		List<Integer> goodsIds = new ArrayList<>();
		goodsIds.add(goodsId);
		map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
		return this.internalInvoke(apiCode, map);
	}
	
	/**
	 * Unlike the batch SKU methods, the id goes into the map as a plain Integer under "skuId", not
	 * as a JSON list under "skuIdList".
	 */
	protected String sendUpdateShelveSku(Integer skuId) {
		if (null == skuId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateShelveSku";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuId", skuId);
		return this.internalInvoke(apiCode, map);
	}
	
	/**
	 * Sold-out counterpart of sendUpdateShelveSku. A null id returns null without logging or a
	 * remote call.
	 */
	protected String sendUpdateSoldOutSku(Integer skuId) {
		if (null == skuId) {
			return null;
		}
		String apiCode = "rs.resource.sendUpdateSoldOutSku";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuId", skuId);
		return this.internalInvoke(apiCode, map);
	}
}
