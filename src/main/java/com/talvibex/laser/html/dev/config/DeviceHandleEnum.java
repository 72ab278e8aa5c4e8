/*
 * Maps protocol message type numbers, written as two-character strings, to a description and, for
 * some types, a second signaling code. getDeviceNumByCode turns an incoming number back into its
 * constant. The controllers read getDeviceNum to set DeviceMsg.msgType, for example "06" for vent
 * control, "13" for parameter setting and "14" for parameter query.
 */
package com.talvibex.laser.html.dev.config;

public enum DeviceHandleEnum {

    DEVICE_0E("0e", "心跳"), DEVICE_EE("EE", "EE", "通用应答"),

    // 中心
    DEVICE_00("00", "02", "请求授时"), DEVICE_02("02", "中心授时"),

    // 环境
    DEVICE_04("04", "a4", "大棚数据"), DEVICE_A4("a4", "环境数据回复"),

    // 温度
    DEVICE_05("05", "a5", "高温报警"), DEVICE_A5("a5", "高温报警回复"),

    // 通风机
    DEVICE_06("06", "放风机控制"), DEVICE_A6("a6", "放风机控制回复"),

    // 远程
    // 升级
    DEVICE_08("08", "远程升级"),

    DEVICE_09("09", "远程控制"), DEVICE_A9("a9", "远程控制回复"),

    DEVICE_10("10", "下载升级文件"),

    DEVICE_11("11", "远程控制"),

    DEVICE_12("12", "b2", "基站注册"),

    DEVICE_13("13", "参数设置"), DEVICE_14("14", "参数查询"),

    DEVICE_84("84", "参数上报"),

    DEVICE_85("85", "备用自由协议");

    private String deviceNum;

    private String signalingCode;

    private String description;

    /**
     * The two-argument form leaves signalingCode null, so getSignalingCode returns null for
     * constants such as DEVICE_02 or DEVICE_13.
     */
    DeviceHandleEnum(String deviceNum, String description) {
        this.deviceNum = deviceNum;
        this.description = description;
    }

    DeviceHandleEnum(String deviceNum, String signalingCode, String description) {
        this.deviceNum = deviceNum;
        this.signalingCode = signalingCode;
        this.description = description;
    }

    /**
     * Scans the constants in declaration order and compares case-insensitively, so "A4" and "a4"
     * both return DEVICE_A4 and "0E" returns DEVICE_0E. No number matches, including a null
     * argument, gives null.
     */
    public static DeviceHandleEnum getDeviceNumByCode(String deviceNum) {
        for (DeviceHandleEnum deviceHandleEnum : DeviceHandleEnum.values()) {
            if (deviceHandleEnum.getDeviceNum().equalsIgnoreCase(deviceNum)) {
                return deviceHandleEnum;
            }
        }
        return null;
    }

    public String getDeviceNum() {
		return deviceNum;
	}

	/**
	 * Each enum constant is a single JVM-wide instance, so these setters change the value every
	 * caller sees.
	 */
	public void setDeviceNum(String deviceNum) {
		this.deviceNum = deviceNum;
	}

	public String getSignalingCode() {
        return signalingCode;
    }

    public void setSignalingCode(String signalingCode) {
        this.signalingCode = signalingCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
