/*
 * Drives the wallet inbound channel: httpInvoke checks the request, reads signing and gateway
 * settings from its config map, takes userPcode from the clearing record's extension JSON,
 * resolves it to a wallet id through getWalletId, then sends a wallet order through
 * TransferDemoMainTest.getOrderWallet and returns the response as JSON only on success. The wallet
 * id must be fetched before ordering because it is written into the order map. queryAcctBal does a
 * separate wallet lookup through TransferDemoMain without channel settings, and main runs the
 * order call alone with fixed values.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.exdate.domain.VoucherApplyTicketParam;
import com.talvibex.laser.service.exdate.domain.VoucherApplyTicketResult;
import com.talvibex.laser.service.ext.channel.unionpaywallet.domain.unionPayWalletTest;
import com.talvibex.laser.service.ext.channel.unionpaywallet.unionpaywalletConstants;
import com.talvibex.laser.service.exdate.test.TransferDemoMain;
import com.talvibex.laser.service.exdate.test.TransferDemoMainTest;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ChannelInServiceImpl extends ChannelInBaseService {




	/**
	 * CHANNEL_CODE is not final, so this reads its current value on each call.
	 */
	public String getFchannelCode() {
		return unionpaywalletConstants.CHANNEL_CODE;
	}
	
	
	/**
	 * Each config value is read by key and cast to String, so a missing key gives null and a
	 * non-String value throws ClassCastException; only mct_private_key_path is checked for blank.
	 */
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// Fails fast when the request, its config map or its clearing record is missing, or the
		// map is empty; the log holds the clearing record, or null when the request itself is
		// null.
		if (null == channelRequest || null == channelRequest.getConfigMap()|| channelRequest.getConfigMap().isEmpty()|| null==channelRequest.getCmChannelClear()) {
			logger.error("cmc.ChannelInBaseService.channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
			throw new ApiException("cmc.ChannelInBaseService.channelRequest.param is null");
		}
		String tenantCode = channelRequest.getCmChannelClear().getTenantCode();
		//参数设置
		String url=channelRequest.getCmFchannelApi().getFchannelApiUrl();
		String appId = (String) channelRequest.getConfigMap().get("appId");
		String sign_alg = (String) channelRequest.getConfigMap().get("sign_alg");
		String mct_private_key_path = (String) channelRequest.getConfigMap().get("mct_private_key_path");//密钥
		// A blank key path stops the call here, before any remote request is made.
		if (StringUtils.isBlank(mct_private_key_path)) {
			logger.error("cmc.ChannelInBaseService.httpInvoke.mct_private_key_path",JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
				throw new ApiException("cmc.ChannelInBaseService.httpInvoke.channelRequest");
		}
		String mct_private_key_pwd = (String) channelRequest.getConfigMap().get("mct_private_key_pwd");//密钥密码
		String gnete_gateway_public_key_path  = (String) channelRequest.getConfigMap().get("gnete_gateway_public_key_path");//公钥
		String issr_id  = (String) channelRequest.getConfigMap().get("issr_id");
		// Only the presence of the business order number is checked; its value is not passed to
		// either remote call.
		String contractBillcode = channelRequest.getCmChannelClear().getBusinessOrderno();
		channelRequest.getCmChannelClear().getClearOrderSeqno();
		if (StringUtils.isBlank(contractBillcode)) {
			logger.error("cmc.ChannelInBaseService.httpInvoke.channelRequest",JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
				throw new ApiException("cmc.ChannelInBaseService.httpInvoke.channelRequest");
		}
		
		if (null == channelRequest || null == channelRequest.getConfigMap()|| channelRequest.getConfigMap().isEmpty()) {
			logger.error("cmc.ChannelInBaseService.configMap.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelInBaseService.configMap.null", "");
		}

		String userPcode = null;
		String extension  = channelRequest.getCmChannelClear().getExtension();
		// The extension is parsed as a flat JSON object with string keys and values; for example
		// {"userPcode":"U1"} yields userPcode U1.
		Map<String, String> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(extension, String.class, String.class);
		// A missing or blank userPcode is only logged: userPcode stays null and the wallet lookup
		// still runs, so whether the order goes on depends on what the lookup returns for a null
		// user id.
		if (!MapUtil.isNotEmpty(jsonToMap) || null == jsonToMap.get("userPcode") || StringUtils.isBlank(jsonToMap.get("userPcode"))) {
			logger.error("cmc.ChannelInBaseService.httpInvoke.jsonToMap" + JsonUtil.buildNonDefaultBinder().toJson(extension) + "用户不存在");
		}else {
			userPcode = jsonToMap.get("userPcode");
		}
		//获取钱包Id
		String walletId = getWalletId(userPcode,tenantCode,appId,sign_alg,mct_private_key_path,mct_private_key_pwd,url,gnete_gateway_public_key_path);
		// Stops with an ApiException when the lookup gave a non-success code or a blank id, so no
		// order is sent without a wallet.
		if (StringUtils.isBlank(walletId)) {
			logger.error("cmc.ChannelInBaseService.configMap.walletId", JsonUtil.buildNormalBinder().toJson(walletId));
			throw new ApiException("cmc.ChannelInBaseService.walletId.null", "");
		}
		// Copying into a TreeMap sorts the request fields by key, and a null key would throw
		// NullPointerException; putting walletId afterwards replaces any walletId the caller sent.
		// Unlike main, the whole request map is sent, not the subset built by
		// unionPayWalletTest.getOrderWallet.
		SortedMap<String, String> map = new TreeMap<>(channelRequest.getRequestData());
		//添加钱包Id
		map.put("walletId", walletId);
		Map<String, Object> orderWallet = null;
		Map<String, Object> orderWalletPay = null;


		// 钱包下单
		try {
			// An IOException here is printed and rethrown as an ApiException, so the caller
			// sees the cause.
			orderWallet = TransferDemoMainTest.getOrderWallet(
					map, appId, sign_alg,
					mct_private_key_path,
					mct_private_key_pwd, url, gnete_gateway_public_key_path,issr_id);
		} catch (IOException e) {
			e.printStackTrace();
			throw new ApiException("cmc.ChannelInBaseService.httpInvoke.getOrderWallet", e.getMessage());
		
		}
		// A null response or an rspCode other than "00000" yields null instead of an exception, so
		// callers must treat null as a failed order; on success the full response map is
		// serialized.
		if (null == orderWallet || !orderWallet.get("rspCode").toString().equals("00000")) {
			return null;
		} else {
			// 将申请报文返回前端
			return JsonUtil.buildNonNullBinder().toJson(orderWallet);
		}
	}
	
	
	/**
	 * 根据用户类型查询用户钱包的余额
	 * @param userInfoCode
	 * @return
	 */
	public String queryAcctBal(String userInfoCode) throws ApiException {
		// Looks up the wallet by external user id. An IOException is logged and rethrown as an
		// ApiException.
		VoucherApplyTicketParam voucherApplyTicketParam  = new VoucherApplyTicketParam();
		// Only extUserId is set on the query object, and no channel config is passed, unlike
		// getWalletId.
		voucherApplyTicketParam.setExtUserId(userInfoCode);
		VoucherApplyTicketResult result = null;
		try {
		result = TransferDemoMain.queryuseryWalletInformation(voucherApplyTicketParam);
		} catch (IOException e) {
			logger.error(
					"cmc.ChannelInBaseService" + JsonUtil.buildNonDefaultBinder().toJson(voucherApplyTicketParam) + e); 
			throw new ApiException("cmc.ChannelInBaseService.queryAcctBal", e.getMessage());
		}
		// This serializes the result of the lookup.
		return JsonUtil.buildNonNullBinder().toJson(result);
	}
	//获取钱包Id
	public   String getWalletId(String userPcode,String tenantCode,String appId, String sign_alg,
									   String mct_private_key_path,
									   String mct_private_key_pwd, String url, String gnete_gateway_public_key_path) {
		// Returns the wallet id only when rspCode is "00000"; a non-success code gives null and a
		// lookup error is rethrown as an ApiException.
		VoucherApplyTicketParam voucherApplyTicketParam  = new VoucherApplyTicketParam();
	    // Same lookup as queryAcctBal but through TransferDemoMainTest with the channel's signing
	    // settings passed in; a null userPcode is passed through unchanged.
	    voucherApplyTicketParam.setExtUserId(userPcode);
		VoucherApplyTicketResult result = null;
		try {
			result = TransferDemoMainTest.queryWalletInformation(voucherApplyTicketParam,appId, sign_alg,mct_private_key_path,mct_private_key_pwd, url, gnete_gateway_public_key_path);
		} catch (IOException e) {
			logger.error(
					"cmc.ChannelInBaseService" + JsonUtil.buildNonDefaultBinder().toJson(voucherApplyTicketParam) + e); 
			throw new ApiException("cmc.ChannelInBaseService.getWalletId", e.getMessage());
		}
		Map<String, Object> orderWallet = null;
		Map<String, Object> orderWalletPay = null;
		if (null != result && result.getRspCode().equals("00000")) {
			return result.getWalletId();
		} else {
			return null;
	     }
    }

	/**
	 * Runs the wallet order call on its own: it builds fixed order fields, keeps only the six
	 * order keys via unionPayWalletTest.getOrderWallet and prints the response as JSON. An
	 * IOException is printed and orderWallet stays null, which is then what gets printed.
	 */
	public static void main(String[] args) {
		//参数设置
		String appId = "YOUR_APP_ID";
		String sign_alg = "SHA1withRSA";
		String mct_private_key_path = "C:\\Users\\demo\\Desktop\\示例项目\\接入资料(0114-最新)\\其他资料与demo\\企业电子账户java接入demo\\企业电子账户java接入demo\\src\\main\\resources\\cert\\A0010000-0014.p12";//密钥
		String mct_private_key_pwd = "YOUR_PRIVATE_KEY_PASSWORD";//密钥密码
		String url  = "https://testapi.gnete.com:9083/routejson";//请求银联网关URL
		String gnete_gateway_public_key_path  = "C:\\Users\\demo\\Desktop\\示例项目\\接入资料(0114-最新)\\其他资料与demo\\企业电子账户java接入demo\\企业电子账户java接入demo\\src\\main\\resources\\cert\\2048-cfca.der";//网关公钥
		String issr_id  = "A0010000-0014";
		Map<String, String> map = new HashMap<>();
		map.put("outTradeNo", "536868440we6417028056");
		map.put("walletId", "2060508000214890811");
		map.put("subject", "测试");
		map.put("orderAmt", "100");// 单位：分
		map.put("merWalletId", "2060699200218102156");
		map.put("merName", "银联测试");
		

		// 钱包下单
		Map<String, Object> orderWallet = null;
		try {
			Map<String, String> orderWalletJson = unionPayWalletTest.getOrderWallet(map);
			orderWallet = TransferDemoMainTest.getOrderWallet(
					orderWalletJson, appId, sign_alg,
					mct_private_key_path,
					mct_private_key_pwd, url, gnete_gateway_public_key_path,issr_id);
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println(JsonUtil.buildNonDefaultBinder().toJson(orderWallet));
		}
	}
