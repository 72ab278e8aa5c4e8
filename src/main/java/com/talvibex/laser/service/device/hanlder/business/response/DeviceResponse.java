package com.talvibex.laser.service.device.hanlder.business.response;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds reply maps; the last codes used are kept in two static fields shared by every subclass and every thread.
 */
public abstract class DeviceResponse {

	/**
	 * Static, so the last caller's values are what the next reply map reads.
	 */
	private static String signalingCode;
	private static String responseCode;

	public static String getSignalingCode() {
		return signalingCode;
	}

	public static void setSignalingCode(String signalingCode) {
		DeviceResponse.signalingCode = signalingCode;
	}

	public static String getResponseCode() {
		return responseCode;
	}

	public static void setResponseCode(String responseCode) {
		DeviceResponse.responseCode = responseCode;
	}

	/**
	 * The map holds the entries of the result argument plus "signalingCode" and
	 * "responseCode".
	 */
	public static Map<String, Object> responseMsg(Map<String, Object> result) {

		return buildMap(getResponseCode(), getSignalingCode(), result);
	}

	private static Map<String, Object> buildMap(String responseCode, String signalingCode,
			Map<String, Object> result) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		if (result != null) {
			resultMap.putAll(result);
		}
		resultMap.put("signalingCode", signalingCode);
		resultMap.put("responseCode", responseCode);
		return resultMap;
	}

	/**
	 * Keeps whatever signaling code the previous call stored.
	 */
	public static Map<String, Object> responseMsg(String responseCode) {

		setResponseCode(responseCode);
		return responseMsg(responseCode, getSignalingCode());
	}
	
	/**
	 * The "msg" and "result" entries are passed along into the reply.
	 */
	public static Map<String, Object> responseErrorMsg(String responseCode, String msg) {

		setResponseCode(responseCode);
		Map<String, Object> map = new HashMap<>();
		map.put("msg", msg);
		map.put("result", "error");
		return responseMsg(responseCode, getSignalingCode(),map);
	}

	/**
	 * Passes a null result.
	 */
	public static Map<String, Object> responseMsg(String responseCode, String signalingCode) {

		setResponseCode(responseCode);
		setSignalingCode(signalingCode);
		return responseMsg(responseCode, signalingCode, null);
	}

	/**
	 * All builders end here, storing both codes statically and building from the arguments.
	 */
	public static Map<String, Object> responseMsg(String responseCode, String signalingCode,
			Map<String, Object> result) {
		setResponseCode(responseCode);
		setSignalingCode(signalingCode);
		return buildMap(responseCode, signalingCode, result);
	}
}
