/*
 * Builds and sends goods, SKU, category and image requests to the channel identified by
 * YzConstants.channelCode, then records the outcome through base-class helpers. The build methods
 * fill a caller-supplied sendParam map for a given channelApiCode, and the send methods post that
 * map to the configured gateway URL and parse the JSON reply into MtResult. Results are reported
 * as the strings "SUCCESS" or "ERROR", the platform's error message, or a JSON payload for query
 * calls. Saving goods or SKUs first tries to match existing platform items by name and spec, then
 * falls back to a batch UPC upload, and only then to a plain request.
 */
package com.talvibex.laser.service.ext.channel.yz.goods.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.ImageBean;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.yz.YzConstants;
import com.talvibex.laser.service.ext.channel.yz.domain.MtResult;
import com.talvibex.laser.service.ext.channel.yz.domain.MtResultObject;
import com.talvibex.laser.service.ext.channel.yz.sevice.HttpUtil;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {

    /**
     * Prefix for every log key written by this class, so log lines can be traced back to the
     * method that wrote them.
     */
    private String SYS_CODE = "yz.DisGoodsServiceImpl";

    /**
     * Also passed to getFileOcode in createImageList, so image codes are resolved under this
     * channel's code.
     */
    @Override
    protected String getChannelCode() {
        return YzConstants.channelCode;
    }

    /**
     * Fills sendParam for category calls and returns it, or returns null when any required input
     * is missing or the parent category cannot be found. The caller's map is changed in place, so
     * the returned map is the same object that was passed in.
     */
    @Override
    public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // An empty sendParam or configMap, or a missing channel, makes the whole build fail with
        // null rather than send a partial request.
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {

            return null;
        }

        // param carries apiparamList and rsGoodsClassDomain, so without it there is nothing to
        // map.
        if (MapUtil.isEmpty(param)) {

            return null;
        }

        String memberCode = (String) param.get("memberCode");
        if (StringUtils.isBlank(memberCode)) {
            memberCode = disChannel.getMemberCode();
        }
        // Every request carries app_id from the channel config and a Unix timestamp in seconds;
        // for example 1700000000123 ms divided by 1000 gives 1700000000.
        sendParam.put("app_id", configMap.get("app_id"));
        sendParam.put("timestamp", new Date().getTime() / 1000);
        List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
        // When no API parameter list is configured, the request goes out with only app_id,
        // timestamp and whatever the caller already put in sendParam, and the category fields
        // below are never added.
        if (ListUtil.isEmpty(apiparamList)) {
            return sendParam;
        }
        // Removes each configured key and puts it back under the same name, so the value mapped to
        // that key stays the same.
        for (DisChannelApiparam disChaisApiparam : apiparamList) {
            sendParam.put(disChaisApiparam.getChannelApiparamKey(), sendParam.remove(disChaisApiparam.getChannelApiparamKey()));
        }

        // 类目参数整理
        RsGoodsClassDomain rsGoodsClassDomain = (RsGoodsClassDomain) param.get("rsGoodsClassDomain");
        // Without a class domain, sendParam is returned with only the common fields.
        if (null != rsGoodsClassDomain) {
            String parentId = rsGoodsClassDomain.getGoodsClassParentcode();
            // For an update, the current category_code already in sendParam is copied to
            // category_code_origin; the rename case below does the same for category_name.
            if ("cmc.disGoods.updateSendGoodsClass".equals(channelApiCode)) {
                sendParam.put("category_code_origin", sendParam.get("category_code"));
            } else if ("cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode)) {
                sendParam.put("category_name_origin", sendParam.get("category_name"));
            } else if ("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)) {
                // Only child categories are rewritten. A blank parent code or "-1" means a
                // top-level class, which is sent as the caller built it.
                if (StringUtils.isNotBlank(parentId) && !parentId.equals("-1")) {
                    Map<String, Object> mapByCode = new HashMap();
                    Map<String, Object> mapParam = new HashMap();
                    // 父类目名称
                    mapByCode.put("tenantCode", disChannel.getTenantCode());
                    mapByCode.put("goodsClassCode", rsGoodsClassDomain.getGoodsClassParentcode());
                    // The lookup criteria go to getGoodsClass as a JSON string under the key
                    // "map", holding the tenant and the parent class code.
                    mapParam.put("map", JsonUtil.buildNormalBinder().toJson(mapByCode));
                    RsGoodsClassDomain parentrsGoodsClassDomain = getGoodsClass(mapParam);
                    // A parent code that resolves to no class aborts the build with null, so no
                    // request is sent with a dangling parent.
                    if (null == parentrsGoodsClassDomain) {

                        logger.error(SYS_CODE + ".buildComGoodsClassParam.url", mapByCode.toString());
                        return null;
                    }

                    // The parent becomes the primary category, and the class being saved is sent
                    // as secondary_category_code and secondary_category_name. The parent's name is
                    // placed in both category_name_origin and category_name.
                    sendParam.put("category_name_origin", parentrsGoodsClassDomain.getGoodsClassName());

                    sendParam.put("secondary_category_code", rsGoodsClassDomain.getGoodsClassCode());
                    sendParam.put("secondary_category_name", rsGoodsClassDomain.getGoodsClassName());
                    sendParam.put("category_name", parentrsGoodsClassDomain.getGoodsClassName());
                    sendParam.put("category_code", rsGoodsClassDomain.getGoodsClassParentcode());


                }
            }
        }
        return sendParam;
    }

    /**
     * Posts a category request and returns "SUCCESS", "ERROR", the platform's error msg, or the
     * raw reply when it cannot be parsed as MtResult. On a successful save or rename, the class
     * code is stored through saveClassDictionary.
     */
    @Override
    public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {

        // param is not checked here, yet the error and success branches read tenantCode,
        // memberCode and rsGoodsClassDomain from it.
        if (null == disChannel || null == sendhttpParam || null == configMap) {

            return "ERROR";
        }
        // 网关地址
        String url = configMap.get(YzConstants.serviceUrl);
        // The gateway address comes only from configMap under YzConstants.serviceUrl; a blank
        // value stops the call before any network access.
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendComSaveGoodsClass.url", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }

        String json = "";
        try {
            // Any exception from the HTTP call is logged with the URL, payload and config, and
            // turned into "ERROR".
            json = HttpUtil.requestOfPost(url, sendhttpParam);

        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendComSaveGoodsClass.e", url + ":" + sendhttpParam.toString() + ":" + configMap.toString(), e);
            return "ERROR";
        }

        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendStoreEndParam.json", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());

            return "ERROR";
        }
        // If the reply is not blank but cannot be bound to MtResult, the raw JSON is returned to
        // the caller instead of "ERROR".
        MtResult mtResult = make(json);
        if (null == mtResult) {
            logger.error(SYS_CODE + ".sendStoreEndParam.elmResult", json);
            return json;
        }
        // A non-null error object means the platform rejected the request.
        if (null != mtResult.getError()) {
            // A rejected category save gets one more try: updateSendClassCodeByName is attempted,
            // and if it reports "SUCCESS" the save is treated as successful; otherwise the
            // platform's msg is returned.
            if ("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)) {
                String tenantCode = (String) param.get("tenantCode");
                String memberCode = (String) param.get("memberCode");
                String resu = updateSendClassCodeByName(param, memberCode, tenantCode);
                if (resu.equals("SUCCESS")) {
                    return "SUCCESS";
                }
            }
            return (String) mtResult.getError().get("msg");
        }
        // After an accepted save or rename, the local class code is recorded for this channel. The
        // same class code is passed as both code arguments.
        if ("cmc.disGoods.saveSendGoodsClass".equals(channelApiCode)) {
            RsGoodsClassDomain rsGoodsClassDomain = (RsGoodsClassDomain) param.get("rsGoodsClassDomain");
            if (null != rsGoodsClassDomain && StringUtils.isNotBlank(rsGoodsClassDomain.getGoodsClassCode())) {

                this.saveClassDictionary(disChannel, (String) param.get("memberCode"), rsGoodsClassDomain.getGoodsClassCode(), rsGoodsClassDomain.getGoodsClassCode(), (String) param.get("tenantCode"));
            }
        }
        if ("cmc.disGoods.updateSendClassCodeByName".equals(channelApiCode)) {
            RsGoodsClassDomain rsGoodsClassDomain = (RsGoodsClassDomain) param.get("rsGoodsClassDomain");
            if (null != rsGoodsClassDomain && StringUtils.isNotBlank(rsGoodsClassDomain.getGoodsClassCode())) {

                this.saveClassDictionary(disChannel, (String) param.get("memberCode"), rsGoodsClassDomain.getGoodsClassCode(), rsGoodsClassDomain.getGoodsClassCode(), (String) param.get("tenantCode"));
            }
        }
        return "SUCCESS";
    }

    /**
     * Parses a reply into MtResult and returns null when the text is blank or the binder yields no
     * object, so callers only need one null check.
     */
    private MtResult make(String json) {
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".make.json");
            return null;
        }
        MtResult mtResult = (MtResult) JsonUtil.buildNormalBinder().getJsonToObject(json, MtResult.class);
        if (null == mtResult) {
            return null;
        }
        return mtResult;
    }

    /**
     * Fills sendParam for a goods API chosen by channelApiCode and returns it, or returns null
     * when a required domain object is missing or a price is not positive. Unlike the class
     * builder, it has no null guard, so param, disChannel and configMap must all be non-null. API
     * codes that match no branch still get app_id and timestamp.
     */
    @Override
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {

        String memberCode = (String) param.get("memberCode");
        // Formats whole counts with no fraction digits, used for stock after truncation.
        DecimalFormat df = new DecimalFormat("#");
        // Formats prices with at most two decimals and drops trailing zeros; for example 10.00
        // gives "10", 12.50 gives "12.5" and 3.456 gives "3.46".
        DecimalFormat keepFloat = new DecimalFormat("#.##");
        if (StringUtils.isBlank(memberCode)) {
            memberCode = disChannel.getMemberCode();
        }
        sendParam.put("app_id", configMap.get("app_id"));
        sendParam.put("timestamp", new Date().getTime() / 1000);

        // The image bytes stay in sendParam under img_data; sendComSaveGoods later removes them
        // and sends them as a file part named img_name, for example "F001.jpg".
        if ("cmc.disGoods.uploadImage".equals(channelApiCode)) {
            //上传多媒体文件
            ImageBean imageBean = (ImageBean) param.get("imageBean");
            if (null == imageBean || null == imageBean.getImage()) {

                logger.error(SYS_CODE + ".buildComGoodsParam.imageBean");
                return null;
            }
            sendParam.put("img_data", imageBean.getImage());
            sendParam.put("img_name", imageBean.getFileCode() + "." + imageBean.getFileType());
            // When the caller gave no app_poi_code, the shop code is looked up in the channel
            // dictionary under type "UmUserinfo" for this tenant.
            if (StringUtils.isBlank((String) sendParam.get("app_poi_code"))) {
                Map<String, Object> dicMap = new HashMap<String, Object>();
                dicMap.put("channelCode", disChannel.getChannelCode());
                dicMap.put("tenantCode", disChannel.getTenantCode());
                dicMap.put("dictionaryType", "UmUserinfo");
                String shopCode = getDictionary(dicMap);
                sendParam.put("app_poi_code", shopCode);
            }

        } else if ("cmc.disGoods.saveSendGoods".equals(channelApiCode) || "cmc.disGoods.updateSendGoods".equals(channelApiCode)) {
            //新增/修改商品
            RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
            if (null == rsResourceGoodsReDomain) {

                logger.error(SYS_CODE + ".buildComGoodsParam.save/update", "rsResourceGoodsReDomain.isNull" + param.toString());
                return null;
            }

            sendParam.put("app_food_code", rsResourceGoodsReDomain.getGoodsCode());
            sendParam.put("name", rsResourceGoodsReDomain.getGoodsName());
            // A non-blank show name replaces the plain goods name.
            if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname())) {
                sendParam.put("name", rsResourceGoodsReDomain.getGoodsShowname());

            }
            List<RsSkuDomain> skuDomains = rsResourceGoodsReDomain.getRsSkuDomainList();
            List<Map<String, Object>> skuList = new ArrayList<Map<String, Object>>();
            // The SKU list must be non-null. Each SKU becomes one entry in the skus JSON array.
            for (RsSkuDomain sku : skuDomains) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("sku_id", sku.getSkuNo());
                map.put("spec", sku.getSkuName());
                map.put("upc", sku.getSkuBarcode());
                // One SKU with a missing, zero or negative price fails the whole goods build, so
                // nothing is sent for any of its SKUs.
                if (null != sku.getPricesetNprice() && sku.getPricesetNprice().compareTo(BigDecimal.ZERO) > 0) {
                    map.put("price", keepFloat.format(sku.getPricesetNprice()));
                } else {
                    logger.error(SYS_CODE + ".rsSkuDomain.getPricesetNprice()11", "价格为空或者小于等于0 ");
                    return null;
                }
                // Stock is truncated to a whole number and sent as a string, for example 5.9
                // becomes "5". A null or negative stock is sent as the number zero instead.
                map.put("stock", sku.getGoodsSupplynum() != null && sku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) >= 0 ? df.format(sku.getGoodsSupplynum().setScale(0, BigDecimal.ROUND_DOWN)) : BigDecimal.ZERO);
                // Weight is truncated to an int, for example 2.8 becomes 2; a null or negative
                // weight becomes zero.
                map.put("weight", sku.getGoodsOneweight() != null && sku.getGoodsOneweight().compareTo(BigDecimal.ZERO) >= 0 ? sku.getGoodsOneweight().intValue() : BigDecimal.ZERO);
                skuList.add(map);
            }
            // Minimum order defaults to 1 and is taken from goods only when positive, truncated;
            // for example 2.9 gives 2.
            int minorder = 1;
            if (null != rsResourceGoodsReDomain.getGoodsMinnum() && rsResourceGoodsReDomain.getGoodsMinnum().compareTo(BigDecimal.ZERO) > 0) {
                minorder = rsResourceGoodsReDomain.getGoodsMinnum().intValue();
            }
            sendParam.put("skus", JsonUtil.buildNormalBinder().toJson(skuList));
            sendParam.put("min_order_count", minorder);
            // The unit falls back to "个" when blank.
            sendParam.put("unit", StringUtils.isBlank(rsResourceGoodsReDomain.getPartsnameNumunit()) ? "个" : rsResourceGoodsReDomain.getPartsnameNumunit());
            sendParam.put("box_num", "0");
            sendParam.put("box_price", "0");
            // The shop category code wins over the classtree code whenever it is not blank.
            sendParam.put("category_code", StringUtils.isBlank(rsResourceGoodsReDomain.getClasstreeShopcode()) ? rsResourceGoodsReDomain.getClasstreeCode() : rsResourceGoodsReDomain.getClasstreeShopcode());

            // Pictures are taken only from the first SKU's files, which needs at least one SKU. If
            // no image code is found, the picture field is omitted.
            String imgs = createImageList(disChannel, skuDomains.get(0).getRsGoodsFileDomainList());
            if (StringUtils.isNotBlank(imgs)) {
                sendParam.put("picture", imgs);
            }
            // A data state of 1 is sent as is_sold_out 0, and any other state is sent as 1.
            int state = rsResourceGoodsReDomain.getDataOpbillstate() == (byte) 1 ? 0 : 1;

            sendParam.put("is_sold_out", state);

        } else if ("cmc.disGoods.saveSendSku".equals(channelApiCode) || "cmc.disGoods.updateSendSku".equals(channelApiCode)) {
            //新增/修改sku
            RsSkuDomain rsSkuDomain = (RsSkuDomain) param.get("rsSkuDomain");
            if (null == rsSkuDomain) {

                logger.error(SYS_CODE + ".buildComGoodsParam.save/updateSku", "rsSkuDomain.isNull" + param.toString());
                return null;
            }
            // Builds the same fields as the goods branch, but for one SKU, so skus is a
            // one-element array and pictures come from this SKU's own files.
            sendParam.put("app_food_code", rsSkuDomain.getGoodsCode());
            sendParam.put("name", rsSkuDomain.getGoodsName());
            if (StringUtils.isNotBlank(rsSkuDomain.getGoodsShowname())) {
                sendParam.put("name", rsSkuDomain.getGoodsShowname());

            }
            List<Map<String, Object>> skuList = new ArrayList<Map<String, Object>>();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("sku_id", rsSkuDomain.getSkuNo());
            map.put("spec", rsSkuDomain.getSkuName());
            map.put("upc", rsSkuDomain.getSkuBarcode());
            if (null != rsSkuDomain.getPricesetNprice() && rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) > 0) {
                map.put("price", keepFloat.format(rsSkuDomain.getPricesetNprice()));
            } else {
                logger.error(SYS_CODE + ".rsSkuDomain.getPricesetNprice()22", "价格为空或者小于等于0 ");
                return null;
            }

            map.put("stock", rsSkuDomain.getGoodsSupplynum() != null && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) >= 0 ? df.format(rsSkuDomain.getGoodsSupplynum().setScale(0, BigDecimal.ROUND_DOWN)) : BigDecimal.ZERO);
            map.put("weight", rsSkuDomain.getGoodsOneweight() != null && rsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) >= 0 ? rsSkuDomain.getGoodsOneweight().intValue() : BigDecimal.ZERO);
            skuList.add(map);
            int minorder = 1;
            if (null != rsSkuDomain.getGoodsMinnum() && rsSkuDomain.getGoodsMinnum().compareTo(BigDecimal.ZERO) > 0) {
                minorder = rsSkuDomain.getGoodsMinnum().intValue();
            }
            sendParam.put("skus", JsonUtil.buildNormalBinder().toJson(skuList));
            sendParam.put("min_order_count", minorder);
            sendParam.put("unit", StringUtils.isBlank(rsSkuDomain.getPartsnameNumunit()) ? "个" : rsSkuDomain.getPartsnameNumunit());
            sendParam.put("box_num", "0");
            sendParam.put("box_price", "0");
            sendParam.put("category_code", StringUtils.isBlank(rsSkuDomain.getClasstreeShopcode()) ? rsSkuDomain.getClasstreeCode() : rsSkuDomain.getClasstreeShopcode());
            String imgs = createImageList(disChannel, rsSkuDomain.getRsGoodsFileDomainList());
            if (StringUtils.isNotBlank(imgs)) {
                sendParam.put("picture", imgs);
            }
            int state = rsSkuDomain.getDataOpbillstate() == (byte) 1 ? 0 : 1;

            sendParam.put("is_sold_out", state);

        } else if ("cmc.disGoods.saveSendBatchGoodsByUpc".equals(channelApiCode)) {
            //批量添加商品
            List<RsSkuDomain> rsSkuDomainList = (List<RsSkuDomain>) param.get("rsSkuDomainList");
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                logger.error(SYS_CODE + ".saveSendBatchGoodsByUpc", "paramGoodsList.isNull" + param.toString());
                return null;
            }
            List<Map<String, Object>> foodData = new ArrayList<Map<String, Object>>();
            // All SKUs are folded into one food_data entry. Each pass overwrites standard_sku,
            // min_order_count, category_code and is_sold_out, so the last SKU's values are sent,
            // while app_food_code comes from the first SKU.
            Map<String, Object> foodDataMap = new HashMap<String, Object>();
            foodDataMap.put("app_food_code", rsSkuDomainList.get(0).getGoodsCode());
            String upc_code = "";
            // upc_code also ends as the last SKU's barcode; with two SKUs "A" and "B", only "B" is
            // sent.
            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                upc_code = rsSkuDomain.getSkuBarcode();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("sku_id", rsSkuDomain.getSkuNo());
                //价格
                if (null != rsSkuDomain.getPricesetNprice() && rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) > 0) {
                    map.put("price", keepFloat.format(rsSkuDomain.getPricesetNprice()));
                } else {
                    logger.error(SYS_CODE + ".rsSkuDomain.getPricesetNprice()33", "价格为空或者小于等于0 ");
                    return null;
                }
                //库存
                map.put("stock", rsSkuDomain.getGoodsSupplynum() != null && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) >= 0 ? df.format(rsSkuDomain.getGoodsSupplynum().setScale(0, BigDecimal.ROUND_DOWN)) : BigDecimal.ZERO);
                int minorder = 1;
                if (null != rsSkuDomain.getGoodsMinnum() && rsSkuDomain.getGoodsMinnum().compareTo(BigDecimal.ZERO) > 0) {
                    minorder = rsSkuDomain.getGoodsMinnum().intValue();
                }
                foodDataMap.put("standard_sku", map);
                foodDataMap.put("min_order_count", minorder);//最小订货数
                foodDataMap.put("category_code", StringUtils.isBlank(rsSkuDomain.getClasstreeShopcode()) ? rsSkuDomain.getClasstreeCode() : rsSkuDomain.getClasstreeShopcode());
                int state = rsSkuDomain.getDataOpbillstate() == (byte) 1 ? 0 : 1;

                foodDataMap.put("is_sold_out", state);

            }
            foodDataMap.put("upc_code", upc_code);
            foodData.add(foodDataMap);

            // food_data is a JSON array holding that single entry.
            sendParam.put("food_data", JsonUtil.buildNormalBinder().toJson(foodData));

        } else if ("cmc.disGoods.updateSendSkuNum".equals(channelApiCode)) {
            //商品库存
            List<Map<String, String>> listMap = new ArrayList<Map<String, String>>();
            // Stock starts at "0" and is then overwritten below.
            Map<String, String> map = new HashMap<String, String>();
            map.put("sku_id", (String) param.get("skuNo"));
            map.put("stock", "0");
            // goodsSupplynum goes through its string form into a double, so it must be present and
            // numeric; a missing value turns into the text "null", which Double.valueOf cannot
            // parse.
            BigDecimal num = BigDecimal.valueOf(Double.valueOf(String.valueOf(param.get("goodsSupplynum"))));
            // Zero and negative stock are both sent as zero.
            if (null == num || num.compareTo(BigDecimal.ZERO) <= 0) {
                num = BigDecimal.ZERO;
            }
            // A fraction is cut off, not rounded: 12.7 is sent as "12", and -3 is sent as "0".
            map.put("stock", df.format(num.setScale(0, BigDecimal.ROUND_DOWN)));
            listMap.add(map);
            List<Map<String, Object>> retList = new ArrayList<>();
            Map<String, Object> foodDataMap = new HashMap<>();
            foodDataMap.put("app_food_code", param.get("goodsCode"));
            foodDataMap.put("skus", listMap);
            retList.add(foodDataMap);
            sendParam.put("food_data", JsonUtil.buildNormalBinder().toJson(retList));

        } else if ("cmc.disGoods.updateSendSkuPrice".equals(channelApiCode)) {
            //商品价格
            List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("sku_id", param.get("skuNo"));
            // pricesetNprice must be a Double, because it is cast directly; a missing or
            // non-positive price aborts the build with null.
            if (null == param.get("pricesetNprice") || (null != param.get("pricesetNprice") && (Double) param.get("pricesetNprice") <= 0)) {
                logger.error(SYS_CODE + ".updateSendSkuPrice", "价格为空或者小于等于0 ");
                return null;
            }

            // The price is passed through as given, without the two-decimal formatting used by the
            // goods and SKU branches.
            map.put("price", param.get("pricesetNprice"));
            listMap.add(map);
            List<Map<String, Object>> retList = new ArrayList<Map<String, Object>>();
            Map<String, Object> foodDataMap = new HashMap<String, Object>();
            foodDataMap.put("app_food_code", param.get("goodsCode"));
            foodDataMap.put("skus", listMap);
            retList.add(foodDataMap);
            sendParam.put("food_data", JsonUtil.buildNormalBinder().toJson(retList));
        } else if ("cmc.disGoods.updateSendSkuUp".equals(channelApiCode) || "cmc.disGoods.updateSendGoodsUp".equals(channelApiCode)) {
            //上架商品
            buildParam(sendParam, param);
        } else if ("cmc.disGoods.updateSendSkuDow".equals(channelApiCode) || "cmc.disGoods.updateSendGoodsDow".equals(channelApiCode)) {
            //下架商品
            buildParam(sendParam, param);

        } else if ("cmc.disGoods.delSendSku".equals(channelApiCode)) {

            // Deleting a SKU needs both the goods code and the SKU number. Deleting whole goods
            // sends only the goods code.
            sendParam.put("app_food_code", param.get("goodsCode"));
            sendParam.put("sku_id", param.get("skuNo"));

        } else if ("cmc.disGoods.delSendGoods".equals(channelApiCode)) {
            //删除商品
            sendParam.put("app_food_code", param.get("goodsCode"));
        } else if ("cmc.disGoods.getSendGoods".equals(channelApiCode)) {
            //获取商品

        }

        // For getSendGoods nothing beyond app_id and timestamp is added.
        return sendParam;
    }

    /**
     * Returns null for a missing or empty file list, "" when no file resolves to a code, and
     * otherwise a comma-joined list of codes.
     */
    private String createImageList(DisChannel disChannel, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        if (ListUtil.isEmpty(rsGoodsFileDomainList)) {

            return null;
        }

        String code;
        String resultId = "";
        // Each file name is resolved to a code through getFileOcode for this channel and the
        // file's tenant, and blank codes are skipped.
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            code = getFileOcode(disChannel, rsGoodsFileDomain.getGoodsFileName(), getChannelCode(), rsGoodsFileDomain.getTenantCode());
            if (StringUtils.isNotBlank(code)) {
                resultId += code + ",";
            }
        }
        // Drops the trailing comma, so codes "a1" and "b2" give "a1,b2".
        if (StringUtils.isNotBlank(resultId)) {
            resultId = resultId.substring(0, resultId.length() - 1);

        }

        return resultId;
    }



    /**
     * Shared by the shelve and unshelve APIs: sell_status keeps whatever value the caller already
     * placed in sendParam, and food_data lists just this goods code.
     */
    private Map<String, Object> buildParam(Map<String, Object> sendParam, Map<String, Object> param) {
        sendParam.put("sell_status", sendParam.get("sell_status"));
        List<Map<String, Object>> retList = new ArrayList<Map<String, Object>>();
        Map<String, Object> mapFoods = new HashMap<>();
        mapFoods.put("app_food_code", param.get("goodsCode"));
        retList.add(mapFoods);
        sendParam.put("food_data", JsonUtil.buildNormalBinder().toJson(retList));
        return sendParam;
    }

    /**
     * Sends a goods request and interprets the reply according to channelApiCode. Saves may finish
     * without a direct request, through name and spec matching or the batch UPC path. Depending on
     * the API it returns "SUCCESS", "ERROR", the platform's msg, an image code, or a JSON payload.
     */
    @Override
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {

        // A blank gateway URL, or a missing channel, payload map or config, fails before any
        // network call.
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }
        // 网关地址
        String url = configMap.get(YzConstants.serviceUrl);
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.url", channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }

        // Before a plain save, each SKU is first matched against existing platform items, and only
        // unmatched SKUs go to the batch UPC upload.
        if ("cmc.disGoods.saveSendGoods".equals(channelApiCode) || "cmc.disGoods.saveSendSku".equals(channelApiCode)) {
            //批量添加商品upc_code
            ArrayList<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
            List<RsSkuDomain> oldrsSkuDomainList = new ArrayList<>();
            // The save-goods path takes the SKU list from the goods domain, while the save-SKU
            // path wraps the single SKU in a list. Either domain must be present in param.
            if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)) {
                RsResourceGoodsReDomain goodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
                oldrsSkuDomainList = goodsReDomain.getRsSkuDomainList();

            } else {
                RsSkuDomain rsSkuDomain = (RsSkuDomain) param.get("rsSkuDomain");
                oldrsSkuDomainList.add(rsSkuDomain);
            }
            if (ListUtil.isNotEmpty(oldrsSkuDomainList)) {
                Map<String, Object> skuParam = new HashMap<>();
                // skuParam is reused across SKUs, and every key is overwritten on each pass. The
                // category name prefers the shop classtree name whenever it is not null.
                for (RsSkuDomain rsSkuDomain : oldrsSkuDomainList) {
                    skuParam.put("goodsCode", rsSkuDomain.getGoodsCode());
                    skuParam.put("name", StringUtils.isBlank(rsSkuDomain.getGoodsShowname()) ? rsSkuDomain.getGoodsName() : rsSkuDomain.getGoodsShowname());
                    skuParam.put("goodsClass", rsSkuDomain.getClasstreeShopname() == null ? rsSkuDomain.getClasstreeName() : rsSkuDomain.getClasstreeShopname());
                    skuParam.put("rsSkuDomain", rsSkuDomain);
                    // A SKU that updateAppFoodCodeByNameAndSpec reports as "SUCCESS" is treated as
                    // already linked and is left out of the batch upload.
                    String result = updateAppFoodCodeByNameAndSpec(skuParam, (String) param.get("memberCode"), (String) param.get("tenantCode"));
                    if (result.equals("SUCCESS")) {
                        continue;
                    } else {
                        rsSkuDomainList.add(rsSkuDomain);
                    }
                }
            }

            // When every SKU matched, the save ends here with "SUCCESS" and no further request.
            if (!ListUtil.isNotEmpty(rsSkuDomainList)) {
                return "SUCCESS";
            }
            String statusStr = saveSendBatchGoodsByUpc(rsSkuDomainList, (String) param.get("memberCode"), (String) param.get("tenantCode"));
            logger.error(SYS_CODE + ".statusStr ", statusStr);
            // The batch result counts as accepted only when it is not "ERROR", holds no "error"
            // text, and mentions "upc_code".
            if (!statusStr.equals("ERROR") &&
                    !statusStr.contains("error") && statusStr.contains("upc_code")) {
                // If the accepted batch result parses to an empty map, the flow drops through to
                // the plain request below.
                Map<String, Object> mapShopInfo = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(statusStr, String.class, Object.class);
                if (MapUtil.isNotEmpty(mapShopInfo)) {

                    String name = null == mapShopInfo.get("name") ? null : String.valueOf(mapShopInfo.get("name"));
                    String channelCode = disChannel.getChannelCode();
                    // For each uploaded SKU, an uplist record is saved (named from the batch
                    // result's name field), the SKU is marked with flag "1", its codes are saved,
                    // and its channel version is updated.
                    if (ListUtil.isNotEmpty(rsSkuDomainList)) {
                        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                            DisDgoodsuplistDomain disDgoodsuplistDomain = buildDisDgoodsuplist(disChannel, rsSkuDomain, name);
                            this.saveDgoodsuplist(disDgoodsuplistDomain);
                            updateSku("1", rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode(), channelCode);
                            saveSkuByCode(rsSkuDomain.getSkuCode(), rsSkuDomain.getSkuNo(), rsSkuDomain.getTenantCode());
                            updateVerByNo(rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getChannelVer(), disChannel.getChannelCode(), disChannel.getTenantCode());

                        }
                    }

                    return "SUCCESS";

                }
            } else {
                // A failed batch upload is only logged, and the plain request below still runs.
                logger.error(SYS_CODE + ".sendComSaveGoods.saveSendBatchGoodsByUpc", channelApiCode + ":" + statusStr);
            }
        }
        // The send method depends on the API: multipart upload for images, GET for queries, and
        // POST for everything else.
        String json = "";
        try {
            if ("cmc.disGoods.uploadImage".equals(channelApiCode)) {
                // The image bytes are removed from the map so that they travel only as the file
                // part, not as a form field.
                byte[] file = (byte[]) sendhttpParam.remove("img_data");
                String filename = (String) sendhttpParam.get("img_name");
                Map<String, String> hmap = new HashMap<>();
                // Every remaining value is turned into text with toString, so no value in
                // sendhttpParam may be null here.
                for (String key : sendhttpParam.keySet()) {
                    hmap.put(key, sendhttpParam.get(key).toString());
                }
                json = HttpUtil.requestOfPost(url, hmap, file, filename);
            } else if ("cmc.disGoods.querySendGoods".equals(channelApiCode) || "cmc.disGoods.getSendGoods".equals(channelApiCode)) {
                Map<String, String> hmap = new HashMap<>();
                for (String key : sendhttpParam.keySet()) {
                    hmap.put(key, sendhttpParam.get(key).toString());
                }
                json = WebUtils.doGet(url, hmap, null);
            } else {

                json = HttpUtil.requestOfPost(url, sendhttpParam);
            }


        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendComSaveGoods.e", channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString(), e);
            return "ERROR";
        }

        // An empty reply counts as failure for every API.
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.json", channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }
        // A successful image upload returns the platform's data field as the image code, which
        // createImageList later gathers into the picture field.
        if ("cmc.disGoods.uploadImage".equals(channelApiCode)) {
            MtResult mtResult = make(json);
            if (null == mtResult) {
                return "ERROR";
            }
            if (null != mtResult.getError()) {

                return (String) mtResult.getError().get("msg");
            }
            String code = (String) mtResult.getData();
            return code;
        } else {
            MtResult mtResult = make(json);
            if (null == mtResult) {
                return "ERROR";
            }
            // Here an error counts only when the error map is not empty, while the category path
            // above treats any non-null error as failure.
            if (MapUtil.isNotEmpty(mtResult.getError())) {
                // A rejected goods save falls back to matching by name and spec. If that match
                // succeeds, processing continues as a save, and the branch at the save step below
                // also pushes an update.
                if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)) {
                    RsResourceGoodsReDomain goodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
                    Map<String, Object> skuParam = new HashMap<>();
                    skuParam.put("goodsCode", goodsReDomain.getGoodsCode());
                    skuParam.put("name", StringUtils.isBlank(goodsReDomain.getGoodsShowname()) ? goodsReDomain.getGoodsName() : goodsReDomain.getGoodsShowname());
                    skuParam.put("goodsClass", goodsReDomain.getClasstreeShopname() == null ? goodsReDomain.getClasstreeName() : goodsReDomain.getClasstreeShopname());
                    skuParam.put("rsResourceGoodsReDomain", goodsReDomain);
                    // The member code prefers getMemberCcode and falls back to getMemberCode when
                    // that is blank.
                    String result = updateAppFoodCodeByNameAndSpec(skuParam, StringUtils.isBlank(goodsReDomain.getMemberCcode()) ? goodsReDomain.getMemberCode() : goodsReDomain.getMemberCcode(), goodsReDomain.getTenantCode());
                    // If the fallback match also fails, the original platform error message is
                    // returned.
                    if (null == result || !result.equals("SUCCESS")) {
                        logger.error(SYS_CODE + ".saveSendGoods.updateAppFoodCodeByNameAndSpec", "result: " + result + " : " + channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                        return (String) mtResult.getError().get("msg");
                    }
                } else if ("cmc.disGoods.saveSendSku".equals(channelApiCode)) {
                    RsSkuDomain rsSkuDomain = (RsSkuDomain) param.get("rsSkuDomain");
                    Map<String, Object> skuParam = new HashMap<>();
                    skuParam.put("goodsCode", rsSkuDomain.getGoodsCode());
                    skuParam.put("name", StringUtils.isBlank(rsSkuDomain.getGoodsShowname()) ? rsSkuDomain.getGoodsName() : rsSkuDomain.getGoodsShowname());
                    skuParam.put("goodsClass", rsSkuDomain.getClasstreeShopname() == null ? rsSkuDomain.getClasstreeName() : rsSkuDomain.getClasstreeShopname());
                    skuParam.put("rsSkuDomain", rsSkuDomain);
                    String result = updateAppFoodCodeByNameAndSpec(skuParam, StringUtils.isBlank(rsSkuDomain.getMemberCcode()) ? rsSkuDomain.getMemberCode() : rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
                    if (null == result || !result.equals("SUCCESS")) {
                        logger.error(SYS_CODE + ".saveSendSku.updateAppFoodCodeByNameAndSpec", "result: " + result + " : " + channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                        return (String) mtResult.getError().get("msg");
                    }
                } else if ("cmc.disGoods.getSendGoods".equals(channelApiCode)) {

                    // A getSendGoods error returns the raw reply so the caller can inspect it.
                    return json;
                } else {
                    // Any other API with an error returns the platform's msg.
                    return (String) mtResult.getError().get("msg");
                }
            }


            // After a successful name and spec match, the local goods and SKU codes are stored.
            // The goods domain is used when present; otherwise the single SKU domain is required.
            if ("cmc.disGoods.updateAppFoodCodeByNameAndSpec".equals(channelApiCode)) {

                RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
                RsSkuDomain rsSkuDomain = null;
                if (null == rsResourceGoodsReDomain) {
                    rsSkuDomain = (RsSkuDomain) param.get("rsSkuDomain");
                    if (null == rsSkuDomain) {

                        logger.error(SYS_CODE + ".sendComSaveGoods.rsSkuDomain", channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                        return "ERROR";
                    }
                }
                if (null != rsResourceGoodsReDomain) {

                    saveGoodsByCode(rsResourceGoodsReDomain.getGoodsCode(), rsResourceGoodsReDomain.getGoodsNo(), rsResourceGoodsReDomain.getTenantCode());
                    List<RsSkuDomain> rsSkuDomains = rsResourceGoodsReDomain.getRsSkuDomainList();
                    if (ListUtil.isNotEmpty(rsSkuDomains)) {
                        for (RsSkuDomain rsSkuDomain1 : rsSkuDomains) {
                            saveSkuByCode(rsSkuDomain1.getSkuCode(), rsSkuDomain1.getSkuNo(), rsSkuDomain1.getTenantCode());
                        }
                    }
                } else {

                    saveSkuByCode(rsSkuDomain.getSkuCode(), rsSkuDomain.getSkuNo(), rsSkuDomain.getTenantCode());
                }

            }

            // A successful goods save stores the goods code. Each SKU is marked with flag "0", its
            // codes are saved, and its channel version is updated.
            if ("cmc.disGoods.saveSendGoods".equals(channelApiCode)) {
                RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) param.get("rsResourceGoodsReDomain");
                if (null == rsResourceGoodsReDomain) {

                    logger.error(SYS_CODE + ".sendComSaveGoods.rsResourceGoodsReDomain", channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                    return "ERROR";
                }

                saveGoodsByCode(rsResourceGoodsReDomain.getGoodsCode(), rsResourceGoodsReDomain.getGoodsNo(), rsResourceGoodsReDomain.getTenantCode());
                List<RsSkuDomain> rsSkuDomains = rsResourceGoodsReDomain.getRsSkuDomainList();
                if (ListUtil.isNotEmpty(rsSkuDomains)) {
                    for (RsSkuDomain rsSkuDomain : rsSkuDomains) {
                        updateSku("0", rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode(), disChannel.getChannelCode());
                        saveSkuByCode(rsSkuDomain.getSkuCode(), rsSkuDomain.getSkuNo(), rsSkuDomain.getTenantCode());
                        updateVerByNo(rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getChannelVer(), disChannel.getChannelCode(), disChannel.getTenantCode());

                    }
                }
                // This is reached with an error only when the fallback match succeeded above. In
                // that case the goods are also pushed with updateSendGoods, and any result other
                // than "SUCCESS" is returned.
                if (MapUtil.isNotEmpty(mtResult.getError())) {
                    String msg = updateSendGoods(rsResourceGoodsReDomain, (String) param.get("memberCode"), (String) param.get("tenantCode"));
                    if (!"SUCCESS".equals(msg)) {

                        return msg;
                    }
                }

            }
            // The same bookkeeping for a single SKU. After a matched-but-rejected save,
            // updateSendSku is called and its result is returned unless it is "SUCCESS".
            if ("cmc.disGoods.saveSendSku".equals(channelApiCode)) {
                RsSkuDomain rsSkuDomain = (RsSkuDomain) param.get("rsSkuDomain");
                if (null == rsSkuDomain) {

                    logger.error(SYS_CODE + ".sendComSaveGoods.rsSkuDomain", channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                    return "ERROR";
                }
                updateSku("0", rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode(), disChannel.getChannelCode());
                saveSkuByCode(rsSkuDomain.getSkuCode(), rsSkuDomain.getSkuNo(), rsSkuDomain.getTenantCode());
                updateVerByNo(rsSkuDomain.getSkuNo(), rsSkuDomain.getMemberCcode(), rsSkuDomain.getChannelVer(), disChannel.getChannelCode(), disChannel.getTenantCode());
                if (MapUtil.isNotEmpty(mtResult.getError())) {
                    String msg = updateSendSku(rsSkuDomain, (String) param.get("memberCode"), (String) param.get("tenantCode"));
                    if (!"SUCCESS".equals(msg)) {
                        return msg;
                    }
                }
            }




            // Query APIs return the platform's data field re-serialized as JSON rather than
            // "SUCCESS".
            if ("cmc.disGoods.getSendGoods".equals(channelApiCode)) {
                String str = JsonUtil.buildNormalBinder().toJson(mtResult.getData());
                logger.error(SYS_CODE + ".sendComSaveGoods.getSendGoods", channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString() + ":" + json + " : " + str);
                return str;
            }
            if ("cmc.disGoods.querySendGoods".equals(channelApiCode)) {
                String str = JsonUtil.buildNormalBinder().toJson(mtResult.getData());
                logger.error(SYS_CODE + ".sendComSaveGoods.querySendGoods", channelApiCode + ":" + url + ":" + sendhttpParam.toString() + ":" + configMap.toString() + ":" + str);
                return str;
            }



            // The batch UPC reply carries a JSON string in msg with a "success" list. Only the
            // first success entry is returned as JSON; anything else yields "ERROR".
            if ("cmc.disGoods.saveSendBatchGoodsByUpc".equals(channelApiCode)) {
                logger.error(SYS_CODE + "cmc.disGoods.saveSendBatchGoodsByUpc .json ", json);
                String msg = mtResult.getMsg();
                if (StringUtils.isNotBlank(msg)) {
                    Map<String, Object> upcMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, Object.class);
                    List<Map<String, Object>> successList = (List<Map<String, Object>>) upcMap.get("success");
                    if (ListUtil.isNotEmpty(successList)) {
                        return JsonUtil.buildNormalBinder().toJson(successList.get(0));
                    }
                }
                return "ERROR";
            }


            // All remaining APIs that reach this point without an error report "SUCCESS".
            return "SUCCESS";
        }
    }

    /**
     * Works the same way as make, but binds the reply to MtResultObject.
     */
    private MtResultObject makeObject(String json) {
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".makeObject.json");
            return null;
        }
        MtResultObject elmResult = (MtResultObject) JsonUtil.buildNormalBinder().getJsonToObject(json, MtResultObject.class);
        if (null == elmResult) {
            return null;
        }
        return elmResult;
    }


    /**
     * Returns null for every input.
     */
    @Override
    public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {

        return null;
    }
}
