/*
 * Declares a single ESB operation that sends a message built from a string map for one tenant and
 * returns its result as a string.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id = "busMns", name = "消息", description = "")
public interface BusMnsService {

	/**
	 * 发送消息。
	 *
	 * @param paramMap
	 * @param tenantCode
	 */
	@ApiMethod(code = "busdata.busMns.sendMns", name = "发送消息", paramStr = "paramMap,tenantCode", description = "发送消息")
	String sendMns(Map<String, String> paramMap, String tenantCode);

}
