/*
 * Passes a cancel-old-version notice to devDeviceService.invokeCallBack as deviceCode,
 * controllerCode and controlAction. No signaling code is added, nothing is caught, and execute
 * always returns null.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DeviceMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消旧版本通知
 *
 */
public class Device09Handle extends DeviceServiceSupport implements DeviceServiceHandle {

    public static final String SYS_CODE = "device.Device09Handle";

    private static final Integer CONTROL_ACTION_1 = 1;
    private static final Integer CONTROL_ACTION_2 = 2;
    private static final Integer CONTROL_ACTION_3 = 3;

    @Override
    public Map<String, Object> execute(DeviceMsg deviceMsg) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceCode", deviceMsg.getDeviceCode());
        paramMap.put("controllerCode", deviceMsg.getControllerCode());
        paramMap.put("controlAction", deviceMsg.getControlAction());
        // Any exception from the callback reaches the caller, because this handler has no try
        // block.
        devDeviceService.invokeCallBack(paramMap);
        return null;
    }
}
