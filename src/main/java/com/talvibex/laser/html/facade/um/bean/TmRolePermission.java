package com.talvibex.laser.html.facade.um.bean;

/**
 * A tenant's role permission (an application it may use) as the user service answers it
 * (um.rolePermission.queryRolePermissionPage).
 */
public class TmRolePermission extends com.talvibex.laser.service.user.model.UmRolePermission {
}
