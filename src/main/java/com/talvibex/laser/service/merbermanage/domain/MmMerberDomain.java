/*
 * Carries the input for creating or changing a member as a flat set of nullable fields, each with
 * one getter and one setter. The class makes no checks, sets no defaults and does no conversions
 * of its own. The member's identity, codes and state sit beside the data for its first operator
 * account (login name, password, role, avatar, nickname, openId) and its department list, so one
 * object can describe both. The extension object is the only nested value, and it is held by
 * reference. Each setter stores its argument unchanged, so a later getter returns exactly what a
 * caller set.
 */
package com.talvibex.laser.service.merbermanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 会员的新增、修改参数；开户时另带首个操作员（userName、paypw、roleCode、头像、昵称、openId）、扩展信息与部门。
 */
public class MmMerberDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes instances serialized under the old value fail
	 * to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 408612969443635593L;

	/**
	 * Numeric key of the member. It is an Integer rather than an int so that it can stay null,
	 * which a primitive field could not express.
	 */
	private Integer merberId;
	/** 会员代码（类型+地区+流水号） */
	private String merberCode;
	/** 外部编号 */
	private String merberExcode;
	/** 会员名称 */
	private String merberName;
	/** 公司名称 */
	private String merberCompname;
	/** 会员类型 1-4 */
	private Integer merberType;
	/** 地区（4位） */
	private String merberArea;
	/** 手机 */
	private String merberPhone;
	/** 开户状态：0 未开户，1 开户中，2 已开户，-1 仅导入 */
	private Integer merberState;
	/** 邀请码 */
	private String inviteCode;
	/** 业务类型 */
	private String businessType;
	/** 订单类型 */
	private String orderType;
	/** 合作方代码 */
	private String partnerCode;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;
	/** 服务类型：3 商户（存合作方与部门关系），4 部门成员 */
	private String merberServerType;
	/** 部门代码，逗号分隔 */
	private String departmentCodes;
	/** 扩展信息 */
	private MmMberextendDomain mberextend;
	/** 性别 */
	private String mbextendSex;
	/** 操作员登录名 */
	private String userName;
	/** 支付（及登录）密码 */
	private String paypw;
	/** 角色代码 */
	private String roleCode;
	/** 头像地址 */
	private String mbuserImgurl;
	/** 昵称 */
	private String mbuserNickname;
	/** 微信openId */
	private String mbuserOpenid;

	public Integer getMerberId() {
		return merberId;
	}

	public void setMerberId(Integer merberId) {
		this.merberId = merberId;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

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
	 * No range check is made here, so a value such as 7, or null, is stored as given.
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

	public Integer getMerberState() {
		return merberState;
	}

	/**
	 * Accepts any Integer, because the listed states -1, 0, 1 and 2 are not enforced here. A null
	 * value is kept distinct from 0.
	 */
	public void setMerberState(Integer merberState) {
		this.merberState = merberState;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMerberServerType() {
		return merberServerType;
	}

	/**
	 * The field is a String, so the values 3 and 4 from the field comment arrive as the text "3"
	 * and "4", not as numbers.
	 */
	public void setMerberServerType(String merberServerType) {
		this.merberServerType = merberServerType;
	}

	public String getDepartmentCodes() {
		return departmentCodes;
	}

	/**
	 * Kept as one raw string. A value such as "D01,D02" stands for two department codes, and
	 * splitting it on commas is left to whoever reads it.
	 */
	public void setDepartmentCodes(String departmentCodes) {
		this.departmentCodes = departmentCodes;
	}

	public MmMberextendDomain getMberextend() {
		return mberextend;
	}

	/**
	 * Keeps the caller's extension object itself, not a copy. Later changes made to that object
	 * therefore show through getMberextend as well.
	 */
	public void setMberextend(MmMberextendDomain mberextend) {
		this.mberextend = mberextend;
	}

	public String getMbextendSex() {
		return mbextendSex;
	}

	public void setMbextendSex(String mbextendSex) {
		this.mbextendSex = mbextendSex;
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
	 * Stores the password exactly as passed. This class does no hashing or masking, so the value
	 * stays readable through getPaypw for as long as the object lives.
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

	public String getMbuserImgurl() {
		return mbuserImgurl;
	}

	public void setMbuserImgurl(String mbuserImgurl) {
		this.mbuserImgurl = mbuserImgurl;
	}

	public String getMbuserNickname() {
		return mbuserNickname;
	}

	public void setMbuserNickname(String mbuserNickname) {
		this.mbuserNickname = mbuserNickname;
	}

	public String getMbuserOpenid() {
		return mbuserOpenid;
	}

	public void setMbuserOpenid(String mbuserOpenid) {
		this.mbuserOpenid = mbuserOpenid;
	}
}
