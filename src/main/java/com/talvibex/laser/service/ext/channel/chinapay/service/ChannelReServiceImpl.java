/*
 * Builds, signs and posts a refund request to the ChinaPay channel, and returns the raw response
 * text. httpInvoke checks its inputs, fills the request data map from the current clearing record,
 * then loads the original clearing record to get its date. Signing comes after every field is in
 * place. The map then goes by HTTP POST to the configured API URL.
 */
package com.talvibex.laser.service.ext.channel.chinapay.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.chinapay.ChinaPayConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Channel-specific request builder for ChinaPay; the shared flow around httpInvoke lives in
 * ChannelReBaseService.
 */
public class ChannelReServiceImpl extends ChannelReBaseService {
	
	/**
	 * Prefix for the log keys and ApiException codes in this class.
	 */
	public static final String CODE = "cmc.ChannelReBaseService"+"."+"hdbChinaPay";

	@Override
	public String getFchannelCode() {
		return ChinaPayConstants.CHANNEL_CODE;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		logger.error(CODE+"httpInvoke.re.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
		// A null or empty config map is rejected before any field is built, because notify_url is
		// read from it later.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()){
			logger.error(CODE+".re.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException(CODE+".re.null","param is null");
		}
		
		// The POST target comes from the channel API record, so a missing URL stops the call here.
		if (null == channelRequest
				|| null == channelRequest.getCmFchannelApi()
				||null == channelRequest.getCmFchannelApi().getFchannelApiUrl()
			) {
			
			logger.error(CODE+".re.httpInvoke.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException(CODE+".re.httpInvoke.channelRequest");
		}
		
		String url = channelRequest.getCmFchannelApi().getFchannelApiUrl();
		Map<String, String> configMap = channelRequest.getConfigMap();
		// The merchant order number is the current clearing seqno, and the date and time are both
		// taken from its creation time.
		channelRequest.getRequestData().put("MerOrderNo", channelRequest.getCmChannelClear().getChannelClearSeqno());
		channelRequest.getRequestData().put("TranDate",  String.valueOf(DateUtils.getDateString(channelRequest.getCmChannelClear().getGmtCreate(), "yyyyMMdd")));
		channelRequest.getRequestData().put("TranTime",  String.valueOf(DateUtils.getDateString(channelRequest.getCmChannelClear().getGmtCreate(), "HHmmss")));
		
		
		// look up the original clearing record to get its transaction date
		Map<String,Object> queryOldSeqInfo=new HashMap<String, Object>();
		// The lookup is passed as a JSON string under "map", keyed by the old seqno and the tenant
		// code.
		queryOldSeqInfo.put("map",JsonUtil.buildNormalBinder().toJson(getQueryParamMap("channelClearSeqno,tenantCode", new Object[]{channelRequest.getCmChannelClear().getChannelClearOldseqno(),channelRequest.getCmChannelClear().getTenantCode()})));
		CmChannelClear oldCmClearInfo = (CmChannelClear) readObj("cm.channelClear.getchannelClearByCode",queryOldSeqInfo , "object", new Object[]{CmChannelClear.class});
		channelRequest.getRequestData().put("OriOrderNo", channelRequest.getCmChannelClear().getChannelClearOldseqno());
		// The original date comes from the looked-up record, not the current one. The amount below
		// is truncated by intValue, so 12.345 becomes 1234.
		channelRequest.getRequestData().put("OriTranDate",  String.valueOf(DateUtils.getDateString(oldCmClearInfo.getGmtCreate(), "yyyyMMdd")));
		// refund amount in cents
		channelRequest.getRequestData().put("RefundAmt", String.valueOf(channelRequest.getCmChannelClear().getOrderAmount().multiply(new BigDecimal("100")).intValue()));
		channelRequest.getRequestData().put("TranType", "0401");
		// If notify_url is absent, this entry is null.
		channelRequest.getRequestData().put("MerBgUrl", configMap.get("notify_url"));

		// Must run last among the map edits so the signature covers every field.
		getChannelSignService().sign(channelRequest);
		String retrunStr = "";
		try {
			logger.info(CODE+"re.request.info", channelRequest.getCmChannelClear().getChannelClearSeqno()+"=="+JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()));
			retrunStr = WebUtils.doPost(url, channelRequest.getRequestData(), 200000, 200000);
			logger.info(CODE+"re.response.info",channelRequest.getCmChannelClear().getChannelClearSeqno()+"=="+ JsonUtil.buildNormalBinder().toJson(retrunStr));
		} catch (Exception e) {
			logger.error(CODE+"re.request.Exception", channelRequest.getCmChannelClear().getChannelClearSeqno(), e);
		}
        return retrunStr;
	}

	/**
	 * Copies sub_mch_id into the request map only when the config has that key.
	 */
	private void makeSubmch(Map<String, String> configMap, Map<String, String> requestMap){
		if(configMap != null && configMap.containsKey("sub_mch_id")){
			requestMap.put("sub_mch_id", configMap.get("sub_mch_id"));
		}
	}

}
