package com.talvibex.laser.service.merbermanage.domain;

/**
 * A department of a member (mm.merber.queryDepartmentByMerber): the department with the member
 * code and the code of the member-department link.
 */
public class MmDepartmentReDomain extends MmDepartmentDomain {

	private static final long serialVersionUID = 2291875094402716713L;

	/** 会员代码 */
	private String merberCode;
	/** 关系代码 */
	private String merdeptCode;

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getMerdeptCode() {
		return merdeptCode;
	}

	public void setMerdeptCode(String merdeptCode) {
		this.merdeptCode = merdeptCode;
	}
}
