/*
 * Holds the module's system code and the four Integer states, 0 through 3, that a record's state
 * field can take.
 */
package com.talvibex.laser.service.sub;

public final class SubConstants {
	/**
	 * 系统ID
	 */
    public static final String SYS_CODE = "sub";
    
    
    public static  final Integer   SUB_DATESTATE =0; // 未启用
    
    public static  final Integer   SUB_DATESTATES =1;//启用
    
    public static  final Integer   SUB_DATESTATESTE =2;//下架
    
    public static  final Integer   SUB_DATESTATESTES =3;//删除
    
    

 
}
