package com.talvibex.laser.service.esb.core.transformer;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeId;

import java.util.Map;

/**
 * Call id parameters of an outgoing HTTP call: the root id, the current id and the level, under
 * the names the dis entry (HttpDisSupper) reads back, so the called application continues the
 * trace.
 */
public class InvokeIdParser {

	public static void addInInvokeIdParamByHttp(Map<String, String> params, InMessage inMessage) {
		if (null == params || null == inMessage || null == inMessage.getInvokeId()) {
			return;
		}
		InvokeId invokeId = inMessage.getInvokeId();
		params.put("invokeId-msgRid", invokeId.getMsgRid());
		params.put("invokeId-msgParentId", invokeId.getCurrentMsgId());
		params.put("invokeId-level", String.valueOf(invokeId.getMsgLevel()));
	}
}
