package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisChannelsendDomain;
import com.talvibex.laser.service.resources.domain.HtmlRelease;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsRessendApi;
import com.talvibex.laser.service.resources.model.RsRessendApiconf;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsRessendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {

    private RsFlowDataAssistService rsFlowDataAssistService;

    private RsRessendApiService rsRessendApiService;









    /**
     * Pushes one SKU's change to four downstream services in a fixed order and stops at the first
     * failure. Services already updated before that failure are not rolled back, so a false return
     * can leave them partly updated.
     */
    private boolean updateData(RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        if (null == rsSkuDomain || null == rsFlowData) {
            logger.error(
                "rs.RsFlowdataServiceImpl.updateData.",
                "param is null : " + (null == rsSkuDomain) + "=:=" + (null == rsFlowData));
            return false;
        }
        Map<String, Object> map = new HashMap<String, Object>();   // 更新
        map.put("skuCode", rsSkuDomain.getSkuCode());
        map.put("goodsCode", rsSkuDomain.getGoodsCode());
        map.put("tenantCode", rsFlowData.getTenantCode());

        // Mapping from request type to dataState: skudown or down gives 2, delete or deleteop
        // gives 3, add or skuadd gives 2, skudeleteop gives 3. Any other type gives 0, or 1 when
        // the supply number is 0 or below.
        Integer dataState = 0;
        // Every branch below calls getEsrequestType().equals, so the request type must be non-null
        // or this throws.
        if (null == rsSkuDomain || rsFlowData.getEsrequestType().equals("skudown")
            || rsFlowData.getEsrequestType().equals("down") || rsFlowData.getEsrequestType().equals("delete")
            || rsFlowData.getEsrequestType().equals("deleteop")) {
            if (rsFlowData.getEsrequestType().equals("skudown")
                || rsFlowData.getEsrequestType().equals("down")) {
                dataState = 2;
            }
            else {
                dataState = 3;
            }
        }
        else {
            if ("add".equals(rsFlowData.getEsrequestType()) || "skuadd".equals(rsFlowData.getEsrequestType())) {
                dataState = 2;
            }
            else {
                if ("skudeleteop".equals(rsFlowData.getEsrequestType())) {
                    dataState = 3;
                }
                else {
                    // Worked example: an "edit" with goodsSupplynum 0 sends dataState 1, and with
                    // goodsSupplynum 5 sends dataState 0.
                    if (rsSkuDomain.getGoodsSupplynum() <= 0) {
                        dataState = 1;
                    }
                    map.put("dataState", dataState);
                    // 尝试补充的数据
                    if (rsFlowData.getEsrequestType().equals("edit")) {
                        // An edit sends only prices, supply, units and basic goods attributes, not
                        // the name or picture.
                        map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());   // 零售价
                        map.put("pricesetRefrice", rsSkuDomain.getPricesetRefrice());   // 市场价
                        map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());     // 可供数量
                        map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit()); // 数量单位
                        map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());   // 单位
                        map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());           // 起订量
                        map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());     // 单重
                        map.put("goodsType", rsSkuDomain.getGoodsType());               // 商品类型
                        map.put("goodsPro", rsSkuDomain.getGoodsPro());                 // 属性

                    }
                    else {
                        // An insert carries the full price set plus name and picture, so the
                        // receivers can create their copy of the goods.
                        if (rsFlowData.getEsrequestType().equals("insert")) {
                            String goodsName = rsSkuDomain.getGoodsName();
                            // A blank name rejects the insert before any downstream call is made.
                            if (StringUtils.isBlank(goodsName)) {
                                logger.error("rs.RsFlowdataServiceImpl.updateData.", "goodsName is null");
                                return false;
                            }

                            map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());   // 零售价
                            map.put("pricesetRefrice", rsSkuDomain.getPricesetRefrice());   // 市场价
                            map.put("pricesetMakeprice", rsSkuDomain.getPricesetMakeprice());   // 出厂价
                            map.put("pricesetBaseprice", rsSkuDomain.getPricesetBaseprice());   // 进价
                            map.put("pricesetAsprice", rsSkuDomain.getPricesetAsprice());   // 运营价
                            map.put("pricesetPrefprice", rsSkuDomain.getPricesetPrefprice());   // 优惠价
                            map.put("pricesetInsideprice", rsSkuDomain.getPricesetInsideprice());   // 内购价
                            // 其他
                            map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());     // 可供数量
                            map.put("goodsSupplyweight", rsSkuDomain.getGoodsSupplyweight());
                            map.put("dataPic", rsSkuDomain.getDataPic());
                            map.put("goodsName", goodsName);
                            map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit()); // 数量单位
                            map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());   // 单位
                            map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());           // 起订量
                            map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());     // 单重
                            map.put("goodsType", rsSkuDomain.getGoodsType());               // 商品类型
                            map.put("goodsPro", rsSkuDomain.getGoodsPro());                 // 属性

                        }
                        else {
                            // Any other request type only refreshes the supply number alongside
                            // the state.
                            map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());     // 可供数量
                        }
                    }
                }
            }
        }
        // This put runs last, so it sets the dataState every receiver sees, whichever branch
        // computed it.
        map.put("dataState", dataState);

        // The order is collect, then footprint, then shopping, then regular. Each call gets the
        // same map.
        if (!sendDataUpdateGood(map, "um.collect.updateCollectByOpCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateCollectByOpCode", map);
            return false;
        }
        if (!sendDataUpdateGood(map, "um.footprint.updateFootprintByOpCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateFootprintByOpCode", map);
            return false;
        }
        if (!sendDataUpdateGood(map, "oc.shopping.updateShopGoodsBySkuCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateShopGoodsBySkuCode", map);
            return false;
        }
        if (!sendDataUpdateGood(map, "oc.regular.updateGoodsBySkuCode")) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.updateGoodsBySkuCode", map);
            return false;
        }
        return true;
    }

    /**
     * Wraps the whole parameter map as one JSON string under the key "map" for the internal
     * router. Only ApiException is turned into false; other runtime exceptions pass to the caller.
     */
    private Boolean sendDataUpdateGood(Map<String, Object> paramMap, String api) {
        if (null == paramMap || null == api) {
            return false;
        }
        Map<String, Object> paramMapStr = new HashMap<String, Object>();
        paramMapStr.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            getInternalRouter().inInvoke(api, paramMapStr);
        }
        catch (ApiException e) {
            logger.error("rsFlowDataServiceImpl.sendDataUpdateGood.ex", e);
            return false;
        }
        return true;
    }

    // 同步商品资源到 api
    private boolean sendOutGoods(RsFlowdata rsFlowData) {
        if (null == rsFlowData) {
            return false;
        }
        // Used only for the fallback lookup when the flow record carries no goods JSON.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());

        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        // The goods snapshot serialized into the flow record is preferred. It falls back to a
        // lookup by goods code and tenant when the JSON is blank or does not parse.
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain =
                (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),
                    RsResourceGoodsReDomain.class);
        }
        if (null == rsResourceGoodsReDomain) {
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
        }
        // Unknown goods is a failure, unlike "no API configured", which below counts as success.
        if (null == rsResourceGoodsReDomain) {
            return false;
        }

        // Target APIs are chosen by tenant and by the flow record's channel send API code as the
        // API type.
        Map<String, Object> paramMap = getQueryParamMap("tenantCode,ressendApiType", new Object[] {
            rsFlowData.getTenantCode(), rsFlowData.getChannelsendApiApicode()});

        QueryResult<RsRessendApi> ressendApiResult = rsRessendApiService.queryRessendApiPage(paramMap);
        // Nothing configured, or nothing matching after filtering, means there is nothing to sync,
        // so the result is true.
        if (ListUtil.isEmpty(ressendApiResult.getList())) {
            return true;
        }
        // 结构Api列表
        List<RsRessendApi> listRessendApi = structureApi(ressendApiResult.getList(), rsResourceGoodsReDomain);
        if (ListUtil.isEmpty(listRessendApi)) {
            return true;
        }

        for (RsRessendApi rsRessendApi : listRessendApi) {
            Map<String, Object> paramMap1 = new HashMap<>();
            paramMap1.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
            // Goods without SKUs trigger no calls at all and still return true.
            if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                Map<String, Object> paramMap2 = new HashMap<>();
                // Each API is invoked once per SKU with that SKU's barcode (its skuNo) and tenant,
                // plus the whole goods JSON.
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                    // 对参数进行封装
                    paramMap2.put("skuBarcode", rsSkuDomain.getSkuNo());
                    paramMap2.put("tenantCode", rsSkuDomain.getTenantCode());
                    paramMap1.put("map", JsonUtil.buildNormalBinder().toJson(paramMap2));
                    paramMap1.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));

                    String result = (String)getInternalRouter().inInvoke(rsRessendApi.getRessendApiApicode(), "1.0",
                        "0", paramMap1);
                    // An empty result or the literal string "false" counts as failure. It aborts
                    // the remaining SKUs and APIs, and earlier calls stay done.
                    if (StringUtils.isEmpty(result) || "false".equals(result)) {
                        logger.error(
                            "未成功处理的api " + "*****" + rsRessendApi.getRessendApiCode() + "*****" + rsFlowData.getFdBizcode());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Filters the configured APIs down to those whose scope rules match this goods. An API with no
     * scope rows is always kept. An API with rows is kept only if, for every rule type, the goods
     * property of that name holds one of the allowed values.
     */
    private List<RsRessendApi> structureApi(List<RsRessendApi> ressendApiList,
                                                                             RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        List<RsRessendApi> sendApiList = new ArrayList<RsRessendApi>();
        for (RsRessendApi rsRessendApi : ressendApiList) {
            Map<String, Object> apiconfMap = new HashMap<>();
            apiconfMap.put("ressendApiApicode", rsRessendApi.getRessendApiApicode());
            apiconfMap.put("tenantCode", rsRessendApi.getTenantCode());
            QueryResult<RsRessendApiconf> apiconf = rsRessendApiService.queryRessendApiconfPage(apiconfMap);
            // No scope rows means no restriction. These are added without the duplicate check used
            // for scoped APIs.
            if (null == apiconf || apiconf.getList().size() <= 0) {
                sendApiList.add(rsRessendApi);
                continue;
            }
            List<RsRessendApiconf> apiconfList = apiconf.getList();

            // 通过rsRessendApiconf的RessendApiconfType组成一个List
            Map<String, List<String>> map = makeRessendScopelist(apiconfList);
            
            if (null != map && !map.isEmpty()) {
                boolean flag = true;
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                     String key = entry.getKey();
                    // The rule type is used as a property name on the goods domain, and the value
                    // is cast to String. A non-String property would throw ClassCastException.
                    String objValue = (String)BeanUtils.newForceGetProperty(rsResourceGoodsReDomain, key);
                    // A missing property value excludes the API rather than matching.
                    if (null == objValue) {
                        flag = false;
                        break;
                    }
                    if (!map.get(key).contains(objValue)) {
                        flag = false;
                        break;
                    }
                }
                // The duplicate check relies on RsRessendApi equality.
                if(flag && !sendApiList.contains(rsRessendApi)){
                    sendApiList.add(rsRessendApi);
                }
            }
        }

        return sendApiList;
    }

    /**
     * Groups scope rows by type into allowed-value lists. For example, rows (A,x), (A,y), (B,z)
     * give {A:[x,y], B:[z]}. Types are ANDed and values within a type are ORed. An empty input
     * gives null.
     */
    private Map<String, List<String>> makeRessendScopelist(List<RsRessendApiconf> apiconfList) {
        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (RsRessendApiconf rsRessendApiconf : apiconfList) {
            List<String> list = map.get(rsRessendApiconf.getRessendApiconfType());
            if (null == list) {
                list = new ArrayList<>();
                map.put(rsRessendApiconf.getRessendApiconfType(), list);
            }
            list.add(rsRessendApiconf.getRessendApiconfOp());
        }
        return map;
    }

    // 商品分类处理
    private boolean sendDisGoodsClass(RsFlowdata rsFlowData){
        // A null record is treated as nothing to do and returns true, unlike the other handlers,
        // which return false.
        if (null == rsFlowData) {
            return true;
        }
        // The flow payload must be a goods class JSON. Its member code selects the third-party
        // channels.
        RsGoodsClass rsGoodsClass = (RsGoodsClass)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsGoodsClass.class);
        if(null == rsGoodsClass){
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoodsClass.rsGoodsClass", rsFlowData.getFdCode() + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
            return false;
        }
        
        List<DisChannel> disChannelList = queryThirdChannel(rsGoodsClass.getMemberCode(), rsFlowData.getTenantCode());
        // Having no third-party channel is logged but is not an error.
        if(ListUtil.isEmpty(disChannelList)){
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoodsClass.disChannelList", rsGoodsClass.getMemberCode() + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
            return true;
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        // One send record per channel. Each carries the request type as direction and the raw
        // class JSON as text, and all are sent in a single batch call.
        for (DisChannel disChannel : disChannelList) {
            DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
            disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
            disChannelsendDomain.setChannelsendDir(rsFlowData.getEsrequestType());
            disChannelsendDomain.setChannelsendTxt(rsFlowData.getFdBizcodestr());
            disChannelsendDomain.setChannelsendType("RsGoodsClass");
            disChannelsendDomain.setTenantCode(rsFlowData.getTenantCode());
            disChannelsendDomainList .add(disChannelsendDomain);
        }
        
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        // The outcome of the batch call is not checked, so this method returns true once the call
        // does not throw.
        internalInvoke(apiCode, paramMap);
        
        return true;
    }
    
    // 商品分类html处理
    private boolean sendGoodsClassHtml(RsFlowdata rsFlowData) {
        if (null == rsFlowData) {
            return false;
        }
        String tenantCode = rsFlowData.getTenantCode();
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isBlank(channelCode)) {
            channelCode = "";
        }
        String memberCode = rsFlowData.getFdBizcode();
        if (StringUtils.isBlank(memberCode)) {
            memberCode = "";
        }

        HtmlRelease htmlRelease = new HtmlRelease();
        htmlRelease.setTenantCode(tenantCode);
        htmlRelease.setHtmldataCode("RsGoodsClass");
        htmlRelease.setHtmldataFilename("goodsclass.html");
        htmlRelease.setHtmldataFilepath("goodsclass");
        htmlRelease.setHtmldataMenu(channelCode);
        htmlRelease.setHtmlcontOpparam(rsFlowData.getFdBizcodestr());

        return sendHtml(htmlRelease);
    }

    // 商品分类
    private boolean sendGoodsClass(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null == rsFlowData || null == rsSenddataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.rsFlowData");
            return false;
        }
        if (!sendGoodsClassHtml(rsFlowData)) {
            return false;
        }

        String channelCode = rsFlowData.getChannelCode();
        // An explicit channel code must resolve to an existing channel. A blank code skips this
        // check.
        if (StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
            if (null == disChannel) {
                logger.error(
                    "rs.RsFlowdataServiceImpl.sendGoodsClass.disChannel",
                    channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
        }

        List<RsSenddata> ctrsSenddataList = null;
        List<DisChannel> channelList =
            queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode(), true);
        // No matching channel is logged but treated as success, with nothing appended.
        if (ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.channelList.null", rsFlowData.getMemberCode() + "-"
                                                                                     + rsFlowData.getChannelCode());
            return true;
        }

        // 数据处理
        if ("delete".equals(rsFlowData.getEsrequestType())) {
            RsGoodsClassDomain rsGoodsClassDomain = null;
            if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
                rsGoodsClassDomain =
                    (RsGoodsClassDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),
                        RsGoodsClassDomain.class);
            }
            if (null == rsGoodsClassDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.rsGoodsClassDomain", rsFlowData.getTenantCode()
                                                                                           + "-" + rsFlowData.getFdCode());
                return false;
            }

            ctrsSenddataList =
                getRsGoodsClassService().deleteGoodsClassByCode(rsGoodsClassDomain.getGoodsClassCode(), null,
                    rsFlowData.getTenantCode());
        }
        else if ("add".equals(rsFlowData.getEsrequestType())) {

            List<RsGoodsClassDomain> goodsClassDomains =
                getDisRsGoodsClassList(rsFlowData, channelList, rsFlowData.getEsrequestType());
            // An empty list means nothing applies to these channels, which counts as success. A
            // null list is treated as a failure.
            if (ListUtil.isEmpty(goodsClassDomains)) {
                if (null != goodsClassDomains) {
                    logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.goodsClassDomains",
                        JsonUtil.buildNormalBinder().toJson(rsFlowData) + "=:=" + JsonUtil.buildNormalBinder().toJson(
                            channelList));
                    return true;
                }
                logger.error(
                    "rs.RsFlowdataServiceImpl.sendGoodsClass.null",
                    channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }

            ctrsSenddataList = getRsGoodsClassService().saveBatchDisGoodsClass(goodsClassDomains);
        }
        else if ("update".equals(rsFlowData.getEsrequestType())) {
            List<RsGoodsClassDomain> goodsClassDomains =
                getDisRsGoodsClassList(rsFlowData, channelList, rsFlowData.getEsrequestType());
            // For update, both null and empty results are success with nothing to save.
            if (ListUtil.isEmpty(goodsClassDomains)) {
                return true;
            }
            ctrsSenddataList = getRsGoodsClassService().saveBatchDisGoodsClass(goodsClassDomains);
        }

        // Request types other than delete, add and update fall through with a null list and return
        // true without changes.
        if (ListUtil.isNotEmpty(ctrsSenddataList)) {
            rsSenddataList.addAll(ctrsSenddataList);

        }
        return true;
    }

    // 商品分类（类目树）处理html
    private boolean sendClassHtml(RsFlowdata rsFlowData) {
        if (null == rsFlowData) {
            return false;
        }
        String tenantCode = rsFlowData.getTenantCode();
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isBlank(channelCode)) {
            channelCode = "";
        }
        String memberCode = rsFlowData.getFdBizcode();
        if (StringUtils.isBlank(memberCode)) {
            memberCode = "";
        }

        HtmlRelease htmlRelease = new HtmlRelease();
        htmlRelease.setTenantCode(tenantCode);
        htmlRelease.setHtmldataCode("RsClasstree");
        htmlRelease.setHtmldataFilename("classtree.html");
        htmlRelease.setHtmldataFilepath("classtree");
        htmlRelease.setHtmldataMenu(channelCode);
        htmlRelease.setHtmlcontOpparam(rsFlowData.getFdBizcodestr());

        if (!sendHtml(htmlRelease)) {
            logger.error("rs.RsFlowdataServiceImpl.sendClass.sendHtml", rsFlowData.getFdCode());
            return false;
        }
        return true;
    }

}
