/*
 * Passes a device's report of the version it has after an upgrade to
 * devDeviceService.invokeCallBack. The map holds the device, greenhouse and controller codes,
 * upgrade type, file code and the DEVICE_08 signaling code; exceptions are logged and execute
 * always returns null.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.constant.DeviceHandleEnum;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DeviceMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备向平台发送升级后的新版本同步
 *
 */
public class Device08Handle extends DeviceServiceSupport implements DeviceServiceHandle {
    public static final String SYS_CODE = "device.Device08Handle";

    @Override
    public Map<String, Object> execute(DeviceMsg deviceMsg) {

        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("deviceCode", deviceMsg.getDeviceCode());
            paramMap.put("greenhouseCode", deviceMsg.getGreenhouseCode());
            paramMap.put("controllerCode", deviceMsg.getControllerCode());
            paramMap.put("upgradeType", deviceMsg.getUpgradeType());
            paramMap.put("fileCode", deviceMsg.getFileCode());
            // The signaling code sits in the same map as the report fields, so the callback
            // receives a single flat map.
            paramMap.put("signalingCode", DeviceHandleEnum.DEVICE_08.getDeviceNum());
            devDeviceService.invokeCallBack(paramMap);
        }catch (Exception ex){
            logger.error(SYS_CODE + ":ex: " + ex + " / execute error.");
            ex.printStackTrace();
        }
        return null;
    }
}
