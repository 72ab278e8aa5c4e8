package com.talvibex.laser.service.memberprice;

/**
 * Holds two separate state scales. The general data states and the copper lock price states reuse
 * the same integers with different meanings, so 0 is "new" in one scale and "approved" in the
 * other. Never compare a value across the two scales.
 */
public class MpMpriceConstants {
	/**模块系统编号**/
    public static final String SYS_CODE="mpr";
    /**渠道+商家编号 */
    public static final String MPRICETENAMTCODE="ChannelCode-TenantCode";
    
    /** 数据状态 --删除*/
    public static Integer dataState_del = 3;
    /** 数据状态 --完成*/
    public static Integer dataState_start = 2;
    /** 数据状态 --新增*/
    public static Integer dataState_add = 0;
    /** 数据状态 --待审核*/
    public static Integer dataState_audt = 1;
    /** 数据状态 --无效*/
    public static Integer dataState_no = -1;
    /** 数据状态 --审核不通过*/
    public static Integer dataState_no_pass = 4;
    
    /** 价格状态 --新增*/
    public static Integer priceLockCopper_dataState_add = 2;
    /** 价格状态 --待审核*/
    public static Integer priceLockCopper_dataState_audt = 1;
    /** 价格状态 --审核通过*/
    public static Integer priceLockCopper_dataState_start = 0;
    /** 价格状态 --无效*/
    public static Integer priceLockCopper_dataState_no = -1;
    
    
    /*
     * 锁价类型：基础
     */
    public static String price_basic = "0";
    /*
     * 锁价类型：预指导
     */
    public static String price_year = "1";
    /*
     * 锁价类型：现货
     */
    public static String price_curr = "2";
    //铜锁价表价格 
    public static String  price_lock = "3";



}
