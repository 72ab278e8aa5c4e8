/*
 * Pulls pending JD VOP messages of one type and hands selected ones to a shared order-status
 * service for later work. sendComJdVopMessage builds a JdClient from the channel config and a
 * token from getToken, and for the jdVopMessageProcess API code passes the message type to
 * jdVopMessageProcess. That method queries the messages and wraps each matching one with
 * setJdResponseMessageContentDomain. It then queues the wrapper as a put task on the service from
 * getSendOrderStatusService. That service is a static singleton, created under a lock on first
 * use, and shared by every instance and subclass.
 */
package com.talvibex.laser.service.ext.channel.jdvop.message.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisJdVopMessageBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.JdVopConstants;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendOrderStatusPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendOrderStatusPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendOrderStatusService;
import com.talvibex.laser.service.ext.channel.jdvop.order.EsOrderRefundService;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.UtilResultBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.List;
import java.util.Map;

public class DisMessageServiceImpl extends DisJdVopMessageBaseService {
    /**
     * Prefix for the log tags written by the methods below.
     */
    private String SYS_CODE = "jdvop.DisMessageServiceImpl";

    private static Object eslockDate = new Object();

    /**
     * Created lazily in getSendOrderStatusService and never replaced, so all callers share one
     * service and its poll pool.
     */
    private static SendOrderStatusService sendOrderStatusService;

    @Override
    protected String getChannelCode() {
        return JdVopConstants.channelCode;
    }

    /**  类比exchange sendhttp拼接参数信息
     * @param channelApiCode
     * @param disChannel
     * @param sendParam
     * @param configMap
     * @param param
     * @return
     */
    @Override
    public Map<String,Object> buildComJdVopMessageParam(String channelApiCode, DisChannel disChannel, Map<String,Object> sendParam,
                                                        Map<String, String> configMap, Map<String, Object> param){
        // All three inputs must be present; otherwise the method logs and returns null instead of
        // a parameter map.
        if(!MapUtil.isEmpty(sendParam)&&!MapUtil.isEmpty(configMap)&&null!=disChannel){
            sendParam.put("serverUrl", configMap.get("ophost"));
            // The token is looked up by the channel's tenant code, channel code and member code.
            sendParam.put("accessToken", getToken(disChannel.getTenantCode(),disChannel.getChannelCode(),disChannel.getMemberCcode()));
            sendParam.put("appKey", configMap.get("key"));
            sendParam.put("appSecret", configMap.get("secret"));
            // Only the key sets of configMap and sendParam are logged, not their values.
            logger.error(SYS_CODE+".buildComJdVopMessageParam",channelApiCode+"=:= "+ configMap.keySet()+"=:= "+param+"=:= "+sendParam.keySet());
            return sendParam;
        }else{
            // configMap may be null here, so only its key set is printed when it exists.
            logger.error(SYS_CODE+".buildComJdVopMessageParam","===="+channelApiCode+"==="+sendParam+"===="+(null==configMap?null:configMap.keySet())+"===="+param);
            return null;
        }
    }


    @Override
    public Object sendComJdVopMessage(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {

        // A missing channel, send map or config map yields the string "ERROR", not null or an
        // exception.
        if (null == disChannel||null==sendhttpParam||null==configMap) {
            return "ERROR";
        }

        String serverUrl  =configMap.get("ophost");
        String accessToken= getToken(disChannel.getTenantCode(),disChannel.getChannelCode(),disChannel.getMemberCcode());
        String appKey  =configMap.get("key");
        String appSecret= configMap.get("secret");
        String tenantCode= (String)param.get("tenantCode");
        // The same four values build the client in getJdClient.
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        // Only this API code leads to a message query; any other code returns "SUCCESS" without
        // contacting JD.
        if("cmc.disVop.jdVopMessageProcess".equals(channelApiCode)) {
            Map<String, Object> keyMap= JdInterfaceUtil.setKeyMap(serverUrl,appKey,appSecret);
             // param must hold a non-null "type" entry, or toString throws; toString accepts both
             // numeric and string values.
             String type=param.get("type").toString();
            return jdVopMessageProcess(type,client,keyMap,disChannel);
        }

        return "SUCCESS";
    }

    /**
     * 类型：
     * 1:下单接口回调通知
     * 2：商品上下架通知
     * 3：价格变更通知
     * 4：商品区域可售性通知
     * 8:订单妥投通知
     * 9:出库成功
     * 6:商品信息变更通知
     * 10：换单（返单）通知
     * 11.物流单（体积）变更通知
     */
    public  String jdVopMessageProcess(String  type, JdClient jdClient, Map<String, Object> keyMap,DisChannel disChannel) {
        // Fetches the pending messages of the given type through the client.
        UtilResultBean<OpenRpcResult> openRpcResultUtilResultBean= JdInterfaceUtil.queryJdMessage(type,jdClient);
        // An ERROR result code is logged with the whole result bean and reported as "ERROR".
        if(ResultCode.ERROR.getCode().equals(openRpcResultUtilResultBean.getCode())){
            logger.error(SYS_CODE+".jdVopMessageProcess.openRpcResultUtilResultBean",JsonUtil.buildNonDefaultBinder().toJson(openRpcResultUtilResultBean));
            return  "ERROR";
        }else{
            OpenRpcResult openRpcResult=openRpcResultUtilResultBean.getData();
            List<VopBizTransMessage> vopBizTransMessageList=openRpcResult.getResult();
            // An empty or missing message list is also reported as "ERROR", so the caller cannot
            // tell it apart from a failed query.
            if(ListUtil.isEmpty(vopBizTransMessageList)){
                logger.error(SYS_CODE+".jdVopMessageProcess.vopBizTransMessageList",JsonUtil.buildNonDefaultBinder().toJson(vopBizTransMessageList));
                return  "ERROR";
            }else{
                // Each message is checked against four types and handled the same way for each;
                // other types are skipped. For example, three messages of types
                // deliveryOrderSuccess, price change and address queue two put tasks.
                for(VopBizTransMessage vopBizTransMessage:vopBizTransMessageList){

                    if(JdMessageType.deliveryOrderSuccess.getType()==vopBizTransMessage.getType()){
                        JdResponseMessageContentDomain jdResponseMessageContentDomain=setJdResponseMessageContentDomain(vopBizTransMessage,keyMap,disChannel);
                        // Both calls return the same instance; only the very first call in the
                        // process creates it and starts its poll threads.
                        getSendOrderStatusService().addPutPool(new SendOrderStatusPutThread(getSendOrderStatusService(),jdResponseMessageContentDomain));
                    }

                    if(JdMessageType.orderFinish.getType()==vopBizTransMessage.getType()){
                        JdResponseMessageContentDomain jdResponseMessageContentDomain=setJdResponseMessageContentDomain(vopBizTransMessage,keyMap,disChannel);
                        getSendOrderStatusService().addPutPool(new SendOrderStatusPutThread(getSendOrderStatusService(),jdResponseMessageContentDomain));
                    }
                    if(JdMessageType.suborder.getType()==vopBizTransMessage.getType()){
                        JdResponseMessageContentDomain jdResponseMessageContentDomain=setJdResponseMessageContentDomain(vopBizTransMessage,keyMap,disChannel);
                        getSendOrderStatusService().addPutPool(new SendOrderStatusPutThread(getSendOrderStatusService(),jdResponseMessageContentDomain));
                    }
                    if(JdMessageType.address.getType()==vopBizTransMessage.getType()){
                        JdResponseMessageContentDomain jdResponseMessageContentDomain=setJdResponseMessageContentDomain(vopBizTransMessage,keyMap,disChannel);
                        getSendOrderStatusService().addPutPool(new SendOrderStatusPutThread(getSendOrderStatusService(),jdResponseMessageContentDomain));
                    }

                }

            }
        }
        // Returned once every matching message has been passed to addPutPool.
        return "SUCCESS";
    }

    /**
     * Copies the message's type, content and id, plus the key map and channel needed to act on it,
     * into a new domain object.
     */
    public JdResponseMessageContentDomain setJdResponseMessageContentDomain(VopBizTransMessage vopBizTransMessage,Map<String, Object> keyMap,DisChannel disChannel){
        JdResponseMessageContentDomain jdResponseMessageContentDomain=new JdResponseMessageContentDomain();
        String content= vopBizTransMessage.getContent();
        jdResponseMessageContentDomain.setType(vopBizTransMessage.getType());//消息类型
        jdResponseMessageContentDomain.setContent(vopBizTransMessage.getContent());//消息内容
        jdResponseMessageContentDomain.setKeyMap(keyMap);
        jdResponseMessageContentDomain.setDisChannel(disChannel);
        jdResponseMessageContentDomain.setContent(content);
        jdResponseMessageContentDomain.setId( vopBizTransMessage.getId());
        return  jdResponseMessageContentDomain;
    }

    /**
     * Builds the same client as sendComJdVopMessage but with no null checks, so disChannel,
     * configMap and param must all be non-null.
     */
    public JdClient getJdClient(DisChannel disChannel, Map<String, String> configMap, Map<String, Object> param) {
        String serverUrl  =configMap.get("ophost");
        String accessToken= getToken(disChannel.getTenantCode(),disChannel.getChannelCode(),disChannel.getMemberCcode());
        String appKey  =configMap.get("key");
        String appSecret= configMap.get("secret");
        String tenantCode= (String)param.get("tenantCode");
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        return client;
    }

    /**
     * Guards the one-time creation of sendOrderStatusService.
     */
    private static Object sendOrderStatusLock = new Object();

    // 懒加载共享的订单状态服务，并启动轮询线程
    public static SendOrderStatusService getSendOrderStatusService() {
        // Every call takes the lock, even after creation, so two first callers cannot each build a
        // service.
        synchronized (sendOrderStatusLock) {
            if (null == sendOrderStatusService) {
                // Fetches esOrderRefundService from the Spring context, so the context must be
                // started before the first call.
                sendOrderStatusService = new SendOrderStatusService((EsOrderRefundService) SpringApplicationContextUtil.getBean("esOrderRefundService"));
                // Adds 200 poll tasks to the new service once, at creation; later calls add none.
                for (int i = 0; i < 200; i++) {
                    sendOrderStatusService.addPollPool(new SendOrderStatusPollThread(sendOrderStatusService));
                }
            }
            return sendOrderStatusService;
        }
    }
}
