/*
 * Marker interface with no members; DeviceServiceHandle extends it.
 */
package com.talvibex.laser.service.device.hanlder;

public interface DeviceHandle
{

}
