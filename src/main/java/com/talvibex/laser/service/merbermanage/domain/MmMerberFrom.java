/*
 * Holds the fields an external system sends to synchronise one member. These are the member's
 * identity and contact data, the first operator's login name, password and role, and the
 * application and tenant codes. Each field has a plain getter and setter with no checks. Every
 * field here has a field of the same name and type in MmMerberDomain, so renaming a field on
 * either side would leave that value unset after a name-based property copy.
 */
package com.talvibex.laser.service.merbermanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 外部会员同步参数（mm.merber.sendMerberFrom），按同名属性复制为 MmMerberDomain。
 */
public class MmMerberFrom extends BaseDomain implements Serializable {

	/**
	 * This class's own serialization version. Altering it breaks reading instances that were
	 * written with the earlier value.
	 */
	private static final long serialVersionUID = 595603206905520789L;

	/** 外部编号 */
	private String merberExcode;
	/** 会员名称 */
	private String merberName;
	/** 公司名称 */
	private String merberCompname;
	/** 会员类型 1-4 */
	private Integer merberType;
	/** 地区 */
	private String merberArea;
	/** 手机 */
	private String merberPhone;
	/** 操作员登录名 */
	private String userName;
	/** 支付（及登录）密码 */
	private String paypw;
	/** 角色代码 */
	private String roleCode;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;

	public String getMerberExcode() {
		return merberExcode;
	}

	public void setMerberExcode(String merberExcode) {
		this.merberExcode = merberExcode;
	}

	public String getMerberName() {
		return merberName;
	}

	public void setMerberName(String merberName) {
		this.merberName = merberName;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public Integer getMerberType() {
		return merberType;
	}

	/**
	 * Same Integer type as the MmMerberDomain field of this name. No 1 to 4 range check is made
	 * here.
	 */
	public void setMerberType(Integer merberType) {
		this.merberType = merberType;
	}

	public String getMerberArea() {
		return merberArea;
	}

	public void setMerberArea(String merberArea) {
		this.merberArea = merberArea;
	}

	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPaypw() {
		return paypw;
	}

	/**
	 * The password is held unchanged, as plain text, until some other code processes it.
	 */
	public void setPaypw(String paypw) {
		this.paypw = paypw;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
