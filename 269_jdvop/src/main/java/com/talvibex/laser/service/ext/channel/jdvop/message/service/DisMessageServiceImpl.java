/*
 * Takes business messages from the VOP message channel and acts on them. Messages either arrive by
 * polling through JdInterfaceUtil or come in as a JSON array in the request content, and
 * sendComJdVopMessage picks the path by channelApiCode. Each message is handed to a shared static
 * pool of ten threads. On that thread the message is first recorded through the internal router,
 * then wrapped with the client, keys and channel, and routed by its numeric type to EsGoodsService
 * or EsOrderRefundService. Finally it is deleted on the remote side by id, but only when dispatch
 * threw nothing.
 */
package com.talvibex.laser.service.ext.channel.jdvop.message.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.jd.open.api.sdk.request.vopxx.VopMessageDeleteClientMsgByIdListRequest;
import com.jd.open.api.sdk.response.vopxx.VopMessageDeleteClientMsgByIdListResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisJdVopMessageBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.JdVopConstants;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.RsGoodsMessageDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.ext.channel.jdvop.order.EsOrderRefundService;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.UtilResultBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DisMessageServiceImpl extends DisJdVopMessageBaseService {

    /**
     * Prefix for every log key written by this class, so entries can be traced to the method that
     * wrote them.
     */
    private String SYS_CODE = "jdvop.DisMessageServiceImpl";

    private static  Object eslockDate = new Object();

    // 商品对接服务
    private EsGoodsService esGoodsService ;

    /**
     * Injected through the setter. It handles the order and after-sale types in messageManage, so
     * it must be set before any message of those types is processed.
     */
    private EsOrderRefundService esOrderRefundService;

    public EsGoodsService getEsGoodsService() {
        return esGoodsService;
    }

    /**
     * Injected the same way; messageManage sends goods types 2, 4, 6 and 16 here.
     */
    public void setEsGoodsService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    public EsOrderRefundService getEsOrderRefundService() {
        return esOrderRefundService;
    }

    public void setEsOrderRefundService(EsOrderRefundService esOrderRefundService) {
        this.esOrderRefundService = esOrderRefundService;
    }

    @Override
    protected String getChannelCode() {
        // Channel code the base service uses to identify this channel.
        return JdVopConstants.channelCode;
    }

    @Override
    public Map<String, Object> buildComJdVopMessageParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Returns null when sendParam or configMap is empty or the channel is missing. Otherwise
        // it fills sendParam in place and returns that same map.
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
            logger.error(SYS_CODE + ".buildComJdVopMessageParam", "====" + channelApiCode + "====" + param);
            return null;
        }
        // The config keys "ophost", "key" and "secret" are the same ones sendComJdVopMessage reads
        // to build its client.
        sendParam.put("serverUrl", configMap.get("ophost"));// 地址
        // The token is looked up per tenant, channel and member code of the channel, so different
        // members of one channel can hold different tokens.
        String token = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        sendParam.put("accessToken", token);
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));
        logger.error(SYS_CODE + ".buildComJdVopMessageParam", channelApiCode + "=:= " + param);
        return sendParam;
    }

    @Override
    public Object sendComJdVopMessage(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // The three null checks return "ERROR" before any token lookup. The param map is not
        // checked, so the branches below need it to hold a non-null "type" or "content".
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }
        String serverUrl = configMap.get("ophost");// 地址
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
        String appKey = configMap.get("key");
        String appSecret = configMap.get("secret");
        // A new client is built on every call. It is passed down to the pool threads, which use it
        // both for the handlers and for the final delete.
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);

        if ("cmc.disVop.jdVopMessageProcess".equals(channelApiCode)) {
            // keyMap carries the URL, key and secret into every message domain so that the
            // handlers can make their own calls.
            Map<String, Object> keyMap = JdInterfaceUtil.setKeyMap(serverUrl, appKey, appSecret);
            String type = param.get("type").toString();
            return jdVopMessageProcess(type, client, keyMap, disChannel);
        }
        if ("cmc.disVop.sendMessage".equals(channelApiCode)) {
            Map<String, Object> keyMap = JdInterfaceUtil.setKeyMap(serverUrl, appKey, appSecret);
            String content = param.get("content").toString();
            // The push path gives no type and leaves the message list to be parsed from the
            // content.
            return sendMessage(null, client, keyMap, disChannel, content);
        }
        // Any other channelApiCode reports "SUCCESS" without touching the remote side.
        return "SUCCESS";
    }

    /*
     *@description 主动查询对方消息接口并进行处理
     *@param [type, jdClient, keyMap, disChannel] 消息类型;客户端;密钥信息;渠道
     *@return String
     */
    public String jdVopMessageProcess(String type, JdClient jdClient, Map<String, Object> keyMap, DisChannel disChannel) {
        // Asks the remote queue for messages of the given type. An ERROR result code is logged
        // with the whole result bean and ends the poll.
        UtilResultBean<OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(type, jdClient);
        // 异常处理
        if (ResultCode.ERROR.getCode().equals(openRpcResultUtilResultBean.getCode())) {
            logger.error(SYS_CODE + ".jdVopMessageProcess.openRpcResultUtilResultBean", JsonUtil.buildNonDefaultBinder().toJson(openRpcResultUtilResultBean));
            return "ERROR";
        }
        OpenRpcResult openRpcResult = openRpcResultUtilResultBean.getData();
        List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
        // An empty poll also returns "ERROR", so callers cannot tell "no messages" apart from a
        // failed query by the return value.
        if (ListUtil.isEmpty(vopBizTransMessageList)) {
            logger.error(SYS_CODE + ".jdVopMessageProcess.vopBizTransMessageList", JsonUtil.buildNonDefaultBinder().toJson(vopBizTransMessageList));
            return "ERROR";
        }
        // 业务处理
        for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
            // 首先保存商品的消息 后面提前消化掉
            sendMessage(vopBizTransMessage, disChannel, jdClient, keyMap);
        }
        // "SUCCESS" only means every message was submitted to the pool. Handling, recording and
        // deletion finish later on other threads.
        return "SUCCESS";
    }

    /*
     *@description 被动触发
     *@param [type, jdClient, keyMap, disChannel, content]
     *@return String
     */
    public String sendMessage(String type, JdClient jdClient, Map<String, Object> keyMap, DisChannel disChannel, String content) {
        // If content is empty or cannot be parsed, the result may be empty or null. In that case
        // the error is logged and "ERROR" is returned.
        List<VopBizTransMessage> vopBizTransMessageList = (List<VopBizTransMessage>) JsonUtil.buildNormalBinder().getJsonToList(content, VopBizTransMessage.class);
        // Same outcome as the pull path: an empty list after parsing is logged with the raw
        // content and gives "ERROR".
        if (ListUtil.isEmpty(vopBizTransMessageList)) {
            logger.error(SYS_CODE + ".sendMessage.vopBizTransMessageList", content);
            return "ERROR";
        }
        // 业务处理
        for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
            // 首先保存商品的消息 后面提前消化掉
            sendMessage(vopBizTransMessage, disChannel, jdClient, keyMap);
        }
        // As with polling, this returns before any message has actually been handled.
        return "SUCCESS";
    }

    // 线程池初始化
    private static final ExecutorService pool = Executors.newFixedThreadPool(10);

    // 保存节点
    private static final String saveGoodsMessage = "rs.rsGoodsMessage.saveGoodsMessage";


    /**
     * Overload chosen by its parameter types (message, channel, client, keys). It returns at once
     * after queuing the task. With ten threads, two messages about the same order may run at the
     * same time or finish out of order.
     */
    private void sendMessage(final VopBizTransMessage vopBizTransMessage, final DisChannel disChannel, final JdClient jdClient, final Map<String, Object> keyMap) {
        pool.execute(new Runnable() {
            public void run() {
                // Anything messageManage throws ends on the pool thread and is not seen by the
                // caller who queued the message.
                messageManage(vopBizTransMessage, disChannel, jdClient, keyMap);
            }
        });
    }

    private void messageManage(VopBizTransMessage vopBizTransMessage, DisChannel disChannel, JdClient jdClient, Map<String, Object> keyMap) {
        // 首先保存商品的消息 后面提前消化掉
        saveGoodsMessage(vopBizTransMessage, disChannel.getTenantCode());

        JdResponseMessageContentDomain jdResponseMessageContentDomain = setJdResponseMessageContentDomain(vopBizTransMessage, keyMap, disChannel);
        // The client is attached after the domain is built, because
        // setJdResponseMessageContentDomain does not set it.
        jdResponseMessageContentDomain.setClient(jdClient);
        boolean handled = false;
        try {
            // Example: type 2 goes to updateGoodsPrice and is then deleted. A type with no case,
            // such as 3, falls to default, still counts as handled, and is deleted without any
            // work.
            switch (vopBizTransMessage.getType()) {
                case 1:// 订单拆分
                    esOrderRefundService.subOrderByJdMessage(jdResponseMessageContentDomain);
                    break;
                case 2:// 修改商品价格
                    esGoodsService.updateGoodsPrice(jdResponseMessageContentDomain);
                    break;
                case 4:
                    esGoodsService.putOrOffGoods(jdResponseMessageContentDomain);
                    break;
                case 5:// 拒单
                    esOrderRefundService.rejectionOrderByJdMessage(jdResponseMessageContentDomain);
                    break;
                case 6:// 增加减少商品
                    esGoodsService.addOrRemoveGoods(jdResponseMessageContentDomain);
                    break;
                case 10:// 订单取消
                    esOrderRefundService.cancelOrderByJdMessage(jdResponseMessageContentDomain);
                    break;
                case 12:// 发货通知
                    esOrderRefundService.deliveryOrderMessage(jdResponseMessageContentDomain);
                    break;
                case 16:// 修改商品信息
                    esGoodsService.updateGoodsInfo(jdResponseMessageContentDomain);
                    break;
                case 31:
                    esOrderRefundService.orderFinishByJdMessage(jdResponseMessageContentDomain);
                    break;
                case 50: // 地址变更
                    esOrderRefundService.address(jdResponseMessageContentDomain);
                    break;
                case 104:// 售后申请 审核
                    esOrderRefundService.updateRefundApplyState(jdResponseMessageContentDomain);
                    break;
                case 105:// 售后完成
                    esOrderRefundService.refundSuccessForOrder(jdResponseMessageContentDomain);
                    break;
                case 119:// 售后申请操作
                    esOrderRefundService.refundSuccessForApply(jdResponseMessageContentDomain);
                    break;
                case 200:// 售后状态变更
                    esOrderRefundService.saveOrUpdateRefundState(jdResponseMessageContentDomain);
                    break;
                default:
                    break;
            }
            // Reached only when the selected handler returned normally.
            handled = true;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".messageManage", e.getMessage());
            // The handler's exception is wrapped and rethrown. The finally block still runs, but
            // handled is false, so the message is kept.
            throw new ApiException(SYS_CODE + ".messageManage.e", e);
        } finally {
            // Only a message whose handler succeeded, or whose type is unhandled, is deleted on the
            // JD side; a failed message stays and is pulled again.
            if (handled) {
                // The numeric id is turned into a string for the delete request, for example 123
                // becomes "123". The boolean result is ignored here, so a failed delete is only
                // logged inside deleteVopMsgById.
                deleteVopMsgById(jdClient, jdResponseMessageContentDomain.getId() + "");
            }
        }
    }

    /*
     * 消息记录
     */
    private void saveGoodsMessage(final VopBizTransMessage vopBizTransMessage, String tenantCode) {
        // Copies the message fields one to one. The id is stored as a string, and the tenant comes
        // from the channel instead of the message.
        RsGoodsMessageDomain rsGoodsMessageDomain = new RsGoodsMessageDomain();
        rsGoodsMessageDomain.setClientid(vopBizTransMessage.getClientId());
        rsGoodsMessageDomain.setContent(vopBizTransMessage.getContent());
        rsGoodsMessageDomain.setCreated(vopBizTransMessage.getCreated());
        rsGoodsMessageDomain.setUpdated(vopBizTransMessage.getUpdated());
        rsGoodsMessageDomain.setId(vopBizTransMessage.getId() + "");
        rsGoodsMessageDomain.setYn(vopBizTransMessage.getYn());
        rsGoodsMessageDomain.setType(vopBizTransMessage.getType());
        rsGoodsMessageDomain.setTenantCode(tenantCode);
        Map<String, Object> param = new HashMap<String, Object>();
        // The domain travels as a JSON string under the key the save route reads.
        param.put("rsGoodsMessageDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsMessageDomain));
        // The router is fetched from the Spring context on every call instead of being held in a
        // field.
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        internalRouter.inInvoke(saveGoodsMessage, param);
    }

    /*
    *@description 根据消息id 删除
    *@param [client, msgIds]
     */
    public boolean deleteVopMsgById(JdClient client, String msgIds) {
        // Declared outside the try so the success check can use it after the null check.
        com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult vopOrderRpcResult = null;
        try {
            VopMessageDeleteClientMsgByIdListRequest request = new VopMessageDeleteClientMsgByIdListRequest();
            // messageManage passes exactly one id here.
            request.setId(msgIds);
            VopMessageDeleteClientMsgByIdListResponse response = client.execute(request);
            // A response without a result object counts as failure, and the response's own message
            // is logged.
            if (null == response.getVopOrderRpcResult()) {
                logger.error(SYS_CODE + ".deleteVopMsgById.response.getVopOrderRpcResult()", response.getMsg());
                return false;
            }
            vopOrderRpcResult = response.getVopOrderRpcResult();
            if (vopOrderRpcResult.getSuccess()) {
                return true;
            }
            logger.error(SYS_CODE + ".deleteVopMsgById.vopOrderRpcResult.getSuccess()", vopOrderRpcResult.getResultMessage());
            // Every failure path returns false, including any Exception from the client. A failed
            // delete therefore never breaks the calling thread, and the message simply remains on
            // the remote side.
            return false;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".deleteVopMsgById.Exception", e);
            return false;
        }
    }

    /*
     *@description 设置JdResponseMessageContentDomain
     *@param [vopBizTransMessage, keyMap, disChannel]
     *@return JdResponseMessageContentDomain
     */
    public JdResponseMessageContentDomain setJdResponseMessageContentDomain(VopBizTransMessage vopBizTransMessage, Map<String, Object> keyMap, DisChannel disChannel) {
        // Builds a fresh domain holding the message's type, content and id plus the shared keys
        // and channel. Handlers read everything they need from this one object.
        JdResponseMessageContentDomain jdResponseMessageContentDomain = new JdResponseMessageContentDomain();
        String content = vopBizTransMessage.getContent();
        jdResponseMessageContentDomain.setType(vopBizTransMessage.getType());
        jdResponseMessageContentDomain.setContent(vopBizTransMessage.getContent());
        jdResponseMessageContentDomain.setKeyMap(keyMap);
        jdResponseMessageContentDomain.setDisChannel(disChannel);
        jdResponseMessageContentDomain.setContent(content);
        jdResponseMessageContentDomain.setId(vopBizTransMessage.getId());
        return jdResponseMessageContentDomain;
    }

}
