/*
 * Connects virtual-goods contracts to a remote card service over HTTP: it locks cards, places
 * orders, releases locks, deactivates refunded cards and queries card status. Most calls build a
 * map from the contract's employee code and bill code and post it through HttpClientUtil to a
 * RequestUrl endpoint. A reply code of "200" becomes "success"; anything else, including a null
 * reply, becomes "error" and is logged. queryIssueCard is a sweep. It loads type "07" contracts in
 * data state 2 through an internal API, checks each one's cards, and asks the contract engine to
 * advance each contract whose cards all have status 3.
 */
package com.talvibex.laser.bus.ext.data.gst.service.impl;

import com.talvibex.laser.bus.ext.data.gst.domain.OcContractGoodsDomain;
import com.talvibex.laser.bus.ext.data.gst.domain.OcContractReDomain;
import com.talvibex.laser.bus.ext.data.gst.domain.OcRefundReDomain;
import com.talvibex.laser.bus.ext.data.gst.domain.OcRefundproDomain;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult3;
import com.talvibex.laser.bus.ext.data.gst.response.GstResult;
import com.talvibex.laser.bus.ext.data.gst.response.UseCard;
import com.talvibex.laser.bus.ext.data.gst.service.GstOrderService;
import com.talvibex.laser.bus.ext.data.gst.util.HttpClientUtil;
import com.talvibex.laser.bus.ext.data.gst.util.JsonUtil;
import com.talvibex.laser.bus.ext.data.gst.util.RequestUrl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GstOrderServiceImpl extends BaseServiceImpl implements GstOrderService {

    private static final String SYS_CODE = "GstGoodsServiceImpl";
    private static final Logger logger = LoggerFactory.getLogger(GstGoodsServiceImpl.class);

    /**
     * 虚拟商品下单锁定券
     */
    @Override
    public String cardLock(OcContractReDomain ocContractDomain) {
        // Returns "error" without any remote call when the contract is null or has no goods. The
        // returned string is the only signal callers get.
        if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            return "error";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("memId",ocContractDomain.getEmployeeCode());
        param.put("thirdPartyOrderNumber",ocContractDomain.getContractBillcode());
        List<Map<String,Object>> mapList = new ArrayList<>();
        // Adds one productList entry per goods line, sending the SKU number as stockId and
        // goodsCamount as quantity. Lines with the same SKU are sent as separate entries and are
        // not merged.
        for (OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()) {
            Map<String,Object> map = new HashMap<>();
            map.put("stockId",ocContractGoodsDomain.getSkuNo());
            map.put("quantity",ocContractGoodsDomain.getGoodsCamount());
            mapList.add(map);
        }
        param.put("productList",mapList);
        GstResult result = HttpClientUtil.postToResult(RequestUrl.cardLock, param);
        // Only the exact string code "200" counts as success. A null reply falls through to the
        // error log below.
        if (null != result && "200".equals(result.getCode())) {
            return "success";
        }
        // The message argument is guarded so that a null reply logs null instead of dereferencing
        // it.
        logger.error("GstGoodsServiceImpl.cardLock.卡券锁定失败,contractBillcode:{},msg:{}",ocContractDomain.getContractBillcode(),null == result ? null : result.getMsg());
        return "error";
    }
    /**
     * 创建订单
     */
    @Override
    public String createOrder(OcContractReDomain ocContractDomain) {
        // Uses the same guard and payload as cardLock, but posts to the createOrder endpoint.
        if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            return "error";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("memId",ocContractDomain.getEmployeeCode());
        param.put("thirdPartyOrderNumber",ocContractDomain.getContractBillcode());
        List<Map<String,Object>> mapList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()) {
            Map<String,Object> map = new HashMap<>();
            map.put("stockId",ocContractGoodsDomain.getSkuNo());
            map.put("quantity",ocContractGoodsDomain.getGoodsCamount());
            mapList.add(map);
        }
        param.put("productList",mapList);
        GstResult result = HttpClientUtil.postToResult(RequestUrl.createOrder, param);
        if (null != result && "200".equals(result.getCode())) {
            return "success";
        }
        logger.error("GstGoodsServiceImpl.createOrder.虚拟商品下单失败,contractBillcode:{},msg:{}",ocContractDomain.getContractBillcode(),null == result ? null : result.getMsg());
        return "error";
    }

    /**
     * 取消卡券锁定
     */
    @Override
    public String cancelCardLock(OcContractReDomain ocContractDomain) {
        // The goods list must still be non-empty even though it is not sent. The request
        // identifies the lock only by memId and the order number.
        if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            return "error";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("memId",ocContractDomain.getEmployeeCode());
        param.put("thirdPartyOrderNumber",ocContractDomain.getContractBillcode());
        GstResult result = HttpClientUtil.postToResult(RequestUrl.cancelCardLock, param);
        if (null != result && "200".equals(result.getCode())) {
            return "success";
        }
        logger.error("GstGoodsServiceImpl.cancelCardLock.虚拟商品下单失败,contractBillcode:{},msg:{}",ocContractDomain.getContractBillcode(),null == result ? null : result.getMsg());
        return "error";
    }

    /**
     * 订单卡券查询
     */
    @Override
    public GstQueryResult3<UseCard> queryOrderCardList(Map<String, Object> param){
        // A null or empty param gives an empty result object, not null, and makes no remote call.
        if (MapUtil.isEmpty(param)) {
            return new GstQueryResult3();
        }
        GstQueryResult3<UseCard> queryResult = HttpClientUtil.postToQueryResult3(RequestUrl.queryCardStatus, param);
        // The reply is returned even when it failed or is null, so callers must check for null and
        // isSuccess themselves.
        if (null == queryResult || !queryResult.isSuccess()) {
            logger.error("GstGoodsServiceImpl.queryCardStatus.订单卡券查询失败,param:{}", JsonUtil.object2Json(param));
        }
        return queryResult;
    }

    /**
     * 卡券停用
     */
    @Override
    public String cancelCard(OcRefundReDomain ocRefundDomain) {
        // An empty refund line list gives "error" without any remote call.
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundproDomainList())) {
            return "error";
        }
        Map<String,Object> param = new HashMap();
        param.put("memId",ocRefundDomain.getEmployeeCode());
        param.put("thirdPartyOrderNumber",ocRefundDomain.getContractBillcode());
        param.put("afterSalesTrackingNumber",ocRefundDomain.getRefundCode());
        param.put("deprecationType",1);
        param.put("applicationTime",new Date());
        String str = "success";
        // The one param map is reused for every line, and seriNo is overwritten each time, so each
        // request carries only the current line's key. Lines whose type is not "card" are skipped.
        // A failure sets "error" but the loop goes on, so later cards are still tried. For
        // example, lines [card ok, goods, card fail] make two calls and return "error". With no
        // card lines at all, the result is "success".
        for (OcRefundproDomain ocRefundproDomain : ocRefundDomain.getOcRefundproDomainList()) {
            if (!"card".equals(ocRefundproDomain.getContractproType()))continue;
            param.put("seriNo",ocRefundproDomain.getContractproKey());
            GstResult gstResult = HttpClientUtil.postToResult(RequestUrl.cancelCard,param);
            if (null != gstResult && "200".equals(gstResult.getCode())) continue;
            str = "error";
        }
        return str;
    }
    /**
     * 查询卡券状态，全部满足时推进订单流程
     */
    @Override
    public void queryIssueCard(String tenantCode) {
        // This filter is serialized to JSON and sent as a string under the key "map" to the
        // contract page query.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractType", "07");
        map.put("childFlag", true);
        map.put("dataState",2);

        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.object2Json(map));
        List<OcContractReDomain> contractReDomainList = inInvokeToQuery("oc.contract.queryContractPageReDomain", param, OcContractReDomain.class);
        // inInvokeToQuery returns null both for a blank response and for an empty page, and this
        // check covers both.
        if (ListUtil.isEmpty(contractReDomainList)) {
            return;
        }
        logger.error("GstGoodsServiceImpl.queryIssueCard.size:{}",contractReDomainList.size());
        // Each contract gets its own remote status query. A contract whose check fails is not
        // advanced in this call, and the loop carries on with the rest.
        for (OcContractReDomain ocContractReDomain:contractReDomainList) {
            // checkIssueCard always returns a non-null Boolean, so the unboxing in the if cannot
            // see null.
            Boolean aBoolean = checkIssueCard(ocContractReDomain);
            if (aBoolean) {
                sendContractNext(tenantCode,ocContractReDomain.getContractBillcode());
            }
        }
    }

    // 订单下所有卡券状态均为3时返回true
    Boolean checkIssueCard(OcContractReDomain ocContractReDomain) {
        // The flag starts true, and any card whose status is not 3 clears it. There is no early
        // exit. For example, statuses [3, 3, 1] give false. A contract with no cards returns false
        // earlier, so it is never advanced.
        boolean flag =true;
        Map<String,Object> param = new HashMap<>();
        param.put("memId",ocContractReDomain.getEmployeeCode());
        param.put("thirdPartyOrderNumber",ocContractReDomain.getContractBillcode());
        GstQueryResult3<UseCard> queryResult = HttpClientUtil.postToQueryResult3(RequestUrl.queryCardStatus, param);
        if (null == queryResult || !queryResult.isSuccess() || ListUtil.isEmpty(queryResult.getData())) {
            logger.error("GstGoodsServiceImpl.queryCardStatus.虚拟商品状态查询失败,contractBillcode:{}", ocContractReDomain.getContractBillcode());
            return false;
        }
        // Round-trips the reply data through JSON to turn its generic elements into UseCard
        // objects.
        List<UseCard> useCardList = JsonUtil.json2ObjectList(JsonUtil.object2Json(queryResult.getData()), UseCard.class);
        if (ListUtil.isEmpty(useCardList)) {
            logger.error("GstGoodsServiceImpl.queryCardStatus.虚拟商品数据为空,contractBillcode:{}", ocContractReDomain.getContractBillcode());
            return false;
        }
        for (UseCard datum:useCardList) {
            if (3 != datum.getCouponStatus()) {
                flag=false;
            }
        }
        return flag;
    }

    /**
     * Asks the contract engine to move the contract to its next step, with an empty JSON object as
     * the extra map. The engine's reply is ignored.
     */
    private void sendContractNext(String tenantCode, String contractBillcode) {
        Map<String,Object> param = new HashMap<>();
        param.put("contractBillcode",contractBillcode);
        param.put("tenantCode",tenantCode);
        param.put("map", "{}");
        logger.error("GstGoodsServiceImpl.sendContractNext.contractBillcode:{}",contractBillcode);
        inInvokeApi("oc.contractEngine.sendContractNext",param);
    }

    /**
     * Returns the raw response string from the base class's internalInvoke, or null when the
     * response is blank.
     */
    public String inInvokeApi(String apiCode, Map<String, Object> map) {
        String result = internalInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        return result;
    }

    /**
     * Deserializes a non-blank response into clazz. A blank response gives null without attempting
     * to parse.
     */
    public <T> T inInvokeApi(String apiCode, Map<String, Object> map, Class<T> clazz) {
        String result = internalInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        return JsonUtil.json2Object(result, clazz);
    }

    /**
     * Reads the response as a QueryResult page, re-serializes its list and parses it as List<T>.
     * When the response is blank or the page is empty, it returns null rather than an empty list.
     */
    public <T> List<T> inInvokeToQuery(String apiCode, Map<String, Object> map, Class<T> clazz) {
        String result = internalInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        QueryResult queryResult = JsonUtil.json2Object(result, QueryResult.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        return JsonUtil.json2ObjectList(JsonUtil.object2Json(queryResult.getList()), clazz);
    }


}
