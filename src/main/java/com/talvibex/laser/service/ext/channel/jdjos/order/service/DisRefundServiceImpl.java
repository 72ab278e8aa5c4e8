/*
 * Handles the order and refund side of one sales channel. It builds credential maps for channel
 * API calls and answers after-sale JSON pushes by updating local refund state. It turns platform
 * after-sale maps into local refund objects with goods lines and a partial or whole-order refund
 * type. It also reacts to cloud-queue order messages by looking up the local contract by platform
 * order number and moving it through the oc contract engine. Helpers such as the logger, token
 * lookup, contract and refund queries and the internal invokers come from the base class. The only
 * shared state is a lazily built static SendOrderRefundService, guarded by a static lock.
 */
package com.talvibex.laser.service.ext.channel.jdjos.order.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcloud.jcq.protocol.Message;
import com.jd.open.api.sdk.DefaultJdClient;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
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
import com.talvibex.laser.service.ext.channel.discom.service.DisRefundBaseService;
import com.talvibex.laser.service.ext.channel.jdjos.JdJosConstants;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendOrderRefundPollThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendOrderRefundService;
import com.talvibex.laser.service.ext.channel.jdjos.order.EsOrderRefundService;
import com.talvibex.laser.service.ext.channel.jdjos.util.JdBeanUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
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
 * Both the JSON-push handlers and the queue handlers answer with plain strings ("SUCCESS",
 * "ERROR", null, or a small JSON reply). Those return values are the contract with the queue
 * services that call them.
 */
public class DisRefundServiceImpl extends DisRefundBaseService implements EsOrderRefundService {

    /**
     * Prefix used in every log key of this class.
     */
    private String SYS_CODE = "jdjos.DisRefundrServiceImpl";

    /**
     * 更新oc相关接口---start
     */
    // 退款任务，根据退货单code
    private static final String OC_REFUND_UPDATE_DATE = "oc.refundEngine.sendRefundNext";

    // 保存退货单通过dis_refund
    private static final String OC_REFUND_ENGINE_SAVE_ORDER_REFUND = "oc.refundEngine.sendSaveOrderRefund";

    private static final String OC_CONTRACT_SEND_SAVE_SEND_GOODS_REFUND = "oc.contract.sendSaveSendgoodsRefund";
    
    // 保存直联中间表退货单
    private static final String OC_REFUND_ENGINE_SEND_SAVE_REFUND = "oc.refundEngine.sendsaveRefund";

    /**
     * Paged contract query used by getOcContractReDomainByJdOrderId. Unlike
     * OC_CONTRACT_GET_CONTRACT_BY_CODE, it is queried with childFlag true, so child contracts can
     * match too.
     */
    private static final String OC_CONTRACT_QUERY_CONTRACT_PAGE = "oc.contract.queryContractPageReDomain";
    //接受下一步
    private static final String OC_CONTRACT_ENGINE_SEND_CONTRACT_NEXT = "oc.contractEngine.sendContractNext";
    //查询单个订单详细信息
    private static final String OC_CONTRACT_GET_CONTRACT_BY_CODE = "oc.contract.getContractByCode" ;

    // 订单批量修改子订单商品数量
    private static final String OC_CONTRACT_UPDATE_BATCH_GOODS_AND_REFUND = "oc.contract.updateBatchContractGoodsAndRefund";
    /**
     * 更新oc相关接口---end
     */

    /**
     * 批量保存退货单
     */
    private static final String OC_REFUND_ENGINE_SEND_BATCH_SAVE_REFUND = "oc.refundEngine.sendBatchSaveRefund";

    /**
     * Static, so every instance shares one service. It stays null until the first call to
     * getSendOrderRefundService builds it under sendOrderRefundLock.
     */
    private static SendOrderRefundService sendOrderRefundService = null;

    /**
     * Same channel constant that every ct* handler passes to getDisChannel, so the channel record
     * is always resolved for this channel code and the given tenant.
     */
    protected String getChannelCode() {
        return JdJosConstants.channelCode;
    }

    /**
     * 封装构建 退货单通信对象
     * 
     * @param channelApiCode 渠道接口编码
     * @param disChannel 渠道对象
     * @param sendParam 发送通信对象
     * @param configMap 公共配置属性
     * @param param 业务参数，如：订单对象
     * @return 返回退货单通信对象 Map
     */
    public Map<String, Object> buildComRefundParam(String channelApiCode,
            DisChannel disChannel, Map<String, Object> sendParam,
            Map<String, String> configMap, Map<String, Object> param) {

        // Null or empty sendParam or configMap, or a missing channel, yields null, so callers must
        // treat null as "no request built". param may still be null here and is only read in the
        // two save-refund branches below.
        if(MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel){

            // If sendParam or param is null, the toString calls in this log line throw instead of
            // returning null.
            logger.error(SYS_CODE+".buildComRefundParam", "=:="+channelApiCode+"=:="+sendParam.toString()+"=:="+param.toString());
            return null;
        }

        /*
         * serverUrl 请求地址
         * accessToken
         * appKey
         * appSecret
         */
        sendParam.put("serverUrl", configMap.get("ophost"));
        // The token is fetched on every call from tenant, channel and member code. The config keys
        // "ophost", "key" and "secret" supply the server URL and app credentials.
        sendParam.put("accessToken", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode()));
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));

        // Refund payload fields are copied only for the two save-refund API codes. Other codes get
        // credentials only.
        if("cmc.disRefund.saveSendOcRefund".equals(channelApiCode) || "cmc.disRefund.saveSendOcRefundState".equals(channelApiCode)){
            // 公共属性参数设置
            sendParam.put("ocRefundDomain", param.get("ocRefundDomain"));

            // These reads need a non-null param for the two save-refund codes, because param.get
            // on null throws a NullPointerException.
            sendParam.put("tenantCode", param.get("tenantCode"));
            sendParam.put("memberCode", param.get("memberCode"));
        }

        // The caller's sendParam is filled in place and the same map is returned, so the caller's
        // reference holds the credentials as well.
        return sendParam;
    }

    @Override
    public Object sendComRefundCom(String channelApiCode, DisChannel disChannel, Map<String, String> configMap, Map<String, Object> param)
    {
        // Returns null for every input.
        return null;
    }

    public Object sendComRefund(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,
            Map<String, Object> param) {
        // A missing channel, send map or config map gives "ERROR" before any token lookup. param
        // is not checked here and is only read in the query branches.
        if(null == disChannel || null == sendhttpParam||null==configMap){
            return "ERROR";
        }

        String serverUrl = configMap.get("ophost");
        // Credentials are taken from configMap and the token lookup, the same way as in
        // buildComRefundParam, not from sendhttpParam.
        String accessToken = this.getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");


        // The incoming API code is logged at error level on every call, before dispatch.
        logger.error(SYS_CODE+"sendComRefund.channelApiCode", channelApiCode);

        // The client is built and then dropped, and no branch below makes a remote call.
        new DefaultJdClient(serverUrl,accessToken,appKey,appSecret);

        // 生成退货单
        if("cmc.disRefund.saveSendOcRefund".equals(channelApiCode)){
            // The cast succeeds for null or an OcRefundReDomain value. Any other type under
            // "ocRefundDomain" throws ClassCastException before "SUCCESS" is returned.
            OcRefundReDomain ocRefundDomain = (OcRefundReDomain)sendhttpParam.get("ocRefundDomain");
            return "SUCCESS";
        }
        // 更新退款单状态
        else if("cmc.disRefund.saveSendOcRefundState".equals(channelApiCode)){
            OcRefundReDomain ocRefundDomain = (OcRefundReDomain)sendhttpParam.get("ocRefundDomain");
            boolean result  = false;
            // result is never set to true, so this branch always returns "ERROR".
            return result ? "SUCCESS" : "ERROR";
        }
        else if("cmc.disRefund.queryVopAfsGetGoodsAttributes".equals(channelApiCode)){
            // Values are cast to String, so a non-string thirdApplyId, orderId or skuIds throws
            // ClassCastException, and a null param throws a NullPointerException. Otherwise this
            // branch answers "ERROR".
            String thirdApplyId = (String)param.get("thirdApplyId");
            String orderId      = (String)param.get("orderId");
            String skuIds       = (String)param.get("skuIds");
            return "ERROR";
        }
        else if("cmc.disRefund.queryOcRefundInfo".equals(channelApiCode)){
            String thirdApplyId = (String)param.get("thirdApplyId");
            String orderId      = (String)param.get("orderId");
            return "ERROR";
        }
        else if("cmc.disRefund.getAfsOutline".equals(channelApiCode)){
            String thirdApplyId = (String)param.get("thirdApplyId");
            String orderId      = (String)param.get("orderId");
            String skuId        = (String)param.get("skuId");
            return "ERROR";
        }
        //获取退款拒绝消息内容
        else if("cmc.disRefund.getJdRefundMessage".equals(channelApiCode)){
            // Every value prepared in this branch is unused, and the branch returns null.
            String jdMessageType = "104";
            Map<String, Object> keymap = new HashMap<>();
            keymap.put("serverUrl", serverUrl);
            keymap.put("appKey", appKey);
            keymap.put("appSecret", appSecret);
            keymap.put("tenantCode", disChannel.getTenantCode());
            return null;
        }


        // Any API code not matched above is answered with "ERROR".
        return "ERROR";
    }

    /**
     * 封装构建 退货单对象
     * 
     * @param param 参数
     * @return 原样返回参数
     */
    public Map<String, Object> buildRefundParam(Map<String, Object> param) {
        return param;
    }

    /**解码参数**/
    private String decodeParam(String detail) {
        // A null, empty or whitespace-only value gives null, which saveRefundParam answers with
        // code -1.
        if (StringUtils.isBlank(detail)) {
            return null;
        }
        try {
            // The string is turned back into its ISO-8859-1 bytes, read again as UTF-8, and then
            // URL-decoded. For example, "%7B%22billId%22%3A%221%22%7D" becomes {"billId":"1"}.
            // URLDecoder also turns each "+" into a space.
            detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
            detail = URLDecoder.decode(detail, "UTF-8");
        } catch (Exception e) {
            // An illegal escape such as "%zz" makes URLDecoder throw IllegalArgumentException. It
            // is caught here, so the text after the charset step, not yet URL-decoded, is
            // returned.
            logger.error(SYS_CODE+".decodeParam", "======="+e);
        }
        return detail;
    }

    /**
     * Builds the JSON reply by plain concatenation, so a quote in msg or data would break the
     * JSON.
     */
    private String resultReturn(String code, String msg, String data){
        // Worked example: resultReturn("-1", "ERROR", "jsonToMap") gives
        // {"code":"-1","msg":"ERROR","data":"jsonToMap"}. Every code path in saveRefundParam
        // answers through this method.
        String result = "{\"code\":\""+code+"\"" +
                ",\"msg\":" +
                "\""+msg+"\"" +
                ",\"data\":\""+data+"\"}";
        return result;
    }
    /**
     * 保存退货单
     * 
     * @param channelApiCode 渠道接口编码
     * @param disChannel 渠道对象
     * @param sendhttpParam 发送通信对象
     * @param configMap 公共配置属性
     * @param param 业务参数
     * @return 返回结果 JSON 字符串
     */
    public String saveRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,
            Map<String, Object> param) {
        // Both raw maps are logged at error level before any check runs.
        logger.error(SYS_CODE + "......", sendhttpParam+ "=:="+ param);
        // A missing payload is still answered with success, so the sender stops resending it. If
        // sendhttpParam itself is null, the log call here throws a NullPointerException.
        if(null == sendhttpParam || null == sendhttpParam.get("jd_param_json") ){
            logger.error(SYS_CODE+"saveRefundParam.jd_param_json is null!", sendhttpParam.toString());
            return  resultReturn("0", "SUCCESS", "操作成功");
        }

        // The value is re-read from ISO-8859-1 bytes as UTF-8, then URL-decoded. On failure it is
        // logged and the partly decoded string is kept.
        String jdParamList = decodeParam((String)sendhttpParam.get("jd_param_json"));
        // Unlike the missing-payload case above, a value that decodes to blank is answered with
        // code -1, and the data field names the failing stage.
        if(StringUtils.isBlank(jdParamList)){
            logger.error(SYS_CODE+"saveRefundParam.jd_param_json", sendhttpParam.toString());
            return resultReturn("-1", "ERROR", "jd_param_json");
        }
        // Keys are read as String and values as Object. billId and statusId are cast to String
        // below, so the map must hold String values under those keys, or the cast throws.
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(jdParamList, String.class, Object.class);
        if(MapUtil.isEmpty(jsonToMap)){
            logger.error(SYS_CODE+"saveRefundParam.jsonToMap", sendhttpParam.toString());
            return resultReturn("-1", "ERROR", "jsonToMap");
        }
        // The branch is chosen by methodType from sendhttpParam, not from the decoded JSON. Any
        // type other than the three named below skips both branches and gets the success reply.
        String methodType = (String)sendhttpParam.get("methodType");//类型

        String billId = (String)jsonToMap.get("billId");

        String statusId = (String)jsonToMap.get("statusId");

        // For new after-sale bills, this only checks that a local refund exists, first by platform
        // code and then by send record. Nothing is created or updated.
        if("newApplyAfterSaleBill".equals(methodType) || "newAfterSaleBill".equals(methodType)){
            // 新建售后服务单

            if( StringUtils.isBlank(billId) || StringUtils.isBlank(statusId) ){
                logger.error(SYS_CODE+".newApplyAfterSaleBill:", "billId:"+billId+";statusId:"+statusId);
                return resultReturn("0", "SUCCESS", "操作成功");
            }

            // billId is used as the platform refund code when looking up the local refund for the
            // channel's tenant.
            DisRefundDomain disRefundDomain = getRefundByOCode(disChannel.getTenantCode(), billId, disChannel);
            if (null == disRefundDomain) {
                // The fallback passes null as its first argument, billId, and the memberCode from
                // sendhttpParam, not from the decoded JSON.
                disRefundDomain = getSendRefund(null, billId,(String)sendhttpParam.get("memberCode"),disChannel.getTenantCode());
                if (null == disRefundDomain) {
                    logger.error(SYS_CODE+".disRefundDomain.", billId + "=:=" + sendhttpParam+"=:="+disChannel.getTenantCode());
                    return resultReturn("0", "SUCCESS", "操作成功");
                }
            }

        }

        // Status changes need both billId and statusId. A blank one is acknowledged with success,
        // not retried with an error.
        if("afterSaleBillStatus".equals(methodType)){
            // 售后服务单状态变更
            if( StringUtils.isBlank(billId) || StringUtils.isBlank(statusId) ){
                logger.error(SYS_CODE+".afterSaleBillStatus:", "billId:"+billId+";statusId:"+statusId);
                return resultReturn("0", "SUCCESS", "操作成功");
            }

            // 这些状态不做处理，直接返回成功
            if("11".equals(statusId) || "12".equals(statusId) ||"30".equals(statusId) ||"90".equals(statusId)
                    ||"92".equals(statusId) ||"93".equals(statusId) ||"110".equals(statusId) ||"111".equals(statusId)
                    ||"1101".equals(statusId) ||"1111".equals(statusId) ||"1112".equals(statusId) ||"112".equals(statusId)
                    ){
                // The listed status codes are acknowledged before any refund lookup, so they never
                // reach the state update.
                return resultReturn("0", "SUCCESS", "操作成功");
            }

            //通过code查询退款单 billId==ocrefundcode
            DisRefundDomain disRefundDomain = getRefundByOCode(disChannel.getTenantCode(), billId, disChannel);
            // Unlike the new-bill branch, a refund missing after both lookups here answers code
            // -1, not success.
            if (null == disRefundDomain) {
                disRefundDomain = getSendRefund(null, billId,(String)sendhttpParam.get("memberCode"),disChannel.getTenantCode());
                if (null == disRefundDomain) {
                    logger.error(SYS_CODE+".afterSaleBillStatus.", "disRefundDomain is null" + billId + "=:=" + sendhttpParam.get("memberCode"));
                    return resultReturn("-1", "ERROR", "jd_param_json");
                }
            }

                // Status 50 is passed on as 51 before the state update.
                if("50".equals(statusId)){
                    statusId="51";
                }

                // mapP carries the status text after the 50-to-51 change. The update receives
                // tenant, local refund code, channel, the new numeric state, the refund's current
                // data state, and mapP, in that order.
                Map<String, Object> mapP=new HashMap<>();
                mapP.put("dataStatestr", statusId);
            // Integer.parseInt throws on a non-numeric statusId. The ignore list above only
            // filters out known numeric codes.
            sendUpdateRefundStateByCode(disChannel.getTenantCode(),disRefundDomain.getRefundCode(),disChannel.getChannelCode(),Integer.parseInt(statusId),disRefundDomain.getDataState(), mapP);
        }

        // Reached after a handled new-bill check, after a state update, and for any methodType not
        // matched above.
        return resultReturn("0", "SUCCESS", "操作成功");
    }

    /**
     * A null or empty map gives null without any lookup. Otherwise the result is whatever
     * makeRefund builds, which may also be null.
     */
    private DisRefundDomain createRefund(Map<String, Object> param, DisChannel disChannel) {
        if (MapUtil.isEmpty(param)) {
            return null;
        }

        // 京东到家退货单新增
        return makeRefund(param, disChannel);
    }

    /**
     * Builds a local refund from a platform after-sale map. It finds the contract, copies its
     * properties, then sets the refund-specific fields. The keys orderId, afsServiceOrder and
     * afsServiceState must be present, because their toString calls throw on null. It returns null
     * when either contract lookup fails or afsDetailList is empty.
     */
    private DisRefundDomain makeRefund(Map<String, Object> map,DisChannel disChannel) {

        logger.error(SYS_CODE + ".makeRefund1: ", map);
        // Image host prefix joined onto each relative picture path from questionPic below.
        String PICURL="http://img10.360buyimg.com/o2o/";
        DisRefundDomain disRefundDomain = new DisRefundDomain();
        disRefundDomain.setChannelCode(disChannel.getChannelCode());
        disRefundDomain.setChannelName(disChannel.getChannelName());
        disRefundDomain.setTenantCode(disChannel.getTenantCode());

        // 订单编号
        String orderId = map.get("orderId").toString();

        // 依据订单编号查询订单信息
        DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(), orderId, disChannel);
        // No contract for the platform order number means no refund is built, and the caller gets
        // null.
        if (null == disContractDomain) {

            logger.error(SYS_CODE+".makeRefund.disContractDomain1", orderId);

            return null;
        }


        // The first lookup is by the platform order number. This second one loads the full
        // contract by the internal bill code, and its result replaces the first.
        disContractDomain = getContractDomainByCode(disChannel.getTenantCode(), disContractDomain.getContractBillcode());
        if (null ==disContractDomain) {

            logger.error(SYS_CODE+".makeRefund.disContractDomain", orderId);

            return null;
        }

        /**
         * 订单包装数据对象转换
         */
        try {
            // 订单包装数据转换
            BeanUtils.copyAllPropertys(disRefundDomain, disContractDomain);
        } catch (Exception e1) {

            // A copy failure is only logged. The refund keeps the fields set so far and the build
            // goes on.
            logger.error(SYS_CODE+".makeRefund.copyAllPropertys", e1);

        }
        // These fields are set after the bulk copy, so they win over any same-named property taken
        // from the contract.
        disRefundDomain.setContractNbillcode(orderId);   //订单编号
        disRefundDomain.setRefundOcode(map.get("afsServiceOrder").toString()); // 到家退货单号
        disRefundDomain.setDataStatestr(map.get("afsServiceState").toString()); // 到家退货单状态

        // createTime is read as epoch milliseconds. A missing value leaves refundDate null.
        Object o = map.get("createTime");
        String str = null == o ? null : String.valueOf(o);// 京东到家退货申请单创建时间
        Date refundTime = null;
        if (null != str) {
            // Long.valueOf throws on a non-numeric createTime. Zero or negative epoch milliseconds
            // leave refundDate null.
            if (Long.valueOf(str) > 0) {
                refundTime = (StringUtils.isNotBlank(str)) ? new Date(Long.valueOf(str)) : null;
            }
        }

        disRefundDomain.setRefundDate(refundTime);// RefundDate
        // 问题类型
        Object ob = map.get("questionTypeCid");
        // A missing questionTypeCid gives a null id, which fetchRefundType turns into a null
        // reason.
        String questionTypeCidStr = null == ob ? null : String.valueOf(ob);

        // 退货原因
        disRefundDomain.setRefundEx( fetchRefundType(questionTypeCidStr) );

        // 退款备注，包括退款原因描述
        String remark = null==map.get("questionDesc")?"":(String)map.get("questionDesc");
        // questionDesc is cast to String. An absent key gives an empty remark, not null.
        disRefundDomain.setRefundMeo(remark);
        disRefundDomain.setRefundUsertype("0");

        // questionPic  图片凭证地址
        if(null != map.get("questionPic")) {

            // 拼接成图片地址，多个图片以逗号分隔
            String kk = String.valueOf(map.get("questionPic"));
            if (StringUtils.isNotBlank(kk)) {
                // Each comma-separated relative path gets the image host prefix. For example,
                // "a.jpg,b.jpg" becomes two full URLs, each starting with PICURL.
                kk = PICURL + kk;
                kk = kk.replace(",", ","+PICURL);
                String[] str1 = kk.split("\\,");
                // The split pieces become a fixed-size list, which createFile turns into file
                // records for this refund.
                List<String> listStr = Arrays.asList(str1);
                disRefundDomain.setOcRefundFileDomainList(createFile(listStr, disRefundDomain));
            }
        }



        Object object = map.get("cashMoney");		// 退款金额
        // The amount arrives in cents as a number or string. It is converted to yuan further down.
        String refundPrice = null == object ? null : String.valueOf(object);

        // 客户退货商品
        List<Map<String, Object>> goodlist = (List<Map<String, Object>>) map.get("afsDetailList");
        // An empty or missing afsDetailList returns null here, so createRefundGoods is only
        // reached from this method with a non-empty list, which is its partial-refund branch.
        if (ListUtil.isEmpty(goodlist)) {

            logger.error(SYS_CODE+".goodsList jddj1", map);

            return null;
        }

        // 机构退货审核时间
        String refundAuditTime = getRefundAuditTime(disChannel.getTenantCode(), disChannel.getChannelCode());
        // The tenant's configured audit time is parsed as an int into refundInvstate. A
        // non-numeric value throws NumberFormatException.
        if (null != refundAuditTime && StringUtils.isNotBlank(refundAuditTime)) {
            disRefundDomain.setRefundInvstate(Integer.parseInt(refundAuditTime));
        }


        // 订单生成时间
        disRefundDomain.setRefundCreate(disContractDomain.getContractValidate());
        // 退货金额（分转元）
        BigDecimal price = (null == refundPrice) ? null : new BigDecimal(refundPrice).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Cents to yuan. For example, cashMoney 1999 becomes 19.99 and 5 becomes 0.05. Dividing by
        // 100 always terminates, so divide() without a scale does not throw. A missing amount
        // leaves refundMoney as the value copied from the contract.
        if (null != price) {
            disRefundDomain.setRefundMoney(price);
        }

        // 创建单个退货商品
        disRefundDomain.setOcRefundGoodsDomainList(createRefundGoods(goodlist, disContractDomain, disRefundDomain));
        // The finished refund, goods list included, is logged as JSON at error level.
        logger.error(SYS_CODE + ".makeRefund2: ", JsonUtil.buildNormalBinder().toJson(disRefundDomain));
        return disRefundDomain;
    }

    /**
     * Turns requested lines into refund goods. The contract's goods map is looked up by each
     * line's skuIdIsv value. Entries are removed as they match, so each original line is used at
     * most once. The method also sets refundType and packageCode on the refund and may lower its
     * refundMoney.
     */
    private List<DisRefundGoodsDomain> createRefundGoods(List<Map<String, Object>> goodlist, DisContractDomain disContractDomain,
            DisRefundDomain disRefundDomain) {

        // The goods list is not checked here. A null list takes the whole-order branch below.
        if ((null == disRefundDomain) || (null == disContractDomain)) {
            logger.error(SYS_CODE+".createRefundGoods.", goodlist + "=:=" + disContractDomain+"=:="+disRefundDomain);
            return null;
        }

        // 退款总金额
        BigDecimal refundMoney = BigDecimal.ZERO;
        // 获取源订单商品信息
        Map<String, DisContractGoodsDomain> map = getMap(disContractDomain);
        // A contract with no goods gives null, so the refund ends up with no goods list.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<DisRefundGoodsDomain>();


        // An empty or null goodlist means a whole-order refund built from every contract line.
        if (ListUtil.isEmpty(goodlist)) { // 整单退款


            // map.remove inside a keySet loop changes the map during iteration. With a HashMap
            // this throws ConcurrentModificationException on the next step unless only one key
            // remains.
            for (String key : map.keySet()) {
                disRefundDomain.setRefundType("jddj2"); // 整单退
                DisContractGoodsDomain disContractGoodsDomain = map.remove(key);
                if (null == disContractGoodsDomain) {
                    return null;
                }
                // A null refunded quantity counts as zero, so such a line is treated as not yet
                // refunded.
                BigDecimal refnum = (null == disContractGoodsDomain.getContractGoodsRefnum()) ? BigDecimal.ZERO
                        : disContractGoodsDomain.getContractGoodsRefnum();

                // 商品已全部退货
                if (disContractGoodsDomain.getGoodsCamount().compareTo(refnum) == 0) {
                    // A line whose ordered amount equals its refunded quantity adds its full goods
                    // money and gets no refund goods line.
                    refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsMoney());
                    continue;
                }
                // 根据原订单数据设置基础退款商品包装
                disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
                // 设置商品退款包装信息
                DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
                // Open lines become refund goods. The amount added for them is unit price times
                // the quantity already refunded, not the ordered quantity.
                refundGoodsList.add(disRefundGoodsDomain);
                // 累计退款金额
                refundMoney = refundMoney.add(disContractGoodsDomain.getContractGoodsPrice().multiply(refnum));
            }
            // Subtracts the value of goods that are already fully refunded from the incoming
            // refund money. Only the goods still open keep their share.
            if (null != disRefundDomain.getRefundMoney()) {
                // Worked example: refund money 50, one fully refunded line worth 20, and one open
                // line priced 10 with 1 already refunded. refundMoney adds up to 30, so the refund
                // becomes 20.
                disRefundDomain.setRefundMoney(disRefundDomain.getRefundMoney().subtract(refundMoney));
            }
        } else { // 部分退货

            // Running total of quantities in this request, used below to decide between partial
            // and whole-order refund.
            BigDecimal addRefundNum = BigDecimal.ZERO;
            DisRefundGoodsDomain disRefundGoodsDomain;
            for (Map<String, Object> gmap : goodlist) {
                // Removing the entry makes each original SKU match at most once. A second line
                // item with the same skuIdIsv then finds nothing, and the whole goods list comes
                // back null.
                DisContractGoodsDomain disContractGoodsDomain = map.remove(gmap.get("skuIdIsv"));
                // Any SKU not in the order, or one already matched, ends the build with null. The
                // refund then carries no goods list.
                if (null == disContractGoodsDomain) {

                    return null;
                }

                // 根据原订单数据设置基础退款商品包装
                disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
                // 设置商品退款包装信息
                disRefundGoodsDomain = create(disContractGoodsDomain);

                // 退货数量
                Integer skuCount = (null == gmap.get("skuCount")) ? null : ((Integer) gmap.get("skuCount")).intValue();
                // skuCount is cast to Integer, so the map must hold an Integer there. A missing
                // count becomes zero.
                BigDecimal number = (null == skuCount) ? BigDecimal.ZERO : BigDecimal.valueOf(skuCount);
                // 退款总金额单位分
                Object oo = gmap.get("cashMoney");
                String cashMoney = null == oo ? null : String.valueOf(oo);
                // Line cents become yuan, then the unit price is the total over the count at two
                // places, rounded half up. For example, 1000 cents for 3 units gives 10.00 in
                // total and 3.33 each. So price times count can differ from the total by rounding.
                // A zero count gives unit price 0.
                BigDecimal totalRefund = (null == cashMoney) ? BigDecimal.ZERO : new BigDecimal(cashMoney).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
                // 退货单商品数量
                disRefundGoodsDomain.setRefundGoodsNum(number);
                // 退货单商品单价价格
                disRefundGoodsDomain.setRefundGoodsPrice(number.signum() == 0 ? BigDecimal.ZERO : totalRefund.divide(number, 2, BigDecimal.ROUND_HALF_UP));
                // 退货单商品总价金额
                disRefundGoodsDomain.setRefundGoodsAmt(totalRefund);
                // 退货单商品总重量
                disRefundGoodsDomain.setRefundGoodsWeight(number);

                // The count is also stored as the line's weight just above. Here it is added to
                // this request's running total.
                addRefundNum = addRefundNum.add(number);
                refundGoodsList.add(disRefundGoodsDomain);
            }

            // 查询已经存在的部分退货单，总退货数量等于源订单总商品数量时转为整单退
            BigDecimal refundNum = BigDecimal.ZERO;
            refundNum = refundNum.add(addRefundNum);
            // Earlier refunds are found by channel, platform order number and tenant of the
            // contract.
            List<DisRefundReDomain> disRefundList = queryDisRefundByNbbillcode(disContractDomain.getChannelCode(), disContractDomain.getContractNbillcode(), disContractDomain.getTenantCode());
            if (ListUtil.isEmpty(disRefundList)) {
                // Both outcomes start as partial ("jddj1"). Only the total check below can change
                // the type to whole-order.
                disRefundDomain.setRefundType("jddj1");
            } else {
                disRefundDomain.setRefundType("jddj1");
                for (DisRefundReDomain disRefundReDomain : disRefundList) {
                    List<DisRefundGoodsDomain> ocRefundGoodsDomainList = disRefundReDomain.getOcRefundGoodsDomainList();
                    // Any earlier refund that has no goods list makes the whole goods build return
                    // null, and no partial refund is recorded.
                    if (ListUtil.isEmpty(ocRefundGoodsDomainList)) {
                        return null;
                    }
                    for (DisRefundGoodsDomain disRefundGoods : ocRefundGoodsDomainList) {
                        // A null quantity on an earlier refund line throws a NullPointerException
                        // in add.
                        refundNum = refundNum.add(disRefundGoods.getRefundGoodsNum());
                    }
                }
            }
            // The type becomes whole-order ("jddj2") when this request plus every earlier partial
            // refund adds up to exactly the order's goods count. The comparison uses compareTo, so
            // 3 and 3.00 count as equal.
            if (refundNum.compareTo(disContractDomain.getGoodsNum()) == 0) {
                // For an order of 5 units with an earlier refund of 2, a request for 3 gives 5 and
                // type "jddj2". A request for 2 gives 4 and stays "jddj1".
                disRefundDomain.setRefundType("jddj2");
            }
        }

        // In the whole-order branch this list can be empty when every contract line was already
        // fully refunded.
        return refundGoodsList;
    }

    /**
     * Maps a question type id to a reason text. Unknown or blank ids give null.
     */
    private String fetchRefundType(String id) {
        // Null, empty and whitespace-only ids give null without building the table.
        if (StringUtils.isBlank(id)) {
            return null;
        }
        // The table is rebuilt on each call. Lookup is an exact string match, so "201" maps but "
        // 201" does not.
        Map<String, String> map = new HashMap<>();
        map.put("201", "商品质量问题");
        map.put("202", "送错货");
        map.put("203", "缺件少件");
        map.put("501", "全部商品未收到");
        map.put("208", "包装脏污有破损");
        map.put("207", "缺斤少两");
        map.put("210", "商家通知我缺货");
        map.put("303", "实物与原图不符");
        map.put("402", "不想要了");
        map.put("502", "未在时效内送达");

        return map.get(id);
    }

    /**
     * Only "0" and "1" are mapped. Anything else defaults to "10", and a null input throws in the
     * switch.
     */
    private String getVopSkuType(String contractGoodsGtype) {
        // For example, "1" gives "20", while "0" and any other non-null code, such as "2", give
        // "10".
        String skuType = "10";
        switch (contractGoodsGtype) {
        case "0":
            skuType = "10";
            break;
        case "1":
            skuType = "20";
            break;
        default:
            break;
        }
        return skuType;
    }

    /**
     * Unknown refund types default to 10, and a null input throws in the switch.
     */
    private Integer getVopRefundType(String refundType) {
        // For example, "JDB04" gives 30, while a code outside the three cases, such as "B03",
        // falls back to 10.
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
        default:
            break;
        }
        return vopRefundType;

    }

    //object lock for sendOrderRefundService
    private static Object sendOrderRefundLock = new Object();

    /**
     * getSendOrderRefundService中封装的线程方法，会调用到接口esOrderRefundService
     */
    public static SendOrderRefundService getSendOrderRefundService(){
        // The first caller must run where the bean "esOrderRefundService" can be fetched from the
        // Spring context. Later callers only read the stored reference under the lock.
        synchronized (sendOrderRefundLock){
            if(null == sendOrderRefundService){
                // Lazy singleton built under a static lock, so only one service and one set of 200
                // poll threads ever exist per class loader.
                sendOrderRefundService = new SendOrderRefundService((EsOrderRefundService)SpringApplicationContextUtil.getBean("esOrderRefundService"));

                // Each poll thread is built with the same shared service and added to that
                // service's pool.
                for (int i=0; i<200; i++) {
                    sendOrderRefundService.addPollPool(new SendOrderRefundPollThread(sendOrderRefundService));
                }
            }
        }
        // Returns the same instance on every call after the first.
        return sendOrderRefundService;
    }

    @Override
    public void updateRefundState(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        String content = jdResponseMessageContentDomain.getContent();
    }

    @Override
    public void refundSuccessForOrder(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    }

    @Override
    public void refundSuccessForApply(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
    }

    /**
     * Flow: parse the message content into a map, map the apply step and pass type to an oc refund
     * state, then call the oc refund engine's next step for the refund whose code equals
     * thirdApplyId.
     */
    @Override
    public void updateRefundApplyState(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        String content = jdResponseMessageContentDomain.getContent();

        // The content string is parsed by JdBeanUtil into a map. The keys below are read from that
        // map.
        Map<String, Object> refundMap = JdBeanUtil.getJdContentMap(content);

        logger.info(SYS_CODE+".updateRefundApplyState.refundMap", JsonUtil.buildNormalBinder().toJson(refundMap));

        // applyStep and orderId throw a NullPointerException if the key is absent. stepPassType is
        // read only for steps 20 and 40, the only steps whose mapping depends on it.
        String thirdApplyId = refundMap.get("thirdApplyId").toString(); // 到家退货单号
        refundMap.get("orderId").toString();
        String applyStep    = refundMap.get("applyStep").toString();
        String stepPassType = null;
        if("20".equals(applyStep) || "40".equals(applyStep)){
            stepPassType = refundMap.get("stepPassType").toString();
        }

        // 根据thirdApplyId 调用oc接口找到对应的退货单
        Map<String, Object> params = new HashMap<>();
        // The platform's apply id is used directly as the oc refund code, so the two must be the
        // same value for the update to reach the right refund.
        params.put("refundCode", thirdApplyId);		// oc退货单编号
        params.put("tenantCode", jdResponseMessageContentDomain.getDisChannel().getTenantCode());
        Map<String, Object> map = new HashMap<String,Object>();

        // For example, applyStep "20" with stepPassType "30" gives "2". For steps other than 20
        // and 40, stepPassType is null and is ignored.
        String dataStatestr = jdRefundStateMapRefundState(applyStep, stepPassType);
        // Steps with no mapping are logged and dropped without calling oc.
        if(StringUtils.isBlank(dataStatestr)){
            logger.error(SYS_CODE+".updateRefundApplyState.jdResponseMessageContentDomain", JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
            return;
        }
        map.put("newDataStatestr", dataStatestr);

        // The state is sent as a JSON string under "map", not as a nested map.
        params.put("map", JsonUtil.buildNonNullBinder().toJson(map));

        logger.info(SYS_CODE+".updateRefundApplyState.params", JsonUtil.buildNonDefaultBinder().toJson(params));

        // 执行操作
        getInternalRouter().inInvoke(OC_REFUND_UPDATE_DATE, params);
    }

    @Override
    public String cancelOrderByJdMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // Returns "ERROR" when orderId is missing or blank, or when no contract matches. A found
        // contract returns null, and no state is changed.
        String content = jdResponseMessageContentDomain.getContent();

        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);

        logger.info(SYS_CODE+".cancelOrderByJdMessage.contentMap", JsonUtil.buildNormalBinder().toJson(contentMap));


        if(!contentMap.containsKey("orderId")){
            logger.error(SYS_CODE+".cancelOrderByJdMessage.contentMap not have key orderId", JsonUtil.buildNonDefaultBinder().toJson(contentMap));
            return "ERROR";
        }

        // 根据京东订单号查询订单
        String jdOrderId = contentMap.get("orderId").toString();
        // A present but blank orderId is treated the same as a missing key.
        if(StringUtils.isBlank(jdOrderId)){
            logger.error(SYS_CODE+".cancelOrderByJdMessage.ocContractReDomainQueryResult.jdOrderId is null", jdOrderId);
            return "ERROR";
        }
        OcContractReDomain ocContractReDomain = getOcContractReDomainByJdOrderId(jdOrderId, jdResponseMessageContentDomain.getDisChannel());

        if(null == ocContractReDomain){
            logger.error(SYS_CODE+".cancelOrderByJdMessage.ocContractReDomain is null");
            return "ERROR";
        }

        return null;
    }

    @Override
    public String rejectionOrderByJdMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // Only state "1" on a contract in local state 3 calls the engine. Every other combination,
        // an unknown state included, ends with "SUCCESS".
        String content = jdResponseMessageContentDomain.getContent();

        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);

        // Missing keys are only logged. The toString calls that follow then throw a
        // NullPointerException.
        if(!contentMap.containsKey("orderId") || !contentMap.containsKey("state")){
            logger.error(SYS_CODE+".cancelOrderByJdMessage.contentMap not have key orderId or state", JsonUtil.buildNonDefaultBinder().toJson(contentMap));
        }

        // 根据京东订单号查询订单
        String orderId 	= contentMap.get("orderId").toString();
        String jdState  = contentMap.get("state").toString();
        // Uses the child-inclusive paged lookup, so the matched contract may be a child order.
        OcContractReDomain ocContractReDomain = getOcContractReDomainByJdOrderId(orderId, jdResponseMessageContentDomain.getDisChannel());


        if(null == ocContractReDomain){
            logger.error(SYS_CODE+".rejectionOrderByJdMessage.ocContractReDomain is null");
            return "ERROR";
        }


        // The contract moves to its next step only when the platform state is "1" and the local
        // contract is in state 3. State "2" is accepted without any action.
        if("1".equals(jdState) && 3 == ocContractReDomain.getDataState()){
            // 不接受该订单

            Map<String, Object> params = new HashMap<>();
            // Unlike the other engine calls in this class, "map" is passed here as an empty Map
            // object, not as a JSON string.
            params.put("contractBillcode", ocContractReDomain.getContractBillcode());
            params.put("tenantCode", jdResponseMessageContentDomain.getDisChannel().getTenantCode());

            Map<String, Object> map = new HashMap<>();

            params.put("map", map);
            getInternalRouter().inInvoke(OC_CONTRACT_ENGINE_SEND_CONTRACT_NEXT, params);
        } else if("2".equals(jdState)){

        }


        // The only "ERROR" return is for a contract that is not found.
        return "SUCCESS";
    }

    @Override
    public String deliveryOrderMessage(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // Acknowledges every delivery message without reading it.
        return "SUCCESS";
    }

    /**
     * 平台订单创建推送，按 orderModel 分发处理
     */
    @Override
    public String ctOrderCreate(Message message, String tenantCode) {
        JSONObject orderMessage = JSONObject.parseObject(message.getBody().toString());

        // Every ct* handler starts this way: resolve the tenant's channel record for this channel
        // code, and answer "ERROR" when it is missing, before any order lookup.
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctOrderCreate.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+orderMessage.getString("orderId"));
            return "ERROR";
        }

        // orderModel 1 is an order creation and 2 is an after-sale change. Any other value,
        // including a missing one, which getIntValue reads as 0, returns "ERROR".
        switch (orderMessage.getIntValue("orderModel")) {
            case 1:
                return orderCreateMethod(orderMessage, disChannel);
            case 2:
                return afsOrderInfoafterChangeNew(orderMessage, disChannel);
            default:
                return "ERROR";
        }

    }

    @Override
    public String ctOrderPay(Message message, String tenantCode) {
        // fastjson parses the message body text into a JSONObject. Missing fields read as null
        // through getString.
        JSONObject orderPayMessage = JSONObject.parseObject(message.getBody().toString());
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctOrderPay.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+orderPayMessage.getString("orderId"));
            return "ERROR";
        }
        String orderId = orderPayMessage.getString("orderId");
        // orderId is the platform order number. The helper matches it against contractNbillcode,
        // despite its name.
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = queryOrderByContractBillCode(orderId, disChannel);
        if (Objects.isNull(ocContractReDomainQueryResult) || ListUtil.isEmpty(ocContractReDomainQueryResult.getList())) {
            //订单不存在
            logger.error(SYS_CODE+".ctOrderPay.queryOrderByContractBillCode,orderId = "+orderPayMessage.getString("orderId")+",京东支付订单,系统中不存在");
            // An order unknown locally is acknowledged with "SUCCESS", so the pay message is not
            // treated as failed.
            return "SUCCESS";
        }

        // States above 1 count as already paid. Otherwise the contract is moved from state 1 to 2,
        // and this method returns "SUCCESS" whatever the update gives back.
        if (Objects.nonNull(ocContractReDomainQueryResult.getList().get(0).getDataState()) && ocContractReDomainQueryResult.getList().get(0).getDataState() > 1) {
            // A null state fails the nonNull check and takes the update branch below, the same as
            // state 0 or 1.
            logger.error(SYS_CODE+".ctOrderPay.queryOrderByContractBillCode 订单付款成功，orderId = "+orderPayMessage.getString("orderId")+",订单支付状态:"+ocContractReDomainQueryResult.getList().get(0).getDataState());
            return "SUCCESS";
        } else {
            logger.error(SYS_CODE+".ctOrderPay.queryOrderByContractBillCode 订单没有付款成功,需要修改，orderId = "+orderPayMessage.getString("orderId")+",订单状态:"+ocContractReDomainQueryResult.getList().get(0).getDataState());

            // The update names the contract by id, asks for state 2, and passes 1 as the expected
            // old state. The map is sent as a JSON string under "map".
            Map<String, Object> map = new HashMap<>();
            map.put("contractId",ocContractReDomainQueryResult.getList().get(0).getContractId());
            map.put("dataState",2);
            map.put("oldDataState",1);
            Map<String, Object> param = new HashMap<>();
            param.put("map",JsonUtil.buildNormalBinder().toJson(map));
            //更改订单状态
            sendReSupObject("oc.contract.updateContractState",param,Object.class);
            return "SUCCESS";
        }
    }

    /**
     * 处理出库消息，取第一个包裹的物流信息更新发货包裹
     * @param message
     * @param tenantCode
     * @return
     */
    @Override
    public String ctStockOut(Message message, String tenantCode) {
        JSONObject stockOutMessage = JSONObject.parseObject(message.getBody().toString());
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctStockOut.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+stockOutMessage.getString("orderId"));
            return "ERROR";
        }

        // Only the first package in the message is used. A missing or empty packages array answers
        // "ERROR".
        JSONArray packages = stockOutMessage.getJSONArray("packages");
        //只处理第一个包裹
        if(ListUtil.isEmpty(packages)) {
            return "ERROR";
        }
        String orderId = stockOutMessage.getString("orderId");
        JSONObject jsonObject = packages.getJSONObject(0);

        String logisticsCode = jsonObject.getString("logisticsCode");
        String waybillCode = jsonObject.getString("waybillCode");
        // fastjson converts outboundTime to a Date from whatever form the message carries it in.
        Date outboundTime = jsonObject.getDate("outboundTime");

        //通过orderid  查询订单信息
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = queryOrderByContractBillCode(orderId, disChannel);
        // State 4 ends processing early. Otherwise the package update still runs.
        if (Objects.nonNull(ocContractReDomainQueryResult) && ListUtil.isNotEmpty(ocContractReDomainQueryResult.getList())) {
            if (Objects.nonNull(ocContractReDomainQueryResult.getList().get(0).getDataState()) && ocContractReDomainQueryResult.getList().get(0).getDataState() == 4) {
                return "SUCCESS";
            } else {
                // Any state other than 4, null included, is logged and falls through to the
                // package update.
                logger.error(SYS_CODE+".ctStockOut.queryOrderByContractBillCode 订单没有付款成功,需要修改，orderId = "+orderId+",订单状态:"+ocContractReDomainQueryResult.getList().get(0).getDataState());
            }
        }
        // An order that does not exist locally is acknowledged without a package update.
        if (Objects.isNull(ocContractReDomainQueryResult) || ListUtil.isEmpty(ocContractReDomainQueryResult.getList())) {
            return "SUCCESS";
        }
        String contractBillcode = ocContractReDomainQueryResult.getList().get(0).getContractBillcode();
        updateSendgoodsPackage(tenantCode, contractBillcode, logisticsCode, waybillCode, outboundTime);
        return "SUCCESS";
    }

    public void updateSendgoodsPackage(String tenantCode, String contractBillcode, String logisticsCode, String waybillCode, Date outboundTime) {
    }

    @Override
    public String ctOrderDelivered(Message message, String tenantCode) {
        JSONObject orderDeliveredMessage = JSONObject.parseObject(new String(message.getBody()));
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctOrderDelivered.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+orderDeliveredMessage.getString("orderId"));
            return "ERROR";
        }
        String orderId = orderDeliveredMessage.getString("orderId");
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = queryOrderByContractBillCode(orderId, disChannel);
        if (Objects.isNull(ocContractReDomainQueryResult) || ListUtil.isEmpty(ocContractReDomainQueryResult.getList())) {
            //订单不存在
            logger.info(SYS_CODE+".ctOrderDelivered.queryOrderByContractBillCode,orderId = "+orderId+",京东妥投订单,系统中不存在");
            return "SUCCESS";
        }
        // getDataState is unboxed here without a null check, so a null state throws. State 4 is
        // treated as already delivered.
        if (ocContractReDomainQueryResult.getList().get(0).getDataState() == 4) {
            logger.info(SYS_CODE+".ctOrderDelivered.queryOrderByContractBillCode,orderId = "+orderId+",京东妥投订单,系统中也以妥投return");
            return "SUCCESS";
        } else {
            // Any state other than 4 moves the contract one step through the engine. The engine's
            // reply decides the answer.
            String result = updateDataStateByBillcode(tenantCode, ocContractReDomainQueryResult.getList().get(0).getContractBillcode());
            // The engine result is compared ignoring case, and a null or blank result counts as
            // failure.
            if ("success".equalsIgnoreCase(StringUtils.defaultIfBlank(result, ""))) {
                return "SUCCESS";
            } else {
                return "ERROR";
            }
        }
    }

    @Override
    public String ctOrderFinish(Message message, String tenantCode) {
        JSONObject orderFinishMessage = JSONObject.parseObject(new String(message.getBody()));
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctOrderFinish.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+orderFinishMessage.getString("orderId"));
            return "ERROR";
        }
        String orderId = orderFinishMessage.getString("orderId");
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = queryOrderByContractBillCode(orderId, disChannel);
        if (Objects.isNull(ocContractReDomainQueryResult) || ListUtil.isEmpty(ocContractReDomainQueryResult.getList())) {
            //订单不存在
            logger.info(SYS_CODE+".ctOrderFinish.queryOrderByContractBillCode,orderId = "+orderId+",京东妥投订单,系统中不存在");
            return "SUCCESS";
        }
        // Same check as for delivery. An order already at state 4 is not moved again, and any
        // other state is moved one step.
        if (ocContractReDomainQueryResult.getList().get(0).getDataState() == 4) {
            logger.info(SYS_CODE+".ctOrderFinish.queryOrderByContractBillCode,orderId = "+orderId+",京东妥投订单,系统中也以妥投return");
            return "SUCCESS";
        } else {
            String result = updateDataStateByBillcode(tenantCode, ocContractReDomainQueryResult.getList().get(0).getContractBillcode());
            if ("success".equalsIgnoreCase(StringUtils.defaultIfBlank(result, ""))) {
                return "SUCCESS";
            } else {
                return "ERROR";
            }
        }
    }
    /**
     * Moves a contract one step through the oc contract engine by tenant and bill code. These are
     * passed directly, not inside a "map" JSON. The raw reply is returned, and callers compare it
     * to "success" ignoring case.
     */
    public String updateDataStateByBillcode(String tenantCode,String contractBillcode){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillcode);
        String result = internalInvoke(OC_CONTRACT_ENGINE_SEND_CONTRACT_NEXT, paramMap);
        logger.info(SYS_CODE+".ctOrderDelivered.updateDataStateByBillcode,订单ontractBillcode="+contractBillcode+",订单推送消息执行订单下一步结果",result);
        return result;
    }

    /**
     * 通过京东回调的订单id去修改订单状态
     * @param message
     * @param tenantCode
     * @return
     */
    @Override
    public String ctOrderCancel(Message message, String tenantCode) {
        JSONObject orderCancelMessage = JSONObject.parseObject(message.getBody().toString());
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctOrderCancel.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+orderCancelMessage.getString("orderId"));
            return "ERROR";
        }
        String orderId = orderCancelMessage.getString("orderId");
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = queryOrderByContractBillCode(orderId, disChannel);
        if (Objects.isNull(ocContractReDomainQueryResult) || ListUtil.isEmpty(ocContractReDomainQueryResult.getList())) {
            //订单不存在
            logger.info(SYS_CODE+".ctOrderCancel.queryOrderByContractBillCode,orderId = "+orderId+",京东妥投订单,系统中不存在");
            return "SUCCESS";
        }
        // State -1 means already cancelled locally. Any other state advances the contract one step
        // through the engine.
        if (ocContractReDomainQueryResult.getList().get(0).getDataState() == -1) {
            logger.info(SYS_CODE+".ctOrderCancel.queryOrderByContractBillCode,orderId = "+orderId+",京东用户或管理员取消订单,系统中也以取消return");
            return "SUCCESS";
        } else {
            String result = updateDataStateByBillcode(tenantCode, ocContractReDomainQueryResult.getList().get(0).getContractBillcode());
            if ("success".equalsIgnoreCase(StringUtils.defaultIfBlank(result, ""))) {
                return "SUCCESS";
            } else {
                return "ERROR";
            }
        }
    }


    @Override
    public String ctOrderRefund(Message message, String tenantCode) {
        // Acknowledges every refund message without reading it.
        return "SUCCESS";
    }

    /**
     * 创建售后单
     * @param message
     * @param tenantCode
     * @return
     */
    @Override
    public String ctAfsCreate(Message message, String tenantCode) {
        JSONObject afsCreateMessage = JSONObject.parseObject(message.getBody().toString());
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctAfsCreate.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+afsCreateMessage.getString("orderId"));
            return "ERROR";
        }
        String afsServiceId = afsCreateMessage.getString("afsServiceId");

        return null;
    }

    /**
     * 服务单回传结果
     * @param message
     * @param tenantCode
     * @return
     */
    @Override
    public String ctAfsStepResult(Message message, String tenantCode) {
        JSONObject ctAfsStepResultMessage = JSONObject.parseObject(message.getBody().toString());
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctAfsStepResult.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+ctAfsStepResultMessage.getString("orderId"));
            return "ERROR";
        }
        String afsServiceId = ctAfsStepResultMessage.getString("afsServiceId");
        String afsResultType = ctAfsStepResultMessage.getString("afsResultType");

        return null;
    }

    @Override
    public String ctOrderBalanceNotEnough(Message message, String tenantCode) {
        JSONObject ctOrderBalanceNotEnoughMessage = JSONObject.parseObject(message.getBody().toString());
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctOrderBalanceNotEnough.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+ctOrderBalanceNotEnoughMessage.getString("orderId"));
            return "ERROR";
        }

        return null;
    }



    @Override
    public String ctClearanceResult(Message message, String tenantCode) {
        JSONObject ctClearanceResultMessage = JSONObject.parseObject(message.getBody().toString());
        DisChannel disChannel = getDisChannel(tenantCode, JdJosConstants.channelCode);
        if(Objects.isNull(disChannel)){
            logger.error(SYS_CODE+".ctClearanceResult.getDisChannel 通过tenantCode查询disChannel失败，orderId = "+ctClearanceResultMessage.getString("orderId"));
            return "ERROR";
        }


        return null;
    }


    public String orderCreateMethod(JSONObject orderMessage, DisChannel disChannel) {
        String orderId = orderMessage.getString("orderId");
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = queryOrderByContractBillCode(orderId, disChannel);
        // Only an order that already exists is acknowledged. A new order returns "ERROR" and is
        // not created here.
        if (Objects.nonNull(ocContractReDomainQueryResult) && ListUtil.isNotEmpty(ocContractReDomainQueryResult.getList())) {
            //订单已存在，直接返回成功
            return "SUCCESS";
        }

        return "ERROR";
    }

    public String afsOrderInfoafterChangeNew(JSONObject orderMessage, DisChannel disChannel) {
        // The fields are read but not used. getJSONObject("afsOrderInfo") throws if that object is
        // absent, and the method always returns "ERROR".
        orderMessage.getLongValue("orderId");
        orderMessage.getString("channelOrderId");
        orderMessage.getString("createTime");
        orderMessage.getJSONObject("afsOrderInfo").getString("orderId");
        orderMessage.getJSONObject("afsOrderInfo").getString("parentOrderId");
        orderMessage.getJSONObject("afsOrderInfo").getString("serviceId");
        return "ERROR";
    }

    /**
     * Returns the raw query result, which may be null or hold an empty list. Every caller checks
     * both before calling get(0).
     */
    protected QueryResult<OcContractReDomain> queryOrderByContractBillCode(String contractBillCode, DisChannel disChannel) {
        Map<String, Object> map = new HashMap<>();
        // Asks for at most one contract by platform order number. childFlag false excludes child
        // orders.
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
        int rows = 1, startRow = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("rows", rows);
        map.put("startRow", startRow);
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("contractNbillcode", jdOrderId);
        // Unlike queryOrderByContractBillCode, this lookup includes child orders and uses the
        // paged query, so the first hit may be a child contract.
        map.put("childFlag", true);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));

        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = sendReSupObject(OC_CONTRACT_QUERY_CONTRACT_PAGE, param, OcContractReDomain.class);

        // A null result or empty list is logged, and null is returned. Callers answer "ERROR" in
        // that case.
        if(null == ocContractReDomainQueryResult || ListUtil.isEmpty(ocContractReDomainQueryResult.getList())){
            logger.error(SYS_CODE+".queryOrderByJdOrderId.ocContractReDomainQueryResult is null", ocContractReDomainQueryResult);
            return null;
        }

        OcContractReDomain ocContractReDomain = ocContractReDomainQueryResult.getList().get(0);
        return ocContractReDomain;
    }


    /**
     * Builds a refund of type "B03" from a contract: its non-null properties are copied, then one
     * refund line is made per contract goods line. For example, skuNum 2 on an order with lines of
     * 1 and 5 units gives two refund lines of 2 each.
     */
    protected OcRefundDomain setRefundDomainByOcContractReDomain(OcContractReDomain ocContractReDomain, int skuNum) {
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(ocRefundDomain, ocContractReDomain);

            BigDecimal refundMoney = BigDecimal.ZERO;
            // Every goods line gets the same refund quantity, skuNum, whatever quantity was
            // ordered. A null goods list is thrown inside the try and ends as a logged null.
            ocRefundDomain.setRefundType("B03");

            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();

            List<OcRefundGoodsDomain> ocRefundGoodsList = new ArrayList<>();
            // 每个订单商品生成一个退货商品，退货数量为skuNum
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                String skuIdIsv = ocContractGoodsDomain.getContractGoodsCode();

                OcRefundGoodsDomain ocRefundGoods = new OcRefundGoodsDomain();
                // The goods line's non-null properties are copied first, so the quantity set next
                // overrides any copied refund quantity.
                BeanUtils.copyAllPropertysNotNull(ocRefundGoods, ocContractGoodsDomain);
                ocRefundGoods.setRefundGoodsNum(new BigDecimal(skuNum));
                ocRefundGoodsList.add(ocRefundGoods);
            }

            ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsList);
            return ocRefundDomain;
        } catch (Exception exception) {
            // Any exception from copying or iterating returns null, never a partly built refund.
            logger.error(SYS_CODE+".setRefundDomainByOcContractReDomain.copyAllPropertysNotNull exception", exception);
            return null;
        }
    }

    /**
     * jd退款状态映射oc退款状态
     *
     * @param applyStep
     * @param stepPassType
     * @return 对应的oc退款状态，无法映射时返回null
     */
    private String jdRefundStateMapRefundState(String applyStep, String stepPassType) {
        // Maps a platform apply step, plus the pass type for steps 20 and 40, to an oc refund
        // state. For example, step 40 with pass type 30 gives "4". Any combination not listed
        // gives null.
        String dataStatestr = null;

        if("20".equals(applyStep)){
            // Pass types 10 and 20 give the same state within a step. An unlisted pass type leaves
            // null, so updateRefundApplyState drops the message.
            if("10".equals(stepPassType)) {
                dataStatestr = "1";
            }else if("20".equals(stepPassType)){
                dataStatestr = "1";
            }else if("30".equals(stepPassType)){
                dataStatestr = "2";
            }
        }else if("40".equals(applyStep)) {
            if ("10".equals(stepPassType)) {
                dataStatestr = "3";
            } else if("20".equals(stepPassType)){
                dataStatestr = "3";
            } else if ("30".equals(stepPassType)) {
                dataStatestr = "4";
            }
        }else if("30".equals(applyStep)){
            // Steps 30, 50, 60 and 70 ignore stepPassType, which updateRefundApplyState leaves
            // null for them.
            dataStatestr = "11";
        }else if("50".equals(applyStep)) {
            dataStatestr = "6";
        }else if("60".equals(applyStep)) {
            dataStatestr = "8";
        }else if("70".equals(applyStep)){
            dataStatestr = "9";
        }
        return dataStatestr;
    }

}
