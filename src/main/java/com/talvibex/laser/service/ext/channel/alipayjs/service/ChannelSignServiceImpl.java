/*
 * Sends payment orders to Alipay through its SDK and checks the signature on Alipay's
 * notifications. sign reads the channel's extension JSON to choose one of three calls: a jsapi
 * order create, a QR precreate when no verCode is given, or a bar-code pay that uses verCode as
 * the auth code. Each call sends the request's biz_content, enriched by makeCommission, and writes
 * its outcome back onto the same ChannelRequest. Client errors are logged and swallowed, so
 * callers must read the request's fields rather than expect an exception. verifySign checks a
 * notification's signature only when the request asks for it, then hands off to the base class.
 */
package com.talvibex.laser.service.ext.channel.alipayjs.service;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradeCreateRequest;
import com.alipay.api.request.AlipayTradePayRequest;
import com.alipay.api.request.AlipayTradePrecreateRequest;
import com.alipay.api.response.AlipayTradeCreateResponse;
import com.alipay.api.response.AlipayTradePayResponse;
import com.alipay.api.response.AlipayTradePrecreateResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.alipayjs.util.AlipayConfig;
import com.talvibex.laser.service.ext.channel.alipayjs.util.AlipayNotify;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付通道 签发/验签 接口 实现类
 *
 */
public class ChannelSignServiceImpl extends ChannelBaseSignService {
	/**
	 * Prefix for the error codes this class throws, e.g. "cmc.ChannelSignServiceImpl.sign.null".
	 */
	public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

	/**
	 * 签发：按扩展参数调用支付宝统一下单（jsapi）、预下单（扫码）或条码支付
	 */
	public void sign(ChannelRequest channelRequest) {
		// A null request or an empty config map is rejected by the .sign.null ApiException in the
		// final else rather than falling through.
		if (null != channelRequest && !channelRequest.getConfigMap().isEmpty()) {
			// Extension keys read below: verCode (sent as the bar-code auth_code), jsapi
			// (order-create mode) and, in jsapi mode, openId.
			Map<String,String> extMap=	JsonUtil.buildNormalBinder().getJsonToMap(channelRequest.getCmChannelClear().getExtension(), String.class,String.class);
			String verCode =null;
			boolean jsapi =false;
			if(MapUtil.isNotEmpty(extMap)){
				verCode=extMap.get("verCode");
				if(extMap.containsKey("jsapi")){
					// Boolean.valueOf gives true only for "true" in any letter case; values such
					// as "1" or "yes" leave jsapi false, so the verCode branches decide.
					jsapi=Boolean.valueOf(extMap.get("jsapi"));
				}
			}
			// Client settings come from three places: the gateway URL from the channel API record,
			// app_id and both keys from the config map, and the charset from request data key
			// _input_charset; the format is fixed to json.
			AlipayClient alipayClient = new DefaultAlipayClient(channelRequest.getCmFchannelApi().getFchannelApiUrl(),
					channelRequest.getConfigMap().get("app_id"),
					channelRequest.getConfigMap().get("rsa_private_key"),
					"json", channelRequest.getRequestData().get("_input_charset"),
					channelRequest.getConfigMap().get("rsa_public_key_open"));
			Map<String,Object> bizMap = JsonUtil.buildNormalBinder().getJsonToMap(channelRequest.getRequestData().get("biz_content"), String.class,Object.class);
			// Must run before any branch serializes bizMap, or the service-provider extend_params
			// would be missing from the biz content that is sent.
			makeCommission(channelRequest.getConfigMap(), bizMap);
			// jsapi takes priority: when it is set, any verCode in the extension is ignored.
			if(jsapi){
				AlipayTradeCreateRequest trequest = new AlipayTradeCreateRequest();
				// extMap is non-empty here because jsapi can only become true inside the
				// isNotEmpty check above.
				bizMap.put("buyer_id", extMap.get("openId"));
				trequest.setBizContent(JsonUtil.buildNormalBinder().toJson(bizMap));
				// 设置异步通知URL
				trequest.setNotifyUrl(channelRequest.getConfigMap().get("notify_url"));
				AlipayTradeCreateResponse response = null;
				try {
					logger.info("ChannelSignServiceImpl.request", "支付宝请求biz：" + trequest.getBizContent());
					response = alipayClient.execute(trequest);
					logger.info("ChannelSignServiceImpl.sign", "支付宝返回json：" + response.getBody());
					if (response.isSuccess()) {
						// jsapi mode stores the Alipay trade number under the same qrCode key the
						// precreate branch uses for the QR string; an unsuccessful response leaves
						// the key unset.
						channelRequest.getRequestData().put("qrCode", response.getTradeNo());
					}
				} catch (Exception e) {
					logger.error("ChannelSignServiceImpl.invoke.error", e);
					// On exception nothing is written to the request and the caller receives no
					// error; only the log records it.
					return;
				}
			}else if(StringUtils.isBlank(verCode)) {
				AlipayTradePrecreateRequest qrequest = new AlipayTradePrecreateRequest();
				
				qrequest.setBizContent(JsonUtil.buildNormalBinder().toJson(bizMap));
				
				// 设置异步通知URL
				qrequest.setNotifyUrl(channelRequest.getConfigMap().get("notify_url"));

				AlipayTradePrecreateResponse response = null;
				try {
					logger.info("ChannelSignServiceImpl.request", "支付宝请求biz：" + qrequest.getBizContent());
					response = alipayClient.execute(qrequest);
					logger.info("ChannelSignServiceImpl.sign", "支付宝返回json：" + response.getBody());
					if (response.isSuccess()) {
						channelRequest.getRequestData().put("qrCode", response.getQrCode());
					}
				} catch (Exception e) {
					logger.error("ChannelSignServiceImpl.invoke.error", e);
					return;
				}

			}else{
				AlipayTradePayRequest qRequest = new AlipayTradePayRequest();
				// Bar-code pay: verCode becomes auth_code and no notify URL is set; the outcome is
				// read from this response below.
				bizMap.put("scene", "bar_code");
				bizMap.put("auth_code", verCode);
				qRequest.setBizContent(JsonUtil.buildNormalBinder().toJson(bizMap));
				AlipayTradePayResponse response = null;
				try {
					response = alipayClient.execute(qRequest);
					logger.info("ChannelSignServiceImpl.sign", "支付宝返回json：" + response.getBody());
					if (response.isSuccess()) {
						// debitFlag marks that Alipay accepted the call, but debitResult becomes
						// SUCCESS only when msg equals SUCCESS ignoring case and no sub code came
						// back; e.g. msg "Success" with a blank subCode succeeds, while any
						// subCode leaves the result unset.
						channelRequest.setDebitFlag(true);
						if ("SUCCESS".equals(response.getMsg().toUpperCase())
								&& StringUtils.isBlank(response.getSubCode())) {
							channelRequest.setDebitResult("SUCCESS");
							channelRequest.setBankSeqno(response.getTradeNo());
							channelRequest.setChannelAcceptDate(response.getGmtPayment());
						}
					}else{
						// Failure details go both to the bank response fields and into request
						// data under subMsg.
						channelRequest.setBankRescode(response.getSubCode());
						channelRequest.setBankResmsg(response.getSubMsg());
						channelRequest.getRequestData().put("subMsg", response.getSubMsg());
					}	
				} catch (Exception e) {
					logger.error("ChannelSignServiceImpl.invoke.error", e);
					return;
				}
			}
		} else {
			throw new ApiException(SYS_CODE + ".sign.null", "");
		}
	}

	/**
	 * Adds extend_params.sys_service_provider_id from sub_mch_id only when the config contains
	 * that key, otherwise bizMap is untouched; a key present with a null value is still copied.
	 */
	private void makeCommission(Map<String, String> configMap, Map<String, Object> bizMap) {
		if (null != configMap && configMap.containsKey("sub_mch_id")) {
			Map<String, String> extend_params = new HashMap<>();
			extend_params.put("sys_service_provider_id", configMap.get("sub_mch_id"));
			bizMap.put("extend_params", extend_params);
		}
	}

	/**
	 * Standalone entry point that sends one precreate request built from literal credentials and
	 * order values, then prints the raw response body.
	 */
	public static void main(String[] args) {

		String pri ="YOUR_RSA_PRIVATE_KEY";
	
		String pub = "YOUR_ALIPAY_PUBLIC_KEY";
		AlipayClient alipayClient = new DefaultAlipayClient("https://openapi.alipay.com/gateway.do",
				"YOUR_APP_ID", 				 
				pri,
				"json", "utf-8",
				pub);
		AlipayTradePrecreateRequest qRequest=new AlipayTradePrecreateRequest();
		Map<String, Object> bizMap = new HashMap<>();
		bizMap.put("out_trade_no", "1000030032212121020");
		bizMap.put("total_amount", "0.01");
		bizMap.put("seller_id", "YOUR_SELLER_ID");
		bizMap.put("subject", "测试当面付");
		Map<String, String> extend_params = new HashMap<>();
		extend_params.put("sys_service_provider_id", "YOUR_SERVICE_PROVIDER_ID");
		bizMap.put("extend_params", extend_params);
		qRequest.setBizContent(JsonUtil.buildNormalBinder().toJson(bizMap));
		try {
			AlipayTradePrecreateResponse response =alipayClient.execute(qRequest);
			System.out.println(response.getBody());
		} catch (AlipayApiException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public ChannelRest verifySign(BankRequest bankRequest) {
		if (null != bankRequest && null != bankRequest.getConfigMap() && !bankRequest.getConfigMap().isEmpty()) {
			// Signature checking is skipped entirely when isSing is false; otherwise a failed
			// check throws .verifySign.verify. The public key and partner are looked up under the
			// key names held in AlipayConfig.
			if (bankRequest.isSing()&&!AlipayNotify.verify(bankRequest.getRequestSignData(),
					bankRequest.getConfigMap().get(AlipayConfig.alipay_open_public_key),
					bankRequest.getConfigMap().get(AlipayConfig.partner))) {
				throw new ApiException(SYS_CODE + ".verifySign.verify", "");
			}
		} else {
			throw new ApiException(SYS_CODE + ".verifySign.null", "");
		}
		// Reached only with a non-empty config and a passing or skipped check; the base class
		// builds the returned ChannelRest.
		return buildApiCallParam(bankRequest);
	}
}
