package com.talvibex.laser.service.device.service;

import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 
 * 描述：设备核心服务
 *
 */
@ApiService(id = "deviceCoreService", name = "Device核心服务", description = "Device核心服务")
public interface DeviceCoreService {


	/**
	 * 处理设备数据
	 * 
	 * @param deviceMsg
	 */
	@ApiMethod(code = "dev.device.autoDeviceMsg", name = "设备消息处理", paramStr = "map", description = "")
	public Map<String, Object> autoDeviceMsg(DeviceMsg deviceMsg);

	/**
	 * 应答数据
	 * 
	 * @param deviceMsg
	 */
	@ApiMethod(code = "dev.device.autoRspDeviceMsg", name = "应答设备消息处理", paramStr = "map", description = "")
	public DeviceMsg autoRspDeviceMsg(DeviceMsg deviceMsg);

	/**
	 * 处理定时线程
	 * 
	 * @param map
	 */
	@ApiMethod(code = "dev.device.autoTaskMsg", name = "定时消息处理", paramStr = "map", description = "")
	public void autoTaskMsg(Map<String, Object> map);

}
