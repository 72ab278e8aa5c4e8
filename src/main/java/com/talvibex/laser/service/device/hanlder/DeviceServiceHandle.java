/*
 * Contract every device handler implements: take one DeviceMsg and return a response map.
 */
package com.talvibex.laser.service.device.hanlder;

import com.talvibex.laser.service.device.model.DeviceMsg;

import java.util.Map;

public interface DeviceServiceHandle extends DeviceHandle
{

    Map<String, Object> execute( DeviceMsg deviceMsg );

}
