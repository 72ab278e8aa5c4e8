/*
 * Maps local goods data onto requests for the fxg channel's product and SKU endpoints.
 * buildComGoodsParam picks a field set by the channelApiCode string and copies values from the
 * param map and the resource goods domain into sendParam. Two spec helpers flatten spec maps and
 * SKU names into the channel's string and list formats. Each private response helper writes
 * serviceUrl and action into the shared configMap, builds an ApimFacadeUtil from it, fetches a
 * token and executes one typed request, returning null when required inputs are missing. Since
 * configMap is changed in place, its serviceUrl and action reflect whichever helper ran last.
 */
package com.talvibex.laser.service.ext.channel.fxg.goods.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.fxg.FxgConstants;
import com.talvibex.laser.service.ext.channel.fxg.utils.ApimFacadeUtil;
import com.talvibex.laser.service.ext.channel.fxg.utils.StringConvertUtil;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.GoodsCodeEditRequest;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.GoodsCodeEditResponse;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.GoodsPriceEditRequest;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.GoodsPriceEditResponse;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.GoodsSaveEditRequest;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.GoodsSaveEditResponse;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.GoodsUpOffLineRequest;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.GoodsUpOffLineResponse;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.StockSnycStockRequest;
import com.talvibex.laser.service.ext.channel.fxg.utils.apim.StockSyncStockResponse;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品对接实现类
 */
public class DisGoodsServiceImpl extends DisGoodsBaseService {
    /**
     * Prefix joined to a suffix to form each error log key here; several helpers share the same
     * suffix, so only the logged sendMap tells their failures apart.
     */
    private String SYS_CODE = "fxg.DisGoodsServiceImpl";

    @Override
    protected String getChannelCode() {
        // Hands the base service the channel code constant from FxgConstants.
        return FxgConstants.channelCode;
    }

    @Override
    public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Returns null for every input, so no goods class parameters are built for this channel.
        return null;
    }

    @Override
    public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Likewise returns null for every call.
        return null;
    }

    @Override
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Empty sendParam or configMap, or a null channel, yields null; param gets no null check
        // and is read in every matched branch below, so callers must pass it.
        if (MapUtil.isEmpty(sendParam)
                || MapUtil.isEmpty(configMap)
                || null == disChannel) {
            return null;
        }

        // Save and update share one field mapping; categoryLeafId is written before the domain
        // check, so the null return below still leaves it in sendParam.
        if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)
                || "cmc.disGoods.updateSendGoods".equals(channelApiCode)) {//商品创建和修改调用同一个接口
            sendParam.put("categoryLeafId", param.get("categoryId"));
            if (!param.containsKey("rsResourceGoodsReDomain")) {
                return null;
            }
            // The cast needs the stored value to be a RsResourceGoodsReDomain; any other type
            // throws ClassCastException.
            RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
            sendParam.put("goodsName", rsResourceGoodsReDomain.getGoodsName());
            sendParam.put("dataPic", rsResourceGoodsReDomain.getDataPic());
            sendParam.put("goodsRemark", rsResourceGoodsReDomain.getGoodsRemark());
            sendParam.put("goodsPro", rsResourceGoodsReDomain.getGoodsPro());
            sendParam.put("freightId", rsResourceGoodsReDomain.getFreightTemCode());
            sendParam.put("mobile", rsResourceGoodsReDomain.getMemberContactPhone());//客服联系电话
            // commit is true only when pricesetType equals "0"; any other value, null included,
            // gives false.
            sendParam.put("commit", "0".equals(rsResourceGoodsReDomain.getPricesetType()));
            // specs becomes a flat string such as "color|red,blue^size|S", while specPrices
            // becomes the JSON text of the per-SKU map list.
            sendParam.put("specs", getSpecListToFxg((Map<String, List<String>>) param.get("specs")));
            sendParam.put("specPrices", JsonUtil.buildNormalBinder().toJson(getSpecDetailListToFxg(rsResourceGoodsReDomain)));
            // limitPerBuyer comes from goodsTopnum and minimumPerOrder from goodsMinnum;
            // maximumPerOrder is not set here, so the request builders see it only if sendParam
            // already held it.
            sendParam.put("limitPerBuyer", rsResourceGoodsReDomain.getGoodsTopnum());
            sendParam.put("minimumPerOrder", rsResourceGoodsReDomain.getGoodsMinnum());
        } else if ("cmc.disGoods.updateSendGoodsCentUp".equals(channelApiCode)
                || "cmc.disGoods.updateSendGoodsCentDow".equals(channelApiCode)) {//商品上下架
            // Both the up-shelf and down-shelf codes carry only the external goods code.
            sendParam.put("goodsEocode", param.get("goodsEocode"));
        } else if ("cmc.disGoods.updateSendSkuPrice".equals(channelApiCode)) {//修改商品SKU价格
            // Only goodsEocode and pricesetNprice are added; skuEocode, which
            // getGoodsPriceEditResponse also reads, is present only if sendParam already held it.
            sendParam.put("goodsEocode", param.get("goodsEocode"));
            sendParam.put("pricesetNprice", param.get("pricesetNprice"));
        } else if ("cmc.disGoods.updateSendSkuNum".equals(channelApiCode)) {//修改商品SKU库存
            sendParam.put("goodsEocode", param.get("goodsEocode"));
            sendParam.put("goodsNum", param.get("goodsNum"));
        }

        // For any channelApiCode not listed above, sendParam comes back exactly as received.
        return sendParam;
    }

    @Override
    public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Returns null for every call.
        return null;
    }

    @Override
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Reports SUCCESS for every call; nothing here contacts the channel.
        return "SUCCESS";
    }

    private void updateGoodsEocode(String code, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        // Internal call payload: goods code and tenant pick the record, and the given code is
        // stored as its goodsEocode.
        Map<String, Object> map = new HashMap();
        map.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
        map.put("goodsEocode", code);
        map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
        internalInvoke("rs.resourceGoods.updateGoodsEocode", map);
    }

    private void updateskuEocode(String code, RsSkuDomain rsSkuDomain) {
        // Same pattern for a SKU: skuCode and tenantCode pick the record, and the code is stored
        // as skuEocode.
        Map<String, Object> map = new HashMap();
        map.put("skuCode", rsSkuDomain.getSkuCode());
        map.put("skuEocode", code);
        map.put("tenantCode", rsSkuDomain.getTenantCode());
        internalInvoke("rs.sku.updateSkuEocode", map);
    }

    private GoodsSaveEditResponse getGoodsSaveResponse(Map<String, String> configMap, Map<String, Object> sendMap) {

        // Empty configMap or sendMap logs sendMap and returns null before any token is fetched.
        if (MapUtil.isEmpty(configMap)
                || MapUtil.isEmpty(sendMap)) {
            logger.error(SYS_CODE + ".getGoodsSendSaveResponse.null", "param is null：" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        // Overwrites serviceUrl and action in the caller's configMap, so the map keeps the add
        // endpoint afterwards; ApimFacadeUtil must be built after these puts to see them.
        configMap.put("serviceUrl", configMap.get("host") + "/product/addV2");
        configMap.put("action", "product.addV2");
        ApimFacadeUtil util = new ApimFacadeUtil(configMap);
        // A fresh token is fetched on each call and passed with the request to execute.
        String token = util.fetchToken();

        GoodsSaveEditRequest request = new GoodsSaveEditRequest();

        // Creation always sends product type 0.
        request.setProduct_type(0);
        // Numeric fields pass through StringConvertUtil.valueOf and then Integer.valueOf; an
        // absent key gives null, while a non-numeric value such as "12a" throws
        // NumberFormatException.
        request.setCategory_leaf_id(null == sendMap.get("categoryLeafId") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("categoryLeafId"))));//类目ID，必传
        request.setName(StringConvertUtil.valueOf(sendMap.get("goodsName")));//商品名称，必传
        request.setPic(StringConvertUtil.valueOf(sendMap.get("dataPic")));//商品主图，必传
        request.setDescription(StringConvertUtil.valueOf(sendMap.get("goodsRemark")));//商品描述
        request.setReduce_type(null == sendMap.get("goodsPro") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("goodsPro"))));//减库存方式，必传
        request.setFreight_id(null == sendMap.get("freightId") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("freightId"))));//运费模板ID，必传
        request.setMobile(StringConvertUtil.valueOf(sendMap.get("mobile")));//联系电话，非必传
        // Set from the commit value itself; anything other than Boolean true gives false.
        request.setCommit(Boolean.TRUE.equals(sendMap.get("commit")));//是否提交审核,必传
        request.setSpecs(StringConvertUtil.valueOf(sendMap.get("specs")));//商品的可售规格信息，必传
        request.setSpec_prices(StringConvertUtil.valueOf(sendMap.get("specPrices")));//商品多规格价格，必传
        // maximumPerOrder, presellType, startSaleType and pickupMethod are never put by
        // buildComGoodsParam, so here they stay null unless the caller supplied them.
        request.setMaximum_per_order(null == sendMap.get("maximumPerOrder") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("maximumPerOrder"))));//每笔订单最大限购数量，非必传
        request.setLimit_per_buyer(null == sendMap.get("limitPerBuyer") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("limitPerBuyer"))));//每个买家限购数量，非必传
        request.setMinimum_per_order(null == sendMap.get("minimumPerOrder") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("minimumPerOrder"))));//每笔订单起购数量，非必传
        request.setPresell_type(null == sendMap.get("presellType") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("presellType"))));//预售类型，非必传
        request.setStart_sale_type(null == sendMap.get("startSaleType") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("startSaleType"))));//定时上架类型，非必传
        request.setPickup_method(StringConvertUtil.valueOf(sendMap.get("pickupMethod")));//取货方式，非必传
        // The cast needs execute to return the response type paired with this request.
        GoodsSaveEditResponse response = (GoodsSaveEditResponse) util.execute(token, request);

        return response;
    }

    private GoodsSaveEditResponse getGoodsEditResponse(Map<String, String> configMap, Map<String, Object> sendMap) {

        if (MapUtil.isEmpty(configMap)
                || MapUtil.isEmpty(sendMap)) {
            logger.error(SYS_CODE + ".getGoodsSendSaveResponse.null", "param is null：" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        // Same configMap overwrite as creation, pointing at the edit endpoint instead.
        configMap.put("serviceUrl", configMap.get("host") + "/product/editV2");
        configMap.put("action", "product.editV2");
        ApimFacadeUtil util = new ApimFacadeUtil(configMap);
        String token = util.fetchToken();

        GoodsSaveEditRequest request = new GoodsSaveEditRequest();

        // Unlike creation, absent values get defaults: productType 0, goodsPro 1, freightId 0,
        // minimumPerOrder 1, presellType 0 and startSaleType 0; other absent numbers stay null.
        request.setProduct_type(null == sendMap.get("productType") ? 0 : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("productType"))));//商品维度，必传
        request.setCategory_leaf_id(null == sendMap.get("categoryLeafId") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("categoryLeafId"))));//类目ID，必传
        request.setName(StringConvertUtil.valueOf(sendMap.get("goodsName")));//商品名称，必传
        request.setPic(StringConvertUtil.valueOf(sendMap.get("dataPic")));//商品主图，必传
        request.setDescription(StringConvertUtil.valueOf(sendMap.get("goodsRemark")));//商品描述
        request.setReduce_type(null == sendMap.get("goodsPro") ? 1 : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("goodsPro"))));//减库存方式，必传
        request.setFreight_id(null == sendMap.get("freightId") ? 0 : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("freightId"))));//运费模板ID，必传
        request.setMobile(StringConvertUtil.valueOf(sendMap.get("mobile")));//联系电话，非必传
        request.setCommit(Boolean.TRUE.equals(sendMap.get("commit")));//是否提交审核,必传
        request.setSpecs(StringConvertUtil.valueOf(sendMap.get("specs")));//商品的可售规格信息，必传
        request.setSpec_prices(StringConvertUtil.valueOf(sendMap.get("specPrices")));//商品多规格价格，必传
        request.setMaximum_per_order(null == sendMap.get("maximumPerOrder") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("maximumPerOrder"))));//每笔订单最大限购数量，非必传
        request.setLimit_per_buyer(null == sendMap.get("limitPerBuyer") ? null : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("limitPerBuyer"))));//每个买家限购数量，非必传
        request.setMinimum_per_order(null == sendMap.get("minimumPerOrder") ? 1 : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("minimumPerOrder"))));//每笔订单起购数量，非必传
        request.setPresell_type(null == sendMap.get("presellType") ? 0 : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("presellType"))));//预售类型，非必传
        request.setStart_sale_type(null == sendMap.get("startSaleType") ? 0 : Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("startSaleType"))));//定时上架类型，非必传
        request.setPickup_method(StringConvertUtil.valueOf(sendMap.get("pickupMethod")));//取货方式，非必传
        GoodsSaveEditResponse response = (GoodsSaveEditResponse) util.execute(token, request);

        return response;
    }


    private List<Map<String, Object>> getSpecDetailListToFxg(RsResourceGoodsReDomain rsResourceGoodsReDomain) {

        // A null domain or an empty SKU list logs the domain and returns null instead of a list.
        if (EmptyUtil.isEmpty(rsResourceGoodsReDomain)
                || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            logger.error(SYS_CODE + ".getSpecDetailListToFxg.null", "param is null：" + JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
            return null;
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        List<Map<String, Object>> listMap = new ArrayList<>();
        // Each SKU with a non-blank name yields one map, so blank names make the result shorter
        // than the SKU list, and possibly empty.
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            Map<String, Object> map = new HashMap<>();
            String skuName = rsSkuDomain.getSkuName();
            if (StringUtils.isBlank(skuName)) {
                continue;
            }
            // The name is split on "/" and numbered from 1 in order, so "red/XL" gives
            // spec_detail_name1 red and spec_detail_name2 XL.
            String[] specArr = skuName.split("/");

            int i = 1;
            for (String spec : specArr) {
                map.put("spec_detail_name" + i, spec);
                i++;
            }
            // Stock and price come straight from the SKU record.
            map.put("stock_num", rsSkuDomain.getGoodsSupplynum());//库存,必传
            map.put("price", rsSkuDomain.getPricesetNprice());//价格,必传
            // The remaining required keys are sent as empty strings.
            map.put("code", "");//规格商家编码,必传
            map.put("step_stock_num", "");//占位库存,必传
            map.put("supplier_id", "");//供应商ID,必传
            map.put("outer_sku_id", "");//供应商SKU的编码,必传
            listMap.add(map);
        }

        return listMap;
    }

    private String getSpecListToFxg(Map<String, List<String>> map) {
        // An empty or null map logs and returns null, which buildComGoodsParam then stores as
        // specs.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".getSpecListToFxg.null", "param is null：" + JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }

        String finalStr = "";
        Set<String> mapSet = map.keySet();
        // Keys are joined with "^", each followed by "|" and its values joined with ","; the key
        // order is whatever the given map's keySet yields.
        for (String specKey : mapSet) {


            // The separator test looks at the accumulated string, so "^" is skipped only before
            // the first key.
            if (StringUtils.isNotBlank(finalStr)) {
                finalStr += "^";
            }
            finalStr += specKey + "|";
            List<String> specValue = map.get(specKey);
            String valueStr = "";
            // A null or empty value list leaves the key as "size|" with nothing after the bar.
            if (ListUtil.isNotEmpty(specValue)) {

                for (String value : specValue) {
                    // The comma test looks at valueStr, so an empty first value drops the comma:
                    // ["", "a"] gives "a", not ",a".
                    if (StringUtils.isNotBlank(valueStr)) {
                        valueStr += ",";
                    }
                    valueStr += value;
                }

                finalStr += valueStr;
            }
        }

        return finalStr;
    }

    private GoodsCodeEditResponse getGoodsCodeEditResponse(Map<String, String> configMap, Map<String, Object> sendMap) {

        // Besides non-empty maps, goodsEocode must be present as a key.
        if (MapUtil.isEmpty(configMap)
                || MapUtil.isEmpty(sendMap)
                || !sendMap.containsKey("goodsEocode")) {
            logger.error(SYS_CODE + ".getGoodsSendSaveResponse.null", "param is null：" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        configMap.put("serviceUrl", configMap.get("host") + "/sku/editCode");
        configMap.put("action", "sku.editCode");
        ApimFacadeUtil util = new ApimFacadeUtil(configMap);
        String token = util.fetchToken();

        GoodsCodeEditRequest request = new GoodsCodeEditRequest();

        // sku_id is parsed from goodsEocode; code is read from sendMap's "code" key, which
        // buildComGoodsParam never sets.
        request.setSku_id(Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("goodsEocode"))));
        request.setCode(StringConvertUtil.valueOf(sendMap.get("code")));

        GoodsCodeEditResponse response = (GoodsCodeEditResponse) util.execute(token, request);

        return response;
    }

    private GoodsPriceEditResponse getGoodsPriceEditResponse(Map<String, String> configMap, Map<String, Object> sendMap) {

        // goodsEocode and pricesetNprice must be present; skuEocode is not checked.
        if (MapUtil.isEmpty(configMap)
                || MapUtil.isEmpty(sendMap)
                || !sendMap.containsKey("goodsEocode")
                || !sendMap.containsKey("pricesetNprice")) {
            logger.error(SYS_CODE + ".getGoodsSendSaveResponse.null", "param is null：" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        configMap.put("serviceUrl", configMap.get("host") + "/sku/editPrice");
        configMap.put("action", "sku.editPrice");
        ApimFacadeUtil util = new ApimFacadeUtil(configMap);
        String token = util.fetchToken();

        GoodsPriceEditRequest request = new GoodsPriceEditRequest();

        // product_id comes from goodsEocode and sku_id from skuEocode; price is parsed as an
        // integer, so a decimal string like "9.90" throws NumberFormatException.
        request.setProduct_id(Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("goodsEocode"))));
        request.setSku_id(Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("skuEocode"))));
        request.setPrice(Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("pricesetNprice"))));

        GoodsPriceEditResponse response = (GoodsPriceEditResponse) util.execute(token, request);

        return response;
    }

    private GoodsUpOffLineResponse getGoodsOnLineResponse(Map<String, String> configMap, Map<String, Object> sendMap) {

        if (MapUtil.isEmpty(configMap)
                || MapUtil.isEmpty(sendMap)
                || !sendMap.containsKey("goodsEocode")) {
            logger.error(SYS_CODE + ".getGoodsSendSaveResponse.null", "param is null：" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        // Points the shared configMap at the online endpoint before the util is built.
        configMap.put("serviceUrl", configMap.get("host") + "/product/setOnline");
        configMap.put("action", "product.setOnline");
        ApimFacadeUtil util = new ApimFacadeUtil(configMap);
        String token = util.fetchToken();

        GoodsUpOffLineRequest request = new GoodsUpOffLineRequest();

        // Only the product ID, parsed from goodsEocode, is sent.
        request.setProduct_id(Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("goodsEocode"))));

        GoodsUpOffLineResponse response = (GoodsUpOffLineResponse) util.execute(token, request);

        return response;
    }

    private GoodsUpOffLineResponse getGoodsOffLineResponse(Map<String, String> configMap, Map<String, Object> sendMap) {

        if (MapUtil.isEmpty(configMap)
                || MapUtil.isEmpty(sendMap)
                || !sendMap.containsKey("goodsEocode")) {
            logger.error(SYS_CODE + ".getGoodsSendSaveResponse.null", "param is null：" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        // Differs from the online helper only by serviceUrl and action.
        configMap.put("serviceUrl", configMap.get("host") + "/product/setOffline");
        configMap.put("action", "product.setOffline");
        ApimFacadeUtil util = new ApimFacadeUtil(configMap);
        String token = util.fetchToken();

        GoodsUpOffLineRequest request = new GoodsUpOffLineRequest();

        request.setProduct_id(Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("goodsEocode"))));

        GoodsUpOffLineResponse response = (GoodsUpOffLineResponse) util.execute(token, request);

        return response;
    }

    private StockSyncStockResponse getStockSyncStockResponse(Map<String, String> configMap, Map<String, Object> sendMap) {

        // Both goodsNum and goodsEocode must be present as keys.
        if (MapUtil.isEmpty(configMap)
                || MapUtil.isEmpty(sendMap)
                || !sendMap.containsKey("goodsNum")
                || !sendMap.containsKey("goodsEocode")) {
            logger.error(SYS_CODE + ".getGoodsSendSaveResponse.null", "param is null：" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        configMap.put("serviceUrl", configMap.get("host") + "/sku/syncStock");
        configMap.put("action", "sku.syncStock");
        ApimFacadeUtil util = new ApimFacadeUtil(configMap);
        String token = util.fetchToken();

        StockSnycStockRequest request = new StockSnycStockRequest();

        // sku_id is parsed from goodsEocode and stock_num from goodsNum, both as integers.
        request.setSku_id(Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("goodsEocode"))));
        request.setStock_num(Integer.valueOf(StringConvertUtil.valueOf(sendMap.get("goodsNum"))));

        StockSyncStockResponse response = (StockSyncStockResponse) util.execute(token, request);

        return response;
    }
}
