/*
 * Pulls JD VOP messages of one type and hands each to goods or order handlers on a shared thread
 * pool. sendComJdVopMessage builds a DefaultJdClient from the channel config and a token; for the
 * api code "cmc.disVop.jdVopMessageProcess" it calls jdVopMessageProcess, which queries messages
 * through JdInterfaceUtil and submits each one through sendMessage. On a pool thread,
 * messageManage wraps the message in a content domain, switches on its numeric type to an
 * EsGoodsService or EsOrderRefundService method, and deletes the message at JD only when that step
 * ends without an exception. Both services come in through setters and must be set before messages
 * arrive; a static, lazily built SendOrderStatusService is also exposed.
 */
package com.talvibex.laser.service.ext.channel.jdvop.message.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.jd.open.api.sdk.request.vopxx.VopMessageDeleteClientMsgByIdListRequest;
import com.jd.open.api.sdk.response.vopxx.VopMessageDeleteClientMsgByIdListResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisJdVopMessageBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.JdVopConstants;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendOrderStatusPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendOrderStatusService;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.ext.channel.jdvop.order.EsOrderRefundService;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.UtilResultBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 渠道消息同步
 * 
 */
public class DisMessageServiceImpl extends DisJdVopMessageBaseService {

	/**
	 * Prefix for every log key written by this class.
	 */
	private String SYS_CODE = "jdvop.DisMessageServiceImpl";
	private static Object eslockDate = new Object();

	@Override
	protected String getChannelCode() {
		return JdVopConstants.channelCode;
	}

	/**
	 * 开始执行
	 * 
	 * @param channelApiCode
	 *            api唯一代码
	 * @param disChannel
	 *            渠道
	 * @param sendParam
	 *            api配置
	 * @param configMap
	 *            渠道配置
	 * @param param
	 *            方法参数
	 * @return
	 */
	@Override
	public Map<String, Object> buildComJdVopMessageParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// All three of sendParam, configMap and disChannel must be present, otherwise null is
		// returned; on success the caller's own sendParam map is filled in and returned.
		if (!MapUtil.isEmpty(sendParam) && !MapUtil.isEmpty(configMap) && null != disChannel) {
			sendParam.put("serverUrl", configMap.get("ophost"));
			sendParam.put("accessToken", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode()));
			sendParam.put("appKey", configMap.get("key"));
			sendParam.put("appSecret", configMap.get("secret"));
			logger.error(SYS_CODE + ".buildComJdVopMessageParam", channelApiCode + "=:= " + param);
			return sendParam;
		}

		logger.error(SYS_CODE + ".buildComJdVopMessageParam",
				"====" + channelApiCode + "====" + param);
		return null;
	}
 

	/**
	 * 请求第三方渠道接口
	 * 
	 * @param channelApiCode
	 * @param disChannel
	 * @param sendhttpParam
	 * @param configMap
	 * @param param
	 * @return
	 */
	@Override
	public Object sendComJdVopMessage(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap,
			Map<String, Object> param) {
		// param is not checked here, yet the process branch reads param.get("type").toString(), so
		// a missing "type" throws a NullPointerException.
		if (null != disChannel && null != sendhttpParam && null != configMap) {
			String serverUrl = configMap.get("ophost");
			String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
			String appKey = configMap.get("key");
			String appSecret = configMap.get("secret");
			// A new client and a fresh token lookup are made on every call.
			JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
			if ("cmc.disVop.jdVopMessageProcess".equals(channelApiCode)) {
				// Passed on into each message's content domain, together with the channel.
				Map<String, Object> keyMap = JdInterfaceUtil.setKeyMap(serverUrl, appKey, appSecret);
				String type = param.get("type").toString();
				return jdVopMessageProcess(type, client, keyMap, disChannel);
			}
			// Any other api code only builds the client and reports "SUCCESS" without calling JD.
			return "SUCCESS";
		} 
		return "ERROR";
	}

	/**
	 * Static, so all instances share these 10 threads; newFixedThreadPool queues extra tasks
	 * without bound, so a large batch waits rather than being refused.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(10);

	/**
	 * 把单条京东消息交给线程池异步处理
	 * 
	 * @param vopBizTransMessage
	 * @param disChannel
	 * @param jdClient
	 * @param keyMap
	 */
	private void sendMessage(final VopBizTransMessage vopBizTransMessage, final DisChannel disChannel, final JdClient jdClient, final Map<String, Object> keyMap) {
		// Returns at once; an exception thrown inside run ends that task on the pool thread and
		// never reaches jdVopMessageProcess.
		pool.execute(new Runnable() {
			@Override
			public void run() {
				messageManage(vopBizTransMessage, disChannel, jdClient, keyMap);
			}
		});

	}

	/**
	 * 根据 信息异步调用各种方法
	 * 
	 * @param vopBizTransMessage
	 * @param disChannel
	 * @param jdClient
	 * @param keyMap
	 */
	private void messageManage(VopBizTransMessage vopBizTransMessage, DisChannel disChannel, JdClient jdClient, Map<String, Object> keyMap) {
		// The client is not part of the copied fields, so it is attached right after the domain is
		// built.
		JdResponseMessageContentDomain jdResponseMessageContentDomain = setJdResponseMessageContentDomain(vopBizTransMessage, keyMap, disChannel);
		jdResponseMessageContentDomain.setClient(jdClient);

		boolean handled = false;
		try {
			// Each type code picks one handler; for example, a message of type 4 goes to
			// putOrOffGoods and one of type 12 to deliveryOrderMessage.
			switch (vopBizTransMessage.getType()) {
			case 31:
				// 更新订单状态
				esOrderRefundService.orderFinishByJdMessage(jdResponseMessageContentDomain);
				break;

			case 6:
				// 根据类目查询商品ids状态变更通知
				esGoodsService.addOrRemoveGoods(jdResponseMessageContentDomain);
				break;
			case 4:
				// 用于监测商家商品上下架的变化，将商家上下架发生的变化实时推送给商家。
				esGoodsService.putOrOffGoods(jdResponseMessageContentDomain);
				break;
			case 16:
				// 商品信息变更通知
				esGoodsService.updateGoodsInfo(jdResponseMessageContentDomain);
				break;

			case 1:
				// 订单新增推送
				esOrderRefundService.subOrderByJdMessage(jdResponseMessageContentDomain);
				break;

			case 10:
				// 订单取消推送
				esOrderRefundService.cancelOrderByJdMessage(jdResponseMessageContentDomain);
				break;

			case 50:
				// 修改地址
				esOrderRefundService.address(jdResponseMessageContentDomain);
				break;

			case 2:
				// 商品价格变更通知
				esGoodsService.updateGoodsPrice(jdResponseMessageContentDomain);
				break;

			case 200:
				// 京东退款单状态验证拒收推送
				esOrderRefundService.saveOrUpdateRefundState(jdResponseMessageContentDomain);
				break;

			case 5:
				// 订单商品拒收推送
				esOrderRefundService.rejectionOrderByJdMessage(jdResponseMessageContentDomain);
				break;
			case 104:
				// 售后单状态变更推送
				esOrderRefundService.updateRefundApplyState(jdResponseMessageContentDomain);
				break;
			case 105:
				// 售后单退款完成推送
				esOrderRefundService.refundSuccessForOrder(jdResponseMessageContentDomain);
				break;
			case 119:
				// 售后单退款完成推送
				esOrderRefundService.refundSuccessForApply(jdResponseMessageContentDomain);
				break;
			case 12: 
				// 订单出库推送
				esOrderRefundService.deliveryOrderMessage(jdResponseMessageContentDomain);
				break;
				
			// Unlisted types do nothing but still set handled, so they are deleted at JD without
			// being processed.
			default:
				break;

			}
			handled = true;

		} catch (Exception e) {
			// Rethrowing as ApiException skips the delete in finally, leaving the message at JD.
			logger.error(SYS_CODE + ".messageManage", e.getMessage());
			throw new ApiException(SYS_CODE + ".messageManage.e", e);
		} finally {
			// Only a message whose handler succeeded is removed; a failed message stays and is
			// pulled again.
			if (handled) {
				// The id becomes a string by appending ""; the boolean from the delete is ignored,
				// so a failed delete leaves the message to be pulled and handled again.
				deleteVopMsgById(jdClient, jdResponseMessageContentDomain.getId()+"");
			}
		}

	}
 
	/**
	 * 删除京东消息
	 * 
	 * @param client
	 * @param msgIds
	 * @return
	 */
	public boolean deleteVopMsgById(JdClient client, String msgIds) {
		// Returns true only when the response carries an rpc result whose success flag is true; a
		// missing result logs the response message and returns false, and any exception, including
		// one from a null response, is logged and turned into false.
		OpenRpcResult vopOrderRpcResult = null;
		try {
			VopMessageDeleteClientMsgByIdListRequest request = new VopMessageDeleteClientMsgByIdListRequest();
			request.setId(msgIds);
			VopMessageDeleteClientMsgByIdListResponse response=client.execute(request);
			if (null == response.getVopOrderRpcResult()) {
				logger.error(SYS_CODE + ".deleteVopMsgById.response.getVopOrderRpcResult()", response.getMsg());
				return false;
			} 
			vopOrderRpcResult = response.getVopOrderRpcResult();
			if (vopOrderRpcResult.getSuccess()) {
				return true;
			}
			logger.error(SYS_CODE + ".deleteVopMsgById.vopOrderRpcResult.getSuccess()", vopOrderRpcResult.getResultMessage());
			return false;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".deleteVopMsgById.Exception", e);
			return false;
		}

	}

	/**
	 * 京东消息的处理
	 * 
	 * @param type
	 *            消息类型
	 * @return
	 */
	public String jdVopMessageProcess(String type, JdClient jdClient, Map<String, Object> keyMap, DisChannel disChannel) {  
		// Queries JD for pending messages of the given type.
		UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(type, jdClient);
		if (ResultCode.ERROR.getCode().equals(openRpcResultUtilResultBean.getCode())) {
			logger.error(SYS_CODE + ".jdVopMessageProcess.openRpcResultUtilResultBean", JsonUtil.buildNonDefaultBinder().toJson(openRpcResultUtilResultBean));
			return "ERROR";
		}
		com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = openRpcResultUtilResultBean.getData();
		List<VopBizTransMessage> vopBizTransMessageList = openRpcResult.getResult();
		// An empty batch also returns "ERROR", so the caller cannot tell "nothing to do" apart
		// from a failed query.
		if (ListUtil.isEmpty(vopBizTransMessageList)) {
			logger.error(SYS_CODE + ".jdVopMessageProcess.vopBizTransMessageList", JsonUtil.buildNonDefaultBinder().toJson(vopBizTransMessageList));
			return "ERROR";
		}
		//多线程处理list ---- 同步变异步
		for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
			sendMessage(vopBizTransMessage, disChannel, jdClient, keyMap); 
		}

		// "SUCCESS" means every message was queued, not that any was handled.
		return "SUCCESS";

	}

	/**
	 * If either service is unset, the handler call throws a NullPointerException, which
	 * messageManage wraps and rethrows, so the message is kept.
	 */
	private EsGoodsService esGoodsService;

	private EsOrderRefundService esOrderRefundService;

	public EsOrderRefundService getEsOrderRefundService() {
		return esOrderRefundService;
	}

	public void setEsOrderRefundService(EsOrderRefundService esOrderRefundService) {
		this.esOrderRefundService = esOrderRefundService;
	}

	public EsGoodsService getEsGoodsService() {
		return esGoodsService;
	}

	public void setEsGoodsService(EsGoodsService esGoodsService) {
		this.esGoodsService = esGoodsService;
	}

	/**
	 * Copies type, content and id from the message and attaches keyMap and channel; the client is
	 * left for the caller to set.
	 */
	public JdResponseMessageContentDomain setJdResponseMessageContentDomain(VopBizTransMessage vopBizTransMessage, Map<String, Object> keyMap,
			DisChannel disChannel) {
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

	/**
	 * Builds the same client as sendComJdVopMessage; param must be non-null, and a non-String
	 * "tenantCode" value throws a ClassCastException.
	 */
	public JdClient getJdClient(DisChannel disChannel, Map<String, String> configMap, Map<String, Object> param) {
		String serverUrl = configMap.get("ophost");
		String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
		String appKey = configMap.get("key");
		String appSecret = configMap.get("secret");
		String tenantCode = (String) param.get("tenantCode");

		JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
		return client;
	}

	private static Object sendOrderStatusLock = new Object();

	private static SendOrderStatusService sendOrderStatusService;

	/**
	 * Every call takes the lock, so only one service is built per class loader even under
	 * concurrent first calls; the order refund service is taken from the Spring context by the
	 * bean name "jdvop.esOrderRefundService".
	 */
	public static SendOrderStatusService getSendOrderStatusService() {
		synchronized (sendOrderStatusLock) {
			if (null == sendOrderStatusService) {
				sendOrderStatusService = new SendOrderStatusService((EsOrderRefundService) SpringApplicationContextUtil.getBean("jdvop.esOrderRefundService"));
				// 200 SendOrderStatusPollThread objects are registered through addPollPool once,
				// on the first call.
				int poolNumber = 200;
				for (int i = 0; i < poolNumber; i++) {
					sendOrderStatusService.addPollPool(new SendOrderStatusPollThread(sendOrderStatusService));
				}
			}
		}
		return sendOrderStatusService;
	}

}
