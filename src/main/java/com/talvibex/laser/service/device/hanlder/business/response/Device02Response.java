/*
 * Builds a reply map with the given response code and the signaling code of DEVICE_00, through the
 * shared DeviceResponse builder.
 */
package com.talvibex.laser.service.device.hanlder.business.response;

import com.talvibex.laser.service.device.constant.DeviceHandleEnum;

import java.util.Map;

public class Device02Response extends DeviceResponse {

	public static Map<String, Object> responseMsg(String responseCode) {
		return DeviceResponse.responseMsg(responseCode, DeviceHandleEnum.DEVICE_00.getSignalingCode());
	}
}
