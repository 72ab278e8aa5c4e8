package com.talvibex.laser.service.device.hanlder.business.response;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds reply maps from two static fields shared by every subclass and every thread.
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
	 * The result argument is ignored, so the map only ever holds "signalingCode" and
	 * "responseCode".
	 */
	public static Map<String, Object> responseMsg(Map<String, Object> result) {

		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("signalingCode", getSignalingCode());
		resultMap.put("responseCode", getResponseCode());
		return resultMap;
	}

	/**
	 * Keeps whatever signaling code the previous call stored.
	 */
	public static Map<String, Object> responseMsg(String responseCode) {

		setResponseCode(responseCode);
		return responseMsg(getResponseCode(), getSignalingCode());
	}
	
	/**
	 * The "msg" and "result" entries are passed along but the one-argument builder drops them.
	 */
	public static Map<String, Object> responseErrorMsg(String responseCode, String msg) {

		setResponseCode(responseCode);
		Map<String, Object> map = new HashMap<>();
		map.put("msg", msg);
		map.put("result", "error");
		return responseMsg(getResponseCode(), getSignalingCode(),map);
	}

	/**
	 * Passes a null result, which the final builder ignores anyway.
	 */
	public static Map<String, Object> responseMsg(String responseCode, String signalingCode) {

		setResponseCode(responseCode);
		setSignalingCode(signalingCode);
		return responseMsg(getResponseCode(), getSignalingCode(), null);
	}

	/**
	 * All builders end here, storing both codes statically before reading them back.
	 */
	public static Map<String, Object> responseMsg(String responseCode, String signalingCode,
			Map<String, Object> result) {
		setResponseCode(responseCode);
		setSignalingCode(signalingCode);
		return responseMsg(result);
	}
}
