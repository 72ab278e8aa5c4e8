// Stands in for Huifu's bspay (dg-java-sdk) SDK (not on Maven Central): 
// the merchants' set-ups by key ("default" for a null key) and the signed call of a function: the
// request's fields and extend_info as snake_case JSON "data", signed SHA256withRSA with the
// merchant's private key over the data sorted by name, posted with sys_id and product_id to
// apiUrl + "/" + the function's path; the answer's "data" object as a map. Huifu's sign on the
// answer is not checked.
package com.huifu.bspay.sdk.opps.core;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huifu.bspay.sdk.opps.core.config.MerConfig;
import com.huifu.bspay.sdk.opps.core.request.BaseRequest;

public class BasePay {

	private static final Map<String, MerConfig> CONFIGS = new ConcurrentHashMap<String, MerConfig>();

	public static MerConfig getConfig(String merchantKey) {
		return CONFIGS.get(null == merchantKey ? "default" : merchantKey);
	}

	public static void initWithMerConfig(MerConfig config) {
		CONFIGS.put("default", config);
	}

	@SuppressWarnings("unchecked")
	public static Map<String, Object> request(BaseRequest request) throws Exception {
		MerConfig config = getConfig(null);
		Map<String, Object> data = new TreeMap<String, Object>();
		for (Map.Entry<String, Object> e : ((Map<String, Object>) JSON.toJSON(request)).entrySet()) {
			if (null != e.getValue() && !"extendInfo".equals(e.getKey()) && !"functionCode".equals(e.getKey())) {
				data.put(e.getKey().replaceAll("([A-Z])", "_$1").toLowerCase(), e.getValue());
			}
		}
		if (null != request.getExtendInfo()) {
			data.putAll(request.getExtendInfo());
		}
		String dataJson = JSON.toJSONString(data);
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(config.getRsaPrivateKey()))));
		signature.update(dataJson.getBytes(StandardCharsets.UTF_8));
		JSONObject body = new JSONObject();
		body.put("sys_id", config.getSysId());
		body.put("product_id", config.getProcutId());
		body.put("data", JSON.parseObject(dataJson));
		body.put("sign", Base64.getEncoder().encodeToString(signature.sign()));
		HttpURLConnection conn = (HttpURLConnection) new URL(config.getApiUrl() + "/" + request.getFunctionCode())
				.openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			conn.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
			if (conn.getResponseCode() >= 400) {
				throw new Exception("HTTP " + conn.getResponseCode() + " from " + config.getApiUrl());
			}
			JSONObject answer = JSON.parseObject(new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
			return null == answer ? null : answer.getJSONObject("data");
		} finally {
			conn.disconnect();
		}
	}
}
