/*
 * Implements the Nanwang login by logging the user name at error level through the inherited
 * logger and returning null for every input; the password and the other arguments are not used.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.nanwang.login.service.NanwangService;

public class NanwangServiceImpl extends BaseServiceImpl implements NanwangService{
	private static final String SYS_CODE = "nanwang.NanwangServiceImpl";

	@Override
	public String oauthNWLogin(String userName, String password, String appmanageIcode, String tenantCode,
			String isValid) throws ApiException {
		logger.error(SYS_CODE+".oauthNWLogin.", "userName:"+userName);
		return null;
	}

}
