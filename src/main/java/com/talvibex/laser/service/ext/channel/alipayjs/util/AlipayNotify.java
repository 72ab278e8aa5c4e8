package com.talvibex.laser.service.ext.channel.alipayjs.util;

import com.alipay.api.internal.util.AlipaySignature;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * Checks an Alipay notification: the fields without sign and sign_type, sorted and joined, against
 * its sign with the Alipay public key (the SDK's AlipaySignature; RSA2 unless sign_type says RSA).
 */
public class AlipayNotify {

	private static final SupperLogUtil logger = new SupperLogUtil(AlipayNotify.class);

	public static boolean verify(Map<String, String> params, String alipayPublicKey, String partner) {
		if (null == params || StringUtils.isBlank(alipayPublicKey))
			return false;
		try {
			String signType = StringUtils.isBlank(params.get("sign_type")) ? "RSA2" : params.get("sign_type");
			String charset = StringUtils.isBlank(params.get("charset")) ? "utf-8" : params.get("charset");
			return AlipaySignature.rsaCheckV1(params, alipayPublicKey, charset, signType);
		} catch (Exception e) {
			logger.error("AlipayNotify.verify", partner, e);
			return false;
		}
	}
}
