/*
 * Data access interface returning every inner user record, as a list, for app callers.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.dao;

import com.talvibex.laser.service.ext.channel.unv.portal.model.InnerUserInfo;

import java.util.List;

public interface InnerUserInfoMapper {

	/**
	 * 查询user信息
	 */
	List<InnerUserInfo> getAllInnerUserInfoToApp();
}
