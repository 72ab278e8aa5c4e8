package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.HtmlRelease;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {

    private RsFlowDataAssistService rsFlowDataAssistService;

    /**
     * 类型库存
     */
    private boolean saveTypeNum(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null == rsFlowData || null == rsSenddataList) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        // When the flow record carries the goods as JSON, it is used directly and no lookup is
        // made; otherwise the sku and then its goods are fetched by code.
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        // The fallback lookup needs the sku first because the goods are found through the sku's
        // goods code.
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", sendMap.toString());
                // A sku that cannot be found is logged and treated as handled, not as a failure,
                // so the flow is not retried.
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        // This only fires for goods taken from the JSON path, since the lookup path already
        // returned on an empty list; unlike the lookups, it returns false.
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList", rsFlowData.getFdCode());
            return false;
        }
        // On the lookup path the sku is already known; on the JSON path it is picked from the
        // goods by matching the flow's business code.
        if (null == rsSkuDomain) {
            for (RsSkuDomain sku : rsSkuDomainList) {
                // getSkuCode() is dereferenced, so a sku entry without a code in the goods list
                // throws.
                if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = sku;
                    break;
                }
            }
        }
        // If the JSON goods do not contain the sku, it is fetched directly; the result may still
        // be null and is passed on as is.
        if (null == rsSkuDomain) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
        }
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveTypeNum(rsSkuDomain);
        if (ListUtil.isNotEmpty(rersSenddataList)) {
            // Follow-up messages are appended to the caller's list, which must be mutable and
            // non-null.
            rsSenddataList.addAll(rersSenddataList);
        }

        return true;

    }

    /**
     * 类型库存资源
     */
    private boolean saveTypeInitNum(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null == rsFlowData || null == rsSenddataList) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        // Same source choice as saveTypeNum: embedded JSON first, lookups by sku code then goods
        // code otherwise.
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList", rsFlowData.getFdCode());
            return false;
        }
        if (null == rsSkuDomain) {
            for (RsSkuDomain sku : rsSkuDomainList) {
                if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = sku;
                    break;
                }
            }
        }
        // The sku may still be null after this lookup and is passed on unchecked.
        if (null == rsSkuDomain) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
        }
        // Only the stock call differs from saveTypeNum; the returned messages are appended to the
        // caller's list.
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveTypeInitNum(rsSkuDomain);
        if (ListUtil.isNotEmpty(rersSenddataList)) {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;

    }

    /**
     * 发动加工商品
     */
    private boolean sendMcSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null == rsFlowData || null == rsSenddataList) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        // Same source choice as the other stock methods; a missing sku or goods is logged and
        // treated as handled.
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            logger.error("rs.RsFlowdataServiceImpl.sendMcSku.rsSkuDomainList", rsFlowData.getFdCode());
            return false;
        }
        if (null == rsSkuDomain) {
            for (RsSkuDomain sku : rsSkuDomainList) {
                if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = sku;
                    break;
                }
            }
        }
        if (null == rsSkuDomain) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
        }
        // Only the call differs from the two type stock methods; any returned messages are added
        // to the caller's list.
        List<RsSenddata> rersSenddataList = getRsResourceGoodsService().saveMcNum(rsSkuDomain);
        if (ListUtil.isNotEmpty(rersSenddataList)) {
            rsSenddataList.addAll(rersSenddataList);
        }
        return true;

    }

    /**
     * 发放sku
     */
    private boolean sendSku(RsFlowdata rsFlowData) {
        if (null == rsFlowData) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        // Lookups are used only when the flow record has no usable embedded goods JSON.
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        // The sku is always taken from the goods list when its code matches the flow's business
        // code; otherwise the looked-up sku (or null) is kept, and the overload treats null as
        // handled.
        for (RsSkuDomain sku : rsResourceGoodsReDomain.getRsSkuDomainList()) {
            if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                rsSkuDomain = sku;
                break;
            }
        }
        return sendSku(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
    }

    /**
     * 发放sku 处理es
     */
    private boolean sendSkuEs(RsFlowdata rsFlowData) {
        if (null == rsFlowData) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        // Same selection as sendSku; a null sku ends in the overload's handled-without-sending
        // branch.
        for (RsSkuDomain sku : rsResourceGoodsReDomain.getRsSkuDomainList()) {
            if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                rsSkuDomain = sku;
                break;
            }
        }
        return sendSkuEs(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
    }

    /**
     * 发放sku 处理html
     */
    private boolean sendSkuHtml(RsFlowdata rsFlowData) {
        if (null == rsFlowData) {
            return false;
        }
        /*参数*/
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("skuCode", rsFlowData.getFdBizcode());
        sendMap.put("tenantCode", rsFlowData.getTenantCode());
        /*单个SKU信息*/
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(sendMap);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsSkuDomain", sendMap.toString());
                return true;
            }
            sendMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(sendMap);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendSku.rsResourceGoodsReDomain", sendMap.toString());
                return true;
            }
        }
        // Same selection as sendSku; only the html step runs for this flow.
        for (RsSkuDomain sku : rsResourceGoodsReDomain.getRsSkuDomainList()) {
            if (sku.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                rsSkuDomain = sku;
                break;
            }
        }
        return sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain, rsFlowData);
    }


    /**
     * 处理sku html
     */
    private boolean sendSkuHtml(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        // A missing goods or sku is logged and reported as handled (true), so the caller does not
        // retry or fail the flow for it.
        if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
            logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.null");
            return true;
        }
        HtmlRelease htmlRelease = new HtmlRelease();
        htmlRelease.setTenantCode(rsSkuDomain.getTenantCode());
        htmlRelease.setHtmldataCode("RsSku");
        // The page file name is the sku code plus ".html" under the "sku" path, e.g. sku code A01
        // gives sku/A01.html.
        htmlRelease.setHtmldataFilename(rsSkuDomain.getSkuCode() + ".html");
        htmlRelease.setHtmldataFilepath("sku");
        Map<String, Object> htmlMap = new HashMap<String, Object>();
        htmlMap.put("esRequestType", rsFlowData.getEsrequestType());
        htmlMap.put("channelCode",rsFlowData.getChannelCode());
        htmlMap.put("memberCode",rsFlowData.getMemberCode());
        // Delete requests skip page building but still send the release, so the html side receives
        // the request type and can remove the page.
        if (!"delete".equals(rsFlowData.getEsrequestType()) && !"skudelete".equals(rsFlowData.getEsrequestType())) {
            if (!makeHtml(rsFlowData,rsSkuDomain,htmlMap,rsResourceGoodsReDomain)){
                logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.makeHtml", rsFlowData.getFdCode());
                return false;
            }

        }

        htmlRelease.setHtmlcontOpparam(JsonUtil.buildNormalBinder().toJson(htmlMap));
        if (!sendHtml(htmlRelease)) {
            logger.error("rs.RsFlowdataServiceImpl.sendSkuHtml.sendHtml", rsFlowData.getFdCode());
            return false;
        }
        return true;
    }
    /**
     * 处理sku es
     */
    private boolean sendSkuEs(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        // Same rule as the html path: missing data counts as done, not as a failure.
        if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
            logger.error("rs.RsFlowdataServiceImpl.sendSkuEs.null");
            return true;
        }
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setRequestType(rsFlowData.getEsrequestType());
        storeDomain.setBizType("sku");
        // For delete-style request types the sku fields are not filled in; only type, tenant and
        // id are sent. getEsrequestType() is dereferenced here, so a null request type throws
        // instead of being treated as a non-delete.
        if (!rsFlowData.getEsrequestType().equals("delete")&&!rsFlowData.getEsrequestType().equals("deleteop")&&!"skudelete".equals(rsFlowData.getEsrequestType())&&!"skudeleteop".equals(rsFlowData.getEsrequestType())) {
            makeEsSku(rsResourceGoodsReDomain,storeDomain,rsSkuDomain);
        }
        storeDomain.setTenantCode(rsFlowData.getTenantCode());
        // The sku document id is the tenant code followed by the sku code, so the same sku under
        // two tenants gets two documents.
        storeDomain.setBizId(rsFlowData.getTenantCode()+rsSkuDomain.getSkuCode());
        boolean flag = sendEs(storeDomain);
        if(!flag){
            return flag;
        }
        // The same StoreDomain is sent a second time under type "skuno", keyed by tenant, goods
        // type, channel and sku number; its result is ignored, so only the first send decides the
        // return value.
        storeDomain.setBizType("skuno");
        storeDomain.setBizId(rsFlowData.getTenantCode()+rsSkuDomain.getGoodsType()+rsSkuDomain.getChannelCode()+rsSkuDomain.getSkuNo());
        sendEs(storeDomain);
        return flag;
    }
    /**
     * 处理sku
     */
    private boolean sendSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData) {
        // Missing goods or sku ends the flow as handled so both html and search steps are skipped
        // together.
        if (null == rsResourceGoodsReDomain || null == rsSkuDomain) {
            logger.error("rs.RsFlowdataServiceImpl.sendSku.null");
            return true;
        }
        // The html page is published before the search entry; if the page fails, the search entry
        // is not touched and false is returned.
        if(!sendSkuHtml(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData)) {
            logger.error("rs.RsFlowdataServiceImpl.sendSku.sendHtml", rsFlowData.getFdCode());
            return false;
        }
        return sendSkuEs(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData);
    }
    /**
     * 发es
     */
    private boolean sendEs(StoreDomain storeDomain) {
    	// A null StoreDomain is a parameter error and reports failure.
    	if(null==storeDomain) return false;//参数错误
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        // The search engine signals failure only by the literal string "false"; a null, blank or
        // any other reply counts as success.
        String result = (String) getInternalRouter().inInvoke("es.searchengine.store", "1.0", "0", paramMap);
        if (StringUtils.isNotBlank(result) &&"false".equals(result)) {
            logger.error("rs.RsFlowdataServiceImpl.sendEs.result", result);
            return false;
        }
        return true;
    }
}
