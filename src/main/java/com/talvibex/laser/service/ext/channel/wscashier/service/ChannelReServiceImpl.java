/*
 * Cashier-channel service whose httpInvoke checks a request and looks up its original payment
 * record. A null request returns null. A null or empty config map, a missing API URL, a blank old
 * clearing sequence number, or a lookup with no result each throws ApiException, in that order.
 * When every check passes, the method still returns a null body. getCmChannelClear does the lookup
 * through the internal query router and keeps only the first row.
 */
package com.talvibex.laser.service.ext.channel.wscashier.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.wscashier.wsCashierPayPcConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChannelReServiceImpl extends ChannelReBaseService {
	
	@Override
	public String getFchannelCode() {
		
		return wsCashierPayPcConstants.CHANNEL_CODE;
	}


	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		if(null==channelRequest){
			return null;
		}
		String mchPrivateKey=null==channelRequest.getConfigMap()?null:(String) channelRequest.getConfigMap().get("mchPrivateKey");
		//数据校验
		logger.error("cmc.ChannelReBaseService.httpInvoke.channelRequest,开始进去请求页面",JsonUtil.buildNormalBinder().toJson(channelRequest));
		// The earlier guard has already returned for a null request, so this throws only for a
		// null or empty config map.
		if (null==channelRequest||null==channelRequest.getConfigMap()||channelRequest.getConfigMap().isEmpty()) {
			logger.error("cmc.ChannelReBaseService.sign.channelRequest",JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelReBaseService.sign.null", "");
		}	
		if (null==channelRequest||null==channelRequest.getCmFchannelApi()||null==channelRequest.getCmFchannelApi().getFchannelApiUrl()) {
			logger.error("cmc.ChannelReBaseService.httpInvoke.channelRequest",JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelReBaseService.httpInvoke.channelRequest");
		}	
		// The number looked up is the old sequence number carried on the request's own clearing
		// record, not a new one.
		String channelClearSeqno = channelRequest.getCmChannelClear().getChannelClearOldseqno();
		if(StringUtils.isBlank(channelClearSeqno)){
			throw new ApiException("cmc.ChannelReBaseService.订单不存在");
		}
		String tenantCode = channelRequest.getCmChannelClear().getTenantCode();
		// The lookup is limited to the tenant of the request's clearing record, so the same number
		// under another tenant is not found.
		CmChannelClear cmChannelClear = getCmChannelClear(channelClearSeqno,tenantCode);
		if(null==cmChannelClear){
			logger.error("cmc.ChannelReBaseService.httpInvoke.cmChannelClear",JsonUtil.buildNormalBinder().toJson(cmChannelClear)+JsonUtil.buildNonDefaultBinder().toJson(tenantCode));
			throw new ApiException("cmc.ChannelReBaseService支付流水号不存在");
		}
		String body = null;
		return body;
	}
	
	
	
	/**
	 * Queries cm.channelClear.querychannelClearPage by sequence number and tenant, with dataState
	 * "2", ptradpdeCode "PAYMENT" and order "true" added as fixed filters. It returns null when
	 * the result or its list is empty.
	 */
	private CmChannelClear getCmChannelClear(String channelClearSeqno,String tenantCode) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("channelClearSeqno", channelClearSeqno);
		map.put("tenantCode", tenantCode);
		map.put("dataState", "2");
		map.put("ptradpdeCode", "PAYMENT");
		map.put("order", "true");

		Map<String, Object> invokeMap = new HashMap<String, Object>();
		// The query service receives its filters as one JSON string under the key "map", not as
		// separate parameters.
		invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

		QueryResult<CmChannelClear> queryResutl = this.getQueryResutl("cm.channelClear.querychannelClearPage", invokeMap,
				CmChannelClear.class);

		if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
			logger.error("cmc.ChannelReBaseService.getCmChannelClear.map", map.toString());
			return null;
		}
		// Any further matching rows are ignored.
		return queryResutl.getList().get(0);
	}
}
