/*
 * Accepts a device message and returns null without reading or changing it, so this signaling type
 * has no effect.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.model.DeviceMsg;

import java.util.Map;

/**
 * 和UI主动设置标准校正动作
 * */
public class DeviceA4Handle implements DeviceServiceHandle {

	@Override
	public Map<String, Object> execute(DeviceMsg deviceMsg) {
		return null;
	}

}
