/*
 * Wraps the resource service's goods, SKU, spec, category, brand and type APIs behind helpers that
 * subclasses of this abstract class call. Most methods follow one path: check the inputs; on
 * missing input, log a key built from SYS_CODE and return null or a fixed text; otherwise put a
 * domain object or filter map into a parameter map, usually as JSON text under a fixed key such as
 * "map", and hand the API code and map to an inherited invoker such as internalInvoke,
 * sendReSupObject, getForObject, readObj or getQueryResutl. Lookups that need one record keep the
 * first element of the returned page. The class holds no state of its own beyond constants.
 * getPntreeCode is the one method that chains a query and a save.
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
import com.talvibex.laser.service.adapter.resource.domain.RsSpecValueReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品基础服务
 *
 */
public abstract class RsGoodsBaseService extends BusBaseService {


    /**
     * Prefix of every log key written here; each message appends the method name and a short tag,
     * for example SYS_CODE + ".getBrandByName.null".
     */
    public static final String SYS_CODE = "busdata.RsGoodsBaseService";

    /**
     * Name of a tenant's default type. getPntreeCode both filters on it and saves a new type under
     * it, so the lookup and the create must use the same value.
     */
    public static final String PNTREE_NAME = "默认";

    /**
     * Used by getPntreeCode only. getRsPntreeByCodeOrName writes the same API code as a literal,
     * and the save helpers write "rs.pntree.savePntree" as a literal, so changing these constants
     * does not move those calls.
     */
    public static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    //保存类型的
    public static final String PNTREE_SAVE_API_CODE = "rs.pntree.savePntree";

    public static final String WAREHOUSE_SAVE_API_CODE = "wh.warehouse.saveWarehouse";

    public static final String WAREHOUSE_QUERY_API_CODE = "wh.warehouse.saveWarehouse";

    /**
     * Serializes the goods with the normal binder under the key "rsResourceGoodsDomain" and
     * returns whatever string rs.resource.sendSavePassResourceGoods gives back. A null argument is
     * logged and returns null without any call.
     */
    protected String saveEsResourceGoodsDomain(
            RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain"
                    + ".rsResourceGoodsDomain");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // 调用的接口
        return internalInvoke("rs.resource.sendSavePassResourceGoods",//
                paramMap);
    }

    /**
     * Same request shape as saveEsResourceGoodsDomain but sent to
     * rs.resource.sendSaveResourceGoods. It declares Exception, so callers must catch it or
     * rethrow it.
     */
    protected String saveEsResourceGoodsDomainU9(
            RsResourceGoodsDomain rsResourceGoodsDomain) throws Exception {
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain"
                    + ".rsResourceGoodsDomain");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // 调用的接口
        return internalInvoke("rs.resource.sendSaveResourceGoods",//
                paramMap);
    }

    /**
     * 根据租户编号获取默认分类编号
     * @param tenantCode
     * @return
     */
    public  String getPntreeCode(String tenantCode){
        // 创建map对象
        Map<String, Object> mapR = new HashMap<>();
        // 设置map对象
        mapR.put("pntreeName", PNTREE_NAME);
        // The default name and the tenant code are paired in one filter, serialized to JSON and
        // sent under the key "map".
        mapR.put("tenantCode", tenantCode);
        // 创建入参paramMap对象
        Map<String, Object> paramMap = new HashMap<>();
        // 设置入参map值
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
        // 调用查询接口
        String pntreeStr = internalInvoke(PNTREE_QUERY_API_CODE, paramMap);

        // This stays null when the lookup finds no default type for the tenant.
        List<RsPntree> pntreeList  = null;
        //尝试获取到返回的JSONString
        try {
            // 转换为SupQueryResult对象
            SupQueryResult<RsPntree> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr,SupQueryResult.class);
            // An empty or missing page is logged and leaves the list empty, so the create step below runs.
            if (null == supQueryResult||ListUtil.isEmpty(supQueryResult.getList())) {
                logger.error(SYS_CODE + ".RsGoodsBaseService.getPntreeCode.supQueryResult", "supQueryResult is null");
            } else {
                // 转换成RsPntree list对象
                pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),RsPntree.class);
            }
        } catch (Exception e) {
            // Covers parsing the reply as a raw SupQueryResult and the step that writes its list
            // back to JSON and reads it again as RsPntree. That step is needed because
            // SupQueryResult.class carries no element type. Any failure there returns null and
            // skips the create branch. Failures inside the internalInvoke call above sit outside
            // this try and reach the caller.
            logger.error(SYS_CODE + "getPntreeCode", e);
            return null;
        }
        
        // When the lookup finds no default type for the tenant, one is created under the name
        // "默认" and the code returned by the save call is returned.
        if(ListUtil.isEmpty(pntreeList)){
            // The string from the save API is returned unchanged as the type code. When one or
            // more types do match, control skips this branch and the first match's code is
            // returned.
            RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
            rsPntreeDomain.setTenantCode(tenantCode);
            rsPntreeDomain.setPntreeName(PNTREE_NAME);
            // 创建参数Map
            Map<String, Object> param = new HashMap<>();
            // 设置入参信息
            param.put("rsPntreeDomain",JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
            // 调用保存接口
            return internalInvoke(PNTREE_SAVE_API_CODE, param);
        }
        
        // 返回分类编号
        return pntreeList.get(0).getPntreeCode();
    }

    /**
     * Sends the same request as updateEsResourceGoodsDomain, with the same API and the same key;
     * the only difference is the declared Exception.
     */
    protected String updateEsResourceGoodsDomainU9(
            RsResourceGoodsDomain rsResourceGoodsDomain) throws Exception {
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain"
                    + ".rsResourceGoodsDomain");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // 调用的接口
        return internalInvoke("rs.resource.sendUpdateResourceGoods",//
                paramMap);
    }

    /**
     * Sends the whole goods object as JSON to rs.resource.sendUpdateResourceGoods and returns its
     * string reply. A null input returns null and makes no call.
     */
    protected String updateEsResourceGoodsDomain(
            RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain"
                    + ".rsResourceGoodsDomain");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // 调用的接口
        return internalInvoke("rs.resource.sendUpdateResourceGoods",//
                paramMap);
    }

    /**
     * Sends an EditSkuDomain, not an RsSkuDomain, under the key "editSkuDomain" to
     * rs.resource.sendUpdateSkuEdit. Compare sendUpdateBatchSkuEdit, which wraps one RsSkuReDomain
     * in a list.
     */
    protected String updateRsSkuDomain(
            EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain"
                    + ".rsResourceGoodsDomain");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
        // 调用的接口
        return internalInvoke("rs.resource.sendUpdateSkuEdit",//
                paramMap);
    }

    /**
     * Posts the SKU to rs.sku.saveSku with no handling of its own, so an unchecked failure of the
     * call reaches the caller unchanged.
     */
    protected String saveRsSkuDomainU9(
            RsSkuDomain rsSkuDomain) throws Exception {
        if (null == rsSkuDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain"
                    + ".rsResourceGoodsDomain");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        // 调用的接口
        return internalInvoke("rs.sku.saveSku",//
                paramMap);
    }

    /**
     * Uses the same API as saveRsSkuDomainU9, but a failed call is logged and rethrown as a
     * RuntimeException whose message carries the SKU's JSON, so the caller sees the data that
     * failed.
     */
    protected String saveRsSkuDomain(
            RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            logger.error(SYS_CODE + ".saveEsResourceGoodsDomain"
                    + ".rsResourceGoodsDomain");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        // 调用的接口
        String msg="";
        try {
            msg=internalInvoke("rs.sku.saveSku",paramMap);
        }  catch (Exception e) {
            logger.error(SYS_CODE + ".saveRsSkuDomain.新增sku失败,sku: ",  JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
            e.printStackTrace();
            // The caught exception is not attached as the cause, so its stack trace appears only
            // through printStackTrace above.
            throw new RuntimeException("新增sku失败，sku: "+ JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        }
        return msg;
    }

    /**
     * Unlike most helpers here, a null input returns the text "error" rather than null, so callers
     * must test for that text, not for null.
     */
    protected String sendUpdateSoldOutBatchSku(
            RsSkuReDomain rsSkuReDomain) {

        if (null == rsSkuReDomain) {
            logger.error(SYS_CODE + ".sendUpdateSoldOutBatchSku"
                    + ".rsSkuReDomain");
            return "error";
        }

        // The batch API takes a list of ids, so the single SKU's id is wrapped in a one-element
        // list. For a SKU with id 7, the skuIdList parameter is the JSON text [7].
        List<Integer> skuIds =new ArrayList<>();
        skuIds.add(rsSkuReDomain.getSkuId());

        // 接口入参
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("skuIdList", JsonUtil.buildNormalBinder().toJson(skuIds));
        return internalInvoke("rs.resource.sendUpdateSoldOutBatchSku",//
                params);
    }

    /**
     * Sends the full RsSkuDomain to rs.sku.updateSku; it is the update counterpart of
     * saveRsSkuDomain.
     */
    protected String updateRsSkuDomainNew(
            RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            logger.error(SYS_CODE + ".updateRsSkuDomainNew"
                    + ".rsResourceGoodsDomain");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        // 调用的接口
        return internalInvoke("rs.sku.updateSku",//
                paramMap);
    }

    /**
     * Wraps one RsSkuReDomain in a list under "editSkuDomainList", so a single SKU goes through
     * the batch edit API.
     */
    protected String sendUpdateBatchSkuEdit(
            RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            logger.error(SYS_CODE + ".updateRsSkuDomainNew"
                    + ".rsResourceGoodsDomain");
            return null;
        }

        List<RsSkuReDomain> editSkuDomainList=new ArrayList<>();
        editSkuDomainList.add(rsSkuReDomain);
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("editSkuDomainList", JsonUtil.buildNormalBinder().toJson(editSkuDomainList));
        // 调用的接口
        return internalInvoke("rs.resource.sendUpdateBatchSkuEdit",//
                paramMap);
    }

    /**
     * Shelving counterpart of sendUpdateSoldOutBatchSku with the same one-id list, but it returns
     * nothing. The API's reply is dropped, and a null argument only logs and returns.
     */
    protected void sendUpdateShelveBatchSku(
            RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            logger.error(SYS_CODE + ".sendUpdateShelveBatchSku"
                    + ".rsSkuReDomain");
            return;
        }

        List<Integer> skuIds =new ArrayList<>();
        skuIds.add(rsSkuReDomain.getSkuId());

        // 接口入参
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("skuIdList", JsonUtil.buildNormalBinder().toJson(skuIds));
        // 调用的接口
        internalInvoke("rs.resource.sendUpdateShelveBatchSku",//
                params);
    }

    /**
     * Puts the list itself into the parameter map rather than its JSON text, unlike the goods-id
     * helpers further down. No null or empty check is made, so the list goes to
     * rs.sku.deleteskuList as given, and the reply is ignored.
     */
    protected void deleteskuList(List<Integer> skuIds){
        // 接口入参
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("skuIds", skuIds);
        // 调用的接口
        internalInvoke("rs.sku.deleteskuList",//
                params);
    }

    /**
     * Same shape as deleteskuList, for goods ids: the raw list is sent unchecked and the reply is
     * dropped. Compare sendDeleteResourceGoodsList, which sends one id as JSON text to another
     * API.
     */
    protected void deleteResourceGoodsList(List<Integer> goodsIds){
        // 接口入参
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsIds", goodsIds);
        // 调用的接口
        internalInvoke("rs.resourceGoods.deleteResourceGoodsList",//
                params);
    }

    /**
     * Passes the caller's filter map through as JSON under "map" and returns the page that
     * sendReSupObject builds with RsResourceGoodsReDomain elements. The caller's map is not
     * changed here.
     */
    protected QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryRsResourceGoodsPage.map");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // 调用的接口
        return  sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap, RsResourceGoodsReDomain.class);
    }

    /**
     * Both codes are required. They go into one JSON filter, and the single record comes back
     * through getForObject, typed as RsResourceGoodsReDomain.
     */
    protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode,String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getRsResourceGoodsByCode.null");
            return null;
        }
        // 接口入参
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("goodsCode", goodsCode);
        param.put("tenantCode", tenantCode);
        // 调用的接口
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        RsResourceGoodsReDomain rsResourceGoodsReDomain = getForObject("rs.resourceGoods.getResourceGoodsByCodeStr", RsResourceGoodsReDomain.class, paramMap);
        return rsResourceGoodsReDomain;
    }

    /**
     * The tenant is required, and at least one of code or name must be non-blank. When both are
     * given, both filter the query. A name of "默认" alone matches the same way getPntreeCode's
     * lookup does. The first record of the page is returned, or null when the page is missing or
     * empty.
     */
    protected RsPntreeDomain getRsPntreeByCodeOrName(String pntreeEocode,
                                                     String pntreeName,String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.null");
            return null;
        }
        if (StringUtils.isBlank(pntreeEocode)&&StringUtils.isBlank(pntreeName)) {
            logger.error(SYS_CODE + ".getRsPntreeByCodeOrName.pntreeEocode");
            return null;
        }
        // 接口入参
        Map<String, Object> param = new HashMap<String, Object>();
        // The code and the name are each sent as a filter when given.
        if (StringUtils.isNotBlank(pntreeEocode)) {
            param.put("pntreeEocode", pntreeEocode);
        }
        if (StringUtils.isNotBlank(pntreeName)) {
            param.put("pntreeName", pntreeName);
        }

        param.put("tenantCode", tenantCode);
        // 调用的接口
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        QueryResult<RsPntreeDomain>  queryResult = sendReSupObject("rs.pntree.queryPntreePage", paramMap, RsPntreeDomain.class);
        if (queryResult!=null&&!ListUtil.isEmpty(queryResult.getList())) {
            return queryResult.getList().get(0);
        }
        return null;
    }

    /**
     * The type code and the tenant are required. channelCode is optional and is put into the
     * filter map even when it is null.
     */
    protected List<RsSpecGroupDomain> getRsSpecGroupByPntreeCode(
             String pntreeCode,String tenantCode,
            String channelCode) {
        if (StringUtils.isBlank(pntreeCode)|| StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.null");
            return null;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        pmap.put("pntreeCode", pntreeCode);
        pmap.put("tenantCode", tenantCode);
        pmap.put("channelCode", channelCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
        // readObj receives the field name "list" and the element class. Its result is cast without
        // a check, so the element type is enforced only where elements are later read.
        @SuppressWarnings("unchecked")
        List<RsSpecGroupDomain> relist = (List<RsSpecGroupDomain>)readObj("rs.spec.getSpecGroupByPntree", map, "list",new Object[]{RsSpecGroupDomain.class});
        // An empty or null result is logged with the request map and turned into null, so callers
        // never receive an empty list from this method.
        if(ListUtil.isEmpty(relist)){
            logger.error(SYS_CODE + ".getRsSpecGroupByPntreeCode.relist",map);
            return null;
        }
        return relist;

    }

    /**
     * Same pass-through shape as queryRsResourceGoodsPage, for spec values; the page comes back
     * with RsSpecValueReDomain elements.
     */
    protected QueryResult<RsSpecValueReDomain> querySpecValuePage(
            Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".querySpecValuePage.map");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // 调用的接口
        return  sendReSupObject("rs.specValue.querySpecValuePage", paramMap, RsSpecValueReDomain.class);
    }

    /**
     * A null or empty list returns null and makes no call. Otherwise the whole list is sent as
     * JSON in one request.
     */
    protected String saveSpecValueList(
            List<RsSpecValueDomain> rsSpecValueList) throws Exception {
        if (ListUtil.isEmpty(rsSpecValueList)) {
            logger.error(SYS_CODE + ".saveSpecValueList."+"null");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsSpecValueList", JsonUtil.buildNormalBinder().toJson(rsSpecValueList));
        String msg="";
        try{
            //新增规格值
            msg=internalInvoke("rs.specValue.saveSpecValueList",//
                    paramMap);
        } catch (Exception e){
            logger.error(SYS_CODE + ".saveSpecValueList.msg","增加规格失败！："+ JsonUtil.buildNormalBinder().toJson(rsSpecValueList));
            e.printStackTrace();
            // Whatever the call throws leaves as a RuntimeException carrying the list's JSON, with
            // no cause attached, so the declared Exception is never the type that escapes from
            // here.
            throw new RuntimeException("增加规格失败！："+ JsonUtil.buildNormalBinder().toJson(rsSpecValueList));
        }
        return  msg;
    }

    /**
     * Overwrites startRow and rows in the caller's own map before serializing it, so the query
     * asks for one row from row 0, and the caller's map keeps those values afterwards. The first
     * element of the page is returned if there is one.
     */
    public RsSkuReDomain querySkuPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".querySkuPage."+ "null");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        //修改分页条件
        map.put("startRow", 0);
        map.put("rows", 1);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // 调用的接口
        QueryResult<RsSkuReDomain> queryResult = sendReSupObject("rs.sku.querySkuOnePage",//
                paramMap,RsSkuReDomain.class);
        if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
            return queryResult.getList().get(0);
        }
        return null;
    }

   /**
    * Uses the same API as querySkuPage but leaves paging to the caller's map and does not change
    * it. It returns the whole page list, or null when that list is missing or empty.
    */
   public List<RsSkuReDomain> querySkuPages(Map<String, Object> map) {
       if (null == map) {
           logger.error(SYS_CODE + ".querySkuPage."+ "null");
           return null;
       }
       // 接口入参
       Map<String, Object> paramMap = new HashMap<String, Object>();
       paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
       // 调用的接口
       QueryResult<RsSkuReDomain> queryResult = sendReSupObject("rs.sku.querySkuOnePage",//
                paramMap,RsSkuReDomain.class);
        if(queryResult!=null&&!ListUtil.isEmpty(queryResult.getList())){
            return queryResult.getList();
        }
        return null;
    }

    /**
     * Sets the same one-row paging as querySkuPage, again changing the caller's map, but returns
     * the page as a list rather than its first element.
     */
    public List<RsSkuReDomain> querySkuListPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".querySkuPage."+ "null");
            return null;
        }
        // 接口入参
        Map<String, Object> paramMap = new HashMap<String, Object>();
        //修改分页条件
        map.put("startRow", 0);
        map.put("rows", 1);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // 调用的接口
        QueryResult<RsSkuReDomain> queryResult = sendReSupObject("rs.sku.querySkuOnePage",//
                paramMap,RsSkuReDomain.class);
        if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
            return queryResult.getList();
        }
        return null;
    }

    /**
     * The name and the tenant are required, but pntreeCode and channelCode are copied onto the new
     * group even when blank or null. The reply of rs.spec.saveSpecGroup is returned as is.
     */
    protected String saveRsSpecGroup(
             String specGroupName, String pntreeCode,
            String tenantCode, String channelCode) {
        if (StringUtils.isBlank(specGroupName)||StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".saveRsSpecGroup.null");
            return null;
        }
        // 创建
        Map<String, Object> map = new HashMap<String, Object>();
        RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
        rsSpecGroupDomain.setSpecGroupName(specGroupName);
        rsSpecGroupDomain.setPntreeCode(pntreeCode);
        rsSpecGroupDomain.setTenantCode(tenantCode);
        rsSpecGroupDomain.setChannelCode(channelCode);
        map.put("rsSpecGroupDomain",JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
        //调用接口
        return internalInvoke("rs.spec.saveSpecGroup", map);
    }

    /**
     * The group code, spec name and tenant must all be non-blank. The page is returned as
     * sendReSupObject gives it, with no first-element step.
     */
    protected QueryResult<RsSpecDomain> querySpecPageSpecGroupCode(
            String specGroupCode, String specName, String tenantCode) {
        if (StringUtils.isBlank(specName)
                ||StringUtils.isBlank(specGroupCode)||StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".querySpecPageSpecGroupCode.null");
            return null;
        }
        // 创建
        Map<String, Object> pmap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        //specGroupCode 规格组编号
        pmap.put("specGroupCode", specGroupCode);
        //规格名称
        pmap.put("specName", specName);
        pmap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
        //返回 RsSpecDomain表数据
        return sendReSupObject("rs.spec.querySpecPage", map, RsSpecDomain.class);
    }

    /**
     * Requires the same three values as querySpecPageSpecGroupCode and always saves with
     * specDefault "0". The request is serialized with the non-default binder, not the normal
     * binder used by most save helpers here.
     */
    protected String saveRsSpec(
            String specGroupCode, String specName, String tenantCode,
            String channelCode) {
        if (StringUtils.isBlank(specGroupCode)|| StringUtils.isBlank(specName)||StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".saveRsSpec.null");
            return null;
        }
        // 创建
        Map<String, Object> map = new HashMap<String, Object>();
        RsSpecDomain rsSpecDomain = new RsSpecDomain();
        rsSpecDomain.setSpecName(specName);
        rsSpecDomain.setSpecGroupCode(specGroupCode);
        rsSpecDomain.setSpecDefault("0");
        rsSpecDomain.setTenantCode(tenantCode);
        rsSpecDomain.setChannelCode(channelCode);
        map.put("rsSpecDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
        //调用接口
        return internalInvoke("rs.spec.saveSpec", map);
    }

    /**
     * Public and unvalidated: every argument, blank or null, is copied onto the option. It calls
     * the internal router's inInvoke directly instead of internalInvoke, and the cast to String
     * throws ClassCastException if the router returns any other type.
     */
    public String saveRsSpecOption(
            String specCode, String specGroup, String optionName,
            String tenantCode, String cahnnelCode) {
        // 创建
        Map<String, Object> map = new HashMap<String, Object>();
        RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
        rsSpecOptionDomain.setSpecCode(specCode);
        rsSpecOptionDomain.setSpecGroupCode(specGroup);
        rsSpecOptionDomain.setSpecOptionName(optionName);
        rsSpecOptionDomain.setTenantCode(tenantCode);
        rsSpecOptionDomain.setChannelCode(cahnnelCode);
        map.put("rsSpecOptionDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
        //调用接口
        String rsSpecOptionCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpecOption", map);
        return rsSpecOptionCode;
    }

    /**
     * The goods code and the tenant are required. The filter is serialized with the non-default
     * binder, and the list of the returned page is handed back as it is, so it may itself be empty
     * or null.
     */
    protected  List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode,String tenantCode) {
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getPropertiesValue.null");
            return null;
        }
        // 创建
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode",goodsCode);
        paramMap.put("tenantCode",tenantCode);
        map.put("map",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        //调用接口
        QueryResult<RsPropertiesValueDomain> queryResult = sendReSupObject("rs.propertiesValue.queryPropertiesValuePage", map, RsPropertiesValueDomain.class);
        // A null query result returns null.
        return null == queryResult ? null : queryResult.getList();
    }

    /**
     * Sends the given code under the key "classtreeCode", while the two-argument overload below
     * sends it under "classtreeEocode" to the same API, so the two overloads filter on different
     * fields. channelCode and classtreeType are optional and are put into the map even when null.
     */
    protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode,String tenantCode,String channelCode,String classtreeType){
        if(StringUtils.isBlank(classtreeEocode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
            return null;
        }
        // 接口入参
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("classtreeCode", classtreeEocode);
        param.put("tenantCode", tenantCode);
        param.put("channelCode", channelCode);
        param.put("classtreeType", classtreeType);
        // 调用的接口
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        RsClasstreeDomain rsClasstreeDomain = getForObject("rs.rsClasstree.getClasstreeByCode", RsClasstreeDomain.class, paramMap);
        return rsClasstreeDomain;
    }

    /**
     * 查询分类 by its outside code and tenant (221_data's form, merged here: its ExRsGoodsServiceImpl calls it)
     */
    protected RsClasstreeDomain getRsClasstreeByCode(String classtreeEocode, String tenantCode) {
        // Only the code and the tenant are checked and sent; this overload adds no channel or type
        // filter.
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
     * Sends the same request as the four-argument getRsClasstreeByCode without the channel and
     * type entries; both send the code under "classtreeCode".
     */
    protected RsClasstreeDomain getRsClasstreeByCodeU(String classtreeCode,
                                                      String tenantCode) {
        if (StringUtils.isBlank(classtreeCode)||StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
            return null;
        }
        // 接口入参
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("classtreeCode", classtreeCode);
        param.put("tenantCode", tenantCode);
        // 调用的接口
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        RsClasstreeDomain rsClasstreeDomain = getForObject("rs.rsClasstree.getClasstreeByCode",//
                RsClasstreeDomain.class, paramMap);
        return rsClasstreeDomain;
    }

    /**
     * Returns the new category code when the save replies with a non-blank string. A blank reply
     * or an exception is logged, and the method then returns the fixed text "新增后台分类失败". That text
     * is itself non-blank, so callers must compare against it to detect failure.
     */
    protected String saveRsClasstree(
            RsClasstreeDomain rsClasstreeDomain) {
        if (null == rsClasstreeDomain) {
            logger.error(SYS_CODE + ".saveRsClasstree.null");
            return null;
        }
        // 新增
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsClasstreeDomain",//
                JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomain));
        String classTreeCode = "";
        try {
            classTreeCode=internalInvoke("rs.rsClasstree.saveClasstree", map);
            if(StringUtils.isNotBlank(classTreeCode))
                return classTreeCode;
            else
                logger.error(SYS_CODE + ".saveRsClasstree.classTreeCode", "classTreeCode:"+ classTreeCode +",请求参数rsClasstreeDomain:"+JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
        }  catch (Exception e) {
            logger.error(SYS_CODE + ".saveRsClasstree.新增后台分了失败",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain),e);
        }
        return "新增后台分类失败";
    }

    /**
     * Pass-through page query for categories, in the same shape as queryRsResourceGoodsPage.
     */
    protected QueryResult<RsClasstreeDomain> queryRsClasstreePage(
            Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryRsClasstreePage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // 调用的接口
        return  sendReSupObject("rs.rsClasstree.queryClasstreePage", paramMap, RsClasstreeDomain.class);
    }

    /**
     * Looks up one goods class by its outside code and tenant through getForObject, sending the
     * code under "goodsClassEocode".
     */
    protected RsGoodsClassDomain getRsGoodsClassByCode(String goodsClassEocode,String tenantCode){
        if(StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRsGoodsClassByCode.null");
            return null;
        }
        // 接口入参
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("goodsClassEocode", goodsClassEocode);
        param.put("tenantCode", tenantCode);
        // 调用的接口
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        RsGoodsClassDomain rsGoodsClassDomain = getForObject("rs.goodsClass.getGoodsClassByCode", RsGoodsClassDomain.class, paramMap);
        return rsGoodsClassDomain;
    }

    /**
     * Unlike getRsGoodsClassByCode, this puts the code under "classtreeCode" and adds the channel.
     * It runs the page query through getQueryResutl and keeps the first element, or returns null
     * when nothing comes back.
     */
    protected RsGoodsClassDomain getRsGoodsClassByCodeAndChannelCode(
            String goodsClassEocode, String tenantCode, String channelCode) {
        if(StringUtils.isBlank(goodsClassEocode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".getRsGoodsClassByCode.null");
            return null;
        }
        // 接口入参
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("classtreeCode", goodsClassEocode);
        param.put("tenantCode", tenantCode);
        param.put("channelCode", channelCode);
        // 调用的接口
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        RsGoodsClassDomain rsGoodsClassDomain = null;
        QueryResult<RsGoodsClassDomain> quresult= getQueryResutl("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class);
        if(quresult!=null&&ListUtil.isNotEmpty(quresult.getList())){
            rsGoodsClassDomain=quresult.getList().get(0);
        }
        return rsGoodsClassDomain;
    }

    /**
     * Saves through rs.goodsClass.saveGoodsClass. Like saveRsClasstree, a blank reply or an
     * exception returns a non-blank failure text, "新增前台分类失败", rather than null.
     */
    protected String saveRsGoodsClassU9(RsGoodsClassDomain rsGoodsClassDomain) {
        if (null == rsGoodsClassDomain) {
            logger.error(SYS_CODE + ".saveRsGoodsClassU9.null");
            return null;
        }
        // 新增
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsGoodsClassDomain",//
                JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
        String goodsClasCode = "";
        try {
            goodsClasCode=internalInvoke("rs.goodsClass.saveGoodsClass", map);
            if(StringUtils.isNotBlank(goodsClasCode))
                return goodsClasCode;
            else
                logger.error(SYS_CODE + ".saveRsGoodsClassU9.goodsClasCode", "goodsClasCode:"+ goodsClasCode +",请求参数rsGoodsClassDomain:"+JsonUtil.buildNormalBinder().toJson(rsGoodsClassDomain));
        }  catch (Exception e) {
            logger.error(SYS_CODE + ".saveRsGoodsClassU9.新增后台分类失败",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsGoodsClassDomain),e);
        }
        return "新增前台分类失败";
    }

    /**
     * Calls rs.resource.saveGoodsClass, a different API from the one saveRsGoodsClassU9 uses, and
     * returns the raw reply with no failure handling.
     */
    protected String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        if (null == rsGoodsClassDomain) {
            logger.error(SYS_CODE + ".saveRsGoodsClass.null");
            return null;
        }
        // 新增
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsGoodsClassDomain",//
                JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
        //调用接口
        return internalInvoke("rs.resource.saveGoodsClass", map);

    }

    /**
     * Pass-through page query for goods classes, in the same shape as queryRsClasstreePage.
     */
    protected QueryResult<RsGoodsClassDomain> queryRsGoodsClassPage(
            Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryRsGoodsClassPage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // 调用的接口
        return  sendReSupObject("rs.goodsClass.queryGoodsClassPage", paramMap, RsGoodsClassDomain.class);
    }

    /**
     * Puts the name and tenant straight into the parameter map, instead of wrapping them as JSON
     * under "map" as getBrandByEocode does, so the two brand lookups send differently shaped
     * requests.
     */
    protected RsBrandDomain getBrandByName(String brandName,
                                                 String tenantCode) {
        if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getBrandByName.null");
            return null;
        }
        // 接口入参
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("brandName", brandName);
        param.put("tenantCode", tenantCode);
        // 调用的接口
        RsBrandDomain rsBrandDomain = getForObject("rs.brand.getBrandByName", RsBrandDomain.class, param);
        return rsBrandDomain;
    }

    /**
     * The outside code is sent under the key "brandCode", inside the usual JSON "map" wrapper.
     */
    protected RsBrandDomain getBrandByEocode(String brandEocode,
                                             String tenantCode) {
        if (StringUtils.isBlank(brandEocode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getBrandByEocode.null");
            return null;
        }
        // 接口入参
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("brandCode", brandEocode);
        param.put("tenantCode", tenantCode);
        // 调用的接口
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(param));
        RsBrandDomain rsBrandDomain = getForObject("rs.brand.getBrandByCode", RsBrandDomain.class, map);
        return rsBrandDomain;
    }

    /**
     * Although it returns a single brand, it runs a page query with the caller's filter and keeps
     * only the first element. It returns null when the page is missing or empty.
     */
    protected RsBrandDomain queryBrandPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryBrandPage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // 调用的接口
        QueryResult<RsBrandDomain> queryResult =sendReSupObject("rs.brand.queryBrandPage", paramMap, RsBrandDomain.class);
        if(queryResult!=null&&!ListUtil.isEmpty(queryResult.getList())){
            return queryResult.getList().get(0);
        }
        return null;
    }

    /**
     * Calls the same API as saveRsPntreeDomain. A blank reply or an exception is logged, and the
     * method returns the text "新增类型失败" rather than null.
     */
    protected String saveRsPntreeDomainU9(RsPntreeDomain rsPntreeDomain) {
        if (null == rsPntreeDomain) {
            logger.error(SYS_CODE + ".saveRsPntreeDomain.null");
            return null;
        }
        // 新增
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsPntreeDomain",//
                JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
        String pntreeCode = "";
        try {
            pntreeCode=internalInvoke("rs.pntree.savePntree", map);
            if(StringUtils.isNotBlank(pntreeCode))
                return pntreeCode;
            else
                logger.error(SYS_CODE + ".saveRsPntreeDomainU9.pntreeCode", "pntreeCode:"+ pntreeCode +",请求参数rsPntreeDomain:"+JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
        }  catch (Exception e) {
            logger.error(SYS_CODE + ".saveRsPntreeDomainU9.新增类型失败",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsPntreeDomain),e);
        }
        return "新增类型失败";
    }

    /**
     * Returns the save API's reply unchecked; getPntreeCode makes the same call inline with a type
     * it builds itself.
     */
    protected String saveRsPntreeDomain(RsPntreeDomain rsPntreeDomain) {
        if (null == rsPntreeDomain) {
            logger.error(SYS_CODE + ".saveRsPntreeDomain.null");
            return null;
        }
        // 新增
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsPntreeDomain",//
                JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
        return  internalInvoke("rs.pntree.savePntree", map);
    }

    /**
     * Sends the brand to rs.resource.sendSaveBrand and returns the reply as is.
     */
    protected  String saveRsBrand(RsBrandDomain rsBrandDomain){
        if (null == rsBrandDomain) {
            logger.error(SYS_CODE + ".saveRsBrand.null");
            return null;
        }
        // 新增
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsBrandDomain",//
                JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
        return  internalInvoke("rs.resource.sendSaveBrand", map);
    }

    /**
     * Makes the same call as saveRsBrand, but a blank reply or an exception yields the failure
     * text "新增品牌失败".
     */
    protected String saveRsBranU9(RsBrandDomain rsBrandDomain) {
        if (null == rsBrandDomain) {
            logger.error(SYS_CODE + ".saveRsBrand.null");
            return null;
        }
        // 新增
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsBrandDomain",//
                JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
        String brandCode = "";
        try {
            brandCode=internalInvoke("rs.resource.sendSaveBrand", map);
            if(StringUtils.isNotBlank(brandCode))
                return brandCode;
            else
                logger.error(SYS_CODE + ".saveRsBranU9.brandCode", "brandCode:"+ brandCode +",请求参数rsBrandDomain:"+JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
        }  catch (Exception e) {
            logger.error(SYS_CODE + ".saveRsBranU9.新增品牌失败",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsBrandDomain),e);
        }
        return "新增品牌失败";
    }
    
    /**
     * @Description: 上架商品
     * @param goodsId
     * @return String
     */
    protected String sendUpdateShelveGoods(Integer goodsId) {
        // A null id returns null without logging, unlike the null checks further up; the four
        // helpers below follow the same rule.
        if (null == goodsId) {
            return null;
        }
        String apiCode = "rs.resource.sendUpdateShelveGoods";
        // 接口入参
        Map<String, Object> map = new HashMap<>();
        // The id goes into a one-element list that is serialized as JSON text; for example,
        // goodsId 15 is sent as [15] under "goodsIds".
        List<Integer> goodsIds = new ArrayList<>();
        goodsIds.add(goodsId);
        map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
        // 返回结果
        return internalInvoke(apiCode, map);
    }
    
    /**
     * @Description: 下架商品
     * @param goodsId
     * @return String
     */
    protected String sendUpdateSoldOutGoods(Integer goodsId) {
        if (null == goodsId) {
            return null;
        }
        // Uses the same one-id list shape as sendUpdateShelveGoods, sent to the sold-out API.
        String apiCode = "rs.resource.sendUpdateSoldOutGoods";
        // 接口入参
        Map<String, Object> map = new HashMap<>();
        List<Integer> goodsIds = new ArrayList<>();
        goodsIds.add(goodsId);
        map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
        // 返回结果
        return internalInvoke(apiCode, map);
    }
    
    /**
     * @Description: 删除前端商品
     * @param goodsId
     * @return String
     */
    protected String sendDeleteResourceGoodsList(Integer goodsId) {
        if (null == goodsId) {
            return null;
        }
        // Removes goods through the resource service's send API with the same one-id list. Compare
        // deleteResourceGoodsList, which sends a raw list to a different API.
        String apiCode = "rs.resource.sendDeleteResourceGoodsList";
        // 接口入参
        Map<String, Object> map = new HashMap<>();
        List<Integer> goodsIds = new ArrayList<>();
        goodsIds.add(goodsId);
        map.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIds));
        // 返回结果
        return internalInvoke(apiCode, map);
    }
    
    /**
     * @Description: 上架sku信息
     * @param skuId
     * @return String
     */
    protected String sendUpdateShelveSku(Integer skuId) {
        if (null == skuId) {
            return null;
        }
        String apiCode = "rs.resource.sendUpdateShelveSku";
        // 接口入参
        Map<String, Object> map = new HashMap<>();
        // Unlike the goods helpers, the SKU id goes in as an Integer, not wrapped in a list and
        // not turned into JSON.
        map.put("skuId", skuId);
        // 返回结果
        return internalInvoke(apiCode, map);
    }
    
    /**
     * @Description: 下架sku信息
     * @param skuId
     * @return String
     */
    protected String sendUpdateSoldOutSku(Integer skuId) {
        if (null == skuId) {
            return null;
        }
        String apiCode = "rs.resource.sendUpdateSoldOutSku";
        // 接口入参
        Map<String, Object> map = new HashMap<>();
        // Same single-id shape as sendUpdateShelveSku, sent to the sold-out SKU API.
        map.put("skuId", skuId);
        // 返回结果
        return internalInvoke(apiCode, map);
    }
}
