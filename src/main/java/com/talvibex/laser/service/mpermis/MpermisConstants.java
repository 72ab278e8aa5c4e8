/*
 * Defines the permission module's system code and the integer codes used for enabled states and
 * permission types.
 */
package com.talvibex.laser.service.mpermis;

public class MpermisConstants {
    
    public static final String SYS_CODE = "mp.MPERMIS";
    //数据启用状态
    public static final Integer MUSER_STATE_ROLE = 1;
    public static final Integer MUSER_STATE_ON = 1;
    public static final Integer MUSER_STATE_OFF = 2;
    
    //权限操作权限类型
    public static final Integer PERMIS_TYPE_OPER = 0;
    public static final Integer PERMIS_TYPE_ROLE = 1;
}
