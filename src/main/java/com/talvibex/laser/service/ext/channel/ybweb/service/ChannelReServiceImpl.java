/*
 * Sends ybH5 refunds through the YOP RSA client. httpInvoke validates the request, reads merchant
 * keys from the config map and order numbers from the clearing record, and optionally posts a
 * full-settlement request first when divideFlag is "true". It then builds, HMAC-signs and posts
 * the refund, returning the response's string result or null. The main method repeats the same
 * settle-then-refund sequence with fixed sample values.
 */
package com.talvibex.laser.service.ext.channel.ybweb.service;

import com.yeepay.g3.sdk.yop.client.YopRequest;
import com.yeepay.g3.sdk.yop.client.YopResponse;
import com.yeepay.g3.sdk.yop.client.YopRsaClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.ybweb.YbConstants;
import com.talvibex.laser.service.ext.channel.ybweb.util.HmacUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelReServiceImpl extends ChannelReBaseService {
	
	@Override
	public String getFchannelCode() {
		return YbConstants.channelCode;
	}
	/**
	 * Preconditions: a non-empty config map holding appKey, parentMerchantNo, merchantNo and
	 * hmacKey, an API entry with a URL, and a non-null getCmChannelClear; the posts themselves go
	 * to the YbConstants paths, not that URL.
	 */
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// Missing or empty config fails fast with an ApiException before any key is read, so the
		// casts below never touch a null map.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) { 
			logger.error("cmc.ChannelReBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelReBaseService.sign.null", "");	
		}
		if (null == channelRequest || null == channelRequest.getCmFchannelApi()|| null == channelRequest.getCmFchannelApi().getFchannelApiUrl()) {
			logger.error("cmc.ChannelReBaseService.httpInvoke.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelReBaseService.httpInvoke.channelRequest");
		}
		Map<String, String> requestData = channelRequest.getRequestData();
		YopResponse response = null;
		String appKey=(String)channelRequest.getConfigMap().get("appKey");
		String parentMerchantNo=(String)channelRequest.getConfigMap().get("parentMerchantNo");
		String merchantNo=(String)channelRequest.getConfigMap().get("merchantNo");
		// Both order numbers come from the clearing record so the refund targets the original
		// payment; a null getCmChannelClear throws NullPointerException here.
		String orderId=channelRequest.getCmChannelClear().getChannelClearOldseqno();
		String uniqueOrderNo=channelRequest.getCmChannelClear().getOrderOldbankseq();
		String hmacKey=(String)channelRequest.getConfigMap().get("hmacKey");
		String divideFlag=(String)channelRequest.getConfigMap().get("divideFlag");
		// Only the exact string "true" triggers settlement; null, "TRUE" or any other value skips
		// straight to the refund.
		if("true".equals(divideFlag)) {
			YopRequest request = new YopRequest(appKey);
			request.addParam("parentMerchantNo", parentMerchantNo);
			request.addParam("merchantNo", merchantNo);
			request.addParam("orderId", orderId);// 商户订单号
			request.addParam("uniqueOrderNo", uniqueOrderNo);
			// The signature covers the four params added so far and is appended afterwards as the
			// hmac param, so it is not part of what it signs.
			String hmac = HmacUtils.hmac(request.getParams(), HmacUtils.fullsettleHmac, hmacKey);// 签名
			request.addParam("hmac", hmac);
			// A failed settlement is only logged; the refund below is still attempted and its
			// response replaces this one.
			try {
				response = YopRsaClient.post(YbConstants.FULL_SETTLE, request);
				logger.error("ChannelReServiceImpl.httpInvoke.ybpc-fullsettle",response);
			}catch(Exception e) {
				logger.error("ChannelReServiceImpl.httpInvoke.ybpc-fullsettle.error",e);
			}
		}
		// A fresh request is built rather than reusing the settlement one, so its params and hmac
		// do not carry over.
		YopRequest request = new YopRequest(appKey);
		request.addParam("parentMerchantNo", parentMerchantNo);
		request.addParam("merchantNo", merchantNo);
		request.addParam("orderId", orderId);// 商户订单号
		request.addParam("uniqueOrderNo", uniqueOrderNo);
		request.addParam("refundRequestId", requestData.get("refundRequestId"));
		request.addParam("refundAmount", requestData.get("refundAmount"));
		// For merchantNo M1, orderId O1 and refundAmount 0.05 the description becomes
		// "M1-O1-退款0.05".
		request.addParam("description", merchantNo+"-"+orderId+"-退款"+requestData.get("refundAmount"));// 订单描述
		// Signed with the reFundHmac setting over the params added so far; refundAccountType is
		// added after signing, so it sits outside the hmac.
		String hmac = HmacUtils.hmac(request.getParams(), HmacUtils.reFundHmac, hmacKey);// 签名
		request.addParam("hmac", hmac);
		request.addParam("refundAccountType", "FUND_ACCOUNT");
		logger.error("cmc.ChannelReBaseService.httpInvoke.ybRefundstr",JsonUtil.buildNormalBinder().toJson(request.getParams()));
		try {
			response = YopRsaClient.post(YbConstants.REFUND_API, request);
			logger.error("cmc.ChannelReBaseService.httpInvoke.ybRefund",response);
			// An unsuccessful response and any exception both end in null, so the return value
			// alone does not tell a rejected refund from a failed call.
			if(!response.isSuccess()) {
				return null;
			}
			return response.getStringResult();
		} catch (Exception e) {
			logger.error("ChannelReServiceImpl.httpInvoke.ybRefund.error",e);
			return null;
		}
	}

	/**
	 * Standalone run of the settle-then-refund sequence with fixed sample order numbers and a 0.05
	 * refund, printing each response instead of logging and reading no config map.
	 */
	public static void main(String[] args) {
		String appKey="YOUR_APP_KEY";     
		String parentMerchantNo="YOUR_MERCHANT_NO";
		String merchantNo="YOUR_SUB_MERCHANT_NO"; 
		String hmac="";
		String hmacKey="YOUR_HMAC_KEY";
		String divideFlag="true";
		YopResponse response = null;
		String orderId="order0426_00001";
		String uniqueOrderNo="1001202104260000002209877218";
		if("true".equals(divideFlag)) {
			//全额结算
			YopRequest request = new YopRequest(appKey);
			request.addParam("parentMerchantNo", parentMerchantNo);
			request.addParam("merchantNo", merchantNo);
			request.addParam("orderId", orderId);// 商户订单号
			request.addParam("uniqueOrderNo", uniqueOrderNo);
			hmac = HmacUtils.hmac(request.getParams(), HmacUtils.fullsettleHmac, hmacKey);// 签名
			request.addParam("hmac", hmac);
			try {
				response = YopRsaClient.post(YbConstants.FULL_SETTLE, request);
				System.out.println(response);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		//退款
		YopRequest request = new YopRequest(appKey);
		request.addParam("parentMerchantNo", parentMerchantNo);
		request.addParam("merchantNo", merchantNo);
		request.addParam("orderId", orderId);// 商户订单号
		request.addParam("refundRequestId", "refund_0426_003");
		request.addParam("uniqueOrderNo", uniqueOrderNo);
		request.addParam("refundAmount", "0.05");
		request.addParam("description", "测试退款0426_003~0.05");// 订单描述
		hmac = HmacUtils.hmac(request.getParams(), HmacUtils.reFundHmac, hmacKey);// 签名
		request.addParam("hmac", hmac);
		request.addParam("refundAccountType", "FUND_ACCOUNT");
		try {
			response = YopRsaClient.post(YbConstants.REFUND_API, request);
			System.out.println(response.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
