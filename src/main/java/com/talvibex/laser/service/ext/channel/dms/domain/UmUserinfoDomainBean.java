package com.talvibex.laser.service.ext.channel.dms.domain;

/**
 * com.talvibex.laser.service.user.domain.UmUserinfoDomainBean as the DMS adapter (253_dms) builds it from the DMS master data, with the
 * fields it sets besides.
 */
public class UmUserinfoDomainBean extends com.talvibex.laser.service.user.domain.UmUserinfoDomainBean {

	private static final long serialVersionUID = 1L;

	/** 部门名称 */
	private String departName;
	/** 用户排序/分类 */
	private String userinfoSort;

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}
}
