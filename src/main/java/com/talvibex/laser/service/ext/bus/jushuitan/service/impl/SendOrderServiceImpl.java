/*
 * Pulls shipped orders for one contract from the external order API and saves each one as a local
 * send-goods record. Both public entry points go through saveOrderCom, which gets an access token,
 * queries the contract bill code with status Sent, skips orders already saved under "JST_" plus
 * o_id, and hands the rest to sgSendgoods. sgSendgoods matches each order item to a contract goods
 * line, checks the remaining quantity, builds the line items and total money, and saves. An
 * optional goodsNum map, from contract goods code to quantity, adds a check that can end the loop
 * early with a message.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.request.OrdersOutQueryRequest;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrderOutQueryGoods;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrdersOutQueryData;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrdersOutQueryDatas;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OrdersOutQueryResPonse;
import com.talvibex.laser.service.ext.bus.jushuitan.service.SendOrderService;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendOrderServiceImpl extends DateBaseService implements SendOrderService {
    /**
     * Prefix for log keys written by this class.
     */
    private static final String SYS_CODE = "SendOrderServiceImpl";

    @Override
    public String querySendOrder(OcContractReDomain ocContractReDomain,Map<String, BigDecimal> goodsNum) throws Exception {
        logger.info("jushuitan.querySendOrder.goodsNum", JsonUtil.buildNormalBinder().toJson(goodsNum));
        // Passing goodsNum turns on the extra quantity check in sgSendgoods, so a warning message
        // can be returned instead of "success".
        return saveOrderCom(ocContractReDomain,goodsNum);
    }

    /**
     * 订单发货
     * @param ocContractReDomain
     * @throws Exception
     */
    @Override
    public String saveOrder(OcContractReDomain ocContractReDomain) throws Exception {
        // A null goodsNum leaves the quantity check off, and any message from sgSendgoods is
        // dropped, so this path returns "success".
        return saveOrderCom(ocContractReDomain,null);
    }

    /**
     * Returns "success" when the query finds no orders or every order is handled. It returns early
     * only when goodsNum is non-empty and sgSendgoods gave a non-blank message; orders after that
     * one are not processed.
     */
    public String saveOrderCom(OcContractReDomain ocContractReDomain, Map<String, BigDecimal> goodsNum) throws Exception {
        String access_token = gettoken(ocContractReDomain.getMemberCcode(), ocContractReDomain.getTenantCode());
        List<String> so_ids = new ArrayList<>();
        // The contract bill code is sent as the only external order id, so the query targets just
        // this contract's orders.
        so_ids.add(ocContractReDomain.getContractBillcode());

        OrdersOutQueryRequest ordersOutQueryRequest = new OrdersOutQueryRequest();
        ordersOutQueryRequest.setSo_ids(so_ids);
        ordersOutQueryRequest.setStatus("Sent");
        // The non-null binder leaves unset request fields out of the biz JSON.
        String biz = JsonUtil.buildNonNullBinder().toJson(ordersOutQueryRequest);
        String tenantCode = ocContractReDomain.getTenantCode();

        List<OrdersOutQueryDatas> ordersOutQueryDatas = getOrdersOutQueryDatas(access_token, biz, tenantCode);

        if(ListUtil.isEmpty(ordersOutQueryDatas)){
            logger.error(SYS_CODE+".simpleOrderRe ordersOutQueryDatas is null");
            // A failed or empty query counts as nothing to ship and still reports "success".
            return "success";
        }
        for (OrdersOutQueryDatas ordersOutQueryData : ordersOutQueryDatas) {
            // This lookup uses the same "JST_" plus o_id code that sgSendgoods sets as the send
            // code, so an order already saved is skipped and not saved twice.
            SgSendgoodsReDomain sgSendGoodsDomain = getSgSendGoodsDomain("JST_" + ordersOutQueryData.getO_id(), ocContractReDomain.getTenantCode());
            if (null != sgSendGoodsDomain) {
                logger.error(SYS_CODE+".saveOrder.已发货", ordersOutQueryData.getO_id());
                continue;
            }
          String msg = sgSendgoods(ocContractReDomain,ordersOutQueryData,goodsNum);
            // 剩余数量小于发货数量
            if(MapUtil.isNotEmpty(goodsNum) && StringUtils.isNotBlank(msg)){
                return msg;
            }
        }
        return "success";
    }

    /**
     * Builds a signed form request to the single-order query endpoint. It returns null on a blank
     * response, a body that does not parse, missing data or an empty order list, and the caller
     * treats each of these as no orders.
     */
    private List<OrdersOutQueryDatas> getOrdersOutQueryDatas(String access_token, String biz, String tenantCode) {
        Map<String, String> params = new HashMap<String, String>();
        // Endpoint, app key and secret are per-tenant settings read through the inherited
        // getDdFalgSetting.
        String url = getDdFalgSetting("jstUrl", tenantCode) + "/open/orders/single/query";
        String appkey = getDdFalgSetting("jstappkey", tenantCode);
        String secret = getDdFalgSetting("jstsecret", tenantCode);
        params.put("app_key", appkey);
        params.put("access_token", access_token);
        // 这里需要注意的是此值为10位,即秒级别
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("version", "2");
        params.put("charset", "utf-8");
        params.put("biz", biz);

        // The signature is computed over every parameter before sign itself is added; putting sign
        // in first would change what gets signed.
        String sign = SignUtil.getSign(secret, params);
        // 在原参数值中添加sign
        params.put("sign", sign);

        String parmStr = buildQuery(params);
        String responseStr = execute(parmStr, url);
        if (StringUtils.isBlank(responseStr)) {
            logger.error(SYS_CODE + ".simpleOrderRe Cancelled responseStr is null");
            return null;
        }

        OrdersOutQueryResPonse ordersOutQueryResPonse = (OrdersOutQueryResPonse) JsonUtil.buildNormalBinder().getJsonToObject(responseStr, OrdersOutQueryResPonse.class);
        if (null == ordersOutQueryResPonse) {
            logger.error(SYS_CODE + ".simpleOrderRe Cancelled ordersOutQueryResPonse is null", responseStr);
            return null;
        }
        OrdersOutQueryData data = ordersOutQueryResPonse.getData();
        if (null == data) {
            logger.error(SYS_CODE + ".simpleOrderRe Cancelled ordersOutQueryResPonsedata is null", responseStr);
            return null;
        }
        if (ListUtil.isEmpty(data.getOrders())) {
            logger.error(SYS_CODE + ".simpleOrderRe Cancelled ordersOutQueryResPonsedatas is null", responseStr);
            return null;
        }
       return data.getOrders();
    }

    /**
     * 发货
     *
     * @param contractReDomain
     * @param ordersOutQueryData
     * @throws Exception
     */
    private String sgSendgoods(OcContractReDomain contractReDomain, OrdersOutQueryDatas ordersOutQueryData,Map<String, BigDecimal> goodsNum) throws Exception {
        // Returns null both after a save with no warning and when it stops early without saving:
        // copy failure, no contract goods, an unmatched item, or no remaining quantity. Only the
        // over-quantity and goodsNum checks return the message.
        SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
        try {
            // Contract header fields are copied first; the setters near the end overwrite the
            // shipping-specific ones.
            BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
        } catch (Exception e) {
            logger.error("jushuitan.sgSendgoods.e", e);
            return null;
        }

        if (ListUtil.isEmpty(contractReDomain.getGoodsList())) {
            logger.error("jushuitan.sgSendgoods.ocContractReDomain.getGoodsList()", "goodsList is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
        if (MapUtil.isEmpty(goodsMap)) {
            logger.error("jushuitan.sgSendgoods.goodsMap", "goodsMap is null");
            return null;
        }
        List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        String msg = null;
        for (OrderOutQueryGoods queryGoods:ordersOutQueryData.getItems()){
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            // Each item's outer_oi_id must equal a contract goods code; one unmatched item
            // abandons the whole order with nothing saved.
            OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(queryGoods.getOuter_oi_id());
            if(null == ocContractGoodsDomain){
                logger.error("jushuitan.makeSgSendgoodsDomain.ocContractGoodsDomain", queryGoods.getOuter_oi_id());
                return null;
            }

            // 执行发货
            if (ocContractGoodsDomain.getContractGoodsSendnum() == null) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (ocContractGoodsDomain.getContractGoodsRefnum() == null) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // intValue drops any fractional part of the shipped quantity.
            BigDecimal qty = new BigDecimal(queryGoods.getQty().intValue());
            // Remaining = contracted amount − sent − refunded; for example 10 − 3 − 1 = 6.
            BigDecimal goodsSurplusNum = ocContractGoodsDomain.getGoodsCamount().subtract(ocContractGoodsDomain.getContractGoodsSendnum()).subtract(ocContractGoodsDomain.getContractGoodsRefnum());
            // Zero or negative remaining quantity abandons the order without a message.
            if(goodsSurplusNum.compareTo(BigDecimal.ZERO) <= 0){
                logger.error("jushuitan.makeSgSendgoodsDomain.goodsNum", goodsSurplusNum);
                return null;
            }
            BigDecimal subtract = goodsSurplusNum.subtract(qty);
            // With 6 remaining and qty 8, subtract is −2, so the message is returned and nothing
            // is saved.
            if (subtract.compareTo(BigDecimal.ZERO)  < 0){
                msg = "商品已发货！";
                logger.error("jushuitan.makeSgSendgoodsDomain.subtract", queryGoods.getOuter_oi_id());
                return msg;
            }
            if(MapUtil.isNotEmpty(goodsNum)){
                BigDecimal bigDecimal = goodsNum.get(ocContractGoodsDomain.getContractGoodsCode());
                if(null != bigDecimal){
                    logger.info("jushuitan.makeSgSendgoodsDomain.bigDecimal", JsonUtil.buildNormalBinder().toJson(bigDecimal));
                    logger.info("jushuitan.makeSgSendgoodsDomain.goodsSurplusNum", JsonUtil.buildNormalBinder().toJson(goodsSurplusNum));
                    logger.info("jushuitan.makeSgSendgoodsDomain.qty", JsonUtil.buildNormalBinder().toJson(qty));
                    // With 6 remaining, qty 4 and a goodsNum entry of 3, subtract is 2 and 2 < 3,
                    // so msg is set; the order is still saved and msg is returned afterwards.
                    if(subtract.compareTo(bigDecimal) < 0){
                        msg = "商品已发货！";
                    }
                }
            }
            try {
                // Contract fields go in first, then goods-line fields overwrite them wherever the
                // goods value is non-null.
                BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, contractReDomain);
                BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
            } catch (Exception e) {
                logger.error("jushuitan.sgSendgoods.sgSendgoodsGoodsDomain.e", e);
                return null;
            }
            // Quantity is set after the copies so copied values cannot overwrite it.
            sgSendgoodsGoodsDomain.setGoodsNum(qty);
            sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsDomain.getGoodsNum());
            // Money accumulates price × shipped quantity, e.g. 12.5 × 4 adds 50.
            sum = sum.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()));
            sendgoodslist.add(sgSendgoodsGoodsDomain);
        }

        // The cached map turns the logistics company name into a code; when no code is found, the
        // order's lc_id is used as the package mode.
        Map<String, String> map = DisUtil.getMapAll("WlExpress-key-name");
        String code = map.get(ordersOutQueryData.getLogistics_company());
        if(StringUtils.isNotBlank(code)){
            sgSendgoodsDomain.setPackageMode(code);
        }else {
            sgSendgoodsDomain.setPackageMode(ordersOutQueryData.getLc_id());
        }

        sgSendgoodsDomain.setPackageBillno(ordersOutQueryData.getL_id());
        sgSendgoodsDomain.setPackageName(ordersOutQueryData.getLogistics_company());
        sgSendgoodsDomain.setGoodsMoney(sum);
        // This send code is the key saveOrderCom checks to skip orders already saved.
        sgSendgoodsDomain.setSendgoodsCode("JST_" + ordersOutQueryData.getO_id());
        sgSendgoodsDomain.setContractObillcode(ordersOutQueryData.getO_id().toString());
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
        sgSendgoodsDomain.setTenantCode(contractReDomain.getTenantCode());
        sgSendgoodsDomain.setContractType("03");
        sgSendgoodsDomain.setGoodsClass("welfare");
        // Saves through the inherited sendsaveSgSendgoods only after every item has passed the
        // checks.
        sendsaveSgSendgoods(sgSendgoodsDomain);
        return msg;
    }

    /**
     * Indexes contract goods by contract goods code; if two lines share a code, the later one
     * wins. Returns null for an empty or null list.
     */
    private Map<String, OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.error("jushuitan.makeMap", "goodsList is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }

}
