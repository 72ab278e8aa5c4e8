// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): gets a
// shop's access token from token.create (grant_type authorization_self, the shop's id).
package com.doudian.open.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccessTokenBuilder {

	public static AccessToken build(Long shopId) {
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("grant_type", "authorization_self");
		param.put("shop_id", String.valueOf(shopId));
		return DoudianOpClient.read(DoudianOpClient.post("token.create", null, param), AccessToken.class);
	}
}
