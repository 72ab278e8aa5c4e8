/*
 * A JD VOP channel service with two jobs: it fetches an after-sale component URL and it drains
 * after-sale state messages. getJdRefundComponent checks the request map and resolves the channel,
 * its config and a token. It then builds a DefaultJdClient and sends a
 * VopAfsGetComponentUrlRequest whose ext JSON comes from the config and the request, answering
 * with an isSuccess/msg/result map. getJdRefundMessageComponent reads message type "200" through
 * JdInterfaceUtil.queryJdMessage and drops duplicates within the batch by afsServiceId and
 * stepType. Each remaining message goes onto the put pool of one static
 * SendOrderRefundComponentService. That service is built lazily, under a lock, with 200 poll
 * threads.
 */
package com.talvibex.laser.service.ext.channel.jdvop.order.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.jd.open.api.sdk.internal.JSON.JSON;
import com.jd.open.api.sdk.request.vopzj.VopAfsGetComponentUrlRequest;
import com.jd.open.api.sdk.response.vopzj.VopAfsGetComponentUrlResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.api.DisRefundComponentService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisBaseServiceImpl;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendOrderRefundComponentService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendOrderRefundPollComponentThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendOrderRefundPutComponentThread;
import com.talvibex.laser.service.ext.channel.jdvop.model.AfsStateMessageDto;
import com.talvibex.laser.service.ext.channel.jdvop.order.EsOrderRefundService;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.UtilResultBean;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisRefundComponentServiceImpl extends DisBaseServiceImpl implements DisRefundComponentService {

    /**
     * This prefix starts every log message written by this class.
     */
    private static final String SYS_CODE = "cmc.DisRefundComponentServiceImpl";

    /**
     * Failed checks and errors from the remote call come back as isSuccess false with a msg, not
     * as exceptions. The result key is set only when the call succeeds.
     */
    @Override
    public Map<String, Object> getJdRefundComponent(Map<String, Object> map) throws ApiException {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // String.valueOf accepts a value of any type, and a missing key stays null instead of
        // becoming the text "null".
        String channelCode = null == map.get("channelCode") ? null : String.valueOf(map.get("channelCode"));
        if (StringUtils.isBlank(channelCode)) {
            resultMap.put("isSuccess", false);
            resultMap.put("msg", "channelCode is null");
            return resultMap;
        }
        String tenantCode = null == map.get("tenantCode") ? null : String.valueOf(map.get("tenantCode"));
        if (StringUtils.isBlank(tenantCode)) {
            resultMap.put("isSuccess", false);
            resultMap.put("msg", "tenantCode is null");
            return resultMap;
        }
        // The channel comes from the caller's channelCode here. getJdRefundMessageComponent uses
        // the fixed code from getChannelCode instead.
        DisChannel disChannel = getDisChannel(tenantCode, channelCode);
        if (null == disChannel) {
            resultMap.put("isSuccess", false);
            resultMap.put("msg", "未获取到渠道缓存");
            return resultMap;
        }
        // The config read here supplies the keys ophost, key, secret, expiredUrl, dataRange,
        // firstUrlId and successUrl-<proappCode>.
        String channelApiCode = "cmc.disRefund.getJdRefundComponent";
        Map<String, String> configMap = getChannelConfig(tenantCode, channelCode, channelApiCode);
        if (MapUtil.isEmpty(configMap)) {
            resultMap.put("isSuccess", false);
            resultMap.put("msg", "未获取到渠道配置");
            return resultMap;
        }
        // This check runs before getToken and before the client is built, so no token is fetched
        // when expiredUrl is missing.
        if (StringUtils.isBlank(configMap.get("expiredUrl"))) {
            resultMap.put("isSuccess", false);
            resultMap.put("msg", "expiredUrl配置为空");
            return resultMap;
        }
        String serverUrl = configMap.get("ophost");
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        VopAfsGetComponentUrlRequest request = new VopAfsGetComponentUrlRequest();
        //组件类型
        String component = (String) map.get("component");
        if (StringUtils.isBlank(component)) {
            component = "1";
        }
        request.setComponentType(Integer.valueOf(component));
        //扩展字段
        Map<String, Object> extMap = new HashMap<String, Object>();
        //数据查询范围
        String dataRange = configMap.get("dataRange");
        // dataRange defaults to "4". With "4", the check below also requires skuId and jdOrderId.
        if (StringUtils.isBlank(dataRange)) {
            dataRange = "4";
        }
        extMap.put("dataRange", dataRange);
        String firstUrlId = configMap.get("firstUrlId");
        if (StringUtils.isBlank(firstUrlId)) {
            firstUrlId = "1";
        }
        extMap.put("firstUrlId", firstUrlId);
        //售后页面销毁后跳转页面
        String expiredUrl = configMap.get("expiredUrl");
        if (StringUtils.isBlank(expiredUrl)) {
            resultMap.put("isSuccess", false);
            resultMap.put("msg", "expiredUrl is null");
            return resultMap;
        }
        extMap.put("expiredUrl", expiredUrl);
        //配置成功后跳转页面
        String proappCode = (String) map.get("proappCode");
        String successUrl = configMap.get("successUrl-" + proappCode);
        if (StringUtils.isNotBlank(successUrl)) {
            extMap.put("successUrl", successUrl);
        }
        String skuId = (String) map.get("skuId");
        String jdOrderId = (String) map.get("jdOrderId");
        String memberBcode = (String) map.get("memberBcode");
        // Example: dataRange "4" with skuId "100" and a blank jdOrderId fails here. For any other
        // dataRange, whichever of the two IDs are present are simply added to ext.
        if ("4".equals(dataRange) && (StringUtils.isBlank(skuId) || StringUtils.isBlank(jdOrderId))) {
            logger.error(SYS_CODE + ".getJdRefundComponent skuId or  jdOrderId is null", skuId + "--" + jdOrderId);
            resultMap.put("isSuccess", false);
            resultMap.put("msg", "skuId or  jdOrderId is null");
            return resultMap;
        }
        if (StringUtils.isNotBlank(skuId)) {
            extMap.put("skuId", skuId);
        }
        if (StringUtils.isNotBlank(jdOrderId)) {
            extMap.put("jdOrderId", jdOrderId);
        }
        if (StringUtils.isNotBlank(memberBcode)) {
            // memberBcode is sent to JD under the ext key lotteryContacts.
            extMap.put("lotteryContacts", memberBcode);
        }
        // The API takes ext as one JSON string, not as separate request fields.
        request.setExt(JSON.toString(extMap));
        logger.error(SYS_CODE + ".getJdRefundComponent extMap ", JSON.toString(extMap));
        try {
            VopAfsGetComponentUrlResponse execute = client.execute(request);
            // A response with no OpenRpcResult is treated as a failure, and the response's
            // top-level message becomes msg.
            if (null == execute.getOpenRpcResult()) {
                resultMap.put("isSuccess", false);
                resultMap.put("msg", execute.getMsg());
                logger.error(SYS_CODE + ".getJdRefundComponent  msg-->", execute.getMsg());
                return resultMap;
            } else {
                if (execute.getOpenRpcResult().getSuccess()) {
                    resultMap.put("isSuccess", true);
                    resultMap.put("msg", null);
                    resultMap.put("result", execute.getOpenRpcResult().getResult());
                    return resultMap;
                } else {
                    resultMap.put("isSuccess", false);
                    resultMap.put("msg", execute.getOpenRpcResult().getResultMessage());
                    logger.error(SYS_CODE + ".getJdRefundComponent  msg-->", execute.getOpenRpcResult().getResultMessage());
                    return resultMap;
                }
            }
        } catch (Exception e) {
            resultMap.put("isSuccess", false);
            resultMap.put("msg", e.getMessage());
            return resultMap;
        }
    }

    @Override
    public String getJdRefundMessageComponent(String memberCode, String tenantCode) throws ApiException {
        // "200" is the message type handed to queryJdMessage, which selects the after-sale
        // messages handled here.
        String jdMessageType = "200";
        String channelCode = this.getChannelCode();
        DisChannel disChannel = this.getDisChannel(tenantCode, channelCode);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".getJdRefundMessageComponent 未获取到渠道缓存", tenantCode);
            // Failures here are reported as the string "ERROR" and logged, not thrown.
            return "ERROR";
        }
        String channelApiCode = "cmc.disRefundComponent.getJdRefundMessageComponent";
        Map<String, String> configMap = this.getChannelConfig(tenantCode, channelCode, channelApiCode);
        if (MapUtil.isEmpty(configMap)) {
            logger.error(SYS_CODE + ".getJdRefundMessageComponent 未获取到渠道配置", tenantCode);
            return "ERROR";
        }
        String serverUrl = configMap.get("ophost");
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        // keymap holds the connection settings and the tenant. It is attached to every message
        // object through setKeyMap, so each queued message carries them along.
        Map<String, Object> keymap = new HashMap<String, Object>();
        keymap.put("serverUrl", serverUrl);
        keymap.put("appKey", appKey);
        keymap.put("appSecret", appSecret);
        keymap.put("tenantCode", disChannel.getTenantCode());
        return this.processJdRefundMessageComponent(jdMessageType, client, disChannel, keymap);
    }

    /**
     * 处理京东vop组件售后单消息
     * @param type       消息类型
     * @param client     客户端
     * @param disChannel 渠道信息
     * @return 处理结果
     */
    private String processJdRefundMessageComponent(String type, JdClient client, DisChannel disChannel, Map<String, Object> keyMap) {
        // Duplicates are keyed by "afsServiceId-stepType". The map lives only for one call, so it
        // removes duplicates within a single batch only. Example: two messages with afsServiceId
        // 123 and stepType 2 both give "123-2", so the second is logged and skipped.
        HashMap<String, Object> messageMap = new HashMap<String, Object>();
        UtilResultBean<OpenRpcResult> resultBean = JdInterfaceUtil.queryJdMessage(type, client);
        logger.info("cmc.DisRefundComponentServiceImpl.processJdRefundMessageComponent.resultBean", JsonUtil.buildNormalBinder().toJson(resultBean));
        // An ERROR code from the query stops the method before getData is read.
        if (ResultCode.ERROR.getCode().equals(resultBean.getCode())) {
            return "ERROR";
        }
        OpenRpcResult openRpcResult = resultBean.getData();
        List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
        // A null or empty message list returns "ERROR", not "SUCCESS".
        if (null != vopBizTransMessageList && !ListUtil.isEmpty(vopBizTransMessageList)) {
            for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
                JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
                try {
                    // Only the non-null properties of the JD message are copied into the domain
                    // object.
                    BeanUtils.copyAllPropertysNotNull(jdResponseMessageContentDomain, vopBizTransMessage);
                    jdResponseMessageContentDomain.setDisChannel(disChannel);
                    jdResponseMessageContentDomain.setKeyMap(keyMap);
                    String content = jdResponseMessageContentDomain.getContent();
                    // The message content is parsed as AfsStateMessageDto. If parsing fails, or
                    // the result is null, the exception lands in the catch below.
                    AfsStateMessageDto afsStateMessageDto = JsonUtil.buildNonDefaultBinder().getJsonToObject(content, AfsStateMessageDto.class);
                    if (null == messageMap.get(afsStateMessageDto.getAfsServiceId() + "-" + afsStateMessageDto.getStepType())) {
                        messageMap.put(afsStateMessageDto.getAfsServiceId() + "-" + afsStateMessageDto.getStepType(), vopBizTransMessage);
                        // The first message for each key is wrapped in a put thread and added to
                        // the shared service's put pool. The first call to
                        // getSendOrderRefundComponentService also creates that service.
                        getSendOrderRefundComponentService().addPutPool(new SendOrderRefundPutComponentThread(getSendOrderRefundComponentService(), jdResponseMessageContentDomain));
                        continue;
                    } else {
                        logger.error(SYS_CODE + ".processJdRefundMessageComponent  重复消息 ",
                                afsStateMessageDto.getAfsServiceId() + "-" + afsStateMessageDto.getStepType());
                    }
                } catch (Exception exception) {
                    logger.error(SYS_CODE + ".processJdRefundMessageComponent 实体类型属性赋值错误 ", exception);
                    // One failing message stops the rest of the batch and returns "ERROR".
                    // Messages already added to the put pool stay queued.
                    return "ERROR";
                }
            }
            // "SUCCESS" is returned even if some messages were skipped as duplicates.
            return "SUCCESS";
        } else {
            return "ERROR";
        }
    }

    /**
     * Runs one message query outside Spring with the literal credentials and URL written here. It
     * prints each message's content parsed as AfsStateMessageDto and reads no channel config.
     */
    public static void main(String[] args) {
        String accessToken = "YOUR_ACCESS_TOKEN";                                        //access_token 为用户授权后获取的有效access_token
        String appKey = "YOUR_APP_KEY";
        String appSecret = "YOUR_APP_SECRET";
        String serverUrl = "https://api.jd.com/routerjson";
        JdClient defaultJdClient = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        UtilResultBean<OpenRpcResult> resultBean = JdInterfaceUtil.queryJdMessage("200", defaultJdClient);
        OpenRpcResult openRpcResult = resultBean.getData();
        List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
        if (null == vopBizTransMessageList || ListUtil.isEmpty(vopBizTransMessageList)) {
            System.out.println("1321");
        }
        for (VopBizTransMessage vopBizTransMessage : openRpcResult.getResult()) {
            AfsStateMessageDto jsonToObject = JsonUtil.buildNormalBinder()
                    .getJsonToObject(vopBizTransMessage.getContent(), AfsStateMessageDto.class);
            System.out.println(JsonUtil.buildNonDefaultBinder().toJson(jsonToObject));
        }
    }

    @Override
    protected String getChannelCode() {
        // This code is what getJdRefundMessageComponent uses to look up the channel and its
        // config.
        return "jdvop";
    }

    @Override
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        return null;
    }

    @Override
    public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        return null;
    }

    /**
     * A single instance shared by every instance of this class. It is created on the first call to
     * getSendOrderRefundComponentService.
     */
    private static SendOrderRefundComponentService sendOrderRefundComponentService = null;

    /**
     * Guards the creation of sendOrderRefundComponentService, so the service and its poll threads
     * are set up only once.
     */
    private static Object disRefundComponentLock = new Object();

    /**
     * Every call takes the lock, including calls after the service exists. The first call needs
     * the Spring bean "jdvop.esOrderRefundService" to be available, and a later call returns the
     * same instance.
     */
    public static SendOrderRefundComponentService getSendOrderRefundComponentService() {
        synchronized (disRefundComponentLock) {
            if (null == sendOrderRefundComponentService) {
                sendOrderRefundComponentService = new SendOrderRefundComponentService((EsOrderRefundService) SpringApplicationContextUtil.getBean("jdvop.esOrderRefundService"));
                // 200 poll threads are registered only when the service is first created. They
                // consume the work that processJdRefundMessageComponent adds to the put pool.
                for (int i = 0; i < 200; i++) {
                    sendOrderRefundComponentService.addPollPool(new SendOrderRefundPollComponentThread(sendOrderRefundComponentService));
                }
            }
        }
        return sendOrderRefundComponentService;
    }
}
