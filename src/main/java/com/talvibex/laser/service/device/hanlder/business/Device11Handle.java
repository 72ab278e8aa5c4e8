/*
 * Accepts this message type and does nothing; execute always returns null.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.model.DeviceMsg;

import java.util.Map;

public class Device11Handle implements DeviceServiceHandle {

    public static final String SYS_CODE = "device.Device11Handle";

    @Override
    public Map<String, Object> execute(DeviceMsg deviceMsg) {
        return null;
    }
}
