package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiParamType;
import com.talvibex.laser.service.ext.channel.com.secure.ChannelSignService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of a channel's sign service (bean channelSignService): the channel signs and checks, then
 * buildApiCallParam turns the checked bank data into the ChannelRest channel management saves.
 */
public abstract class ChannelBaseSignService extends BaseServiceImpl implements ChannelSignService {

	private static final String SYS_CODE = "cmc.ChannelBaseSignService";

	/**
	 * The bank's fields go to the ChannelRest properties of the same name; the api's parameters of
	 * the request's type (OUT for a reply, CALL for a call back) map the others, as the IN
	 * parameters do for the request: a script (Mcon) over "map" (the bank's data) and "config",
	 * else a property path (Mname). Null when the bank sent nothing.
	 */
	protected ChannelRest buildApiCallParam(BankRequest bankRequest) {
		if (null == bankRequest || MapUtil.isEmpty(bankRequest.getRequestData())) {
			logger.error(SYS_CODE + ".buildApiCallParam.null");
			return null;
		}
		Map<String, Object> restMap = new HashMap<String, Object>(bankRequest.getRequestData());
		List<CmFchannelApiparam> apiparamList = getApiparamList(bankRequest);
		if (ListUtil.isNotEmpty(apiparamList)) {
			Map<String, Object> jsMap = new HashMap<String, Object>();
			jsMap.put("map", bankRequest.getRequestData());
			jsMap.put("config", bankRequest.getConfigMap());
			for (CmFchannelApiparam cmFchannelApiparam : apiparamList) {
				Object value = null;
				if (StringUtils.isNotBlank(cmFchannelApiparam.getFchannelApiparamMcon())) {
					value = ScriptUtil.evel(cmFchannelApiparam.getFchannelApiparamMcon(), jsMap);
				} else if (StringUtils.isNotBlank(cmFchannelApiparam.getFchannelApiparamMname())) {
					value = BeanUtils.forceGetProperty(jsMap, cmFchannelApiparam.getFchannelApiparamMname());
				}
				restMap.put(cmFchannelApiparam.getFchannelApiparamKey(), value);
			}
		}
		ChannelRest channelRest = JsonUtil.buildNormalBinder().getJsonToObject(
				JsonUtil.buildNormalBinder().toJson(restMap), ChannelRest.class);
		if (null == channelRest) {
			logger.error(SYS_CODE + ".buildApiCallParam.channelRest", restMap.toString());
			return null;
		}
		if (StringUtils.isBlank(channelRest.getChannelClearFchannel())) {
			channelRest.setChannelClearFchannel(bankRequest.getChannelClearFchannel());
		}
		if (StringUtils.isBlank(channelRest.getTenantCode())) {
			channelRest.setTenantCode(bankRequest.getTenantCode());
		}
		channelRest.setCall(ChannelApiParamType.CALL.getCode().equals(bankRequest.getType()));
		channelRest.setReError(bankRequest.getReError());
		channelRest.setReSuccess(bankRequest.getReSuccess());
		return channelRest;
	}

	/** The api's parameters of the request's type: the tenant's, else those of tenant "00000000". */
	private List<CmFchannelApiparam> getApiparamList(BankRequest bankRequest) {
		String channelApiCode = bankRequest.getChannelApiCode();
		if (StringUtils.isBlank(channelApiCode)) {
			channelApiCode = "cmc.channelCall.bankChannelCall";
		}
		String paramkey = bankRequest.getChannelClearFchannel() + "-" + channelApiCode + "-" + bankRequest.getType() + "-";
		List<CmFchannelApiparam> apiparamList = DisUtil.getMapListJson("Fchannel_apiparam",
				paramkey + bankRequest.getTenantCode(), CmFchannelApiparam.class);
		if (ListUtil.isEmpty(apiparamList)) {
			apiparamList = DisUtil.getMapListJson("Fchannel_apiparam", paramkey + "00000000", CmFchannelApiparam.class);
		}
		return apiparamList;
	}
}
