package com.talvibex.laser.html.ulogin.bean;

import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;

/**
 * A user's information (um.user.queryUserinfoList, um.user.updateUserinfoByUserinfoCode) as the
 * user info page reads and saves it.
 */
public class UmUserinfo extends UmUserinfoDomainBean {

	private static final long serialVersionUID = 1L;
}
