package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService {
    private RsFlowDataAssistService rsFlowDataAssistService;
    private RsSkuService rsSkuService;


    /**
     * 根据SKU名称匹配规格值，返回规格编码到规格值的映射
     * 
     * @param rsResourceGoodsReDomain
     * @param rsSkuDomain
     * @return
     */
    private Map<String, String> getSpec(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain) {
        // Returns null, not an empty map, for missing input or a blank SKU name, so callers must
        // tell null from no match.
        if (null == rsSkuDomain)
            return null;
        if (null == rsResourceGoodsReDomain)
            return null;
        String skuName = rsSkuDomain.getSkuName();
        if (StringUtils.isBlank(skuName))
            return null;
        List<RsSpecValueDomain> rsSpecValueDomainList = rsResourceGoodsReDomain.getRsSpecValueDomainList();
        // Wrapping the name in slashes makes each spec value match only as a whole slash-separated
        // segment, e.g. "/Red/L/" contains "/L/" but not "/XL/".
        skuName = "/" + skuName + "/";
        Map<String, String> specCodeMap = new HashMap();
        // With no spec values on the goods domain, they are queried by the SKU's goods code
        // instead; the later value for a spec code replaces an earlier one in the map.
        if (ListUtil.isEmpty(rsSpecValueDomainList)) {

            Map svMap = new HashMap();
            svMap.put("specValueBillno", rsSkuDomain.getGoodsCode());
            svMap.put("tenantCode", rsSkuDomain.getTenantCode());

            QueryResult<RsSpecValue> rsSpecValueListResult = getRsSpecValueService().querySpecValuePage(svMap);
            if (null != rsSpecValueListResult && null != rsSpecValueListResult.getList() && rsSpecValueListResult.getList().size() > 0) {
                List<RsSpecValue> rsSpecValueList = rsSpecValueListResult.getList();

                for (RsSpecValue rsSpecValue : rsSpecValueList) {
                    if (skuName.indexOf("/" + rsSpecValue.getSpecValueValue() + "/") >= 0) {
                        // A blank value would match "//" only if the name has an empty segment,
                        // and is skipped either way.
                        if (StringUtils.isBlank(rsSpecValue.getSpecValueValue())) {
                            continue;
                        }
                        specCodeMap.put(rsSpecValue.getSpecCode(), rsSpecValue.getSpecValueValue());
                    }

                }
            } else {
                this.logger.error("rs.RsFlowdataServiceImpl.makeEsSku.rsSpecValueListResult", svMap.toString());
            }
        } else {
            for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
                if (skuName.indexOf("/" + rsSpecValueDomain.getSpecValueValue() + "/") >= 0) {
                    if (StringUtils.isBlank(rsSpecValueDomain.getSpecValueValue())) {
                        continue;
                    }
                    specCodeMap.put(rsSpecValueDomain.getSpecCode(), rsSpecValueDomain.getSpecValueValue());
                }
            }
        }

        return specCodeMap;
    }


    /**
     * 按商品关系（类型3）重算库存，并以类型5更新发送
     * 
     * @param rsFlowData
     * @param rsSenddataList
     * @return
     */
    private boolean sendNumMrSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {

        // Only a null flow record gives false; every lookup failure below is logged and still
        // returns true.
        if (null == rsFlowData)
            return false;
        // A null list is replaced locally, so results collected for it are not visible to the
        // caller.
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<RsSenddata>();
        }
        Map<String, Object> map = new HashMap();

        map.put("skuCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());

        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        RsSkuDomain rsSkuDomain = null;
        rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
        if (null == rsSkuDomain) {
            this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsSkuDomain", map.toString());
            return true;
        }

        map.put("goodsCode", rsSkuDomain.getGoodsCode());
        rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsResourceGoodsReDomain.null", map.toString());
            return true;
        }

        Map<String, Object> relMap = new HashMap();
        relMap.put("skuNo", rsSkuDomain.getSkuNo());
        // Relations of type 3 for this SKU in its own channel are the ones whose stock gets
        // recalculated.
        relMap.put("goodsRelType", "3");
        relMap.put("channelCode", rsSkuDomain.getChannelCode());
        relMap.put("tenantCode", rsFlowData.getTenantCode());
        QueryResult<RsGoodsRel> rsGoodsRelQueryResult = getRsGoodsOtherService().queryGoodsRelPage(relMap);
        if (null != rsGoodsRelQueryResult && !ListUtil.isEmpty(rsGoodsRelQueryResult.getList())) {
            List<EditSkuDomain> setResourceGoodsList = new ArrayList<EditSkuDomain>();
            Map<String, Object> mrRelMap = new HashMap();
            for (RsGoodsRel rsGoodsRel : rsGoodsRelQueryResult.getList()) {
                if (StringUtils.isBlank(rsGoodsRel.getGoodsSkuCode())) {
                    continue;
                }
                // The same map is reused for each relation; only the two keys set here change, so
                // no earlier key carries over.
                mrRelMap.put("goodsSkuCode", rsGoodsRel.getGoodsSkuCode());
                mrRelMap.put("tenantCode", rsFlowData.getTenantCode());
                QueryResult<RsGoodsRel> mrRsGoodsRelQueryResult = getRsGoodsOtherService().queryGoodsRelPage(mrRelMap);
                if (null != mrRsGoodsRelQueryResult && !ListUtil.isEmpty(mrRsGoodsRelQueryResult.getList())) {
                    RsSku rsSku = this.getRsSkuService().getSkuByCode(this.getQueryMapParam("skuCode,tenantCode",
                            new Object[] {rsGoodsRel.getGoodsSkuCode(), rsGoodsRel.getTenantCode()}));
                    if (null == rsSku) {
                        continue;
                    }
                    // create may return null when a channel lookup finds nothing, but with a null
                    // channel it returns a domain for any non-null SKU.
                    setResourceGoodsList.add(create(rsSku, null, null, mrRsGoodsRelQueryResult.getList()));
                } else {
                    this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.mrRsGoodsRelQueryResult", map.toString());
                }
            }
            // The recalculated SKUs are saved with type 5 together with the original relation
            // list, and any send records produced are appended for the caller.
            List<RsSenddata> temprsSenddataList =
                    this.getRsResourceGoodsService().updateResourceSkuAndRel(setResourceGoodsList, "5", rsGoodsRelQueryResult.getList(), rsSkuDomain);
            if (ListUtil.isNotEmpty(temprsSenddataList)) {
                rsSenddataList.addAll(temprsSenddataList);
            }

        } else {
            this.logger.error("rs.RsFlowdataServiceImpl.sendNumSku.rsGoodsRelQueryResult.null",
                    relMap.toString());
            return true;
        }

        return true;
    }


    private EditSkuDomain create(RsSku rsSku, ResourceStockDomain parentResourceStockDomain, String channelCode, List<RsGoodsRel> relList) {
        if (null == rsSku)
            return null;


        EditSkuDomain editSkuDomain = new EditSkuDomain();
        // Without a channel the SKU's own codes are used; with one, the SKU with the same number
        // in that channel must exist, otherwise no domain is built.
        if (StringUtils.isBlank(channelCode)) {
            editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
            editSkuDomain.setSkuCode(rsSku.getSkuCode());
        } else {

            QueryResult<RsSku> qlist = this.getRsSkuService().querySkuOnePage(this.getQueryMapParam("skuNo,channelCode,tenantCode",
                    new Object[] {rsSku.getSkuNo(), channelCode, rsSku.getTenantCode()}));
            if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                return null;
            }
            editSkuDomain.setGoodsCode(qlist.getList().get(0).getGoodsCode());
            editSkuDomain.setSkuCode(qlist.getList().get(0).getSkuCode());
        }
        if (null == rsSku.getGoodsNum()) {
            rsSku.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == rsSku.getGoodsWeight()) {
            rsSku.setGoodsWeight(BigDecimal.ZERO);
        }

        // 可售数量取各关联SKU供货量除以关系数量后的最小值
        for (RsGoodsRel rsGoodsRel : relList) {
            if (!"3".equals(rsGoodsRel.getGoodsRelType())) {
                continue;
            }
            // A missing relation number is stored back on the relation as zero, which then takes
            // the zero-count branch below.
            if (null == rsGoodsRel.getGoodsRelNum()) {
                rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
            }

            Map<String, Object> map = this.getQueryMapParam("skuNo,goodsClass,memberCode,memberCcode,channelCode,tenantCode", new Object[] {
                    rsGoodsRel.getSkuNo(), rsSku.getGoodsClass(),
                    rsSku.getMemberCode(), rsSku.getMemberCcode(), rsSku.getChannelCode(),
                    rsSku.getTenantCode()});
            QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(map);
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                RsSku relRsSku = qlist.getList().get(0);
                if (null == relRsSku.getGoodsSupplynum()) {
                    relRsSku.setGoodsSupplynum(BigDecimal.ZERO);
                }

                if (relRsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0 && rsGoodsRel.getGoodsRelNum().compareTo(BigDecimal.ZERO) > 0) {
                    // Divides at the BigDecimal's own scale with rounding mode 4 (half up). A zero
                    // relation number never reaches here because of the check above, so this
                    // cannot throw on division by zero.
                    BigDecimal divide = relRsSku.getGoodsSupplynum().divide(rsGoodsRel.getGoodsRelNum(), 4);
                    if (null == editSkuDomain.getGoodsNum()) {
                        // The first positive ratio seeds the minimum; continue skips the
                        // comparison against a null value.
                        editSkuDomain.setGoodsNum(divide);
                        continue;
                    }
                    // Keeps the smallest ratio across all type 3 relations, so the scarcest
                    // related SKU bounds the sellable count; e.g. ratios 5 and 2.5 leave 2.5.
                    if (-1 == divide.compareTo(editSkuDomain.getGoodsNum())) {
                        editSkuDomain.setGoodsNum(divide);
                    }
                } else {
                    // Any related SKU with no supply or a zero relation number forces the count to
                    // zero, but a later relation with a positive ratio can still replace that zero
                    // only if it is smaller, so zero stays.
                    editSkuDomain.setGoodsNum(BigDecimal.ZERO);
                }

            } else {
                this.logger.error("rs.RsFlowdataServiceImpl.create.qlist1", map.toString());
                editSkuDomain.setGoodsNum(BigDecimal.ZERO);
            }
        }

        // The minimum ratio is truncated toward zero to a whole count, e.g. supply 10 over
        // relation number 3 gives 3.3333 and becomes 3; it then doubles as the supply number. If
        // relList has no type 3 entries goodsNum is still null here and intValue throws.
        editSkuDomain.setGoodsNum(new BigDecimal(editSkuDomain.getGoodsNum().intValue()));
        editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsNum());

        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        editSkuDomain.setGoodsNo(rsSku.getGoodsNo());
        editSkuDomain.setChannelCode(rsSku.getChannelCode());
        // These overwrite the goods and SKU codes set from the channel lookup above, so the result
        // always carries the input SKU's own codes and channel.
        editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
        editSkuDomain.setSkuCode(rsSku.getSkuCode());
        editSkuDomain.setTenantCode(rsSku.getTenantCode());
        return editSkuDomain;
    }

    /**推送商品时,拆分断点继续服务*/
    private final String cacheChannel = "DisChannel-channelCode";
    private final String keyChannel = "sendSaveDgoodsUpdatecache";
    private String cachekey = "DisDpriceConf-channelCode";
    private String cachekey_value = "DisDpriceConf-channelCode-value";
    
    
    @Override
    public void sendSaveDgoodsUpdateSuccess() {
        // Each cached channel is processed on its own; a channel with no pending entry under
        // keyChannel is skipped.
        Map<String, String> channelMap = DisUtil.getMapAll(cacheChannel);
        if(MapUtil.isEmpty(channelMap)){
            logger.error("sendSaveDgoodsUpdateSuccess------channelMap is null");
            return;
        }
        Set<String> keySet = channelMap.keySet();
        for(String value:keySet){
            //商品拆分断点继续服务（商品增量）
            //获取渠道信息
            String skuNos="";
            DisChannel disChannel = (DisChannel)JsonUtil.buildNormalBinder().getJsonToObject(channelMap.get(value), DisChannel.class);
            if(null==disChannel){
                logger.error("disChannel is null======",channelMap.get(value));
                continue;
            }
            String json = DisUtil.getMap(keyChannel,
                    disChannel.getTenantCode() + "-" + disChannel.getChannelCode());
            if(StringUtils.isBlank(json)){
                continue;
            }
            logger.error("开始处理渠道------"+disChannel.getChannelCode());
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("channelCode", disChannel.getChannelCode());
            map.put("tenantCode", disChannel.getTenantCode());
            map.put("channelsendApiApicode", "DisRsResourceGoods");
            // Only one row is read, just to learn whether flow data for goods pushing is still
            // waiting in this channel; the checks below run only when none is.
            map.put("startRow",0);
            map.put("endRow", 1);
            QueryResult<RsFlowdata> rsFlowdataQueryResult = this.queryRsFlowdataPage(map);
            logger.error("开始处理渠道范围-------------");
            if(ListUtil.isEmpty(rsFlowdataQueryResult.getList())){
                long allSkuCount=0, channelSkuCount=0;
                Map<String, String> hashMap = JsonUtil.buildNormalBinder().getJsonToMap(json);
                if(MapUtil.isNotEmpty(hashMap)){
                    skuNos= hashMap.get("param");
                }
                HashMap<String, Object> parm = new HashMap<>();
                parm.put("dataState", 2);
                parm.put("dataOpbillstate", 1);
                parm.put("memberCode", disChannel.getMemberMcode());
                parm.put("tenantCode", disChannel.getTenantCode());
                if (StringUtils.isNotBlank(skuNos)) {
                    parm.put("skuNo", skuNos);
                }
                // startRow and endRow of zero are used here to read just the total count.
                parm.put("startRow", 0);
                parm.put("endRow", 0);
                QueryResult<RsSkuDomain> rsSkuDomainQueryResult = this.getRsSkuService().querySkuPage(parm);
                allSkuCount = rsSkuDomainQueryResult.getTotal();
                parm = new HashMap<>();
                parm.put("channelCode", disChannel.getChannelCode());
                parm.put("tenantCode", disChannel.getTenantCode());
                rsSkuDomainQueryResult = this.getRsSkuService().querySkuPage(parm);
                channelSkuCount = rsSkuDomainQueryResult.getTotal();
                // The channel is marked complete (1) only when its SKU count equals the member's
                // eligible SKU count, otherwise -1 so the push resumes.
                if(allSkuCount!=channelSkuCount){
                    hashMap.put("dataState", "-1");
                }else{
                    hashMap.put("dataState", "1");
                }
                DisUtil.setMap(keyChannel,disChannel.getTenantCode() + "-" + disChannel.getChannelCode(),JsonUtil.buildNonNullBinder().toJson(hashMap));
                //商品价格断点增量
                Map<String, String> mapAll1 = DisUtil.getMapAll(cachekey);
                // This cache is keyed channel code first, then tenant code, the reverse of the
                // keyChannel field.
                String disDpriceReDomainStr = mapAll1.get(disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
                if(StringUtils.isNotBlank(disDpriceReDomainStr)){
                    List<DisDpriceDomain> disDpriceReDomainList = JsonUtil.buildNormalBinder().getJsonToList(disDpriceReDomainStr, DisDpriceDomain.class);
                    boolean disdpriceFlag = false;
                    for(DisDpriceDomain disDprice:disDpriceReDomainList){
                        //保存商品价格信息到渠道
                        logger.error("开始处理渠道价格-------->"+disDprice.getDpriceCode()+"== "+ disDprice.getChannelVer());
                        StringBuffer disDpriceSkuNo=new StringBuffer();
                        Map<String, String> mapAll = DisUtil.getMapAll(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
                        if(MapUtil.isNotEmpty(mapAll)){
                            Set<String> strings = mapAll.keySet();
                            int i=1;
                            for(String string:strings){
                                DisDpriceConf disDpriceConf = (DisDpriceConf)JsonUtil.buildNormalBinder().getJsonToObject(mapAll.get(string), DisDpriceConf.class);
                                disDpriceSkuNo.append(disDpriceConf.getDpriceConfValue());
                                // Joins the configured values into a comma list with no trailing
                                // comma, e.g. three entries give "a,b,c".
                                if(i<strings.size()){
                                    disDpriceSkuNo.append(",");
                                }
                                i++;
                            }
                           //统计
                            String skunos = disDpriceSkuNo.toString();
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("tenantCode",disChannel.getTenantCode());
                            param.put("channelCode",disChannel.getChannelCode());
                            if (StringUtils.isNotBlank(skunos)) {
                                param.put("skuNo",skunos);
                            }
                            param.put("channelVerMin",disDprice.getChannelVer());
                            param.put("startRow", 0);
                            param.put("endRow", 0);
                            QueryResult<RsSkuDomain> rsSkuDomainQueryResult1 = this.getRsSkuService().querySkuPage(param);
                            //RsSkuDomainQueryResult 如果<skunos的size则把disdpriceFlag设为true
                            if(rsSkuDomainQueryResult1.getTotal()<strings.size()){
                                    disdpriceFlag=true;
                            }
                        }
     
                    }
                    //RsSkuDomainQueryResult 如果disdpriceFlag为true则把hashMap  dataState设为-1,否则为1
                    if(disdpriceFlag){
                        hashMap.put("dataState", "-1");
                    }else{
                        hashMap.put("dataState", "1");
                    }
                    DisUtil.setMap(keyChannel,disChannel.getTenantCode() + "-" + disChannel.getChannelCode(),JsonUtil.buildNonNullBinder().toJson(hashMap));
                    
                }
                    
            }
        }
      

    }
}
