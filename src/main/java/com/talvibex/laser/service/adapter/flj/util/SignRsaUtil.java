package com.talvibex.laser.service.adapter.flj.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * The welfare platform's signed messages. Sent: the form fields method, biz_content (the JSON),
 * timestamp and sign (SHA256withRSA of biz_content with this side's private key, Base64), posted
 * to the platform's address (setting "DdFalgSetting-key" / "00000000-efuli-url"). Received: the
 * JSON envelope {"biz_content": ..., "sign": ...}, checked with the platform's public key.
 * The keys are the settings efuli.rsa.private-key and efuli.rsa.public-key (boot/EfuliAddress).
 */
public class SignRsaUtil {

	public static final String URL_KEY = "DdFalgSetting-key";
	public static final String URL_FIELD = "00000000-efuli-url";

	public static String privateKey;
	public static String publicKey;

	/** Signs the JSON, sends it under the remote method and gives the platform's answer text. */
	public static String gainSign(String json, String method) throws ApiException {
		String url = DisUtil.getMap(URL_KEY, URL_FIELD);
		if (StringUtils.isBlank(url) || StringUtils.isBlank(privateKey)) {
			throw new ApiException("SignRsaUtil.gainSign.config", "welfare platform address or key not set");
		}
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("method", method));
		nvps.add(new BasicNameValuePair("biz_content", json));
		nvps.add(new BasicNameValuePair("timestamp", String.valueOf(System.currentTimeMillis())));
		nvps.add(new BasicNameValuePair("sign", sign(json)));
		try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
			HttpPost postMethod = new HttpPost(url);
			postMethod.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			try (CloseableHttpResponse httpResp = httpclient.execute(postMethod)) {
				return EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			throw new ApiException("SignRsaUtil.gainSign.ex", e.getMessage(), e);
		}
	}

	/** True when the envelope's sign is the platform's sign of its biz_content. */
	public static boolean verification(String json) {
		Map<String, String> envelope = envelope(json);
		if (null == envelope || StringUtils.isBlank(publicKey)) {
			return false;
		}
		String content = envelope.get("biz_content");
		String sign = envelope.get("sign");
		if (null == content || StringUtils.isBlank(sign)) {
			return false;
		}
		try {
			byte[] der = Base64.getDecoder().decode(publicKey.trim());
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initVerify(key);
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return signature.verify(Base64.getDecoder().decode(sign));
		} catch (Exception e) {
			return false;
		}
	}

	/** The business JSON of the envelope. */
	public static String deciphering(String json) {
		Map<String, String> envelope = envelope(json);
		return null == envelope ? null : envelope.get("biz_content");
	}

	public static String sign(String content) throws ApiException {
		try {
			byte[] der = Base64.getDecoder().decode(privateKey.trim());
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(key);
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			throw new ApiException("SignRsaUtil.sign.ex", e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> envelope(String json) {
		if (!StringUtils.isMapJson(json)) {
			return null;
		}
		return (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, String.class);
	}
}
