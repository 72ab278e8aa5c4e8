/*
 * Pushes goods data from the resource service to an external POS system and applies POS shelf
 * requests back to local SKUs. Each send method copies a RsResourceGoodsDomain into a request bean
 * with BeanUtils and posts it through a new HttpFormfacade to one outside path. Only after a
 * successful reply does it write codes or prices back through internalInvoke.
 * sendResourceGoodsStoreData calls sendResourceGoodsPriceData when any SKU price differs from its
 * channel price. sendUpdateShelveSoldOutSkuFrom works the other way: it resolves each JSON entry's
 * store and SKU, collects SKU ids, then runs batch shelve and sold-out calls.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.pos.domain.RsSku;
import com.talvibex.laser.service.pos.domain.RsSkuDomain;
import com.talvibex.laser.service.pos.domain.UmUserinfoDomainBean;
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
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加资源商品数据
 */
public class GoodsServiceImpl  extends BaseServiceImpl implements GoodsService  {

    /**
     * 查询SKU
     */
    String querySkuOnePageApiCode = "rs.sku.querySkuOnePage";
    /**
     * Prefix for the log keys in this class.
     */
    private String SYS_CODE = "jbsPos.SendGoodsServiceImpl";
    /**
     * 商品保存接口
     * @return 返回数据
     */
    @Override
    public String sendResourceGoods(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain){

        // A null or empty domain or map ends the call before any HTTP request and returns an error
        // string instead of throwing.
        if(EmptyUtil.isEmpty(rsResourceGoodsDomain) || MapUtil.isEmpty(map)){
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null",  "");
        }
        logger.info(SYS_CODE +".sendResourceGoods.param1", JsonUtil.buildNormalBinder().toJson(map));
        logger.info(SYS_CODE +".sendResourceGoods.param2", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));

        HttpFormfacade httpFormfacade = new HttpFormfacade();
        // Each call builds its own facade, so the methods share no facade state.
        httpFormfacade.setOutsideApiUrl("/api/base/saveItem");

        JbsPosSaveItemRequest jbsPosSaveItemRequest = new JbsPosSaveItemRequest();
        try {
            // The copy must come before assClasstreeCode, because that method reads and replaces
            // the copied classtreeCode; in the other order the request would still carry the
            // unmapped code.
            BeanUtils.copyAllPropertys(jbsPosSaveItemRequest, rsResourceGoodsDomain);
            assClasstreeCode(jbsPosSaveItemRequest);
            logger.info(SYS_CODE +".jbsPosSaveItemRequest", JsonUtil.buildNormalBinder().toJson(jbsPosSaveItemRequest));

            JbsPosGoodsResponse execute = httpFormfacade.execute(jbsPosSaveItemRequest);
            // A null response and a response whose success is false are handled the same way, and
            // the serialized response goes into the error so the caller sees the POS reply.
            if(null == execute || !execute.getSuccess()){
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }

            // The write-back runs only after the POS accepts the item, and the goods code is
            // stored as its own external code, so goodsCode and goodsEocode carry the same value.
            Map<String, Object> goodsMap = new HashMap<>();
            goodsMap.put("goodsCode", jbsPosSaveItemRequest.getGoodsCode());
            goodsMap.put("goodsEocode",  jbsPosSaveItemRequest.getGoodsCode());
            goodsMap.put("tenantCode", jbsPosSaveItemRequest.getTenantCode());
            internalInvoke("rs.resourceGoods.updateGoodsEocode", goodsMap);

            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendResourceGoods.e", e.toString(), e);
            return JbsUtils.getErrorMap("sendResourceGoods Exception",  e.getMessage());
        }
    }

    /**
     * 分类编码超过12位时，替换为对应的外部分类编码
     */
    private void assClasstreeCode(JbsPosSaveItemRequest jbsPosSaveItemRequest){

        // Only codes longer than 12 characters are looked up: a 14-character code is replaced by
        // the tree's classtreeEocode, while a code of 12 characters or fewer passes through
        // unchanged. The lookup uses the fixed tenant code below, not the request's tenant.
        if (StringUtils.isNotBlank(jbsPosSaveItemRequest.getClasstreeCode()) && jbsPosSaveItemRequest.getClasstreeCode().length() > 12){
            Map<String, Object> paramMap = new HashMap<>();
            Map<String, Object> classtreeMap = new HashMap<>();
            paramMap.put("classtreeCode", jbsPosSaveItemRequest.getClasstreeCode());
            paramMap.put("tenantCode", "2019071800001392");
            // The classtree lookup expects its parameters wrapped under a "map" key.
            classtreeMap.put("map", paramMap);
            String s = internalInvoke("rs.rsClasstree.getClasstreeByCode", classtreeMap);
            JSONObject jsonObject = JSONObject.json2object(s);
            jbsPosSaveItemRequest.setClasstreeCode(jsonObject.getString("classtreeEocode"));
        }
    }


    /**
     * 门店商品保存接口
     * @return 返回数据
     */
    @Override
    public String sendResourceGoodsStoreData(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain){
        // Inputs are logged before validation, so rejected calls are logged too.
        logger.info(SYS_CODE + ".sendResourceGoodsStoreData.map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info(SYS_CODE + ".sendResourceGoodsStoreData.rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // Only goods whose goodsClass is exactly "pos" are sent; anything else, including empty
        // input, returns a success string, so callers see a skip as a normal result.
        if(EmptyUtil.isEmpty(rsResourceGoodsDomain) || MapUtil.isEmpty(map)
            || StringUtils.isBlank(rsResourceGoodsDomain.getGoodsClass()) || !"pos".equals(rsResourceGoodsDomain.getGoodsClass())){
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getSuccessMap("param is null");
        }
        // Delete requests ("delete" or "skudelete") go through the same store-SKU save, but with
        // dataOpbillstate set to 2.
        if (map.get("esrequestType") != null && ("delete".equals(map.get("esrequestType")) || "skudelete".equals(map.get("esrequestType")))){
            rsResourceGoodsDomain.setDataOpbillstate(2);
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoCode", rsResourceGoodsDomain.getMemberCcode());
        paramMap.put("tenantCode",rsResourceGoodsDomain.getTenantCode());
        // memberCcode is looked up as a user code to find the store's outside code. A blank reply,
        // or a user without userinfoOcode, returns success with no data and sends nothing.
        String userInfoStr = internalInvoke("um.user.getUserinfoByUserCode", paramMap);

        if(StringUtils.isBlank(userInfoStr)){
            return JbsUtils.getSuccessMap(null);
        }

        JSONObject jsonObject = JSONObject.json2object(userInfoStr);

        if(StringUtils.isBlank(jsonObject.getString("userinfoOcode"))){
            return JbsUtils.getSuccessMap(null);
        }

        // memberCode is set to the outside code before the copy, so the request carries the
        // POS-side store code.
        rsResourceGoodsDomain.setMemberCode(jsonObject.getString("userinfoOcode"));

        HttpFormfacade httpFormfacade = new HttpFormfacade();
        httpFormfacade.setOutsideApiUrl("/api/base/saveStoreSku");

        JbsPosStoreSkuRequest jbsPosStoreSkuRequest = new JbsPosStoreSkuRequest();
        try {
            BeanUtils.copyAllPropertys(jbsPosStoreSkuRequest, rsResourceGoodsDomain);
            JbsPosGoodsResponse execute = httpFormfacade.execute(jbsPosStoreSkuRequest);
            if(null == execute || !execute.getSuccess()) {
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }

            Map<String, Object> goodsMap = new HashMap<>();
            // Each SKU that was sent is marked with its own SKU code as its external code;
            // goodsMap is reused, but every pass overwrites all three keys before the call.
            for (RsSkuDomain rsSkuDomain : jbsPosStoreSkuRequest.getRsSkuDomainList()){
                goodsMap.put("skuCode", rsSkuDomain.getSkuCode());
                goodsMap.put("skuEocode",  rsSkuDomain.getSkuCode());
                goodsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
                internalInvoke("rs.resourceGoods.updateSkuEocode", goodsMap);
            }

            //价格有变动时同步价格
            if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
                // flag becomes true when any SKU's goodsTopweight (null counts as zero) differs
                // from pricesetChannenprice (null is set to zero in place). Example: 12.50 against
                // 12.00 triggers the price sync, but 12.50 against 12.5 does not, because
                // compareTo ignores scale.
                boolean flag = false;
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()){
                    if (null == rsSkuDomain.getPricesetChannenprice()) {
                        rsSkuDomain.setPricesetChannenprice(BigDecimal.ZERO);
                    }
                    BigDecimal price = rsSkuDomain.getGoodsTopweight() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsTopweight();
                    if (price.compareTo(rsSkuDomain.getPricesetChannenprice()) != 0){
                        flag = true;
                    }
                }
                if (flag){
                    // The zero prices filled in above are already on the domain when the price
                    // method copies it. That method's result string is dropped, and the store-save
                    // response is still returned.
                    sendResourceGoodsPriceData(map, rsResourceGoodsDomain);
                }
            }

            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            // The error carries no message, and the POS save and the code write-back may already
            // have happened.
            e.printStackTrace();
            return JbsUtils.getErrorMap("sendResourceGoodsStoreData Exception",  null);
        }
    }

    /**
     * Sends SKU price changes to the POS and, on success, stores each SKU's channel price as its
     * local goodsTopweight; it is called directly or from sendResourceGoodsStoreData.
     */
    @Override
    public String sendResourceGoodsPriceData(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain){
        if(EmptyUtil.isEmpty(rsResourceGoodsDomain) || MapUtil.isEmpty(map)){
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null",  "");
        }

        HttpFormfacade httpFormfacade = new HttpFormfacade();
        httpFormfacade.setOutsideApiUrl("/api/base/adjustSkuPrice");

        JbsPosGoodsResponse execute = null;
        JbsPosStorePriceRequest jbsPosStorePriceRequest = new JbsPosStorePriceRequest();
        try {
            BeanUtils.copyAllPropertys(jbsPosStorePriceRequest, rsResourceGoodsDomain);
            logger.info(SYS_CODE + ".sendResourceGoodsStoreData.jbsPosStorePriceRequest", JsonUtil.buildNormalBinder().toJson(jbsPosStorePriceRequest));
            execute = httpFormfacade.execute(jbsPosStorePriceRequest);
            if (null == execute || !execute.getSuccess()) {
                // Failures are logged as goodsCode=goodsNo=response, so a failed adjustment can be
                // traced to its goods.
                logger.error(SYS_CODE + ".sendResourceGoodsStoreData.execute",rsResourceGoodsDomain.getGoodsCode()+"="+rsResourceGoodsDomain.getGoodsNo()+"="+ JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据发送失败",  JsonUtil.buildNormalBinder().toJson(execute));
            }
            logger.info(SYS_CODE + ".sendResourceGoodsStoreData.ok",rsResourceGoodsDomain.getGoodsCode()+"="+rsResourceGoodsDomain.getGoodsNo()+"="+ JsonUtil.buildNormalBinder().toJson(execute));

            Map<String, Object> goodsMap = new HashMap<>();
            for (RsSkuDomain rsSkuDomain : jbsPosStorePriceRequest.getRsSkuDomainList()) {
                // A fresh RsSkuDomain for each SKU carries only the code, tenant, id and new
                // price, so updateSku receives no other fields from the request.
                RsSkuDomain skuDomain = new RsSkuDomain();
                skuDomain.setSkuCode(rsSkuDomain.getSkuCode());
                skuDomain.setTenantCode(rsSkuDomain.getTenantCode());
                skuDomain.setSkuId(rsSkuDomain.getSkuId());
                //保存POS改价信息
                skuDomain.setGoodsTopweight(rsSkuDomain.getPricesetChannenprice());
                // The SKU goes to updateSku as a JSON string under the "rsSkuDomain" key.
                goodsMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(skuDomain));

                internalInvoke("rs.resourceGoods.updateSku", goodsMap);
            }

            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        }catch (Exception e){
            // Exceptions are logged with goodsCode=goodsNo, and the error returned to the caller
            // carries no message.
            logger.error(SYS_CODE + ".sendResourceGoodsStoreData.e",rsResourceGoodsDomain.getGoodsCode()+"="+rsResourceGoodsDomain.getGoodsNo(), e);

            return JbsUtils.getErrorMap("sendResourceGoodsPriceData Exception",  null);
        }

    }

    /**
     * 商品上下架接口
     *
     * @param data 例子
     *             [{
     *             "skuCode": "111",
     *             "storeCode": "111",
     *             "type:"1"  // 1：上架，2：下架
     *             }
     *             ]
     * @return 返回数据
     */
    @Override
    public String sendUpdateShelveSoldOutSkuFrom(String data) {

        // A null or empty data string returns a POS error map that echoes the input.
        if(org.springframework.util.StringUtils.isEmpty(data)){
            logger.error( SYS_CODE +"data is null");
            return JbsUtils.getPosErrorMap("param is null", "", data);
        }

        logger.info( SYS_CODE +"sendUpdateShelveSoldOutSkuFrom数据>>>>>>> "+JsonUtil.buildNormalBinder().toJson(data));
        // data is expected to be a JSON array of objects, each with skuCode, storeCode and type.
        JSONArray dataStr=JSONArray.json2array(data);
        if(EmptyUtil.isEmpty(dataStr)){
            logger.error( SYS_CODE +"dataStr is null");
            return JbsUtils.getPosErrorMap("param is null", "", dataStr);
        }

        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        List<Integer> upSukIds = new ArrayList<>();
        List<Integer> sukIds = new ArrayList<>();

        // The first entry that is invalid or cannot be found returns an error at once, so no batch
        // update runs for any entry; the batches run only after every entry is processed.
        for (JSONObject goods : dataStr) {
            if (EmptyUtil.isEmpty(goods.get("skuCode")) || EmptyUtil.isEmpty(goods.get("type")) || EmptyUtil.isEmpty(goods.get("storeCode"))){
                logger.error(SYS_CODE + ".sendUpdateShelveSoldOutSkuFrom.param is null", JsonUtil.buildNonDefaultBinder().toJson(goods));
                return JbsUtils.getPosErrorMap("skuCode/type/storeCode is null", "", JsonUtil.buildNonDefaultBinder().toJson(goods));
            }

            String memberCode = "";
            // storeCode is checked against users whose userinfoOcode matches it under the fixed
            // tenant, and the first match's userinfoOcode becomes the memberCode filter for the
            // SKU query.
            if (StringUtils.isNotBlank(goods.getString("storeCode"))){
                paramsMap.put("userinfoOcode", goods.getString("storeCode"));
                paramsMap.put("tenantCode", "2019071800001392");
                map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                // 查询门店信息
                String json = internalInvoke("um.user.queryUserinfoList", map);
                List<UmUserinfoDomainBean> umUserinfoDomainList = (List<UmUserinfoDomainBean>) JsonUtil.buildNormalBinder().getJsonToList(json, UmUserinfoDomainBean.class);
                if (ListUtil.isEmpty(umUserinfoDomainList)){
                    logger.error(SYS_CODE + ".sendUpdateShelveSoldOutSkuFrom.请检查storeCode是否正确", JsonUtil.buildNonDefaultBinder().toJson(goods));
                    return JbsUtils.getPosErrorMap("请检查storeCode是否正确", "", JsonUtil.buildNonDefaultBinder().toJson(goods));
                }

                memberCode = umUserinfoDomainList.get(0).getUserinfoOcode();
            }

            // paramsMap and map are shared across lookups and entries, so they are cleared here to
            // keep the store-query keys out of the SKU query.
            paramsMap.clear();
            map.clear();
            paramsMap.put("skuNo", goods.get("skuCode"));
            paramsMap.put("tenantCode", "2019071800001392");
            paramsMap.put("memberCode", memberCode);
            map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
            // 查询商品信息
            String rsSkuStr = internalInvoke(querySkuOnePageApiCode, map);
            if (StringUtils.isBlank(rsSkuStr)){
            	logger.error(SYS_CODE +".sendUpdateShelveSoldOutSkuFrom.rsSkuStr is null");

                return JbsUtils.getPosErrorMap("goods is notExist", "", data);
            }

            // The query's list is serialized again and parsed into RsSku beans; an entry whose
            // list parses to empty is skipped, not reported.
            QueryResult querySkuResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rsSkuStr, QueryResult.class);
            if (ListUtil.isEmpty(querySkuResult.getList())){
                logger.error(SYS_CODE + ".sendUpdateShelveSoldOutSkuFrom.querySkuResult is null");

                return JbsUtils.getPosErrorMap("querySkuResult is notExist", "", querySkuResult);
            }

            List<RsSku> rsSkuList = (List<RsSku>) JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(querySkuResult.getList()), RsSku.class);
            if(ListUtil.isEmpty(rsSkuList)){
                continue;
            }

            for (RsSku rsSku : rsSkuList) {
                // Type "1" (shelve) fails the whole request if any matched SKU has dataState -1;
                // otherwise it collects SKUs not in state 2. Type "2" collects only SKUs in state
                // 2. Example: type "1" with states 0 and 2 adds only the first SKU's id.
                if (rsSku.getDataState() == -1 && "1".equals(goods.getString("type"))) {
                    return JbsUtils.getPosErrorMap("该商品已经被冻结，不可上架！", "", JsonUtil.buildNonDefaultBinder().toJson(goods));
                }

                if ("1".equals(goods.getString("type")) && rsSku.getDataState() != 2) {
                    upSukIds.add(rsSku.getSkuId());
                }

                if ("2".equals(goods.getString("type")) && rsSku.getDataState() == 2) {
                    sukIds.add(rsSku.getSkuId());
                }
            }
        }

        // The sold-out batch runs before the shelve batch, and each gets its id list as JSON under
        // skuIdList; if the shelve batch throws, the sold-out batch has already been applied.
        try {
            if (ListUtil.isNotEmpty(sukIds)){
                paramsMap.clear();
                paramsMap.put("skuIdList", JsonUtil.buildNormalBinder().toJson(sukIds));
                internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", paramsMap);
            }

            if (ListUtil.isNotEmpty(upSukIds)){
                paramsMap.clear();
                paramsMap.put("skuIdList", JsonUtil.buildNormalBinder().toJson(upSukIds));
                internalInvoke("rs.resource.sendUpdateShelveBatchSku", paramsMap);
            }
        }catch (Exception e){
            logger.error(SYS_CODE  + ".sendUpdateShelveSoldOutSkuFrom", e.getMessage());
            return JbsUtils.getPosErrorMap("商品上下架异常", "", e.getMessage());
        }

        // A success map is returned even when every entry was skipped and no batch ran.
        return JbsUtils.getPosSuccessMap("数据处理成功");
    }


}
