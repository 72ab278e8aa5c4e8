/*
 * Builds the signed parameter map: the caller's map is not changed, and a new map is returned that
 * holds the kept entries plus sign and sign_type.
 */
package com.talvibex.laser.service.ext.channel.test.util;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Signs the request of the test channel: the parameters without blanks, sign and sign_type,
 * sorted by name and joined as "k=v&...", signed with the channel's RSA private key (PKCS#8,
 * Base64) as SHA1withRSA; sign and sign_type (AlipayConfig) are added.
 */
public class AlipaySubmit {

	public static Map<String, String> buildRequestPara(Map<String, String> sParaTemp, String privateKey) {
		Map<String, String> sPara = new HashMap<String, String>();
		if (null != sParaTemp) {
			for (Map.Entry<String, String> e : sParaTemp.entrySet()) {
				// Blank values are dropped, and so are any existing sign or sign_type keys in any
				// letter case, so re-signing an already signed map replaces the old signature; a
				// null map gives a signature over the empty string.
				if (StringUtils.isBlank(e.getValue()) || "sign".equalsIgnoreCase(e.getKey())
						|| "sign_type".equalsIgnoreCase(e.getKey())) {
					continue;
				}
				sPara.put(e.getKey(), e.getValue());
			}
		}
		List<String> keys = new ArrayList<String>(sPara.keySet());
		// Keys sort by natural String order, which is case-sensitive, so uppercase names come
		// before lowercase ones; e.g. {b=2, a=1} signs "a=1&b=2".
		Collections.sort(keys);
		StringBuilder content = new StringBuilder();
		for (String key : keys) {
			if (content.length() > 0) {
				content.append('&');
			}
			content.append(key).append('=').append(sPara.get(key));
		}
		sPara.put("sign", sign(content.toString(), privateKey));
		sPara.put("sign_type", AlipayConfig.sign_type);
		return sPara;
	}

	private static String sign(String content, String privateKey) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			signature.update(content.getBytes(Charset.forName(AlipayConfig.input_charset)));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			// Any failure, such as a malformed key or an unknown charset, is wrapped in an
			// IllegalArgumentException with the original cause kept.
			throw new IllegalArgumentException("AlipaySubmit.sign: " + e.getMessage(), e);
		}
	}
}
