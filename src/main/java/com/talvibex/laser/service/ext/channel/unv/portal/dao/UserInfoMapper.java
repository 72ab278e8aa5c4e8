/*
 * Data access interface returning the user records whose job id matches the argument, possibly
 * several.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.dao;

import com.talvibex.laser.service.ext.channel.unv.portal.model.UserInfo;

import java.util.List;

public interface UserInfoMapper {

	/**
	 * 查询user信息by jobid
	 */
	List<UserInfo> getUserInfoByCode(String JobId);
}
