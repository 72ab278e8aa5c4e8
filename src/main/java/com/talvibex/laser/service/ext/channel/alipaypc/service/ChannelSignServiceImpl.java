/*
 * Signs outgoing payment requests and verifies signatures on bank responses for this channel. sign
 * picks per-account credentials from a cache keyed by tenant and user account. It writes the app
 * id into the request data and the private key into the config map, then replaces the request data
 * with the signed parameters built by AlipaySubmit. verifySign only requires a non-empty config
 * map and delegates to the base class's buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.alipaypc.util.AlipayConfig;
import com.talvibex.laser.service.ext.channel.test.util.AlipaySubmit;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 *
 * <p> Title: ChannelSignServiceImpl </p>
 * <p> Description: 支付签名 </p>
 *
 */
@SuppressWarnings("rawtypes")
public class ChannelSignServiceImpl extends ChannelBaseSignService {

    public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";
	
	@Override
	public void sign(ChannelRequest channelRequest) {
		if(null != channelRequest && null != channelRequest.getConfigMap() && !channelRequest.getConfigMap().isEmpty()){
			Map<String, String> exmap = JsonUtil.buildNormalBinder().getJsonToMap(channelRequest.getCmChannelClear().getExtension(), String.class, String.class);
			String userAccount = exmap.get("userOcode");
			if(StringUtils.isBlank(userAccount)){
				// Without a userOcode in the clearing record's extension JSON, the account is read
				// from the tenant's default-channel entry. For tenant T1 that lookup key is
				// "T1-defaultChannel-defaultChannel".
				userAccount = SupDisUtil.getMap("DdFalgSetting-key", channelRequest.getCmChannelClear().getTenantCode() + "-" + "defaultChannel" + "-" + "defaultChannel");
			}
			// The account appears twice in the key, so account acc9 under tenant T1 is read from
			// "T1-acc9-acc9". A blank result keeps the app id and private key already in the
			// request.
			String payJson = SupDisUtil.getMap("DdFalgSetting-key", channelRequest.getCmChannelClear().getTenantCode() + "-" + userAccount + "-" + userAccount);
			if(StringUtils.isNotBlank(payJson)){
				Map<String, String> payMap = JsonUtil.buildNormalBinder().getJsonToMap(payJson, String.class, String.class);
				channelRequest.getRequestData().put("app_id", payMap.get("app_id"));
				channelRequest.getConfigMap().put(AlipayConfig.private_key, payMap.get("rsa_private_key"));
			}
			// Signing runs after the credential override, so it uses the private key just stored.
			// The map returned by buildRequestPara replaces the request data.
			channelRequest.setRequestData(AlipaySubmit.buildRequestPara(channelRequest.getRequestData(), channelRequest.getConfigMap().get(AlipayConfig.private_key)));
		}else {
			throw new ApiException(SYS_CODE + ".sign.null", "");
		}
	}

	@Override
	public ChannelRest verifySign(BankRequest bankRequest) {
		if(null != bankRequest && null != bankRequest.getConfigMap() && !bankRequest.getConfigMap().isEmpty()){
			return buildApiCallParam(bankRequest);
		}else {
			throw new ApiException(SYS_CODE + ".verifySign.null", "");
		}
	}

}
