/*
 * Abstract base for a message channel that packs message requests into parameter maps and passes
 * them to the inherited sendCall. jdVopMessageProcess and sendMessage each check their required
 * strings, returning null when one is blank, then build a HashMap holding the API code, member,
 * tenant and payload. buildComParam and sendComParam reject a blank API code and otherwise
 * delegate to the abstract builder and sender that subclasses provide. The sender's null result is
 * reported as "error".
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.ext.channel.discom.api.DisJdVopMessageService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class  DisJdVopMessageBaseService extends DisBaseServiceImpl implements DisJdVopMessageService{

	/**
	 * Prefix for every log key this class writes.
	 */
	private String SYS_CODE = "cmc.DisJdVopMessageBaseService";
	@Override
	protected String getChannelCode() {
		return null;
	}

	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// A blank code yields null before the subclass builder runs; otherwise its result is
		// returned unchanged.
		if (StringUtils.isBlank(channelApiCode)) {
			logger.error(SYS_CODE+".buildComParam.channelApiCode");
			return null;
		}
		return buildComJdVopMessageParam(channelApiCode, disChannel, sendParam, configMap, param);
	}

	public abstract Map<String, Object> buildComJdVopMessageParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	public abstract Object sendComJdVopMessage(String channelApiCode, DisChannel disChannel,Map<String, Object> sendParam,Map<String, String> configMap, Map<String, Object> param);

	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		if (StringUtils.isBlank(channelApiCode)) {
			logger.error(SYS_CODE+".sendComParam.channelApiCode");
			return "error";
		}
		Object object = sendComJdVopMessage(channelApiCode,disChannel,sendhttpParam,configMap,param);
		// A null result from sendComJdVopMessage and a blank API code both become the string
		// "error"; any other object passes through.
		if (null == object) {
			logger.error(SYS_CODE+".sendComParam.channelApiCode is null");
			return "error";
		}
		return object;
	}

	@Override
	public String jdVopMessageProcess(String type, String memberCode, String tenantCode) {
		// type and tenantCode are required; memberCode is stored as given, even when null.
		if (StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(type)) {
			return null;
		}
		String channelApiCode = "cmc.disVop.jdVopMessageProcess";
		Map<String, Object> param = new HashMap<>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		param.put("type", type);
		return (String) sendCall(param, channelApiCode, memberCode, tenantCode);
	}

	/** a message of the channel (the api 251's interface adds): sent on as the channel's cmc.disVop.sendMessage call with its content */
	@Override
	public String sendMessage(String content, String memberCode, String tenantCode) {
		// Blank content or tenant returns null before any map is built; memberCode is not checked.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(content)) {
			return null;
		}
		String channelApiCode = "cmc.disVop.sendMessage";
		Map<String, Object> param = new HashMap<>();
		param.put("channelApiCode", channelApiCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);
		param.put("content", content);
		// A non-String result from sendCall would fail this cast with ClassCastException.
		return (String) sendCall(param, channelApiCode, memberCode, tenantCode);
	}
}
