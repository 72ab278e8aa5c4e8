/*
 * Fetches the users for a user code by handing the code straight to UserInfoMapper and returning
 * its list, with no filtering or null handling of its own.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.portal.dao.UserInfoMapper;
import com.talvibex.laser.service.ext.channel.unv.portal.model.UserInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.service.UserInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserInfoServiceImpl extends BaseServiceImpl implements UserInfoService {
    private static final String SYS_CODE = "service.ext.channel.unv.portal.UserInfoServiceImpl";

    @Autowired
    private UserInfoMapper userInfoMapper;

    /**
     * Thin pass-through: a null argument, an empty result or an exception is left to the mapper
     * and the caller.
     */
    @Override
    public List<UserInfo> getUserInfoByCode(String userCode) {
      return   userInfoMapper.getUserInfoByCode(userCode);
    }
}
