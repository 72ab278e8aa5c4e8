/*
 * Builds TransMsg envelopes whose body is a JSON string parsed into a map.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.ReadBean;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class TransMsgUtil {
	
	/**
	 * Copies the token, forward API code and register flag from readBean, and sets the caller's
	 * routing direction, send type and response code, the last as the error code. The device id
	 * comes from the sendBean's deviceCode entry, so sendBean must be a Map and that entry a
	 * String, or the casts fail.
	 */
	public static TransMsg getTransMsg(String sendBeanJsonStr, ReadBean readBean, String routerDire, String sendType, String respCode) {
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(sendBeanJsonStr, String.class, Object.class);

		TransMsg transMsg = new TransMsg();
		transMsg.setBody(map);
		transMsg.setMsgToken(readBean.getMsgToken());
		transMsg.setFwdApiCode(readBean.getInFowardApiCode());
		transMsg.setRouterDire(routerDire);
		transMsg.setSendType(sendType);
		transMsg.setErrCode(respCode);
		transMsg.setRegister(readBean.isRegister());
		if (readBean.getSendBean() != null) {
			String deviceId = (String) ((Map<String, Object>) readBean.getSendBean()).get("deviceCode");
			transMsg.setUuid(deviceId);
		}

		return transMsg;
	}
	
	/**
	 * Sets only the body; every other field keeps the value a new TransMsg starts with.
	 */
	public static TransMsg getFailTransMsg(String sendBeanJsonStr) {
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(sendBeanJsonStr, String.class, Object.class);

		TransMsg transMsg = new TransMsg();
		transMsg.setBody(map);
		return transMsg;
	}
}
