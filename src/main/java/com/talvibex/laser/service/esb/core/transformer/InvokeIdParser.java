package com.talvibex.laser.service.esb.core.transformer;

import java.util.Map;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeId;

/**
 * Carries the call-id of a router call to an outside app over HTTP: the channels add it to the
 * request parameters before they send them.
 */
public class InvokeIdParser {

	public static final String INVOKE_RID = "invokeId_msgRid";
	public static final String INVOKE_LEVEL = "invokeId_msgLevel";
	public static final String INVOKE_PID = "invokeId_msgPid";

	public static void addInInvokeIdParamByHttp(Map<String, String> params, InMessage inMessage) {
		if (null == params || null == inMessage || null == inMessage.getInvokeId()) {
			return;
		}
		InvokeId invokeId = inMessage.getInvokeId();
		if (null != invokeId.getMsgRid()) {
			params.put(INVOKE_RID, invokeId.getMsgRid());
		}
		params.put(INVOKE_LEVEL, String.valueOf(invokeId.getMsgLevel()));
		if (!invokeId.getInvokeSupportSK().isEmpty() && null != invokeId.getCurrentMsgId()) {
			params.put(INVOKE_PID, invokeId.getCurrentMsgId());
		}
	}
}
