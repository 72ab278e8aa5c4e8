/*
 * Maps each two-character message code to the handler class that processes it, an optional
 * signaling code and a description. getDeviceNumByCode walks the constants in declaration order
 * and returns the first whose deviceNum matches ignoring case, or null; getClasses then gives the
 * handler type. Constants built with the three-argument constructor leave signalingCode null. The
 * setters change the shared constants for every user of the enum.
 */
package com.talvibex.laser.service.device.constant;

import com.talvibex.laser.service.device.hanlder.business.Device00Handle;
import com.talvibex.laser.service.device.hanlder.business.Device02Handle;
import com.talvibex.laser.service.device.hanlder.business.Device04Handle;
import com.talvibex.laser.service.device.hanlder.business.Device05Handle;
import com.talvibex.laser.service.device.hanlder.business.Device06Handle;
import com.talvibex.laser.service.device.hanlder.business.Device08Handle;
import com.talvibex.laser.service.device.hanlder.business.Device09Handle;
import com.talvibex.laser.service.device.hanlder.business.Device0EHandle;
import com.talvibex.laser.service.device.hanlder.business.Device10Handle;
import com.talvibex.laser.service.device.hanlder.business.Device11Handle;
import com.talvibex.laser.service.device.hanlder.business.Device12Handle;
import com.talvibex.laser.service.device.hanlder.business.Device13Handle;
import com.talvibex.laser.service.device.hanlder.business.Device14Handle;
import com.talvibex.laser.service.device.hanlder.business.Device84Handle;
import com.talvibex.laser.service.device.hanlder.business.Device85Handle;
import com.talvibex.laser.service.device.hanlder.business.DeviceA4Handle;
import com.talvibex.laser.service.device.hanlder.business.DeviceA5Handle;
import com.talvibex.laser.service.device.hanlder.business.DeviceA6Handle;
import com.talvibex.laser.service.device.hanlder.business.DeviceA9Handle;
import com.talvibex.laser.service.device.hanlder.business.DeviceEEHandle;

public enum DeviceHandleEnum {

    /**
     * Lowercase "0e" still matches an uppercase "0E" input, because the lookup ignores case.
     */
    DEVICE_0E("0e", Device0EHandle.class, "心跳"),
    DEVICE_EE("EE","EE", DeviceEEHandle.class, "通用应答"),
    /**
     * Its signaling code "02" equals DEVICE_02's number, in the same way that 04/a4 and 05/a5 pair
     * a code with another constant's number.
     */
    DEVICE_00("00","02", Device00Handle.class, "请求授时"),
    DEVICE_02("02", Device02Handle.class, "中心授时"),
    DEVICE_04("04","a4", Device04Handle.class, "大棚数据"),
    DEVICE_A4("a4", DeviceA4Handle.class, "环境数据回复"),
    DEVICE_05("05","a5", Device05Handle.class, "高温报警"),
    DEVICE_A5("a5", DeviceA5Handle.class, "高温报警回复"),
    DEVICE_06("06", Device06Handle.class, "放风机控制"),
    DEVICE_A6("a6", DeviceA6Handle.class, "放风机控制回复"),
    DEVICE_08("08", Device08Handle.class, "远程升级"),
    DEVICE_09("09", Device09Handle.class, "远程控制"),
    DEVICE_A9("a9", DeviceA9Handle.class, "远程控制回复"),
    DEVICE_10("10","11", Device10Handle.class, "下载升级文件"),
    /**
     * This shares its description with DEVICE_09; lookups go by code, so descriptions need not be
     * unique.
     */
    DEVICE_11("11", Device11Handle.class, "远程控制"),
    /**
     * Signaling code "b2" is not any constant's deviceNum, so getDeviceNumByCode("b2") returns
     * null.
     */
    DEVICE_12("12","b2", Device12Handle.class, "基站注册"),
    DEVICE_13("13", Device13Handle.class, "参数设置"),
    DEVICE_14("14", Device14Handle.class, "参数查询"),
    DEVICE_84("84", Device84Handle.class, "参数上报"),
    DEVICE_85("85", Device85Handle.class, "备用自由协议")

    ;

    private String deviceNum;
    /**
     * This is null for the constants made with the three-argument constructor, so check it before
     * use.
     */
    private String signalingCode;
    /**
     * This is an unbounded Class<?>, so callers must cast whatever they create from it.
     */
    private Class<?> classes;
    private String description;

    private DeviceHandleEnum(String deviceNum, Class<?> classes, String description) {
        this.deviceNum = deviceNum;
        this.classes = classes;
        this.description = description;
    }

    private DeviceHandleEnum(String deviceNum, String signalingCode, Class<?> classes, String description) {
        this.deviceNum = deviceNum;
        this.signalingCode = signalingCode;
        this.classes = classes;
        this.description = description;
    }

    /**
     * Linear scan over all 20 constants. Every deviceNum is distinct ignoring case, so at most one
     * can match. Example: "A4" returns DEVICE_A4, and null returns null because
     * equalsIgnoreCase(null) is false.
     */
    public static DeviceHandleEnum getDeviceNumByCode(String deviceNum){
        for (DeviceHandleEnum deviceHandleEnum : DeviceHandleEnum.values()) {
            // 忽略大小写判断是否相等
            if(deviceHandleEnum.getDeviceNum().equalsIgnoreCase(deviceNum)){
                return deviceHandleEnum;
            }
        }
        return null;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    /**
     * Mutates the constant itself, so later calls to getDeviceNumByCode match the new value.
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

    public Class<?> getClasses() {
        return classes;
    }

    public void setClasses(Class<?> classes) {
        this.classes = classes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
