/*
 * Connects internal refund records with an external logistics channel's reverse-order API, in both
 * directions. Outbound, buildComRefundParam fills the request map with endpoint, credentials and
 * the refund domain. sendComRefund then builds a DefaultJdClient and either submits a
 * return-to-warehouse order, writing the returned return number back to the refund, or cancels an
 * outbound order by its number. Inbound, saveRefundParam decodes a "jd_param_json" callback, finds
 * the refund by bill id and forwards status changes, always answering with a small JSON reply. The
 * private helpers assemble refund and goods-line domains from contract data, converting cent
 * amounts to two-decimal values and deciding between partial and full refund.
 */
package com.talvibex.laser.service.ext.channel.jdoms.order.service;

import com.alibaba.fastjson.JSONObject;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.request.ECLP.EclpOrderCancelOrderRequest;
import com.jd.open.api.sdk.request.ECLP.EclpRtwAddRtwOrderRequest;
import com.jd.open.api.sdk.response.ECLP.EclpOrderCancelOrderResponse;
import com.jd.open.api.sdk.response.ECLP.EclpRtwAddRtwOrderResponse;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisRefundBaseService;
import com.talvibex.laser.service.ext.channel.jdoms.JdJosConstants;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 京东物流(ECLP)逆向订单渠道服务
 */
public class DisRefundServiceImpl extends DisRefundBaseService {

    /**
     * Prefix concatenated onto every log tag in this class. It is an instance field, so each
     * object carries its own copy.
     */
    private String SYS_CODE = "jdoms.DisRefundrServiceImpl";

    /* 后端内部交易服务接口 */
    private static final String OC_REFUND_UPDATE_DATE = "oc.refundEngine.sendRefundNext";

    private static final String OC_REFUND_ENGINE_SAVE_ORDER_REFUND = "oc.refundEngine.sendSaveOrderRefund";

    private static final String OC_CONTRACT_SEND_SAVE_SEND_GOODS_REFUND = "oc.contract.sendSaveSendgoodsRefund";

    private static final String OC_REFUND_ENGINE_SEND_SAVE_REFUND = "oc.refundEngine.sendsaveRefund";

    /**
     * Paged contract query used by getOcContractReDomainByJdOrderId with childFlag true.
     */
    private static final String OC_CONTRACT_QUERY_CONTRACT_PAGE = "oc.contract.queryContractPageReDomain";

    /**
     * Advances a contract to its next state; called by updateDataStateByBillcode with tenant and
     * bill code.
     */
    private static final String OC_CONTRACT_ENGINE_SEND_CONTRACT_NEXT = "oc.contractEngine.sendContractNext";

    /**
     * Contract lookup used by queryOrderByContractBillCode with childFlag false.
     */
    private static final String OC_CONTRACT_GET_CONTRACT_BY_CODE = "oc.contract.getContractByCode";

    private static final String OC_CONTRACT_UPDATE_BATCH_GOODS_AND_REFUND = "oc.contract.updateBatchContractGoodsAndRefund";

    private static final String OC_REFUND_ENGINE_SEND_BATCH_SAVE_REFUND = "oc.refundEngine.sendBatchSaveRefund";

    protected String getChannelCode()
    {
        // Identifies this implementation by the shared channel-code constant.
        return JdJosConstants.channelCode;
    }

    /*
     * 组装请求参数信息
     */
    @Override
    public Map<String, Object> buildComRefundParam(String channelApiCode, DisChannel channel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> map)
    {
        // Guards only sendParam, configMap and channel; on failure it logs every input and returns
        // null instead of a map.
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == channel)
        {
            logger.error(SYS_CODE + ".buildComRefundParam", "=:=" + channelApiCode + "=:=" + sendParam + "=:=" + configMap + "=:=" + map);
            return null;
        }
        // Copies the endpoint ("ophost"), app key and secret from configMap, plus a token fetched
        // by tenant, channel and member code. These are the same values sendComRefund reads again
        // from configMap.
        sendParam.put("serverUrl", configMap.get("ophost"));
        sendParam.put("accessToken", getToken(channel.getTenantCode(), channel.getChannelCode(), channel.getMemberCcode()));
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));
        // Only these three API codes carry the refund domain forward. sendComRefund reads
        // "ocRefundDomain" from this map for exactly those codes, so without the copy those
        // branches would get null.
        if ("cmc.disRefund.saveSendOcRefund".equals(channelApiCode) ||
                "cmc.disRefund.saveSendOcRefundState".equals(channelApiCode) ||
                "cmc.disRefund.saveOmsCancelTofundCode".equals(channelApiCode)) {
            sendParam.put("ocRefundDomain", map.get("ocRefundDomain"));
            sendParam.put("tenantCode", map.get("tenantCode"));
            sendParam.put("memberCode", map.get("memberCode"));
        }
        // Returns the same map instance it was given, now with the extra entries added.
        return sendParam;
    }

    /*
     * 发送处理
     */
    @Override
    public Object sendComRefund(String channelApiCode, DisChannel channel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> map)
    {
        // Signals bad input with the string "ERROR", matching the other failure returns. map is
        // not checked here because only some branches read it.
        if (null == channel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }
        //京东url地址
        String serverUrl = configMap.get("ophost");
        //token，代表着证书和机构信息
        String accessToken = getToken(channel.getTenantCode(), channel.getChannelCode(), channel.getMemberCcode());
        //这个是京东分配的，用于判断是哪个商家
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");
        //发货地址，从京东商家后台获取
        String userinvCode = configMap.get("userinvCode");

        logger.error(SYS_CODE + "sendComRefund.channelApiCode", channelApiCode);

        // A new client is built on every call from the endpoint, token, key and secret; nothing is
        // cached between calls.
        JdClient client = new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);

        logger.error(SYS_CODE + "sendComRefund.client",JsonUtil.buildNormalBinder().toJson(client));
        //逆向单
        if ("cmc.disRefund.saveSendOcRefund".equals(channelApiCode)) {
            // The cast expects the OcRefundReDomain placed by buildComRefundParam. It runs outside
            // the try, so a wrong type throws ClassCastException out of the method.
            OcRefundReDomain ocRefundDomain = (OcRefundReDomain)sendhttpParam.get("ocRefundDomain");
            //请求参数
            logger.info(SYS_CODE + "sendComRefund.ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

            // Also outside the try: a refund with no goods lines or a null goods count makes
            // submitRefund throw instead of producing "ERROR".
            EclpRtwAddRtwOrderRequest queryOrderOpenReq = submitRefund(client, configMap, ocRefundDomain,channel,userinvCode);
            EclpRtwAddRtwOrderResponse response = null;
            try{
                response = client.execute(queryOrderOpenReq);

                logger.info(SYS_CODE + "sendComRefund.response",JsonUtil.buildNormalBinder().toJson(response));
                // The submit counts as accepted only when the response carries a
                // transportrtwResult; anything else logs the request and returns "ERROR".
                if(!EmptyUtil.isEmpty(response) && (null != response.getTransportrtwResult())) {
                    String apiCode= "oc.refund.getRefundByCode";
                    Map<String, Object> OcRefundMap = new HashMap<>();
                    OcRefundMap.put("refundCode", ocRefundDomain.getRefundCode());
                    OcRefundMap.put("tenantCode", ocRefundDomain.getTenantCode());
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("map", JsonUtil.buildNormalBinder().toJson(OcRefundMap));
                    // Re-reads the stored refund by code and tenant, passing the query as a JSON
                    // string under "map", to obtain its id, type and state.
                    OcRefundReDomain ocRefundReDomain = (OcRefundReDomain) this.getForObject(apiCode, OcRefundReDomain.class, paramMap);
                    // A fresh domain carries only type, tenant, state, id and the channel's return
                    // number, so updateRefund receives just those fields.
                    OcRefundReDomain refundDomain = new OcRefundReDomain();
                    refundDomain.setRefundType(ocRefundReDomain.getRefundType());
                    refundDomain.setTenantCode(ocRefundReDomain.getTenantCode());
                    refundDomain.setDataState(ocRefundReDomain.getDataState());
                    refundDomain.setRefundId(ocRefundReDomain.getRefundId());
                    refundDomain.setRefundOcode(response.getTransportrtwResult().getEclpRtwNo());//返回退货编号
                    // updateDisRefund logs and swallows its own exceptions, so a failed write-back
                    // still ends in "SUCCESS".
                    updateDisRefund(refundDomain);
                } else {
                    logger.info(SYS_CODE + ".sendComRefund.request", JsonUtil.buildNormalBinder().toJson(queryOrderOpenReq));
                    return "ERROR";
                }
            }catch (Exception exception) {
                logger.error(SYS_CODE + ".sendComRefund.exception", ocRefundDomain.getRefundCode(), exception);
                // The response is null only if the failure came before or during execute. If the
                // order was accepted and a later step threw, the method still falls through to
                // "SUCCESS".
                if (null == response) {
                    return "ERROR";
                }
            }
            return "SUCCESS";
        }
        //更新退单状态
        else if ("cmc.disRefund.saveSendOcRefundState".equals(channelApiCode)) {
            OcRefundReDomain ocRefundDomain = (OcRefundReDomain)sendhttpParam.get("ocRefundDomain");
            boolean result = false;
            return result?"SUCCESS":"ERROR";
        }
        //查询商品可申请售后类型
        else if ("cmc.disRefund.queryVopAfsGetGoodsAttributes".equals(channelApiCode)) {
            String thirdApplyId = (String)map.get("thirdApplyId");
            String orderId = (String)map.get("orderId");
            String skuIds = (String)map.get("skuIds");
            return "ERROR";
        }
        //查询京东逆向单信息
        else if ("cmc.disRefund.queryOcRefundInfo".equals(channelApiCode)) {
            String thirdApplyId = (String)map.get("thirdApplyId");
            String orderId = (String)map.get("orderId");
            return "ERROR";
        }
        //查询售后单概要信息
        else if ("cmc.disRefund.getAfsOutline".equals(channelApiCode)) {
            String thirdApplyId = (String)map.get("thirdApplyId");
            String orderId = (String)map.get("orderId");
            String skuId = (String)map.get("skuId");
            return "ERROR";
        }
        //获取售后单消息通知
        else if ("cmc.disRefund.getJdRefundMessage".equals(channelApiCode)) {
            String jdMessageType = "104"; //消息类型
            Map<String, Object> keymap = new HashMap<>();
            keymap.put("serverUrl",serverUrl);
            keymap.put("appKey",appKey);
            keymap.put("appSecret",appSecret);
            keymap.put("tenantCode",channel.getTenantCode());
            return null;
        }

        //取消京东物流订单
        else if ("cmc.disRefund.saveOmsCancelTofundCode".equals(channelApiCode))
        {
            logger.error(SYS_CODE + "saveOmsCancelTofundCode", JsonUtil.buildNormalBinder().toJson(sendhttpParam));
            OcRefundReDomain ocRefundDomain = (OcRefundReDomain)sendhttpParam.get("ocRefundDomain");
            if(null == ocRefundDomain){
                logger.error(SYS_CODE  +".submitJdVopOrder.saveOmsCancelTofundCode.sendhttpParam", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                return "error";
            }
            EclpOrderCancelOrderResponse respon = null;
            try {
                EclpOrderCancelOrderRequest reque = new EclpOrderCancelOrderRequest();
                // The cancel targets the refund's refundNcode, the same field submitRefund sends
                // as eclpSoNo, so both calls address the same outbound order.
                reque.setEclpSoNo(ocRefundDomain.getRefundNcode());
                respon = client.execute(reque);
                logger.info(SYS_CODE + ".sendSendgoodsJdOms.saveOmsCancelTofundCode", JsonUtil.buildNormalBinder().toJson(respon));
                // The cancel needs both a response and a cancelorderResult; unlike the submit
                // branch, any exception here returns "ERROR".
                if(EmptyUtil.isEmpty(respon) || EmptyUtil.isEmpty(respon.getCancelorderResult())){
                    logger.error(SYS_CODE + ".saveOmsCancelTofundCode.respon is null", JsonUtil.buildNormalBinder().toJson(respon));
                    return "ERROR";
                }
                return "SUCCESS";
            } catch (Exception e) {
                logger.error(SYS_CODE + ".saveSendOcRefundState.e", JsonUtil.buildNormalBinder().toJson(respon)+e);
                return "ERROR";
            }
        }
        // API codes not matched above end here.
        return "ERROR";
    }

    /*
     * 直接发出请求处理
     */
    @Override
    public Object sendComRefundCom(String channelApiCode, DisChannel disChannel, Map<String, String> configMap, Map<String, Object> param)
    {
        return null;
    }

    /*
     * 组装订单参数信息
     */
    @Override
    public Map<String, Object> buildRefundParam(Map<String, Object> param)
    {
        // Passes the parameter map through unchanged.
        return param;
    }

    private String decodeParam(String detail)
    {
        // A blank or null input yields null; saveRefundParam treats that as an error reply.
        if(StringUtils.isBlank(detail))
            return null;
        try{
            // 解决中文乱码
            detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
            // URL-decodes the repaired text, e.g. "a%20b" becomes "a b" and "x+y" becomes "x y".
            // If either step throws, the string decoded so far is returned.
            detail = URLDecoder.decode(detail, "UTF-8");
        }catch(Exception e){
            logger.error(SYS_CODE+".decodeParam", "=======" +e);
        }
        return detail;
    }

    private String resultReturn(String code,String msg,String data){
        // Inserts the values as given, without escaping, so ("0","SUCCESS","ok") yields
        // {"code":"0","msg":"SUCCESS","data":"ok"}.
        String result = new StringBuilder("{\"code\":\"").append(code).append('"').append(",\"msg\":")
                .append('"').append(msg).append('"').append(",\"data\":\"")
                .append(data).append("\"}").toString();
        return result;
    }

    /*
     * 调用接口回来之后保存接口返回参数处理，其他科室不容易处理可以放到此处保存处理
     */
    @Override
    public String saveRefundParam(String code, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> map) {
        logger.error(SYS_CODE +"......", sendhttpParam+"=:="+configMap+"=:="+map);
        // A missing payload is still answered with code 0, so the sender sees success and the
        // message is dropped.
        if(null ==sendhttpParam || null == sendhttpParam.get("jd_param_json") ){
            logger.error(SYS_CODE +"saveRefundParam.jd_param_json is null!", String.valueOf(sendhttpParam));
            return resultReturn("0","SUCCESS","操作成功");
        }
        // Decode or parse failures answer code -1, with data naming the step that failed
        // ("jd_param_json" or "jsonToMap").
        String jdParamList = decodeParam((String) sendhttpParam.get("jd_param_json"));
        if(StringUtils.isBlank(jdParamList)){
            logger.error(SYS_CODE+"saveRefundParam.jd_param_json", sendhttpParam.toString());
            return resultReturn("-1","ERROR","jd_param_json");
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(jdParamList, String.class, Object.class);
        if(MapUtil.isEmpty(jsonToMap)){
            logger.error(SYS_CODE+"saveRefundParam.jsonToMap", sendhttpParam.toString());
            return resultReturn("-1","ERROR","jsonToMap");
        }
        // methodType comes from the outer request, billId and statusId from the decoded payload.
        // The casts require the payload to carry both as JSON strings, since a number would throw
        // ClassCastException.
        String methodType = (String) sendhttpParam.get("methodType");
        String billId = (String) jsonToMap.get("billId");
        String statusId = (String) jsonToMap.get("statusId");

        DisRefundDomain disRefundDomain = null ;
        // For new-bill messages the lookup only decides whether a miss is logged; found or not,
        // the reply is code 0.
        if("newApplyAfterSaleBill".equals(methodType)||"newAfterSaleBill".equals(methodType)){
            if(StringUtils.isBlank(billId)||StringUtils.isBlank(statusId)){
                logger.error(SYS_CODE+".newApplyAfterSaleBill:", "billId:"+billId+";statusId:"+statusId);
                return resultReturn("0","SUCCESS","操作成功");
            }

            // Looks up by the channel's bill id as the external refund code first, then falls back
            // to getSendRefund with the request's memberCode.
            disRefundDomain = getRefundByOCode(disChannel.getTenantCode(), billId, disChannel);
            if(null == disRefundDomain){
                disRefundDomain = getSendRefund(null, billId, (String) sendhttpParam.get("memberCode"), disChannel.getTenantCode());
                if(null == disRefundDomain){
                    logger.error(SYS_CODE+".disRefundDomain.", billId+"=:="+sendhttpParam+"=:="+disChannel.getTenantCode());
                    return resultReturn("0","SUCCESS","操作成功");
                }
            }
        }

        if ("afterSaleBillStatus".equals(methodType)) {
            if(StringUtils.isBlank(billId)||StringUtils.isBlank(statusId)){
                logger.error(SYS_CODE+".afterSaleBillStatus:", "billId:"+billId+";statusId:"+statusId);
                return resultReturn("0","SUCCESS","操作成功");
            }
            // These status ids are acknowledged with code 0 without looking up or changing any
            // refund.
            if("11".equals(statusId)
                    ||"12".equals(statusId)
                    ||"30".equals(statusId)
                    ||"90".equals(statusId)
                    ||"92".equals(statusId)
                    ||"93".equals(statusId)
                    ||"110".equals(statusId)
                    ||"111".equals(statusId)
                    ||"1101".equals(statusId)
                    ||"1111".equals(statusId)
                    ||"1112".equals(statusId)
                    ||"112".equals(statusId)
            ){
                return resultReturn("0","SUCCESS","操作成功");
            }
            disRefundDomain = getRefundByOCode(disChannel.getTenantCode(), billId, disChannel);
            if(null == disRefundDomain){
                disRefundDomain = getSendRefund(null, billId, (String) sendhttpParam.get("memberCode"), disChannel.getTenantCode());
                // For status messages a missing refund answers code -1, unlike new-bill messages,
                // which answer 0.
                if(null == disRefundDomain){
                    logger.error(SYS_CODE+".afterSaleBillStatus.", "disRefundDomain is null"+billId+"=:="+sendhttpParam.get("memberCode"));
                    return resultReturn("-1","ERROR","jd_param_json");
                }
            }

            // Status "50" is forwarded as "51"; every other id passes through unchanged.
            if("50".equals(statusId)){
                statusId = "51";
            }
            Map<String, Object> mapP = new HashMap<String, Object>();
            mapP.put("dataStatestr", statusId);
            // Integer.parseInt requires a numeric statusId; a value like "5x" throws
            // NumberFormatException out of the method. The current dataState is passed alongside
            // the new state and the string form in mapP.
            sendUpdateRefundStateByCode(disChannel.getTenantCode(),disRefundDomain.getRefundCode(),disChannel.getChannelCode(),Integer.parseInt(statusId),disRefundDomain.getDataState(),mapP);

        }

        return resultReturn("0","SUCCESS","操作成功");
    }

    /**
     * @context 创建退货单信息域
     */
    private DisRefundDomain createRefund(Map<String, Object> map, DisChannel disChannel) {
        // An empty or null map yields null without calling makeRefund.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        return makeRefund(map, disChannel);
    }

    /**
     * @context 生成退货单主域对象
     */
    private DisRefundDomain makeRefund(Map<String, Object> map, DisChannel disChannel) {
        // Builds a refund from a callback map. It finds the contract by the channel's orderId,
        // reloads it by bill code, copies the contract's properties onto the refund and then
        // overwrites the refund-specific fields. Any lookup miss or an empty goods list returns
        // null.
        logger.error(SYS_CODE + ".makeRefund1: ", map);
        String PICURL = "http://img10.360buyimg.com/o2o/";

        DisRefundDomain disRefundDomain = new DisRefundDomain();
        disRefundDomain.setChannelCode(disChannel.getChannelCode());
        disRefundDomain.setChannelName(disChannel.getChannelName());
        disRefundDomain.setTenantCode(disChannel.getTenantCode());

        // "orderId", "afsServiceOrder" and "afsServiceState" must be present, because calling
        // toString on a missing value throws NullPointerException.
        String orderId = map.get("orderId").toString();
        DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(),orderId, disChannel);
        if (null == disContractDomain) {
            logger.error(SYS_CODE + ".makeRefund.disContractDomain1", orderId);
            return null;
        }
        // The second lookup by contract bill code loads the full contract, which createRefundGoods
        // needs for its goods.
        disContractDomain = getContractDomainByCode(disChannel.getTenantCode(),disContractDomain.getContractBillcode());
        if (null == disContractDomain) {
            logger.error(SYS_CODE + ".makeRefund.disContractDomain", orderId);
            return null;
        }
        try {
            // A copy failure is only logged; the build continues with whatever properties were
            // copied.
            BeanUtils.copyAllPropertys(disRefundDomain, disContractDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRefund.copyAllPropertys", e);
        }

        disRefundDomain.setContractNbillcode(orderId);//京东的售后还是原来的订单号
        disRefundDomain.setRefundOcode(map.get("afsServiceOrder").toString());//售后服务单号
        disRefundDomain.setDataStatestr(map.get("afsServiceState").toString());//售后服务单服务状态
        Object time = map.get("createTime");
        String createTime = null == time ? null : String.valueOf(time);
        Date refundTime = null;
        // createTime is epoch milliseconds and only positive values set the date, so "0" leaves
        // refundDate null. A non-numeric value throws NumberFormatException.
        if (null != createTime && Long.valueOf(createTime)>0) {
            refundTime = StringUtils.isNotBlank(createTime) ? new Date(Long.valueOf(createTime)): null;
        }
        disRefundDomain.setRefundDate(refundTime);
        Object questionType = map.get("questionTypeCid");
        String questionTypeCid= null == questionType ? null : String.valueOf(questionType);//服务申请类型
        // Stores the reason text from fetchRefundType; an unknown or missing code gives null.
        disRefundDomain.setRefundEx(fetchRefundType(questionTypeCid));
        String  questionDesc= null == map.get("questionDesc") ? "" : (String)map.get("questionDesc");//问题描述
        disRefundDomain.setRefundMeo(questionDesc);
        disRefundDomain.setRefundUsertype("0");
        if (null != map.get("questionPic")) {
            // Each comma-separated picture name gets the prefix, so "a.jpg,b.jpg" becomes two
            // entries, each starting with PICURL.
            String pic = String.valueOf(map.get("questionPic"));
            if(StringUtils.isNotBlank(pic)){
                pic = PICURL + pic;
                pic = pic.replace(",", "," + PICURL);
                String[] str = pic.split("\\,");
                List<String> listStr = Arrays.asList(str);
                disRefundDomain.setOcRefundFileDomainList(createFile(listStr, disRefundDomain));
            }
        }
        Object o = map.get("cashMoney");
        String refundPrice = null == o ? null : String.valueOf(o);//返回金额
        List<Map<String, Object>> goodlist = (List<Map<String, Object>>) map.get("afsDetailList");//商品列表
        // A missing or empty afsDetailList returns null here, so createRefundGoods is only reached
        // from this method with a non-empty list.
        if(ListUtil.isEmpty(goodlist)){
            logger.error(SYS_CODE + ".goodsList jddj1", map);
            return null;
        }

        String refundAuditTime = getRefundAuditTime(disChannel.getTenantCode(), disChannel.getChannelCode());
        if(null != refundAuditTime && StringUtils.isNotBlank(refundAuditTime)){
            // The configured value must be numeric, or parseInt throws.
            disRefundDomain.setRefundInvstate(Integer.parseInt(refundAuditTime));
        }
        disRefundDomain.setRefundCreate(disContractDomain.getContractValidate());
        //返回金额计算
        BigDecimal refundMoney = null == refundPrice ? null : new BigDecimal(refundPrice).divide(new BigDecimal("100")).setScale(2, 4);
        if(null != refundMoney){
            disRefundDomain.setRefundMoney(refundMoney);
        }
        // Runs after refundMoney is set because the whole-order path in createRefundGoods
        // subtracts from it.
        disRefundDomain.setOcRefundGoodsDomainList(createRefundGoods(goodlist, disContractDomain, disRefundDomain));

        logger.error(SYS_CODE + ".makeRefund2: ", JsonUtil.buildNormalBinder().toJson(disRefundDomain));
        return disRefundDomain;
    }


    /**
     * @context 提交退货单
     */
    private EclpRtwAddRtwOrderRequest submitRefund(JdClient client, Map<String, String> configMap, OcRefundDomain ocRefundDomain, DisChannel dischannel,String userinvCode) {

        //保存退货单信息
        EclpRtwAddRtwOrderRequest request = new EclpRtwAddRtwOrderRequest();
        // Maps the refund onto the return order: refundNcode identifies the outbound order,
        // refundCode the merchant's own number, refundEx the reason and packageName the shipper
        // name.
        request.setEclpSoNo(ocRefundDomain.getRefundNcode());
        request.setIsvRtwNum(ocRefundDomain.getRefundCode());//商家内部逆向编号
        request.setReson(ocRefundDomain.getRefundEx());//退货原因
        request.setShipperName(ocRefundDomain.getPackageName());//门店名称
        // Only the first goods line's SKU is sent; an empty goods list throws
        // IndexOutOfBoundsException.
        request.setIsvGoodsNo(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getSkuNo());//商品商家编码
        BigDecimal goodsNum = ocRefundDomain.getGoodsNum();
        // The quantity is truncated, not rounded: 3.00 becomes "3" and 2.7 becomes "2". A null
        // goodsNum turns into "null" and throws NumberFormatException.
        Double v = Double.parseDouble(String.valueOf(goodsNum));
        int i = v.intValue();
        request.setPlanQty(String.valueOf(i)); //退货商品数量
        return request;
    }



    /**
     * @context 更新退货单
     */
    private void updateDisRefund(OcRefundReDomain refundDomain) {
        // Sends the JSON-serialized domain to the internal refund update service.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(refundDomain));
        logger.debug(SYS_CODE + ".updateDisRefund.params", JsonUtil.buildNormalBinder().toJson(params));

        try {
            // Exceptions are logged at info level and swallowed, so callers cannot tell whether
            // the update happened.
            getInternalRouter().inInvoke("oc.refund.updateRefund", params);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".updateDisRefund.params", JsonUtil.buildNormalBinder().toJson(params) + "e:" + e);
        }
    }

    /**
     * @context 更新发货单
     */
    private void updateSendgoodsNo(SgSendgoodsDomain sgSendgoodsDomain) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        logger.debug(SYS_CODE + ".updateSgSendgoodsMsg.params", JsonUtil.buildNormalBinder().toJson(params));
        // Unlike updateDisRefund, exceptions from this call propagate to the caller.
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", params);
    }

    /**
     * @context 生成退货商品明细
     */
    private List<DisRefundGoodsDomain> createRefundGoods(List<Map<String, Object>> goodlist, DisContractDomain disContractDomain, DisRefundDomain disRefundDomain) {
        // Builds refund goods lines from the contract's goods. A null refund or contract, an empty
        // goods map, or any unmatched line returns null for the whole list.
        if(null == disRefundDomain || null == disContractDomain){
            logger.error(SYS_CODE + ".createRefundGoods.", goodlist+"=:="+disContractDomain+"=:="+disRefundDomain);
            return null;
        }

        BigDecimal refundMoney = BigDecimal.ZERO;
        // Entries are removed by each line's "skuIdIsv", so the map's keys must match that value.
        // Because matched entries are removed, a SKU listed twice finds nothing the second time
        // and makes the result null.
        Map<String, DisContractGoodsDomain> map = getMap(disContractDomain);
        if(MapUtil.isEmpty(map)){
            return null;
        }
        List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<DisRefundGoodsDomain>();
        if(ListUtil.isEmpty(goodlist)){
            //退款类型为全部退款
            for (String key : map.keySet()) {
                disRefundDomain.setRefundType("jddj2");
                DisContractGoodsDomain disContractGoodsDomain = map.remove(key);
                if(null == disContractGoodsDomain){
                    return null;
                }
                BigDecimal refnum = null == disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO
                        : disContractGoodsDomain.getContractGoodsRefnum();

                // A contract line whose refunded quantity equals its amount adds its whole
                // contract money and produces no refund line. Other lines add price times refunded
                // quantity and produce a line.
                if (disContractGoodsDomain.getGoodsCamount().compareTo(refnum) == 0) {

                    refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsMoney());
                    continue;
                }
                disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());//包裹编号,主要用于拒收退货
                DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
                refundGoodsList.add(disRefundGoodsDomain);
                refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsPrice().multiply(refnum));
            }
            if(null != disRefundDomain.getRefundMoney()){
                // Subtracts what was summed from the refund total. For example, total 100, one
                // fully refunded line worth 30 and one line at price 10 with refnum 2 leaves 100 -
                // (30 + 20) = 50.
                disRefundDomain.setRefundMoney(disRefundDomain.getRefundMoney().subtract(refundMoney));
            }
        } else {
            BigDecimal addRefundNum = BigDecimal.ZERO;
            for (Map<String, Object> gmap : goodlist) {
                DisContractGoodsDomain disContractGoodsDomain = map.remove(gmap.get("skuIdIsv"));
                if(null == disContractGoodsDomain){
                    return null;
                }
                disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());//包裹编号,主要用于拒收退货
                DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
                // The cast requires skuCount to parse as an Integer; a missing value counts as
                // zero.
                Integer skuCount = null == gmap.get("skuCount") ? null : (Integer) gmap.get("skuCount");//商品件数
                BigDecimal number = null == skuCount ? BigDecimal.ZERO : BigDecimal.valueOf(skuCount);
                Object o = gmap.get("cashMoney");
                String cashMoney = null == o ? null : String.valueOf(o);//应退总金额（退款后），分
                // Same cent conversion as makeRefund: 1000 becomes 10.00.
                BigDecimal  totalRefund = null == cashMoney ? BigDecimal.ZERO : new BigDecimal(cashMoney).divide(new BigDecimal("100")).setScale(2, 4);
                disRefundGoodsDomain.setRefundGoodsNum(number);//退货数量
                // Unit price is the line total divided by quantity, rounded half-up to 2 places,
                // so 10.00 over 3 gives 3.33. A zero quantity gives 0 instead of dividing.
                disRefundGoodsDomain.setRefundGoodsPrice(number.signum() == 0 ? BigDecimal.ZERO : totalRefund.divide(number, 2, 4));//退货单价
                disRefundGoodsDomain.setRefundGoodsAmt(totalRefund);//退货总价
                disRefundGoodsDomain.setRefundGoodsWeight(number);//单品重量
                addRefundNum = addRefundNum.add(number);
                refundGoodsList.add(disRefundGoodsDomain);
            }
            BigDecimal refundNum = BigDecimal.ZERO;
            refundNum = refundNum.add(addRefundNum);
            //退款类型为部分退款,如果已退数量等于订单商品数量,则改为全部退款
            List<DisRefundReDomain> disRefundList = queryDisRefundByNbbillcode(disContractDomain.getChannelCode(), disContractDomain.getContractNbillcode(),
                    disContractDomain.getTenantCode());
            if (ListUtil.isEmpty(disRefundList)) {
                disRefundDomain.setRefundType("jddj1");
            } else {
                disRefundDomain.setRefundType("jddj1");
                for (DisRefundReDomain disRefundReDomain : disRefundList) {
                    List<DisRefundGoodsDomain> ocRefundGoodsDomainList = disRefundReDomain.getOcRefundGoodsDomainList();
                    // An earlier refund with no goods lines makes the whole result null.
                    if (ListUtil.isEmpty(ocRefundGoodsDomainList)) {
                        return null;
                    }
                    for (DisRefundGoodsDomain disRefundGoods : ocRefundGoodsDomainList) {
                        refundNum = refundNum.add(disRefundGoods.getRefundGoodsNum());
                    }
                }
            }
            // compareTo ignores scale, so 5 and 5.00 match. For example, order quantity 5 with
            // earlier refunds of 3 plus this refund's 2 switches the type to full refund.
            if (refundNum.compareTo(disContractDomain.getGoodsNum()) == 0) {
                disRefundDomain.setRefundType("jddj2");
            }
        }
        return refundGoodsList;
    }

    /**
     * @context 退货原因
     */
    private String fetchRefundType(String id){
        // A blank code returns null; otherwise the code is looked up in a table built on each
        // call, and codes outside the table also return null.
        if (StringUtils.isBlank(id)) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();

        //退单类型
        map.put("201", "商品质量问题");
        map.put("202", "送错货");
        map.put("203", "缺件少件");
        map.put("501","全部商品未收到");
        map.put("208","包装脏污有破损");
        map.put("207","缺斤少两");
        map.put("210","商家通知我缺货");
        map.put("303","实物与原图不符");
        map.put("402","不想要了");
        map.put("502","未在时效内送达");

        return map.get(id);
    }


    private String getVopSkuType(String contractGoodsGtype){
        // Defaults to "10" for unknown values; a null argument throws NullPointerException in the
        // switch.
        String skuType = "10";
        switch (contractGoodsGtype) {
            case "0":
                skuType = "10";
                break;
            case "1":
                skuType = "20";
                break;

        }
        return skuType;
    }
    private Integer getVopRefundType(String refundType){
        // Codes outside the three cases keep the default 10; a null argument throws
        // NullPointerException.
        Integer vopRefundType = 10;
        switch (refundType) {
            case "JDB02":
                vopRefundType = 10;
                break;
            case "JDB03":
                vopRefundType = 20;
                break;
            case "JDB04":
                vopRefundType = 30;
                break;
        }
        return vopRefundType;
    }

    /**
     * This operation is not supported yet.
     * @see DisRefundBaseService#updateSendgoodsPackage(String, String, String, String, Date)
     */
    public void updateSendgoodsPackage(String tenantCode, String contractBillcode, String logisticsCode, String waybillCode, Date outboundTime) {

    }

    /**
     * 执行订单下一步
     * @see DisRefundBaseService#updateDataStateByBillcode(String, String)
     */
    public String updateDataStateByBillcode(String tenantCode, String contractBillcode) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("contractBillcode",contractBillcode);
        // Returns the internal call's result string as is, after logging it.
        String result = internalInvoke(OC_CONTRACT_ENGINE_SEND_CONTRACT_NEXT, paramMap);
        logger.info(SYS_CODE + ".ctOrderDelivered.updateDataStateByBillcode,订单ontractBillcode="+contractBillcode+",订单推送消息执行订单下一步结果", result);
        return result;
    }

    public String orderCreateMethod(JSONObject orderMessage, DisChannel disChannel) {
        // Reports "SUCCESS" only when at least one contract matches the message's orderId as its
        // external bill code.
        String orderId = orderMessage.getString("orderId");
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = queryOrderByContractBillCode(orderId, disChannel);
        if(!Objects.isNull(ocContractReDomainQueryResult) && ListUtil.isNotEmpty(ocContractReDomainQueryResult.getList()))
        {
            return "SUCCESS";
        }
        return "ERROR";
    }
    public String afsOrderInfoafterChangeNew(JSONObject orderMessage, DisChannel disChannel) {

        orderMessage.getLongValue("orderId");
        orderMessage.getString("channelOrderId");
        orderMessage.getString("createTime");
        orderMessage.getJSONObject("afsOrderInfo").getString("orderId");
        orderMessage.getJSONObject("afsOrderInfo").getString("parentOrderId");
        orderMessage.getJSONObject("afsOrderInfo").getString("serviceId");//售后服务单ID
        return "ERROR";
    }

    protected QueryResult<OcContractReDomain> queryOrderByContractBillCode(String contractBillCode, DisChannel disChannel) {
        // Asks for one row from offset 0 and serializes the filter into a JSON string under "map",
        // the convention the internal calls here expect.
        Map<String, Object> map = new HashMap<>();
        map.put("rows", 1);
        map.put("startRow", 0);
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("contractNbillcode", contractBillCode);
        map.put("childFlag", false);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = sendReSupObject(OC_CONTRACT_GET_CONTRACT_BY_CODE, param, OcContractReDomain.class);
        return ocContractReDomainQueryResult;
    }

    protected OcContractReDomain getOcContractReDomainByJdOrderId(String jdOrderId, DisChannel disChannel) {
        // Same filter as queryOrderByContractBillCode but with childFlag true and the paged query.
        // Returns the first match or null.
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
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = sendReSupObject(OC_CONTRACT_QUERY_CONTRACT_PAGE, param, OcContractReDomain.class);
        if (!(null == ocContractReDomainQueryResult || ListUtil.isEmpty(ocContractReDomainQueryResult.getList()))) {
            OcContractReDomain ocContractReDomain = ocContractReDomainQueryResult.getList().get(0);
            return ocContractReDomain;
        }
        logger.error(SYS_CODE + ".queryOrderByJdOrderId.ocContractReDomainQueryResult is null", ocContractReDomainQueryResult);
        return null;
    }
    protected OcRefundDomain setRefundDomainByOcContractReDomain(OcContractReDomain ocContractReDomain, int skuNum){
        // Every goods line gets the same refund quantity skuNum. Any exception, including a null
        // goods list failing in the loop, is logged and yields null.
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        try {
            // Only non-null contract properties are copied onto the refund.
            BeanUtils.copyAllPropertysNotNull(ocRefundDomain,ocContractReDomain);

            BigDecimal refundMoney = BigDecimal.ZERO;
            ocRefundDomain.setRefundType("B03");//退货退款
            //订单商品
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            List<OcRefundGoodsDomain> ocRefundGoodsList = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                ocContractGoodsDomain.getContractGoodsCode();

                OcRefundGoodsDomain ocRefundGoods = new OcRefundGoodsDomain();
                BeanUtils.copyAllPropertysNotNull(ocRefundGoods,ocContractGoodsDomain);
                ocRefundGoods.setRefundGoodsNum(new BigDecimal(skuNum));//退货数量
                ocRefundGoodsList.add(ocRefundGoods);
            }
            ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsList);
        } catch (Exception exception) {
            logger.error(SYS_CODE + ".setRefundDomainByOcContractReDomain.copyAllPropertysNotNull exception",exception);
            return null;
        }

        return ocRefundDomain;
    }
    /**
     * 京东退货状态映射为系统退单状态
     *
     * @param applyStep
     * @param stepPassType
     * @return java.lang.String
     */
    private String jdRefundStateMapRefundState(String applyStep, String stepPassType) {
        // Maps the channel's step and pass type to an internal state string, e.g. step "40" with
        // pass type "30" gives "4", and step "30" gives "11" whatever the pass type. Any unlisted
        // combination returns null.
        String dataStatestr = null;//退单状态
        if ("20".equals(applyStep)) {
            if ("10".equals(stepPassType)) {
                dataStatestr = "1";
            } else if ("20".equals(stepPassType)) {
                dataStatestr = "1";
            } else if ("30".equals(stepPassType)) {
                dataStatestr = "2";
            }
        } else if ("40".equals(applyStep)) {
            if ("10".equals(stepPassType)) {
                dataStatestr = "3";
            } else if ("20".equals(stepPassType)) {
                dataStatestr = "3";
            } else if ("30".equals(stepPassType)) {
                dataStatestr = "4";
            }
        } else if ("30".equals(applyStep)) {
            dataStatestr = "11";
        } else if ("50".equals(applyStep)) {
            dataStatestr = "6";
        } else if ("60".equals(applyStep)) {
            dataStatestr = "8";
        } else if ("70".equals(applyStep)) {
            dataStatestr = "9";
        }
        return dataStatestr;
    }


}
