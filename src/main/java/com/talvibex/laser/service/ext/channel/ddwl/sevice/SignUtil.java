/*
 * Builds request signatures. sortParam joins key and value pairs in key order into one unsigned
 * text, skipping "sign", null values, byte arrays and empty strings, and adds a seconds timestamp
 * if none is present. buildUrl prefixes the app secret and returns the SHA-1 hex of the result.
 * fetchRealPath copies the parameters into a TreeMap and chains the two, so the caller's map is
 * not changed by the timestamp insertion. timeStamp2Date turns a seconds string into a Date or
 * formatted text.
 */
package com.talvibex.laser.service.ext.channel.ddwl.sevice;

import com.talvibex.laser.service.tool.util.WebUtils;
import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class SignUtil {
	public void delete() {

	}

	/**
	 * 将后端返回的文件进行url解码
	 */
	private static String decodeParam(String detail) {
		// A blank input returns null. A decoding failure is printed, and the value converted so
		// far is returned.
		if (StringUtils.isBlank(detail))
			return null;

		try {
			detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
			detail = URLDecoder.decode(detail, "UTF-8");
		} catch (Exception e) {
			System.out.println(e);
		}

		return detail;
	}

	/**
	 * 根据请求参数，生成未签名的原文
	 * 
	 */
	public static String sortParam(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		// 生成时间戳(10位)
		Object timestampValue = map.get("timestamp");
		// Writes the timestamp into the map it was given, so a caller passing its own map sees the
		// new key.
		if (null == timestampValue || StringUtils.isEmpty(timestampValue.toString())) {
			long currentTimeMillis = new Date().getTime() / 1000;
			String timestamp = String.valueOf(currentTimeMillis);
			map.put("timestamp", timestamp);
		}

		// Keys are sorted in natural String order even when the map is already a TreeMap, so a
		// hash map yields the same text.
		Set<String> keySet = map.keySet();
		List<String> list = new ArrayList<String>(keySet);

		// 对key排序
		Collections.sort(list);

		StringBuilder orgSign = new StringBuilder();

		for (String key : list) {

			String format = null;
			// The signature itself is never part of the signed text, so a map that already holds
			// "sign" signs the same way.
			if (key.equals("sign")) {
				continue;
			}
			Object object = map.get(key);
			if (null == object) { // 如果为空，不参与签名
				continue;
			}
			// Only byte arrays are skipped, and other arrays are added through their toString.
			if (object.getClass().isArray()) {
				if (byte.class.isAssignableFrom(object.getClass()
						.getComponentType())) {
					// 二进制不参与签名
					continue;
				}
			}
			format = object.toString();
			if (StringUtils.isEmpty(format))
				continue;
			// No separators are used, so {version:"1.0", appkey:"k", timestamp:"100"} gives
			// "appkeyktimestamp100version1.0".
			orgSign.append(key).append(format);
		}

		return orgSign.toString();

	}

	/**
	 * 生成签名：secret+原文做sha1，转小写
	 */

	public static String buildUrl(String path, String param, String appSecret) {
		String res = null;
		// Any empty argument gives null. path is required here but is not part of the hashed text.
		if (StringUtils.isEmpty(path) || StringUtils.isEmpty(param) || StringUtils.isEmpty(appSecret)) {
			return null;
		}
		try {
			// The secret comes first, so with secret "s" and text "appkeyk" the input hashed is
			// "sappkeyk".
			String SHA1 = SHA1Util.Sha1(appSecret+param.toString());
			// 转换成小写
			res = SHA1.toLowerCase();
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * 根据请求参数生成签名
	 */
	public static String fetchRealPath(Map<String, String> map, String path, String appSecret) {
		if (MapUtil.isEmpty(map) || StringUtils.isEmpty(path) || StringUtils.isEmpty(appSecret)) {
			return null;
		}
		// The copy keeps the timestamp insertion out of the caller's map, so the caller must
		// supply its own timestamp for the sent value to match the signed one.
		Map<String, Object> treeMap = new TreeMap<String, Object>();
		treeMap.putAll(map);
		String param = sortParam(treeMap);
		return buildUrl(path, param, appSecret);
	}

	/**
	 * Needs a seconds value of at least 10 characters, or returns null. Appending "000" turns
	 * seconds into milliseconds, so "1234567890" becomes 1234567890000. Non-digit text throws
	 * NumberFormatException.
	 */
	public static Object timeStamp2Date(String seconds, String format) {
		if (StringUtil.isEmpty(seconds) || seconds.equals("null")
				|| seconds.length()<10) {
			return null;
		}
		// With no format a Date is returned, and otherwise a formatted String, hence the Object
		// return type.
		if (StringUtil.isEmpty(format)) {
			return new Date(Long.valueOf(seconds + "000"));
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = new Date(Long.valueOf(seconds + "000"));
		return sdf.format(date);
	}

	/**
	 * Sample run that signs a fixed set of parameters with placeholder credentials, adds the
	 * signature, and posts the map as a form.
	 */
	public static void main(String[] args) {

		//获取时间戳
		long currentTimeMillis=new Date().getTime()/1000;
		// 请求地址
		String path = "https://peisongopen.meituan.com/api/order/createByShop";
		// 签名密钥
		String appSecret = "YOUR_APP_SECRET";
		String appkey = "YOUR_APP_KEY";
		// 请求参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("appkey", appkey);
		map.put("version", "1.0");
		// The timestamp is set before signing, so sortParam does not insert a different one.
		map.put("timestamp", String.valueOf(currentTimeMillis));
		map.put("delivery_id", String.valueOf(UUID.randomUUID()));
		map.put("mt_peisong_id", "123456789");
		map.put("cancel_reason_id", "101");
		map.put("cancel_reason", "123456");
		// 生成签名
		String sign = fetchRealPath(map, path, appSecret);
		// The sign is added only after signing, and sortParam would skip it anyway.
		map.put("sign", sign);
		// 发送请求
		try {
			String res = WebUtils.doPost(path, map, 1000, 1000, null);
			System.out.println(res);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
