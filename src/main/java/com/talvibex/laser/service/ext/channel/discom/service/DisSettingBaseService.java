/*
 * Sends the two settlement queries, for statements and for banks, through sendCall and casts each
 * answer to a QueryResult of the matching domain type. Each query rejects a blank member or tenant
 * code by logging and returning null. It then stamps its api code into the parameter map before
 * sending. buildComOrderParam and sendComOrder are left to subclasses, and nothing in this class
 * calls them.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.distribution.domain.DisStatementBankDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementDomain;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisSettingService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the distribution channels' settlement services: a query goes out through the channel
 * (sendCall with its api code, as DisRefundBaseService does); the channel's own order build and
 * send (buildComOrderParam, sendComOrder) are its implementation's.
 */
public abstract class DisSettingBaseService extends DisBaseServiceImpl implements DisSettingService {

	/**
	 * Prefix of every log key written here, such as "cmc.DisSettingBaseService.querySetting.null".
	 */
	private String SYS_CODE = "cmc.DisSettingBaseService";

	public abstract Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param);

	public abstract Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	@SuppressWarnings("unchecked")
	@Override
	public QueryResult<DisStatementDomain> querySetting(Map<String, Object> map, String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".querySetting.null", memberCode + "-" + tenantCode);
			return null;
		}
		String channelApiCode = "cmc.disSetting.querySetting";
		// A null map becomes a new one. Otherwise the caller's own map is used, and it keeps the
		// channelApiCode entry afterwards, overwriting any value it had under that key.
		Map<String, Object> paramMap = null == map ? new HashMap<String, Object>() : map;
		paramMap.put("channelApiCode", channelApiCode);
		// The unchecked cast checks only for QueryResult at run time, so a wrong element type
		// shows up later, where the results are read.
		return (QueryResult<DisStatementDomain>) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	@SuppressWarnings("unchecked")
	@Override
	public QueryResult<DisStatementBankDomain> queryBank(Map<String, Object> map, String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".queryBank.null", memberCode + "-" + tenantCode);
			return null;
		}
		String channelApiCode = "cmc.disSetting.queryBank";
		// Same null-map handling as querySetting, so a caller's map also gains the bank api code.
		Map<String, Object> paramMap = null == map ? new HashMap<String, Object>() : map;
		paramMap.put("channelApiCode", channelApiCode);
		return (QueryResult<DisStatementBankDomain>) sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}
}
