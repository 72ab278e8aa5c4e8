/*
 * Logs the handler class and the message as JSON, then hands the message to the handler and
 * returns the handler's map unchanged.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.device.service.DeviceProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 
 * description: 处理类
 */
@Component
public class DeviceProcessServiceImpl extends DeviceServiceSupport implements DeviceProcessService {

	/**
	 * Any exception from the handler passes straight up to the caller, since nothing here catches
	 * it.
	 */
	@Override
	public Map<String, Object> execute(DeviceMsg deviceMsg, DeviceServiceHandle deviceServiceHandle) {
		logger.info("info: DeviceProcessServiceImpl execute: " + deviceServiceHandle.getClass() + " / data: " + JsonUtil.buildNormalBinder().toJson(deviceMsg));
        return deviceServiceHandle.execute(deviceMsg);
	}
	
	@Override
	public Map<String, Object> execute(DeviceMsg deviceMsg,DeviceServiceHandle deviceServiceHandle,DeviceServiceContext deviceServiceContext) {
		return null;
	}
	
}
