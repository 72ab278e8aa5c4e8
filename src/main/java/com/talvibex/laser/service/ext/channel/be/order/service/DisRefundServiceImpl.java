/*
 * Plugs the channel named by BeConstants.channelCode into the refund flow of DisRefundBaseService.
 * getChannelCode is the only hook that returns a value. Each override that builds, saves or sends
 * parameters returns null, whatever arguments it receives.
 */
package com.talvibex.laser.service.ext.channel.be.order.service;

import com.talvibex.laser.service.ext.channel.be.BeConstants;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisRefundBaseService;

import java.util.Map;

public class DisRefundServiceImpl extends DisRefundBaseService{
	private String SYS_CODE = "be.DisRefundrServiceImpl";
	@Override
	protected String getChannelCode() {
		return BeConstants.channelCode;
	}

	@Override
	public Map<String, Object> buildComRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		
		// No refund request map is built here. Null comes back even when sendParam and param are
		// filled.
		return null;
	}

	@Override
	public Object sendComRefund(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		
		return null;
	}

	@Override
	public Map<String, Object> buildRefundParam(Map<String, Object> param) {
		
		return null;
	}

	@Override
	public String saveRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		
		return null;
	}

	/**
	 * Unlike sendComRefund, this send hook takes no prepared HTTP parameters, and it also returns
	 * null.
	 */
	@Override
	public Object sendComRefundCom(String channelApiCode, DisChannel disChannel, Map<String, String> configMap,
			Map<String, Object> param) {
		return null;
	}
}
