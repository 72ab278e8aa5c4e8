/*
 * String constants for this channel integration: system codes, result flags, remote API method
 * codes and configuration key names.
 */
package com.talvibex.laser.service.ext.channel.asd;

/**
 * 
 *  Type class
 *   类名称  {@link ComConstants}
 *  系统名称    ProLaser
 *  模块名称	talvibex.laser.service	
 */
public class ComConstants {
    
    /**
     * SYS_CODE and SYS_CODE_YZ hold the same value, so a check against either matches the same
     * input.
     */
    public final static String SYS_CODE = "asddata";
    
    public static final String SYS_CODE_YZ = "asddata";
    
    /**
     * These flags are lowercase. DEBIT_SUCCESS and DEBIT_ERROR are uppercase, and String.equals is
     * case-sensitive, so the two pairs are not interchangeable.
     */
    public static final String success = "success";
    public static final String error = "error";
    
    public static final String DEBIT_SUCCESS = "SUCCESS"; 
    public static final String DEBIT_ERROR = "ERROR"; 
    
    public static final String QUERY_USERINFO_PAGE = "um.userbase.queryUserinfoPage";
    public static final String QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
    
    //appid  appkey
    //====================================================================================================================
    public static String serviceUrl= "serviceUrl";
    /**
     * From serviceUrl to AND_UTPSTORK the fields are not final, so any code can reassign them at
     * runtime.
     */
    public static String secret= "secret";
    public static String key= "key";
    
    public static  String AND_APPKEY= "asdAppidAppkey";
    
    public static  String AND_QRYSTORK= "asdQryStock";
    
    public static  String AND_UTPSTORK= "yzUpdateStock";
}
