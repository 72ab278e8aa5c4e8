/*
 * Wraps goods-resource operations such as goods, SKUs, classification trees, specs, property
 * values, goods classes and brands as calls to named remote API codes, using helpers inherited
 * from BusBaseService. Every method first checks its required arguments; if one is null or blank,
 * it logs a key built from SYS_CODE and returns null without making a call. Most methods serialise
 * a domain object or a filter map to a JSON string and place it under one named key in a parameter
 * map. Save and update methods return the raw reply string from internalInvoke. Query methods get
 * typed results through sendReSupObject, getForObject or readObj.
 */
package com.talvibex.laser.service.ext.bus.app.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state of its own, so each helper builds a fresh parameter map on every call.
 * Subclasses reach the remote side only through these protected helpers or the public
 * getPntreeCode.
 */
public abstract class RsGoodsBaseService extends BusBaseService {
	
	/**
	 * Starts every error-log key in the class, so a log line names the method that rejected its
	 * input.
	 */
	public static final String SYS_CODE = "app.RsGoodsBaseService";
	
	/**
	 * The tree name that getPntreeCode both looks up and creates, so a tenant's lookup and its
	 * creation use the same name.
	 */
	public static final String PNTREE_NAME = "默认";
	
	/**
	 * Used by getPntreeCode; getRsPntreeByCodeOrName writes the same API code as an inline
	 * literal.
	 */
	public static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
	
	public static final String PNTREE_SAVE_API_CODE = "rs.pntree.savePntree";
	
	public static final String WAREHOUSE_SAVE_API_CODE = "wh.warehouse.saveWarehouse";
	
	public static final String WAREHOUSE_QUERY_API_CODE = "wh.warehouse.saveWarehouse";
	

	/**
	 * Sends the whole goods domain as one JSON string under "rsResourceGoodsDomain" and returns
	 * whatever string internalInvoke gives back.
	 */
	protected String saveEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain){
		if(null == rsResourceGoodsDomain){
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
		String apiCode = "rs.resource.sendSaveResourceGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * The only public method. It looks up the tenant's tree with the fixed name, creates that tree
	 * if none is found, and returns a code only when a matching tree already exists.
	 */
	public String getPntreeCode(String tenantCode){
		Map<String, Object> mapR = new HashMap<String, Object>();
		mapR.put("pntreeName", PNTREE_NAME);
		mapR.put("tenantCode",tenantCode);
		Map<String, Object>paramMap = new HashMap<String, Object>();
		// The name and tenant filters are sent as one JSON string under "map", not as separate
		// parameters.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
		String pntreeStr = internalInvoke(PNTREE_QUERY_API_CODE, paramMap);
		List<RsPntree> pntreeList = null;
		try {
			// The reply is parsed with the raw SupQueryResult class, so its list elements carry no
			// RsPntree type at this point.
			SupQueryResult<RsPntree> supQueryResult =  JsonUtil.buildNormalBinder()
			.getJsonToObject(pntreeStr,SupQueryResult.class);
			// A missing or unparsable reply returns null; an empty page leaves the list empty, so the create step below runs.
			if(null == supQueryResult){
				logger.error(SYS_CODE + ".RsGoodsBaseService.getPntreeCode.supQueryResult", "supQueryResult is null");
				return null;
			} else if(ListUtil.isNotEmpty(supQueryResult.getList())){
				// The untyped list is written back to JSON and read again with RsPntree.class, so
				// each element becomes a real RsPntree before getPntreeCode is read from it.
				pntreeList =(List<RsPntree>) JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
			}
		} catch (Exception e) {
			// A parse failure is logged and null is returned without saving a default tree.
			logger.error(SYS_CODE + "getPntreeCode", e);
			return null;
		}
		//增加默认分类树
		if(ListUtil.isEmpty(pntreeList)){
			RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
			rsPntreeDomain.setTenantCode(tenantCode);
			rsPntreeDomain.setPntreeName(PNTREE_NAME);
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
			// The save reply is ignored and null is returned. A caller therefore gets null both
			// when the lookup fails and on the call that requests a new tree for the tenant.
			internalInvoke(PNTREE_SAVE_API_CODE, param);
			return null;
		}else {
			// If several trees match the name, only the first one in the page is used; for
			// example, with two matches the first tree's code is returned.
			return pntreeList.get(0).getPntreeCode();
		}
	}
	
	/**
	 * Has the same shape as saveEsResourceGoodsDomain; only the API code differs, so both accept
	 * the same domain JSON.
	 */
	protected String updateEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain){
		if(null == rsResourceGoodsDomain){
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
		String apiCode = "rs.resource.sendUpdateResourceGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * Sends an EditSkuDomain under the key "editSkuDomain" and returns the raw reply string.
	 */
	protected String updateRsSkuDomain(EditSkuDomain editSkuDomain){
		if(null == editSkuDomain){
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
		String apiCode = "rs.resource.sendUpdateSkuEdit";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * Saves a single SKU through "rs.sku.saveSku" and returns the raw reply string.
	 */
	protected String saveRsSkuDomain(RsSkuDomain rsSkuDomain){
		if(null == rsSkuDomain){
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
		String apiCode = "rs.sku.saveSku";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * Passes the caller's map through unchanged as the JSON filter, so the page and filter keys
	 * are whatever the caller puts in it. Result rows are typed as RsResourceGoodsReDomain.
	 */
	protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map){
		if(null == map){
            logger.error(SYS_CODE + ".queryRsResourceGoodsPage.map");
            return null;
        }
		String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return	 sendReSupObject(apiCode, paramMap,RsResourceGoodsReDomain.class);

	}
	
	/**
	 * Both codes must be non-blank. getForObject takes the result class before the parameter map,
	 * which is the reverse of the argument order of sendReSupObject.
	 */
	protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode,String tenantCode){
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".getRsResourceGoodsByCode.null");
	        return null;
	    }
		String apiCode = "rs.resourceGoods.getResourceGoodsByCodeStr";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsCode", goodsCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return	 getForObject(apiCode,RsResourceGoodsReDomain.class, paramMap);
	}
	
	/**
	 * Needs the tenant and at least one of code or name; if both are given, both are sent as
	 * filters.
	 */
	protected RsPntreeDomain getRsPntreeByCodeOrName(String pntreeEocode,String pntreeName,String tenantCode){
		if(StringUtils.isBlank(tenantCode)){
	        logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.null");
	        return null;
	    }
		if (StringUtils.isBlank(pntreeEocode) && StringUtils.isBlank(pntreeName)) {
	        logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.pntreeEocode");
	        return null;
	    }
		String apiCode = "rs.pntree.queryPntreePage";
		Map<String, Object> param = new HashMap<String, Object>();
		// Only non-blank filters are added. For example, code "A1" with a blank name sends
		// {pntreeEocode: A1, tenantCode: T}, and the name is not filtered on.
		if(StringUtils.isNotBlank(pntreeEocode)){
			param.put("pntreeEocode", pntreeEocode);
		}
		if(StringUtils.isNotBlank(pntreeName)){
			param.put("pntreeName", pntreeName);
		}
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		QueryResult<RsPntreeDomain> queryResult=sendReSupObject(apiCode, paramMap, RsPntreeDomain.class);
		// A null reply and an empty page both give null. Otherwise the first row is returned, even
		// if the page holds more than one.
		if(queryResult == null || ListUtil.isEmpty(queryResult.getList())){
			return null;
		}
		return queryResult.getList().get(0); 
	}
	
	/**
	 * Returns the element list that readObj pulls from the reply's "list" entry, typed as
	 * RsSpecGroupDomain.
	 */
	protected List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(String pntreeCode,String tenantCode){
		if (StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.null");
	        return null;
	    }
		String apiCode = "rs.spec.getSpecGroupByPntree";
		Map<String, Object> pmap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		pmap.put("pntreeCode", pntreeCode);
		pmap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
		return (List<RsSpecGroupDomain>) readObj(apiCode, pmap, "list", new Object[] { RsSpecGroupDomain.class });
	}
	
	/**
	 * Builds the group domain from just its name and tenant, so every other field is left at its
	 * default when it is serialised.
	 */
	protected String saveRsSpecGroup(String specGroupName,String tenantCode){
		if (StringUtils.isBlank(specGroupName) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".saveRsSpecGroup.null");
	        return null;
	    }
		String apiCode = "rs.spec.saveSpecGroup";
		Map<String, Object> map = new HashMap<String, Object>();
		RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
		rsSpecGroupDomain.setSpecGroupName(specGroupName);
		rsSpecGroupDomain.setTenantCode(tenantCode);
		map.put("rsSpecGroupDomain", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
		return internalInvoke(apiCode, map);
	}
	
	/**
	 * All three arguments are required, so this query can only look up a spec by name inside one
	 * known group.
	 */
	protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(String specGroupCode,String specName,String tenantCode){
		if (StringUtils.isBlank(specName) || StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".querySpecPageSpecGroupCode.null");
	        return null;
	    }
		String apiCode = "rs.spec.querySpecPage";
		Map<String, Object> pmap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		pmap.put("specGroupCode", specGroupCode);
		pmap.put("specName", specName);
		pmap.put("tenantCode", tenantCode);
		map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
		return sendReSupObject(apiCode, map, RsSpecDomain.class);
	}
	
	/**
	 * Creates a spec under an existing group code and returns the raw reply string. It serialises
	 * with buildNonDefaultBinder, not buildNormalBinder.
	 */
	protected String saveRsSpec(String specGroupCode,String specName,String tenantCode){
		if (StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(specName) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".saveRsSpec.null");
	        return null;
	    }
		String apiCode = "rs.spec.saveSpec";
		Map<String, Object> map = new HashMap<String, Object>();
		RsSpecDomain rsSpecDomain = new RsSpecDomain();
		rsSpecDomain.setSpecName(specName);
		rsSpecDomain.setSpecGroupCode(specGroupCode);
		// Every spec created through this method gets specDefault "0"; callers cannot choose
		// another value here.
		rsSpecDomain.setSpecDefault("0");
		rsSpecDomain.setTenantCode(tenantCode);
		map.put("rsSpecDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
		return internalInvoke(apiCode, map);
	}
	
	/**
	 * Filters property values by goods and tenant and returns only the list part of the page,
	 * without paging data.
	 */
	protected List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode,String tenantCode){
		if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".getPropertiesValue.null");
	        return null;
	    }
		String apiCode = "rs.propertiesValue.queryPropertiesValuePage";
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("goodsCode", goodsCode);
		paramMap.put("tenantCode", tenantCode);
		map.put("map",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		QueryResult<RsPropertiesValueDomain> queryResult=sendReSupObject(apiCode, map, RsPropertiesValueDomain.class);
		return queryResult.getList();
	}
	
	/**
	 * Looks up one classification tree by its code within the tenant, with both filters wrapped as
	 * JSON under "map".
	 */
	protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode,String tenantCode){
		if (StringUtils.isBlank(classtreeEocode) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
	        return null;
	    }
		String apiCode = "rs.rsClasstree.getClasstreeByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("classtreeEocode", classtreeEocode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return	 getForObject(apiCode,RsClasstreeDomain.class, paramMap);
	}
	
	/**
	 * Serialises with buildNonDefaultBinder and sends through "rs.resource.sendSaveClasstree"; the
	 * raw reply string is returned.
	 */
	protected String saveRsClasstree(RsClasstreeDomain rsClasstreeDomain){
		if(null == rsClasstreeDomain){
            logger.error(SYS_CODE + ".saveRsClasstree.null");
            return null;
        }
		String apiCode = "rs.resource.sendSaveClasstree";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsClasstreeDomain",JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
		return internalInvoke(apiCode, map);
	}
	
	/**
	 * Works like queryRsResourceGoodsPage: the caller's map becomes the JSON filter and the rows
	 * are typed as RsClasstreeDomain.
	 */
	protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(Map<String, Object> map){
		if(null==map){
			logger.error(SYS_CODE + ".queryRsClasstreePage.null");
	        return null;
		}
		String apiCode = "rs.rsClasstree.queryClasstreePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, RsClasstreeDomain.class);
	}
	
	/**
	 * Same lookup pattern as getRsClasstreeByCode, but for goods classes, using goodsClassEocode
	 * as the key.
	 */
	protected RsGoodsClassDomain getRsGoodsClassByCode(String goodsClassEocode,String tenantCode){
		if (StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".getRsGoodsClassByCode.null");
	        return null;
	    }
		String apiCode = "rs.goodsClass.getGoodsClassByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("goodsClassEocode", goodsClassEocode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return	 getForObject(apiCode,RsGoodsClassDomain.class, paramMap);
	}
	
	/**
	 * Serialises with buildNonDefaultBinder, like saveRsClasstree, and returns the raw reply
	 * string.
	 */
	protected String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain){
		if (null == rsGoodsClassDomain) {
	        logger.error(SYS_CODE + ".saveRsGoodsClass.null");
	        return null;
	    }
		String apiCode = "rs.resource.saveGoodsClass";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsGoodsClassDomain",JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
		return internalInvoke(apiCode, map);
	}
	
	/**
	 * The caller's map is passed as the JSON filter, and the rows are typed as RsGoodsClassDomain.
	 */
	protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(Map<String, Object> map){
		if(null==map){
			logger.error(SYS_CODE + ".queryRsGoodsClassPage.null");
	        return null;
		}
		String apiCode = "rs.goodsClass.queryGoodsClassPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, RsGoodsClassDomain.class);
	}
	
	/**
	 * Unlike the other lookups, the brand name and tenant go to getForObject as plain map entries,
	 * not as one JSON string under "map".
	 */
	protected RsBrandDomain getBrandByName(String brandName,String tenantCode){
		if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".getBrandByName.null");
	        return null;
	    }
		String apiCode = "rs.brand.getBrandByName";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandName", brandName);
		param.put("tenantCode", tenantCode);
		return	 getForObject(apiCode,RsBrandDomain.class, param);
	}
	
	/**
	 * Uses the same plain-parameter form as getBrandByName, keyed by brandEocode.
	 */
	protected RsBrandDomain getBrandByEocode(String brandEocode,String tenantCode){
		if (StringUtils.isBlank(brandEocode) || StringUtils.isBlank(tenantCode)) {
	        logger.error(SYS_CODE + ".getBrandByEocode.null");
	        return null;
	    }
		String apiCode = "rs.brand.getBrandByEcode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("brandEocode", brandEocode);
		param.put("tenantCode", tenantCode);
		return	 getForObject(apiCode,RsBrandDomain.class, param);
	}
	
	/**
	 * Despite being a page query, this returns one brand: the first row, or null when the reply is
	 * null or the page is empty.
	 */
	protected RsBrandDomain queryBrandPage(Map<String, Object> map){
		if(null == map){
			logger.error(SYS_CODE + ".queryBrandPage.null");
	        return null;
		}
		String apiCode = "rs.brand.queryBrandPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<RsBrandDomain> queryResult=	 sendReSupObject(apiCode, paramMap,RsBrandDomain.class);
		if(queryResult == null || ListUtil.isEmpty(queryResult.getList())){
			return null;
		}
		return queryResult.getList().get(0); 
	}
	
	/**
	 * Serialises with buildNormalBinder, unlike the class-tree and goods-class saves, and returns
	 * the raw reply string.
	 */
	protected String saveRsBrand(RsBrandDomain rsBrandDomain){
		if (null== rsBrandDomain) {
	        logger.error(SYS_CODE + ".saveRsBrand.null");
	        return null;
	    }
		String apiCode = "rs.resource.sendSaveBrand";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("rsBrandDomain",JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		return internalInvoke(apiCode, map);
		
	}

}
