/*
 * Places a pre-order with the channel's gateway: the request data is copied into a key-sorted map,
 * the merchant order id gets a prefix, the request time is stamped, and the map is signed with the
 * merchant private key and posted as JSON to the configured API URL. The parsed result is returned
 * as JSON only when errCode is SUCCESS and appPayRequest is non-blank; every other outcome,
 * exceptions included, is logged and yields null.
 */
package com.talvibex.laser.service.ext.channel.alipayylwap.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.alipayylwap.YlConstants;
import com.talvibex.laser.service.ext.channel.alipayylwap.util.HttpRequestUtil;
import com.talvibex.laser.service.ext.channel.alipayylwap.util.Util;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 银联商务支付宝wap支付
 *
 */
public class ChannelInServiceImpl extends ChannelInBaseService{

	@Override
	public String getFchannelCode() {
		return YlConstants.channelCode;
	}


	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// A null request returns null instead of throwing, unlike the missing configuration and
		// URL cases below.
		if(null==channelRequest) return null;
		
		
		
		logger.error("cmc.ChannelInBaseService.httpInvoke.channelRequest,开始进去请求页面", JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()));
		
		if(null==channelRequest||null==channelRequest.getConfigMap()||channelRequest.getConfigMap().isEmpty()){
			logger.error("cmc.ChannelInBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelInBaseService.sign.null", "");
		}
		String mchPrivateKey = (String)channelRequest.getConfigMap().get("mchPrivateKey");
		String platPublicKey = (String)channelRequest.getConfigMap().get("platPublicKey");

		if(null==channelRequest||null==channelRequest.getCmFchannelApi()||null==channelRequest.getCmFchannelApi().getFchannelApiUrl()){
			logger.error("cmc.ChannelInBaseService.httpInvoke.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()));
			throw new ApiException("cmc.ChannelInBaseService.httpInvoke.channelRequest");
		}
		
		String apiUrl_makeOrder = channelRequest.getCmFchannelApi().getFchannelApiUrl();

		// The TreeMap keeps fields in ascending key order for signing, and the copy keeps the
		// prefix and timestamp out of the caller's request data. A null request data map throws a
		// NullPointerException here.
		SortedMap<String,String> submitParams=new TreeMap<>(channelRequest.getRequestData());
		String merOrderId = submitParams.get("merOrderId");
		if(StringUtils.isNotBlank(merOrderId)){//订单号前增加前缀
			// For example, merOrderId A1 is sent as 12RQA1; a blank id is sent unchanged.
			submitParams.put("merOrderId", "12RQ"+merOrderId);
		}
		// Set after the prefix and before signing, so both are covered by the signature; the time
		// is formatted in the JVM's default time zone.
		submitParams.put("requestTimestamp", DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
		String sign = Util.makeSign(mchPrivateKey, submitParams);
		
		// The sign is also written back into the caller's request data, which still holds the
		// unprefixed merOrderId and no requestTimestamp.
		channelRequest.getRequestData().put("sign", sign);
		submitParams.put("sign", sign);
		
		Map<String, Object> resultMap=null;
		String response = null;
		try {
			response = HttpRequestUtil.sendPost(apiUrl_makeOrder, JsonUtil.buildNonNullBinder().toJson(submitParams));
			if(StringUtils.isNotBlank(response)){
				resultMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
				// errCode must equal SUCCESS exactly, and the whole parsed map is serialized and
				// returned, not only appPayRequest.
				if (StringUtils.isNotBlank(response) && null!=resultMap && null!=resultMap.get("errCode")&&resultMap.get("errCode").toString().equals("SUCCESS")) {
					if(null!=resultMap.get("appPayRequest")&&StringUtils.isNotBlank(resultMap.get("appPayRequest").toString())){
						logger.error("cmc.ChannelInBaseService.response.resultMap"+JsonUtil.buildNonDefaultBinder().toJson(resultMap));
						return JsonUtil.buildNonDefaultBinder().toJson(resultMap);
					}else{
						logger.error("cmc.ChannelInBaseService.response.appPayRequest"+JsonUtil.buildNonDefaultBinder().toJson(resultMap));
					}
				}else{
					logger.error("cmc.ChannelInBaseService.response.resultMap"+JsonUtil.buildNonDefaultBinder().toJson(resultMap));
				}
			}else{
				logger.error("cmc.ChannelInBaseService.response.isnull"+JsonUtil.buildNonDefaultBinder().toJson(submitParams));
			}
		} catch (Exception e) {
			// Failures from the post or from parsing are logged with the signed parameters and
			// fall through to the null return.
			logger.error("cmc.ChannelInBaseService.map",JsonUtil.buildNonDefaultBinder().toJson(submitParams), e);
		}
		return null;
	}
	
	/**
	 * Standalone test call that signs a fixed pre-order with a placeholder key and prints the map
	 * and the response; unlike httpInvoke, it adds no order id prefix.
	 */
	public static void main(String[] args) {
		String md5Key = "YOUR_MD5_KEY";
		String apiUrl_makeOrder = "https://qr-test2.chinaums.com/netpay-route-server/api/";

		Map<String, String> map = new HashMap<String, String>();
		map.put("msgSrc", "WWW.TEST.COM");// 消息来源
		map.put("msgType", "trade.appPreOrder");// 消息类型
		map.put("requestTimestamp", DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));// 请求时间
		map.put("merOrderId", Util.genMerOrderId("3194"));// 商户订单号
		map.put("mid", "YOUR_MID");// 商户号
		map.put("tid", "00000001");// 终端号
		map.put("instMid", "APPDEFAULT");
		map.put("signType", "SHA256");// 可选 加密方式，可选填，目前可选，SHA256
		map.put("totalAmount", "1");// 总金额
		map.put("tradeType", "MINI");
		map.put("sign", Util.makeSign(md5Key, map));
		System.out.println(JsonUtil.buildNonEmptyBinder().toJson(map));

		try {
			String response = HttpRequestUtil.sendPost(apiUrl_makeOrder, JsonUtil.buildNonNullBinder().toJson(map));
			System.out.println(JsonUtil.buildNonEmptyBinder().toJson(response));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
