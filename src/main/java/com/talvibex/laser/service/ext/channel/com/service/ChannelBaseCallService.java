/*
 * Handles inbound channel callbacks by tagging the map as a CALL, swapping in this service's
 * channel code and parsing it with buildBank. A parsed result is sent as JSON to
 * cm.channel.sendBackCall. The reply is the subclass's retrunParam value, or the result's
 * reSuccess when that is null. A null map or a callback that cannot be parsed gives "error".
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelCallService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiParamType;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class ChannelBaseCallService extends ChannelBaseService implements ChannelCallService {

	private static final String SYS_CODE = "cmc.ChannelBaseCallService";
	@Override
	public String bankChannelCall(Map<String,String> map) {
		logger.error(SYS_CODE+".bankChannelCall.in.", JsonUtil.buildNormalBinder().toJson(map));
		if(null==map){
			return "error";
		}
		// Reads the caller's channel code before it is overwritten; when it is blank, it falls
		// back to this service's own code.
		String realFchannelCode = map.get("channelClearFchannel");
		map.put("type", ChannelApiParamType.CALL.getCode());
		map.put("channelClearFchannel", getFchannelCode());
		String fchannelCode = map.get("channelClearFchannel");
		if(StringUtils.isBlank(realFchannelCode)){
			realFchannelCode = fchannelCode;
		}
		map.put("realFchannelCode", realFchannelCode);

		String tenantCode = map.get("tenantCode");
		
		ChannelRest channelRest=buildBank(map);
		
		if(null==channelRest){
			logger.error(SYS_CODE+".bankChannelCall.bankRequest",fchannelCode +"-"+tenantCode);

			return "error";		
		}
	
		logger.error(SYS_CODE+".bankChannelCall.channelRest.val.", JsonUtil.buildNormalBinder().toJson(channelRest));
		
		String apiCode = "cm.channel.sendBackCall";
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("channelRest", JsonUtil.buildNormalBinder().toJson(channelRest));
		// The return value of the forward is ignored; the reply to the caller does not depend on
		// it.
		internalInvoke(apiCode,parammap );
		Object retrunObject=retrunParam(channelRest,map);
		if(null!=retrunObject){
			return String.valueOf(retrunObject);
		}
		return channelRest.getReSuccess();
	}
	/**返回参数
	 * @return
	 */
	protected abstract Object retrunParam(ChannelRest channelRest,Map<String,String> map);

}
