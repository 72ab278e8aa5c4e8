package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;

/**
 * 描述 用户 as um.user.queryUserinfoPage answers it: the user domain with its dis-channel code and
 * sort.
 */
public class UmUserinfoReDomainBean extends UmUserinfoDomainBean {

	private static final long serialVersionUID = 1L;

	private String userinfoDischannelcode;
	private String userinfoSort;

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}
}
