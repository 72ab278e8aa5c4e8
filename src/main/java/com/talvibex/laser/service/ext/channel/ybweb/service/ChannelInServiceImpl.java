/*
 * Creates a Yeepay order for a channel clearing record and returns the cashier URL the payer is
 * sent to. httpInvoke checks the request, reads the keys from the config map, and takes the goods
 * name from the contract's first goods row. It passes all of this to createOrder, which adds an
 * hmac to the parameters and posts them. On a successful answer, the returned token goes to
 * getPayUrl, which builds and signs the cashier query string. An unsuccessful answer or any
 * exception leaves the result null.
 */
package com.talvibex.laser.service.ext.channel.ybweb.service;

import com.yeepay.g3.sdk.yop.client.YopRequest;
import com.yeepay.g3.sdk.yop.client.YopResponse;
import com.yeepay.g3.sdk.yop.client.YopRsaClient;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.ybweb.YbConstants;
import com.talvibex.laser.service.ext.channel.ybweb.util.AuthorizationUtil;
import com.talvibex.laser.service.ext.channel.ybweb.util.HmacUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ChannelInServiceImpl extends ChannelInBaseService {

	@Override
	public String getFchannelCode() {
		return YbConstants.channelCode;
	}
	@Autowired
	protected OcContractService ocContractService;
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// A missing or empty config map, or a missing API url, stops the call with an ApiException
		// before any order is created.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) { 
				logger.error("cmc.ChannelInBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
				throw new ApiException("cmc.ChannelInBaseService.sign.null", "");	
		}
		if (null == channelRequest.getCmFchannelApi()|| null == channelRequest.getCmFchannelApi().getFchannelApiUrl()) {
				logger.error("cmc.ChannelInBaseService.httpInvoke.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
				throw new ApiException("cmc.ChannelInBaseService.httpInvoke.channelRequest");
		}

		Map<String, String> requestData = channelRequest.getRequestData();
		logger.error("cmc.ChannelInBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
		
		YopResponse response = null;
		Map<String, String> map = new HashMap<>();
		String appkey=(String)channelRequest.getConfigMap().get("appKey");
		String merchantNo=(String)channelRequest.getConfigMap().get("merchantNo");
		String parentMerchantNo=(String)channelRequest.getConfigMap().get("parentMerchantNo");
		
		// The business order number is used as the contract bill code for the goods lookup, while
		// the clearing sequence number becomes the Yeepay orderId below.
		String contractBillcode = channelRequest.getCmChannelClear().getBusinessOrderno();
		String goodsName = "电工产品";
		
		Map<String, Object> paramCorder = new HashMap<String,Object>();
		paramCorder.put("contractBillcode", contractBillcode);
		List<OcContractGoods> goods = ocContractService.queryCorderGoodsByBillcode(paramCorder);
		logger.error("ChannelInServiceImpl.ybH5.queryCorderGoodsByBillcode", JsonUtil.buildNormalBinder().toJson(goods));
		// The default goods name is kept unless the query returns at least one row, and only the
		// first row's name is used.
		if(goods!=null&&goods.size()>0) {
			goodsName = goods.get(0).getGoodsName();
		}
		
		String payUrl = null;
		map.put("orderId", channelRequest.getCmChannelClear().getChannelClearSeqno());
		map.put("orderAmount",requestData.get("orderAmount"));
		map.put("goodsName", goodsName);
		map.put("fundProcessType", channelRequest.getConfigMap().get("fundProcessType"));
		map.put("redirectUrl", channelRequest.getConfigMap().get("redirectUrl"));
		map.put("notifyUrl", channelRequest.getConfigMap().get("notifyUrl"));
		// hmacKey and appKey are put in this map only so createOrder can read them; createOrder
		// does not add either one as a request parameter.
		map.put("hmacKey", channelRequest.getConfigMap().get("hmacKey"));
		map.put("appKey", appkey);
		try {
			response = createOrder(merchantNo, parentMerchantNo, map);

			logger.error("cmc.ChannelInBaseService.httpInvoke.createOrder",response);
			// Only a successful response yields a token and a URL. A failed response, or an
			// exception caught below, returns null to the caller.
			if (response.isSuccess()) {
				String token = (String)((Map<String,String>)response.unmarshal(Map.class)).get("token");
				// The cashier URL's merchantNo is the parent merchant number, not the sub-merchant
				// number.
				payUrl = getPayUrl(appkey,parentMerchantNo,token);
				logger.error("cmc.ChannelInBaseService.httpInvoke.payUrl",payUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return payUrl;
	}
	
	/**
	 * 商户下单
	 */
	public static YopResponse createOrder(String merchantNo, String parentMerchantNo, Map<String, String> map) throws IOException {

		String appKey = map.get("appKey");
		String hmacKey = map.get("hmacKey");
		// 组装请求参数
		YopRequest request = new YopRequest(appKey);
		request.addParam("parentMerchantNo", parentMerchantNo);
		request.addParam("merchantNo", merchantNo);
		request.addParam("orderId", map.get("orderId"));// 商户订单号
		request.addParam("orderAmount", map.get("orderAmount"));
		request.addParam("fundProcessType", map.get("fundProcessType"));// 资金处理方式
		request.addParam("redirectUrl", map.get("redirectUrl"));
		request.addParam("notifyUrl", map.get("notifyUrl"));
		// 商品名称放入 JSON 字符串前先转义
		String goodsName = map.get("goodsName");
		// Backslashes are escaped before quotes so that the backslashes added for quotes are not
		// doubled: a"b becomes a\"b. A null name ends up as {"goodsName":"null"}.
		if (goodsName != null) {
			goodsName = goodsName.replace("\\", "\\\\").replace("\"", "\\\"");
		}
		request.addParam("goodsParamExt", "{\"goodsName\":\"" + goodsName + "\"}");
		// The hmac is taken from the parameters set so far and only then appended, so it is not
		// part of its own input.
		String hmac = HmacUtils.hmac(request.getParams(), HmacUtils.paramHmac, hmacKey);// 签名
		request.addParam("hmac", hmac);
		// 请求支付平台
		YopResponse response = YopRsaClient.post(YbConstants.TRADE_ORDER_API, request);
		return response;
	}
	
	/**
	 * 拼装收银台请求地址
	 */
	public static String getPayUrl(String appKey, String merchantNo, String token) {

		// The five empty fields still appear in both the query and the signed text, as name= with
		// nothing after the equals sign.
		Map<String, String> params = new HashMap<>();
		params.put("appKey", appKey);
		params.put("merchantNo", merchantNo);
		params.put("token", token);
		params.put("timestamp", String.valueOf(System.currentTimeMillis()));
		params.put("directPayType", ""); // 默认为空
		params.put("cardType", ""); // 默认为空
		params.put("userNo", ""); // 默认为空
		params.put("userType", ""); // 默认为空
		params.put("ext", ""); // 默认为空

		// 参数拼接顺序
		String[] CASHIER = {"appKey", "merchantNo", "token", "timestamp", "directPayType", "cardType", "userNo", "userType", "ext"};
		// 按照要求顺序依次拼
		StringBuilder sb = new StringBuilder();
		// Names are joined in the fixed CASHIER order with & and without URL encoding, as in
		// appKey=K&merchantNo=M&token=T&... The signed text is the query itself, so reordering or
		// encoding one of them alone would make them differ.
		for (int i = 0; i < CASHIER.length; i++) {
			String name = CASHIER[i];
			String value = params.get(name);
			if (i != 0) {
				sb.append("&");
			}
			sb.append(name).append("=").append(value);
		}
		// The sign is SHA256withRSA over sb with the YOP SDK's configured merchant key, encoded as
		// Base64URL followed by "$SHA256". It is appended last, outside the signed text.
		String sign = AuthorizationUtil.signature1(appKey, sb.toString());

		return YbConstants.CASHIER_URL + "?" + sb + "&sign=" + sign;
	}
	
	/**
	 * Runs createOrder and getPayUrl with fixed values; an exception only prints its stack trace.
	 */
	public static void main(String[] args) {
		Map<String, String> map = new HashMap<>();
		String appkey="YOUR_APP_KEY";
		String merchantNo="YOUR_SUB_MERCHANT_NO";
		String parentMerchantNo="YOUR_MERCHANT_NO";
		
		YopResponse response = null;
		map.put("orderId", "order0426_001");
		map.put("orderAmount","0.10");
		map.put("fundProcessType", "DELAY_SETTLE");
		map.put("redirectUrl", "https://www.baidu.com");
		map.put("notifyUrl", "http://www.yeepay.com");
		map.put("hmacKey", "YOUR_HMAC_KEY");
		map.put("appKey", appkey);
		
		String payUrl = null;
		try {
			response = createOrder(merchantNo, parentMerchantNo, map);
			if (response.isSuccess()) {
				String token = (String)((Map<String,String>)response.unmarshal(Map.class)).get("token");
				payUrl = getPayUrl(appkey,parentMerchantNo,token);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
