/*
 * Holds the string codes shared across the reb module: a system code, two service keys, start and
 * stop flags for points, eight movement direction codes, two upoints kinds, insert and update mode
 * markers and a fixed tenant code.
 */
package com.talvibex.laser.service.reb;

/**
 * Codes are unique within a group, but groups reuse digits: "0" is at once a start flag, an add
 * direction and a marketing kind, so a field should only be compared with constants from its own
 * group.
 */
public class RebConstants {
	
	public static final String SYS_CODE = "reb";
	
	public static final String REBPOINTSTYPE = "RebPoints-type";
	
	/**
	 * 积分规则服务
	 */
	public static final String REBPOINTSRULEAPI = "REBPointsRule-api";
	
	 /**积分开始*/
    public final static String POINTSSTART_START = "0";
    /**积分停止*/
    public final static String POINTSSTART_STOP = "1";
    /**收*/
    public final static String DIRECTION_ADD = "0";
    /**支出失效*/
    public final static String DIRECTION_CAN = "1";
    /**使用*/
    public final static String DIRECTION_USE = "2";
    /**锁定*/
    public final static String DIRECTION_LOC = "3";
    /**解锁*/
    public final static String DIRECTION_UNL = "4";
    /**售出使用积分使用*/
    public final static String DIRECTION_UUSE = "5";
    /**赎回*/
    public final static String DIRECTION_CUSE = "6";    
    /**赎回撤销*/
    public final static String DIRECTION_RCON = "7";
        
    /**营销积分*/
    public final static String UPOINTS_MARKETING = "0";
    /**提现积分*/
    public final static String UPOINTS_CASH = "1";
    
    public final static String UPM_INSERT = "insert";
    public final static String UPM_UPDATE = "update";
    
    /**
     * Kept as a string so the leading zeros survive comparison and storage, which a numeric type
     * would drop.
     */
    public final static String TENANTCODE = "00000000";
}
