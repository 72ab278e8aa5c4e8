// Stands in for the Yeepay YOP legacy g3 SDK (com.yeepay.g3, not served by Maven Central): a form
// POST of the request's parameters to the gateway (setting yop.sdk.server-root + the api uri), signed
// as the YOP RSA protocol does: header Authorization "YOP-RSA2048-SHA256 yop-auth-v2/<appKey>/<time>/
// 1800/<sha256-rsa of uri and sorted params, Base64URL>" with the merchant's key (yop.sdk.isv-private-key).
package com.yeepay.g3.sdk.yop.client;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.yeepay.g3.sdk.yop.encrypt.CertTypeEnum;
import com.yeepay.g3.sdk.yop.utils.InternalConfig;

public class YopRsaClient {

	public static YopResponse post(String apiUri, YopRequest request) throws IOException {
		List<String> pairs = new ArrayList<String>();
		Map<String, String> form = new HashMap<String, String>();
		for (Map.Entry<String, String> e : request.getParams().entries()) {
			pairs.add(URLEncoder.encode(e.getKey(), "UTF-8") + "=" + URLEncoder.encode(e.getValue(), "UTF-8"));
			form.put(e.getKey(), e.getValue());
		}
		Collections.sort(pairs);
		String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
		String canonical = "POST\n" + apiUri + "\n" + String.join("&", pairs);
		Map<String, String> headers = new HashMap<String, String>();
		try {
			Signature rsa = Signature.getInstance("SHA256withRSA");
			rsa.initSign(InternalConfig.getISVPrivateKey(CertTypeEnum.RSA2048));
			rsa.update(canonical.getBytes(StandardCharsets.UTF_8));
			headers.put("Authorization", "YOP-RSA2048-SHA256 yop-auth-v2/" + request.getAppKey() + "/" + time + "/1800/"
					+ Base64.getUrlEncoder().withoutPadding().encodeToString(rsa.sign()));
		} catch (Exception e) {
			throw new IOException("YOP request not signed", e);
		}
		headers.put("x-yop-appkey", request.getAppKey());
		String body = com.talvibex.laser.service.exdate.utils.WebUtils.post(InternalConfig.getServerRoot() + apiUri,
				String.join("&", pairs), "application/x-www-form-urlencoded;charset=UTF-8", 10000, 30000, headers);
		return YopResponse.of(body);
	}
}
