package com.talvibex.laser.localkey;

/**
 * Several keys share a prefix and differ only after the hyphen, such as OrgCompany-companyCode,
 * OrgCompany-companyPcode and OrgCompany-all. Each suffix must stay distinct so entries don't
 * collide.
 */
public class OrgLocal {
	//机构 K:D-K
	public static final String ORGCOMPANY = "OrgCompany-companyCode";
	//机构 key D-C-K
	public static final String ORGCOMPANYTREE = "OrgCompany-companyPcode";
	//公司组织树 D-R-K
	public static final String ORGCOMPANYALL = "OrgCompany-all";
	//部门 K:D-K
	public static final String ORGDEPART = "OrgDepart-departCode";
	//部门用户
	public static final String ORGDEPARTINFO = "OrgDepart-userinfoCode";
	//部门员工信息 D-M-K
	public static final String ORGDEPARTEMP = "OrgDepartEmp-orgUsercode";
	//群组 K:D-K
	public static final String ORGROUP = "OrgGroup-groupCode";
	//群组-用户信息:
	public static final String ORGROUPINFO = "OrgGroup-userinfoCode";
	//群组用户:
	public static final String ORGROUPEMP = "OrgGroup-orgUsercode";
	//员工 K:D-K
	public static final String OREMPLOYEE = "OrgEmployee-userinfoCode";
	//员工 D-K
	public static final String OREMPLOYEEUSER = "OrgEmployee-userCode";
	//员工 D-M-K
	public static final String OREMPLOYEEORGUSER = "OrgEmployee-orgUsercode";
}
