/*
 * Issues a refund for a cleared payment through the Alipay trade refund API. httpInvoke checks
 * three nested conditions in turn: the request carries a non-empty config map, then a channel API
 * with a URL, then a clearing record plus every key and format setting the client needs. Each
 * check that fails logs the request and throws an ApiException with its own code. When all checks
 * pass, it builds a new DefaultAlipayClient for the call, fills a refund model from the clearing
 * record, and returns the raw response body.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.service;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayTradeRefundModel;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.alipaypc.AlipaypcConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 *
 * <p> Title: ChannelReServiceImpl </p>
 * <p> Description: </p>
 *
 */
@SuppressWarnings("rawtypes")
public class ChannelReServiceImpl extends ChannelReBaseService {

    public String getFchannelCode() {
	return AlipaypcConstants.channelCode;
    }

    @SuppressWarnings({ "unchecked", "unused" })
    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
    	if(null != channelRequest && null != channelRequest.getConfigMap() && !channelRequest.getConfigMap().isEmpty()){
    		if(null != channelRequest && null != channelRequest.getCmFchannelApi() && null != channelRequest.getCmFchannelApi().getFchannelApiUrl()){
    			String fchannelApiUrl = channelRequest.getCmFchannelApi().getFchannelApiUrl();
    			Map<String, String> requestData = channelRequest.getRequestData();
    			Map<String, String> configMap = channelRequest.getConfigMap();
    			CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
    			// The app id and both RSA keys come from configMap, while format, charset and sign
    			// type come from requestData. A blank value in any of them fails the whole refund
    			// with an ApiException instead of reaching the SDK.
    			if(null != cmChannelClear && !MapUtils.isEmpty(requestData) && !MapUtils.isEmpty(configMap) && !StringUtils.isBlank(configMap.get("app_id")) && !StringUtils.isBlank(configMap.get("rsa_private_key")) && !StringUtils.isBlank(requestData.get("format"))
    					&& !StringUtils.isBlank(requestData.get("charset"))  && !StringUtils.isBlank(configMap.get("rsa_public_key")) && !StringUtils.isBlank(requestData.get("signtype"))){
    				// The gateway address is the channel API URL checked above, and a fresh client
    				// is created on every refund call.
    				AlipayClient client = new DefaultAlipayClient(fchannelApiUrl, configMap.get("app_id"), configMap.get("rsa_private_key"), requestData.get("format"), requestData.get("charset"), configMap.get("rsa_public_key"), requestData.get("signtype"));
    				AlipayTradeRefundRequest alipay_request = new AlipayTradeRefundRequest();
    					AlipayTradeRefundModel model=new AlipayTradeRefundModel();

    					model.setOutTradeNo(cmChannelClear.getChannelClearOldseqno());   ////商户订单号，商户网站订单系统中唯一订单号
    					model.setTradeNo(cmChannelClear.getOrderOldbankseq());    /////支付宝交易号
    					// The amount is cut, not rounded, to two decimals, so an order amount of
    					// 12.345 becomes "12.34" and 10 becomes "10.00".
    					model.setRefundAmount(cmChannelClear.getOrderAmount().setScale(2, BigDecimal.ROUND_DOWN).toString());  /////需要退款的金额，该金额不能大于订单金额,单位为元，支持两位小数
    					// The current clearing sequence number serves as the refund request
    					// number, which tells this refund apart from other refunds of the same
    					// trade.
    					model.setOutRequestNo(cmChannelClear.getChannelClearSeqno());
    					alipay_request.setBizModel(model);
    				AlipayTradeRefundResponse alipay_response = null;
    				String body = null;
    				try {
    					// An AlipayApiException is logged and rethrown as an ApiException instead of
    					// returning null.
    					alipay_response = client.execute(alipay_request);
    					body = alipay_response.getBody();
    				} catch (AlipayApiException e) {
    					logger.error("cmc.ChannelReBaseService.alipay.httpInvoke.e", e.getMessage());
    					throw new ApiException("cmc.ChannelReBaseService.alipay.httpInvoke.e", e.getMessage());
    				}
    				// The body is returned unparsed, so reading the refund result is left to the
    				// caller.
    				return body;
    			}else {
        			// Reached when the clearing record, the request data or any required setting
        			// is missing or blank; the clearing record is logged as JSON.
        			logger.error("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest3", JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
        			throw new ApiException("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest is null");
        		}
        	}else {
    			// Reached when the config map is present but the channel API or its URL is
    			// missing.
    			logger.error("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest2", JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
    			throw new ApiException("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest");
    		}	
    	}else {
			// Reached when the request itself is null or its config map is null or empty.
			logger.error("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest1", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelReBaseService.sign.null", "");
		}
    }
}
