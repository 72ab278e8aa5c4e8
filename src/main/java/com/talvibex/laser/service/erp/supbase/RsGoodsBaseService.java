/*
 * Wraps calls from ERP code to remote resource and warehouse services. Most methods check their
 * inputs, log an error and return null when something is missing, serialise a domain object or a
 * criteria map to JSON, and pass it with an API code to one of the invoke helpers inherited from
 * BusBaseService. Saves and updates return the raw response string. Lookups return a typed object,
 * a list or a QueryResult. getPntreeCode is the only method that chains two calls: it queries the
 * tenant's default group, and saves one when none is found. The methods share no fields of their
 * own besides these constants.
 */
package com.talvibex.laser.service.erp.supbase;

import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * S 模块抽象基类，可以在这公用一些业务方法，和一些静态常量
 */
public abstract class RsGoodsBaseService extends BusBaseService {
    /**
     * Prefix for every log message in this class, followed by the method or argument name.
     */
    public static final String SYS_CODE = "Erp.RsGoodsBaseService";

    /**
     * Name of the default product group looked up and, when absent, created by getPntreeCode.
     */
    public static final String PNTREE_NAME = "默认";

    /**
     * Used by getPntreeCode. getRsPntreeByCodeOrName writes the same code as a literal, so a
     * change here must be made in both places.
     */
    public static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    /**
     * getPntreeCode sends the new default group to this API when the query above finds none.
     */
    public static final String PNTREE_SAVE_API_CODE = "rs.pntree.savePntree";
    public static final String WAREHOUSE_SAVE_API_CODE = "wh.warehouse.saveWarehouse";
    /**
     * This query code holds the same API code as the save constant above, so a call through it
     * goes to the save API.
     */
    public static final String WAREHOUSE_QUERY_API_CODE = "wh.warehouse.saveWarehouse";
    /**
     * 
    
    * 描述： 发送 服务资源 API 保存商品数据信息
     */
    protected String saveEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // A null domain is logged and answered with null before any remote call, so the caller
        // cannot tell this case from a null service response.
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole goods object travels as one JSON string under the key rsResourceGoodsDomain.
        paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // The response is returned as text without parsing. Callers read the outcome from it.
        String result = this.internalInvoke("rs.resource.sendSaveResourceGoods", paramMap);
        return result;
    }
    
    /**
     * Returns the code of the tenant's default group. When the query finds none, or parsing fails,
     * it sends a save request for a new default group and still returns null, so callers see null
     * on the first call and must call again to get the code.
     */
    public String getPntreeCode(String tenantCode){
    	//默认查询默认的商品分组
    	Map<String, Object> mapR = new HashMap<String, Object>();
        // The lookup is scoped by both the fixed default name and the tenant. With a null
        // tenantCode, the criteria still carry the name alone.
        mapR.put("pntreeName", PNTREE_NAME);
        mapR.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // As in most queries here, the criteria map is serialised into one JSON string under the
        // key "map" rather than sent as separate parameters.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
        String pntreeStr = this.internalInvoke(PNTREE_QUERY_API_CODE, paramMap);
        List<RsPntreeDomain> pntreeList = null;
        try{
            // The raw cast drops the element type. Any parse failure, including a null or
            // malformed response, is caught below.
            SupQueryResult<RsPntreeDomain> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
            // An empty or missing page is logged and leaves the list empty, so the create step below runs.
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                logger.error(SYS_CODE + ".RsGoodsBaseService.getPntreeCode.supQueryResult", "supQueryResult is null");
            } else {
                // The list is serialised back to JSON and re-read because the generic result holds
                // untyped maps, not RsPntreeDomain objects.
                pntreeList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntreeDomain.class);
            }
        }catch (Exception e) {
            // The exception is swallowed and pntreeList stays null. For example, an unreadable
            // response leads straight into the create branch, even when a default group already
            // exists.
            logger.error(SYS_CODE + "getPntreeCode", e);
        }
        
        // Reached with pntreeList still null when the query found nothing or failed, as well as
        // when it parsed to an empty list.
        if(ListUtil.isEmpty(pntreeList)){
        	// The new group carries only tenant and name. No code is set here.
        	RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
        	rsPntreeDomain.setTenantCode(tenantCode);
        	rsPntreeDomain.setPntreeName(PNTREE_NAME);
        	Map<String, Object> param = new HashMap<String, Object>();
	        param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
	        // The save response is discarded, so the code of the new group is not read back from
	        // it.
	        internalInvoke(PNTREE_SAVE_API_CODE, param);
	        return null;
        }
        // When several groups match, the first one returned is used.
        return pntreeList.get(0).getPntreeCode();
    }
    
    /**
     * 
    
    * 描述： 发送 服务资源 API 更新商品数据信息
     */
    protected String updateEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Same guard as the save method. A null domain never reaches the service.
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // Identical in shape to the save method above. Only the API code differs, so the remote
        // side decides between insert and update.
        String result = this.internalInvoke("rs.resource.sendUpdateResourceGoods", paramMap);
        return result;
    }

    /**
     * 
    
    * 描述： 更新SKU
     */
    protected String updateRsSkuDomain(EditSkuDomain editSkuDomain) {
        // A null edit object is logged and returns null without a remote call.
        if (null == editSkuDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The edit object is sent under the key editSkuDomain and goes to a resource send API, not
        // to the sku API used for saving.
        paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
        String result = this.internalInvoke("rs.resource.sendUpdateSkuEdit", paramMap);
        return result;
    }
    
    

    /**
     * 
    
    * 描述： 保存SKU
     */
    protected String saveRsSkuDomain(RsSkuDomain rsSkuDomain) {
        // A null SKU is logged and returns null.
        if (null == rsSkuDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        // New SKUs go straight to the rs.sku save API, while SKU edits go through
        // rs.resource.sendUpdateSkuEdit.
        String result = this.internalInvoke("rs.sku.saveSku", paramMap);
        return result;
    }

    /**
     * 
    
    * 描述： 库存保存
     */
    protected void saveWhOpstoreDomain(List<WhOpstoreDomain> whOpstoreDomainList) {


        // Logs the whole list before validation, so a null list is logged too.
        logger.info(SYS_CODE + ".saveWhOpstoreDomain.whOpstoreDomainList", JsonUtil.buildNormalBinder().toJson(whOpstoreDomainList));


        
        // The null test is kept before the empty test; an empty or null list logs an error and
        // sends nothing.
        if (null == whOpstoreDomainList || ListUtil.isEmpty(whOpstoreDomainList)) {
            // Nothing is sent for a missing list. The method returns void, so the caller gets no
            // signal of this case.
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.saveWhOpstoreDomain");
            return;
        }
        
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The entire list is sent as one JSON array in a single batch call rather than one call
        // per item.
        paramMap.put("whOpstoreDomainList", JsonUtil.buildNormalBinder().toJson(whOpstoreDomainList));
        // The batch result is not returned, so callers cannot tell whether the stock save
        // succeeded.
        this.internalInvoke("wh.whStoreGoodsBase.sendSaveWhOpstoreBatch", paramMap);

    }

    /**
     * 
    
    * 描述： 根据条件查询商品信息
     */
    protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map) {
        // Only a null map is rejected. An empty map is still serialised and sent as criteria with
        // no filters.
        if (null == map) {
            logger.error(SYS_CODE + ".queryRsResourceGoodsPage.map");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The caller's criteria are wrapped as JSON under "map" and not checked or changed here.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // sendReSupObject receives the element class, so the returned page holds
        // RsResourceGoodsReDomain objects rather than raw maps.
        QueryResult<RsResourceGoodsReDomain> qr = this.sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap, RsResourceGoodsReDomain.class);
        return qr;
    }

    /**
     * 
    
    * 描述：根据商品编码获取商品信息
     */
    protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode, String tenantCode) {
        // Both codes are required. A blank value in either gives null before any call.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getRsResourceGoodsByCode." + "null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("goodsCode", goodsCode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The goods code and tenant are serialised together under "map", the shape this API code
        // is called with.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // getForObject is given the target class. Its result is cast to the goods type and
        // returned as is, null included.
        RsResourceGoodsReDomain rsResourceGoodsDomain = (RsResourceGoodsReDomain) getForObject("rs.resourceGoods.getResourceGoodsByCodeStr",
                RsResourceGoodsReDomain.class, paramMap);
        return rsResourceGoodsDomain;
    }

    /**
     * 
    
    * 描述：根据Code获取分组信息
     */
    protected RsPntreeDomain getRsPntreeByCodeOrName(String pntreeEocode, String pntreeName,
            String tenantCode) {
        // Tenant is checked first, so a blank tenant returns null even when a code or name is
        // given.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getRsPntreeByCodeOrName." + "null");
            return null;
        }
        // At least one of code or name is needed; only the non-blank ones go into the query, so a
        // name alone matches by name.
        if (StringUtils.isBlank(pntreeEocode) && StringUtils.isBlank(pntreeName)) {
            logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.pntreeEocode");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(pntreeEocode)) {
            param.put("pntreeEocode", pntreeEocode);
        }
        if (StringUtils.isNotBlank(pntreeName)) {
            param.put("pntreeName", pntreeName);
        }
        // Tenant is always part of the criteria. Code and name are added only when present, so
        // both together narrow the match.
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // Uses the same API code as PNTREE_QUERY_API_CODE, but with typed results from
        // sendReSupObject instead of manual JSON parsing.
        QueryResult<RsPntreeDomain> queryResult = this.sendReSupObject("rs.pntree.queryPntreePage", paramMap, RsPntreeDomain.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        // Only the first match of the page query is returned.
        return queryResult.getList().get(0);
    }

    /**
     * 
    
    * 描述：根据分组编号获取分组下所有的规格信息
     */
    protected List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(String pntreeCode, String tenantCode) {
        // Both the group code and the tenant are required. A blank value in either returns null.
        if (StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode." + "null");
            return null;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        pmap.put("pntreeCode", pntreeCode);
        pmap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
        // The raw pmap is passed here, not the JSON-wrapped map built above, so the wrapped map is
        // not used by this call.
        List<RsSpecGroupDomain> rsPntreeDomains = (List<RsSpecGroupDomain>) readObj("rs.spec.getSpecGroupByPntree", pmap, "list",
                new Object[] { RsSpecGroupDomain.class });
        // The list comes from the "list" entry of the response, read as RsSpecGroupDomain
        // elements, and is returned unchanged, null included.
        return rsPntreeDomains;
    }

    /**
     * 
    
    * 描述：保存规格组信息
     */
    protected String saveRsSpecGroup(String specGroupName, String tenantCode) {
        // Name and tenant are required, and they are the only fields set on the new spec group.
        if (StringUtils.isBlank(specGroupName) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".saveRsSpecGroup." + "null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
        rsSpecGroupDomain.setSpecGroupName(specGroupName);
        rsSpecGroupDomain.setTenantCode(tenantCode);
        // The group is serialised with the normal binder under the key rsSpecGroupDomain.
        map.put("rsSpecGroupDomain", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
        // The raw save response is returned. Any code assigned to the new group must be read from
        // it by the caller.
        String result = this.internalInvoke("rs.spec.saveSpecGroup", map);
        return result;
    }

    /**
     * 
    
    * 描述：根据分组编号，规格名称，获取相应的规格值信息
     */
    protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(String specGroupCode, String specName,
            String tenantCode) {
        // All three values are required. A blank value in any of them returns null without a
        // query.
        if (StringUtils.isBlank(specName) || StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".querySpecPageSpecGroupCode." + "null");
            return null;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        pmap.put("specGroupCode", specGroupCode);
        pmap.put("specName", specName);
        pmap.put("tenantCode", tenantCode);
        // The group code, spec name and tenant are combined into one JSON criteria string under
        // "map".
        map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
        // The typed page is returned whole, so callers check both for null and for an empty list.
        QueryResult<RsSpecDomain> queryResult = this.sendReSupObject("rs.spec.querySpecPage", map, RsSpecDomain.class);
        return queryResult;

    }

    /**
     * 
    
    * 描述：保存规格值信息
     */
    protected String saveRsSpec(String specGroupCode, String specName, String tenantCode) {
        // Group code, spec name and tenant must all be non-blank before anything is built.
        if (StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(specName) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".saveRsSpec." + "null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        RsSpecDomain rsSpecDomain = new RsSpecDomain();
        rsSpecDomain.setSpecName(specName);
        rsSpecDomain.setSpecGroupCode(specGroupCode);
        // New specs are saved with "0" as their default flag.
        rsSpecDomain.setSpecDefault("0");
        // The tenant is set last, after the fixed default flag. Only these four fields are filled.
        rsSpecDomain.setTenantCode(tenantCode);
        // The non-default binder is used here, unlike the normal binder in most other save calls,
        // so fields left at their default values may be left out of the JSON.
        map.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
        // Returns the raw response of the spec save API unparsed.
        String result = this.internalInvoke("rs.spec.saveSpec", map);
        return result;
    }

    /**
     * 
    
    * 描述：根据商品编号，租户编号获取商品属性信息
     */
    protected List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode, String tenantCode) {
        // Goods code and tenant are both required. A blank value in either returns null.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getPropertiesValue." + "null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode", goodsCode);
        paramMap.put("tenantCode", tenantCode);
        // Unlike most queries in this class, the criteria here are serialised with the non-default
        // binder.
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<RsPropertiesValueDomain> queryResult = this.sendReSupObject("rs.propertiesValue.queryPropertiesValuePage", map,
                RsPropertiesValueDomain.class);
        // A null query result returns null.
        return null == queryResult ? null : queryResult.getList();
    }

    /**
     * Looks up a class tree node by its external code within a tenant, and returns null for blank
     * input or when the service finds nothing.
     */
    protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode, String tenantCode) {
        if (StringUtils.isBlank(classtreeEocode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getRsClasstreeByCode." + "null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("classtreeEocode", classtreeEocode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // Same single-object pattern as the goods lookup: JSON criteria under "map", with the
        // result cast to the class tree type.
        RsClasstreeDomain rsClasstreeDomain = (RsClasstreeDomain) getForObject("rs.rsClasstree.getClasstreeByCode", RsClasstreeDomain.class, paramMap);
        return rsClasstreeDomain;
    }

    /**
     * Sends a class tree node for saving and returns the raw response, or null when no node is
     * given.
     */
    protected String saveRsClasstree(RsClasstreeDomain rsClasstreeDomain) {
        if (null == rsClasstreeDomain) {
            logger.error(SYS_CODE + ".saveRsClasstree." + "null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Serialised with the non-default binder, the same binder as spec and goods class saves.
        map.put("rsClasstreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
        // The class tree is saved through a resource send API, not an rs.rsClasstree code.
        String result = this.internalInvoke("rs.resource.sendSaveClasstree", map);
        return result;
    }

    /**
     * Page query over class trees. A null map is rejected, while an empty map is sent unfiltered.
     */
    protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryRsClasstreePage." + "null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The page is typed to RsClasstreeDomain and returned whole, including paging data.
        QueryResult<RsClasstreeDomain> qr = this.sendReSupObject("rs.rsClasstree.queryClasstreePage", paramMap, RsClasstreeDomain.class);
        return qr;

    }

    /**
     * Looks up a goods class by its external code and tenant, and returns null for blank input.
     */
    protected RsGoodsClassDomain getRsGoodsClassByCode(String goodsClassEocode, String tenantCode) {
        if (StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getRsGoodsClassByCode." + "null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("goodsClassEocode", goodsClassEocode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // The result of getForObject is cast to RsGoodsClassDomain. A missing class comes back as
        // whatever the helper returns, which may be null.
        RsGoodsClassDomain rsGoodsClassDomain = (RsGoodsClassDomain) getForObject("rs.goodsClass.getGoodsClassByCode", RsGoodsClassDomain.class,
                paramMap);
        return rsGoodsClassDomain;
    }

    /**
     * Saves a goods class and returns the raw response, or null for a null argument.
     */
    protected String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        if (null == rsGoodsClassDomain) {
            logger.error(SYS_CODE + ".saveRsGoodsClass." + "null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The non-default binder is used, as in saveRsClasstree.
        map.put("rsGoodsClassDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
        String result = this.internalInvoke("rs.resource.saveGoodsClass", map);
        return result;

    }

    /**
     * Page query over goods classes. Only a null map is refused.
     */
    protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryRsGoodsClassPage." + "null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // Same criteria wrapping as the other page queries, with results typed to
        // RsGoodsClassDomain.
        QueryResult<RsGoodsClassDomain> qr = this.sendReSupObject("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class);
        return qr;
    }

    /**
     * Brand lookup by name within a tenant. Both values must be non-blank.
     */
    protected RsBrandDomain getBrandByName(String brandName, String tenantCode) {
        if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getBrandByName." + "null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("brandName", brandName);
        param.put("tenantCode", tenantCode);
        // Unlike the code-based lookups, the parameters are passed flat, not wrapped as JSON under
        // "map".
        RsBrandDomain rsBrandDomain = (RsBrandDomain) getForObject("rs.brand.getBrandByName", RsBrandDomain.class, param);
        return rsBrandDomain;
    }

    /**
     * Brand lookup by external code within a tenant. A blank value in either returns null before
     * any call.
     */
    protected RsBrandDomain getBrandByEocode(String brandEocode, String tenantCode) {

        if (StringUtils.isBlank(brandEocode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getBrandByEocode." + "null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("brandEocode", brandEocode);
        param.put("tenantCode", tenantCode);
        // Parameters are passed flat, as in getBrandByName. The API code is used exactly as
        // written.
        RsBrandDomain rsBrandDomain = (RsBrandDomain) getForObject("rs.brand.getBrandByEcode", RsBrandDomain.class, param);
        return rsBrandDomain;
    }

    /**
     * Despite the page query, only the first brand is returned, or null when none match.
     */
    protected RsBrandDomain queryBrandPage(Map<String, Object> map) {
        // A null map returns null, the same value as "no brand found", so callers cannot tell the
        // two apart.
        if (null == map) {
            logger.error(SYS_CODE + ".queryBrandPage." + "null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The page is requested with the caller's criteria unchanged. Paging fields in the map
        // therefore decide which brand comes first.
        QueryResult<RsBrandDomain> queryResult = this.sendReSupObject("rs.brand.queryBrandPage", paramMap, RsBrandDomain.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        // For example, criteria that match three brands return only the first element of the page.
        return queryResult.getList().get(0);
    }

    /**
     * Saves a brand and returns the raw response text, or null when no brand is given.
     */
    protected String saveRsBrand(RsBrandDomain rsBrandDomain) {
        if (null == rsBrandDomain) {
            logger.error(SYS_CODE + ".saveRsBrand." + "null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Brands are serialised with the normal binder, so default-valued fields are included.
        map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
        // Brands go through a resource send API, like class trees and resource goods.
        String result = this.internalInvoke("rs.resource.sendSaveBrand", map);
        return result;
    }

}
