package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisChannelsendDomain;
import com.talvibex.laser.service.resources.domain.HtmlRelease;
import com.talvibex.laser.service.resources.domain.RsDisflowdataDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsRessendApi;
import com.talvibex.laser.service.resources.model.RsRessendApiconf;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsRessendApiService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {
    private RsFlowDataAssistService rsFlowDataAssistService;
    private RsRessendApiService rsRessendApiService;

    private boolean updateData(RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        if (null == rsSkuDomain || null == rsFlowData) {
            logger.error("rs.RsFlowdataServiceImpl.updateData.", "param is null : " + (null == rsSkuDomain) + "=:="
                    + (null == rsFlowData));
            return false;
        }


        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", rsSkuDomain.getSkuCode());
        map.put("goodsCode", rsSkuDomain.getGoodsCode());
        map.put("tenantCode", rsFlowData.getTenantCode());
        
        Integer dataState = 0;
        // For "skudown", "down", "delete" and "deleteop" the SKU fields are not sent; only
        // dataState is set in the else branch: 2 for the two down types, 3 for the two delete
        // types. The null check on rsSkuDomain repeats the guard above, so only the request type
        // decides the branch.
        if (null != rsSkuDomain
                && (!rsFlowData.getEsrequestType().equals("skudown") && !rsFlowData.getEsrequestType().equals("down") && !rsFlowData.getEsrequestType().equals("delete") && !rsFlowData.getEsrequestType().equals("deleteop"))) {
            // For "add", dataState stays 0 and no goods fields are added, so downstream records
            // only get skuCode, goodsCode, tenantCode and dataState 0.
            if(!"add".equals(rsFlowData.getEsrequestType())) {//新增的不修改商品状态
                // Zero or negative stock marks the goods as state 1, unless the tenant's
                // shopping_check flag in the DdFalgSetting-key cache equals "1". A blank or
                // missing flag counts as not set.
                if (rsSkuDomain.getGoodsSupplynum() <= 0) {
                    String v = SupDisUtil.getMap("DdFalgSetting-key",rsSkuDomain.getTenantCode()+"-shopping_check-shopping_check");
                    if(StringUtils.isBlank(v) || !"1".equals(v)) {
                        dataState = 1; // 商品库存为0
                    }
                }
                // This put is overwritten by the one after the branch; both write the same
                // dataState value.
                map.put("dataState", dataState);
                
                // "edit" sends price, stock, units, weight, min quantity, type and pro. It does
                // not send name, picture or supply weight, so downstream copies of those stay
                // unchanged.
                if (rsFlowData.getEsrequestType().equals("edit")) {
                    map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
                    map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
                    map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit());
                    map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());
                    map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());
                    map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());
                    map.put("goodsType", rsSkuDomain.getGoodsType());
                    map.put("goodsPro", rsSkuDomain.getGoodsPro());
                } else if (rsFlowData.getEsrequestType().equals("insert")) {
                    String goodsName = rsSkuDomain.getGoodsName();
                    if (StringUtils.isBlank(goodsName)) {
                        logger.error("rs.RsFlowdataServiceImpl.updateData.", "goodsName is null");
                        return false;
                    }
                    map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
                    map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
                    map.put("goodsSupplyweight", rsSkuDomain.getGoodsSupplyweight());
                    map.put("dataPic", rsSkuDomain.getDataPic());
                    map.put("goodsName", goodsName);
                    map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit());
                    map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());
                    map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());
                    map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());
                    map.put("goodsType", rsSkuDomain.getGoodsType());
                    map.put("goodsPro", rsSkuDomain.getGoodsPro());

                } else {
                    map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
                }
            }
        } else {
        	dataState = (rsFlowData.getEsrequestType().equals("skudown") || rsFlowData.getEsrequestType().equals("down")) ? 2 : 3;
        }
        map.put("dataState", dataState);

        // The four downstream updates run in order: collect, footprint, shopping cart, regular
        // order. Each step stops on the first failure, so earlier targets may already hold the new
        // values when a later one fails; nothing is rolled back.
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
     * Wraps the map as a JSON string under key "map". Only ApiException is treated as failure; the
     * router's return value is ignored, so a call that returns normally counts as success.
     */
    private Boolean sendDataUpdateGood(Map<String, Object> paramMap, String api) {
        if (null == paramMap || null == api) {
            return false;
        }
        // 参数以JSON字符串形式传递
        HashMap<String, Object> paramMapStr = new HashMap<String, Object>();
        paramMapStr.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
        try {
            getInternalRouter().inInvoke(api, paramMapStr);
        } catch (ApiException e) {
            logger.error("rsFlowDataServiceImpl.sendDataUpdateGood.ex", e);
            return false;
        }
        return true;
    }

    /**
     * Pushes goods data to every resend API configured for the flow's channelsend API code. It
     * returns true when no API is configured or none matches, so the flow is not retried in those
     * cases.
     */
    private boolean sendOutGoods(RsFlowdata rsFlowData) {
        if (null == rsFlowData) {
            return false;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());

        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        // 优先从fdBizcodestr解析商品信息，解析不到再查询
        if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            // When fdBizcodestr parses to a goods object, that object is used as is and the
            // service lookup below is skipped.
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        if (null == rsResourceGoodsReDomain) {
            rsResourceGoodsReDomain = this.rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
        }

        if (null == rsResourceGoodsReDomain) {
            return false;
        }

        // 根据api名称获取推送记录
        Map<String, Object> paramMap = getQueryParamMap("tenantCode,ressendApiType",new Object[]{rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiApicode()});
        QueryResult<RsRessendApi> ressendApiResult = rsRessendApiService.queryRessendApiPage(paramMap);
        if (ListUtil.isEmpty(ressendApiResult.getList())) {
            logger.error("rs.RsFlowdataServiceImpl.sendOutGoods.ressendApiResult", map.toString()+"==>"+paramMap.toString());
            return true;
        }
        Map<String, Object> paranMap = new HashMap<String, Object>();
        paranMap.put("rsFlowData", rsFlowData);
        // 放入商品附加信息参数
        String json =JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
        // The same fdBizcodestr is also flattened into the matching parameters, so its top-level
        // keys are what apiconf scopes are checked against. The rsFlowData entry sits beside them.
        Map<String, Object> strMap = JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), String.class, Object.class);
        if(MapUtil.isNotEmpty(strMap)) {
            paranMap.putAll(strMap);
        }
        List<RsRessendApi> listRessendApi = structureApi(ressendApiResult.getList(), paranMap);
 
        if (ListUtil.isEmpty(listRessendApi)) {
            logger.error("rs.RsFlowdataServiceImpl.sendOutGoods.listRessendApi", map.toString() );
            return true;
        }
        // One call is made per API per SKU. A blank or "false" result aborts the rest of the APIs
        // and SKUs and returns false; calls already made are not undone.
        for (RsRessendApi rsRessendApi : listRessendApi) {
            Map<String, Object> paramMap1 = new HashMap<String, Object>();
            // Overwritten inside the SKU loop with a fresh serialization of the same object, so
            // both hold the same JSON.
            paramMap1.put("rsResourceGoodsDomain", json);
            if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                // paramMap2 and paramMap1 are reused across SKUs. Each iteration overwrites every
                // key, so no value from a previous SKU remains.
                Map<String, Object> paramMap2 = new HashMap<String, Object>();
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                    paramMap2.put("skuCode", rsSkuDomain.getSkuCode());
                    paramMap2.put("skuNo", rsSkuDomain.getSkuNo());
                    paramMap2.put("tenantCode", rsSkuDomain.getTenantCode());
                    paramMap2.put("esrequestType", rsFlowData.getEsrequestType());
                    paramMap1.put("map", JsonUtil.buildNormalBinder().toJson(paramMap2));
                    paramMap1.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
                    
                    String result = (String) getInternalRouter().inInvoke(rsRessendApi.getRessendApiApicode(),
                            "1.0", "0", paramMap1);
                    if(StringUtils.isEmpty(result) || "false".equals(result)){
                        logger.error("未成功处理的api *****"+rsRessendApi.getRessendApiCode()+ "*****"
                                + rsFlowData.getFdBizcode());
                        return false;
                    }
                }
            } else {
                logger.error("rs.RsFlowdataServiceImpl.sendOutGoods.rsSkuDomainList", map.toString());
            }
           
        }

        return true;
    }
    
    
    /**
     * Selects the APIs whose scope matches paranMap. An API with no conf rows is always included.
     * An API with conf rows is included only if, for every conf type, the property value taken
     * from paranMap is one of that type's listed ops. A missing value excludes the API.
     */
    private List<RsRessendApi> structureApi(List<RsRessendApi> ressendApiList, Map<String, Object> paranMap) {
        List<RsRessendApi> sendApiList = new ArrayList<RsRessendApi>();
        for (RsRessendApi rsRessendApi : ressendApiList) {
            Map<String, Object> apiconfMap = new HashMap<String, Object>();
            apiconfMap.put("ressendApiCode", rsRessendApi.getRessendApiCode());
            apiconfMap.put("tenantCode", rsRessendApi.getTenantCode());
            QueryResult<RsRessendApiconf> apiconf = rsRessendApiService.queryRessendApiconfPage(apiconfMap);
            if (null == apiconf || apiconf.getList().size()<= 0) {
                // Falls through instead of continuing. The empty conf list then makes the scope
                // map null, so the loop skips on to the next API.
                sendApiList.add(rsRessendApi);
            }

            List<RsRessendApiconf> apiconfList = apiconf.getList();
            Map<String, List<String>> map = makeRessendScopelist(apiconfList);
            if (null == map || map.isEmpty()) {
                continue;
            }

            //筛选是否存在
            boolean flag = true;
            for (String key : map.keySet()) {
                // The cast assumes each scoped property is a String. For example, conf rows
                // (goodsType, 1) and (goodsType, 2) match only when paranMap yields "1" or "2" for
                // goodsType.
                String objValue = (String)BeanUtils.newForceGetProperty(paranMap, key);
                if (null == objValue) {
                    flag = false;
                    break;
                }
                if (!map.get(key).contains(objValue)) {
                    flag = false;
                    break;
                }
            }
            // The contains check keeps an API from being listed twice.
            if (flag && !sendApiList.contains(rsRessendApi)) {
                sendApiList.add(rsRessendApi);
            }

        }
        return sendApiList;
    }

    /**
     * Groups conf ops by conf type, keeping duplicates and order. For example, rows (A, x), (A,
     * y), (B, z) become {A:[x, y], B:[z]}. It returns null for a null or empty list.
     */
    private Map<String, List<String>> makeRessendScopelist(List<RsRessendApiconf> apiconfList) {
        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        List<String> list;
        for (RsRessendApiconf rsRessendApiconf : apiconfList) {
            list = map.get(rsRessendApiconf.getRessendApiconfType());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(rsRessendApiconf.getRessendApiconfType(), list);
            }
            list.add(rsRessendApiconf.getRessendApiconfOp());
        }
        return map;
    }

    /**
     * Sends the class once per third-party channel of its member, as one batch call. A null flow
     * or no channels returns true; an unparsable class returns false. The batch call's outcome
     * does not affect the result.
     */
    private boolean sendDisGoodsClass(RsFlowdata rsFlowData) {
        if (null == rsFlowData) {
            return true;
        }

        RsGoodsClass rsGoodsClass = (RsGoodsClass) JsonUtil.buildNormalBinder().getJsonToObject(
                rsFlowData.getFdBizcodestr(), RsGoodsClass.class);
        if (null == rsGoodsClass) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoodsClass.rsGoodsClass",
                    rsFlowData.getFdCode() + "-" + rsFlowData.getTenantCode() + "-"
                            + rsFlowData.getFdCode());
            return false;
        }
        List<DisChannel> disChannelList = queryThirdChannel(rsGoodsClass.getMemberCode(),
                rsFlowData.getTenantCode());
        if (ListUtil.isEmpty(disChannelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoodsClass.disChannelList",
                    rsGoodsClass.getMemberCode() + "-" + rsFlowData.getTenantCode() + "-"
                            + rsFlowData.getFdCode());
            return true;
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        for (DisChannel disChannel : disChannelList) {
            DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
            disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
            disChannelsendDomain.setChannelsendDir(rsFlowData.getEsrequestType());
            disChannelsendDomain.setChannelsendTxt(rsFlowData.getFdBizcodestr());
            disChannelsendDomain.setChannelsendType("RsGoodsClass");
            disChannelsendDomain.setTenantCode(rsFlowData.getTenantCode());
            disChannelsendDomainList.add(disChannelsendDomain);
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendDomainList",
                JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        internalInvoke(apiCode, paramMap);

        return true;
    }

    /**
     * The member code is computed but never put on the release; only tenant, channel menu and raw
     * fdBizcodestr are sent.
     */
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

    /**
     * The HTML release is sent before the channel checks, so it has already gone out even when a
     * later check returns false. Results are appended to the caller's lists and never replaced.
     */
    private boolean sendGoodsClass(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList, List<RsDisflowdata> rsDisflowdataList) {
        if (null == rsFlowData || null == rsSenddataList || null == rsDisflowdataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.rsFlowData");
            return false;
        }
        
        if (!sendGoodsClassHtml(rsFlowData)){
            return false;
        }
        

        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
            if (null == disChannel) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.disChannel", channelCode + "-"
                        + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
        }

        // This list is never assigned, so nothing is ever added to rsSenddataList here.
        List<RsSenddata> ctrsSenddataList = null;
        List<RsDisflowdata> ctrrsDisflowdataList = null;

        // No matching channels ends the step successfully with nothing queued.
        List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(),
                rsFlowData.getChannelCode(), rsFlowData.getTenantCode(), true);
        if (ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.channelList.null",
                    rsFlowData.getMemberCode() + "-" + rsFlowData.getChannelCode());
            return true;
        }

        // "delete" records only the class code per channel. "add" and "update" both rebuild the
        // class list through the add path. Any other type queues nothing but still returns true.
        if ("delete".equals(rsFlowData.getEsrequestType())) {
            RsGoodsClassDomain rsGoodsClassDomain = null;
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
                rsGoodsClassDomain = (RsGoodsClassDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),
                    RsGoodsClassDomain.class);
            }
            if (null == rsGoodsClassDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.rsGoodsClassDomain", rsFlowData
                        .getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(
                    rsGoodsClassDomain.getGoodsClassCode(), rsFlowData, channelList));
        } else if ("add".equals(rsFlowData.getEsrequestType())) {
            Map<String, List<RsGoodsClassDomain>> channelmap = getDisRsGoodsClassList(rsFlowData, channelList,  "add");
            if (null == channelmap) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.null", channelCode + "-"
                        + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleGoodsclassRsDisflowdataDomainList(rsFlowData, channelmap));
        }else if ("update".equals(rsFlowData.getEsrequestType())) {//修改默认走新增逻辑
        	Map<String, List<RsGoodsClassDomain>> channelmap = getDisRsGoodsClassList(rsFlowData, channelList,  "add");
            if (null == channelmap) {
                logger.error("rs.RsFlowdataServiceImpl.sendGoodsClass.null", channelCode + "-"
                        + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleGoodsclassRsDisflowdataDomainList(rsFlowData, channelmap));
        }

        if (ListUtil.isNotEmpty(ctrsSenddataList)) {
            rsSenddataList.addAll(ctrsSenddataList);
        }
        if (ListUtil.isNotEmpty(ctrrsDisflowdataList)) {
            rsDisflowdataList.addAll(ctrrsDisflowdataList);
        }
        return true;
    }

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
        htmlRelease.setHtmlcontOpparam(rsFlowData.getFdBizcodestr() );
        if (!sendHtml(htmlRelease)) {
            logger.error("rs.RsFlowdataServiceImpl.sendClass.sendHtml", rsFlowData.getFdCode());
            return false;
        }
        return true;
    }

    /**
     * An empty input returns null, not an empty list, and no save call is made; callers check with
     * isNotEmpty.
     */
    private List<RsDisflowdata> saveRsDisflowdata(
            List<RsDisflowdataDomain> rsDisflowdataDomainList) {
        if (ListUtil.isEmpty(rsDisflowdataDomainList)) {
            return null;
        }
        return getRsDisflowdataService().saveDisflowdataBatch(rsDisflowdataDomainList);
    }

    /**
     * Builds one record per channel, copying the flow's properties and then replacing the payload
     * with str and the channel code. A failed copy is ignored, so a record may be left with only
     * those two fields.
     */
    private List<RsDisflowdataDomain> makleRsDisflowdataDomainList(String str,
            RsFlowdata rsFlowData, List<DisChannel> channelList) {
        if (null == rsFlowData) {
            return null;
        }
        if (ListUtil.isEmpty(channelList)) {
            return null;
        }
        List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
        for (DisChannel disChannel : channelList) {
            RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
            try {
                BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
            } catch (Exception e) {
            }
            rsDisflowdataDomain.setFdBizcodestr(str);
            rsDisflowdataDomain.setChannelCode(disChannel.getChannelCode());
            rsDisflowdataDomainList.add(rsDisflowdataDomain);
        }
        return rsDisflowdataDomainList;

    }

}
