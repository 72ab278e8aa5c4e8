package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.OcReorderDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsChannelsendApi;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsChannelsendApiService;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatch helpers that turn one RsFlowdata record into outbound sends. Each returns false when
 * the record cannot be processed and true otherwise, including when there is nothing to send;
 * produced RsSenddata items are appended to the caller's list.
 */
public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {
    /**
     * Syncs a class tree to the member's channels. The esrequestType decides the action: "delete"
     * removes by the code parsed from fdBizcodestr, while "add" and "update" save the per-channel
     * trees. Any other type sends nothing and still returns true.
     */
    private boolean sendClass(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null == rsFlowData || null == rsSenddataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendClass.rsFlowData");
            return false;
        }

        // A failure here stops the sync before any channel lookup.
        if(!sendClassHtml(rsFlowData))
        {
            return false;
        }
        String channelCode = rsFlowData.getChannelCode();
        // A named channel must exist for this tenant. A blank channel code skips this check and
        // lets queryChannel pick the channels.
        if(StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel =getChannel(channelCode,rsFlowData.getTenantCode());
            if(null == disChannel)
            {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.disChannel",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return false;
            }

        }

        List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode(),true);
        // No target channels means there is nothing to sync, which counts as success.
        if (ListUtil.isEmpty(channelList))
        {
            return true;
        }
        List<RsSenddata> ctrsSenddataList = null;
        //delete
        if ("delete".equals(rsFlowData.getEsrequestType())) {
            RsClasstreeDomain rsClasstreeDomain = null;
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
            {
                rsClasstreeDomain = (RsClasstreeDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsClasstreeDomain.class);
            }
            // A delete needs the classtreeCode from fdBizcodestr, so a blank or unparsable payload
            // fails.
            if (null == rsClasstreeDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomain",rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return false;
            }
            ctrsSenddataList=getRsClasstreeService().deleteClasstreeByCode(rsClasstreeDomain.getClasstreeCode(), null, rsFlowData.getTenantCode());
            //add or update
        }else if ("add".equals(rsFlowData.getEsrequestType())){
            List<RsClasstreeDomain> rsClasstreeDomains = getDisRsClasstreeList(rsFlowData,channelList);
            // An empty list is treated as nothing to sync and returns true. A null list fails with
            // false.
            if (ListUtil.isEmpty(rsClasstreeDomains)) {
                if(null != rsClasstreeDomains)
                {
                    logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains ",JsonUtil.buildNormalBinder().toJson(rsFlowData)+"=:="+JsonUtil.buildNormalBinder().toJson(channelList));
                    return true;
                }
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return false;
            }
            ctrsSenddataList=getRsClasstreeService().saveBatchDisClasstree(rsClasstreeDomains);

        }else if ("update".equals(rsFlowData.getEsrequestType())) {
            List<RsClasstreeDomain> rsClasstreeDomains = getDisRsClasstreeList(rsFlowData,channelList);
            // Unlike "add", update returns true for both a null and an empty list.
            if (ListUtil.isEmpty(rsClasstreeDomains)) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains2",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return true;
            }
            ctrsSenddataList=getRsClasstreeService().saveBatchDisClasstree(rsClasstreeDomains);
        }
        if(ListUtil.isNotEmpty(ctrsSenddataList))
        {
            rsSenddataList.addAll(ctrsSenddataList);
        }
        return true;
    }

    RsChannelsendApiService rsChannelsendApiService;

    public void setRsChannelsendApiService(RsChannelsendApiService rsChannelsendApiService) {
        this.rsChannelsendApiService = rsChannelsendApiService;
    }

    /**
     * Pushes the payload through a configured channel-send API. The API record is looked up first
     * under the tenant and then under the "00000000" tenant code. The response is judged against
     * dataFlag and, if it looks like JSON, as an OcReorderDomain.
     */
    private boolean sendCom(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList){
        if (null == rsFlowData || null == rsSenddataList || StringUtils.isBlank(rsFlowData.getChannelsendApiCode()))
        {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.rsFlowData");
            return false;
        }
        String channelCode = rsFlowData.getChannelCode();
        if(StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel =getChannel(channelCode,rsFlowData.getTenantCode());
            if(null == disChannel)
            {
                logger.error("rs.RsFlowdataServiceImpl.sendCom.disChannel",channelCode+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                return false;
            }

        }

        RsChannelsendApi rsChannelsendApi = rsChannelsendApiService.getChannelsendApiByCode(rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiCode());
        if (null == rsChannelsendApi)
        {
            rsChannelsendApi = rsChannelsendApiService.getChannelsendApiByCode("00000000",rsFlowData.getChannelsendApiCode());
        }
        if (null == rsChannelsendApi)
        {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.rsChannelsendApi",rsFlowData.getChannelsendApiCode()+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
            return false;
        }

        String type = rsChannelsendApi.getChannelsendApiType();
        // indexOf("Domain") <= 0 also matches a type that starts with "Domain", so "DomainX"
        // becomes "DomainXDomain".
        if(StringUtils.isNotBlank(type) && type.indexOf("Domain")<=0)
        {
            type = type + "Domain";
        }
        String classpath = rsChannelsendApi.getChannelsendApiName();
        // Only a dotted name is treated as a class to bind the payload to. Otherwise the payload
        // is parsed as a generic map.
        if(StringUtils.isBlank(classpath)|| classpath.indexOf(".")<0)
        {
            classpath = "";
        }
        String paramStr = "";
        // If the API type differs from dataParam, the payload is keyed by the raw type and wrapped
        // by SoaUtil.makeParam. Otherwise it is keyed by the "Domain"-suffixed type and sent as
        // plain JSON.
        if (!rsChannelsendApi.getChannelsendApiType().equals(rsChannelsendApi.getDataParam())) {
            Map<String, Object> ocmap = new HashMap<String, Object>();
            if (StringUtils.isNotBlank(classpath)) {
                try {
                    ocmap.put(rsChannelsendApi.getChannelsendApiType(),
                            JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), Class.forName(classpath)));
                } catch (Exception e) {
                    logger.error("rs.RsFlowdataServiceImpl.sendCom.e1",classpath,e);
                }
            } else {
                ocmap.put(rsChannelsendApi.getChannelsendApiType(),
                        JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), Object.class, Object.class));
            }
            ocmap.put("optType", rsFlowData.getEsrequestType());
            paramStr = SoaUtil.makeParam(rsChannelsendApi.getDataParam(), rsChannelsendApi.getDataCom(), ocmap);
        } else {
            Map<String, Object> callmap = new HashMap<String, Object>();
            if (StringUtils.isNotBlank(classpath)) {
                try {
                    callmap.put(type,
                            JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), Class.forName(classpath)));
                } catch (Exception e) {
                    logger.error("rs.RsFlowdataServiceImpl.sendCom.e2",classpath,e);
                }
            } else {
                callmap.put(type, JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), Object.class,Object.class));
            }
            callmap.put("optType", rsFlowData.getEsrequestType());
            paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
        }
        Object obj = null;
        try {
            obj = UddiUtil.invokeUrl(rsChannelsendApi.getDataCalltype(),
                    rsChannelsendApi.getChannelsendApiApicode(), paramStr, null);
        } catch (Exception e) {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.error.param",paramStr);
            return false;
        }
        OutMessage outMessage = null;
        String res = null;
        if (obj instanceof OutMessage) {
            outMessage = (OutMessage) obj;
            // An OutMessage counts as a failure when it reports an error or carries no return
            // object.
            if (outMessage.isError()||null==outMessage.getReObj()) {
                return false;
            }
            res = outMessage.getReObj().toString();
        } else {
            // Any non-OutMessage result is cast to String, so a different type throws
            // ClassCastException.
            res =  (String) obj;
        }

        // When a dataFlag is configured, a blank reply is a failure. Without a flag, a blank reply
        // is a success.
        if (StringUtils.isNotBlank(rsChannelsendApi.getDataFlag()) && StringUtils.isBlank(res)) {
            logger.error("rs.RsFlowdataServiceImpl.callService.res", paramStr);
            return false;
        }
        if (StringUtils.isBlank(rsChannelsendApi.getDataFlag()) && StringUtils.isBlank(res)) {
            return true;
        }
        if (res.equals(rsChannelsendApi.getDataFlag())) {
            return true;
        }
        // A reply that is neither the flag nor a JSON error still returns true.
        if (res.indexOf("{") >= 0) {
            OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
            if (ocReorderDomain.isError()) {
                logger.error(paramStr);
                return false;
            }
            if (ocReorderDomain.isSuccess()) {
                return true;
            }
        }
        return true;
    }

    /**
     * Returns each goods class under the tree with its ancestor chain built above it. Entries at
     * the root, or whose parent is missing, are added as null. Returns null when an argument is
     * blank or nothing matches.
     */
    private List<RsGoodsClass> queryByClasstreeCode(String classtreeCode,String tenantCode)
    {
        if(StringUtils.isBlank(classtreeCode)||StringUtils.isBlank(tenantCode)){
            logger.error("rsFlowDataServiceImpl.queryByClasstreeCode","param is null");
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("classtreeCode",classtreeCode);
        map.put("tenantCode",tenantCode);
        QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(map);
        if(null==queryResult || ListUtil.isEmpty(queryResult.getList()))
        {
            logger.debug("rsFlowDataServiceImpl.queryByClasstreeCode",map.toString());
            return null;
        }
        List<RsGoodsClass> reGoodsClassList = new ArrayList<>();
        for(RsGoodsClass rsGoodsClass1 : queryResult.getList())
        {
            reGoodsClassList.add(makeRsRsGoodsClass(rsGoodsClass1));
        }
        return reGoodsClassList;
    }

    /**
     * Walks up the parentcode links toward the "-1" root and returns the topmost ancestor found.
     * Each level's childList holds the single node below it, so the result is a one-path tree
     * ending at the given class. Example: C with parent B, and B with parent A at root, gives A ->
     * B -> C.
     */
    private RsGoodsClass makeRsRsGoodsClass(RsGoodsClass rsGoodsClass){
        // The input is already the root, so there is no parent to build. A null parentcode throws
        // NullPointerException.
        if(null==rsGoodsClass || rsGoodsClass.getGoodsClassParentcode().equals("-1"))
        {
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("goodsClassCode",rsGoodsClass.getGoodsClassParentcode());
        map.put("tenantCode",rsGoodsClass.getTenantCode());
        QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(map);
        if(null==queryResult
                || ListUtil.isEmpty(queryResult.getList()))
        {
            logger.error("rsFlowDataServiceImpl.makeRsRsGoodsClass","return is null");
            return null;
        }
        // Only the first match is used as the parent. Its childList is replaced, not merged.
        RsGoodsClass rsGoodsClass1 = queryResult.getList().get(0);
        List<RsGoodsClass> childList= new ArrayList<>();
        childList.add(rsGoodsClass);
        rsGoodsClass1.setChildList(childList);

        if(rsGoodsClass1.getGoodsClassParentcode().equals("-1"))
        {
            return rsGoodsClass1;
        }

        List<RsGoodsClass> rsGoodsClasses = new ArrayList<>();
        RsGoodsClass rsGoodsClass2 = makeRsRsGoodsClass(rsGoodsClass1);
        // If the higher ancestor cannot be found, the chain stops at the highest node that was
        // resolved.
        if(null==rsGoodsClass2)
        {
            return rsGoodsClass1;
        }
        rsGoodsClasses.add(rsGoodsClass1);
        rsGoodsClass2.setChildList(rsGoodsClasses);
        return rsGoodsClass2;
    }


    private RsFlowDataAssistService rsFlowDataAssistService;
    /**
     * Applies the marketing stock carried in fdBizcodestr. A missing payload is skipped as
     * success.
     */
    private boolean sendMkSku(RsFlowdata rsFlowData,List<RsSenddata> rsSenddataList)
    {
        if (null == rsFlowData || null == rsSenddataList)
        {
            return false;
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("skuCode",rsFlowData.getFdBizcode());
        map.put("tenantCode",rsFlowData.getTenantCode());

        ResourceStockDomain resourceStockDomain = null ;
        if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
        {
            resourceStockDomain = (ResourceStockDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),ResourceStockDomain.class);
        }

        if(null==resourceStockDomain)
        {
            return true;
        }

        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().updateResourceMkStock(resourceStockDomain);
        if(ListUtil.isNotEmpty(rersSenddataList))
        {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;
    }

    /**
     * Resolves the SKU and passes it to saveTcNum. If the payload has no SKU list, the SKU is
     * loaded by code and then its goods is loaded by goodsCode. A missing SKU or goods is logged
     * and skipped with true, not failed.
     */
    private boolean sendTcSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
    {
        if (null == rsFlowData || null == rsSenddataList)
        {
            return false;
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("skuCode",rsFlowData.getFdBizcode());
        map.put("tenantCode",rsFlowData.getTenantCode());
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
        {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if(null==rsResourceGoodsReDomain|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()))
        {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
            if(null == rsSkuDomain)
            {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain",map.toString());
                return true;
            }

            map.put("goodsCode",rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain =rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            if(null==rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) )
            {
                logger.error("rs.RsFlowdataServiceImpl.sendTcSku.rsResourceGoodsReDomain",map.toString());
                return true;
            }
        }


        List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
        // This is reached only when the payload list is present, so this branch is defensive.
        if(ListUtil.isEmpty(rsSkuDomainList))
        {
            logger.error("rs.RsFlowdataServiceImpl.sendTcSku.rsSkuDomainList",rsFlowData.getFdCode());
            return false;
        }
        if(null == rsSkuDomain) {
            for(RsSkuDomain sku:rsSkuDomainList)
            {
                // Matches the SKU in the payload list by fdBizcode. A null skuCode here throws
                // NullPointerException.
                if(!sku.getSkuCode().equals(rsFlowData.getFdBizcode()))
                    continue;

                rsSkuDomain = sku;
                break;
            }
        }
        // If the code is absent from the payload list, the SKU is loaded directly. The result may
        // still be null when it is passed on.
        if(null == rsSkuDomain)
        {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
        }
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveTcNum(rsSkuDomain);
        if(ListUtil.isNotEmpty(rersSenddataList))
        {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;
    }

    /**
     * Same resolution as sendTcSku, with the SKU passed to saveMinNum.
     */
    private boolean sendNumSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList)
    {
        if (null == rsFlowData || null == rsSenddataList)
        {
            return false;
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("skuCode",rsFlowData.getFdBizcode());
        map.put("tenantCode",rsFlowData.getTenantCode());
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr()))
        {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain)JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if(null==rsResourceGoodsReDomain|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()))
        {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
            if(null == rsSkuDomain)
            {
                logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomain",map.toString());
                return true;
            }

            map.put("goodsCode",rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain =rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            if(null==rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) )
            {
                logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsResourceGoodsReDomain",map.toString());
                return true;
            }
        }


        List<RsSkuDomain> rsSkuDomainList=rsResourceGoodsReDomain.getRsSkuDomainList();
        if(ListUtil.isEmpty(rsSkuDomainList))
        {
            logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomainList",rsFlowData.getFdCode());
            return false;
        }
        if(null == rsSkuDomain) {
            for(RsSkuDomain sku:rsSkuDomainList)
            {
                if(!sku.getSkuCode().equals(rsFlowData.getFdBizcode()))
                    continue;

                rsSkuDomain = sku;
                break;
            }
        }
        // May still be null when passed to saveMinNum if the lookup finds nothing.
        if(null == rsSkuDomain)
        {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
        }
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveMinNum(rsSkuDomain);
        if(ListUtil.isNotEmpty(rersSenddataList))
        {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;
    }

}
