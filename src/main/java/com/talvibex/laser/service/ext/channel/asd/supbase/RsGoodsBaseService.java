/*
 * Wraps the remote resource-service calls a channel integration needs: saving, updating and
 * querying resource goods, SKUs, pntrees, spec groups, specs, spec options, property values, class
 * trees, goods classes and brands. It also sends shelve, sold-out and delete commands for a single
 * goods or SKU id. Most helpers first check their required arguments, and if one is null or blank
 * they log and return null without calling out. Each helper serialises a domain object or filter
 * map to JSON under a fixed key and sends it by API code through the inherited internalInvoke,
 * sendReSupObject, getForObject or readObj. Saves and updates return the raw reply string, and
 * lookups return the decoded object, list or page. The class holds only constants, so subclasses
 * can call the helpers in any order.
 */
package com.talvibex.laser.service.ext.channel.asd.supbase;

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

public abstract class RsGoodsBaseService extends BusBaseService {

    /**
     * Prefix of every error-log message written by this class, so log lines can be traced back to
     * the failing helper.
     */
    public static final String SYS_CODE = "asddata.RsGoodsBaseService";
    /**
     * Fixed pntree name that getPntreeCode both filters on and uses for the pntree it creates when
     * nothing matches.
     */
    public static final String PNTREE_NAME = "默认";
    /**
     * Also called by getRsPntreeByCodeOrName, which writes the same code as a literal.
     */
    public static final String  PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    /**
     * saveRsPntreeDomain sends to this same code, written as a literal.
     */
    public static final String  PNTREE_SAVE_API_CODE = "rs.pntree.savePntree";
    public static final String WAREHOUSE_SAVE_API_CODE = "wh.warehouse.saveWarehouse";
    public static final String WAREHOUSE_QUERY_API_CODE = "wh.warehouse.saveWarehouse";

    /**
     * Sends the whole goods domain, serialised with the normal binder under key
     * rsResourceGoodsDomain, to the pass-save goods API and returns the raw reply. A null domain
     * is logged and makes no remote call.
     */
    protected String saveEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        return this.internalInvoke("rs.resource.sendSavePassResourceGoods", paramMap);
    }

    /**
     * 查询默认 pntree，有则返回其编码，无则创建并返回 null
     */
    public String getPntreeCode(String tenantCode) {
        // The filter is tenant plus the fixed name. It is serialised to one JSON string under key
        // map, the shape the other page queries here also use.
        Map<String, Object> mapR = new HashMap<String, Object>();
        mapR.put("pntreeName", PNTREE_NAME);
        mapR.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
        String pntreeStr = this.internalInvoke(PNTREE_QUERY_API_CODE, paramMap);
        List<RsPntree> pntreeList = null;
        try {
            // The page is decoded with the raw SupQueryResult class, so its list has no element
            // type. The else branch re-serialises that list and reads it back with RsPntree.class
            // to get typed rows.
            SupQueryResult<RsPntree> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr,SupQueryResult.class);
            // A null page and an empty list are treated alike. pntreeList stays null and control
            // falls through to the create branch.
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                logger.error(SYS_CODE + ".RsGoodsBaseService.getPntreeCode.supQueryResult", "supQueryResult is null");
            } else {
                pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),RsPntree.class);
            }
        } catch (Exception e) {
            logger.error(SYS_CODE +  "getPntreeCode", e);
        }
        // Nothing found: a pntree with this tenant and the fixed name is saved and the save reply
        // is dropped. A later call with the same tenant finds that row if the save succeeded, and
        // returns its code.
        if (ListUtil.isEmpty(pntreeList)) {
            RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
            rsPntreeDomain.setTenantCode(tenantCode);
            rsPntreeDomain.setPntreeName(PNTREE_NAME);
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
            internalInvoke(PNTREE_SAVE_API_CODE, param);
            return null;
        }
        // If several pntrees match, only the first row's code is returned.
        return pntreeList.get(0).getPntreeCode();
    }

    /**
     * Same shape as saveEsResourceGoodsDomain (same key, same binder), but sent to the
     * update-goods API. A null domain returns null without a call.
     */
    protected String updateEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        return this.internalInvoke("rs.resource.sendUpdateResourceGoods", paramMap);
    }

    /**
     * Sends an EditSkuDomain under key editSkuDomain to the SKU-edit update API and returns the
     * raw reply, or null for null input.
     */
    protected String updateRsSkuDomain(EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
        return this.internalInvoke("rs.resource.sendUpdateSkuEdit", paramMap);
    }

    /**
     * Saves a single SKU through rs.sku.saveSku, not a rs.resource.send* code. The domain goes
     * under key rsSkuDomain.
     */
    protected String saveRsSkuDomain(RsSkuDomain rsSkuDomain){
        if(null == rsSkuDomain){
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        return this.internalInvoke("rs.sku.saveSku", paramMap);
    }

    /**
     * The caller's filter map is serialised whole under key map, and sendReSupObject decodes the
     * page into RsResourceGoodsReDomain rows. An empty map is still sent; only null is rejected.
     */
    protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String,Object> map){
        if(null == map){
            logger.error(SYS_CODE + ".queryRsResourceGoodsPage.map");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap,RsResourceGoodsReDomain.class);
    }

    /**
     * Both codes are required. They are wrapped as JSON under key map and the single goods is
     * decoded by getForObject.
     */
    protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode,String tenantCode){
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRsResourceGoodsByCode.null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("goodsCode", goodsCode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return this.getForObject("rs.resourceGoods.getResourceGoodsByCodeStr", RsResourceGoodsReDomain.class, paramMap);

    }

    /**
     * tenantCode is required, and at least one of pntreeEocode or pntreeName must be non-blank.
     * The code and the name each go into the query filter when given, with the tenant; the first
     * row of that page is returned.
     */
    protected RsPntreeDomain getRsPntreeByCodeOrName(String pntreeEocode,String pntreeName,String tenantCode){
        if(StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.null");
            return null;
        }
        if(StringUtils.isBlank(pntreeEocode) && StringUtils.isBlank(pntreeName)){
            logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.pntreeEocode");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        // Example: code P1 with a blank name gives the filter {pntreeEocode: P1, tenantCode: T}.
        // The blank key is left out rather than sent empty.
        if(StringUtils.isNotBlank(pntreeEocode)){
            param.put("pntreeEocode", pntreeEocode);
        }
        if(StringUtils.isNotBlank(pntreeName)){
            param.put("pntreeName", pntreeName);
        }
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // Uses the same API code as getPntreeCode but lets sendReSupObject decode the rows as
        // RsPntreeDomain instead of parsing them by hand.
        QueryResult<RsPntreeDomain> queryResult = this.sendReSupObject("rs.pntree.queryPntreePage", paramMap,RsPntreeDomain.class);
        if(queryResult != null && !ListUtil.isEmpty(queryResult.getList())){
            return queryResult.getList().get(0);
        }
        return null;
    }

    /**
     * Fetches the spec groups bound to a pntree for one tenant. readObj takes the reply's list
     * field and decodes each element as RsSpecGroupDomain.
     */
    protected List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(String pntreeCode,String tenantCode){
        if(StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.null");
            return null;
        }
        Map<String,Object> pmap = new HashMap<String,Object>();
        Map<String,Object> map = new HashMap<String, Object>();
        pmap.put("pntreeCode",pntreeCode);
        pmap.put("tenantCode",tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
        List<RsSpecGroupDomain> relist = (List<RsSpecGroupDomain>) readObj("rs.spec.getSpecGroupByPntree",map,"list",
                new Object[]{RsSpecGroupDomain.class});
        // An empty list is logged with the request map and returned as null. Callers therefore get
        // either null or a non-empty list, never an empty one.
        if(ListUtil.isEmpty(relist)){
            logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.relist",map);
            return null;
        }
        return relist;
    }

    /**
     * Only the group name and tenant are required. pntreeCode is copied into the new group as
     * given, even when null or blank.
     */
    protected String saveRsSpecGroup(String specGroupName,String pntreeCode,String tenantCode){
        if(StringUtils.isBlank(specGroupName) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".saveRsSpecGroup.null");
            return null;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
        rsSpecGroupDomain.setSpecGroupName(specGroupName);
        rsSpecGroupDomain.setPntreeCode(pntreeCode);
        rsSpecGroupDomain.setTenantCode(tenantCode);
        map.put("rsSpecGroupDomain",JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
        return this.internalInvoke("rs.spec.saveSpecGroup",map);
    }

    /**
     * All three arguments are required. The page is filtered by spec group code, spec name and
     * tenant, and decoded into RsSpecDomain rows.
     */
    protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(String specGroupCode, String specName, String tenantCode){
        if(StringUtils.isBlank(specName) || StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".querySpecPageSpecGroupCode.null");
            return null;
        }
        Map<String,Object> pmap = new HashMap<String, Object>();
        Map<String,Object> map = new HashMap<String,Object>();
        pmap.put("specGroupCode",specGroupCode);
        pmap.put("specName",specName);
        pmap.put("tenantCode",tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
        return this.sendReSupObject("rs.spec.querySpecPage",map,RsSpecDomain.class);
    }

    /**
     * Every spec saved here has specDefault set to "0". It is serialised with
     * buildNonDefaultBinder, unlike the pntree and goods saves, which use the normal binder.
     */
    protected String saveRsSpec(String specGroupCode,String specName,String tenantCode){
        if(StringUtils.isBlank(specGroupCode) || StringUtils.isBlank(specName) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".saveRsSpec.null");
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        RsSpecDomain rsSpecDomain = new RsSpecDomain();
        rsSpecDomain.setSpecName(specName);
        rsSpecDomain.setSpecGroupCode(specGroupCode);
        rsSpecDomain.setSpecDefault("0");
        rsSpecDomain.setTenantCode(tenantCode);
        map.put("rsSpecDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
        return this.internalInvoke("rs.spec.saveSpec",map);
    }

    /**
     * Public and unchecked: null or blank arguments are sent as they are. It goes straight to the
     * router's inInvoke and casts the reply to String, so a non-String reply throws
     * ClassCastException. The specGroup argument is stored as specGroupCode.
     */
    public String saveRsSpecOption(String specCode,String specGroup,String optionName,String tenantCode){
        Map<String,Object> map = new HashMap<String, Object>();
        RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
        rsSpecOptionDomain.setSpecCode(specCode);
        rsSpecOptionDomain.setSpecGroupCode(specGroup);
        rsSpecOptionDomain.setSpecOptionName(optionName);
        rsSpecOptionDomain.setTenantCode(tenantCode);
        map.put("rsSpecOptionDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
        String rsSpecOptionCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecOption", map);
        return rsSpecOptionCode;
    }

    /**
     * Returns null for blank arguments or a null page. Otherwise it returns the page's list as it
     * stands, which may itself be empty or null.
     */
    protected List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode, String tenantCode){
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getPropertiesValue.null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode", goodsCode);
        paramMap.put("tenantCode", tenantCode);
        // The goods and tenant filter is serialised with the non-default binder, while the other
        // lookups use the normal binder for their filters.
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<RsPropertiesValueDomain> queryResult = this.sendReSupObject("rs.propertiesValue.queryPropertiesValuePage", map,RsPropertiesValueDomain.class);
        if (null == queryResult) {
            return null;
        }
        return queryResult.getList();
    }

    /**
     * Looks up one class tree by its external code and tenant. The filter is wrapped under key
     * map, as in getRsResourceGoodsByCode.
     */
    protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode,String tenantCode){
        if(StringUtils.isBlank(classtreeEocode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("classtreeEocode", classtreeEocode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return this.getForObject("rs.rsClasstree.getClasstreeByCode", RsClasstreeDomain.class, paramMap);
    }

    /**
     * Saves a class tree through the rs.resource.sendSaveClasstree code, serialised with the
     * non-default binder. A null domain returns null.
     */
    protected String saveRsClasstree(RsClasstreeDomain rsClasstreeDomain){
        if(null == rsClasstreeDomain){
            logger.error(SYS_CODE + ".saveRsClasstree.null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsClasstreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
        return this.internalInvoke("rs.resource.sendSaveClasstree", map);
    }

    /**
     * Page query over class trees. Only a null filter is rejected, and the map is sent as is under
     * key map.
     */
    protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(Map<String,Object> map){
        if(null == map){
            logger.error(SYS_CODE + ".queryRsClasstreePage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject("rs.rsClasstree.queryClasstreePage", paramMap ,RsClasstreeDomain.class);
    }

    /**
     * Single goods-class lookup by external code and tenant, following the same wrapped-filter
     * pattern as the class-tree lookup.
     */
    protected RsGoodsClassDomain getRsGoodsClassByCode(String goodsClassEocode,String tenantCode){
        if(StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRsGoodsClassByCode.null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("goodsClassEocode", goodsClassEocode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return this.getForObject("rs.goodsClass.getGoodsClassByCode", RsGoodsClassDomain.class , paramMap);
    }

    /**
     * Saves a goods class through rs.resource.saveGoodsClass, with the non-default binder under
     * key rsGoodsClassDomain.
     */
    protected String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain){
        if(null == rsGoodsClassDomain){
            logger.error(SYS_CODE + ".saveRsGoodsClass.null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsGoodsClassDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
        return this.internalInvoke("rs.resource.saveGoodsClass", map);
    }

    /**
     * Page query over goods classes. The caller's map is serialised whole, and a null map returns
     * null without a call.
     */
    protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(Map<String,Object> map){
        if(null == map){
            logger.error(SYS_CODE + ".queryRsGoodsClassPage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class );
    }

    /**
     * Unlike the other lookups, the brand name and tenant go into the call as top-level
     * parameters, not wrapped as JSON under key map.
     */
    protected RsBrandDomain getBrandByName(String brandName,String tenantCode){
        if(StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getBrandByName.null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("brandName", brandName);
        param.put("tenantCode", tenantCode);
        return this.getForObject("rs.brand.getBrandByName", RsBrandDomain.class, param);
    }

    /**
     * Same top-level parameter shape as getBrandByName, keyed by brandEocode and sent to
     * rs.brand.getBrandByEcode.
     */
    protected RsBrandDomain getBrandByEocode(String brandEocode,String tenantCode){
        if(StringUtils.isBlank(brandEocode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getBrandByEocode.null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("brandEocode", brandEocode);
        param.put("tenantCode", tenantCode);
        return this.getForObject("rs.brand.getBrandByEcode", RsBrandDomain.class, param);
    }

    /**
     * Despite returning one brand, it runs a page query and keeps only the first row. It returns
     * null when the page is null or has no rows.
     */
    protected RsBrandDomain queryBrandPage(Map<String,Object> map){
        if(null == map){
            logger.error(SYS_CODE + ".queryBrandPage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsBrandDomain> queryResult = this.sendReSupObject("rs.brand.queryBrandPage", paramMap,RsBrandDomain.class);
        if(queryResult != null && !ListUtil.isEmpty(queryResult.getList())){
            return queryResult.getList().get(0);
        }
        return null;
    }

    /**
     * Saves a pntree under key rsPntreeDomain and, unlike the create step in getPntreeCode, hands
     * the reply back to the caller.
     */
    protected String saveRsPntreeDomain(RsPntreeDomain rsPntreeDomain){
        if(null == rsPntreeDomain){
            logger.error(SYS_CODE + ".saveRsPntreeDomain.null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsPntreeDomain", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
        return this.internalInvoke("rs.pntree.savePntree", map);
    }

    /**
     * Saves a brand through rs.resource.sendSaveBrand with the normal binder. A null brand is
     * logged and returns null.
     */
    protected String saveRsBrand(RsBrandDomain rsBrandDomain){
        if(null == rsBrandDomain){
            logger.error(SYS_CODE + ".saveRsBrand.null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
        return this.internalInvoke("rs.resource.sendSaveBrand", map);
    }

    /**
     * The single id is put into a one-element list and serialised, so goods 42 is sent as goodsIds
     * = [42]. A null id returns null without logging, unlike the argument checks above.
     */
    protected String sendUpdateShelveGoods( Integer goodsId ){
        if( null == goodsId){
            return null;
        }
        String apiCode = "rs.resource.sendUpdateShelveGoods";
        Map<String, Object> map = new HashMap<String, Object>();
        List<Integer> goodsIds = new ArrayList<>();
        goodsIds.add(goodsId);
        map.put("goodsIds", JsonUtil.buildNormalBinder().toJson( goodsIds));
        return this.internalInvoke(apiCode, map);
    }

    /**
     * Same one-element goodsIds list as the shelve call, sent to the sold-out goods API. A null id
     * returns null quietly.
     */
    protected String sendUpdateSoldOutGoods(Integer goodsId){
        if( null == goodsId){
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
     * Deletes one goods by sending its id as a one-element JSON list under goodsIds. A null id
     * makes no call and returns null.
     */
    protected String sendDeleteResourceGoodsList(Integer goodsId){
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
     * The SKU id goes into the map as an Integer, not serialised to JSON as the goods ids are. A
     * null id returns null without a call.
     */
    protected String sendUpdateShelveSku(Integer skuId){
        if (null == skuId) {
            return null;
        }
        String apiCode = "rs.resource.sendUpdateShelveSku";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuId", skuId);
        return this.internalInvoke(apiCode, map);
    }


    /**
     * Same plain Integer skuId parameter as sendUpdateShelveSku, sent to the sold-out SKU API.
     */
    protected String sendUpdateSoldOutSku(Integer skuId){
        if (null == skuId) {
            return null;
        }
        String apiCode = "rs.resource.sendUpdateSoldOutSku";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuId", skuId);
        return this.internalInvoke(apiCode, map);
    }
}
