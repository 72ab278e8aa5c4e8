/*
 * Builds a signed H5 access URL from an app key, merchant id, product type and staff number.
 * getH5AccessUrl adds a random 36-character nonce and a 14-digit local timestamp, joins all values
 * into one query string in a fixed order, and signs that string with an RSA private key through
 * RsaUtil. The result is the base URL, the same query string and the URL-encoded signature. Any
 * failure is logged and gives null.
 */
package com.talvibex.laser.service.ext.data.cyy.service.Util;

import com.talvibex.laser.service.ext.data.cyy.service.h5Access.RsaUtil;
import com.talvibex.laser.service.ext.data.service.DateBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.net.URLEncoder;
import java.security.interfaces.RSAPrivateKey;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.RandomStringUtils;

public class SqtH5Access extends DateBaseService {

	private static final String SYS_CODE = "SqtH5Access";
	// 日志输出
	private static final SupperLogUtil logger = new SupperLogUtil(SqtH5Access.class);

	/**
	 * 获取推广链接地址
	 *
	 * @param url 推广链接配置URL
	 * @param privateKey RSA私钥
	 * @param appkey AppKey
	 * @param entId 商家ID
	 * @param productType 推广类型
	 * @param staffNo 推广员工标识
	 */
	public static String getH5AccessUrl(String url, String privateKey, String appkey, Integer entId, String productType, String staffNo) {
		try {
			// The same string is both signed and sent, so any change to its order or values
			// changes both; the values are inserted without URL encoding.
			String params = "appKey=" + appkey + "&entId=" + entId + "&nounce=" + getNounce() + "&productType=" + productType
					+ "&requestTime=" + getRequestTime() + "&staffNo=" + staffNo;
			logger.error(SYS_CODE + ".getH5AccessUrl.params", params);

			RSAPrivateKey rsaPrivateKey = RsaUtil.loadPrivateKey(privateKey);
			// getBytes() with no argument uses the platform default charset.
			String signature = RsaUtil.sign(params.getBytes(), rsaPrivateKey);

			// Only the signature is URL-encoded here; the other parameters stay exactly as they
			// were signed.
			String h5AccessUrl = url + "?" + params + "&signature=" + URLEncoder.encode(signature, "utf-8");
			logger.error(SYS_CODE + ".getH5AccessUrl.h5AccessUrl", h5AccessUrl);
			return h5AccessUrl;
		} catch (Exception e) {
			// Failures in loading the key, signing or encoding all end here, and the caller
			// receives null rather than an exception.
			logger.error(SYS_CODE + "获取h5AccessUrl失败", e);
			return null;
		}
	}

	private static String getRequestTime() {
		// The pattern gives 14 digits of local time in the order year, month, day, hour, minute,
		// second.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		Date now = new Date(System.currentTimeMillis());
		return formatter.format(now);
	}

	private static String getNounce() {
		// Draws 36 random letters and digits, new on every call.
		return RandomStringUtils.random(36, true, true);
	}

	public static void main(String[] args) {

		String url = "https://m-sqt.meituan.com/open/commonaccess/access";
		String appkey = null;
		String privateKey = null;
		Integer entId = null;
		String productType = null;
		String staffNo = null;
		// Runs the URL builder once with the listed values and prints the result, which is null if
		// key loading or signing fails.
		String h5AccessUrl = getH5AccessUrl(url, privateKey, appkey, entId, productType, staffNo);
		System.out.println(h5AccessUrl);
	}
}
