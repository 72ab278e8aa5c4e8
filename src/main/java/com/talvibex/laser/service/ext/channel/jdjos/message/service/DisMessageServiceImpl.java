/*
 * Supplies the JD channel's hooks for the shared message base service. It fills request parameters
 * with the server URL, access token, app key and secret taken from channel config, builds a JD
 * client from those same values, and routes the message-process API code to its handler. It also
 * keeps one lazily created, process-wide order status sender with its pool of poll threads.
 */
package com.talvibex.laser.service.ext.channel.jdjos.message.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisJdVopMessageBaseService;
import com.talvibex.laser.service.ext.channel.jdjos.JdJosConstants;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendOrderStatusPollThread;
import com.talvibex.laser.service.ext.channel.jdjos.es.SendOrderStatusService;
import com.talvibex.laser.service.ext.channel.jdjos.order.EsOrderRefundService;
import com.talvibex.laser.service.ext.channel.jdjos.util.JdInterfaceUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.Map;

public class DisMessageServiceImpl extends DisJdVopMessageBaseService {

	private String SYS_CODE = "jdjos.DisMessageServiceImpl";
	private static Object eslockDate=new Object();
	/**
	 * Filled lazily by getSendOrderStatusService; because it is static, all instances and
	 * subclasses share it.
	 */
	private static SendOrderStatusService sendOrderStatusService=null;

	@Override
	protected String getChannelCode() {
		return  JdJosConstants.channelCode;
	}

	@Override
	public Map<String, Object> buildComJdVopMessageParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// Empty parameter or config maps, or a missing channel, give null instead of a filled map.
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap)||null==disChannel) {
			logger.error(SYS_CODE+".buildComJdVopMessageParam", "===="+channelApiCode+"==="+String.valueOf(sendParam)+"===="+String.valueOf(configMap)+"===="+String.valueOf(param));
			return null;
		}
		// Fills the caller's map in place and returns it. Config keys ophost, key and secret
		// become serverUrl, appKey and appSecret, and the token is fetched for the channel's
		// tenant, channel and member codes.
		sendParam.put("serverUrl", configMap.get("ophost"));
		sendParam.put("accessToken", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode()));
		sendParam.put("appKey", configMap.get("key"));
		sendParam.put("appSecret", configMap.get("secret"));

		return sendParam;
	}

	@Override
	public Object  sendComJdVopMessage(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {


		// A null channel, parameter map or config gives the string ERROR.
		if (null==disChannel||null==sendhttpParam||null==configMap) {
			return "ERROR";
		}

		String serverUrl = configMap.get("ophost");
		String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
		String appKey = configMap.get("key");
		String appSecret = configMap.get("secret");
		String tenantCode= (String) param.get("tenantCode");

		JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);

		// Only this API code is dispatched, and param must then carry a non-null type. Every other
		// code returns SUCCESS without using the client.
		if ("cmc.disVop.jdVopMessageProcess".equals(channelApiCode)){
			Map<String, Object> keyMap = JdInterfaceUtil.setKeyMap(serverUrl,appKey,appSecret);
			String type = param.get("type").toString();
			return jdVopMessageProcess(type, client, keyMap, disChannel);
		}
		return "SUCCESS";
	}

	public String jdVopMessageProcess(String type, JdClient jdClient, Map<String, Object> keyMap, DisChannel disChannel){

		return "SUCCESS";
	}

	/**
	 * Builds a client from the same config keys and token lookup as sendComJdVopMessage, so
	 * disChannel, configMap and param must be non-null.
	 */
	public JdClient getJdClient(DisChannel disChannel, Map<String, String> configMap, Map<String, Object> param) {

		String serverUrl = configMap.get("ophost");
		String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
		String appKey = configMap.get("key");
		String appSecret = configMap.get("secret");
		String tenantCode= (String) param.get("tenantCode");

		JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
		return client;
	}
	private static Object sendOrderStatusLock = new Object();
	/**
	 * Both the null check and creation sit inside the lock, so only the first caller builds the
	 * service. That caller fetches esOrderRefundService from the Spring context and registers 200
	 * poll threads, and later callers get the same instance. The Spring context must be ready
	 * before the first call.
	 */
	public static SendOrderStatusService getSendOrderStatusService() {
		synchronized (sendOrderStatusLock) {
			if (null == sendOrderStatusService) {
				sendOrderStatusService = new SendOrderStatusService((EsOrderRefundService) SpringApplicationContextUtil.getBean("esOrderRefundService"));
				for (int i = 0; i < 200; i++) {
					sendOrderStatusService.addPollPool(new SendOrderStatusPollThread(sendOrderStatusService));
				}
			}
		}
		return sendOrderStatusService;
	}
}
