/*
 * Turns points-clearing requests into channel-send records and queues them for sending. Each
 * public entry point calls a save method on the injected UpmUpointsClearService, which returns a
 * list of UpmChannelsend records. A null list gives "error", and a returned list is wrapped in a
 * ChannelSendPutThread and added to the shared send service's put pool. An empty list also gives
 * "error", except in sendUpointsClearToPoints. The order entry points can first fill the domain's
 * goods list from order or refund goods fetched through internalInvoke, and the RF variant first
 * checks that the member has a settlement user, while sendUserUpm builds a domain from a cached
 * points rule and sends it through sendUpointsClear.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsGoodsDomain;
import com.talvibex.laser.service.userpointsmanager.es.ChannelSendPutThread;
import com.talvibex.laser.service.userpointsmanager.model.ShShsettlUser;
import com.talvibex.laser.service.userpointsmanager.model.UmUser;
import com.talvibex.laser.service.userpointsmanager.model.UmUserinfo;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsClearBaseService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsClearService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class UpmUpointsClearBaseServiceImpl extends BaseServiceImpl implements UpmUpointsClearBaseService {
    /**
     * Prefix for every log key written here, so each entry can be traced to this class and method.
     */
    private static final String SYS_CODE = "upm.UpmUpointsClearBaseServiceImpl";
    /**
     * Does the saving and record building for all entry points; it must be set through the setter
     * before any send method runs, as none of them checks it for null.
     */
    private UpmUpointsClearService upmUpointsClearService;

    public UpmUpointsClearService getUpmUpointsClearService() {
        return upmUpointsClearService;
    }

    public void setUpmUpointsClearService(UpmUpointsClearService upmUpointsClearService) {
        this.upmUpointsClearService = upmUpointsClearService;
    }

    @Override
    public String sendUpointsClearOne(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
        // A blank isQueryGoods leaves the domain's goods list as the caller sent it; "1" loads the
        // original order goods, and any other value loads the after-sales refund goods.
        if (StringUtils.isNotBlank(upmUpointsClearDomain.getIsQueryGoods())){
            if ("1".equals(upmUpointsClearDomain.getIsQueryGoods())){
                //查询原商品订单
                makeContractGoods(upmUpointsClearDomain);
            }else {
                //售后退单
                makeRefundGoods(upmUpointsClearDomain);
            }
        }

        logger.error(SYS_CODE + ".sendUpointsClearOne.upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        // A null list counts as a failure; an empty list also returns "error" but is logged under
        // a different key.
        List<UpmChannelsend> list = upmUpointsClearService.savesendUpointsClearOne(upmUpointsClearDomain);
        if (null == list) {
            logger.error(SYS_CODE + ".sendUpointsClearOne.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            // The result is decided as soon as the list is handed to addPutPool; this method
            // neither waits on nor inspects the ChannelSendPutThread.
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
            logger.error(SYS_CODE + ".sendUpointsClearOne.list", JsonUtil.buildNormalBinder().toJson(list));
            return "success";
        } else {
            logger.error(SYS_CODE + ".sendUpointsClearOne.isNotEmpty");
            return "error";
        }
    }

    @Override
    public String sendUpointsClearOneRF(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
        //查询会员信息
        Map<String,Object> queryMapParam = getQueryMapParam("tenantCode,memberBcode,shsettlType",new Object[]{
                upmUpointsClearDomain.getTenantCode(),upmUpointsClearDomain.getMemberCode(),"2"
        });
        // Looks up the member's settlement user of type "2", sending the member code as
        // memberBcode.
        String result = internalInvoke("sh.shsettlUser.queryShsettlUserByBCode", queryMapParam);
        // A blank reply or an empty list ends the call with "success" without saving anything, so
        // members without such a settlement user are skipped rather than reported as failures.
        if (StringUtils.isBlank(result)){
            logger.error(SYS_CODE + ".sendUpointsClearOne.result", JsonUtil.buildNormalBinder().toJson(queryMapParam));
            return "success";
        }
        List<ShShsettlUser> shShsettlUserList = JsonUtil.buildNormalBinder().getJsonToList(result,ShShsettlUser.class);
        if(ListUtil.isEmpty(shShsettlUserList)){
            logger.error(SYS_CODE + ".sendUpointsClearOne.noUpm", queryMapParam);
            return "success";
        }


        if (StringUtils.isNotBlank(upmUpointsClearDomain.getIsQueryGoods())){
           if ("1".equals(upmUpointsClearDomain.getIsQueryGoods())){
               //查询原商品订单
               makeContractGoods(upmUpointsClearDomain);
           }else {
               //售后退单
               makeRefundGoods(upmUpointsClearDomain);
           }
        }

        logger.error(SYS_CODE + ".sendUpointsClearOne.upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        // Unlike sendUpointsClearOne this uses the Dis save method; the result handling below is
        // the same.
        List<UpmChannelsend> list = upmUpointsClearService.savesendUpointsClearOneDis(upmUpointsClearDomain);
        if (null == list) {
            logger.error(SYS_CODE + ".sendUpointsClearOne.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
            logger.error(SYS_CODE + ".sendUpointsClearOne.list", JsonUtil.buildNormalBinder().toJson(list));
            return "success";
        } else {
            logger.error(SYS_CODE + ".sendUpointsClearOne.isNotEmpty");
            return "error";
        }
    }

    /**
     * 查询商品(采购)
     * @param upmUpointsClearDomain
     */
    private void makeContractGoods(UpmUpointsClearDomain upmUpointsClearDomain) {
        Map<String, Object> paramMap = new HashMap<>(4);
        // The points-clear opcode is used as the order bill code, and the parameters are sent as
        // JSON under the single key "map".
        paramMap.put("contractBillcode", upmUpointsClearDomain.getUpointsClearOpcode());
        paramMap.put("tenantCode", upmUpointsClearDomain.getTenantCode());
        Map<String, Object> map = new HashMap<>(4);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String orderGoodsJson = internalInvoke("oc.corderGoods.queryCorderGoodsByBillcode",map);
        // A blank reply leaves the domain's goods list unchanged.
        if (StringUtils.isNotBlank(orderGoodsJson)){
            List<UpmUpointsGoodsDomain> tempList = JsonUtil.buildNormalBinder().getJsonToList(orderGoodsJson,UpmUpointsGoodsDomain.class);
            // Goods of type "4" are removed before any quantity is worked out.
            tempList = tempList.stream().filter(t-> !"4".equals(t.getGoodsType())).collect(Collectors.toList());
            List<UpmUpointsGoodsDomain> list = new ArrayList<>();
            tempList.stream().forEach(l->{
                // Lines with no refund flag or flag "0" are kept in full; refunded lines keep only
                // the unrefunded quantity, with a null refunded count taken as zero, e.g. 5 bought
                // and 2 refunded gives goodsNum 3, while 2 bought and 2 refunded drops the line.
                if (l.getRefundFlag() == null || "0".equals(l.getRefundFlag())){
                    list.add(l);
                }else {
                    if (l.getContractGoodsRefnum() == null){
                        l.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    if (l.getGoodsNum().compareTo(l.getContractGoodsRefnum()) > 0){
                        l.setGoodsNum(l.getGoodsNum().subtract(l.getContractGoodsRefnum()));
                        list.add(l);
                    }
                }
            });
            // The filtered list replaces whatever goods list the domain carried.
            upmUpointsClearDomain.setUpmUpointsGoodsDomainList(list);
        }
    }

    /**
     * 查询商品(退单)
     * @param upmUpointsClearDomain
     */
    private void makeRefundGoods(UpmUpointsClearDomain upmUpointsClearDomain) {
        Map<String, Object> paramMap = new HashMap<>(4);
        paramMap.put("contractBillcode", upmUpointsClearDomain.getUpointsClearOpcode());
        paramMap.put("refundCode", upmUpointsClearDomain.getRefundCode());
        paramMap.put("tenantCode", upmUpointsClearDomain.getTenantCode());
        Map<String, Object> map = new HashMap<>(4);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

        // Fetches the refund's goods as a paged QueryResult, keyed by order bill code and refund
        // code.
        String goodsJson = internalInvoke("oc.refund.queryRefundGoodsPage", map);
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(goodsJson,QueryResult.class);
        //取出商品集合
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())){
            // The generic result list is serialized again so it can be read both as typed domains
            // and as raw JSON rows.
            String jsonList = JsonUtil.buildNormalBinder().toJson(queryResult.getList());
            List<UpmUpointsGoodsDomain> tempList = JsonUtil.buildNormalBinder().getJsonToList(jsonList,UpmUpointsGoodsDomain.class);
            // Indexes domains by goodsCode; when two rows share a code the first one is kept, and
            // the merge function stops toMap from throwing on the duplicate key.
            Map<String,UpmUpointsGoodsDomain> upmUpointsGoodsDomainMap = tempList.stream().collect(Collectors.toMap(UpmUpointsGoodsDomain::getGoodsCode,s->s,(k1,k2)->k1));
            // The raw rows are kept because the refund price and quantity are read from them by
            // the field names refundGoodsPrice and refundGoodsNum.
            JSONArray jsonArray = JSONArray.json2array(jsonList);
            List<UpmUpointsGoodsDomain> list = new ArrayList<>();
             // Each raw row works on its own copy of the mapped domain and overwrites price and
             // quantity with its refund values, so rows sharing a goods code keep their own values.
             // A row whose goodsCode is missing from the map gives a null domain.
             jsonArray.stream().forEach(j->{
                 UpmUpointsGoodsDomain domain = (UpmUpointsGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(
                         JsonUtil.buildNormalBinder().toJson(upmUpointsGoodsDomainMap.get(j.getString("goodsCode"))), UpmUpointsGoodsDomain.class);
                 // The refund price replaces the contract price and the refund quantity replaces
                 // goodsNum, so the goods list describes what was refunded rather than what was
                 // ordered.
                 domain.setContractGoodsPrice(j.getBigDecimal("refundGoodsPrice"));
                 domain.setGoodsNum(j.getBigDecimal("refundGoodsNum"));
                 list.add(domain);
            });
            // Set only when the refund query returned rows; otherwise the domain keeps its goods
            // list.
            upmUpointsClearDomain.setUpmUpointsGoodsDomainList(list);
        }
    }

    @Override
    public String sendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
        logger.error(SYS_CODE + ".sendUserPointsClearForChannel.upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        // Same save, queue and result rules as sendUpointsClearOne, but with the channel save
        // method and no goods lookup.
        List<UpmChannelsend> list = upmUpointsClearService.saveSendUserPointsClearForChannel(upmUpointsClearDomain);
        if (null == list) {
            logger.error(SYS_CODE + ".sendUserPointsClearForChannel.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
            logger.error(SYS_CODE + ".sendUserPointsClearForChannel.list", JsonUtil.buildNormalBinder().toJson(list));
            return "success";
        } else {
            logger.error(SYS_CODE + ".sendUserPointsClearForChannel.isNotEmpty");
            return "error";
        }
    }

    @Override
    public String sendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
        // Shares sendUpointsClearOne's save method and result rules but skips the goods lookup and
        // the domain and list logging; sendUserUpm ends here.
        List<UpmChannelsend> list = upmUpointsClearService.savesendUpointsClearOne(upmUpointsClearDomain);
        if (null == list) {
            logger.error(SYS_CODE + ".sendUpointsClearOne.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
            return "success";
        } else {
            logger.error(SYS_CODE + ".sendUpointsClearOne.isNotEmpty");
            return "error";
        }
    }

    @Override
    public String sendUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException {
        List<UpmChannelsend> upmUpointsList = upmUpointsClearService.saveSendUpointsClearToPoints(upmUpointsClear);
        // Only a null list counts as a failure in this method.
        if (null == upmUpointsList) {
            return "error";
        }
        if (null != upmUpointsList) {
            // Any non-null list, even an empty one, is copied and queued, and the call returns
            // "success".
            List<UpmChannelsend> channelsendArrayList = new ArrayList<>();
            channelsendArrayList.addAll(upmUpointsList);
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), channelsendArrayList));
        }
        return "success";
    }

    @Override
    public String sendUserUpm(UmUserinfo umUserinfo, UmUser umUser,String optype) throws ApiException {
        // Both user objects are needed to build the rule key and the member fields, so a missing
        // one returns "error" before the cache is read.
        if (null==umUserinfo||null==umUser){
            logger.error(SYS_CODE+".sendUserUpm.all.null");
            return "error";
        }
        //0代表: 规则  all代表全部业务类型
        String key ="0-"+optype+"-all-"+umUserinfo.getUserinfoQuality()+"-"+umUserinfo.getTenantCode();
        // For optype "group", quality "Q1" and tenant "T1" the rule key is "0-group-all-Q1-T1",
        // which is looked up in the "UpmPointsRule-api" cache map.
        logger.error(SYS_CODE + ".sendUserUpm.key", key);
        UpmPointsRule upmPointsRule= (UpmPointsRule)SupDisUtil.getMapJson("UpmPointsRule-api", key,UpmPointsRule.class);
        // Without a cached rule no points are cleared and the call returns "error".
        if (null==upmPointsRule){
            logger.error(SYS_CODE + ".sendUserUpm.upmPointsRuleDomain.null");
            return "error";
        }
        UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
        String direction = "0";
        //增值收益 7
        if (optype.equals("group")){
            // Every optype other than "group" clears in direction "0".
            direction = "7";
        }
        upmUpointsClearDomain.setUpointsClearDirection(direction);
        // The points amount comes straight from the rule's pointsRuleNum, and the points type is
        // always "0".
        upmUpointsClearDomain.setUpointsClearNum(new BigDecimal(upmPointsRule.getPointsRuleNum()));
        upmUpointsClearDomain.setPointsRuleApi(upmPointsRule.getPointsRuleApi());
        upmUpointsClearDomain.setUpointsType("0");
        upmPointsRule.setLevelUserqua(umUserinfo.getUserinfoQuality());
        upmUpointsClearDomain.setTenantCode(umUserinfo.getTenantCode());
        // The user's userinfoCode becomes the member code that sendUpointsClear passes to the save
        // method.
        upmUpointsClearDomain.setMemberCode(umUserinfo.getUserinfoCode());
        logger.error(SYS_CODE + ".sendUserUpm.upmPointsRuleDomain.upmUpointsClearDomain", JsonUtil.buildNonNullBinder().toJson(upmUpointsClearDomain));
        // The result of sendUpointsClear is returned to the caller.
        return this.sendUpointsClear(upmUpointsClearDomain);
    }
}
