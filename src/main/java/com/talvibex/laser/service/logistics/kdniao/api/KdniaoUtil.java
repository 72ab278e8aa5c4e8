/*
 * Builds the signed form fields of an express-data request and posts them. makeDefaultMap reads
 * the tenant's business id and key through getConfigMap, signs the data through sign, and returns
 * the map for the caller to pass to sendPost with a URL. No state is kept, and each call reads the
 * cache anew.
 */
package com.talvibex.laser.service.logistics.kdniao.api;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.domain.WlExporgReDomain;
import com.talvibex.laser.service.logistics.model.WlExporgConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Request helpers of KdniaoInterfaceAPI: the common form fields of a request (the tenant's
 * business id and the data signed with its key, both from the kdniao organisation's configs in
 * the cache "WlExporg-all", field "kdniao-<tenant>", else "kdniao-00000000") and the form post.
 */
public class KdniaoUtil {

	public static final String SYS_CODE = "wl.LOGISTICS.KdniaoUtil";

	/**
	 * Throws ApiException unless both the business-id config and the key config are found;
	 * DataSign covers exactly requestData, so data changed afterwards needs a new call.
	 */
	public static Map<String, String> makeDefaultMap(String requestData, String tenantCode) throws ApiException {
		Map<String, WlExporgConfig> configMap = getConfigMap(tenantCode);
		WlExporgConfig idConfig = null == configMap ? null : configMap.get(LogisticsConstants.EXPORG_CONFIG_KEY_EBUSINESSID);
		WlExporgConfig keyConfig = null == configMap ? null : configMap.get(LogisticsConstants.EXPORG_CONFIG_KEY_APPKEY);
		if (null == idConfig || null == keyConfig) {
			throw new ApiException(SYS_CODE + ".makeDefaultMap", "快递鸟配置为空!");
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("RequestData", requestData);
		params.put("EBusinessID", idConfig.getExporgConfigVaule());
		params.put("DataSign", sign(requestData, keyConfig.getExporgConfigVaule()));
		params.put("DataType", "2");
		return params;
	}

	private static Map<String, WlExporgConfig> getConfigMap(String tenantCode) {
		// StringUtils.isBlank treats null, empty and all-whitespace alike, so any of them moves on
		// to the default field.
		String json = DisUtil.getMap("WlExporg-all", LogisticsConstants.EXPORG_CODE_KDNIAO + "-" + tenantCode);
		if (StringUtils.isBlank(json)) {
			json = DisUtil.getMap("WlExporg-all", LogisticsConstants.EXPORG_CODE_KDNIAO + "-" + LogisticsConstants.TENANTCODE);
		}
		if (StringUtils.isBlank(json)) {
			return null;
		}
		WlExporgReDomain wlExporg = (WlExporgReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, WlExporgReDomain.class);
		// A parse that yields null, or an entry without configs, also gives null.
		return null == wlExporg ? null : wlExporg.getConfigMap();
	}

	/** Base64 of the lower-case MD5 hex of the data followed by the key. */
	public static String sign(String content, String appKey) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest((content + appKey).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking to 0..255 with two-digit padding turns each of the 16 digest bytes into
				// two hex chars, so byte -1 gives "ff" and 5 gives "05", and the hex is always 32
				// chars.
				hex.append(String.format("%02x", b & 0xff));
			}
			// Encodes those 32 ASCII chars rather than the raw digest, which gives 44 chars ending
			// in one '='.
			return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".sign", e.getMessage());
		}
	}

	public static String sendPost(String url, Map<String, String> params) throws ApiException {
		try {
			// Only IOException is rewrapped; other exceptions from the post pass through
			// unchanged.
			return WebUtils.doPost(url, params, 3000, 10000);
		} catch (IOException e) {
			throw new ApiException(SYS_CODE + ".sendPost", e.getMessage());
		}
	}
}
