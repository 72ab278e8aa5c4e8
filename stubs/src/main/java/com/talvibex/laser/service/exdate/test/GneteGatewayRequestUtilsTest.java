// Stands in for the wallet gateway's demo SDK (GneteGatewayRequestUtilsTest, the variant given the app id,
// keys and gateway address per call), which Maven Central does not serve. The wallet is a payment: like
// GneteGatewayRequestUtils it refuses every call (rspCode "99999") and calls no address.
package com.talvibex.laser.service.exdate.test;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

public class GneteGatewayRequestUtilsTest {

	public static JSONObject callGneteGateway(String method, String bizContent, String appId, String signAlg,
			String privateKeyPath, String privateKeyPwd, String gatewayUrl, String gatewayPublicKeyPath) throws IOException {
		return GneteGatewayRequestUtils.callGneteGateway(method, bizContent);
	}
}
