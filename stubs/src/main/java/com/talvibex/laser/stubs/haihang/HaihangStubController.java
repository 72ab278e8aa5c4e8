// Stands in for HNA's virtual-card gateway that 258_haihang's channel posts to (the channel config's
// "url"), served by the program under /stubs/haihang/: a form of service_type, partnerid, request_xml
// (the XML, DESede-encrypted with the partner's key, Base64) and sign (SHA1withRSA over the sorted
// fields). The answer is "sign=..&request_xml=.." with the answer XML encrypted the same way.
package com.talvibex.laser.stubs.haihang;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps the partners a test registers (DESede key, RSA public key), the card orders a test sets
 * paid, and each commit it is sent. A commit (vcardpay_commit) whose sign checks is answered with
 * the order's commitreturn when its order_no was set paid; an unpaid order, a bad sign or an
 * unknown partner get an answer without data ("sign=&request_xml=").
 */
@RestController
public class HaihangStubController {

	private static final String PREFIX = "/stubs/haihang";

	private final Map<String, String[]> partners = new ConcurrentHashMap<String, String[]>();
	private final Set<String> paid = ConcurrentHashMap.newKeySet();
	private final Map<String, List<Map<String, String>>> commits = new ConcurrentHashMap<String, List<Map<String, String>>>();

	@PostMapping(PREFIX + "/partner")
	public String partner(@RequestParam("partnerid") String partnerid, @RequestParam("key") String key,
			@RequestParam("publicKey") String publicKey) {
		partners.put(partnerid, new String[] { key, publicKey });
		return "ok";
	}

	@PostMapping(PREFIX + "/paid")
	public String paid(@RequestParam("order_no") String orderNo) {
		paid.add(orderNo);
		return "ok";
	}

	@GetMapping(PREFIX + "/commits")
	public List<Map<String, String>> commits(@RequestParam("order_no") String orderNo) {
		return commits.getOrDefault(orderNo, new ArrayList<Map<String, String>>());
	}

	@PostMapping(PREFIX + "/gateway")
	public String gateway(@RequestParam Map<String, String> form) throws Exception {
		String[] partner = partners.get(String.valueOf(form.get("partnerid")));
		if (null == partner || !signed(form, partner[1])) {
			return "sign=&request_xml=";
		}
		byte[] key = Base64.getMimeDecoder().decode(partner[0]);
		Element request = DocumentHelper.parseText(new String(crypt(Base64.getMimeDecoder().decode(form.get("request_xml")), key,
				Cipher.DECRYPT_MODE), "UTF-8")).getRootElement();
		Element commit = request.element("commit");
		if (!"vcardpay_commit".equals(form.get("service_type")) || null == commit) {
			return "sign=&request_xml=";
		}
		Map<String, String> kept = new TreeMap<String, String>();
		for (Element e : commit.elements()) {
			kept.put(e.getName(), e.getTextTrim());
		}
		String orderNo = String.valueOf(kept.get("order_no"));
		commits.computeIfAbsent(orderNo, k -> new ArrayList<Map<String, String>>()).add(kept);
		if (!paid.contains(orderNo)) {
			return "sign=&request_xml=";
		}
		String answer = "<vcardpay><commitreturn><order_no>" + orderNo + "</order_no><opfare>" + kept.get("opfare")
				+ "</opfare><out_trade_no>" + kept.get("out_trade_no") + "</out_trade_no><retcode>0000</retcode></commitreturn></vcardpay>";
		return "sign=&request_xml="
				+ URLEncoder.encode(Base64.getEncoder().encodeToString(crypt(answer.getBytes("UTF-8"), key, Cipher.ENCRYPT_MODE)), "UTF-8");
	}

	private static boolean signed(Map<String, String> form, String publicKey) {
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(form).entrySet()) {
			if (!"sign".equals(e.getKey())) {
				content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
			}
		}
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey))));
			signature.update(content.toString().getBytes("UTF-8"));
			return signature.verify(Base64.getMimeDecoder().decode(String.valueOf(form.get("sign"))));
		} catch (Exception e) {
			return false;
		}
	}

	private static byte[] crypt(byte[] data, byte[] key, int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede");
		cipher.init(mode, new SecretKeySpec(key, "DESede"));
		return cipher.doFinal(data);
	}
}
