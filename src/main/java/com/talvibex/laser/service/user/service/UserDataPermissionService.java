/*
 * Declares three ESB operations on user data-permission rules. One saves a rule from a
 * UserDataPermissionRuleDomain and returns a UserDataPermissionRule. Another finds the rules
 * matching a map of criteria. The third deletes by a map and returns an int.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.user.domain.UserDataPermissionRuleDomain;
import com.talvibex.laser.service.user.model.UserDataPermissionRule;

import java.util.List;
import java.util.Map;

@ApiService(id = "userDataPermissionService", name = "用户数据权限管理", description = "用户数据权限管理")
public interface UserDataPermissionService extends BaseService {

    /**
     * Returns a rule model rather than an id or a count.
     */
    @ApiMethod(code = "um.user.saveUserDataPermissionRule", name = "保存用户数据权限", paramStr = "userDataPermissionRuleDomain", description = "保存用户数据权限")
    UserDataPermissionRule saveUserDataPermissionRule(UserDataPermissionRuleDomain userDataPermissionRuleDomain);

    /**
     * Criteria come as an untyped map, as in the delete below, so the two calls can be driven by
     * the same keys.
     */
    @ApiMethod(code = "um.user.findUserDataPermissionRule", name = "查询用户数据权限", paramStr = "map", description = "查询用户数据权限")
    List<UserDataPermissionRule> findUserDataPermissionRule(Map<String,Object> map);

    @ApiMethod(code = "um.user.deleteUserDataPermissionRule", name = "删除用户数据权限", paramStr = "map", description = "删除用户数据权限")
    int deleteUserDataPermissionRule(Map<String,Object> map);
}
