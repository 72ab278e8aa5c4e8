/*
 * Serializes an ordered key list plus a value map into a K=V&K=V query string and signs it.
 * spellParams builds the encoded form and calls getSignature. getSignature rebuilds the same pairs
 * unencoded through spellParamsNoEncode and signs those bytes with an RSA private key looked up
 * through getDdFalgSetting. The signature is then URL-encoded and appended as the signature
 * parameter. The order of pairs comes entirely from keyList.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5Access;

import com.talvibex.laser.service.ext.data.cyy.service.h5model.DeptExtraJson;
import com.talvibex.laser.service.ext.data.cyy.service.h5model.InvoiceExtraJson;
import com.talvibex.laser.service.ext.data.cyy.service.h5model.RepastApplyExtraJson;
import com.talvibex.laser.service.ext.data.cyy.service.h5model.TmcTripExtraJson;
import com.talvibex.laser.service.ext.data.cyy.service.h5model.WmExtraJson;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.interfaces.RSAPrivateKey;
import java.util.List;
import java.util.Map;

/**
 *封装参数成字符串，并返回
 */
public class SpellParams {

	/**
	 * Both public wrappers delegate identically and pass null for every extra-JSON argument.
	 */
	public String spellMTWaimaiParams(List<String> keyList, Map<String, Object> map) {
		String mtParamsString = spellParams(keyList, map, null, null, null, null, null);
		return mtParamsString;
	}

	public String spellH5Params(List<String> keyList, Map<String, Object> map) {
		String h5ParamsString = spellParams(keyList, map, null, null, null, null, null);
		return h5ParamsString;
	}

	/**
	 * 封装LinkedHashMap，制作成URL格式的字符串（携带签名的）
	 *
	 * param:   排序过的K，V，DeptExtraJson，TmcTripExtraJson，WmExtraJson
	 * return： K=V&K=V...的字符串
	 */
	public String spellParams(List<String> keyList, Map<String, Object> map,
							  DeptExtraJson deptExtraJson, TmcTripExtraJson tmcTripExtraJson,
							  WmExtraJson wmExtraJson, InvoiceExtraJson invoiceExtraJson,
							  RepastApplyExtraJson repastApplyExtraJson) {

		// Starts empty, so the first pair is written without a leading &.
		String paramsStr = "";
		try{
			if (keyList.size() > 0 || map.isEmpty()) {
				// Each key is trimmed before lookup. A key with no map entry is written as the
				// text "null".
				for (int i = 0; i < keyList.size(); i++) {
					String key = keyList.get(i).trim();
					// 根据不同的场景，对字符进行不同的拼接
					if (i == 0) {
						paramsStr = paramsStr + key + "=" + map.get(key);
					} else if(key.equals("ssoUser")) {
						// ssoUser, targetUrl and the five *ExtraJson keys are UTF-8 URL-encoded,
						// so for example a=b&c becomes a%3Db%26c. All other values are written as
						// is.
						paramsStr = paramsStr + "&" + key + "=" + URLEncoder.encode(String.valueOf(map.get(key)),"utf-8");
					} else if(key.equals("repastApplyExtraJson")) {
						paramsStr = paramsStr + "&" + key + "=" + URLEncoder.encode(String.valueOf(map.get(key)), "utf-8");
					} else if(key.equals("invoiceExtraJson")) {
						paramsStr = paramsStr + "&" + key + "=" + URLEncoder.encode(String.valueOf(map.get(key)), "utf-8");
					} else if(key.equals("tmcTripExtraJson")) {
						paramsStr = paramsStr + "&" + key + "=" + URLEncoder.encode(String.valueOf(map.get(key)), "utf-8");
					} else if(key.equals("deptExtraJson")) {
						paramsStr = paramsStr + "&" + key + "=" + URLEncoder.encode(String.valueOf(map.get(key)), "utf-8");
					} else if(key.equals("wmExtraJson")) {
						paramsStr = paramsStr + "&" + key + "=" + URLEncoder.encode(String.valueOf(map.get(key)),"utf-8");
					} else if(key.equals("targetUrl")) {
						paramsStr = paramsStr + "&" + key + "=" + URLEncoder.encode(String.valueOf(map.get(key)),"utf-8");
					} else {
						paramsStr = paramsStr + "&" + key + "=" + map.get(key);
					}
				}

			}
			// The signature covers the unencoded string, not the one built here. Changing which
			// keys are encoded here therefore does not change what is signed.
			String signature = getSignature(keyList, map, deptExtraJson, tmcTripExtraJson, wmExtraJson, invoiceExtraJson, repastApplyExtraJson);
			// The signature parameter is always appended. With an empty key list the result is
			// just "&signature=" plus the encoded signature.
			paramsStr = paramsStr + "&signature=" + URLEncoder.encode(signature, "utf-8");
		} catch (UnsupportedEncodingException uee) {
			// UTF-8 support is required of every JVM. If this catch ever ran, the partly built
			// string would be returned.
			uee.printStackTrace();
		}


		return paramsStr;

	}

	/**
	 * 封装LinkedHashMap，制作成URL格式的字符串（不携带签名的）
	 *
	 * param:   排序过的K，V，DeptExtraJson，TmcTripExtraJson，WmExtraJson
	 * return： K=V&K=V...的字符串
	 */
	public String spellParamsNoEncode(List<String> keyList, Map<String, Object> map,
									  DeptExtraJson deptExtraJson, TmcTripExtraJson tmcTripExtraJson,
									  WmExtraJson wmExtraJson, InvoiceExtraJson invoiceExtraJson,
									  RepastApplyExtraJson repastApplyExtraJson) {
		// Same trimming, ordering and first-pair rule as spellParams, but with no encoding and no
		// signature. For example, ssoUser "a b" stays "a b" here.
		String paramsStr = "";
		if (keyList.size() > 0 || map.isEmpty()) {
			for (int i = 0; i < keyList.size(); i++) {
				String key = keyList.get(i).trim();
				// 根据不同的场景，对字符进行不同的拼接
				if (i == 0) {
					paramsStr = paramsStr + key + "=" + map.get(key);
				} else {
					paramsStr = paramsStr + "&" + key + "=" + map.get(key);
				}
			}
		}
		return paramsStr;
	}

	/**
	 * 对未编码的参数字符串进行RSA签名
	 * @param keyList
	 * @param map
	 * @param deptExtraJson
	 * @param tmcTripExtraJson
	 * @param wmExtraJson
	 * @return 签名，失败时返回null
	 */
	public String getSignature(List<String> keyList, Map<String, Object> map,
							   DeptExtraJson deptExtraJson, TmcTripExtraJson tmcTripExtraJson,
							   WmExtraJson wmExtraJson, InvoiceExtraJson invoiceExtraJson,
							   RepastApplyExtraJson repastApplyExtraJson) {
		// The signature must be computed over this unencoded string, since that is the form the
		// two sides compare.
		String paramString = spellParamsNoEncode(keyList, map, deptExtraJson, tmcTripExtraJson, wmExtraJson, invoiceExtraJson, repastApplyExtraJson);
		String signature = "";

		try {
			// 私钥
			String privatekey =  SpellParams.getDdFalgSetting("00000000", "meituan", "privatekey","");
			// 初始化私钥
			RSAPrivateKey rsaPrivateKey= RsaUtil.loadPrivateKey(privatekey);
			// getBytes() uses the platform default charset, so non-ASCII values are signed in that
			// encoding. Any exception from key lookup, key loading or signing makes this method
			// return null.
			signature = RsaUtil.sign(paramString.getBytes(), rsaPrivateKey);// 签名
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return signature;
	}
	/**
	 * 系统标签管理查询
	 *
	 * @param tenantCode 租户编码
	 * @param flagSettingType   系统标签类型
	 * @param flagSettingCode    系统标签编码
	 * @return
	 */
	public static String getDdFalgSetting(String tenantCode, String flagSettingType,String flagSettingCode,String appmanageIcode){

		// A blank tenant, type or code returns null before any lookup. appmanageIcode is not
		// checked.
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType) ||StringUtils.isBlank(flagSettingCode)){
			return null;
		}

		// appmanageIcode is appended to both the type and the code. For example, tenant T1, type
		// typeA, code codeB and icode X give "T1-typeAX-codeBX".
		String DdFalgSetting = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);

		// Reads the value through SupDisUtil.getMap, with "DdFalgSetting-key" as the map name and
		// the composed string as the entry key.
		String value =SupDisUtil.getMap("DdFalgSetting-key", DdFalgSetting);
		return value;
	}

}
