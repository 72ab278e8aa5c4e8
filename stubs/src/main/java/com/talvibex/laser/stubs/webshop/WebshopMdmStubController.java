// Stands in for the web shop's MDM customer service (RegisterWebCustomer) that 104_webshop's
// MdmUserInfoServiceImpl.sendShopInfoToMdm registers stores with; served under /stubs/webshop/mdm/.
package com.talvibex.laser.stubs.webshop;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/webshop/mdm/RegisterWebCustomer (form JsonData - the JSON list of customers, AES/CBC/PKCS5
 * with the key webshop.mdm.secret-key as key and IV, in Base64 - and MDMToken) keeps each customer by
 * its MobliePhone and answers {@code <ResultItem><IsSuccess>success</IsSuccess></ResultItem>}; a token
 * other than webshop.mdm.token, data that does not decrypt, or a customer without CustomerName or
 * MobliePhone gives IsSuccess "fail" with a Message. GET /stubs/webshop/mdm/customer?phone= answers the
 * customer kept.
 */
@RestController
public class WebshopMdmStubController {

	private static final Map<String, JSONObject> CUSTOMERS = new LinkedHashMap<String, JSONObject>();

	@Value("${webshop.mdm.token:}")
	private String token;

	@Value("${webshop.mdm.secret-key:}")
	private String secretKey;

	@PostMapping(value = "/stubs/webshop/mdm/RegisterWebCustomer", produces = "text/xml;charset=UTF-8")
	public String register(@RequestParam(value = "JsonData", required = false) String jsonData,
			@RequestParam(value = "MDMToken", required = false) String mdmToken) {
		if (!token.equals(mdmToken)) {
			return answer("fail", "MDMToken is wrong");
		}
		JSONArray customers;
		try {
			byte[] k = secretKey.getBytes(StandardCharsets.UTF_8);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
			customers = JSONArray.parseArray(new String(cipher.doFinal(Base64.getDecoder().decode(jsonData)), StandardCharsets.UTF_8));
		} catch (Exception e) {
			return answer("fail", "JsonData does not decrypt");
		}
		for (int i = 0; i < customers.size(); i++) {
			JSONObject c = customers.getJSONObject(i);
			if (null == c.get("CustomerName") || null == c.get("MobliePhone")) {
				return answer("fail", "CustomerName and MobliePhone are required");
			}
		}
		synchronized (CUSTOMERS) {
			for (int i = 0; i < customers.size(); i++) {
				CUSTOMERS.put(customers.getJSONObject(i).getString("MobliePhone"), customers.getJSONObject(i));
			}
		}
		return answer("success", "");
	}

	@GetMapping(value = "/stubs/webshop/mdm/customer", produces = "application/json;charset=UTF-8")
	public String customer(@RequestParam("phone") String phone) {
		synchronized (CUSTOMERS) {
			JSONObject c = CUSTOMERS.get(phone);
			return null == c ? "{}" : c.toJSONString();
		}
	}

	private static String answer(String isSuccess, String message) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><ResultItem xmlns=\"http://tempuri.org/\"><IsSuccess>" + isSuccess
				+ "</IsSuccess><Message>" + message + "</Message></ResultItem>";
	}
}
