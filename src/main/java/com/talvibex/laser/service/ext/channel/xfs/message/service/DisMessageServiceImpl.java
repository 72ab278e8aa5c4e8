/*
 * Pulls event messages of one type from a remote channel service and applies them to internal
 * goods, contract, refund, send-goods and statement services. sendComJdVopMessage posts the type
 * to the event-query endpoint, turns the returned data into XfsMessageResDomain objects and hands
 * them to xfsMessageProcess, which picks a handler by type. Each handler fetches details from the
 * remote service through RequestUtils, reads or writes internal records by API code through the
 * internal router, and then acknowledges messages by posting their ids to the delete-event
 * endpoint. SKU creation fans out to saveSku tasks on an executor, and those tasks share the
 * static brandMap cache under brandlock.
 */
package com.talvibex.laser.service.ext.channel.xfs.message.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisStatementDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementReDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisJdVopMessageBaseService;
import com.talvibex.laser.service.ext.channel.xfs.XfsConstants;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsBillInfoDomian;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsBillOderResDomian;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsMessageDetailResDomian;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsMessageResDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsOderDomian;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsRefundOderDomian;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsRefundOrderGoodsDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsSkuDetailResDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsSkuInfoDomian;
import com.talvibex.laser.service.ext.channel.xfs.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.xfs.enums.ResultCode;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsClasstreeContrast;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.ext.channel.xfs.thread.ThreadPoolFactory;
import com.talvibex.laser.service.ext.channel.xfs.util.RequestUtils;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class DisMessageServiceImpl extends DisJdVopMessageBaseService {

    /**
     * Prefix for the log keys this class writes through logger, e.g. SYS_CODE + ".deleteEvent."
     * for acknowledgement failures.
     */
    private String SYS_CODE = "xfs.DisMessageServiceImpl";
    /**
     * Internal router API codes of the refund engine: the first two move an existing refund
     * forward or back (sendRefundNext, sendRefundBack), and the third receives the JSON list of
     * refunds built in the contract-based cancelOrder.
     */
    private static final String OC_REFUND_UPDATE_DATE = "oc.refundEngine.sendRefundNext";
    private static final String OC_REFUND_UPDATE_DATE_BACK = "oc.refundEngine.sendRefundBack";
    private static final String OC_REFUND_ENGINE_SEND_BATCH_SAVE_REFUND = "oc.refundEngine.sendBatchSaveRefund";


    @Override
    protected String getChannelCode() {
        return XfsConstants.channelCode;
    }


    /**
     * Fills the caller's sendParam in place with the server URL from configMap key "ophost", an
     * access token from getToken for the channel's tenant, channel and member codes, and the app
     * key and secret, then returns that same map. An empty sendParam or configMap, or a null
     * disChannel, logs the API code with param and returns null instead.
     */
    @Override
    public Map<String, Object> buildComJdVopMessageParam(String channelApiCode, DisChannel disChannel,
                                                         Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param)
    {

        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
            logger.error(SYS_CODE + ".buildComJdVopMessageParam", "====" + channelApiCode + "====" + param);
            return null;
        }

        sendParam.put("serverUrl", configMap.get("ophost"));
        sendParam.put("accessToken", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode()));
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));
        logger.error(SYS_CODE + ".buildComJdVopMessageParam", channelApiCode + "=:= " + param);
        return sendParam;
    }


    /**
     * Queries one batch of pending events and processes it synchronously. A null disChannel,
     * sendhttpParam or configMap yields the string ERROR with no request made. param is read
     * without a null check and must hold a "type" entry whose text parses as an int, so both
     * Integer 3 and String "3" give type 3; anything else throws from Integer.valueOf.
     */
    @Override
    public Object sendComJdVopMessage(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param){
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }
        // The query URL is the configured service base URL followed by the QUERYEVENT path; the
        // bare base URL is later handed to the handlers so they can append their own endpoint
        // paths.
        String url = configMap.get(XfsConstants.serviceUrl)+XfsConstants.QUERYEVENT;
        Map httpParam = new HashMap();
        int type = Integer.valueOf( param.get("type").toString());
        httpParam.put("type",type);
        // The body is only {"type": n}. ResultCode.SUCCESS's code is the receiver of equals, so a
        // response with no code entry, or with any other code, counts as failure and returns ERROR
        // without touching any message.
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));

        if(!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            return "ERROR";
        }

        logger.error(SYS_CODE + ".sendComJdVopMessage.remap", JsonUtil.buildNormalBinder().toJson(resHashMap.get("data")));
        // The data part arrives as generic maps after JSON parsing, so it is written back to JSON
        // and read again as a typed list of XfsMessageResDomain; an empty list makes
        // xfsMessageProcess return SUCCESS at once.
        List<XfsMessageResDomain> resDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(resHashMap.get("data")),
                XfsMessageResDomain.class);

        return xfsMessageProcess(type,resDomainList,disChannel,configMap.get(XfsConstants.serviceUrl));
    }




    //按消息类型分发处理
    public String xfsMessageProcess(int type, List<XfsMessageResDomain> resDomainList, DisChannel disChannel, String url) {
        // An empty or null list is not an error: the type is logged and SUCCESS returned with no
        // remote or internal call, so polling an idle queue has no side effects.
        if (ListUtil.isEmpty(resDomainList)) {
            logger.error(SYS_CODE + ".xfsMessageProcess.messageDetailBeanForXfsList", type);
            return "SUCCESS";
        }
        // Dispatch on the type codes of JdMessageType. updateGoodsInfo, rsClasstree and any
        // unmatched type return SUCCESS without calling deleteEvent, so those messages are not
        // acknowledged here; cancelOrder and updateRefundState share the list-based cancelOrder
        // overload. The handler's string is returned as is.
        if (type == JdMessageType.createGoodsInfo.getType()) {
            return skuCreate(resDomainList,disChannel,url);
        }else if (type == JdMessageType.updateGoodsInfo.getType()||type == JdMessageType.rsClasstree.getType()) {
            return "SUCCESS";
        }else if (type == JdMessageType.suborder.getType()) {
            return suborder(resDomainList,disChannel,url);
        }else if (type == JdMessageType.orderState.getType()) {
            return orderState(resDomainList,disChannel,url);
        }else if (type == JdMessageType.cancelOrder.getType()||type == JdMessageType.updateRefundState.getType()) {
            return cancelOrder(resDomainList,disChannel,url);
        }else if (type == JdMessageType.offlineRefundState.getType()) {
            return offlineRefund(resDomainList,disChannel,url);
        }else if (type == JdMessageType.reconState.getType()) {
            return reconState(resDomainList,disChannel,url);
        }else if (type == JdMessageType.reconPassState.getType()) {
            return reconPassState(resDomainList,disChannel,url);
        }else if (type == JdMessageType.reconRejectState.getType()) {
            return reconRejectState(resDomainList,disChannel,url);
        }
        return "SUCCESS";
    }

    //批量消费消息
    private String deleteEvent(String serviceUrl,List<XfsMessageResDomain> resDomainList){
        // Acknowledges a whole batch with one request carrying every message id. An empty list
        // returns SUCCESS without a request. The result is SUCCESS or ERROR from the response
        // code, but the handlers in this class that call it ignore it, so a failed acknowledgement
        // is visible only in the log.
        if (ListUtil.isEmpty(resDomainList)) {
            logger.error(SYS_CODE + ".deleteEvent.resDomainList is null");
            return "SUCCESS";
        }

        String url = serviceUrl+XfsConstants.DELETEEVENT;
        // Ids keep list order and duplicates are not removed; a message with a null id adds a null
        // entry to the list.
        List<String> ids = new ArrayList<>();
        for (XfsMessageResDomain xfsMessageResDomain : resDomainList) {
            ids.add(xfsMessageResDomain.getId());
        }
        Map httpParam = new HashMap();
        httpParam.put("ids",ids);
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));

        if(ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            return "SUCCESS";
        }else {
            logger.error(SYS_CODE + ".deleteEvent.", JsonUtil.buildNormalBinder().toJson(resHashMap));
            return "ERROR";
        }
    }
    //单笔消息消费（按消息id）
    private void deleteSkuEvent(String serviceUrl, String id) {
        // Acknowledges a single SKU message from inside a saveSku task. Nothing is returned and a
        // non-success response is only logged. The id comes from createSkuIdMap, so it is null for
        // a SKU detail whose skuNo matched no polled message.
        List<String> ids = new ArrayList<>();
        ids.add(id);
        Map httpParam = new HashMap();
        httpParam.put("ids",ids);
        Map<String, Object> resHashMap = RequestUtils.postForEntity(serviceUrl+XfsConstants.DELETEEVENT, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        if(!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            logger.error(SYS_CODE + ".deleteSkuEvent.", JsonUtil.buildNormalBinder().toJson(resHashMap));
        }
    }
    //单笔消息消费
    private String deleteEventById(String serviceUrl,XfsMessageResDomain xfsMessageResDomain){

        // Single-message variant of deleteEvent used by offlineRefund; it returns SUCCESS or ERROR
        // from the response code, which offlineRefund does not check.
        String url = serviceUrl+XfsConstants.DELETEEVENT;
        List<String> ids = new ArrayList<>();
            ids.add(xfsMessageResDomain.getId());
        Map httpParam = new HashMap();
        httpParam.put("ids",ids);
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));

        if(ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            return "SUCCESS";
        }else {
            logger.error(SYS_CODE + ".deleteEvent.", JsonUtil.buildNormalBinder().toJson(resHashMap));
            return "ERROR";
        }
    }
    /**
     * 订单退款
     */
    private String offlineRefund(List<XfsMessageResDomain> resDomainList, DisChannel disChannel, String url){
        // For each message the remote refund detail is fetched by refundOrderNo; a message whose
        // detail cannot be fetched is skipped and left unacknowledged. Every path inside the
        // found-detail branch returns, so one call handles at most the first message whose detail
        // is found, and the messages after it stay unacknowledged.
        for (XfsMessageResDomain xfsMessageResDomain : resDomainList) {
            String refundOrderNo = xfsMessageResDomain.getResult().getRefundOrderNo();
            XfsRefundOderDomian xfsRefundOderDomian = queryXfsOcRefundInfo(url,refundOrderNo);
            if (xfsRefundOderDomian!=null){
                // The contract is looked up by the refund detail's orderNo within the channel's
                // tenant. When it is missing the method returns ERROR and the message is not
                // acknowledged.
                OcContractReDomain ocContractReDomain = getContractByCode(xfsRefundOderDomian.getOrderNo(), disChannel.getTenantCode());
                if (null == ocContractReDomain) {
                    logger.error(SYS_CODE + ".offlineRefund.ocContractReDomain is null", refundOrderNo+ "=:=" + xfsRefundOderDomian.getOrderNo());
                    return "ERROR";
                }
                // A contract with dataState -1 gets no refund record; its message is still
                // acknowledged and SUCCESS returned.
                if (-1 == ocContractReDomain.getDataState()) {
                    logger.error(SYS_CODE + ".offlineRefund.messageId1", xfsMessageResDomain.getId());
                    deleteEventById(url,xfsMessageResDomain);
                    return "SUCCESS";
                }else {
                    // For any other state the contract-based cancelOrder overload builds and
                    // submits the refund. A non-SUCCESS result returns ERROR before
                    // acknowledgement, so the message is consumed only after that overload
                    // submitted the refund or chose to skip it.
                    String rep = cancelOrder(ocContractReDomain,xfsRefundOderDomian);
                    if(!"SUCCESS".equals(rep)){
                        logger.error(SYS_CODE + ".offlineRefund.cancelOrder.e", xfsRefundOderDomian.getOrderNo());
                        return "ERROR";
                    }
                }
                logger.error(SYS_CODE + ".offlineRefund.messageId2", xfsMessageResDomain.getId());
                deleteEventById(url,xfsMessageResDomain);
                return "SUCCESS";
            }
        }

        return "SUCCESS";
    }

    /**
     * 取消订单回调
     */
    private String cancelOrder(OcContractReDomain ocContractReDomain ,XfsRefundOderDomian xfsRefundOderDomian){

        List<OcRefundDomain> ocRefundDomainList = new ArrayList<>();
        // Contracts whose dataState is below 2 get no refund but still report SUCCESS, which lets
        // offlineRefund acknowledge the message; e.g. state 1 returns here while state 2 or 3
        // continues. The state is unboxed for the comparison, so a null dataState throws here,
        // outside any try.
        if(2>ocContractReDomain.getDataState()){
            return "SUCCESS";
        }
        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        List<OcRefundGoodsDomain> ocRefundGoodsList = new ArrayList<>();
        List<XfsRefundOrderGoodsDomain> skuInfoList = xfsRefundOderDomian.getAfsOrderProductInfoList();
        BigDecimal refundMoney = BigDecimal.ZERO;
        try {
            // The refund is first seeded from the contract through copyAllPropertysNotNull; the
            // explicit setters after the loops run later and so decide tenantCode, contractState
            // and the money and type fields. Everything up to the loop end sits in one try, so a
            // null goods or refund-line list, a null skuCode or a copy failure all end in ERROR
            // with nothing submitted.
            BeanUtils.copyAllPropertysNotNull(ocRefundDomain, ocContractReDomain);
            for (XfsRefundOrderGoodsDomain xfsRefundOrderGoodsDomain : skuInfoList) {
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                    // Refund lines are matched by the channel SKU code against the contract goods'
                    // channel SKU code; refund lines with no matching contract goods are dropped and add
                    // nothing to the amount.
                    if (xfsRefundOrderGoodsDomain.getSkuCode().equals(ocContractGoodsDomain.getSkuEocode())) {
                        OcRefundGoodsDomain ocRefundGoods = new OcRefundGoodsDomain();
                        BeanUtils.copyAllPropertysNotNull(ocRefundGoods,ocContractGoodsDomain);
                        // The refunded quantity comes from the channel's refund line, while prices
                        // and identifiers come from the matched contract goods line; weight is
                        // forced to zero.
                        BigDecimal skuNum = xfsRefundOrderGoodsDomain.getRefundCount();
                        ocRefundGoods.setRefundGoodsNum(skuNum);
                        ocRefundGoods.setRefundGoodsWeight(BigDecimal.ZERO);
                        //退款总金额
                        refundMoney = refundMoney.add(ocContractGoodsDomain.getPricesetAsprice().multiply(skuNum));
                        ocRefundGoodsList.add(ocRefundGoods);
                    }
                }
            }
        }catch (Exception e) {
            logger.error(SYS_CODE + ".cancelOrder.ocReFundParams exception", e);
            return "ERROR";
        }

        try {
            ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".cancelOrder.ocReFundParams exception", e);
            return "ERROR";
        }
        // Logistics money is zeroed, so the refund total is only the goods sum computed above; the
        // refund type is a fixed code and contractState carries the contract's current dataState.
        ocRefundDomain.setGoodsLogmoney(BigDecimal.ZERO);
        ocRefundDomain.setRefundMoney(refundMoney);
        ocRefundDomain.setRefundType("JDB05");
        ocRefundDomain.setTenantCode(ocContractReDomain.getTenantCode());
        ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        // The refund engine takes a list, so the single refund is wrapped in a one-element list
        // and sent as a JSON string under ocRefundDomainList.
        ocRefundDomainList.add(ocRefundDomain);
        Map<String, Object> ocReFundParams = new HashMap<String, Object>();
        ocReFundParams.put("ocRefundDomainList", JsonUtil.buildNormalBinder().toJson(ocRefundDomainList));
        try {
            logger.info(SYS_CODE + ".cancelOrder.ocReFundParams", JsonUtil.buildNonDefaultBinder().toJson(ocReFundParams));
            // The router's return value is not used; only an exception counts as failure and turns
            // into ERROR, which keeps the message unacknowledged in offlineRefund.
            this.getInternalRouter().inInvoke(OC_REFUND_ENGINE_SEND_BATCH_SAVE_REFUND, ocReFundParams);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".cancelOrder.ocReFundParams exception", JsonUtil.buildNonDefaultBinder().toJson(ocReFundParams));
            return "ERROR";
        }
        return "SUCCESS";
    }

    /**
     * 获取合同
     */
    private OcContractReDomain getContractByCode(String contractBillcode, String tenantCode) {
        // Wraps the lookup keys as a JSON string under "map", the envelope most internal lookups
        // in this class use, and returns getForObject's result; offlineRefund treats null as a
        // missing contract.
        String apiCode = OC_CONTRACT_GET_CONTRACT_BY_CODE;
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        OcContractReDomain ocContractReDomain = (OcContractReDomain) this.getForObject(apiCode, OcContractReDomain.class, paramMap);
        return ocContractReDomain;
    }



    /**
     * 申请单查询
     * @param thirdApplyId 申请单号
     */
    private XfsRefundOderDomian queryXfsOcRefundInfo(String url,String thirdApplyId) {
        // Fetches one refund order by its number from the REFUND_ORDER_DETAIL endpoint. A
        // non-success code gives null, which makes offlineRefund skip the message; otherwise the
        // data part is round-tripped through JSON into XfsRefundOderDomian.
        Map<String, Object> httpParam = new HashMap<>();
        httpParam.put("refundOrderNo",thirdApplyId);
        Map<String, Object> map = RequestUtils.postForEntity(url+XfsConstants.REFUND_ORDER_DETAIL,JsonUtil.buildNormalBinder().toJson(httpParam));
        if(!ResultCode.SUCCESS.getCode().equals(map.get("code"))){
            logger.error(SYS_CODE + ".sendComOrder.map is Error", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        XfsRefundOderDomian xfsRefundOderDomian = (XfsRefundOderDomian) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map.get("data")), XfsRefundOderDomian.class );
        return xfsRefundOderDomian;
    }

    private String rsClasstreeCreate(Map<String, Object> httpParam, List<XfsMessageDetailResDomian> xfsMessageDetailResDomianList, DisChannel disChannel, String url) {

        return "";
    }

    public static void main(String[] args) {
        List<XfsMessageResDomain> resDomainList = new ArrayList<>();
        XfsMessageResDomain xfsMessageResDomain = new XfsMessageResDomain();
        XfsMessageDetailResDomian result = new XfsMessageDetailResDomian();
        result.setSkuNo("123");
        xfsMessageResDomain.setResult(result);
        resDomainList.add(xfsMessageResDomain);

        XfsMessageResDomain xfsMessageResDomain1 = new XfsMessageResDomain();
        XfsMessageDetailResDomian result1 = new XfsMessageDetailResDomian();
        result1.setSkuNo("456");
        xfsMessageResDomain1.setResult(result1);
        resDomainList.add(xfsMessageResDomain1);
        List<String> skuNos = resDomainList.stream().map(u -> u.getResult().getSkuNo()).collect(Collectors.toList());
        System.out.println(skuNos);
    }
    /**
     * Creates or updates goods for a batch of SKU-created messages. All skuNos go out in one
     * SKUINFO request; a failed request or an empty detail list returns ERROR and acknowledges
     * nothing. Each returned detail becomes a saveSku task, and the method returns SUCCESS once
     * the tasks are submitted, before any of them ends; each task acknowledges its own message
     * only after its internal save succeeds.
     */
    private String skuCreate(List<XfsMessageResDomain> resDomainList,DisChannel disChannel,String url) {
        // Every message must carry a result, or the stream throws before any request is sent;
        // skuNos keep message order.
        List<String> skuNos = resDomainList.stream().map(u -> u.getResult().getSkuNo()).collect(Collectors.toList());
        // Maps skuNo to message id for acknowledgement. If two messages carry skuNo 123 with ids A
        // then B, the map keeps B, so only B is acknowledged by the saveSku task for 123.
        Map<String, String> skuIdMap = createSkuIdMap(resDomainList);
        Map<String, Object> httpParam = new HashMap<>();
        httpParam.put("skuNos",skuNos);
        String url1 = url + XfsConstants.SKUINFO;
        logger.info(SYS_CODE + ".skuCreate.req", url + ":" + httpParam + ":");
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url1,JsonUtil.getNotDefJsonUtil().toJson(httpParam));

        if(!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            logger.error(SYS_CODE + ".skuCreate.getCode", url + ":" + httpParam + ":");
            return "ERROR";
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        logger.info(SYS_CODE + ".skuCreate.getResult", resStr);

        List<XfsSkuDetailResDomain> xfsSkuDetailResDomains = JsonUtil.buildNormalBinder().getJsonToList(resStr, XfsSkuDetailResDomain.class);

        if(CollectionUtils.isEmpty(xfsSkuDetailResDomains)){
            logger.error(SYS_CODE + ".skuCreate.getResult2", url + ":" + httpParam + ":");
            return "ERROR";
        }
        // Tasks are handed over through execute, so an exception thrown inside saveSku never
        // reaches this method or changes its SUCCESS result.
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        for (XfsSkuDetailResDomain xfsSkuDetailResDomain : xfsSkuDetailResDomains) {
            // id is null when the service returns a detail whose skuNo was not among the requested
            // ones; saveSku still runs and passes that null to deleteSkuEvent.
            String id = skuIdMap.get(xfsSkuDetailResDomain.getSkuNo());
            exService.execute(() -> saveSku(xfsSkuDetailResDomain,disChannel,id,url));
        }
        return "SUCCESS";
    }

    /**
     * Each message's orderNo finds the first internal refund whose contractNbbillcode matches
     * within the tenant. State 20 advances that refund with sendRefundNext and state 30 sends it
     * back with sendRefundBack; other states change nothing. All messages, skipped ones included,
     * are acknowledged at the end, but an exception from either router call leaves the loop and
     * acknowledges none of the batch.
     */
    private String cancelOrder(List<XfsMessageResDomain> xfsMessageResDomainList,DisChannel disChannel,String url) {
        for (XfsMessageResDomain xfsMessageResDomain : xfsMessageResDomainList) {
            XfsMessageDetailResDomian result = xfsMessageResDomain.getResult();
            // A refund not found for the order number is null; that message is skipped.
            OcRefund ocRefund = queryRefundByNbbillcode(result.getOrderNo(),disChannel.getTenantCode());
            if (null == ocRefund) {
                logger.error(SYS_CODE + ".cancelOrder.ocRefund is null", result.getOrderNo());
                continue;
            }
            // The state text passed on matches the message state, "20" or "30", and travels as
            // newDataStatestr inside the JSON map.
            if(20 == result.getState()){
                sendRefundNext(ocRefund.getRefundCode(),ocRefund.getTenantCode(),"20");
            }else if(30 == result.getState()){
                sendRefundBack(ocRefund.getRefundCode(),ocRefund.getTenantCode(),"30");
            }
        }
        deleteEvent(url,xfsMessageResDomainList);
        return "SUCCESS";
    }


    /**
     * Pattern for every bill date string parsed in makeDisStatementDomain: year-month-day, a
     * space, then 24-hour hours, minutes and seconds.
     */
    private static SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Contract lookup API codes: by bill code (getContractByCode, queryOrderByContractBillCode)
     * and by paged query (getOcContractReDomainByJdOrderId).
     */
    private static final String OC_CONTRACT_GET_CONTRACT_BY_CODE = "oc.contract.getContractByCode";
    private static final String OC_CONTRACT_QUERY_CONTRACT_PAGE = "oc.contract.queryContractPageReDomain";

    /**
     * 对账单已出账
     */
    private String reconState(List<XfsMessageResDomain> xfsMessageResDomainList, DisChannel disChannel, String url) {
        // Handles bill-issued messages. Each bill is read from QUERY_BILL_INFO; a bill that cannot
        // be read skips its message and leaves it unacknowledged. If no statement exists for the
        // bill number in the tenant one is created, otherwise its state is brought to the bill's
        // flag. Every message whose bill was read is acknowledged, even when the save or update
        // reported ERROR, because those results are not checked.
        List<XfsMessageResDomain> deleteXfsMessageResDomainList = new ArrayList<>();
        for (XfsMessageResDomain xfsMessageResDomain : xfsMessageResDomainList) {
            XfsMessageDetailResDomian result = xfsMessageResDomain.getResult();
            XfsBillInfoDomian xfsBillInfoDomian = queryBillInfo(url,result.getBillNo());

            if(null == xfsBillInfoDomian){
                continue;
            }
            DisStatementReDomain disStatementReDomain = queryStatementPage(xfsBillInfoDomian.getBillNo(),disChannel.getTenantCode());
            if(null == disStatementReDomain){
                //组装入库数据
                DisStatementDomain disStatementDomain = makeDisStatementDomain(xfsBillInfoDomian,disChannel);
                saveStatement(disStatementDomain,xfsBillInfoDomian.getFlag());
            }else {
                // Only a flag that differs from the stored dataState triggers an update, and the
                // stored state is passed as the expected old state; e.g. flag 2 over stored state
                // 1 sends dataState 2 with oldDataState 1.
                if(xfsBillInfoDomian.getFlag() !=disStatementReDomain.getDataState()){
                    updateStatementStateByCode(disStatementReDomain.getTenantCode(),disStatementReDomain.getStatementCode(),xfsBillInfoDomian.getFlag(),disStatementReDomain.getDataState());
                }
            }
            deleteXfsMessageResDomainList.add(xfsMessageResDomain);
        }

        //消费消息
        deleteEvent(url,deleteXfsMessageResDomainList);

        return "SUCCESS";
    }

    /**
     * Maps a bill onto a new statement for the channel's tenant and channel. Each date is set only
     * when its string is non-blank and parses with dft; a parse failure prints the stack trace and
     * leaves that date unset instead of failing the save. The flag is also kept as text in
     * statementOcode1, e.g. flag 2 gives "2", and the remark is set only for a non-blank reason.
     */
    private DisStatementDomain makeDisStatementDomain(XfsBillInfoDomian xfsBillInfoDomian,DisChannel disChannel) {
        DisStatementDomain disStatementDomain = new DisStatementDomain();
        disStatementDomain.setTenantCode(disChannel.getTenantCode());
        disStatementDomain.setChannelCode(disChannel.getChannelCode());
        disStatementDomain.setChannelName(disChannel.getChannelName());
        disStatementDomain.setStatementOcode(xfsBillInfoDomian.getBillNo());
        if(StringUtils.isNotBlank(xfsBillInfoDomian.getStartDate())){
            try {
                disStatementDomain.setStatementSdate(dft.parse(xfsBillInfoDomian.getStartDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(StringUtils.isNotBlank(xfsBillInfoDomian.getEndDate())){
            try {
                disStatementDomain.setStatementEdate(dft.parse(xfsBillInfoDomian.getEndDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(StringUtils.isNotBlank(xfsBillInfoDomian.getCreateDate())){
            try {
                disStatementDomain.setStatementCreate(dft.parse(xfsBillInfoDomian.getCreateDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        disStatementDomain.setStatementOcode1(String.valueOf(xfsBillInfoDomian.getFlag()));
        // Bill totals map to statement money, refund money and settlement amount unchanged, with
        // no conversion.
        disStatementDomain.setStatementMoney(xfsBillInfoDomian.getTotalAmount());
        disStatementDomain.setStatementRefoney(xfsBillInfoDomian.getTotalRefundAmount());
        disStatementDomain.setDataBmoney(xfsBillInfoDomian.getSettleAmount());
        if(StringUtils.isNotBlank(xfsBillInfoDomian.getOperateDate())){
            try {
                disStatementDomain.setStatementOkdate(dft.parse(xfsBillInfoDomian.getOperateDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(StringUtils.isNotBlank(xfsBillInfoDomian.getReason())){
            disStatementDomain.setStatementRemark(xfsBillInfoDomian.getReason());
        }
        return disStatementDomain;
    }

    /**
     * Saves the statement, then moves it from state 0 to the bill's flag when the flag is
     * non-zero; e.g. flag 1 sends dataState 1 with oldDataState 0, while flag 0 leaves the saved
     * state alone. The code returned by dis.statement.saveStatement is the key for that update.
     * updateStatementStateByCode catches its own errors, so only a failing save leads to ERROR
     * here.
     */
    private String saveStatement(DisStatementDomain disStatementDomain,int flag) {
        Map<String, Object> ocReFundParams = new HashMap<String, Object>();
        ocReFundParams.put("disStatementDomain", JsonUtil.buildNormalBinder().toJson(disStatementDomain));
        try {
            logger.info(SYS_CODE + ".reconState.disStatementDomain", JsonUtil.buildNonDefaultBinder().toJson(ocReFundParams));
            String code = (String) this.getInternalRouter().inInvoke("dis.statement.saveStatement", ocReFundParams);
            if(0!=flag){
                updateStatementStateByCode(disStatementDomain.getTenantCode(),code,flag,0);
            }
            return "SUCCESS";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".reconState.disStatementDomain.e", JsonUtil.buildNonDefaultBinder().toJson(ocReFundParams));
            return "ERROR";
        }
    }
    /**
     * The parameter named flag is the state the caller believes is current and goes out as
     * oldDataState next to the new dataState. Router exceptions are logged and turned into ERROR,
     * which the callers in this class do not check.
     */
    private String updateStatementStateByCode(String  tenantCode,String statementCode,Integer dataState,Integer flag) {
        Map<String, Object> ocReFundParams = new HashMap<String, Object>();
        ocReFundParams.put("statementCode", statementCode);
        ocReFundParams.put("tenantCode", tenantCode);
        ocReFundParams.put("dataState", dataState);
        ocReFundParams.put("oldDataState", flag);
        try {
            this.getInternalRouter().inInvoke("dis.statement.updateStatementStateByCode", ocReFundParams);
            return "SUCCESS";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".reconState.disStatementDomain.e", JsonUtil.buildNonDefaultBinder().toJson(ocReFundParams));
            return "ERROR";
        }
    }

    /**
     * 对账单对方已确认 消息处理，
     */
    private String reconPassState(List<XfsMessageResDomain> xfsMessageResDomainList, DisChannel disChannel, String url) {
        // Handles bill-confirmed messages, reading the bill from CUSTOMER_QUERY_BILL_INFO. Unlike
        // reconState it never creates a statement: a message is acknowledged only when its bill
        // was read and a local statement already exists, whose state is then aligned with the bill
        // flag. Other messages stay unacknowledged.
        List<XfsMessageResDomain> deleteXfsMessageResDomainList = new ArrayList<>();
        for (XfsMessageResDomain xfsMessageResDomain : xfsMessageResDomainList) {
            XfsMessageDetailResDomian result = xfsMessageResDomain.getResult();
            XfsBillInfoDomian xfsBillInfoDomian = customerQueryBillInfo(url,result.getBillNo());
            if(null == xfsBillInfoDomian){
                continue;
            }
            DisStatementReDomain disStatementReDomain = queryStatementPage(xfsBillInfoDomian.getBillNo(), disChannel.getTenantCode());
            if(null != disStatementReDomain){
                if(xfsBillInfoDomian.getFlag() !=disStatementReDomain.getDataState()){
                    updateStatementStateByCode(disStatementReDomain.getTenantCode(),disStatementReDomain.getStatementCode(),xfsBillInfoDomian.getFlag(),disStatementReDomain.getDataState());
                }
                deleteXfsMessageResDomainList.add(xfsMessageResDomain);
            }

        }
        //消费消息
        deleteEvent(url,deleteXfsMessageResDomainList);
        return "SUCCESS";
    }

    /**
     * 对账单驳回
     */
    private String reconRejectState(List<XfsMessageResDomain> xfsMessageResDomainList, DisChannel disChannel, String url) {
        // Handles bill-rejected messages with the same steps as reconPassState: read the bill from
        // CUSTOMER_QUERY_BILL_INFO, align an existing statement's state with the bill flag, and
        // acknowledge only messages that had both a readable bill and a local statement.
        List<XfsMessageResDomain> deleteXfsMessageResDomainList = new ArrayList<>();
        for (XfsMessageResDomain xfsMessageResDomain : xfsMessageResDomainList) {
            XfsMessageDetailResDomian result = xfsMessageResDomain.getResult();
            XfsBillInfoDomian xfsBillInfoDomian = customerQueryBillInfo(url,result.getBillNo());
            if(null == xfsBillInfoDomian){
                continue;
            }
            DisStatementReDomain disStatementReDomain = queryStatementPage(xfsBillInfoDomian.getBillNo(), disChannel.getTenantCode());
            if(null != disStatementReDomain){
                if(xfsBillInfoDomian.getFlag() !=disStatementReDomain.getDataState()){
                    updateStatementStateByCode(disStatementReDomain.getTenantCode(),disStatementReDomain.getStatementCode(),xfsBillInfoDomian.getFlag(),disStatementReDomain.getDataState());
                }
                deleteXfsMessageResDomainList.add(xfsMessageResDomain);
            }
        }
        //消费消息
        deleteEvent(url,deleteXfsMessageResDomainList);
        return "SUCCESS";
    }

    private void loadDb(String serviceUrl, String billNo) {
        try {
            int pageSize = 100;
            int pageNo = 1;
            boolean flag = true;
            do{
                XfsBillOderResDomian xfsBillOderResDomian = pageBillOrder(serviceUrl,billNo,pageSize,pageNo);
                if(null == xfsBillOderResDomian || xfsBillOderResDomian.getPageSize() < pageSize){
                    flag = false;
                }
                xfsBillOderResDomian.getData();
                pageNo++;
            }while (flag);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

    /**
     * Reads one bill by number from QUERY_BILL_INFO; a non-success code gives null, otherwise the
     * data part is round-tripped through JSON into XfsBillInfoDomian.
     */
    private XfsBillInfoDomian queryBillInfo(String serviceUrl,String billNo){
        String url = serviceUrl+ XfsConstants.QUERY_BILL_INFO;
        Map httpParam = new HashMap();
        httpParam.put("billNo",billNo);
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        if(!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            logger.error(SYS_CODE + ".queryBillInfo.", JsonUtil.buildNormalBinder().toJson(resHashMap));
            return null;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        XfsBillInfoDomian xfsBillInfoDomian = (XfsBillInfoDomian) JsonUtil.buildNormalBinder().getJsonToObject(resStr, XfsBillInfoDomian.class );
        return xfsBillInfoDomian;
    }
    /**
     * Same request and result shape as queryBillInfo, sent to CUSTOMER_QUERY_BILL_INFO; the
     * confirmation and rejection handlers use this one.
     */
    private XfsBillInfoDomian customerQueryBillInfo(String serviceUrl,String billNo){
        String url = serviceUrl+ XfsConstants.CUSTOMER_QUERY_BILL_INFO;
        Map httpParam = new HashMap();
        httpParam.put("billNo",billNo);
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));
        if(!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            logger.error(SYS_CODE + ".queryBillInfo.", JsonUtil.buildNormalBinder().toJson(resHashMap));
            return null;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        XfsBillInfoDomian xfsBillInfoDomian = (XfsBillInfoDomian) JsonUtil.buildNormalBinder().getJsonToObject(resStr, XfsBillInfoDomian.class );
        return xfsBillInfoDomian;
    }

    /**
     * Requests one page of a bill's orders with billNo, pageSize and pageNo; a non-success code
     * gives null.
     */
    private XfsBillOderResDomian pageBillOrder(String serviceUrl,String billNo,int pageSize,int pageNo){
        String url = serviceUrl+ XfsConstants.PAGE_BILLORDER;
        Map httpParam = new HashMap();
        httpParam.put("billNo",billNo);
        httpParam.put("pageSize",pageSize);
        httpParam.put("pageNo",pageNo);
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url, JsonUtil.getNotDefJsonUtil().toJson(httpParam));

        if(!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            logger.error(SYS_CODE + ".pageBillOrder.", JsonUtil.buildNormalBinder().toJson(resHashMap));
            return null;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));
        XfsBillOderResDomian xfsBillOderResDomian = (XfsBillOderResDomian) JsonUtil.buildNormalBinder().getJsonToObject(resStr, XfsBillOderResDomian.class );
        return xfsBillOderResDomian;
    }
    /**
     * Finds a statement by its channel bill number and tenant. Blank arguments return null without
     * a query; otherwise the first row of the page query is returned, so with several matches only
     * the first is seen, and an empty page gives null, which reconState reads as a reason to
     * create a new statement.
     */
    protected DisStatementReDomain queryStatementPage(String statementOcode, String tenantCode) {
        if (StringUtils.isBlank(statementOcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".queryRefundByNbbillcode.", statementOcode + "=:=" + tenantCode);
            return null;
        }

        String apiCode = "dis.statement.queryStatementPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("statementOcode", statementOcode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<DisStatementReDomain> queryResult = this.getQueryResutl(apiCode, param, DisStatementReDomain.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".queryRefundByNbbillcode.queryResult ", paramMap);
            return null;
        }

        return queryResult.getList().get(0);
    }
    /**
     * Finds a refund by contract order number and tenant through oc.refund.queryRefundPage. Blank
     * arguments return null without a query, an empty page gives null, and with several matching
     * refunds only the first row is used.
     */
    protected OcRefund queryRefundByNbbillcode(String contractNbbillcode, String tenantCode) {
        if (StringUtils.isBlank(contractNbbillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".queryRefundByNbbillcode.", contractNbbillcode + "=:=" + tenantCode);
            return null;
        }

        String apiCode = "oc.refund.queryRefundPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("contractNbbillcode", contractNbbillcode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<OcRefund> queryResult = this.getQueryResutl(apiCode, param, OcRefund.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".queryRefundByNbbillcode.queryResult ", paramMap);
            return null;
        }

        return queryResult.getList().get(0);
    }

    /**
     * Advances a refund through the refund engine. refundCode and tenantCode go as plain
     * parameters while the target state travels as JSON under "map" with key newDataStatestr.
     * Router exceptions are not caught here and propagate into the list-based cancelOrder.
     */
    protected void sendRefundNext(String refundCode, String tenantCode, String dataStatestr) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("refundCode", refundCode);
        params.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<>();
        map.put("newDataStatestr", dataStatestr);
        params.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        logger.info(SYS_CODE + ".updateRefundApplyState.params", JsonUtil.buildNonDefaultBinder().toJson(params));
        /** 发送参数到目标服务 */
        this.getInternalRouter().inInvoke(OC_REFUND_UPDATE_DATE, params);
    }
    /**
     * Mirror of sendRefundNext that sends the refund back through OC_REFUND_UPDATE_DATE_BACK;
     * exceptions likewise propagate to the caller.
     */
    protected void sendRefundBack(String refundCode, String tenantCode, String dataStatestr) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("refundCode", refundCode);
        params.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<>();
        map.put("newDataStatestr", dataStatestr);
        params.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        logger.error(SYS_CODE + ".sendRefundBack.params:", JsonUtil.buildNonDefaultBinder().toJson(params));
        /** 发送参数到目标服务 */
        this.getInternalRouter().inInvoke(OC_REFUND_UPDATE_DATE_BACK, params);
    }

    /**
     * Each message's order is fetched from GET_ORDER, and a missing order skips the message. Only
     * states 50 and 60 act: the contract whose bill code equals the order's chnOrderNo is advanced
     * one step when its dataState is 2. States 40 and 70 to 100, and any other state, do nothing.
     * The whole list is acknowledged at the end, whether a message was acted on, skipped or
     * ignored, unless an exception leaves the loop first.
     */
    private String orderState(List<XfsMessageResDomain> xfsMessageResDomainList, DisChannel disChannel, String url) {
        for (XfsMessageResDomain xfsMessageResDomain : xfsMessageResDomainList) {
            XfsMessageDetailResDomian result = xfsMessageResDomain.getResult();
            XfsOderDomian order = getOrder(url,result.getOrderNo());
            if (null == order) {
                logger.error(SYS_CODE + ".orderState.order is null", result.getOrderNo());
                continue;
            }
            if(40 == result.getState()){
            }else if (50 == result.getState()){
                //根据订单查询合同信息
                OcContractReDomain ocContractReDomain = queryOrderByContractBillCode(order.getChnOrderNo(),disChannel);
                // The contract's dataState must be non-null, since intValue is called on it; any
                // state other than 2 leaves the contract as it is, e.g. state 3 means the message
                // is acknowledged without change.
                if(null != ocContractReDomain && ocContractReDomain.getDataState().intValue() == 2){
                    updateOcContract(ocContractReDomain.getContractBillcode(), ocContractReDomain.getTenantCode());
                }else {
                    continue;
                }
            }else if(60 == result.getState())//该状态表示订单已结束。
            {
                //根据订单查询合同信息
                OcContractReDomain ocContractReDomain = queryOrderByContractBillCode(order.getChnOrderNo(),disChannel);
                if(null != ocContractReDomain && ocContractReDomain.getDataState().intValue() == 2) {
                    updateOcContract(ocContractReDomain.getContractBillcode(), ocContractReDomain.getTenantCode());
                }
            }else if(70 == result.getState() || 80 == result.getState() || 90 == result.getState() || 100 == result.getState())
            {//该状态表示订单取消或者售后（包含部分售后和全部售后）。
            }
        }
        deleteEvent(url,xfsMessageResDomainList);
        return "SUCCESS";
    }

    /**
     * Fetches one order by number from GET_ORDER; a non-success code gives null, otherwise the
     * data part is round-tripped through JSON into XfsOderDomian. orderState and suborder both use
     * it.
     */
    private XfsOderDomian getOrder(String url,String orderNo){
        Map<String, Object> httpParam = new HashMap<>();
        httpParam.put("orderNo",orderNo);
        String url1 = url + XfsConstants.GET_ORDER;
        logger.info(SYS_CODE + ".suborder.req", url + ":" + httpParam + ":");
        Map<String, Object> resHashMap = RequestUtils.postForEntity(url1,JsonUtil.getNotDefJsonUtil().toJson(httpParam));

        if(!ResultCode.SUCCESS.getCode().equals(resHashMap.get("code"))){
            logger.error(SYS_CODE + ".suborder.getCode", url + ":" + httpParam + ":");
            return null;
        }
        String resStr = JsonUtil.buildNormalBinder().toJson(resHashMap.get("data"));

        XfsOderDomian xfsOderDomian = (XfsOderDomian) JsonUtil.buildNormalBinder().getJsonToObject(resStr, XfsOderDomian.class );
        return xfsOderDomian;
    }

    //合同回退
    private void updateBackOcContract(String contractBillcode, String tenantCode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillcode);
        internalInvoke("oc.contractEngine.sendContractBack", paramMap);
    }
    //改变合同状态的方式，采用状态自动流转方式处理
    private void updateOcContract(String contractBillcode, String tenantCode) {
        // Moves a contract to its next state through oc.contractEngine.sendContractNext. A blank
        // bill code or tenant returns without a call; the keys go as plain parameters rather than
        // a JSON map, and the invoke result is not read.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillcode);
        internalInvoke("oc.contractEngine.sendContractNext", paramMap);
    }

    /**
     * For each message the parent contract is found by channel order number, its goods are indexed
     * by channel SKU code, and each sub-order number is fetched from GET_ORDER to build a
     * send-goods contract copy whose goods lines and obill code come from that sub-order, followed
     * by a saveSendgoods call. Sub-orders that cannot be fetched are skipped. The whole list is
     * acknowledged at the end unless an exception, such as the ApiException from a failed copy,
     * leaves the loop first, in which case none of the batch is.
     */
    private String suborder(List<XfsMessageResDomain> resDomainList,DisChannel disChannel,String url) {
        for (XfsMessageResDomain xfsMessageResDomain : resDomainList) {
            XfsMessageDetailResDomian result = xfsMessageResDomain.getResult();

            String orderNo = result.getOrderNo();

            // The parent contract is found by its channel order number with childFlag set; a
            // missing contract skips the message.
            OcContractReDomain ocContractReDomain = getOcContractReDomainByJdOrderId(orderNo,disChannel);
            if (null == ocContractReDomain) {
                continue;
            }

            Map<String, OcContractGoodsDomain> orderGoodsMap = new HashMap<String, OcContractGoodsDomain>();
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                // Keyed by skuEocode; if two contract lines share a code, the later one replaces
                // the earlier, so sub-order SKUs map to the last matching line.
                orderGoodsMap.put(ocContractGoodsDomain.getSkuEocode(), ocContractGoodsDomain);
            }
            // subOrderNos must be non-null, since the loop iterates it directly.
            List<String> subOrderNos = result.getSubOrderNos();
            result.getState();
            for (String subOrderNo : subOrderNos) {
                XfsOderDomian xfsOderDomian = getOrder(url,subOrderNo);
                if (null == xfsOderDomian) {
                    continue;
                }

                List<XfsSkuInfoDomian> skuInfos = xfsOderDomian.getSkuInfos();

                SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
                SgOccontractReDomain sgOccontractReDomain = new SgOccontractReDomain();
                try {
                    BeanUtils.copyAllPropertys(sgOccontractReDomain, ocContractReDomain);
                } catch (Exception e) {
                    throw new ApiException(SYS_CODE + ".sendSgOccontractPool.copy.e", e);
                }
                // Goods lines follow the sub-order's skuInfos rather than the parent's goods list,
                // so quantities reflect the split; the obill code then marks which sub-order the
                // copy belongs to.
                List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = covertSgOcContractGoodsBath(skuInfos, orderGoodsMap);
                sgOccontractReDomain.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
                sgOccontractReDomain.setContractObillcode(subOrderNo);
                saveSendgoods(sgSendgoodsDomain);
            }


        }

        deleteEvent(url,resDomainList);
        return "SUCCESS";
    }
    /**
     * Builds one send-goods line per sub-order SKU: the matching parent contract line is copied
     * in, then quantity is replaced by the sub-order's buyNum, e.g. buyNum 3 gives goodsNum 3.
     * When no parent line has the skuNo the copy source is null. Copy failures become ApiException
     * and stop the whole suborder batch.
     */
    private List<SgOccontractGoodsDomain> covertSgOcContractGoodsBath(List<XfsSkuInfoDomian> skuInfos, Map<String, OcContractGoodsDomain> orderGoodsMap) {
        List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<SgOccontractGoodsDomain>();
        SgOccontractGoodsDomain sgOccontractGoodsDomain = null;
        for (XfsSkuInfoDomian xfsSkuInfoDomian : skuInfos) {
            sgOccontractGoodsDomain = new SgOccontractGoodsDomain();
            OcContractGoodsDomain ocContractGoodsDomain = orderGoodsMap.get(xfsSkuInfoDomian.getSkuNo());
            try {
                BeanUtils.copyAllPropertys(sgOccontractGoodsDomain, ocContractGoodsDomain);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".sendSgOccontractPoolStr.copy.e", e);
            }
            //设置数量
            sgOccontractGoodsDomain.setGoodsNum(new BigDecimal(xfsSkuInfoDomian.getBuyNum()));
            // 重置合同商品ID与编码
            sgOccontractGoodsDomain.setContractGoodsId(null);
            // Clearing the contract goods id and code keeps the parent line's identifiers out of
            // the sub-order line.
            sgOccontractGoodsDomain.setContractGoodsCode(null);
            // 设置商品项对象
            sgOccontractGoodsDomainList.add(sgOccontractGoodsDomain);

        }
        return sgOccontractGoodsDomainList;
    }

    /**
     * Sends one send-goods record as JSON under sgSendgoodsReDomain to the send-goods engine and
     * returns internalInvoke's string; null input logs and returns null without a call. suborder
     * ignores the returned value.
     */
    protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
            return null;
        }

        String apiCode = "ssg.sendgoodsEngine.sendsaveSgSendgoods";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * Fetches the parent contract by channel order number within the tenant, using a one-row page
     * starting at row 0 with childFlag set, through sendReSupObject; an empty page gives null.
     */
    protected OcContractReDomain getOcContractReDomainByJdOrderId(String jdOrderId,DisChannel disChannel){
        int rows = 1;
        int startRow = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("rows", rows);
        map.put("startRow", startRow);
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("contractNbillcode", jdOrderId);
        map.put("childFlag", true);

        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = this.sendReSupObject(OC_CONTRACT_QUERY_CONTRACT_PAGE, param, OcContractReDomain.class);
        if (null == ocContractReDomainQueryResult || ListUtil.isEmpty(ocContractReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".queryOrderByJdOrderId.ocContractReDomainQueryResult is null", ocContractReDomainQueryResult);
            return null;
        }
        OcContractReDomain ocContractReDomain = ocContractReDomainQueryResult.getList().get(0);
        // Callers skip the message when the result is null.
        return ocContractReDomain;
    }

    /**
     * Looks up a contract by its own bill code and the channel's tenant through the same
     * getContractByCode API as getContractByCode, but taking the DisChannel; orderState passes the
     * order's chnOrderNo as that bill code.
     */
    protected OcContractReDomain queryOrderByContractBillCode(String contractBillCode, DisChannel disChannel) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("contractBillcode", contractBillCode);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        OcContractReDomain ocContractReDomain = (OcContractReDomain) this.getForObject(OC_CONTRACT_GET_CONTRACT_BY_CODE, OcContractReDomain.class, param);
        return ocContractReDomain;
    }

    /**
     * Maps each message's skuNo to its message id; with duplicate skuNos the later message wins. A
     * message without a result throws.
     */
    private  Map<String, String> createSkuIdMap(List<XfsMessageResDomain> resDomainList) {

        Map<String, String> map = new HashMap<>();
        for (XfsMessageResDomain xfsMessageResDomain : resDomainList) {
            map.put(xfsMessageResDomain.getResult().getSkuNo(), xfsMessageResDomain.getId());
        }
        return map;
    }

    /**
     * Builds and saves one goods record holding a single SKU for a remote SKU detail, on an
     * executor thread. Brand, default category and mapped class tree are resolved first, then the
     * SKU is looked up by its prefixed skuNo: an existing SKU only gets its prices updated,
     * otherwise the goods are created. The message is acknowledged only after that internal call
     * succeeds; an exception there is logged, while one thrown earlier ends the task and also
     * leaves the message unacknowledged.
     */
    private  void saveSku(XfsSkuDetailResDomain xfsSkuDetailResDomain, DisChannel disChannel, String id,String url) {

        String tenantCode = disChannel.getTenantCode();
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsOrigin("0");//商品来源
        rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
        String brandName = xfsSkuDetailResDomain.getBrandName();
        // Brand codes come from the shared cache in checkBrandMap, which serializes the parallel
        // saveSku tasks on brandlock so a brand unknown to the cache is added once.
        String brandCode = checkBrandMap(brandName, tenantCode, xfsSkuDetailResDomain.getBrandLogo(), disChannel.getChannelCode());


        // The default category code can be null when no category named PNTREE_NAME exists for the
        // tenant; the goods are still built with that null code.
        rsResourceGoodsDomain.setPntreeCode(getPntreeCode(tenantCode));
        rsResourceGoodsDomain.setPntreeName(PNTREE_NAME);

        // The remote categoryCode is translated through the class tree contrast table; without a
        // mapping both class tree fields stay unset, which forces dataOpbillstate 0 below.
        RsClasstreeContrast rsClasstreeContrast = getClassTreeCode(xfsSkuDetailResDomain.getCategoryCode(),tenantCode);
        if(rsClasstreeContrast!=null) {
            rsResourceGoodsDomain.setClasstreeCode(rsClasstreeContrast.getClasstreeCode());
            rsResourceGoodsDomain.setClasstreeName(rsClasstreeContrast.getClasstreeName());
        }
        rsResourceGoodsDomain.setBrandCode(brandCode);
        rsResourceGoodsDomain.setBrandName(brandName);
        // 供应商信息
        rsResourceGoodsDomain.setMemberCode(disChannel.getMemberCcode());
        rsResourceGoodsDomain.setMemberName(disChannel.getMemberCname());
        rsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
        rsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());

        rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
        rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        rsResourceGoodsDomain.setGoodsOneweight(xfsSkuDetailResDomain.getWeight());
        rsResourceGoodsDomain.setGoodsWeight(xfsSkuDetailResDomain.getWeight());
        rsResourceGoodsDomain.setProductareaName(xfsSkuDetailResDomain.getOrigin());

        rsResourceGoodsDomain.setGoodsName(xfsSkuDetailResDomain.getSpuName());
        rsResourceGoodsDomain.setDataPic(xfsSkuDetailResDomain.getPrimaryImage());
        rsResourceGoodsDomain.setPartsnameNumunit(xfsSkuDetailResDomain.getUnitName());
        // buyMinNum, stockNum and buyLimitType all go through new BigDecimal, so each must be
        // present in the detail; a null value throws before anything is saved.
        rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(xfsSkuDetailResDomain.getBuyMinNum()));
        //没有分类不能上架sku
        if(StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            rsResourceGoodsDomain.setDataOpbillstate(0);
        }else {
            // With a class tree the remote saleState is used as is, and that value later picks the
            // save path: 1 goes to the batch pass-save API, anything else to the plain goods save.
            rsResourceGoodsDomain.setDataOpbillstate(xfsSkuDetailResDomain.getSaleState());
        }
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal(xfsSkuDetailResDomain.getStockNum()));//物品库存数量
        rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal(xfsSkuDetailResDomain.getStockNum()));//物品供货数量
        // At goods level the normal, market and activity prices all take the market price and only
        // the base price takes the settle price; e.g. market 99.00 and settle 80.00 give a goods
        // activity price of 99.00.
        rsResourceGoodsDomain.setPricesetNprice(xfsSkuDetailResDomain.getMarketPrice());//物品正常价格
        rsResourceGoodsDomain.setPricesetMakeprice(xfsSkuDetailResDomain.getMarketPrice());//物品市场价格
        rsResourceGoodsDomain.setPricesetAsprice(xfsSkuDetailResDomain.getMarketPrice());//物品活动价格
        rsResourceGoodsDomain.setPricesetBaseprice(xfsSkuDetailResDomain.getSettlePrice());// 供货价
        // Goods and SKU numbers are the channel code, an underscore and the remote spu or sku
        // number, e.g. channel C1 and spuNo 778 give C1_778; the bare remote numbers are kept in
        // the eocode fields.
        rsResourceGoodsDomain.setGoodsNo(disChannel.getChannelCode()+"_"+xfsSkuDetailResDomain.getSpuNo());//物品编码
        rsResourceGoodsDomain.setGoodsType("60");//物品类型
        rsResourceGoodsDomain.setGoodsPro("11"); //物品属性
        rsResourceGoodsDomain.setGoodsEocode(xfsSkuDetailResDomain.getSpuNo());
        rsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());//渠道编码

        // getGoodsFile is called separately for the goods and for the SKU, so each gets its own
        // list of file entries built from the same image string.
        rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(xfsSkuDetailResDomain,tenantCode));
        rsResourceGoodsDomain.setGoodsRemark(xfsSkuDetailResDomain.getDetail());

        List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        rsSkuDomain.setSkuName(xfsSkuDetailResDomain.getSkuName());// 物品名称
        rsSkuDomain.setDataPic(xfsSkuDetailResDomain.getPrimaryImage());//数据图片
        rsSkuDomain.setTenantCode(tenantCode);//租户代码
        rsSkuDomain.setGoodsNum(new BigDecimal(xfsSkuDetailResDomain.getStockNum()));//物品库存数量
        rsSkuDomain.setGoodsSupplynum(new BigDecimal(xfsSkuDetailResDomain.getStockNum()));//物品供货数量
        rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());//物品编码
        rsSkuDomain.setSkuBarcode(xfsSkuDetailResDomain.getUpc());//SKU条码
        rsSkuDomain.setGoodsEocode(xfsSkuDetailResDomain.getSpuNo());// 第三方商品编码
        rsSkuDomain.setSkuEocode(xfsSkuDetailResDomain.getSkuNo());
        rsSkuDomain.setPartsnameNumunit(xfsSkuDetailResDomain.getPartsNum());
        rsSkuDomain.setPartsnameNumunit1(xfsSkuDetailResDomain.getUnitName());
        if(rsClasstreeContrast!=null) {
            rsSkuDomain.setClasstreeCode(rsClasstreeContrast.getClasstreeCode());
            rsSkuDomain.setClasstreeName(rsClasstreeContrast.getClasstreeName());
        }
        rsSkuDomain.setSkuNo(disChannel.getChannelCode()+"_"+xfsSkuDetailResDomain.getSkuNo());
        rsSkuDomain.setSkuShowno(xfsSkuDetailResDomain.getSkuNo());// sku购买条码
        rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(xfsSkuDetailResDomain,tenantCode));
        // At SKU level the activity price is the settle price instead, so the same 99.00 and 80.00
        // give a SKU activity price of 80.00; that SKU value is the one sent when an existing SKU
        // is updated.
        rsSkuDomain.setPricesetNprice(xfsSkuDetailResDomain.getMarketPrice());//物品价格
        rsSkuDomain.setPricesetMakeprice(xfsSkuDetailResDomain.getMarketPrice());//市场价格
        rsSkuDomain.setPricesetBaseprice(xfsSkuDetailResDomain.getSettlePrice());// 供货价格
        rsSkuDomain.setPricesetAsprice(xfsSkuDetailResDomain.getSettlePrice());//活动价格
        //sku重量
        rsSkuDomain.setGoodsWeight(xfsSkuDetailResDomain.getWeight());
        rsSkuDomain.setGoodsOneweight(xfsSkuDetailResDomain.getWeight());
        rsSkuDomain.setSkuRemark(xfsSkuDetailResDomain.getDetail());
        rsSkuDomain.setChannelCode(disChannel.getChannelCode());//sku渠道编码
        rsSkuDomain.setTenantCode(tenantCode);//sku租户
        // The SKU shares the goods' shelving state, including the forced 0 when no class tree was
        // mapped.
        rsSkuDomain.setDataOpbillstate(rsResourceGoodsDomain.getDataOpbillstate());

        //税率与税收分类
        rsSkuDomain.setGoodsOrdnum1(xfsSkuDetailResDomain.getTaxRate());
        rsSkuDomain.setGoodsUnitstr(xfsSkuDetailResDomain.getRevenueCode());
        rsSkuDomain.setGoodsWeightstr(xfsSkuDetailResDomain.getRevenueName());
        rsSkuDomain.setGoodsMinnum(new BigDecimal(xfsSkuDetailResDomain.getBuyMinNum()));

        // Per-SKU purchase limits: minimum quantity from buyMinNum and the limit type from
        // buyLimitType, tied to the SKU and goods numbers built above.
        RsSkuOneDomain rsSkuOneDomain = new RsSkuOneDomain();
        rsSkuOneDomain.setChannelCode(disChannel.getChannelCode());
        rsSkuOneDomain.setGoodsMinnum(new BigDecimal(xfsSkuDetailResDomain.getBuyMinNum()));
        rsSkuOneDomain.setSkuNo(rsSkuDomain.getSkuNo());
        rsSkuOneDomain.setSkuOneMinx(new BigDecimal(xfsSkuDetailResDomain.getBuyLimitType()));
        rsSkuOneDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
        rsSkuOneDomain.setTenantCode(tenantCode);

        rsSkuDomain.setRsSkuOneDomain(rsSkuOneDomain);
        rsSkuDomainList.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        // makeSpec must run after the tenant and default category code are set, since it reads
        // both from the goods record; it attaches one spec value, or none when a spec save fails.
        makeSpec(rsResourceGoodsDomain,xfsSkuDetailResDomain,disChannel.getChannelCode());
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        goodsList.add(rsResourceGoodsDomain);
        Map<String, Object> params = new HashMap<>();
        // The existence check uses the prefixed skuNo together with channel and tenant; the member
        // codes are read from the SKU object.
        params.put("skuNo", rsSkuDomain.getSkuNo());
        params.put("memberCode",rsSkuDomain.getMemberCode());
        params.put("memberCcode",rsSkuDomain.getMemberCcode());
        params.put("channelCode",disChannel.getChannelCode());
        params.put("tenantCode",disChannel.getTenantCode());
        RsSkuDomain goodsBean = (RsSkuDomain)this.getForObject(SKU_QUERY_API_CODE, RsSkuDomain.class, params);
        if(null!=goodsBean){
            // For an existing SKU only identifiers and prices are sent to sendUpdateSkuEdit;
            // stock, names, images and shelving state built above are not applied on this path.
            EditSkuDomain editSkuDomain = new EditSkuDomain();
            editSkuDomain.setSkuId(goodsBean.getSkuId());
            editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
            editSkuDomain.setSkuCode(goodsBean.getSkuCode());
            editSkuDomain.setSkuNo(rsSkuDomain.getSkuNo());
            editSkuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
            editSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
            editSkuDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
            editSkuDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
            editSkuDomain.setMemberCode(disChannel.getMemberCode());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setTenantCode(disChannel.getTenantCode());
            String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
            try {
                Map<String, Object> updateMap = new HashMap<>();
                updateMap.put("editSkuDomain", json);
                this.getInternalRouter().inInvoke(RESOURCEGOODS_UPDATE_CODE, updateMap);
                // Acknowledgement follows the update inside the same try, so a failed update
                // leaves the message unacknowledged.
                deleteSkuEvent(url, id);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".synJdVopPrice.e", e);
            }
        }else {
            String resultGoods = null;
            Map<String, Object> goodsparamMap = new HashMap<>();
            try {
                logger.error(SYS_CODE + ".sendSavePassResourceGoodsBatch-------", JsonUtil.buildNormalBinder().toJson(goodsparamMap));

                // Shelving state 1 sends the goods as a one-element JSON list under goodsList to
                // the batch pass-save API; any other state sends the single goods object under
                // rsResourceGoodsDomain to sendSaveResourceGoods. Either way the message is
                // acknowledged only if the call did not throw.
                if(1 == rsResourceGoodsDomain.getDataOpbillstate()){
                    goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
                    resultGoods = (String) this.getInternalRouter().inInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);
                }else {
                    goodsparamMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                    resultGoods = (String) this.getInternalRouter().inInvoke(SENDSAVERESOURCEGOODS, goodsparamMap);
                }
                deleteSkuEvent(url, id);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendComSaveGoods.e" + tenantCode + "--", resultGoods, e);
            }
        }
    }
    /**
     * Attaches exactly one spec value to the goods, tying it to a spec group found by default
     * category code, tenant and channel. When no group exists, a group named after the default
     * category is created, then a default spec named by the SKU's specifications text. When a
     * group exists, its first spec is reused or, if it has none, one is created. A blank code from
     * any save logs and returns without setting the spec list.
     */
    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain,XfsSkuDetailResDomain xfsSkuDetailResDomain,String channelCode) {
        if (null == rsResourceGoodsDomain || null == xfsSkuDetailResDomain) {
            return;
        }
        String tenantCode = rsResourceGoodsDomain.getTenantCode();
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMapStr.put("channelCode", channelCode);

        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        // 3.1 查询系统中是否存在相应的规格项
        SupQueryResult<RsSpecGroup> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap, RsSpecGroup.class);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            Map<String, Object> mapStr = new HashMap<>();
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());//分类编码
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setChannelCode(channelCode);
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            // The new group's code links the spec created next; both saves go through the router
            // and return the new codes as strings.
            String specGroupCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            if (StringUtils.isBlank(specGroupCode)) {
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                return;
            }

            RsSpecDomain rsSpecDomain = new RsSpecDomain();
            rsSpecDomain.setSpecName(xfsSkuDetailResDomain.getSpecifications());
            rsSpecDomain.setSpecGroupCode(specGroupCode);
            rsSpecDomain.setSpecDefault("1");
            rsSpecDomain.setChannelCode(channelCode);
            rsSpecDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
            String specCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
            if (StringUtils.isBlank(specCode)) {
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                return;
            }
            rsSpecValueDomain.setSpecCode(specCode);
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            rsSpecValueDomain.setSpecName(xfsSkuDetailResDomain.getSpecifications());
        }else {
            RsSpecGroup rsSpecGroup = supQueryResult.getList().get(0);
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
            // 3.2 查询相应的规格，如果没有，则创建一个
            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
            querySpecMapStr.put("tenantCode", tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            SupQueryResult<RsSpec> supRsSpecQueryResult = sendReSupObject("rs.spec.querySpecPage", querySpecMap, RsSpec.class);

            if (null == supRsSpecQueryResult || ListUtil.isEmpty(supRsSpecQueryResult.getList())) {
                Map<String, Object> mapStr = new HashMap<>();
                RsSpecDomain rsSpecDomain = new RsSpecDomain();
                rsSpecDomain.setSpecName(xfsSkuDetailResDomain.getSpecifications());
                rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecDomain.setSpecDefault("1");
                rsSpecDomain.setTenantCode(tenantCode);
                mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                String specCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
                if (StringUtils.isBlank(specCode)) {
                    logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    return;
                }
                rsSpecValueDomain.setSpecCode(specCode);
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName(xfsSkuDetailResDomain.getSpecifications());
            }else {
                // Reusing the first spec keeps one spec per group, while specName still comes from
                // this SKU, so each goods gets its own value text under that shared spec.
                rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName(xfsSkuDetailResDomain.getSpecifications());
            }
        }

        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        rsSpecValueDomain.setTenantCode(tenantCode);
        // The value text equals the spec name, that is the SKU's specifications string; type and
        // flag are fixed at "1".
        rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
        rsSpecValueDomain.setSpecValueType("1");
        rsSpecValueDomain.setSpecValueFlag("1");
        rsSpecValueDomainList.add(rsSpecValueDomain);
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
    }

    /**
     * Turns the comma-separated otherImage string into one file entry per URL, in order; e.g.
     * "a.jpg,b.jpg" yields two entries. Java's split drops trailing empty pieces, so "a.jpg,"
     * yields one. otherImage must be non-null, as split is called on it directly.
     */
    private List<RsGoodsFileDomain> getGoodsFile(XfsSkuDetailResDomain xfsSkuDetailResDomain,String tenantCode) {
        List<RsGoodsFileDomain> goodsFilesortDomains = new ArrayList<>();
        for (String url : xfsSkuDetailResDomain.getOtherImage().split(",")) {
            RsGoodsFileDomain rsGoodsFilesortDomain = new RsGoodsFileDomain();
            rsGoodsFilesortDomain.setGoodsFileUrl(url);
            rsGoodsFilesortDomain.setTenantCode(tenantCode);
            goodsFilesortDomains.add(rsGoodsFilesortDomain);
        }
        return goodsFilesortDomains;
    }

    /**
     * Static brand name to brand code cache shared by every instance and every saveSku task; it is
     * read and written only inside checkBrandMap under brandlock, and nothing in this class
     * removes entries.
     */
    protected static Map<String, Object> brandMap = new HashMap<>();
    /**
     * Monitor held by checkBrandMap for the whole lookup-or-save, including its remote calls.
     */
    protected static Object brandlock = new Object();
    /**
     * Internal router API codes for the class tree, brand, goods, SKU and default-category calls
     * made by the helpers below.
     */
    private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";
    private static final String CLASSTREE_QUERY_API_PAGE = "rs.rsClasstree.queryClasstreePage";
    private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
    private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";
    private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";
    private static final String SENDSAVERESOURCEGOODS = "rs.resource.sendSaveResourceGoods";
    private static final String RESOURCEGOODS_UPDATE_CODE = "rs.resource.sendUpdateSkuEdit";
    private static final String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
    private static final String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutBatchSku";
    private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveBatchSku";
    private static final String RESOURCEGOODS_QUERY_No = "rs.resourceGoods.queryResourceGoodsPage";
    private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
    private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";
    private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    private static final String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";
    private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";
    private static final String SKU_CONTRAST_QUERY_API_CODE = "rs.rsClasstreeContrast.queryRsClasstreeContrastPage";
    /**
     * 默认分类名称
     */
    private static final String PNTREE_NAME = "鑫发盛默认";
    /**
     * 检查品牌是否存在。
     * 如果存在则返回品牌编码。如果不存在则新增品牌。
     * <p>
     * 保证多线程情况下，只add一次品牌。
     *
     * @param brandName  --品牌名字
     * @param tenantCode --租户代码
     * @return 品牌编码
     */
    private static String checkBrandMap(String brandName, String tenantCode, String brandLogo, String channelCode) {
        String brandCode;
        //多线程池的任务分组下的并发测试。只请求一次品牌，并且只添加一次品牌。
        synchronized (DisMessageServiceImpl.brandlock) {
            // getBrandAll runs only while brandMap is null; the field is declared with an empty
            // map, so its entries come from brands resolved one by one through saveBrand.
            if (null == brandMap) {
                brandMap = getBrandAll(tenantCode, channelCode);
            }
            // A cached blank code counts as a miss; for a non-null name saveBrand is then asked,
            // and its result is cached even when null or blank. E.g. two tasks with brand B: the
            // first misses, saves and caches B's code; the second, blocked on the lock until then,
            // finds the cached code.
            brandCode = (String) brandMap.get(brandName);
            if (StringUtils.isBlank(brandCode) && null != brandName) {
                brandCode = saveBrand(brandName, tenantCode, brandLogo, channelCode);
                brandMap.put(brandName, brandCode);
            }
        }
        return brandCode;
    }

    /**
     * Loads a tenant and channel's brands as a name to code map. An empty result page returns
     * null; a parse failure is swallowed and gives an empty map, as does an empty parsed list.
     * With duplicate brand names the last row wins.
     */
    private static Map<String, Object> getBrandAll(String tenantCode, String channelCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // Static helpers cannot use the instance router, so the internalRouter bean is fetched
        // from the Spring context on each call.
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String brands = (String) internalRouter.inInvoke(BRAND_QUERY_API_CODE, mapP);
        List<RsBrand> brandList = null;
        try {
            @SuppressWarnings("unchecked")
            SupQueryResult<RsBrand> supQueryResult = (SupQueryResult<RsBrand>) JsonUtil.buildNormalBinder().getJsonToObject(brands, SupQueryResult.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows())) {
                return null;
            }
            brandList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()), RsBrand.class);
        } catch (Exception e) {
        }
        if (ListUtil.isEmpty(brandList)) {
            return new HashMap<>();
        } else {
            Map<String, Object> mapRes = new HashMap<>();
            for (RsBrand rsBrand : brandList) {
                mapRes.put(rsBrand.getBrandName(), rsBrand.getBrandCode());
            }
            return mapRes;
        }
    }

    /**
     * Resolves a brand code by name before creating one: a blank name or tenant returns null, an
     * existing brand from getBrandByName returns its code, and otherwise a new brand with the
     * given logo is saved and the code returned by the add API is passed back.
     */
    private static String saveBrand(String brandName, String tenantCode, String brandLogo, String channelCode) {
        if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("tenantCode", tenantCode);
        mapP.put("brandName", brandName);
        mapP.put("channelCode", channelCode);
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String brandStr = (String) internalRouter.inInvoke(BRAND_GET_API_CODE, mapP);
        RsBrand rsBrand = (RsBrand) JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
        if (null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())) {
            return rsBrand.getBrandCode();
        }


        RsBrandDomain rsBrandDomain = new RsBrandDomain();
        rsBrandDomain.setBrandName(brandName);
        rsBrandDomain.setBrandLogo(brandLogo);
        rsBrandDomain.setTenantCode(tenantCode);
        rsBrandDomain.setChannelCode(channelCode);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
        return (String) internalRouter.inInvoke(BRAND_ADD_API_CODE, map1);
    }

    /**
     * 根据name获得默认分类名称获得默认分类code
     *
     * @return 默认分类编码
     */
    public static String getPntreeCode(String tenantCode) {
        // Finds the default category code by PNTREE_NAME within the tenant and returns the first
        // row's code; an empty page, a parse failure or an empty list gives null.
        Map<String, Object> mapR = new HashMap<>();
        mapR.put("pntreeName", PNTREE_NAME);
        mapR.put("tenantCode", tenantCode);
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String pntreeStr = (String) internalRouter.inInvoke(PNTREE_QUERY_API_CODE, mapP);
        List<RsPntree> pntreeList = null;
        try {
            @SuppressWarnings("unchecked")
            SupQueryResult<RsPntree> supQueryResult = (SupQueryResult<RsPntree>) JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                return null;
            }
            pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
        } catch (Exception e) {
        }
        if (ListUtil.isEmpty(pntreeList)) {
            return null;
        } else {
            return pntreeList.get(0).getPntreeCode();
        }
    }

    /**
     * 根据classtree_eocode=classtreeCode,获得系统预设的分类
     */
    private RsClasstreeContrast getClassTreeCode(String classtreeCode, String tenantCode) {
        // Maps a remote category code to the internal class tree through the contrast table,
        // filtered by tenant, contrastinceType "1" and classtreeEocode; the first row wins and an
        // empty page gives null. Unlike getBrandAll, parsing here is not wrapped in a try, so a
        // malformed response throws into saveSku.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("tenantCode", tenantCode);
        queryMap.put("contrastinceType", "1");
        queryMap.put("classtreeEocode", classtreeCode);
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String classtreeStr = (String) internalRouter.inInvoke(SKU_CONTRAST_QUERY_API_CODE, map);
        SupQueryResult<RsClasstreeContrast> supQueryResult = (SupQueryResult<RsClasstreeContrast>) JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, SupQueryResult.class);
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            List<RsClasstreeContrast> rsClasstreeContrasts = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsClasstreeContrast.class);
            return rsClasstreeContrasts.get(0);
        }
        return null;
    }

}
