/*
 * Adapts the shared delivery-channel flow to the Meituan delivery API. buildComOrderParam fills
 * the outgoing parameter map; for cmc.disDel.saveSendDelivery it also maps a send-goods record
 * onto delivery fields. sendComOrder turns that map into strings, posts it to the configured
 * service URL and records the outcome on the send-goods record. saveOrderParam turns incoming
 * status and exception callbacks into log entries and state changes. State goes back through
 * base-class helpers such as getSgSendGoodsByCode, makeSgSendgoodsData and
 * sendSaveSgSendGoodsState, and sendComOrder reads delivery_id and order_id from the map the build
 * step filled.
 */
package com.talvibex.laser.service.ext.channel.mtps.del.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.sendgoods.domain.SgContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisDelBaseService;
import com.talvibex.laser.service.ext.channel.mtps.MtpsConstants;
import com.talvibex.laser.service.ext.channel.mtps.domain.MtpsResult;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisDelServiceImpl extends DisDelBaseService {

    /**
     * Prefix put at the front of this class's log entries.
     */
    private String SYS_CODE = "mtps.DisDelServiceImpl";

    /**
     * Fills sendParam in place and returns that same map. It returns null when any input is empty
     * or when the delivery conversion fails. appkey comes from configMap's app_id, and timestamp
     * is the current time in whole seconds, so 1700000123456 ms gives 1700000123. With no
     * apiparamList, the map is returned before any delivery fields are added.
     */
    @SuppressWarnings("unchecked")

    public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
            Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel || MapUtil.isEmpty(param)) {
            logger.error(SYS_CODE + ".buildComOrderParam param is null", sendParam + " == " + configMap + " == " + param);
            return null;
        }

        sendParam.put("appkey", configMap.get("app_id"));
        sendParam.put("timestamp", new Date().getTime() / 1000);

        List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
        if (ListUtil.isEmpty(apiparamList)) {
            return sendParam;
        }
        // Removing each configured key and putting it back keeps the same value under the same
        // key. A key that was absent ends up present with a null value, on a map that accepts
        // nulls.
        for (DisChannelApiparam disChannelApiparam : apiparamList) {
            sendParam.put(disChannelApiparam.getChannelApiparamKey(),
                    sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
        }
        //信息转换为美团接口可接收类型
        if ("cmc.disDel.saveSendDelivery".equals(channelApiCode)) {
            // The entry must be a SgSendgoodsDomain; any other type throws ClassCastException.
            SgSendgoodsDomain sgSendgoodsDomain =(SgSendgoodsDomain) param.get("sgSendgoodsDomain");
            if(null == sgSendgoodsDomain){
                logger.error(SYS_CODE + ".buildComOrderParam.saveSendDelivery." + param);
                return null;
            }
            // convert writes into sendParam itself. When it returns null, the map may already hold
            // some delivery fields even though this method then returns null.
            Map<String, Object> reMap = convert(sgSendgoodsDomain,sendParam);
            if( MapUtil.isEmpty(reMap)){
                logger.error(SYS_CODE + ".buildComOrderParam.reMap." + param);
                return null;
            }
        }
        
        return sendParam;
    }


    /**
     * Maps a send-goods record onto the delivery API's field names inside the given map and
     * returns that map. It returns null when the record has no contract properties or no goods
     * lines. The delivery service code is fixed at 4011 and the coordinate type at 0.
     */
    private Map<String, Object> convert(SgSendgoodsDomain sg, Map<String, Object> map) {
        map.put("delivery_id", sg.getSendgoodsCode());                     //配送单号
        map.put("order_id", sg.getContractNbbillcode());                    //订单号
        map.put("delivery_service_code", "4011");                           //物流服务代码
        map.put("receiver_name", sg.getGoodsReceiptMem());                 //收货人姓名
        map.put("receiver_address", sg.getGoodsReceiptArrdess());           //收货人地址
        map.put("receiver_phone", sg.getGoodsReceiptPhone());               //收货人电话
        
        //经纬度
        List<SgContractproDomain> ocContractproDomainList = sg.getOcContractproDomainList();
        // Coordinates come from the contract properties, so a record without them is rejected
        // here, after the receiver fields have already been written.
        if(ListUtil.isEmpty(ocContractproDomainList)){
            return null;
        }
        String longitude = "";
        String latitude = "";
        // Every property key must be non-null, because equals is called on it. A key that appears
        // twice keeps its last value, and a missing key leaves that coordinate as an empty string.
        for (SgContractproDomain sgContractproDomain : ocContractproDomainList) {
            if(sgContractproDomain.getContractproKey().equals("longitude")){
                //经度
                BigDecimal decimal = new BigDecimal(sgContractproDomain.getContractproValue());
                // Scales degrees to millionths and rounds half up (mode 4) to a whole number, so
                // 116.3971285 gives 116397129. A non-numeric value throws NumberFormatException
                // from the BigDecimal constructor.
                BigDecimal multiply = decimal.multiply(new BigDecimal(1000000)).setScale(0, 4);
                longitude = String.valueOf(multiply);
            }else if(sgContractproDomain.getContractproKey().equals("latitude")){
                //纬度
                BigDecimal decimal = new BigDecimal(sgContractproDomain.getContractproValue());
                BigDecimal multiply = decimal.multiply(new BigDecimal(1000000)).setScale(0, 4);
                latitude = String.valueOf(multiply);
            }
        }
        map.put("receiver_lng", longitude);                                  //收货人经度
        map.put("receiver_lat", latitude);                                 //收货人纬度
        map.put("coordinate_type", "0");                                  //经度坐标系
        // Times are compared in epoch seconds. A delivery time at least 3780 s (63 min) from now
        // marks a booked order and sends its expected time; otherwise neither field is set. A time
        // 7200 s ahead qualifies, one 1800 s ahead does not.
        if (null != sg.getSendgoodsSddate()) {
            long sddDate = sg.getSendgoodsSddate().getTime() / 1000;
            // 送达时间不早于当前时间加3780秒时按预约单处理
            long nowTime = System.currentTimeMillis() / 1000 + 3780;
            if (sddDate >= nowTime) {
                map.put("order_type", 1);                                    //订单类型
                map.put("expected_delivery_time", sddDate);                      //预计送达时间
            }
        }
        // Reads the same property list again for the pickup sequence. The last daySn entry wins,
        // and the default is 1.
        List<SgContractproDomain> sgProList = sg.getOcContractproDomainList();
        String no = "1";
        if (ListUtil.isNotEmpty(sgProList)) {
            for (SgContractproDomain sgContractproDomain : sgProList) {
                if ("daySn".equals(sgContractproDomain.getContractproKey())) {
                    no = sgContractproDomain.getContractproValue();
                }
            }
        }
        // Logs whenever the sequence is 1, which also happens when daySn is present with the value
        // 1.
        if ("1".equals(no)) {
            logger.error(SYS_CODE + ".convert.no", sgProList);
        }
        map.put("poi_seq", no);                                                 //取货点序号
        
        // goodsWeight is divided by 1000, rounded half up to two places and capped at 50. For
        // example, 2500 gives 2.50, and 64000 gives 64.00, which is replaced by 50. Dividing by
        // 1000 always terminates, so divide without a MathContext cannot throw here.
        BigDecimal weight = BigDecimal.ZERO;
        BigDecimal max = new BigDecimal("50");
        if (null != sg.getGoodsWeight()) {
            weight = sg.getGoodsWeight().divide(new BigDecimal(1000)).setScale(2, 4);
            if (weight.compareTo(max) >= 0) {
                logger.error(SYS_CODE + ".convert.weigh!!", "!overweight!0-50  :" + sg.getContractSendweight());
                weight = max;
            }
        }
        // A missing or zero weight is sent as 1. This includes one that rounds to 0.00, such as 4,
        // which gives 0.004 before rounding.
        if( weight.compareTo(BigDecimal.ZERO) == 0){
            map.put("goods_weight", BigDecimal.ONE);                        //订单重量
        }else{
            map.put("goods_weight",weight);
        }
        // getGoodsMoney must be non-null. It is rounded half up to two places, as are the goods
        // counts and prices below.
        map.put("goods_value", sg.getGoodsMoney().setScale(2, 4));       //订单金额
        // A blank remark is replaced by the fixed text 备注, so note is never empty.
        if (StringUtils.isBlank(sg.getSendgoodsRemark())) {
            map.put("note", "备注");                                    //订单备注
        } else {
            map.put("note", sg.getSendgoodsRemark());
        }

        Map<String, Object> goods = new HashMap<String, Object>();
        Map<String, Object> goodsDetail = null;
        List<Map<String, Object>> goodsList = new ArrayList<Map<String, Object>>();
        List<SgSendgoodsGoodsDomain> sggList = sg.getSgSendgoodsGoodsDomainList();
        if (ListUtil.isEmpty(sggList)) {
            logger.error(SYS_CODE + ".convert.sggList");
            return null;
       }
        // Lines with dataState -1 or -2 are left out, and dataState must be non-null because
        // intValue is called on it. If every line is skipped, goods_detail is still sent with an
        // empty list.
        for (SgSendgoodsGoodsDomain sgg : sggList) {
            if( sgg.getDataState().intValue() ==-1 ||  sgg.getDataState().intValue() ==-2){
                continue;
            }
            goodsDetail = new HashMap<String, Object>();
            goodsDetail.put("goodCount", sgg.getGoodsNum().setScale(2, 4));   //商品数量
            goodsDetail.put("goodName", sgg.getGoodsShowname());           //商品名称
            goodsDetail.put("goodPrice", sgg.getContractGoodsPrice().setScale(2, 4));  //商品价格
            goodsDetail.put("goodUnit", sgg.getPartsnameNumunit());        //商品单位
            goodsList.add(goodsDetail);
        }
        goods.put("goods", goodsList);
        // goods_detail is sent as a JSON string of the form {"goods":[...]}, not as a nested map.
        map.put("goods_detail", JsonUtil.buildNormalBinder().toJson(goods));  //获取商品详情

        return map;
    }

    /*
     * 美团配送发送
     */

    public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
            Map<String, String> configMap, Map<String, Object> param) {
        // Returns a status string in one of these forms: ERROR for missing inputs, a blank URL or
        // an unparseable save response; a MSG text carrying order_id and delivery_id when the post
        // throws or answers blank; the API's own message when it reports one; SUCCESS otherwise.
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            logger.error(SYS_CODE + ".sendComOrder param is null", sendhttpParam + " == " + configMap + " == " + param);
            return "ERROR";
        }
        String url = configMap.get(MtpsConstants.serviceUrl);
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendComOrder.url", url + ":" + sendhttpParam.toString());
            return "ERROR";
        }

        // Every value is turned into a string before posting, so the request carries only string
        // parameters.
        Map<String, String> mapStr = convert(sendhttpParam);
        logger.error(SYS_CODE + ".sendComOrder.sendparm", JsonUtil.buildNormalBinder().toJson(mapStr) + "=:=" + url);
        String json = null;
        try {
            // Both timeout arguments are 1000. The exception path returns early, so no record is
            // updated when the post fails.
            json = WebUtils.doPost(url, mapStr, 1000, 1000, null);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendComOrder.e", url + ":" + sendhttpParam.toString(), e);
            String result = "MSG:请求异常！！！";
            if (null != sendhttpParam.get("order_id")) {
                result += ",order_id:" + sendhttpParam.get("order_id");
            }
            if (null != sendhttpParam.get("delivery_id")) {
                result += ",delivery_id:" + sendhttpParam.get("delivery_id");
            }
            return result;
        }
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendComOrder.json",
                    url + ":" + sendhttpParam.toString());
            String result = "MSG:请求响应返回为空！！！";
            if (null != sendhttpParam.get("order_id")) {
                result += ",order_id:" + sendhttpParam.get("order_id");
            }
            if (null != sendhttpParam.get("delivery_id")) {
                result += ",delivery_id:" + sendhttpParam.get("delivery_id");
            }
            return result;
        }
        // make returns null for blank or unparseable text. A non-blank message on the result is
        // treated as the API reporting a failure.
        MtpsResult mtpsResult = make(json);
        logger.error(SYS_CODE + ".mtpsResult .data :  " + (null == mtpsResult ? null : mtpsResult.getData()));

        // The record is looked up by the delivery_id that was sent, before the outcome is checked,
        // because both the failure branch and the success branch write to it.
        SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendGoodsByCode(disChannel.getTenantCode(),
                mapStr.get("delivery_id"));
        if (null != mtpsResult && StringUtils.isNotBlank(mtpsResult.getMessage())) {
            logger.error(SYS_CODE + ".sendComOrder:" + channelApiCode,
                    mtpsResult.getMessage() + "=:=" + url + "=:=" + sendhttpParam + "=:=" + configMap);
            String result = mtpsResult.getMessage();
            //接口返回失败的操作
            if ("cmc.disDel.saveSendDelivery".equals(channelApiCode)) {
                
                // On a failed save, the API message is stored in packageName. This needs the
                // lookup to have found the record; otherwise the call throws NullPointerException.
                sgSendgoodsReDomain.setPackageName(result );
                updateSendgoodsReDomain(sgSendgoodsReDomain);
            }
            return result;
        }
        // Only the save call treats an unparseable response as an error. For any other code, a
        // null result falls through and ends in SUCCESS.
        if (null == mtpsResult && "cmc.disDel.saveSendDelivery".equals(channelApiCode)) {
            logger.error(SYS_CODE + ".sendComOrder.mtpsResult", json + "=:=" + url);
            return "ERROR";
        }
        // The response data is turned into a string map by a JSON round trip. Its mt_peisong_id
        // becomes the package bill number of the record named by its delivery_id, and then a
        // notice with state 10 and no log entries is sent.
        if ("cmc.disDel.saveSendDelivery".equals(channelApiCode)) {
            @SuppressWarnings("unchecked")
            Map<String, String> stringMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(
                    JsonUtil.buildNonDefaultBinder().toJson(mtpsResult.getData()), String.class, String.class);
            String packageBillno = stringMap.get("mt_peisong_id");
            String sendgoodsCode = stringMap.get("delivery_id");
            updatePackageBillNoBycode(disChannel.getTenantCode(), sendgoodsCode, packageBillno);
            
          //发送状态通知
            SgSendgoodsDataDomain sgDataDomainNotice = makeSgSendgoodsData(sgSendgoodsReDomain, null, "10", "DisSendGoodsNotice");
            List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
            sgSendgoodsDataDomainList.add(sgDataDomainNotice);
            sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
        }else if("sendComParam".equals(channelApiCode)){
            
          //发送状态通知
            SgSendgoodsDataDomain sgDataDomainNotice = makeSgSendgoodsData(sgSendgoodsReDomain, null, "-1", "DisSendGoodsNotice");
            // For sendComParam, only a notice with state -1 is sent; no bill number is updated.
            List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
            sgSendgoodsDataDomainList.add(sgDataDomainNotice);
            sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
        }
        return "SUCCESS";
    }

    /**
     * Copies each entry through String.valueOf, so a null value becomes the text null and a Long
     * such as 42 becomes "42".
     */
    public Map<String, String> convert(Map<String, Object> map) {
        Map<String, String> strMap = new HashMap<String, String>();
        for (String key : map.keySet()) {
            strMap.put(key, String.valueOf(map.get(key)));
        }
        return strMap;
    }

    /**
     * Returns the map it is given, unchanged.
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "static-access" })

    public Map<String, Object> buildOrderParam(Map<String, Object> map) {
        
       
        
        return map;
    }

    /**
     * Handles callbacks by methodType and answers {"code":"0"} on every path, including unknown
     * types and failed lookups. Only status and exception change state; area, level and storeSta
     * are answered without any action. A null sendhttpParam is the only input checked, so
     * disChannel must be non-null.
     */
    public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
            Map<String, String> configMap, Map<String, Object> param) {
        if (null == sendhttpParam) {
            logger.error(SYS_CODE + ".saveOrderParam.param is null ", ":" + sendhttpParam);
            return "{\"code\":\"0\"}";
        }
        String tenantCode = disChannel.getTenantCode();
        String channelCode = disChannel.getChannelCode();
        logger.error(SYS_CODE + ".saveOrderParam", JsonUtil.buildNormalBinder().toJson(sendhttpParam));
        // String.valueOf turns a missing methodType into the text null, which matches no branch
        // and falls to the final reply.
        if (String.valueOf(sendhttpParam.get("methodType")).equals("status")) {
            String delivery_id = (String) sendhttpParam.get("delivery_id");
            //根据delivery_id查询配送单，查不到则直接返回，查询到则继续操作
            
            if (StringUtils.isBlank(delivery_id)) {
                logger.error(SYS_CODE + ".saveOrderParam.status", sendhttpParam);
                return "{\"code\":\"0\"}";
            }
            SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendGoodsByCode(disChannel.getTenantCode(), delivery_id);
            if (null == sgSendgoodsReDomain) {
                logger.error(SYS_CODE + ".saveOrderParam.status.sgSendgoodsReDomain . ", disChannel.getTenantCode() +" : "+ delivery_id);
                return "{\"code\":\"0\"}";
            }
            // The channel's status is mapped to a local state for this tenant and channel. A blank
            // result skips the state update below, though the log entry is still built.
            String thStatus = String.valueOf(sendhttpParam.get("status"));
            String localStatus = getSgSendgoodsState(tenantCode, channelCode, thStatus);
            SgSendgoodsLogDomain sgLog = new SgSendgoodsLogDomain();
            List<SgSendgoodsLogDomain> sgLogList = new ArrayList<SgSendgoodsLogDomain>();
            sgLog.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
            sgLog.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
            sgLog.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
            sgLog.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
            sgLog.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
            sgLog.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
            // mt_peisong_id must be present, because toString is called on it directly.
            sgLog.setSendgoodsLogShow(sendhttpParam.get("mt_peisong_id").toString());
            sgLog.setExpressCode(disChannel.getChannelCode());
            sgLog.setExpressName(disChannel.getChannelName());
            if (null != sendhttpParam.get("courier_phone")) {
                sgLog.setSendgoodsLogPhone(sendhttpParam.get("courier_phone").toString());
            }
            if (null != sendhttpParam.get("courier_name")) {
                // The courier name is decoded. If decoding yields null or text containing ?, the
                // raw value is stored instead.
                String name = decodeParam(sendhttpParam.get("courier_name").toString());
                logger.error(SYS_CODE + ".saveOrderParam.name",  name);
                if (null == name || name.contains("?")) {
                    sgLog.setSendgoodsLogMem((String) sendhttpParam.get("courier_name"));
                    logger.error(SYS_CODE + ".saveOrderParam.name",  name);
                } else {
                    sgLog.setSendgoodsLogMem(name);
                    logger.error(SYS_CODE + ".saveOrderParam.name===" ,  name);
                }
            }
            // The log message joins the reason id and the reason with a colon, using empty text
            // for missing parts, so 1202:reason, or just : when both are absent.
            String cancel_reason_id = null == sendhttpParam.get("cancel_reason_id") ? "" :String.valueOf(sendhttpParam.get("cancel_reason_id"));
            String cancel_reason = null == sendhttpParam.get("cancel_reason") ? "" :String.valueOf(sendhttpParam.get("cancel_reason"));
            sgLog.setSendgoodsLogMsg(cancel_reason_id + ":" + cancel_reason);
            Map<String, String> reasonMap = cancelReason();
            // A cancellation (local state -1) whose reason id appears in cancelReason is recorded
            // as -2 instead. Id 1202 gives -2, while an id not in the table stays -1.
            if("-1".equals(localStatus) && StringUtils.isNotBlank(reasonMap.get(cancel_reason_id))){
                localStatus="-2";
            }
            sgLogList.add(sgLog);
            // The same log list goes into two data records, one for the send-goods record and one
            // for its notice, and both are sent in a single call.
            if (StringUtils.isNotBlank(localStatus)) {
                SgSendgoodsDataDomain sgDataDomain = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, localStatus, "DisSgSendgoods");
                SgSendgoodsDataDomain sgDataDomainNotice = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, localStatus, "DisSendGoodsNotice");
                List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
                sgSendgoodsDataDomainList.add(sgDataDomain);
                sgSendgoodsDataDomainList.add(sgDataDomainNotice);
                sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
            }
        } else if (String.valueOf(sendhttpParam.get("methodType")).equals("exception")) {
            // 异常信息
            String delivery_id = (String) sendhttpParam.get("delivery_id");
            if (StringUtils.isBlank(delivery_id)) {
                logger.error(SYS_CODE + ".saveOrderParam.exception", sendhttpParam);
                return "{\"code\":\"0\"}";
            }
            SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendGoodsByCode(disChannel.getTenantCode(), delivery_id);
            if (null == sgSendgoodsReDomain) {
                logger.error(SYS_CODE + ".saveOrderParam.sgSendgoodsReDomain", disChannel.getTenantCode() +" : "+ delivery_id);
                return "{\"code\":\"0\"}";
            }
            SgSendgoodsLogDomain sgLog = new SgSendgoodsLogDomain();
            List<SgSendgoodsLogDomain> sgLogList = new ArrayList<SgSendgoodsLogDomain>();
            sgLog.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
            sgLog.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
            sgLog.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
            sgLog.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
            sgLog.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
            sgLog.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
            sgLog.setExpressCode(disChannel.getChannelCode());
            sgLog.setExpressName(disChannel.getChannelName());
            // An exception callback always sets state -2. A code missing from the table leaves the
            // log message unset, and a missing exception_code is looked up as the text null.
            Map<String, String> excCode = orderExceptionCode();
            String exception_code = String.valueOf(sendhttpParam.get("exception_code"));
            String exceptionName = excCode.get(exception_code);
            if (StringUtils.isNotBlank(exceptionName)) {
                sgLog.setSendgoodsLogMsg(exception_code + ":" + exceptionName);
            }
            if (null != sendhttpParam.get("courier_name")) {
                String name = decodeParam(sendhttpParam.get("courier_name").toString());
                if (null == name || name.contains("?")) {
                    sgLog.setSendgoodsLogMem((String) sendhttpParam.get("courier_name"));
                } else {
                    sgLog.setSendgoodsLogMem(name);
                }
            }
            // The description follows the same decode-or-raw rule as the courier name and is
            // stored as the log remark.
            if (null != sendhttpParam.get("exception_descr")) {
                String remark = decodeParam(sendhttpParam.get("exception_descr").toString());
                if (null == remark || remark.contains("?")) {
                    sgLog.setRemark((String) sendhttpParam.get("exception_descr"));
                } else {
                    sgLog.setRemark(remark);
                }
            }
            if (null != sendhttpParam.get("courier_phone")) {
                sgLog.setSendgoodsLogPhone(sendhttpParam.get("courier_phone").toString());
            }
            sgLogList.add(sgLog);
            SgSendgoodsDataDomain sgDataDomain = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, "-2",
                    "DisSgSendgoods");
            SgSendgoodsDataDomain sgDataDomainNotice = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, "-2",
                    "DisSendGoodsNotice");
            List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<SgSendgoodsDataDomain>();
            sgSendgoodsDataDomainList.add(sgDataDomain);
            sgSendgoodsDataDomainList.add(sgDataDomainNotice);
            sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
        } else if (String.valueOf(sendhttpParam.get("methodType")).equals("area")) {
            // 配送范围
            return "{\"code\":\"0\"}";
        } else if (String.valueOf(sendhttpParam.get("methodType")).equals("level")) {
            // 配送服务等级
            return "{\"code\":\"0\"}";
        } else if (String.valueOf(sendhttpParam.get("methodType")).equals("storeSta")) {
            // 门店通知
            return "{\"code\":\"0\"}";
        }
        return "{\"code\":\"0\"}";
    }

    /**
     * Returns null for blank text; otherwise returns whatever the JSON binder produces for
     * MtpsResult.
     */
    private MtpsResult make(String json) {
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".make.json");
            return null;
        }
        MtpsResult mtResult = (MtpsResult) JsonUtil.buildNormalBinder().getJsonToObject(json, MtpsResult.class);
        if (null == mtResult) {
            return null;
        }
        return mtResult;
    }

    /**
     * Reports MtpsConstants.channelCode as this service's channel.
     */
    @Override
    protected String getChannelCode() {
        return MtpsConstants.channelCode;
    }

    /**
     * Table from exception code to description, rebuilt on each call; only exact string keys such
     * as 10001 match.
     */
    private Map<String, String> orderExceptionCode() {
        Map<String, String> code = new HashMap<String, String>();
        code.put("10001", "顾客电话关机");
        code.put("10002", "顾客电话已停机");
        code.put("10003", "顾客电话无人接听");
        code.put("10004", "顾客电话为空号");
        code.put("10005", "顾客留错电话");
        code.put("10006", "联系不上顾客其他原因");
        code.put("10101", "顾客更改收货地址");
        code.put("10201", "送货地址超区");
        code.put("10202", "顾客拒收货品");
        code.put("10203", "顾客要求延迟配送");
        code.put("10401", "商家关店/未营业");
        return code;
    }

    /**
     * Reason ids whose cancellations are recorded as -2 rather than -1. saveOrderParam only checks
     * that the id maps to non-blank text, and a new map is built on every call.
     */
    private Map<String, String> cancelReason() {
        Map<String, String> code = new HashMap<String, String>();
        code.put("1201", "当前运力紧张，暂无骑手接单，建议稍后重新发单");
        code.put("1202", "因骑手原因，订单被取消");
        code.put("1203", "因系统原因，订单被取消，建议稍后重新发单");
        code.put("1299", "其他美团配送原因");
        code.put("201", "配送服务态度问题取消");
        code.put("202", "骑手配送不及时");
        code.put("203", "骑手取货不及时");
        code.put("299", "其他美团配送原因");
        return code;
    }

    /**
     * Prints a marker when methodType is status, using the same String.valueOf comparison as
     * saveOrderParam.
     */
    public static void main(String[] args) {
        Map<String, Object> sendhttpParam = new HashMap<String, Object>();
        sendhttpParam.put("methodType", "status");
        if (String.valueOf(sendhttpParam.get("methodType")).equals("status")){
            System.out.println("===========");
        }
    }

    /**
     * Reinterprets the text's ISO-8859-1 bytes as UTF-8, then URL-decodes it, so %-escapes are
     * resolved and + becomes a space; for example, a%2Bb gives a+b. Blank input gives null. Any
     * exception is swallowed, and the value reached so far is returned.
     */
    private static String decodeParam(String detail) {
        if (StringUtils.isBlank(detail)) {
            return null;
        }
        try {
            detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
            detail = URLDecoder.decode(detail, "UTF-8");
        } catch (Exception e) {
        }
        return detail;
    }

}
