package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.HtmlRelease;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {
    private RsFlowDataAssistService rsFlowDataAssistService;
    /**
     * A missing channel goods record, or the flag "0", means not allowed. The same rule applies to
     * the two checks below, each on its own flag.
     */
    private boolean checkDgoodsBm(String channelCode,String tenantCode) {
        DisDgoods dgoods = getDgoods(channelCode, tenantCode);
        if(null == dgoods){
            return false;
        }
        if ("0".equals(dgoods.getDgoodsBm())){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsBm", channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    private boolean checkDgoodsCl(String channelCode,String tenantCode) {
        DisDgoods dgoods = getDgoods(channelCode, tenantCode);
        if(null == dgoods){
            return false;
        }
        if ("0".equals(dgoods.getDgoodsCl())){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsCl", channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    private boolean checkDgoodsGcl(String channelCode,String tenantCode) {
        DisDgoods dgoods = getDgoods(channelCode, tenantCode);
        if(null == dgoods){
            return false;
        }
        if ("0".equals(dgoods.getDgoodsGcl())){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsGcl", channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    /**
     * Every related SKU must pass. The first failure returns null, and on success the result for
     * the last related SKU is returned. An empty list returns null.
     */
    private DisDgoods checkDisGoodsChannel(RsResourceGoodsReDomain rsResourceGoods,List<RsGoodsRelDomain> rsGoodsRelDomainList, DisChannel disChannel, final String esrequestType) {
        if(ListUtil.isEmpty(rsGoodsRelDomainList)){
            return null;
        }
        DisDgoods disDgoods = null;
        for (RsGoodsRelDomain rsGoodsRelDomain : rsGoodsRelDomainList) {
            // Looks up the SKU under the channel with type "00" first, then falls back to a lookup
            // by member and the goods' own channel.
            RsSku relrsSku = getRsSkuService().getSkuBySkuNoType(rsGoodsRelDomain.getSkuNo(), null, null, disChannel.getChannelCode(), "00", rsGoodsRelDomain.getTenantCode());
            if(null == relrsSku){
                relrsSku = getRsSkuService().getSkuBySkuNo(rsGoodsRelDomain.getSkuNo(), rsGoodsRelDomain.getMemberCode(), null, rsResourceGoods.getChannelCode(), rsGoodsRelDomain.getTenantCode());
                if (null == relrsSku) {
                    this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.relrsSku", rsGoodsRelDomain.getSkuNo() + "-" + rsGoodsRelDomain.getMemberCode() +"-"+null+"-"+rsResourceGoods.getChannelCode()+"-"+rsResourceGoods.getTenantCode());
                    return null;
                }
            }
            // Writes the resolved SKU code back into the caller's relation object.
            rsGoodsRelDomain.setSkuCode(relrsSku.getSkuCode());
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            try {
                // A failed property copy is only logged. The check still runs with whatever was
                // copied.
                BeanUtils.copyAllPropertys(rsSkuDomain, relrsSku);
            } catch (Exception e) {
                this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.e", rsGoodsRelDomain.getSkuNo() + "-" + rsGoodsRelDomain.getMemberCode() +"-"+rsResourceGoods.getChannelCode()+"-"+rsResourceGoods.getTenantCode());
            }
            disDgoods = checkDisGoodsChannel(rsResourceGoods, rsSkuDomain, disChannel, esrequestType);
            if(null == disDgoods){
                this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoodsChannel.tcsku.disDgoods", rsGoodsRelDomain.getSkuNo()+"-"+rsGoodsRelDomain.getMemberCode()+"-"+rsGoodsRelDomain.getMemberCcode()+"-"+rsResourceGoods.getChannelCode()+"-"+rsResourceGoods.getTenantCode());
                return null;
            }
        }
        return disDgoods;
    }
    /**
     * Keeps only the SKUs that pass the channel check and replaces the input's SKU list with them,
     * so the caller's domain is changed. The channel goods of the first passing SKU is used to
     * build the distribution goods. Returns null if no SKU passes.
     */
    private DisRsResourceGoodsDomain checkDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, DisChannel disChannel, final String esrequestType) {
        if (null == rsResourceGoodsReDomain || null == disChannel) {
            this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.", "param is null");
            return null;
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.rsSkuDomainList.", "is null");
            return null;
        }
        DisDgoods disDgoods = null;
        DisDgoods goodsDisDgoods = null;
        List<RsSkuDomain> disRsSkuDomainList = new ArrayList<RsSkuDomain>();
        for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
            // Goods type "5" with related SKUs is checked through every related SKU instead of
            // through the SKU itself.
            if("5".equals(rsSkuDomain2.getGoodsPro()) && ListUtil.isNotEmpty(rsSkuDomain2.getRsGoodsRelDomainList())){
                disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain2.getRsGoodsRelDomainList(), disChannel, esrequestType);
                if(null == disDgoods){
                    this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disDgoodspro5", rsSkuDomain2.getSkuCode() + "=" + disChannel.getChannelCode()+"="+disChannel.getChannelName());
                }else{
                    disRsSkuDomainList.add(rsSkuDomain2);
                }
            }else{
                disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain2, disChannel, esrequestType);
                if(null == disDgoods){
                    this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disDgoods", rsSkuDomain2.getSkuCode() + "=" + disChannel.getChannelCode()+"="+disChannel.getChannelName());
                }else{
                    disRsSkuDomainList.add(rsSkuDomain2);
                }
            }
            if(null != disDgoods && null == goodsDisDgoods){
                goodsDisDgoods = disDgoods;
            }
        }
        if(ListUtil.isEmpty(disRsSkuDomainList)){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.disRsSkuDomainList", rsResourceGoodsReDomain.getGoodsCode()+"="+ disChannel.getChannelCode()+"="+disChannel.getChannelName());
            return null;
        }
        rsResourceGoodsReDomain.setRsSkuDomainList(disRsSkuDomainList);
        DisRsResourceGoodsDomain disRsResourceGoodsDomain = makeDisGoods(rsResourceGoodsReDomain, disChannel, goodsDisDgoods, true);
        if(null == disRsResourceGoodsDomain){
            this.logger.error("rs.RsFlowdataServiceImpl.checkDisGoods.null", rsResourceGoodsReDomain.getGoodsCode()+"="+ disChannel.getChannelCode()+"="+disChannel.getChannelName());
            return null;
        }
        return disRsResourceGoodsDomain;

    }
    /**
     * For "delete" only the request type, channel and member go out, and no goods content is
     * needed. Other types need a non-empty SKU list, and the page is built from the first SKU.
     */
    private boolean sendGoodsSkuHtml(HtmlRelease htmlRelease, RsFlowdata rsFlowData,
                                     RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        if (null != rsFlowData && null != htmlRelease) {
            Map<String, Object> htmlMap = new HashMap<String, Object>();
            htmlMap.put("esRequestType", rsFlowData.getEsrequestType());
            htmlMap.put("channelCode", rsFlowData.getChannelCode());
            htmlMap.put("memberCode",rsFlowData.getMemberCode());
            if (!"delete".equals(rsFlowData.getEsrequestType())) {
                if (null == rsResourceGoodsReDomain) {
                    this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.rsResourceGoodsReDomain", rsFlowData.getFdCode());
                    return false;
                }
                if (ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                    this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.getRsSkuDomainList", rsFlowData.getFdCode());
                    return false;
                }
                List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
                RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);


                if (!makeHtml(rsFlowData, rsSkuDomain, htmlMap, rsResourceGoodsReDomain)) {
                    this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsSkuHtml.makeHtml", rsFlowData.getFdCode());
                    return false;
                }

            }
            htmlRelease.setHtmlcontOpparam(JsonUtil.buildNormalBinder().toJson(htmlMap));
            return sendHtml(htmlRelease);
        } else {
            return false;
        }
    }
    private boolean sendGoodsHtml(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null != rsFlowData && null != rsSenddataList) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsCode", rsFlowData.getFdBizcode());
            map.put("tenantCode", rsFlowData.getTenantCode());
            RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            if(null == rsResourceGoodsReDomain){
                rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            }
            return sendGoodsHtml(rsFlowData, rsResourceGoodsReDomain);
        } else {
            return false;
        }
    }
    /**
     * Writes the goods page as "goods/<bizcode>.html", then one page per SKU. The first SKU page
     * that fails stops the loop and returns false. A null flow or goods returns true without
     * sending anything.
     */
    private boolean sendGoodsHtml(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        if (null != rsFlowData && null != rsResourceGoodsReDomain) {
            HtmlRelease htmlRelease = new HtmlRelease();
            htmlRelease.setTenantCode(rsFlowData.getTenantCode());
            htmlRelease.setHtmldataCode("RsResourceGoods");
            htmlRelease.setHtmldataFilename(rsFlowData.getFdBizcode()+".html");
            htmlRelease.setHtmldataFilepath("goods");

            if (!sendGoodsSkuHtml(htmlRelease, rsFlowData, rsResourceGoodsReDomain)) {
                this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsHtml.sendGoodsSkuHtml", rsFlowData.getFdCode());
                return false;
            }
            String type = rsFlowData.getEsrequestType();
            List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                this.logger.error("rs.RsFlowdataServiceImpl.sendGoodsHtml.getRsSkuDomainList", rsFlowData.getFdCode());
                return false;
            }
            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                // Same SKU type rule as in makeGoodsEs, but here the changed type stays on the
                // flow record after the loop.
                if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain.getDataOpbillstate()) {
                    if(!type.equals("down") && !type.equals("delete") && !type.equals("deleteop")){
                        rsFlowData.setEsrequestType("skudown");
                    }
                } else {
                    rsFlowData.setEsrequestType(type);

                }
                boolean re = sendSkuHtml(rsResourceGoodsReDomain, rsSkuDomain,rsFlowData);
                if(!re){
                    return re;
                }
            }
        }
        return true;
    }
    /**
     * Publishes the static HTML first, then the ES documents. An HTML failure stops the ES step.
     */
    private boolean sendGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null != rsFlowData && null != rsSenddataList) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsCode", rsFlowData.getFdBizcode());
            map.put("tenantCode", rsFlowData.getTenantCode());
            RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
            // The goods snapshot stored as JSON on the flow record wins. The assist service lookup
            // by goods and tenant code is the fallback when it is blank or does not parse.
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            if(null == rsResourceGoodsReDomain){
                rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            }
            if(!sendGoodsHtml(rsFlowData, rsResourceGoodsReDomain)){
                this.logger.error("rs.RsFlowdataServiceImpl.sendGoods.getRsSkuDomainList", rsFlowData.getFdCode());
                return false;
            }

            return sendGoodsEs(rsFlowData, rsResourceGoodsReDomain, true);
        } else {
            return false;
        }
    }
    private boolean sendGoodsEs(RsFlowdata rsFlowData,RsResourceGoodsReDomain rsResourceGoodsReDomain,boolean sku){
        List<StoreDomain> storeDomainList = makeGoodsEs(rsFlowData,rsResourceGoodsReDomain,sku);
        if(null == storeDomainList){
            return false;
        }
        return sendEsList(storeDomainList);
    }

    private List<StoreDomain> makeGoodsEs(RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain, boolean sku) {
        if (null == rsFlowData) {
            return null;
        }
        // When the tenant has a non-blank "goodsSku" setting, the newer builder takes over
        // entirely and nothing below runs.
        String falg = checkGoodsSku(rsResourceGoodsReDomain.getTenantCode(), "goodsSku", "goodsSku");
        if(StringUtils.isNotBlank(falg)){
            return makeGoodsEsNew(rsFlowData,rsResourceGoodsReDomain,sku);
        }
        StoreDomain storeDomain = new StoreDomain();
        List<StoreDomain> storeDomainList = new ArrayList<StoreDomain>();
        // Any of the four delete types removes both the goods document and the "goodsno" document
        // without looking at SKUs.
        if(rsFlowData.getEsrequestType().equals("delete")||rsFlowData.getEsrequestType().equals("deleteop")||rsFlowData.getEsrequestType().equals("skudelete")||rsFlowData.getEsrequestType().equals("skudeleteop")){
            storeDomain.setBizType("goods");
            storeDomain.setRequestType("delete");
            storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
            storeDomain.setTenantCode(rsFlowData.getTenantCode());
            storeDomainList.add(storeDomain);
            StoreDomain storeDomain1 = new StoreDomain();
            try {
                BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
            } catch (Exception e) {
            }
            storeDomain1.setBizType("goodsno");
            // Deletes rebuild the goods only from the flow's stored JSON. If that JSON is blank,
            // only the goods document is deleted, because the goodsno key cannot be built.
            rsResourceGoodsReDomain = null;
            if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            if(null != rsResourceGoodsReDomain){
                storeDomain1.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType() + rsResourceGoodsReDomain.getChannelCode() + rsResourceGoodsReDomain.getGoodsNo());
                storeDomainList.add(storeDomain1);
            }
            return storeDomainList;
        }
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            this.logger.error("rs.RsFlowdataServiceImpl.sendGoods.getRsSkuDomainList", rsFlowData.getFdCode());
            return null;
        }

        storeDomain.setBizType("goods");
        storeDomain.setRequestType(rsFlowData.getEsrequestType());

        if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsResourceGoodsReDomain.getDataOpbillstate() && !rsFlowData.getEsrequestType().equals("down") && !rsFlowData.getEsrequestType().equals("delete")
                && !rsFlowData.getEsrequestType().equals("deleteop") && !rsFlowData.getEsrequestType().equals("skudown")
                && !rsFlowData.getEsrequestType().equals("skudelete") && !rsFlowData.getEsrequestType().equals("skudeleteop")) {
            storeDomain.setRequestType("down");
        }
        // Only non-delete types fill the document from the first SKU. Deletes here end up as
        // "down".
        if (!rsFlowData.getEsrequestType().equals("delete") && !rsFlowData.getEsrequestType().equals("deleteop") && !rsFlowData.getEsrequestType().equals("skudelete") && !rsFlowData.getEsrequestType().equals("skudeleteop")) {
            RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
            makeEsSku(rsResourceGoodsReDomain,storeDomain,rsSkuDomain);
        } else {
            storeDomain.setRequestType("down");
        }
        // Reconciles the request type with the goods-level state: goods in state 0 are forced to
        // "down" unless already a down; goods in state 1 turn a "down" into "insert" and a
        // "skudown" into "update".
        if(ResourcesConstants.DATA_OPBILLSTATE_0.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && !"down".equals(storeDomain.getRequestType()) && !"skudown".equals(storeDomain.getRequestType())) {
            storeDomain.setRequestType("down");
        }else if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && "down".equals(storeDomain.getRequestType())){
            storeDomain.setRequestType("insert");

        }else if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsResourceGoodsReDomain.getDataOpbillstate().intValue() && "skudown".equals(storeDomain.getRequestType())){
            storeDomain.setRequestType("update");
        }
        // Counts SKUs in state 1 and lets that count decide the final request type and goods
        // state. One such SKU, or an "insert" so far, gives "insert" and state 1. None gives
        // "down" and state 0. Two or more gives "update" and state 1. For example, three SKUs with
        // two in state 1 give "update".
        int num = 0;
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            if (ResourcesConstants.DATA_OPBILLSTATE_1 == rsSkuDomain.getDataOpbillstate()) {
                num++;
            }
        }
        // The num == 1 test comes before num == 0, so an "insert" from above stays "insert" even
        // when no SKU is in state 1.
        if (num == 1 || "insert".equals(storeDomain.getRequestType())){
            storeDomain.setRequestType("insert");
            rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
        } else if (num == 0) {
            storeDomain.setRequestType("down");
            rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
        } else if (num > 1) {
            storeDomain.setRequestType("update");
            rsResourceGoodsReDomain.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
        }
        if (StringUtils.isBlank(storeDomain.getRequestType())) {
            storeDomain.setRequestType(rsFlowData.getEsrequestType());
        }
        // The goods key is the tenant code followed by the business code, for example "T1" +
        // "G100" gives "T1G100".
        storeDomain.setBizId(rsFlowData.getTenantCode() + rsFlowData.getFdBizcode());
        storeDomain.setTenantCode(rsFlowData.getTenantCode());
        storeDomainList.add(storeDomain);


        // The copy takes requestType and tenantCode from the goods document, so the "goodsno"
        // document always mirrors its state.
        StoreDomain storeDomain1 = new StoreDomain();
        try {
            BeanUtils.copyAllPropertys(storeDomain1, storeDomain);
        } catch (Exception e) {
        }
        storeDomainList.add(storeDomain1);
        storeDomain1.setBizType("goodsno");
        // The "goodsno" key joins tenant, goods type, channel and goods number, for example "T1" +
        // "2" + "C9" + "N100" gives "T12C9N100".
        storeDomain1.setBizId(rsFlowData.getTenantCode() + rsResourceGoodsReDomain.getGoodsType() + rsResourceGoodsReDomain.getChannelCode() + rsResourceGoodsReDomain.getGoodsNo());
        if (sku) {
            // The SKU loop overwrites esrequestType on the shared flow record for each SKU, so the
            // caller's value is saved here and put back after the loop.
            String type = rsFlowData.getEsrequestType();
            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                // A SKU not in state 1 is sent as "skudown", except when the goods-level type is
                // already "down", "delete" or "deleteop". Those stay as they are, so a removal is
                // not downgraded to a SKU down.
                if (ResourcesConstants.DATA_OPBILLSTATE_1 != rsSkuDomain.getDataOpbillstate()) {
                    if(!type.equals("down") && !type.equals("delete") && !type.equals("deleteop")){
                        rsFlowData.setEsrequestType("skudown");
                    }
                } else {
                    rsFlowData.setEsrequestType(type);

                }
                List<StoreDomain> skuStoreDomainList = makeSkuEs(rsResourceGoodsReDomain,rsSkuDomain,rsFlowData);
                // One SKU with no ES documents fails the whole goods: null is returned and nothing
                // is sent.
                if(ListUtil.isEmpty(skuStoreDomainList)){
                    return null;
                }
                storeDomainList.addAll(skuStoreDomainList);
            }
            rsFlowData.setEsrequestType(type);
        }
        return storeDomainList;
    }
}
