/*
 * Handles one incoming device message by checking it, building the handler for its message type
 * and passing both to the process service. A blank type gets error response "2", and types in the
 * online-check list must first pass a device-online check that either passes or throws. A type
 * with no buildable handler gets response "3". The result gets the type's signaling code filled in
 * when the handler left it out. Each call builds its own handler, and the only shared state is the
 * fixed online-check list.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.constant.DeviceHandleEnum;
import com.talvibex.laser.service.device.hanlder.DeviceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.business.response.DeviceResponse;
import com.talvibex.laser.service.device.model.DevController;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.device.service.DeviceCoreService;
import com.talvibex.laser.service.device.service.DeviceProcessService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class DeviceCoreServiceImpl extends BaseServiceImpl implements DeviceCoreService {
	
	
	public static final String   SYS_CODE	= "device.DeviceCoreServiceImpl";


	@Autowired
	private DeviceProcessService deviceProcessService;
	/**
	 * Message types whose device must be online before handling; this list is filled once in the
	 * static block and only read afterwards.
	 */
	private static final List<DeviceHandleEnum> onlineCkList=new ArrayList<DeviceHandleEnum>();
	
	static{
		onlineCkList.add(DeviceHandleEnum.DEVICE_06);
		onlineCkList.add(DeviceHandleEnum.DEVICE_08);
		onlineCkList.add(DeviceHandleEnum.DEVICE_13);
	}
	
	@Override
	public Map<String, Object> autoDeviceMsg(DeviceMsg deviceMsg) {
		// A non-empty map here is an error response and is returned as is; null means the message
		// may go on.
		Map<String, Object> checkMap=checkDeviceMsg(deviceMsg);
		if(MapUtil.isNotEmpty(checkMap)){
			return checkMap;
		}
		long currentTime = System.currentTimeMillis();
		logger.info(SYS_CODE+".autoDeviceMsg", deviceMsg.getMsgType() + " 请求处理开始, param:" + JsonUtil.buildNonNullBinder().toJson(deviceMsg));
		
		// A new handler object is built on every call, so handlers keep no state between messages.
		DeviceHandle deviceHandle = deviceReqHandle(deviceMsg.getMsgType());
		if(deviceHandle == null){
			return DeviceResponse.responseMsg("3");
		}
		//消息处理
		Map<String, Object> resultMap = deviceProcessService.execute(deviceMsg, (DeviceServiceHandle) deviceHandle);
		if(MapUtil.isNotEmpty(resultMap)&&(!resultMap.containsKey("signalingCode")||StringUtils.isBlank((String)resultMap.get("signalingCode")))){
			// The enum lookup cannot be null here because the handler above was built from the
			// same lookup.
			resultMap.put("signalingCode", DeviceHandleEnum.getDeviceNumByCode(deviceMsg.getMsgType()).getSignalingCode());
		}
		logger.info(SYS_CODE+".autoDeviceMsg", deviceMsg.getMsgType() +" 请求处理结束, resultMap:" +resultMap);
		return resultMap;
	}

	/**
	 * Returns the "2" response for a null message or blank type; online-check types return null or
	 * throw; all other types return null.
	 */
	private Map<String, Object> checkDeviceMsg(DeviceMsg deviceMsg) {
		if(deviceMsg ==null || StringUtils.isBlank(deviceMsg.getMsgType())){
			return DeviceResponse.responseMsg("2");
		}
		if(ListUtil.isNotEmpty(onlineCkList)){
			for (DeviceHandleEnum ckDeviceHandleEnum : onlineCkList) {
				if(ckDeviceHandleEnum.getDeviceNum().equals(deviceMsg.getMsgType())){
					return checkOnlineDevice(deviceMsg);
				}
			}
		}
		return null;
	}
	
	/**
	 * Picks the first non-blank key in order greenhouse code (ignoring "0"), device code, then
	 * controller code, and returns null only when that check passes; every other path throws
	 * "当前设备离线", including a message with none of the three codes.
	 */
	private Map<String, Object> checkOnlineDevice(DeviceMsg deviceMsg) {
		Map<String, Object> paramMap=new HashMap<>();
		if(StringUtils.isNotBlank(deviceMsg.getGreenhouseCode())&&!"0".equals(deviceMsg.getGreenhouseCode())){
			paramMap.clear();
			paramMap.put("greenhouseCode", deviceMsg.getGreenhouseCode());
			List<DevDevice> devDeviceList=DeviceServiceContext.devDeviceService.queryDeviceList(paramMap);
			if(ListUtil.isNotEmpty(devDeviceList)){
				// The greenhouse passes only when it has devices and none of them has state 0; an
				// empty device list falls through to the throw.
				boolean didnotline=true;
				for (DevDevice devDevice : devDeviceList) {
					if(devDevice.getDeviceState()==0){
						didnotline=false;
					}
				}
				if(didnotline){
					return null;
				}
			}
			throw new ApiException(SYS_CODE+".checkOnlineDevice","当前设备离线");
		}else if(StringUtils.isNotBlank(deviceMsg.getDeviceCode())){
			paramMap.put("deviceCode", deviceMsg.getDeviceCode());
			DevDevice devDevice=DeviceServiceContext.devDeviceService.getDeviceByCode(paramMap);
			// Unlike the greenhouse branch, a single device must exist and have state exactly 1 to
			// pass.
			if(devDevice!=null&&devDevice.getDeviceState()==1){
				return null;
			}
		}else if(StringUtils.isNotBlank(deviceMsg.getControllerCode())){
			paramMap.put("controllerCode", deviceMsg.getControllerCode());
			DevController devController=DeviceServiceContext.devControllerService.getControllerByCode(paramMap);
			if(devController==null){
				throw new ApiException(SYS_CODE+".checkOnlineDevice","控制器不存在");
			}
			// The controller lookup key is cleared so the device is looked up by the controller's
			// own device code alone.
			paramMap.clear();
			paramMap.put("deviceCode", devController.getDeviceCode());
			DevDevice devDevice=DeviceServiceContext.devDeviceService.getDeviceByCode(paramMap);
			if(devDevice!=null&&devDevice.getDeviceState()==1){
				return null;
			}
		}
		throw new ApiException(SYS_CODE+".checkOnlineDevice","当前设备离线");
	}

	@Override
	public DeviceMsg autoRspDeviceMsg(DeviceMsg deviceMsg) {
		return null;
	}
	@Override
	public void autoTaskMsg(Map<String, Object> para) {
		
	}
	
	/**
	 * Returns null when the code is unknown, its enum has no class, or construction fails, which
	 * the caller turns into response "3".
	 */
	public DeviceHandle deviceReqHandle(String deviceReqCode) {
		DeviceHandleEnum deviceHandleEnum = DeviceHandleEnum.getDeviceNumByCode(deviceReqCode);
		if(deviceHandleEnum == null){
			return null;
		}
		Class<?> classes = deviceHandleEnum.getClasses();
		if(classes == null){
			return null;
		}
		
		try {
			// Java does not promise any order for declared constructors, and the empty argument
			// array only suits a no-argument constructor; any other kind makes newInstance throw,
			// which is logged and turns into null.
			Constructor<?> constructor = classes.getDeclaredConstructors()[0];
			constructor.setAccessible(true);
            DeviceHandle txnHandle = (DeviceHandle)constructor.newInstance(new Object[] { });
            return txnHandle;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".buildHandle", "buildHandle is ex", e);
			return null;
		}
	}


}
