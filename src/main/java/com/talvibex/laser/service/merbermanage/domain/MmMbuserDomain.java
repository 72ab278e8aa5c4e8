/*
 * Carries the fields of one operator account that belongs to a member, when it is added or
 * changed, as a Serializable BaseDomain bean. The owning member can be given by merberCode or by
 * merberExcode, and the operator's own codes by mbuserCode and mbuserExcode. This class does not
 * resolve one of these from another. Nothing here hashes or checks the two password fields.
 */
package com.talvibex.laser.service.merbermanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 会员操作员的新增、修改参数；merberExcode 指明所属会员的外部编号。
 */
public class MmMbuserDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it breaks reading data serialized under
	 * the old value.
	 */
	private static final long serialVersionUID = 349724223384487796L;

	/**
	 * Integer key that may be null; unboxing a null into an int throws NullPointerException.
	 */
	private Integer mbuserId;
	/** 操作员代码 */
	private String mbuserCode;
	/** 外部编号 */
	private String mbuserExcode;
	/** 登录名 */
	private String mbuserName;
	/** 登录密码（加盐MD5） */
	private String mbuserPwsswd;
	/** 支付密码（加盐MD5） */
	private String mbuserPypw;
	/** 手机 */
	private String mbuserPhone;
	/** 邮箱 */
	private String mbuseremial;
	/** 电话 */
	private String mbuserTel;
	/** QQ */
	private String mbuserQq;
	/** 真实姓名 */
	private String mbuserRelname;
	/** 昵称 */
	private String mbuserNickname;
	/** 头像路径 */
	private String mbuserImgpath;
	/** 头像地址 */
	private String mbuserImgurl;
	/** 签名 */
	private String mbuserMsg;
	/** 操作员类型 */
	private String mbuserType;
	/** 微信openId */
	private String mbuserOpenid;
	/** 所属会员代码 */
	private String merberCode;
	/** 角色代码 */
	private String roleCode;
	/** 所属会员外部编号 */
	private String merberExcode;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	public Integer getMbuserId() {
		return mbuserId;
	}

	public void setMbuserId(Integer mbuserId) {
		this.mbuserId = mbuserId;
	}

	public String getMbuserCode() {
		return mbuserCode;
	}

	public void setMbuserCode(String mbuserCode) {
		this.mbuserCode = mbuserCode;
	}

	/**
	 * The operator's own external code, kept apart from the member's merberExcode.
	 */
	public String getMbuserExcode() {
		return mbuserExcode;
	}

	public void setMbuserExcode(String mbuserExcode) {
		this.mbuserExcode = mbuserExcode;
	}

	public String getMbuserName() {
		return mbuserName;
	}

	public void setMbuserName(String mbuserName) {
		this.mbuserName = mbuserName;
	}

	/**
	 * Returns the stored value unchanged, so whatever text was set is handed back as it was set.
	 */
	public String getMbuserPwsswd() {
		return mbuserPwsswd;
	}

	/**
	 * No hashing or salting is done here; the value is stored exactly as passed.
	 */
	public void setMbuserPwsswd(String mbuserPwsswd) {
		this.mbuserPwsswd = mbuserPwsswd;
	}

	public String getMbuserPypw() {
		return mbuserPypw;
	}

	/**
	 * Like the login password, stored exactly as passed.
	 */
	public void setMbuserPypw(String mbuserPypw) {
		this.mbuserPypw = mbuserPypw;
	}

	public String getMbuserPhone() {
		return mbuserPhone;
	}

	public void setMbuserPhone(String mbuserPhone) {
		this.mbuserPhone = mbuserPhone;
	}

	public String getMbuseremial() {
		return mbuseremial;
	}

	/**
	 * No format check on the address is made here.
	 */
	public void setMbuseremial(String mbuseremial) {
		this.mbuseremial = mbuseremial;
	}

	public String getMbuserTel() {
		return mbuserTel;
	}

	public void setMbuserTel(String mbuserTel) {
		this.mbuserTel = mbuserTel;
	}

	public String getMbuserQq() {
		return mbuserQq;
	}

	public void setMbuserQq(String mbuserQq) {
		this.mbuserQq = mbuserQq;
	}

	public String getMbuserRelname() {
		return mbuserRelname;
	}

	public void setMbuserRelname(String mbuserRelname) {
		this.mbuserRelname = mbuserRelname;
	}

	public String getMbuserNickname() {
		return mbuserNickname;
	}

	public void setMbuserNickname(String mbuserNickname) {
		this.mbuserNickname = mbuserNickname;
	}

	/**
	 * The avatar path and URL are kept apart; setting one does not update the other.
	 */
	public String getMbuserImgpath() {
		return mbuserImgpath;
	}

	public void setMbuserImgpath(String mbuserImgpath) {
		this.mbuserImgpath = mbuserImgpath;
	}

	public String getMbuserImgurl() {
		return mbuserImgurl;
	}

	public void setMbuserImgurl(String mbuserImgurl) {
		this.mbuserImgurl = mbuserImgurl;
	}

	public String getMbuserMsg() {
		return mbuserMsg;
	}

	public void setMbuserMsg(String mbuserMsg) {
		this.mbuserMsg = mbuserMsg;
	}

	public String getMbuserType() {
		return mbuserType;
	}

	public void setMbuserType(String mbuserType) {
		this.mbuserType = mbuserType;
	}

	public String getMbuserOpenid() {
		return mbuserOpenid;
	}

	/**
	 * Stored as given; nothing here ties it to one member or checks for repeats across operators.
	 */
	public void setMbuserOpenid(String mbuserOpenid) {
		this.mbuserOpenid = mbuserOpenid;
	}

	public String getMerberCode() {
		return merberCode;
	}

	/**
	 * Set independently of merberExcode; if both are given, nothing here checks that they name the
	 * same member.
	 */
	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	/**
	 * Holds a single role code per operator, as text.
	 */
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getMerberExcode() {
		return merberExcode;
	}

	public void setMerberExcode(String merberExcode) {
		this.merberExcode = merberExcode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts null or any integer; no range of states is checked here.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
