package com.talvibex.laser.service.esb.core.transformer;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeId;

import java.util.Map;

/**
 * Carries the call id of a message to another application over HTTP: the root id, the level and
 * the current id go into the request parameters.
 */
public class InvokeIdParser {

	public static final String MSG_RID = "msgRid";
	public static final String MSG_LEVEL = "msgLevel";
	public static final String MSG_PID = "msgPid";

	public static void addInInvokeIdParamByHttp(Map<String, String> params, InMessage inMessage) {
		if (null == params || null == inMessage || null == inMessage.getInvokeId()) {
			return;
		}
		InvokeId invokeId = inMessage.getInvokeId();
		if (null != invokeId.getMsgRid()) {
			params.put(MSG_RID, invokeId.getMsgRid());
		}
		params.put(MSG_LEVEL, String.valueOf(invokeId.getMsgLevel()));
		if (null != invokeId.getCurrentMsgId()) {
			params.put(MSG_PID, invokeId.getCurrentMsgId());
		}
	}
}
