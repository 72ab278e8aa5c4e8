/*
 * Builds a reply map tagged with the DEVICE_EE signaling code through DeviceResponse, which also
 * records that code and the response code in static fields shared across subclasses.
 */
package com.talvibex.laser.service.device.hanlder.business.response;

import com.talvibex.laser.service.device.constant.DeviceHandleEnum;

import java.util.Map;

public class DeviceB2Response extends DeviceResponse {
	public static final String RESPONSE_ID_4="4";
	public static final String RESPONSE_ID_08="08";
	public static final String RESPONSE_ID_09="09";
	public static final String RESPONSE_ID_10="10";
	
	public static Map<String, Object> responseMsg(String responseCode) {
		return DeviceResponse.responseMsg(responseCode, DeviceHandleEnum.DEVICE_EE.getSignalingCode());
	}
}
