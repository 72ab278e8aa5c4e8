/*
 * Queries a payment result with the channel. httpInvoke validates the request and adds fixed query
 * fields plus the order number and the creation date of the clearing record. It has the channel
 * sign service add MerId and Signature, then posts the fields as a form to fchannelApiUrl and
 * returns the raw response text. verifyNotify checks a notification's signature through SecssUtil.
 * send and retrunParam return null.
 */
package com.talvibex.laser.service.ext.channel.chinapay.service;

import com.chinapay.secss.SecssConstants;
import com.chinapay.secss.SecssUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.chinapay.ChinaPayConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 支付结果查询服务
 */
public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

	/**
	 * Prefix shared by the log keys and error codes raised in this class.
	 */
	public static final String CODE = "cmc.ChannelInBaseService".concat(".").concat("hdbChinaPay");

	@Override
	public String getFchannelCode() {
		return ChinaPayConstants.CHANNEL_CODE;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		logger.error(CODE + "httpInvoke.query.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
		// The config map is required because signing reads merInfo from it to find the merchant
		// set-up.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
			logger.error(CODE + ".query.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException(CODE + ".query.null", "param is null");
		}
		if ((null == channelRequest || null == channelRequest.getCmFchannelApi()
				|| null == channelRequest.getCmFchannelApi().getFchannelApiUrl())) {
			logger.error(CODE + ".query.httpInvoke.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException(CODE + ".query.httpInvoke.channelRequest");
		}

		// Empty request data returns null. A failed post returns an empty string instead, so
		// callers can tell the two cases apart.
		if(MapUtil.isEmpty(channelRequest.getRequestData())) {
			logger.error("channelRequest.request[参数为空]");
			return null;
		}
		
		String fchannelApiUrl = channelRequest.getCmFchannelApi().getFchannelApiUrl();
		 
		channelRequest.getRequestData().put("Version", "20140728");//版本号
		channelRequest.getRequestData().put("TranType", "0502");//交易类型
		channelRequest.getRequestData().put("BusiType", "0001");//业务类型
		// TranDate is the clearing record's creation time formatted as eight digits, year then
		// month then day.
		channelRequest.getRequestData().put("MerOrderNo", channelRequest.getCmChannelClear().getChannelClearSeqno());
		channelRequest.getRequestData().put("TranDate", DateUtils.getDateString(channelRequest.getCmChannelClear().getGmtCreate(),"yyyyMMdd"));
		// Signing must follow every put, because the signature covers the request data as it
		// stands. The sign call also inserts MerId before signing and Signature after.
		getChannelSignService().sign(channelRequest);
		String retrunStr = "";
		try {		
			logger.info(CODE + "query.request.info",channelRequest.getCmChannelClear().getChannelClearSeqno()+"==" + JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()));
			// Both timeout arguments are passed as 200000.
			retrunStr = WebUtils.doPost(fchannelApiUrl, channelRequest.getRequestData(), 200000, 200000);
			logger.info(CODE + "query.response.info",channelRequest.getCmChannelClear().getChannelClearSeqno()+"==" + JsonUtil.buildNormalBinder().toJson(retrunStr));
		} catch (Exception e) {
			logger.error(CODE + "query.request.Exception",channelRequest.getCmChannelClear().getChannelClearSeqno(),e);
		}
		return retrunStr;
	}

	/**
	 * Returns true only when the error code reports SUCCESS. Any exception is logged and gives
	 * false.
	 */
	public boolean verifyNotify(Map<String, String> notifyMap) {
		SecssUtil secssUtil = null;
		try {
			String sign = (String) notifyMap.get("Signature");
			if(StringUtils.isNotEmpty(sign)) {
                 secssUtil.verify(notifyMap);
             }
            if (SecssConstants.SUCCESS.equals(secssUtil.getErrCode())){//验签成功
                return true;
            } else {//验签失败
            	logger.error(
        				"cmc.ChannelInBaseService.verifyNotify.e",
        				"ChinaPay返回的应答数据【验签】失败:" + secssUtil.getErrCode() + "=" + secssUtil.getErrMsg());
        		return false;
             }
		} catch (Exception e) {
			logger.error("cmc.ChannelInBaseService.verifyNotify.e", "ChinaPay返回的应答数据【验签】异常:", e);
			return false;
		}

	}

	/**
	 * This query service does not use the send or retrunParam steps; both return null.
	 */
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
		return null;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
		return null;
	}

}
