package com.talvibex.laser.service.device.service;

import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.device.service.impl.DeviceServiceContext;

import java.util.Map;

/**
 * DeviceProcessService
 *
 */
public interface DeviceProcessService {

	/**
	 * 执行设备消息处理
	 * 
	 * @param arg
	 * @param handle
	 */
	public Map<String, Object> execute(DeviceMsg arg, DeviceServiceHandle handle);

	/**
	 * 执行设备消息处理，带上下文对象
	 * 
	 * @param arg
	 * @param handle
	 * @param context
	 */
	public Map<String, Object> execute(DeviceMsg arg, DeviceServiceHandle handle, DeviceServiceContext context);

}
