/*
 * Reads the message's signaling code and discards it, then returns null without changing the
 * message or producing a response.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.model.DeviceMsg;

import java.util.Map;

/**
 * 收到多媒体数据上传请求
 * */
public class DeviceA6Handle implements DeviceServiceHandle {

	@Override
	public Map<String, Object> execute(DeviceMsg deviceMsg) {
		deviceMsg.getSignalingCode();
		return null;
	}

}
