package com.talvibex.laser.service.uname;

/**
 * UserLevelConstants 用户常量处理类
 *
 */
public class UserLevelConstants {

    // 配置中心所属系统
    public final static String SYS_CODE = "ul";
    // 开始等级
    public final static String LEVENSTART_START = "0";
    // 升级
    public final static String DIRECTION_ADD = "0";
    // 取消
    public final static String DIRECTION_CAN = "1";
    // 逐步上升
    public final static String DIRECTION_USE = "2";
    // 锁定等级
    public final static String DIRECTION_LOC = "3";
    // 解锁等级
    public final static String DIRECTION_UNL = "4";
    // 升级锁定
    public final static String DIRECTION_UUSE = "5";
    // 到期取消升级
    public final static String DIRECTION_CUSE = "6";
    // 定期锁定升级
    public final static String DIRECTION_RCON = "7";
    
    /** ulLevelListConft-type 用户取消升级配置参数*/
    public final static String ULLEVELLISTCONFTYPE = "UlLevelListConft-type";
    

}
