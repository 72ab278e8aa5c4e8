/*
 * Holds the three string values of a new-device request, bound from the JSON body of
 * DevDeviceCon.addDevice, which uses the phone to find the member and stores the code and version
 * on the new device.
 */
package com.talvibex.laser.html.devdevice.device.bean;

public class DevicePostBean {
    // 设备编码
    private String deviceCode;
    // 会员手机
    private String devicePhone;
    // 当前版本
    private String deviceVersion;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDevicePhone() {
        return devicePhone;
    }

    public void setDevicePhone(String devicePhone) {
        this.devicePhone = devicePhone;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
}
