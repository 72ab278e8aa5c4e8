/*
 * Shared string and Integer codes for the device service: a system code, remote interface names,
 * and small numeric codes for device state, controller area, history retype, control mode, blower
 * state and operation state.
 */
package com.talvibex.laser.service.device;

/**
 * @Description: 常量类
 **/
public class DeviceConstants {

    /** 系统类型 */
    public static final String SYS_CODE = "device";

    public static final String DD_CACHE_KEY_SALT = "dev.device-";
    
    //远程接口
    public static final String API_MERBER_GETMBUSER_BYCODE = "mm.merber.getMbuserByCode";//调用获取租户信息
    /**
     * This carries the same remark as the line above but names a different interface, so pick the
     * one whose last segment fits the call.
     */
    public static final String API_MERBER_GETMERBER_BYCODE = "mm.merber.getMerberByCode";//调用获取租户信息
    
    //设备状态
    public static final Integer DEVICE_STATE_0 = 0;
    /**
     * These are Integer objects, so compare them with equals; == on boxed values only works while
     * both come from the small-value cache.
     */
    public static final Integer DEVICE_STATE_1 = 1;
    
    //0# 01传感器 02执行器采集板地址 03控制板地址 04控制板 05控制板V1.1.0 06执行器采集板V1.0.0
    //1# 电机控制板
    //2# 控制箱
    //3# 放风机
    public static final String CONTROLLER_AREA_1 = "1";
    /**
     * Areas are String codes, unlike the Integer codes around them, so match them against strings.
     */
    public static final String CONTROLLER_AREA_2 = "2";
    public static final String CONTROLLER_AREA_3 = "3";

    //设备属性历史数据retype
    public static final Integer PROP_HISTORY_RETYPE_1 = 1;
    public static final Integer PROP_HISTORY_RETYPE_2 = 2;

    //监控历史数据retype
    public static final Integer MONITORING_HISTORY_RETYPE_1 = 1;
    
    
    //控制模式： 1、监控模式（监控模式时所有控制失效） 2、智能模式（智能模式和手动模式） 
    public static final Integer CONTROL_MODEL_1 = 1;
    public static final Integer CONTROL_MODEL_2 = 2;
    

    //放风机状态：0、关闭，1、打开 
    public static final Integer AIR_BLOWER_STATE_0 = 0;
    public static final Integer AIR_BLOWER_STATE_1 = 1;

    //动作状态：1未动作、2开通、3关闭、4停转、5正转、6反转
    public static final Integer OPERATION_STATE_1 = 1;
    /**
     * These codes start at 1, not at 0 as the device and blower states do.
     */
    public static final Integer OPERATION_STATE_2 = 2;
    public static final Integer OPERATION_STATE_3 = 3;
    public static final Integer OPERATION_STATE_4 = 4;
    public static final Integer OPERATION_STATE_5 = 5;
    public static final Integer OPERATION_STATE_6 = 6;


}
