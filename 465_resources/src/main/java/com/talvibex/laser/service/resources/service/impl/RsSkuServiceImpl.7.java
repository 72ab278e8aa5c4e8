package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class RsSkuServiceImpl extends BaseServiceImpl implements RsSkuService {
    private RsGoodsOtherService rsGoodsOtherService;

    /**
     * 删除单个SKUBySkuCode
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public List<RsSenddataDomain> deleteSkuBySkuCodeNew(RsSkuDomain rsSkuDomain, RsResourceGoods rsResourceGoods) {
        // Missing input returns null and does not throw.
        if (null == rsSkuDomain || null == rsResourceGoods) {
            logger.error("rs.RsSkuServiceImpl.deleteSkuBySkuCodeNew.param");
            return null;
        }
        RsSku rsSku = new RsSku();
        // Copy failures are swallowed, so the codes below may be null. The delete call then
        // decides whether the method returns null.
        try {
            BeanUtils.copyAllPropertys(rsSku, rsSkuDomain);
        } catch (Exception e) {

        }
        if (!deleteSkuBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode())) {
            logger.error("rs.RsSkuServiceImpl.deleteSkuBySkuCodeNew.false" , rsSku.getSkuCode() + "=" + rsSku.getTenantCode());
            return null;
        }
        // Related rows are removed only after the SKU row itself was deleted.
        deleteSkuData(rsSku.getSkuCode(), rsSku.getTenantCode());
        List<RsSku> rsSkuList = new ArrayList<>();
        rsSkuList.add(rsSku);
        logger.error("rs.RsSkuServiceImpl.deleteSkuBySkuCodeNew.del" , rsSku.getSkuCode() + "=" + rsSku.getTenantCode()) ;
        return saveSenddata(rsSkuList, "skudelete", rsResourceGoods.getGoodsEocode(), rsSkuDomain, null,false, false);
    }

    private void deleteSkuData(String skuCode, String tenantCode) {
        // Blank codes skip the cleanup, so that no unfiltered delete runs.
        if(StringUtil.isBlank(skuCode) || StringUtil.isBlank(tenantCode)){
            return; 
        }
        Map<String, Object> map = new HashMap<>();
        map.put("skuCode", skuCode);
        map.put("tenantCode", tenantCode);
        rsGoodsOtherService.delGoodsFileBySkuCode(map);
        // The relation delete expects the code under "goodsSkuCode", so the key is renamed on the
        // same map.
        map.put("goodsSkuCode", skuCode);
        map.remove("skuCode");
        rsGoodsOtherService.delGoodsRelByGoodsCode(map);
    }
    
    /**
     * SKU批量状态
     *
     * @param dataState
     * @return
     */
    @Override
    public List<RsSenddataDomain> updatetSkuPassByGoodsCodeNew(Integer dataState, Integer oldDataState, RsResourceGoods rsResourceGoods, String senddataParentcode) {
        // A null dataState or blank goods or tenant code throws in the overload below.
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.rsResourceGoods", "参数为空");
        }
        // Quantity checks are always on through this entry point.
        return updatetSkuPassByGoodsCodeNew(dataState, oldDataState, rsResourceGoods, true,senddataParentcode);
    }
    
    /**
     * Null states count as 0. An unchanged state is always accepted. From state 3, only a move to
     * 4 with op-bill state 1 is accepted. From state 0, a move to 3 or 4 with op-bill state 1 is
     * accepted.
     */
    private boolean checkDataState(Integer dataState, Integer oldDataState,Integer dataOpbillstate) {
        if (null == dataState) {
            dataState = 0;
        }
        if (null == oldDataState) {
            oldDataState = 0;
        }
        if (null == dataOpbillstate) {
            dataOpbillstate = 0;
        }
        if (oldDataState.intValue() == dataState.intValue()) {
            return true;
        }
        if(oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_3.intValue()){
            if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_4.intValue() && dataOpbillstate.intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()){
                return true;
            }
        }
        if(oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_0.intValue()){
            if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_4.intValue() && dataOpbillstate.intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()){
                return true;
            }
            if(dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_3.intValue() && dataOpbillstate.intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()){
                return true;
            }
        }
        return false;
    }
    

    private List<RsSenddataDomain> updatetSkuPassByGoodsCodeNew(Integer dataState, Integer oldDataState, RsResourceGoods rsResourceGoods, boolean minnum, String senddataParentcode) {
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.rsResourceGoods", "参数为空");
        }
        String goodsCode = rsResourceGoods.getGoodsCode();
        String tenantCode = rsResourceGoods.getTenantCode();
        if (null == dataState || StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.null", "参数为空");
        }
        String requestType = "";
        // Without an explicit old state, the goods' current state is used.
        if (null == oldDataState) {
            oldDataState = rsResourceGoods.getDataState();
        }
        Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_0;
        // Precedence runs in order: moving into state 2 is "insert", leaving state 2 is "down",
        // moving into the NO state is "deleteop", and leaving it is "add". Any other move leaves
        // requestType blank. Only "insert" sets the op-bill state to 1.
        if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
            requestType = "insert";
            dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1;
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
            requestType = "down";
        } else if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "deleteop";
        } else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
            requestType = "add";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        List<RsSku> rsSkuList = querySkuModelPage(map);
        // A goods with no SKUs returns null and does not throw.
        if (ListUtil.isEmpty(rsSkuList)) {
            logger.error("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.rsSkuList", goodsCode + "=" + tenantCode + "=" + dataState + "=" + dataOpbillstate + "=" + oldDataState);
            return null;
        }
        for (RsSku rsSku : rsSkuList) {
            // A failed transition check is only logged. The update below still runs.
            if(!checkDataState(rsSku.getDataState(), oldDataState, dataOpbillstate)) {
                logger.error("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.updateSkuStateBySkuCode1", rsSku.getSkuCode() + "=" + rsSku.getDataState() + "=" + tenantCode + "=" + dataState + "=" + dataOpbillstate + "=" + oldDataState  + "=" + map.toString());

            }
            Integer oldOldDataState = rsSku.getDataState();
            // The SKU's own stored state, not the goods-level old state, is passed as the expected
            // prior state. Any failed update throws and stops the loop.
            if (!updateSkuStateBySkuCode(rsSku.getSkuCode(), tenantCode, dataState, dataOpbillstate, oldOldDataState )) {
                logger.error("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.updateSkuStateBySkuCode", rsSku.getSkuCode() + "=" + tenantCode + "=" + dataState + "=" + dataOpbillstate + "=" + oldDataState  + "=" + map.toString());
                throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.updateSkuStateBySkuCode");
            } 
        }
        // SKU states are already changed at this point. A blank requestType only skips the send
        // step.
        if (StringUtils.isBlank(requestType)) {
            logger.error("rs.RsSkuServiceImpl.updatetSkuPassByGoodsCodeNew.requestType", goodsCode + "=" + tenantCode + "=" + dataState + "=" + dataOpbillstate + "=" + oldDataState);
            return null;
        }
        return saveSkuSend(dataState,oldDataState,rsResourceGoods, requestType, rsSkuList, minnum, senddataParentcode, false);
    }

    private List<RsSenddataDomain> saveSkuSend(Integer dataState,Integer oldDataState, RsResourceGoods rsResourceGoods, String requestType, List<RsSku> rsSkuList, boolean minnum, String senddataParentcode,
            boolean skuflag) {
        if(null == rsResourceGoods || null == dataState){
            return null;
        }
        if (null == rsSkuList) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsCode", rsResourceGoods.getGoodsCode());
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            rsSkuList = querySkuModelPage(map);
        }
        List<RsSku> rsSkuListsend = new ArrayList<>();
        String goodsEocode = rsResourceGoods.getGoodsEocode();
        List<RsSku> rsSkuDownListsend = new ArrayList<>();
        // Only when going to state 2 with quantity checks on: each SKU at or below its minimum is
        // set to state 4 and sent as "skudown". Without a channel, all SKUs stay in the normal
        // list.
        if (minnum && dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {//伴随商品数量重新计算;
            DisChannel disChannel = getChannel(rsResourceGoods.getChannelCode(), rsResourceGoods.getTenantCode());
            if (null != disChannel) {
                // One timestamp is shared by every SKU in this pass.
                Date skuHdate = getSysDate();
                for (RsSku rsSku2 : rsSkuList) {
                    rsSku2.setSkuHdate(skuHdate);
                    if (makeNum(rsResourceGoods, rsSku2, disChannel, false)) {
                        updateSkuStateBySkuCode(rsSku2.getSkuCode(), rsSku2.getTenantCode(), ResourcesConstants.GOODS_DATA_STATE_4, ResourcesConstants.DATA_OPBILLSTATE_0, dataState );
                        rsSkuDownListsend.add(rsSku2);
                        continue;
                    }
                    rsSkuListsend.add(rsSku2);
                }
            } else {
                rsSkuListsend = rsSkuList;
            }
        } else {
            rsSkuListsend = rsSkuList;
        }
        List<RsSenddataDomain> reList = new ArrayList<>();
        // The normal list is sent only when skuflag is set. When it is sent, the first created
        // record becomes the parent of the "skudown" records.
        if (skuflag) {
            List<RsSenddataDomain> upList = saveSenddata(rsSkuListsend, requestType, goodsEocode, senddataParentcode);
            if (ListUtil.isNotEmpty(upList)) {
                reList.addAll(upList);
                senddataParentcode = upList.get(0).getSenddataCode();
            } else {
                logger.error("rs.RsSkuServiceImpl.saveSkuSend.upList", skuflag + "=" + rsSkuListsend.size() + "=" + requestType + "=" + rsResourceGoods.getGoodsCode());
            }
        }
        // This runs even when the down list is empty, and the result is added only when non-empty.
        List<RsSenddataDomain> downList = saveSenddata(rsSkuDownListsend, "skudown", goodsEocode, senddataParentcode);
        if (ListUtil.isNotEmpty(downList)) {
            reList.addAll(downList);
        }
        return reList;
    }
    
    private DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The cache key is "<channelCode>-<tenantCode>", for example "C1-T1". A null result means
        // no cached channel.
        DisChannel memchannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
        return memchannel;
    }
    /**
     * 按渠道的库存规则判断SKU库存是否触达下限，渠道规则不匹配时再用租户通用规则
     *
     * @param rsResourceGoods 商品信息
     * @param rsSku           商品sku信息
     * @param disChannel      渠道信息
     * @param up              false 判断库存不高于下限，true 判断库存高于下限
     * @return 匹配到规则且满足判断时为 true
     */
    private boolean makeNum(RsResourceGoods rsResourceGoods, RsSku rsSku, DisChannel disChannel, boolean up) {
        // Tries the channel's own rules first, then the tenant-wide rules under the key
        // "all-<tenantCode>". The flag records that the fallback list is already in use, so it is
        // not fetched and tested twice.
        if(null == rsSku ||  null == rsResourceGoods || null == disChannel){
            return false;
        }
        List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode() + "-" + disChannel.getTenantCode(), DisDgnumDomain.class);
        boolean flag = false;
        if (ListUtil.isEmpty(disDpriceList)) {
            flag = true;
            disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-" + disChannel.getTenantCode(), DisDgnumDomain.class);
        }
        if (ListUtil.isEmpty(disDpriceList)) {
            return false;
        }
        if (makeNum(disDpriceList, rsResourceGoods, rsSku, up)) {
            return true;
        }
        // A channel list that exists but has no matching rule still falls back to the tenant-wide
        // rules.
        if (!flag) {
            disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-" + disChannel.getTenantCode(), DisDgnumDomain.class);
            return makeNum(disDpriceList, rsResourceGoods, rsSku, up);
        }
        return false;
    }

    /**
     * SKU fields are put in after goods fields, so on the same key the SKU value wins.
     */
    private Map<String, Object> makeObject(RsResourceGoods rsResourceGoods, RsSku rsSku) {
        Map<String, Object> obj = new HashMap<>();
        if (null != rsResourceGoods) {
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods), String.class,
                    Object.class));
        }
        if (null != rsSku) {
            obj.putAll(
                    JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku), String.class, Object.class));
        }
        return obj;
    }

    private boolean makeNum(List<DisDgnumDomain> disDgnumDomainList, RsResourceGoods rsResourceGoods, RsSku rsSku, boolean up) {
        if (ListUtil.isEmpty(disDgnumDomainList) || null==rsResourceGoods || null==rsSku) {
            return false;
        }
        if (null == rsSku.getGoodsSupplynum()) {
            rsSku.setGoodsSupplynum(BigDecimal.ZERO);
        }
        Object obj = makeObject(rsResourceGoods, rsSku);
        for (DisDgnumDomain disDgnumDomain : disDgnumDomainList) {
            Map<String, List<String>> map = makeDgnumlist(disDgnumDomain.getDisDgnumListList());
            if (!checkConf(map, obj)) {
                continue;
            }
            makeListNum(disDgnumDomain, obj);

            if (null == disDgnumDomain.getDgnumMin()) {
                disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
            }
            // The first rule whose conditions match decides the result and later rules are not
            // tried. Example: supply 5 with a minimum of 5 counts as "not above", so a down check
            // returns true.
            if (!up && rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin()) <= 0) { // 库存不高于下限
                return true;
            }
            if (up && rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin()) > 0) { // 库存高于下限
                return true;
            }
            return false;
        }
        return false;

    }

    /**
     * Overrides price, max and min on the rule from the first list entry whose own condition
     * matches. Only positive numbers replace a value. For the price, a non-numeric value name is
     * ignored. This changes the rule object that came from the cache lookup.
     */
    private void makeListNum(DisDgnumDomain disDgnumDomain, Object obj) {
        if (null == disDgnumDomain || ListUtil.isEmpty(disDgnumDomain.getDisDgnumListList())) {
            return;
        }
        String confList = ((DisDgnumList) disDgnumDomain.getDisDgnumListList().get(0)).getDgnumListType();
        // Overrides apply only for dgnumPro "2" or when the first entry is keyed by goodsNo or
        // skuNo.
        if (!"2".equals(disDgnumDomain.getDgnumPro()) && !"goodsNo".equals(confList) && !"skuNo".equals(confList)) {
            return;
        }
        for (DisDgnumList disDgnumList : disDgnumDomain.getDisDgnumListList()) {
            Object objValue = BeanUtils.newForceGetProperty(obj, disDgnumList.getDgnumListType());
            List<String> relist = new ArrayList<>();
            relist.add(disDgnumList.getDgnumListValue());
            if (cond(relist, disDgnumList.getDgnumListTerm(), objValue)) {
                if (null != disDgnumList.getDgnumListPrice() && disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0) {
                    disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
                } else if (StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())) {
                    try {
                        disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
                    } catch (Exception e) {
                    }
                }
                if (null != disDgnumList.getDgnumListMax() && disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0) {
                    disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
                }
                if (null != disDgnumList.getDgnumListMinx() && disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0) {
                    disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
                }
                return;
            }
        }

    }

    /**
     * Groups condition values by "type|term". A blank term becomes "=" and is written back onto
     * the entry. Example: two entries of type skuNo with term "=" give the key "skuNo|=" with both
     * values. An empty list yields null, which checkConf treats as matching everything.
     */
    private Map<String, List<String>> makeDgnumlist(List<DisDgnumList> disDgnumListList) {
        if (ListUtil.isEmpty(disDgnumListList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (DisDgnumList disDpriceConf : disDgnumListList) {
            if (StringUtils.isBlank(disDpriceConf.getDgnumListTerm())) {
                disDpriceConf.setDgnumListTerm("=");
            }
            List<String> list = map.get(disDpriceConf.getDgnumListType() + "|" + disDpriceConf.getDgnumListTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(disDpriceConf.getDgnumListType() + "|" + disDpriceConf.getDgnumListTerm(), list);
            }
            list.add(disDpriceConf.getDgnumListValue());
        }
        return map;
    }

    private boolean checkConf(Map<String, List<String>> map, Object obj) {
        if (null == map || map.isEmpty()) {
            return true;
        }
        boolean flag = true;
        String term = "";
        String key = "";
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            // makeDgnumlist always builds keys as "type|term", so term is normally set here. A key
            // without a term part would reuse the term of the previous key.
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            List<String> valueList = map.get(keys);
            // 处理逗号分隔的多个值
            if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                String oStr = objValue.toString();
                String[] otrs = oStr.split("\\,");
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {// 有存在条件
                        break;
                    }
                }
                continue;
            }
            if (!cond(valueList, term, objValue)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns true when objValue meets the condition. The numeric terms use only the first
     * configured value and need integer text, or Integer.valueOf throws NumberFormatException.
     * Blank or null sides count as 0.
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList)) {
            return false;
        }
        if (StringUtils.isBlank(term)) {
            term = "=";
        }
        boolean flag = true;
        String value = valueList.get(0);

        // "<" holds when the configured value is below the property. Example: value "10" with
        // property 12 gives true, and with property 10 gives false.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() >= Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() <= Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() < Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() > Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            if (null == objValue) {
                objValue = "";
            }
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }

        return flag;
    }

    /**
     * 保存推送资源组
     *
     * @param rsSkuList
     * @param requestType
     * @param goodsEocode
     * @return
     */
    private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, String goodsEocode, String senddataParentcode) {
        return  saveSenddata(rsSkuList, requestType, goodsEocode, senddataParentcode, false, false);
    }

    private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, String goodsEocode, String senddataParentcode, Boolean isSkuEdit, Boolean goodsEdit){
        return  saveSenddata(rsSkuList, requestType, goodsEocode, null, senddataParentcode, isSkuEdit, goodsEdit);
    }
    
    protected List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, String goodsEocode,RsSkuDomain rsSkuDomain, String senddataParentcode){
        return  saveSenddata(rsSkuList, requestType, goodsEocode, null, senddataParentcode, false, false);
        
    }

}
