/*
 * Records points clearing for users and hands the resulting channel-send records off for
 * asynchronous dispatch. Each public send method passes its input to the injected
 * UpmUpointsClearService, which saves it and, for most entry points, returns UpmChannelsend
 * records. When records come back, they are wrapped in a ChannelSendPutThread and queued on the
 * shared send service from UpmChannelsendServiceImpl. Outcomes reach callers as the strings
 * "success" or "error", not as exceptions. sendUserUpm builds a clear request from a cached points
 * rule and routes it through sendUpointsClear, while two private helpers fill a request's goods
 * list from order or refund data fetched over internalInvoke.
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
     * Prefix for every log message in this class, so entries can be traced to the method that
     * wrote them.
     */
    private static final String SYS_CODE = "upm.UpmUpointsClearBaseServiceImpl";

    /**
     * Must be injected through the setter before any send method runs, because each public send
     * method calls it without a null check.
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
        // A null request is logged and reported as "error" without touching the service.
        if (null == upmUpointsClearDomain) {
            this.logger.error(SYS_CODE + ".sendUpointsClearOne is null ");
            return "error";
        }
        // The service's result is not inspected, so "success" here only means no exception was
        // thrown.
        this.upmUpointsClearService.savesendUpointsClearOneDis(upmUpointsClearDomain);
        return "success";
    }

    /**
     * 补充商品列表：未商品退货的订单和未商品全部退货的订单
     *
     * @param upmUpointsClearDomain
     */
    private void makeContractGoods(UpmUpointsClearDomain upmUpointsClearDomain) {
        //合同不退货，查询订单商品
        Map<String, Object> paramMap = new HashMap<>(4);
        // The clear request's opcode is used as the contract bill code for the order lookup.
        paramMap.put("contractBillcode", upmUpointsClearDomain.getUpointsClearOpcode());
        paramMap.put("tenantCode", upmUpointsClearDomain.getTenantCode());
        Map<String, Object> map = new HashMap<>(4);
        // The remote call expects its filter as a JSON string under the single key "map", not as
        // separate parameters.
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String orderGoodsJson = internalInvoke("oc.corderGoods.queryCorderGoodsByBillcode", map);
        // A blank response leaves the request's existing goods list unchanged.
        if (StringUtils.isNotBlank(orderGoodsJson)) {
            List<UpmUpointsGoodsDomain> tempList = JsonUtil.buildNormalBinder().getJsonToList(orderGoodsJson, UpmUpointsGoodsDomain.class);
            //规则1.剔除赠品
            tempList = tempList.stream().filter(t -> !"4".equals(t.getGoodsType())).collect(Collectors.toList());
            List<UpmUpointsGoodsDomain> list = new ArrayList<>();
            //规则2.订单有商品退货，合同积分按退货数量进行过滤；
            tempList.stream().forEach(l -> {
                // A null refund flag or "0" means the line was not refunded, and it is kept with
                // its full quantity.
                if (l.getRefundFlag() != null && !"0".equals(l.getRefundFlag())) {
                    // A missing refunded quantity counts as zero, so the line is kept at its full
                    // quantity.
                    if (l.getContractGoodsRefnum() == null) {
                        l.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    // A line is kept only if some quantity remains after refunds. For example,
                    // goodsNum 5 with 2 refunded keeps 3, while 5 with 5 refunded drops the line.
                    if (l.getGoodsNum().compareTo(l.getContractGoodsRefnum()) > 0) {
                        // This mutates the deserialized object in place, so the stored goodsNum
                        // becomes the net quantity.
                        l.setGoodsNum(l.getGoodsNum().subtract(l.getContractGoodsRefnum()));
                        list.add(l);
                    }
                } else {
                    list.add(l);
                }
            });
            upmUpointsClearDomain.setUpmUpointsGoodsDomainList(list);
        }
    }


    /**
     * 补充商品列表，只查询退货商品，商品金额和数量取退货金额、数量
     *
     * @param upmUpointsClearDomain
     */
    private void makeRefundGoods(UpmUpointsClearDomain upmUpointsClearDomain) {
        Map<String, Object> paramMap = new HashMap<>(4);
        paramMap.put("contractBillcode", upmUpointsClearDomain.getUpointsClearOpcode());
        paramMap.put("refundCode", upmUpointsClearDomain.getRefundCode());
        paramMap.put("tenantCode", upmUpointsClearDomain.getTenantCode());
        Map<String, Object> map = new HashMap<>(4);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String goodsJson = internalInvoke("oc.refund.queryRefundGoodsPage", map);
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(goodsJson, QueryResult.class);
        // An empty refund page leaves the request's goods list unchanged.
        if (ListUtil.isNotEmpty(queryResult.getList())) {
            String jsonList = JsonUtil.buildNormalBinder().toJson(queryResult.getList());
            //ecReFundgoods和UpmOpointsGoods属性对应不上，所以再进行一次转换
            List<UpmUpointsGoodsDomain> tempList = JsonUtil.buildNormalBinder().getJsonToList(jsonList, UpmUpointsGoodsDomain.class);
            // The goods code is the lookup key, and when two rows share a code the first row's
            // values are kept as the template.
            Map<String, UpmUpointsGoodsDomain> upmUpointsGoodsDomainMap = tempList.stream().collect(Collectors.toMap(UpmUpointsGoodsDomain::getGoodsCode, s -> s, (k1, k2) -> k1));
            // The raw JSON is read again so the refund price and quantity fields can be read by
            // name from each row.
            JSONArray jsonArray = JSONArray.json2array(jsonList);
            List<UpmUpointsGoodsDomain> list = new ArrayList<>();
            jsonArray.stream().forEach(j -> {
                // Each refund row overwrites price and quantity on its own copy of the domain for
                // its goodsCode, so two rows sharing a code keep their own values.
                UpmUpointsGoodsDomain domain = (UpmUpointsGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(
                        JsonUtil.buildNormalBinder().toJson(upmUpointsGoodsDomainMap.get(j.getString("goodsCode"))), UpmUpointsGoodsDomain.class);
                // For example, a row with refundGoodsPrice 10 and refundGoodsNum 2 yields a goods
                // entry priced 10 with quantity 2, whatever the original order values were.
                domain.setContractGoodsPrice(j.getBigDecimal("refundGoodsPrice"));
                domain.setGoodsNum(j.getBigDecimal("refundGoodsNum"));
                list.add(domain);
            });
            upmUpointsClearDomain.setUpmUpointsGoodsDomainList(list);

        }
    }

    @Override
    public String sendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
        // The whole request is logged at error level before saving.
        this.logger.error(SYS_CODE + ".sendUserPointsClearForChannel.upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        List<UpmChannelsend> list = this.upmUpointsClearService.saveSendUserPointsClearForChannel(upmUpointsClearDomain);
        // A null list and an empty list both return "error", but they log different messages so
        // the two cases can be told apart.
        if (null == list) {
            this.logger.error(SYS_CODE + ".sendUserPointsClearForChannel.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            // The records are queued on the shared pool, so "success" means they were queued, not
            // that they were sent.
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
            this.logger.error(SYS_CODE + ".sendUserPointsClearForChannel.list", JsonUtil.buildNormalBinder().toJson(list));
            return "success";
        } else {
            this.logger.error(SYS_CODE + ".sendUserPointsClearForChannel.isNotEmpty");
            return "error";
        }
    }

    @Override
    public String sendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
        // The service's result decides the outcome. Null or empty returns "error", and any records
        // are queued for sending.
        List<UpmChannelsend> list = this.upmUpointsClearService.savesendUpointsClearOne(upmUpointsClearDomain);
        if (null == list) {
            this.logger.error(SYS_CODE + ".sendUpointsClearOne.list");
            return "error";
        }
        // An empty result is treated as a failure here, unlike in sendUpointsClearToPoints.
        if (ListUtil.isNotEmpty(list)) {
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
            return "success";
        } else {
            this.logger.error(SYS_CODE + ".sendUpointsClearOne.isNotEmpty");
            return "error";
        }
    }

    @Override
    public String sendUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException {
        List<UpmChannelsend> upmUpointsList = this.upmUpointsClearService.saveSendUpointsClearToPoints(upmUpointsClear);
        if (null == upmUpointsList) {
            return "error";
        }
        // Past the null check, even an empty list is wrapped, queued and reported as "success".
        if (null != upmUpointsList) {
            // The records are copied into a new list, so the queued thread holds its own list
            // instead of the one returned by the service.
            List<UpmChannelsend> channelsendArrayList = new ArrayList<UpmChannelsend>();
            channelsendArrayList.addAll(upmUpointsList);
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), channelsendArrayList));
        }
        return "success";
    }


    @Override
    public String sendUserUpm(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        if (null != umUserinfo && null != umUser) {
            //获取积分规则   0:默认全部
            String key = "0" + "-" + optype + "-all-" + umUserinfo.getUserinfoQuality() + "-" + umUserinfo.getTenantCode();
            logger.error(SYS_CODE + ".sendUserUpm.key",key);
            // The rule is read from the "UpmPointsRule-api" cache map. With no rule for this key,
            // nothing is saved and "error" is returned.
            UpmPointsRule upmPointsRule = (UpmPointsRule) SupDisUtil.getMapJson("UpmPointsRule-api", key, UpmPointsRule.class);
            if (null == upmPointsRule) {
                logger.error(SYS_CODE + ".sendUserUpm.upmPointsRuleDomain.null");
                return "error";
            }
            UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
            String direction = "0";
            // Optype "group" clears in direction "7", and every other optype uses direction "0".
            if (optype.equals("group")) {
                direction = "7";
            }
            upmUpointsClearDomain.setUpointsClearDirection(direction);
            // The rule's points number is parsed into a BigDecimal, which throws
            // NumberFormatException if the cached value is not numeric.
            upmUpointsClearDomain.setUpointsClearNum(new BigDecimal(upmPointsRule.getPointsRuleNum()));
            upmUpointsClearDomain.setPointsRuleApi(upmPointsRule.getPointsRuleApi());
            upmUpointsClearDomain.setUpointsType("0");
            upmPointsRule.setLevelUserqua(umUserinfo.getUserinfoQuality());
            upmUpointsClearDomain.setTenantCode(umUserinfo.getTenantCode());
            // The member code is the userinfo code, not a code taken from umUser.
            upmUpointsClearDomain.setMemberCode(umUserinfo.getUserinfoCode());
            logger.error(SYS_CODE + ".sendUserUpm.upmPointsRuleDomain.upmUpointsClearDomain", JsonUtil.buildNonNullBinder().toJson(upmUpointsClearDomain));
            // The status of the send is returned to the caller.
            return this.sendUpointsClear(upmUpointsClearDomain);
        } else {
            // If either the user or the userinfo is missing, nothing is looked up or saved.
            logger.error(SYS_CODE + ".sendUserUpm.all.null");
            return "error";
        }
    }
}
