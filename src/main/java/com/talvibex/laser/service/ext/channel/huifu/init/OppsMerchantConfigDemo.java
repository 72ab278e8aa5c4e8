package com.talvibex.laser.service.ext.channel.huifu.init;

import com.huifu.bspay.sdk.opps.core.config.MerConfig;

import java.util.Map;

/**
 * The merchant's SDK set-up from the channel's config: productId, sysId, rsaPrivateKey,
 * rsaPublicKey and the gateway's address apiUrl.
 */
public class OppsMerchantConfigDemo {

	public static MerConfig getMerchantConfig(Map<String, String> configMap) {
		MerConfig merConfig = new MerConfig();
		merConfig.setProcutId(configMap.get("productId"));
		merConfig.setSysId(configMap.get("sysId"));
		merConfig.setRsaPrivateKey(configMap.get("rsaPrivateKey"));
		merConfig.setRsaPublicKey(configMap.get("rsaPublicKey"));
		merConfig.setApiUrl(configMap.get("apiUrl"));
		return merConfig;
	}
}
