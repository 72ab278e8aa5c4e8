package com.talvibex.laser.service.ext.skshu.domain.um;

import com.talvibex.laser.service.user.domain.UmUserDomainBean;

/**
 * A user as the skshu bridge syncs it (ExUserServiceImpl): the user bean with the id it takes from
 * the stored user. It is a UmUserDomainBean, so ExUserServiceImpl's checkMap(UmUserDomainBean) checks it.
 */
public class UmUserinfoDomainBean extends UmUserDomainBean {

	private static final long serialVersionUID = 1L;

	private Integer userinfoId;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}
}
