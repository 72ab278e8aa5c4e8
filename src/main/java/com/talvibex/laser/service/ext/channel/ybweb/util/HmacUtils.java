/*
 * Builds HMAC-SHA256 signatures over fixed, ordered field lists. Each field is written as
 * key=value and joined with &, and the string is signed with the key through
 * Md5Utils.encoderHmacSha256. The public arrays fix which fields are signed and in what order.
 */
package com.talvibex.laser.service.ext.channel.ybweb.util;

import com.yeepay.shade.com.google.common.collect.Multimap;

import java.util.Map;

public final class HmacUtils {
	public final static String[] paramHmac = new String[] { "parentMerchantNo", "merchantNo", "orderId", "orderAmount", "notifyUrl"};
	
	
	public final static String[] orderQueryHmac =
			new String[]{"parentMerchantNo","merchantNo","orderId", "uniqueOrderNo"};
	
	public final static String[] reFundHmac = 
			new String[]{"parentMerchantNo", "merchantNo", "orderId", "uniqueOrderNo", "refundRequestId", "refundAmount"};
	
	public final static String[] reFundQueryHmac = 
			new String[]{"parentMerchantNo", "merchantNo", "refundRequestId", "orderId", "uniqueRefundNo"};
	
	public final static String[] fullsettleHmac = 
			new String[]{"parentMerchantNo", "merchantNo", "orderId", "uniqueOrderNo"};

	/**
	 * Signs only the paramHmac fields. A missing key appends the text "null".
	 */
	public static String hmac(Map<String, String> params, String hmacKey) {
		StringBuilder sb = new StringBuilder();
		for (String key : paramHmac) {
			sb.append(key).append("=").append(params.get(key)).append("&");
		}
		// Removes the trailing &. paramHmac is never empty, so the builder holds at least one
		// character.
		String hmacStr = sb.subSequence(0, sb.length() - 1).toString();
		return Md5Utils.encoderHmacSha256(hmacStr,hmacKey);
	}
	
	/**
	 * Same as hmac, but the values are Objects and are appended through their string form.
	 */
	public static String hmac1(Map<String, Object> params, String hmacKey) {

		StringBuilder sb = new StringBuilder();
		for (String key : paramHmac) {
			sb.append(key).append("=").append(params.get(key)).append("&");
		}
		String hmacStr = sb.subSequence(0, sb.length() - 1).toString();		
		return Md5Utils.encoderHmacSha256(hmacStr,hmacKey);
	}
	
	/*
	 * 退款查询，退款申请，完全结算
	 */
	public static String hmac(Multimap<String, String> params, String[] paramArr, String hmacKey) {

		StringBuilder sb = new StringBuilder();
		String str = null;
		for (String key : paramArr) {
	
			sb.append(key).append("=");
			// 去掉集合toString产生的方括号
			str = (params.get(key).toString());			
			str = str.substring(1, str.length() - 1);
			sb.append(str);
			sb.append("&");
		}
		String hmacStr = sb.subSequence(0, sb.length() - 1).toString();
		return Md5Utils.encoderHmacSha256(hmacStr,hmacKey);
	
	}




}
