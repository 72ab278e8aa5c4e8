/*
 * Accepts a device message and returns null without reading or changing it, so no response and no
 * side effects follow.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.model.DeviceMsg;

import java.util.Map;

/**
 * 设备发来的 校正命令反馈操作
 */
public class Device85Handle implements DeviceServiceHandle {

    @Override
    public Map<String, Object> execute(DeviceMsg deviceMsg) {
        return null;
    }

}
