// Stands in for the Xinlian pay center (api/wc/payTransaction) that 299_xinlian posts to; served by the
// program under /stubs/xinlian/ (setting xinlian.url).
package com.talvibex.laser.stubs.xinlian;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.ext.channel.xinlian.utils.CryptoUtils;

import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.KeyType;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small pay center. A request is the envelope the code makes (the form SM4-encrypted, its key
 * SM2-encrypted to the pay center): opened with the pay center's private key a test gives it
 * (keys, with the merchant's public key the answer is sealed to). A pay (bizType GroupApplets:
 * orderId, trxAmt in fen) is kept and answered {"code":"0000","data":{orderId, trxAmt, payOrderNo,
 * orderStatus}}: WAIT_PAY unless the test paid it (/stubs/xinlian/paid, orderId); a refund
 * (OrderRefund: oriOrderId, refundAmount) goes only on a paid order and up to what is left. The
 * merchant's P7 signature is not checked. /stubs/xinlian/received lists the forms opened.
 */
@RestController
public class XinlianStubController {

	private static final String PREFIX = "/stubs/xinlian";

	private final List<JSONObject> received = new ArrayList<JSONObject>();

	/** orderId -> order (trxAmt, payOrderNo, orderStatus, refunded) */
	private final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();

	private volatile PrivateKey key;

	private volatile String merchantPublicKey;

	/** the pay center's private key (PKCS#8, Base64) and the merchant's public key (X.509, Base64) */
	public void keys(String payCenterPrivateKey, String merchantPublicKey) throws Exception {
		key = KeyFactory.getInstance("EC", new BouncyCastleProvider())
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(payCenterPrivateKey)));
		this.merchantPublicKey = merchantPublicKey;
	}

	@PostMapping(PREFIX + "/keys")
	public String keysByHand(@RequestParam String payCenterPrivateKey, @RequestParam String merchantPublicKey) throws Exception {
		keys(payCenterPrivateKey, merchantPublicKey);
		return "success";
	}

	@PostMapping(PREFIX + "/paid")
	public synchronized String paid(@RequestParam String orderId) {
		JSONObject order = orders.get(orderId);
		if (null == order)
			return "no order " + orderId;
		order.put("orderStatus", "SUCCESS");
		return "success";
	}

	@GetMapping(value = PREFIX + "/received", produces = "application/json;charset=UTF-8")
	public synchronized String received() {
		return JSONObject.toJSONString(received);
	}

	@PostMapping(PREFIX + "/api/wc/payTransaction")
	public synchronized String payTransaction(@RequestBody String body) {
		JSONObject envelope = JSONObject.parseObject(body);
		byte[] sm4 = SmUtil.sm2(key, null).decrypt(Base64.getMimeDecoder().decode(envelope.getString("encryptKey")), KeyType.PrivateKey);
		JSONObject form = JSONObject.parseObject(new String(SmUtil.sm4(sm4).decrypt(
				Base64.getMimeDecoder().decode(envelope.getString("encryptData"))), StandardCharsets.UTF_8));
		received.add(form);
		JSONObject answer = new JSONObject();
		answer.put("signature", "");
		if ("GroupApplets".equals(form.getString("bizType")) && null != form.getString("orderId") && null != form.getString("trxAmt")) {
			JSONObject order = orders.computeIfAbsent(form.getString("orderId"), id -> {
				JSONObject o = new JSONObject();
				o.put("orderId", id);
				o.put("trxAmt", form.getString("trxAmt"));
				o.put("payOrderNo", "XL" + System.nanoTime());
				o.put("orderStatus", "WAIT_PAY");
				o.put("refunded", 0L);
				return o;
			});
			answer.put("code", "0000");
			answer.put("data", order);
		} else if ("OrderRefund".equals(form.getString("bizType")) && null != orders.get(form.getString("oriOrderId"))
				&& "SUCCESS".equals(orders.get(form.getString("oriOrderId")).getString("orderStatus"))) {
			JSONObject order = orders.get(form.getString("oriOrderId"));
			long refunded = order.getLongValue("refunded") + Long.parseLong(form.getString("refundAmount"));
			JSONObject data = new JSONObject();
			data.put("orderId", form.getString("orderId"));
			if (refunded <= Long.parseLong(order.getString("trxAmt"))) {
				order.put("refunded", refunded);
				data.put("refundStatus", "SUCCESS");
			} else {
				data.put("refundStatus", "FAIL");
			}
			answer.put("code", "0000");
			answer.put("data", data);
		} else {
			JSONObject data = new JSONObject();
			data.put("orderId", form.getString("orderId"));
			answer.put("code", "9999");
			answer.put("msg", "bizType " + form.getString("bizType") + " refused");
			answer.put("data", data);
		}
		return CryptoUtils.sm2AndSm4Encrypt(merchantPublicKey, answer.toJSONString());
	}
}
