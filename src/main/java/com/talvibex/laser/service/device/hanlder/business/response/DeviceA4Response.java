/*
 * Builds a reply map tagged with DEVICE_04's signaling code; the shared DeviceResponse builder
 * also stores both codes in its static fields, where later calls overwrite them.
 */
package com.talvibex.laser.service.device.hanlder.business.response;

import com.talvibex.laser.service.device.constant.DeviceHandleEnum;

import java.util.Map;

public class DeviceA4Response extends DeviceResponse {
	public static final String RESPONSE_ID_08="08";
	public static final String RESPONSE_ID_09="09";
	public static final String RESPONSE_ID_10="10";

	public static Map<String, Object> responseMsg(String responseCode) {
		return DeviceResponse.responseMsg(responseCode, DeviceHandleEnum.DEVICE_04.getSignalingCode());
	}
}
