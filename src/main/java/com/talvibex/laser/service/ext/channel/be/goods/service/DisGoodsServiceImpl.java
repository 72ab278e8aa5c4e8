/*
 * Builds request parameters for a sales channel's goods and category API calls, posts them over
 * HTTP, and then writes channel IDs, supply records and versions back through the base service's
 * helpers. The build methods move each configured API parameter key out of the flat send map into
 * a body map. They serialize that body as JSON under "body", or as a list of per-SKU request
 * strings under "bodyList" for goods save and update, and add a timestamp in seconds. The send
 * methods post the map to the configured service URL, unwrap the reply's "body" object with make,
 * and branch on the API code. Category calls bind local class codes to channel category IDs, while
 * goods and SKU calls record SKU IDs, supply lists and versions. For each call the build step must
 * run before the send step, because send reads the "body" or "bodyList" entry that the build step
 * left in the map.
 */
package com.talvibex.laser.service.ext.channel.be.goods.service;

import com.talvibex.laser.service.ext.channel.be.BeConstants;
import com.talvibex.laser.service.ext.channel.be.service.HttpRequestUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

public class DisGoodsServiceImpl extends DisGoodsBaseService {

    /**
     * Prefix for every logger key in this class, so each log entry reads as this code plus a
     * method and step suffix.
     */
    private String SYS_CODE = "be.DisGoodsServiceImpl";
    @Override
    protected String getChannelCode() {

        // Channel code returned to the base service and also passed to getFileOcode when
        // createImageList resolves file codes for this channel.
        return BeConstants.channelCode;
    }

    @Override
    public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
            Map<String, String> configMap, Map<String, Object> param) {
        // This channel makes no external goods save here, and callers get null whatever the input.
        return null;
    }

    @Override
    public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel,
                                                       Map<String, Object> sendParam, Map<String, String> configMap,
                                                       Map<String, Object> param) {

        // Returns null when the send map, config or channel is missing, so the caller has no
        // request to send.
        if (MapUtil.isEmpty(sendParam)
                || MapUtil.isEmpty(configMap)
                || null == disChannel){
            return null;
        }
        // param is required because it carries apiparamList and the tenant, member and channel
        // codes used to map parent categories.
        if (MapUtil.isEmpty(param)) {
            return null;
        }
        List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
        // Without configured parameter keys the send map is returned unchanged, with no timestamp
        // and no body.
        if (ListUtil.isEmpty(apiparamList)) {
            return sendParam;
        }
        // Unix time in seconds, using integer division of the millisecond clock; for example,
        // 123456789 ms becomes 123456.
        sendParam.put("timestamp",new java.util.Date().getTime()/1000);
        Map<String, Object> body = new HashMap<>();
        // Each configured key is removed from the flat send map and placed in the body, so no
        // value is sent twice. A key that sendParam lacks ends up in the body with a null value.
        for (DisChannelApiparam disChannelApiparam : apiparamList){
            // On category save and update the parent ID is a local code. A non-zero parent is
            // mapped to the channel's category ID through getCategoryId, while "0" (a top-level
            // category) is copied as it is.
            if(("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)||"cmc.disGoods.updateSendGoodsClass".equals(channelApiCode))
                    &&"parent_category_id".equals(disChannelApiparam.getChannelApiparamKey())){
                String parentId = (String)sendParam.remove(disChannelApiparam.getChannelApiparamKey());
                if(!parentId.equals("0")){
                    String elmParentId = getCategoryId((String)param.get("tenantCode"), (String)param.get("memberCode"), (String)param.get("channelCode"), parentId);
                    body.put(disChannelApiparam.getChannelApiparamKey(),elmParentId);
                }else {
                    body.put(disChannelApiparam.getChannelApiparamKey(),parentId);
                }
                continue;
            }
            body.put(disChannelApiparam.getChannelApiparamKey(),sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
        }
        // rank 未传时为 1，否则在原值上加 1
        int rank = null == body.get("rank") ? 1 : (int)body.get("rank")+1;
        body.put("rank",rank);
        // The body goes out as a JSON string stored inside the send map, not as a nested map.
        sendParam.put("body", JsonUtil.buildNormalBinder().toJson(body));
        return sendParam;
    }

    /**
     * Depth-first search of the channel's category tree for a leaf whose name equals the local
     * class name. On a match it stores that leaf's category_id against the local class code and
     * returns true. Nodes that have children are never compared themselves, only their
     * descendants. False means an input was missing or no leaf matched.
     */
    private boolean saveDic(List<Map<String, Object>> relist,String channelApiCode, DisChannel disChannel,
            Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        if(ListUtil.isEmpty(relist)){
            return false;
        }
        if (null ==  disChannel
                || null == sendhttpParam
                || null == configMap){
            return false;
        }

        // The local class name is read once and compared with every leaf, so param must carry
        // rsGoodsClassDomain.
        String name = ((RsGoodsClassDomain) param.get("rsGoodsClassDomain")).getGoodsClassName();
        for (Map<String, Object> map : relist){
            List<Map<String, Object>> children = (List<Map<String, Object>>) map.get("children");

            if (ListUtil.isEmpty(children)) {
                if (name.equals(map.get("name"))) {
                    Object ob = map.get("category_id");
                    // category_id may arrive in the JSON as a number or a string, so it is
                    // converted with String.valueOf, and it stays null when absent.
                    String category_id = null == ob ? null : String.valueOf(ob);
                    saveClassDictionary(disChannel, (String) param.get("memberCode"),
                            ((RsGoodsClassDomain) param.get("rsGoodsClassDomain")).getGoodsClassCode(),
                            category_id, (String)param.get("tenantCode"));
                    return true;
                }
            }else if (saveDic(children,channelApiCode,disChannel,sendhttpParam,configMap,param)) {
                // A match anywhere in a subtree ends the whole search, so only the first matching
                // leaf in tree order is recorded.
                return true;
            }
        }
        return false;
    }
    /**
     * Posts a category request and interprets the reply by API code. Possible results are
     * "SUCCESS", "ERROR", the channel's error text, the raw reply when it has no body object, or a
     * fixed failure message when a fetched tree has no leaf matching the local class name.
     */
    @Override
    public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel,
                                        Map<String, Object> sendhttpParam, Map<String, String> configMap,
                                        Map<String, Object> param) {


        if (null ==  disChannel
                || null == sendhttpParam
                || null == configMap){
            return "ERROR";
        }

        // The service URL comes from the channel config, and a blank URL is logged and reported as
        // ERROR before any request is made.
        String url = configMap.get(BeConstants.serviceUrl);
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendComSaveGoodsClass.url", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
            return "ERROR";
        }
        // The whole send map, including the body JSON string built by buildComGoodsClassParam, is
        // handed to HttpRequestUtil.sendPost with the URL.
        String json = HttpRequestUtil.sendPost(url, sendhttpParam);
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendStoreEndParam.json", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
            return "ERROR";
        }

        // make returns null when the reply holds no "body" object, and the raw reply is then
        // returned as the result. Otherwise an error field other than "success" marks the call as
        // failed.
        Map<String, Object> beResult = make(json);
        if (null == beResult) {
            return json;
        } else if(null == beResult
                || (null != beResult.get("error")&&!beResult.get("error").equals("success"))){
            // When a category save fails, getSendGoodsClass is called with the same param. If it
            // does not return SUCCESS, its message is appended to the channel error, e.g. "E1
            // msg". Otherwise only the channel error is returned.
            if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
                String msg = getSendGoodsClass(param, (String)param.get("memberCode"),
                        (String)param.get("tenantCode"));
                if (!"SUCCESS".equals(msg)) {
                    return (String) beResult.get("error") + " " +msg;
                }
            }
            return (String) beResult.get("error");

        }

        // After a category fetch, the tree under data.categorys is searched for the local class
        // name, and a miss is logged and reported as a failed update.
        if("cmc.disGoods.getSendGoodsClass".equals(channelApiCode)){
            Map<String, Object> data = (Map<String, Object>) beResult.get("data");
            List<Map<String, Object>> relist = (List<Map<String, Object>>) data.get("categorys");
            if(ListUtil.isNotEmpty(relist)){
                if(!saveDic(relist,channelApiCode,disChannel,sendhttpParam,configMap,param)){
                    logger.error(SYS_CODE + ".sendStoreEndParam.saveDic", url + ":" + sendhttpParam.toString() + ":" + json);
                    return "更新失败";
                }
            }
        }
        // Uses the same tree search as the fetch case: the local class code is bound to the
        // channel leaf whose name equals the local class name.
        if ("cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode)) {
            Map<String, Object> data = (Map<String, Object>) beResult.get("data");
            List<Map<String, Object>> relist = (List<Map<String, Object>>) data.get("categorys");
            if(ListUtil.isNotEmpty(relist)){
               if(!saveDic(relist,channelApiCode,disChannel,sendhttpParam,configMap,param)){
                   logger.error(SYS_CODE + ".sendStoreEndParam.saveDic", url + ":" + sendhttpParam.toString() + ":" + json);
                   return "更新失败";
               }
            }
        }

        // A successful category save returns the new channel category_id, which is stored against
        // the local class code. The cast expects the ID to arrive as a JSON string.
        if("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)){
            Map<String, Object> data = (Map<String, Object>) beResult.get("data");
            String id = (String) data.get("category_id");
            saveClassDictionary(disChannel, (String) param.get("memberCode"),
                    ((RsGoodsClassDomain) param.get("rsGoodsClassDomain")).getGoodsClassCode(),
                    id, (String)param.get("tenantCode"));
        }
        // A category fetch also runs a second, flat pass. It collects name-to-ID pairs from the
        // top level and from one child level only, skips entries with a blank ID, and lets a later
        // duplicate name replace an earlier one.
        if("cmc.disGoods.getSendGoodsClass".equals(channelApiCode)){
            RsGoodsClassDomain rsGoodsClassDomain = (RsGoodsClassDomain)param.get("rsGoodsClassDomain");
            // The raw reply is parsed again only to check that it is a non-empty JSON object, and
            // its content is not used further.
            Map<String, Object> reMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
            if(MapUtil.isEmpty(reMap)){
                return "ERROR";
            }
            if(null != beResult.get("error") && !beResult.get("error").equals("success")){
                return (String) beResult.get("error");
            }
            Map<String, Object> dataMap = (Map<String, Object>) beResult.get("data");
            if(MapUtil.isEmpty(dataMap)){
                return null;
            }
            List<Map<String, Object>> categorysList = (List<Map<String, Object>>) dataMap.get("categorys");
            Map<String,Object> mtClass = new HashedMap();
            for(Map<String, Object> valMap : categorysList){
                if(null == valMap.get("category_id") || StringUtils.isBlank(String.valueOf(valMap.get("category_id")))){
                    continue;
                }
                mtClass.put((String)valMap.get("name"), String.valueOf(valMap.get("category_id")));
                List<Map<String, Object>> childClass = new ArrayList<>();
                childClass = (List<Map<String, Object>>) valMap.get("children");
                if(ListUtil.isNotEmpty(childClass)){
                    for(Map<String, Object> childMap : childClass){
                        if(null == childMap.get("category_id") || StringUtils.isBlank(String.valueOf(childMap.get("category_id")))){
                            continue;
                        }
                        mtClass.put((String)childMap.get("name"), String.valueOf(childMap.get("category_id")));
                    }
                }

            }
            // Binding needs a non-blank local class code and a class name present among the
            // collected pairs. The category stored is the one collected last under that name.
            if(null != rsGoodsClassDomain && StringUtils.isNotBlank(rsGoodsClassDomain.getGoodsClassCode())){
                if(mtClass.containsKey(rsGoodsClassDomain.getGoodsClassName())){
                    saveClassDictionary(disChannel, (String) param.get("memberCode"),
                            rsGoodsClassDomain.getGoodsClassCode(),
                            (String)mtClass.get(rsGoodsClassDomain.getGoodsClassName()), (String)param.get("tenantCode"));
                }
            }

        }
        // Reached when no branch returned early, including API codes that need no reply handling.
        return "SUCCESS";
    }

    /**
     * Parses the reply JSON and returns its nested "body" map, which carries the error and data
     * fields. Returns null for a blank reply, or when the parsed result has no "body" entry that
     * is a map.
     */
    private Map<String, Object> make(String json) {

        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE+".make.json");
            return null;
        }
        Map<String, Object> data = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        if(null == data || !(data.get("body") instanceof Map)){
            return null;
        }
        Map<String, Object> beResult  = (Map<String, Object>) data.get("body");
        return beResult;
    }

    /**
     * Builds the channel body for one SKU: name, photos, barcode, prices in cents, stock, weight,
     * description, custom SKU ID, minimum order and status. Returns null when the channel or SKU
     * is missing or the sale price is not above zero, and callers then drop that SKU's body.
     */
    private Map<String, Object> makeSku(DisChannel disChannel, RsSkuDomain rsSkuDomain) {

        if (null ==  disChannel
                ||null == rsSkuDomain){
            return null;
        }
        // The "#" pattern prints a number with no decimals and no grouping, rounding half-even, so
        // 1234 prints as "1234".
        DecimalFormat priceformatter=new DecimalFormat("#");
        DecimalFormat numformatter=new DecimalFormat("#");
        Map<String, Object> body = new HashMap<>();
        // The show name is used when it is not blank, otherwise the goods name.
        body.put("name",StringUtils.isBlank(rsSkuDomain.getGoodsShowname()) ? rsSkuDomain.getGoodsName():rsSkuDomain.getGoodsShowname());
        // Photos are null when the SKU has no file list, and the body then carries a null photos
        // entry.
        List<Map<String, Object>> imageList = createImageList(disChannel, rsSkuDomain.getRsGoodsFileDomainList(),rsSkuDomain.getDataPic());
        body.put("photos",imageList);

        // upc falls back to the SKU number when there is no barcode.
        String upc = StringUtils.isBlank(rsSkuDomain.getSkuBarcode()) ? rsSkuDomain.getSkuNo() : rsSkuDomain.getSkuBarcode();
        body.put("upc",upc);

        // A missing price, stock or weight counts as zero, so only the price check below can
        // reject the SKU.
        BigDecimal price = rsSkuDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsSkuDomain.getPricesetNprice();
        BigDecimal supplyNum = rsSkuDomain.getGoodsSupplynum() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsSupplynum();
        BigDecimal supplyWeight = rsSkuDomain.getGoodsOneweight() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsOneweight();
        if(price.compareTo(BigDecimal.ZERO) <= 0){
            logger.error(SYS_CODE+".makeSku.price",rsSkuDomain.getPricesetNprice());
            return null;
        }
        // Price is sent in whole cents. For example, 12.345 times 100 gives 1234.500, and intValue
        // truncates that to 1234. Market price follows the same rule and is sent only when it is
        // set.
        body.put("sale_price",priceformatter.format(price.multiply(BigDecimal.valueOf(100)).intValue()));
        if(rsSkuDomain.getPricesetMakeprice() != null){
        body.put("market_price",priceformatter.format(rsSkuDomain.getPricesetMakeprice().multiply(BigDecimal.valueOf(100)).intValue()));
        }
        // Stock is truncated to a whole number and negative stock is sent as 0, so 3.9 gives 3 and
        // -2 gives 0.
        body.put("left_num",supplyNum.intValue() <= 0 ? 0 : supplyNum.intValue());
        // Weight is truncated with intValue, so 0.8 is sent as 0.
        body.put("weight",supplyWeight.intValue());

        String desc = rsSkuDomain.getSkuRemark();
        if (StringUtils.isNotBlank(desc)) {
            body.put("desc",desc);
        }
        body.put("custom_sku_id",rsSkuDomain.getSkuNo());
        if(null != rsSkuDomain.getGoodsMinnum()){
            // Minimum order quantity uses the same no-decimal pattern, so a fractional value such
            // as 2.5 would round half-even to "2".
            body.put("minimum",numformatter.format(rsSkuDomain.getGoodsMinnum()));
        }
        // Status defaults to 0 and is replaced by the SKU's bill state when one is set.
        body.put("status",0);
        if (null != rsSkuDomain.getDataOpbillstate()) {
            body.put("status",rsSkuDomain.getDataOpbillstate());
        }

        return body;
    }

    /**
     * Turns the SKU's files into at most five photo entries, each with the channel file code from
     * getFileOcode as its url. Files without a code are skipped and do not count toward the limit.
     * The file whose URL equals imagePath gets is_master 1 and the rest get 0. An empty file list
     * gives null.
     */
    private List<Map<String, Object>> createImageList(DisChannel disChannel,List<RsGoodsFileDomain> rsGoodsFileDomainList, String imagePath) {

        if (ListUtil.isEmpty(rsGoodsFileDomainList)) {
            return null;
        }
        List<Map<String,Object>> imageList = new ArrayList<>();
        String code = "";
        int i = 0;
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            // The loop keeps iterating after the limit but adds nothing more, since i only grows
            // when a photo is added.
            if (i > 4) {
                continue;
            }
            code = getFileOcode(disChannel, rsGoodsFileDomain.getGoodsFileName(), getChannelCode(), rsGoodsFileDomain.getTenantCode());
            if(StringUtils.isNotBlank(code)){
                Map<String, Object> imageMap = new HashedMap();
                imageMap.put("url",code);
                imageMap.put("is_master",0);
                // getGoodsFileUrl must be non-null here. When imagePath is null, no photo is
                // marked master.
                if (rsGoodsFileDomain.getGoodsFileUrl().equals(imagePath)) {
                    imageMap.put("is_master",1);
                }
                imageList.add(imageMap);
                i = i + 1;
            }
        }

        return imageList;
    }

    /**
     * 创建商品
     */
    private List<String> createGoods(DisChannel disChannel, RsResourceGoodsReDomain rsResourceGoodsReDomain,
                                     Map<String, Object> body, Map<String, Object> goodssendParam){
        // Returns null when any input is missing or the goods has no SKUs.
        if (null ==  disChannel
                ||null ==  rsResourceGoodsReDomain
                || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())
                || null ==  body
                || null ==  goodssendParam){
            return null;
        }
        // Builds one request per SKU. The SKU body is built first and the shared goods fields in
        // body, such as category_id, are laid over it, so they win on any key clash. Each entry is
        // the whole send map serialized to JSON with its own body string, and SKUs rejected by
        // makeSku are left out.
        List<String> list = new ArrayList<>();
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
            Map<String, Object> rebody = makeSku(disChannel, rsSkuDomain);
            if (null != rebody) {
                rebody.putAll(body);
                Map<String, Object> sendParam = new HashMap<>();
                // goodssendParam is copied for each SKU, so every entry gets its own body without
                // changing the shared map.
                sendParam.putAll(goodssendParam);
                sendParam.put("body",JsonUtil.buildNormalBinder().toJson(rebody));
                list.add(JsonUtil.buildNormalBinder().toJson(sendParam));
            }
        }

        return list;

    }

    /**
     * Builds the request for a goods API call. Configured keys move from sendParam into body, and
     * the API code then adds fields: image data, per-SKU bodies, a single SKU, a lookup key, a
     * stock or price string, or a comma list of SKU numbers. Goods save and update store a JSON
     * list under bodyList, while every other code stores the JSON body, or an empty string for an
     * empty body, under body.
     */
    @Override
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel,
                                                  Map<String, Object> sendParam, Map<String, String> configMap,
                                                  Map<String, Object> param) {
        // The timestamp is set before the key check, so even a request with no configured keys
        // carries it.
        sendParam.put("timestamp",new java.util.Date().getTime()/1000);
        Map<String, Object> body = new HashMap<>();
        List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
        if (ListUtil.isEmpty(apiparamList)) {
            return sendParam;
        }
        String memberCode = (String) param.get("memberCode");
        List<String> relist = null;
        for (DisChannelApiparam disChannelApiparam : apiparamList){
            // As in buildComGoodsClassParam, each configured key is moved into the body, with a
            // null value when sendParam lacks it.
            body.put(disChannelApiparam.getChannelApiparamKey(),sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
        }
        if ("cmc.disGoods.uploadImage".equals(channelApiCode)) {
            if (null == body.get("data")) {
                return null;
            }
            // The bytes in data go through Base64.decodeBase64 and are re-encoded with
            // encodeBase64String. The text is then URL-decoded with "+" first escaped as %2B, so
            // plus signs in the Base64 text are not turned into spaces.
            String images = Base64.encodeBase64String(Base64.decodeBase64((byte[]) body.get("data")));
            try {
                images = URLDecoder.decode(images.replace("+", "%2B"), "utf-8");
            } catch (Exception e) {
                logger.error(SYS_CODE + ".buildComGoodsParam.uploadImage.images", e);
                return null;
            }
            body.put("data", images);
        }else if ("cmc.disGoods.saveSendGoods".equals(channelApiCode) || "cmc.disGoods.updateSendGoods".equals(channelApiCode)) {
            RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
            // category_id comes from param and createGoods lays it over each SKU body.
            body.put("category_id",param.get("categoryId"));

            // relist holds one JSON request per SKU and is used only in the bodyList step at the
            // end.
            relist = createGoods(disChannel, rsResourceGoodsReDomain, body, sendParam);

        } else if ("cmc.disGoods.saveSendSku".equals(channelApiCode) || "cmc.disGoods.updateSendSku".equals(channelApiCode)) {
            RsSkuDomain rsSkuDomain = (RsSkuDomain) param.get("rsSkuDomain");
            if (null == rsSkuDomain) {
                logger.error(SYS_CODE + ".buildComGoodsParam.rsSkuDomain.isNull ：", param.toString());
                return null;
            }
            // A category ID from param is used as it is. Otherwise the SKU's shop class code is
            // mapped to the channel category, and a failed mapping is logged and ends the build
            // with null.
            String categoryId = (String) param.get("categoryId");
            if (StringUtils.isBlank(categoryId)) {
                categoryId = getCategoryId(disChannel.getTenantCode(),
                        memberCode, disChannel.getChannelCode(), rsSkuDomain.getClasstreeShopcode());
                if (StringUtils.isBlank(categoryId)) {
                    logger.error(SYS_CODE + ".buildComGoodsParam.categoryId is null ：", param.toString() + " : "
                            + disChannel.getTenantCode() + " : "
                            + disChannel.getChannelCode() + " : "
                            + memberCode + " : "
                            + rsSkuDomain.getClasstreeShopcode());
                    return null;
                }
            }
            body.put("category_id",categoryId);
            // A rejected SKU, for example one with a price not above zero, empties the body. The
            // request then carries an empty body string, which sendComSaveGoods reports as SUCCESS
            // without sending for saveSendSku.
            Map<String,Object> rebody = makeSku(disChannel, rsSkuDomain);
            if (null != rebody) {
                body.putAll(rebody);
            }else{
                body.clear();
            }
        } else if ("cmc.disGoods.getSendGoods".equals(channelApiCode)) {
            // A goods lookup is keyed by the shop ID and the custom SKU number.
            body.put("shop_id",param.get("shoppingId"));
            body.put("custom_sku_id",param.get("skuNo"));
        } else if("cmc.disGoods.getSendGoodsClass".equals(channelApiCode)){

        } else if ("cmc.disGoods.updateSendSkuNum".equals(channelApiCode)) {
            // A missing stock value is logged and ends the build. A missing skuEocode is only
            // logged, and the SKU number is used in its place below.
            if (null == param.get("goodsSupplynum") || null == param.get("skuEocode")) {
                logger.error(SYS_CODE + ".buildComGoodsParam.goodsSupplynum", param.toString());
                if (null == param.get("goodsSupplynum")) {
                    return null;
                }
            }
            // The value sent is "id:count". With a channel SKU ID the key is skuid_stocks, e.g.
            // "A1:7". When goodsEocode is absent, or the ID is blank or "0", the key becomes
            // custom_sku_id with the SKU number, e.g. "SKU9:7".
            String key = "skuid_stocks";
            String skuId = null == (String)param.get("goodsEocode") ? "0" : (String)param.get("skuEocode");
            if (StringUtils.isBlank(skuId)||skuId.equals("0")) {
                key = "custom_sku_id";
                skuId = (String)param.get("skuNo");
            }
            // The stock value is turned into a string and parsed as a double. A missing
            // goodsSupplynum is logged above and returns null.
            BigDecimal goodsNum = BigDecimal.valueOf(Double.valueOf(String.valueOf(param.get("goodsSupplynum"))));
            // Stock is truncated to an int and anything not above zero is sent as 0, so 7.6 gives
            // 7 and -1 gives 0.
            Integer num = null != goodsNum && goodsNum.compareTo(BigDecimal.ZERO) > 0 ? goodsNum.intValue() : 0;
            skuId = skuId + ":" + num;
            body.put(key,skuId);
        } else if ("cmc.disGoods.updateSendSkuPrice".equals(channelApiCode)) {
            DecimalFormat priceformatter=new DecimalFormat("#");
            // Uses the same key choice as the stock update, with skuid_price for a channel SKU ID
            // and custom_sku_id with the SKU number otherwise.
            String key = "skuid_price";
            String skuId = null == (String)param.get("goodsEocode") ? "0" : (String)param.get("skuEocode");
            if (StringUtils.isBlank(skuId)||skuId.equals("0")) {
                key = "custom_sku_id";
                skuId = (String)param.get("skuNo");
            }
            // A missing price counts as "0". Like any value not above zero, it is logged and ends
            // the build with null.
            String nPrice = null == param.get("pricesetNprice") ? "0" : param.get("pricesetNprice").toString();
            if(Double.parseDouble(nPrice) <= 0){
                logger.error(SYS_CODE + ".updateSendSkuPrice", "价格为空或者小于等于0 ");
                return null;
            }
            // The price is parsed as a double, converted to BigDecimal, multiplied by 100 and
            // formatted with no decimals, rounding half-even. For example, 12.5 gives "1250", so
            // the value sent is "SKU9:1250".
            String price = priceformatter.format(new BigDecimal(Double.parseDouble(nPrice)).multiply(BigDecimal.valueOf(100)));
            skuId = skuId + ":" + price;
            body.put(key,skuId);
        } else if("cmc.disGoods.updateSendSkuUp".equals(channelApiCode) ||"cmc.disGoods.updateSendGoodsUp".equals(channelApiCode)){

            // Up-shelf and down-shelf calls build the same body: a comma-joined list of SKU
            // numbers under custom_sku_id.
            String str = batchSku(param);
            body.put("custom_sku_id",str);
        }else if ("cmc.disGoods.updateSendSkuDow".equals(channelApiCode) ||"cmc.disGoods.updateSendGoodsDow".equals(channelApiCode)) {
            String str = batchSku(param);
            body.put("custom_sku_id",str);
        } else if ("cmc.disGoods.delSendSku".equals(channelApiCode)) {
            // Deletes put the SKU number straight into sendParam, outside the JSON body.
            sendParam.put("custom_sku_id",param.get("skuNo"));
        } else if ("cmc.disGoods.delSendGoods".equals(channelApiCode)) {
            sendParam.put("custom_sku_id",param.get("skuNo"));
        }
        // Goods save and update send bodyList instead of body. An empty list is written as an
        // empty string, which sendComSaveGoods reports as SUCCESS without sending for
        // saveSendGoods.
        if ("cmc.disGoods.saveSendGoods".equals(channelApiCode) || "cmc.disGoods.updateSendGoods".equals(channelApiCode)) {
            if (ListUtil.isEmpty(relist)) {
                sendParam.put("bodyList","");
            } else {
                sendParam.put("bodyList", JsonUtil.buildNormalBinder().toJson(relist));
            }

        } else {
            if (MapUtil.isEmpty(body)) {
                sendParam.put("body","");
            } else {
                sendParam.put("body",JsonUtil.buildNormalBinder().toJson(body));
            }
        }

        return sendParam;
    }

    /**
     * Joins skuNoList with commas and cuts the trailing comma after the loop, so [A, B, C] gives
     * "A,B,C". When the list is empty or missing, the single skuNo from param is returned instead,
     * and that can be null.
     */
    private String batchSku(Map<String, Object> param) {

        List<String> skuList = (List)param.get("skuNoList");
        String str = "";
        if (ListUtil.isNotEmpty(skuList)) {
            for (String sku : skuList) {
                str = str + sku + ",";
            }
            str = str.substring(0,str.length()-1);
        } else {
            str = (String)param.get("skuNo");
        }
        return str;
    }

    /**
     * Sends a goods request built by buildComGoodsParam. An empty body for a goods or SKU create
     * counts as SUCCESS and no request is made. Goods save and update send each per-SKU request in
     * bodyList through send and stop at the first result that is not SUCCESS, while every other
     * code makes one send call.
     */
    @Override
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel,
                                   Map<String, Object> sendhttpParam, Map<String, String> configMap,
                                   Map<String, Object> param) {
        // A blank or "[]" bodyList means no SKU produced a body, so there is nothing to send.
        if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)
                && (StringUtils.isBlank((String) sendhttpParam.get("bodyList")) ||
                "[]".equals((String) sendhttpParam.get("bodyList")))) {
            return "SUCCESS";
        } else if ("cmc.disGoods.saveSendSku".equals(channelApiCode)
                && (StringUtils.isBlank((String) sendhttpParam.get("body")) ||
                "{}".equals((String) sendhttpParam.get("body")))) {
            return "SUCCESS";
        }
        if (null ==  disChannel
                || null == sendhttpParam
                || null == configMap){
            return "ERROR";
        }

        String url = configMap.get(BeConstants.serviceUrl);

        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.url", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
            return "ERROR";
        }
        if ("cmc.disGoods.saveSendGoods".equals(channelApiCode) || "cmc.disGoods.updateSendGoods".equals(channelApiCode)) {
            // bodyList is a JSON array of JSON strings, and each element is parsed back into a
            // full send map before it is posted.
            List<String> bodyList = (List<String>) JsonUtil.buildNormalBinder()
                    .getJsonToList((String) sendhttpParam.get("bodyList"), String.class);
            if (ListUtil.isNotEmpty(bodyList)) {
                for (String str : bodyList) {
                    Map<String, Object> smap = (Map<String, Object>) JsonUtil.buildNormalBinder()
                            .getJsonToMap(str, String.class, Object.class);
                    String re = send(url, channelApiCode, disChannel, smap, configMap, param);
                    if (!"SUCCESS".equals(re)) {
                        return re;
                    }
                }
            }
            // An empty parsed list also counts as SUCCESS.
            return "SUCCESS";
        } else {
            return send(url, channelApiCode, disChannel, sendhttpParam, configMap, param);
        }
    }

    /**
     * Posts one request and post-processes the reply by API code. An image upload returns the
     * channel's url, and a goods lookup returns the first list entry as JSON or "ERROR". Create
     * and update calls record channel IDs, supply lists and versions, and a goods query returns
     * the data list as JSON.
     */
    private String send(String url, String channelApiCode, DisChannel disChannel,
            Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {

        // Before a create call, the SKU is looked up on the channel. If it already exists (the
        // lookup did not return "ERROR"), its info is written back and the call becomes an update.
        // The update's result is then returned, and the create POST below is skipped.
        if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)
                || "cmc.disGoods.saveSendSku".equals(channelApiCode)) {

            if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)) {
                RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
                if (null == rsResourceGoodsReDomain) {
                    logger.error(SYS_CODE + ".send.rsResourceGoodsReDomain", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
                    return "ERROR";
                }
                List<RsSkuDomain> skuList = rsResourceGoodsReDomain.getRsSkuDomainList();
                if (ListUtil.isEmpty(skuList)) {
                    logger.error(SYS_CODE + ".send.rsResourceGoodsReDomain skuList", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
                    return "ERROR";
                }
                // Only the goods' first SKU is looked up to decide whether the whole goods already
                // exists on the channel.
                RsSkuDomain rsSkuDomain = skuList.get(0);
                Map<String, Object> getparam = new HashMap<>();
                getparam.put("skuCode", rsSkuDomain.getSkuCode());
                getparam.put("skuNo", rsSkuDomain.getSkuNo());
                getparam.put("rsSkuDomain", rsSkuDomain);
                // The lookup uses the SKU's memberCcode, falling back to its memberCode when that
                // is blank, as the other lookups in this method do.
                String reust = getSendGoods(getparam, StringUtils.isBlank(rsSkuDomain.getMemberCcode()) ?
                        rsSkuDomain.getMemberCode() : rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
                if (!"ERROR".equals(reust)) {
                    // Whatever updateSendGoods returns becomes the result, and a message other
                    // than SUCCESS is also logged.
                    writeBackInfo(rsSkuDomain, disChannel, reust);

                    String msg = updateSendGoods(rsResourceGoodsReDomain, rsResourceGoodsReDomain.getMemberCcode(), rsResourceGoodsReDomain.getTenantCode());
                    if (!"SUCCESS".equals(msg)) {
                        logger.error(SYS_CODE + ".sendComSaveGoods.exits111", msg + "=" + url + ":" + JsonUtil.buildNormalBinder()
                                .toJson(sendhttpParam) + ":" + configMap.toString());
                        return msg;
                    }
                    return msg;
                }
            } else {
                RsSkuDomain rsSkuDomain = (RsSkuDomain) param.get("rsSkuDomain");
                if (null == rsSkuDomain) {
                    logger.error(SYS_CODE + ".send.rsSkuDomain", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                    return "ERROR";
                }
                Map<String, Object> getparam = new HashMap<>();
                getparam.put("skuCode", rsSkuDomain.getSkuCode());
                getparam.put("skuNo", rsSkuDomain.getSkuNo());
                getparam.put("rsSkuDomain", rsSkuDomain);
                String reust = getSendGoods(getparam, StringUtils.isBlank(rsSkuDomain.getMemberCcode()) ?
                        rsSkuDomain.getMemberCode() : rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
                if (!"ERROR".equals(reust)) {
                    writeBackInfo(rsSkuDomain, disChannel, reust);
                    String msg = updateSendSku(rsSkuDomain, rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
                    if (!"SUCCESS".equals(msg)) {
                        logger.error(SYS_CODE + ".sendComSaveGoods.beResult11", msg + "=" + url + ":" + JsonUtil.buildNormalBinder()
                                .toJson(sendhttpParam) + ":" + configMap.toString());
                        return msg;
                    }
                    return msg;
                }
            }

        }

        // Reached for codes other than the two creates, or for a create whose lookup returned
        // "ERROR".
        String json = HttpRequestUtil.sendPost(url, sendhttpParam);
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.json", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
            return "ERROR";
        }
        // For an image upload the caller gets the url field of data instead of SUCCESS, or the
        // channel's error text when the upload failed.
        if ("cmc.disGoods.uploadImage".equals(channelApiCode)) {
            Map<String, Object> beResult = make(json);
            if (null == beResult) {
                return "ERROR";
            }
            if(null != beResult.get("error") && !beResult.get("error").equals("success")){
                return (String) beResult.get("error");
            }
            Map<String, Object> dataMap = (Map<String,Object>)beResult.get("data");
            String code = (String) dataMap.get("url");
            return code;
        }
        // A failed lookup is reported as the plain "ERROR" that the create check above compares
        // against, while other codes return the channel's error text.
        Map<String, Object> beResult = make(json);
        if (null == beResult) {
            return "ERROR";
        } else if(null != beResult.get("error")&&!beResult.get("error").equals("success")){
            logger.error(SYS_CODE + ".send.result error ", channelApiCode + " : " + beResult + " : " + url + " : " + sendhttpParam.toString()+":"+configMap.toString());
            if ("cmc.disGoods.getSendGoods".equals(channelApiCode)) {
                return "ERROR";
            }
            return (String) beResult.get("error");
        }
        // A successful lookup stores the first entry's sku_id as the SKU's channel ID, or an empty
        // string when absent. It then sets skuEocode on the passed domain to the SKU number and
        // returns that entry as JSON.
        if("cmc.disGoods.getSendGoods".equals(channelApiCode)){
            if (MapUtil.isEmpty((Map<String, Object>) beResult.get("data"))) {
                logger.error(SYS_CODE + ".getSendGoods data : ", json);
                return "ERROR";
            }
            List<Map<String, Object>> listmap = (List<Map<String, Object>>)((Map<String, Object>) beResult.get("data")).get("list");
            if (ListUtil.isEmpty(listmap)) {
                logger.error(SYS_CODE + ".getSendGoods listmap : ", json);
                return "ERROR";
            }
            RsSkuDomain rsSkuDomain = (RsSkuDomain) param.get("rsSkuDomain");
            if (null == rsSkuDomain) {
                logger.error(SYS_CODE + ".sendComSaveGoods.rsSkuDomain", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
                return "ERROR";
            }
            if(null != listmap.get(0) && !MapUtil.isEmpty(listmap.get(0))){
                Object sku_id = listmap.get(0).get("sku_id");
                String skuId = "";
                if(null != sku_id){
                    skuId = String.valueOf(sku_id);
                }
                saveSkuByCode(rsSkuDomain.getSkuCode(), skuId, rsSkuDomain.getTenantCode());
                rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuNo());
                return JsonUtil.buildNormalBinder().toJson(listmap.get(0));

            }else{
                logger.error(SYS_CODE + ".sendComSaveGoods.listMap.get(0)", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
                return "ERROR";
            }
        }


        // After a goods save or update, the sku_id from the reply is stored on the goods. For a
        // save, each SKU is also looked up and its supply info written back. SKUs still missing
        // skuEocode or goodsEocode get that same sku_id, and every SKU's channel version is
        // updated.
        if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)
                || "cmc.disGoods.updateSendGoods".equals(channelApiCode)) {
            RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
            if (null == rsResourceGoodsReDomain) {
                logger.error(SYS_CODE + ".sendComSaveGoods.rsResourceGoodsReDomain", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
                return "ERROR";
            }
            Map<String, Object> dataMap = (Map<String,Object>)beResult.get("data");
            String skuId = (String) dataMap.get("sku_id");
            saveGoodsByCode(rsResourceGoodsReDomain.getGoodsCode(), skuId, rsResourceGoodsReDomain.getTenantCode());
            List<RsSkuDomain> rsSkuDomains = rsResourceGoodsReDomain.getRsSkuDomainList();
            if(ListUtil.isNotEmpty(rsSkuDomains)){
                // paramGet is reused across SKUs, and all three keys are overwritten on each pass,
                // so no value carries over from the previous SKU.
                Map<String, Object> paramGet = new HashMap<>();
                for (RsSkuDomain rsSkuDomain : rsSkuDomains) {
                    paramGet.put("skuCode", rsSkuDomain.getSkuCode());
                    paramGet.put("skuNo", rsSkuDomain.getSkuNo());
                    paramGet.put("rsSkuDomain", rsSkuDomain);
                    if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)) {
                        String reust = getSendGoods(paramGet, StringUtils.isBlank(rsSkuDomain.getMemberCcode()) ?
                                rsSkuDomain.getMemberCode() : rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
                        if (!"ERROR".equals(reust)) {
                            writeBackInfo(rsSkuDomain, disChannel, reust);
                        }
                    }
                    if(StringUtils.isBlank(rsSkuDomain.getSkuEocode()) || StringUtils.isBlank(rsSkuDomain.getGoodsEocode())){
                        saveSkuByCode(rsSkuDomain.getSkuCode(), skuId, rsSkuDomain.getTenantCode());
                    }
                    updateVerByNo(rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getChannelVer(),
                            disChannel.getChannelCode(), disChannel.getTenantCode());
                }
            }
        }

        // After a SKU save or update the channel is queried for the SKU again. A save stores the
        // returned sku_id and returns writeBackInfo's result, or SUCCESS when the lookup failed.
        // An update refreshes the SKU from upc_type when the lookup succeeds and then always
        // updates its channel version.
        if ("cmc.disGoods.saveSendSku".equals(channelApiCode)
                || "cmc.disGoods.updateSendSku".equals(channelApiCode)) {
            RsSkuDomain rsSkuDomain = (RsSkuDomain) param.get("rsSkuDomain");
            if (null == rsSkuDomain) {
                logger.error(SYS_CODE + ".sendComSaveGoods.rsSkuDomain", url + ":" + sendhttpParam.toString()+":"+configMap.toString());
                return "ERROR";
            }

            Map<String, Object> dataMap = (Map<String,Object>)beResult.get("data");
            if(MapUtil.isEmpty(dataMap)){
                logger.error(SYS_CODE + ".save/update - dataMap",  channelApiCode + "=:=" + json);
                return "ERROR";
            }
            String skuId = (String) dataMap.get("sku_id");
            
            Map<String, Object> paramGet = new HashMap<>();
            paramGet.put("skuCode", rsSkuDomain.getSkuCode());
            paramGet.put("skuNo", rsSkuDomain.getSkuNo());
            paramGet.put("rsSkuDomain", rsSkuDomain);
            String reust = getSendGoods(paramGet, StringUtils.isBlank(rsSkuDomain.getMemberCcode()) ?
                    rsSkuDomain.getMemberCode() : rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
            if(("cmc.disGoods.saveSendSku".equals(channelApiCode))){
                saveSkuByCode(rsSkuDomain.getSkuCode(), skuId, rsSkuDomain.getTenantCode());
                String backMsg = "SUCCESS";
                if (!"ERROR".equals(reust)) {
                    backMsg = writeBackInfo(rsSkuDomain, disChannel, reust);
                }
                return backMsg;
            }
            if(StringUtils.isNotBlank(reust) && !"ERROR".equals(reust)){
                Map<String, Object> data = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(reust, String.class, Object.class);
                if(MapUtil.isEmpty(data)){
                    logger.error(SYS_CODE + ".update.data",  channelApiCode + "=:=" + reust);
                    return "ERROR";
                }
                // upc_type defaults to "0" when the lookup entry has none, the same default
                // writeBackInfo uses.
                String number = null == data.get("upc_type") ? "0" : String.valueOf(data.get("upc_type"));
                updateSku(number, rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode(), disChannel.getChannelCode());
            }

            updateVerByNo(rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getChannelVer(),
                    disChannel.getChannelCode(), disChannel.getTenantCode());
        }

        // A goods query returns the raw data list as JSON instead of SUCCESS.
        if ("cmc.disGoods.querySendGoods".equals(channelApiCode)) {
            return JsonUtil.buildNormalBinder().toJson(((Map<String, Object>) beResult.get("data")).get("list"));
        }
        return "SUCCESS";
    }

    /**
     * Applies a goods lookup result to local data. It parses the entry JSON, saves a supply-list
     * record built from the channel, the SKU and the entry's name, and updates the SKU by
     * upc_type. A blank or "ERROR" result changes nothing and still returns SUCCESS. A missing
     * channel or SKU, or an entry that parses to an empty map, returns ERROR.
     */
    private String writeBackInfo(RsSkuDomain rsSkuDomain, DisChannel disChannel, String reust) {

        if (null ==  disChannel
                || null == rsSkuDomain){
            logger.error(SYS_CODE + ".getSendGoods writeBackInfo: ", "param is null :" + reust);
            return "ERROR";
        }
        logger.error(SYS_CODE + ".getSendGoods writeBackInfo.reust : ", reust);
        if (StringUtils.isNotBlank(reust) && !"ERROR".equals(reust)) {
            Map<String, Object> data = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(reust, String.class, Object.class);
            if (MapUtil.isEmpty(data)) {
                logger.error(SYS_CODE + ".cmc.disGoods.saveSendSku-getSendGoods", reust);
                return "ERROR";
            }
            logger.error(SYS_CODE + "checkUpc reust :", reust + " : " + disChannel + " : " + rsSkuDomain);
            // 保存商品供应关系后按 upc_type 回写 sku
            String number = null == data.get("upc_type") ? "0" : String.valueOf(data.get("upc_type"));
            // name stays null when the entry has none, and is passed to buildDisDgoodsuplist as it
            // is.
            String name = null == data.get("name") ? null : String.valueOf(data.get("name"));
            DisDgoodsuplistDomain disDgoodsuplistDomain = buildDisDgoodsuplist(disChannel, rsSkuDomain, name);
            saveDgoodsuplist(disDgoodsuplistDomain);
            updateSku(number, rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode(), disChannel.getChannelCode());
        }
        return "SUCCESS";
    }

    /**
     * Standalone check that the "#" pattern prints BigDecimal.TEN as "10".
     */
    public static void main(String[] args) {

        DecimalFormat formatter = new DecimalFormat("#");
        System.out.println(formatter.format(BigDecimal.TEN));
    }

}
