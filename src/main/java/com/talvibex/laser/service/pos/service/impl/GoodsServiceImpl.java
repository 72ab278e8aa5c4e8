/*
 * Implements the goods service in two patterns. The three push methods share one shape: they
 * reject an empty map or domain, log both, fill a request object from the domain, post it through
 * a new HttpFormfacade, and turn the response into a JbsUtils success or error string. Any
 * exception inside that try becomes an error string instead of propagating. The receive method
 * walks a JSON array of SKU changes, looking up each SKU and updating its data state through the
 * internal router. It stops at the first bad entry, leaving entries already updated in place.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.pos.domain.RsSku;
import com.talvibex.laser.service.pos.facade.http.HttpFormfacade;
import com.talvibex.laser.service.pos.facade.request.JbsPosSaveItemRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosStorePriceRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosStoreSkuRequest;
import com.talvibex.laser.service.pos.facade.response.JbsPosGoodsResponse;
import com.talvibex.laser.service.pos.service.GoodsService;
import com.talvibex.laser.service.pos.utils.JbsUtils;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * @Description: 物质接口
 */
public class GoodsServiceImpl extends BaseServiceImpl implements GoodsService {
    /**
     * Internal router code used once per array entry to look up the SKU by its code and tenant.
     */
    String querySkuOnePageApiCode =  "rs.sku.querySkuOnePage";
    /**
     * Internal router code used to write back each SKU whose data state was changed.
     */
    String updateSkuApiCode =  "rs.sku.updateSku";

    /**
     * Prefix prepended to every log message from this class.
     */
    private String SYS_CODE = "jbsPos.SendGoodsServiceImpl";

    /**
     * 推送商品数据
     * @param rsResourceGoodsDomain
     * @return
     * @throws IOException
     */
    @Override
    public String sendResourceGoods(Map<String, Object> map,RsResourceGoodsDomain rsResourceGoodsDomain)throws IOException{
        // Both arguments must be non-empty. Otherwise the method returns an error string before
        // any request is built.
        if (EmptyUtil.isEmpty(rsResourceGoodsDomain) || MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE,"param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        // Serializes the map and the domain with different binders so that both appear in the log
        // before sending.
        logger.error(SYS_CODE+ "sendResourceGoods"+"数据>>>>>>> "+JsonUtil.buildNonDefaultBinder().toJson(map)+"----goods------"+ JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));

        // Each call builds its own facade for this endpoint, so no connection state is shared
        // between calls.
        String url = "http://open.qianxierp.cn/api/base/saveItem?accessToken=ACCESS_TOKEN";
        HttpFormfacade httpFormfacade=new HttpFormfacade(url);
        JbsPosGoodsResponse execute = null;
        JbsPosSaveItemRequest jbsPosSaveItemRequest = new JbsPosSaveItemRequest();
        try {
            // Fills the new request from the domain's properties; the map plays no part in the
            // request.
            BeanUtils.copyAllPropertys(jbsPosSaveItemRequest,rsResourceGoodsDomain);
            execute = httpFormfacade.execute(jbsPosSaveItemRequest);
            // A missing response, or one whose success flag is false, gives an error string that
            // carries the serialized response.
            if (null == execute || !execute.getSuccess()){
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "sendResourceGoods is error------"+e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("sendResourceGoods Exception", e.getMessage());
        }
    }
    /**
     * 推送门店商品数据
     * @param rsResourceGoodsDomain
     * @return
     * @throws IOException
     */
    @Override
    public String sendResourceGoodsStoreData(Map<String, Object> map,RsResourceGoodsDomain rsResourceGoodsDomain)throws IOException{
        // Same guard as sendResourceGoods: an empty domain or map ends the call at once.
        if (EmptyUtil.isEmpty(rsResourceGoodsDomain) || MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE,"param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.error(SYS_CODE+ "sendResourceGoodsStoreData"+"数据>>>>>>> "+JsonUtil.buildNonDefaultBinder().toJson(map)+"----goods------"+ JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));

        // Store-SKU endpoint; apart from this URL and the request type, the flow matches
        // sendResourceGoods.
        String url = "http://open.qianxierp.cn/api/base/saveStoreSku?accessToken=ACCESS_TOKEN";
        HttpFormfacade httpFormfacade=new HttpFormfacade(url);
        JbsPosGoodsResponse execute = null;
        JbsPosStoreSkuRequest jbsPosStoreSkuRequest = new JbsPosStoreSkuRequest();
        try {
            // Here the domain's properties fill a JbsPosStoreSkuRequest.
            BeanUtils.copyAllPropertys(jbsPosStoreSkuRequest,rsResourceGoodsDomain);
            execute = httpFormfacade.execute(jbsPosStoreSkuRequest);
            // A null response or a false success flag is reported as an error that carries the
            // response JSON.
            if (null == execute || !execute.getSuccess()){
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "sendResourceGoodsStoreData is error------"+e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("sendResourceGoodsStoreData Exception", e.getMessage());
        }
    }

    /**
     * 推送商品价格数据
     * @param rsResourceGoodsDomain
     * @return
     * @throws IOException
     */
    @Override
    public String sendResourceGoodsPriceData(Map<String, Object> map,RsResourceGoodsDomain rsResourceGoodsDomain)throws IOException{
        if (EmptyUtil.isEmpty(rsResourceGoodsDomain) || MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE,"param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.error(SYS_CODE+ "sendResourceGoodsPriceData"+"数据>>>>>>> "+JsonUtil.buildNonDefaultBinder().toJson(map)+"----goods------"+ JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));

        // Price-adjustment endpoint; the request type is JbsPosStorePriceRequest, and the flow is
        // otherwise the same as the other two push methods.
        String url = "http://open.qianxierp.cn/api/base/adjustSkuPrice?accessToken=ACCESS_TOKEN";
        HttpFormfacade httpFormfacade=new HttpFormfacade(url);
        JbsPosGoodsResponse execute = null;
        JbsPosStorePriceRequest jbsPosStorePriceRequest = new JbsPosStorePriceRequest();
        try {
            BeanUtils.copyAllPropertys(jbsPosStorePriceRequest,rsResourceGoodsDomain);
            execute = httpFormfacade.execute(jbsPosStorePriceRequest);
            // A failed or missing response yields an error string built from the response.
            if (null == execute || !execute.getSuccess()){
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "sendResourceGoodsPriceData is error------"+e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("sendResourceGoodsPriceData Exception", e.getMessage());
        }
    }

    /**
     * 接收商品上下架数据
     * @param data
     * @return
     */
    @Override
    public String sendUpdateShelveSoldOutSkuFrom(String data){
        // A null or empty payload returns a POS-style error that echoes the input.
        if (StringUtils.isEmpty(data)) {
            logger.error(SYS_CODE + "data is null");
            return JbsUtils.getPosErrorMap("param is null","",data);
        }
        logger.error(SYS_CODE + "sendUpdateShelveSoldOutSkuFrom"+ "数据>>>>>>> "+JsonUtil.buildNormalBinder().toJson(data));
        // The payload must parse to an array of JSON objects; an empty array is rejected just
        // below.
        JSONArray dataStr = JSONArray.json2array(data);
        if (EmptyUtil.isEmpty(dataStr)) {
            logger.error(SYS_CODE + "dataStr is null");
            return JbsUtils.getPosErrorMap("param is null","",dataStr);
        }
        // paramsMap and map are reused across loop iterations; paramsMap is cleared on each pass.
        Map<String, Object> paramsMap = new HashMap<>();
        RsSku rsSku = null;
        boolean resolved = false;
        Map<String,Object> map = new HashMap<>();
        // Each entry needs skuCode, type and storeCode. The first entry missing one returns an
        // error, and updates made for earlier entries are not undone.
        for(JSONObject goods:dataStr){
            if ((EmptyUtil.isEmpty(goods.get("skuCode")) || EmptyUtil.isEmpty(goods.get("type"))|| EmptyUtil.isEmpty(goods.get("storeCode")))) {
                logger.error(SYS_CODE + "param is null");
                return JbsUtils.getPosErrorMap("skuCode，type，storeCode is null","",goods);
            }
            // Clearing removes the rsSkuDomain key left by the previous pass, so the lookup
            // carries only skuCode and tenantCode.
            paramsMap.clear();
            paramsMap.put("skuEocode", goods.get("skuCode"));
            paramsMap.put("tenantCode", "2019071800001392");
            // The lookup receives its criteria as a JSON string under the single key map,
            // overwritten on each pass.
            map.put("map",JsonUtil.buildNonNullBinder().toJson(paramsMap));
            String rsSkuStr = (String) getInternalRouter().inInvoke(querySkuOnePageApiCode, map);
            // A blank lookup response stops the whole batch and echoes the raw input.
            if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(rsSkuStr)) {
               logger.error(SYS_CODE + "rsSkuStr is null");
               return JbsUtils.getPosErrorMap("goods is notExist","",data);
            }
            QueryResult querySkuResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rsSkuStr, QueryResult.class);
            // A result with an empty list also stops the batch.
            if (ListUtil.isEmpty(querySkuResult.getList())) {
                logger.error(SYS_CODE + "querySkuResult is null");
                return JbsUtils.getPosErrorMap("querySkuResult is notExist","",querySkuResult);
            }
            // Round-trips the result list through JSON to get typed RsSku objects.
            List<RsSku> rsSkuList = JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(querySkuResult.getList()), RsSku.class);
            try {
                if (ListUtil.isNotEmpty(rsSkuList)) {
                    // Only the first matching SKU is updated, and it is stamped with the same
                    // tenant code used in the lookup.
                    rsSku = rsSkuList.get(0);
                    rsSku.setTenantCode("2019071800001392");
                    // A type of 1 sets dataState 2; any other type sets 0. For example,
                    // {"skuCode":"A","type":1,"storeCode":"S"} gives 2, and type 0 gives 0.
                    if (goods.getInteger("type").equals(1)) {
                        rsSku.setDataState(2);
                    } else {
                        rsSku.setDataState(0);
                    }
                    // paramsMap is reused as the update payload, holding just rsSkuDomain as JSON.
                    paramsMap.clear();
                    paramsMap.put("rsSkuDomain", JsonUtil.buildNonNullBinder().toJson(rsSku));
                    logger.debug(SYS_CODE + ".rsSkuDomain", JsonUtil.buildNonNullBinder().toJson(rsSku));
                    // The update counts as successful unless it throws; its return value is
                    // discarded.
                    getInternalRouter().inInvoke(updateSkuApiCode, paramsMap);
                    // Records that an entry resolved to an SKU; later entries in the array are
                    // still processed.
                    resolved = true;
                }
            } catch (Exception e) {
                logger.error(SYS_CODE+"rsSkuDomain is null");
                return JbsUtils.getPosErrorMap("rsSkuDomain is notExist","",rsSkuList);
            }

        }

        // Reached only when every entry passed its checks. This returns success if at least one
        // entry converted to a non-empty RsSku list; otherwise it returns an error with empty
        // fields.
        if (resolved) {
            return JbsUtils.getPosSuccessMap("");
        }
        return JbsUtils.getPosErrorMap("", "", "");
    }


}
