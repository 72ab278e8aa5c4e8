// Stands in for the UnionPay full-channel gateway (signMethod 01) that 279_service's sign service asks
// for a trade's state (queryTrans, the address of the channel's query API record); served by the program
// under /stubs/unionpay.
package com.talvibex.laser.stubs.unionpay;

import com.alibaba.fastjson.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small UnionPay gateway. Its signing key is the PKCS#12 key store a test gives it (/test/key: path,
 * password); it signs as the gateway does: the fields sorted by name as key=value&amp;..., their SHA-256
 * hex signed SHA256withRSA, certId the certificate's serial. /test/pay (merId, orderId, txnTime, txnAmt,
 * respCode, 00 when none) ends a trade with that code and answers the signed back notification of it.
 * /gateway/api/queryTrans.do (form: merId, orderId, txnTime, certId, signature required, else respCode 30;
 * the merchant's signature is not checked, the stand-in has no merchant certificate) answers a kept
 * trade's code as origRespCode (respCode 00), an unknown one respCode 34, signed, as key=value&amp;....
 */
@RestController
public class UnionpayStubController {

	private static final String PREFIX = "/stubs/unionpay";

	/** merId|orderId|txnTime -> trade (txnAmt, queryId, respCode) */
	private final Map<String, Map<String, String>> trades = new HashMap<String, Map<String, String>>();

	private KeyStore keyStore;

	private String password;

	@PostMapping(PREFIX + "/test/key")
	public synchronized String key(@RequestParam String path, @RequestParam String password) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(path)) {
			store.load(in, password.toCharArray());
		}
		this.keyStore = store;
		this.password = password;
		return "success";
	}

	@PostMapping(value = PREFIX + "/test/pay", produces = "application/json;charset=UTF-8")
	public synchronized String pay(@RequestParam Map<String, String> form) throws Exception {
		Map<String, String> trade = trades.computeIfAbsent(form.get("merId") + "|" + form.get("orderId") + "|" + form.get("txnTime"),
				k -> new HashMap<String, String>());
		trade.put("txnAmt", form.get("txnAmt"));
		trade.put("queryId", trade.getOrDefault("queryId", String.valueOf(System.nanoTime())));
		trade.put("respCode", form.getOrDefault("respCode", "00"));
		Map<String, String> notice = new TreeMap<String, String>();
		notice.put("version", "5.0.0");
		notice.put("encoding", "UTF-8");
		notice.put("signMethod", "01");
		notice.put("txnType", "01");
		notice.put("txnSubType", "01");
		notice.put("bizType", "000201");
		notice.put("accessType", "0");
		notice.put("merId", form.get("merId"));
		notice.put("orderId", form.get("orderId"));
		notice.put("txnTime", form.get("txnTime"));
		notice.put("txnAmt", form.get("txnAmt"));
		notice.put("queryId", trade.get("queryId"));
		notice.put("respCode", trade.get("respCode"));
		return JSONObject.toJSONString(sign(notice));
	}

	@PostMapping(value = PREFIX + "/gateway/api/queryTrans.do", produces = "text/plain;charset=UTF-8")
	public synchronized String queryTrans(@RequestParam Map<String, String> form) throws Exception {
		Map<String, String> answer = new TreeMap<String, String>();
		for (String key : new String[] { "version", "encoding", "signMethod", "txnType", "txnSubType", "bizType", "accessType",
				"merId", "orderId", "txnTime" })
			if (null != form.get(key))
				answer.put(key, form.get(key));
		Map<String, String> trade = trades.get(form.get("merId") + "|" + form.get("orderId") + "|" + form.get("txnTime"));
		if (isBlank(form, "merId", "orderId", "txnTime", "certId", "signature")) {
			answer.put("respCode", "30");
			answer.put("respMsg", "message format error");
		} else if (null == trade) {
			answer.put("respCode", "34");
			answer.put("respMsg", "no such trade");
		} else {
			answer.put("respCode", "00");
			answer.put("respMsg", "success");
			answer.put("origRespCode", trade.get("respCode"));
			answer.put("txnAmt", trade.get("txnAmt"));
			answer.put("queryId", trade.get("queryId"));
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : sign(answer).entrySet())
			text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=')
					.append(URLEncoder.encode(e.getValue(), "UTF-8"));
		return text.toString();
	}

	private static boolean isBlank(Map<String, String> form, String... keys) {
		for (String key : keys)
			if (null == form.get(key) || form.get(key).isEmpty())
				return true;
		return false;
	}

	private Map<String, String> sign(Map<String, String> data) throws Exception {
		if (null == keyStore)
			throw new IllegalStateException("no gateway key: POST " + PREFIX + "/test/key first");
		String alias = keyStore.aliases().nextElement();
		data.put("certId", ((X509Certificate) keyStore.getCertificate(alias)).getSerialNumber().toString());
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(data).entrySet())
			text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8)))
			hex.append(String.format("%02x", b));
		Signature rsa = Signature.getInstance("SHA256withRSA");
		rsa.initSign((PrivateKey) keyStore.getKey(alias, password.toCharArray()));
		rsa.update(hex.toString().getBytes(StandardCharsets.UTF_8));
		data.put("signature", Base64.getEncoder().encodeToString(rsa.sign()));
		return data;
	}
}
