package com.talvibex.laser.service.ext.channel.unv.portal.service;

import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.portal.model.UserInfo;

import java.util.List;

/**
 * 门户用户信息接口
 */
public interface UserInfoService extends BaseService {

	/** the portal users of the job id */
	List<UserInfo> getUserInfoByCode(String userCode);
}
