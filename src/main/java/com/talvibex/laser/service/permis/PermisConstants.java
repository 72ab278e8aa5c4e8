package com.talvibex.laser.service.permis;

/**
 * Code values of the permis service (407_service, 408_service), in the shape of
 * MpermisConstants (384_mpermis): stored rows and callers compare against these numbers.
 */
public class PermisConstants {

    public static final String SYS_CODE = "up.PERMIS";
    //数据启用状态：角色继承 / 启用 / 停用
    public static final Integer USER_STATE_ROLE = 1;
    public static final Integer USER_STATE_ON = 1;
    public static final Integer USER_STATE_OFF = 2;

    //权限分配类型：用户 / 角色 / 租户
    public static final Integer PERMIS_TYPE_OPER = 0;
    public static final Integer PERMIS_TYPE_ROLE = 1;
    public static final Integer PERMIS_TYPE_TENANT = 2;

    //权限分配所属应用（opPermissionApp）：用户端 / 会员端
    public static final Integer PERMIS_APP_UM = 0;
    public static final Integer PERMIS_APP_MM = 1;

    //权限类别（permissionSort）：操作权限
    public static final Integer PERMIS_SORT_OPER = 0;

    //菜单状态：已发布
    public static final Integer MENU_STATE_1 = 1;
}
