/*
 * Stores, lists and removes user data-permission rules by handing each call to a mapper that is
 * injected through the setter. Save copies matching properties from the domain object into a new
 * model, inserts it and returns it. Find and delete pass the parameter map to the mapper
 * unchanged. The mapper must be set before any service call, or the field is null and the call
 * throws.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.user.dao.UserDataPermissionRuleMapper;
import com.talvibex.laser.service.user.domain.UserDataPermissionRuleDomain;
import com.talvibex.laser.service.user.model.UserDataPermissionRule;
import com.talvibex.laser.service.user.service.UserDataPermissionService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;

public class UserDataPermissionServiceImpl extends BaseServiceImpl implements UserDataPermissionService {


    private UserDataPermissionRuleMapper userDataPermissionRuleMapper;

    @Override
    public UserDataPermissionRule saveUserDataPermissionRule( UserDataPermissionRuleDomain domain) {

        UserDataPermissionRule userDataPermissionRule= new UserDataPermissionRule();
        // Copies only properties whose names and types match on both sides; any other model fields
        // keep their defaults.
        BeanUtils.copyProperties(domain,userDataPermissionRule);
        userDataPermissionRuleMapper.insert(userDataPermissionRule);

        // Returns the same instance given to insert, so any values the mapper writes onto it reach
        // the caller.
        return userDataPermissionRule;
    }

    @Override
    public List<UserDataPermissionRule> findUserDataPermissionRule( Map<String, Object> params) {

        List<UserDataPermissionRule> list = userDataPermissionRuleMapper.query(params);

        return list;
    }

    @Override
    public int deleteUserDataPermissionRule(Map<String, Object> params) {

        int r = userDataPermissionRuleMapper.deleteByParams(params);

        return r;
    }

    public void setUserDataPermissionRuleMapper(UserDataPermissionRuleMapper userDataPermissionRuleMapper) {
        this.userDataPermissionRuleMapper = userDataPermissionRuleMapper;
    }
}
