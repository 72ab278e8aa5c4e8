package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisChannelsendDomain;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds channel-send payloads for SKU and goods flow records and hands them to the dis
 * channel-send batch service through internalInvoke.
 */
public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {

    private RsFlowDataAssistService rsFlowDataAssistService;

    /**
     * Looks up the channel in the dis cache under the key channelCode-tenantCode, for example
     * "C1-T1"; blank input returns null without a cache read.
     */
    private DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", (channelCode + "-" + tenantCode), DisChannel.class);
        return memchannel;
    }

    /**
     * Applies channel-specific SKU display data from the dis cache. The key uses "-1-" for SKUs,
     * while setShowInfo uses "-0-" for goods, both keyed by channel, number and tenant.
     */
    private void makeInfo(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            return;
        }
        if (StringUtils.isBlank(rsSkuDomain.getChannelCode())) {
            return;
        }
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsSkuDomain.getChannelCode() + "-1-" + rsSkuDomain.getSkuNo() + "-" + rsSkuDomain.getTenantCode());
        if (StringUtils.isNotBlank(showInfo)) {
            // The cached value is pipe-separated and SKUs use only field 0; for example
            // "S9|G1|Name" sets skuShowno to "S9".
            String[] skuShownoS = showInfo.split("\\|");
            if (null != skuShownoS && skuShownoS.length > 0 && StringUtils.isNotBlank(skuShownoS[0])) {
                rsSkuDomain.setSkuShowno(skuShownoS[0]);
            }

        }
        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsSkuDomain.getChannelCode() + "-1-" + rsSkuDomain.getSkuNo() + "-" + rsSkuDomain.getTenantCode(), RsGoodsFileDomain.class);
        if (ListUtil.isNotEmpty(disFile)) {
            List<RsGoodsFileDomain> goodsFile = new ArrayList<RsGoodsFileDomain>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
                RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomain1);
                    // The file codes are cleared so the copied files are not tied to the cached
                    // goods' own file records.
                    rsGoodsFileDomain.setGoodsFileCode(null);
                    rsGoodsFileDomain.setGoodsCode(null);
                    goodsFile.add(rsGoodsFileDomain);
                } catch (Exception e) {
                    // A file that fails to copy is skipped, so the list can end up shorter than
                    // the cached one or empty, and an empty list still replaces the SKU's files.
                    continue;
                }
            }
            rsSkuDomain.setRsGoodsFileDomainList(goodsFile);
        }
    }

    /**
     * Goods use fields 1 to 4 of the same pipe string: show number, show name, shop class-tree
     * code and name. Blank or missing fields leave the current values as they are.
     */
    private void setShowInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return;
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode())) {
            return;
        }
        String showInfo = DisUtil.getMap("DisDgoodsuplist-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-0-" + rsResourceGoodsDomain.getGoodsNo() + "-" + rsResourceGoodsDomain.getTenantCode());
        if (StringUtils.isNotBlank(showInfo)) {
            String[] skuShownoS = showInfo.split("\\|");
            if (null != skuShownoS && skuShownoS.length > 1 && StringUtils.isNotBlank(skuShownoS[1])) {
                rsResourceGoodsDomain.setGoodsShowno(skuShownoS[1]);
            }
            if (null != skuShownoS && skuShownoS.length > 2 && StringUtils.isNotBlank(skuShownoS[2])) {
                rsResourceGoodsDomain.setGoodsShowname(skuShownoS[2]);
            }
            if (null != skuShownoS && skuShownoS.length > 3 && StringUtils.isNotBlank(skuShownoS[3])) {
                rsResourceGoodsDomain.setClasstreeShopcode(skuShownoS[3]);
            }
            if (null != skuShownoS && skuShownoS.length > 4 && StringUtils.isNotBlank(skuShownoS[4])) {
                rsResourceGoodsDomain.setClasstreeShopname(skuShownoS[4]);
            }

        }
        // Replaces the goods' file list only when the cache has files for this goods on this
        // channel; otherwise the existing files stay.
        List<RsGoodsFileDomain> disFile = DisUtil.getMapListJson("DisDgoodsuplistFile-No-channelCode", rsResourceGoodsDomain.getChannelCode() + "-0-" + rsResourceGoodsDomain.getGoodsNo() + "-" + rsResourceGoodsDomain.getTenantCode(), RsGoodsFileDomain.class);
        if (ListUtil.isNotEmpty(disFile)) {
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
            for (RsGoodsFileDomain rsGoodsFileDomain1 : disFile) {
                RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomain1);
                    rsGoodsFileDomain.setGoodsFileCode(null);
                    rsGoodsFileDomain.setGoodsCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain);
                } catch (Exception e) {
                    continue;
                }
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
        }
    }

    /**
     * Returns true when the record is done with, including skipped cases (no SKU, no goods, no
     * channel match), and false when input is missing or the goods carries no usable SKU list.
     */
    private boolean sendDisSku(RsFlowdata rsFlowData, DisChannel disChannel, boolean centFlag) {
        if (null == rsFlowData || null == disChannel) {
            return false;
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        String channelsendTxt = "";
        Map<String, Object> datamap = new HashMap<String, Object>();

        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
            rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
        }
        RsSkuDomain rsSkuDomain = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());
        // The embedded goods JSON is used only if it carries SKUs; otherwise the SKU is loaded by
        // fdBizcode, then its goods by the SKU's goodsCode, so the map ends up holding skuCode,
        // tenantCode and goodsCode.
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain", map.toString());
                // A SKU that can no longer be found returns true rather than false, so the record
                // is treated as handled.
                return true;
            }
            map.put("goodsCode", rsSkuDomain.getGoodsCode());
            rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain", map.toString());
                return true;
            }
        }
        if (centFlag && null != rsResourceGoodsReDomain) {
            setShowInfo(rsResourceGoodsReDomain);
        }
        // Delete-type requests skip checkDisGoodsChannel and always send, so a removal reaches the
        // channel even when the goods would no longer pass the channel check.
        if ("delete".equals(rsFlowData.getEsrequestType()) || "skudelete".equals(rsFlowData.getEsrequestType()) || "deleteop".equals(rsFlowData.getEsrequestType()) || "skudeleteop".equals(rsFlowData.getEsrequestType())) {
            List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                return false;
            }
            for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
                // getSkuCode is called on each listed SKU, so a list entry with a null skuCode
                // throws here.
                if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = rsSkuDomain2;
                    break;
                }
            }
            // rsSkuDomain can be non-null here from the lookup above, in which case that SKU is
            // sent even if it is not in the goods' SKU list.
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisSkudel.rsSkuDomain");
                return false;
            }
            datamap.put("rsSku", rsSkuDomain);
            if (centFlag && null != rsSkuDomain) {
                makeInfo(rsSkuDomain);
            }
            datamap.put("rsResourceGoods", rsResourceGoodsReDomain);
            channelsendTxt = JsonUtil.buildNormalBinder().toJson(datamap);
        } else {
            if (null == rsResourceGoodsReDomain) {
                return false;
            }
            List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                return false;
            }


            for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
                if (rsSkuDomain2.getSkuCode().equals(rsFlowData.getFdBizcode())) {
                    rsSkuDomain = rsSkuDomain2;
                    break;
                }
            }
            // Falls back to loading the SKU directly when the goods JSON lists other SKUs but not
            // this one.
            if (null == rsSkuDomain) {
                rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
            }
            if (null == rsSkuDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain", map.toString());
                return false;
            }

            if (centFlag && null != rsSkuDomain) {
                makeInfo(rsSkuDomain);
            }
            datamap.put("rsSku", rsSkuDomain);
            DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain, disChannel, rsFlowData.getEsrequestType());
            // No channel match is a normal skip, logged at debug level, and counts as handled.
            if (null == disDgoods) {
                logger.debug("rs.RsFlowdataServiceImpl.sendDisSku.disDgoods", rsSkuDomain.getSkuCode() + "=" + disChannel.getChannelCode() + "=" + disChannel.getChannelName());
                return true;
            }
            datamap.put("rsResourceGoods", rsResourceGoodsReDomain);
            channelsendTxt = JsonUtil.buildNormalBinder().toJson(datamap);
        }

        // Only one send record is built, but the service takes a list, so it is wrapped and
        // serialised as a one-element JSON array.
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir(rsFlowData.getEsrequestType());
        disChannelsendDomain.setChannelsendTxt(channelsendTxt);
        disChannelsendDomain.setChannelsendType("RsSku");
        disChannelsendDomain.setTenantCode(rsFlowData.getTenantCode());
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        disChannelsendDomainList.add(disChannelsendDomain);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        internalInvoke(apiCode, paramMap);
        return true;
    }

    /**
     * Sends a whole goods to one channel, keeping only the SKUs that pass checkDisGoodsChannel;
     * for example, a goods with three SKUs of which two match is sent with just those two.
     */
    private boolean sendDisGoods(RsFlowdata rsFlowData, DisChannel disChannel, boolean centFlag) {
        if (null == rsFlowData || null == disChannel) {
            return false;
        }
        String apiCode = "dis.channelsendBase.sendChannelsendBatch";
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        // Delete-type requests forward fdBizcodestr unchanged, which may be null or blank since it
        // is not checked on that path.
        String channelsendTxt = rsFlowData.getFdBizcodestr();
        if ("delete".equals(rsFlowData.getEsrequestType()) || "skudelete".equals(rsFlowData.getEsrequestType()) || "deleteop".equals(rsFlowData.getEsrequestType()) || "skudeleteop".equals(rsFlowData.getEsrequestType())) {
            channelsendTxt = rsFlowData.getFdBizcodestr();
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsCode", rsFlowData.getFdBizcode());
            map.put("tenantCode", rsFlowData.getTenantCode());
            RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
            if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
                rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
            }
            // Prefers the goods JSON embedded in the flow record and loads by goodsCode only when
            // it is blank or fails to bind.
            if (null == rsResourceGoodsReDomain) {
                rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
            }
            if (null == rsResourceGoodsReDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain", map.toString());
                return false;
            }
            // setShowInfo runs before the SKU filter, so the channel display fields are set once
            // on the goods and then serialised with it.
            if (centFlag) {
                setShowInfo(rsResourceGoodsReDomain);
            }
            List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                return false;
            }
            List<RsSkuDomain> disRsSkuDomainList = new ArrayList<RsSkuDomain>();
            for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
                DisDgoods disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain2, disChannel, rsFlowData.getEsrequestType());
                if (null == disDgoods) {
                    logger.debug("rs.RsFlowdataServiceImpl.sendDisGoods.rsSkuDomain2", rsSkuDomain2.getSkuCode() + "=" + disChannel.getChannelCode() + "=" + disChannel.getChannelName());
                    continue;
                }
                if (centFlag) {
                    makeInfo(rsSkuDomain2);
                }
                disRsSkuDomainList.add(rsSkuDomain2);
            }
            // If no SKU matches this channel, nothing is sent, but the record still counts as
            // handled.
            if (ListUtil.isEmpty(disRsSkuDomainList)) {
                return true;
            }
            // Overwrites the SKU list on the goods object before serialising, so the payload
            // carries only the matching SKUs.
            rsResourceGoodsReDomain.setRsSkuDomainList(disRsSkuDomainList);
            channelsendTxt = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
        }

        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir(rsFlowData.getEsrequestType());
        disChannelsendDomain.setChannelsendTxt(channelsendTxt);
        disChannelsendDomain.setChannelsendType("RsResourceGoods");
        disChannelsendDomain.setTenantCode(rsFlowData.getTenantCode());
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
        disChannelsendDomainList.add(disChannelsendDomain);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        internalInvoke(apiCode, paramMap);
        return true;
    }

    /**
     * Sends the goods to every center channel of the member; the result of each send is ignored,
     * and rsSenddataList is only null-checked.
     */
    private boolean sendCentDisGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null == rsFlowData || null == rsSenddataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsFlowData");
            return false;
        }
        List<DisChannel> centchannelList = queryCenterChannel(rsFlowData.getMemberCode(), rsFlowData.getTenantCode());
        if (ListUtil.isNotEmpty(centchannelList)) {
            for (DisChannel disChannel : centchannelList) {
                sendDisGoods(rsFlowData, disChannel, true);
            }
        }
        return true;
    }


}
