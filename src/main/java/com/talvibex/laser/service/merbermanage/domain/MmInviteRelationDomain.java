/*
 * Carries the fields of an invite relation when one is added or changed. The relation pairs an
 * inviter and an invitee, each given by a member code and an openId. It is a Serializable
 * BaseDomain bean of private fields with getters and setters that only assign.
 */
package com.talvibex.laser.service.merbermanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 邀请关系的新增、修改参数。
 */
public class MmInviteRelationDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it breaks reading data serialized under
	 * the old value.
	 */
	private static final long serialVersionUID = 775395044730681802L;

	/**
	 * Integer key that may be null; unboxing a null into an int throws NullPointerException.
	 */
	private Integer inviteRelationId;
	/** 邀请关系代码 */
	private String inviteRelationCode;
	/** 邀请人会员代码 */
	private String inviteCode;
	/** 邀请人openId */
	private String inviteOpenId;
	/** 被邀请人会员代码 */
	private String invitedCode;
	/** 被邀请人openId */
	private String invitedOpenId;
	/** 邀请类型 */
	private String inviteType;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	public Integer getInviteRelationId() {
		return inviteRelationId;
	}

	public void setInviteRelationId(Integer inviteRelationId) {
		this.inviteRelationId = inviteRelationId;
	}

	public String getInviteRelationCode() {
		return inviteRelationCode;
	}

	public void setInviteRelationCode(String inviteRelationCode) {
		this.inviteRelationCode = inviteRelationCode;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getInviteOpenId() {
		return inviteOpenId;
	}

	public void setInviteOpenId(String inviteOpenId) {
		this.inviteOpenId = inviteOpenId;
	}

	public String getInvitedCode() {
		return invitedCode;
	}

	/**
	 * Inviter and invitee are set separately; nothing here stops both codes from being equal.
	 */
	public void setInvitedCode(String invitedCode) {
		this.invitedCode = invitedCode;
	}

	public String getInvitedOpenId() {
		return invitedOpenId;
	}

	public void setInvitedOpenId(String invitedOpenId) {
		this.invitedOpenId = invitedOpenId;
	}

	public String getInviteType() {
		return inviteType;
	}

	/**
	 * Free text; no set of allowed invite types is held here.
	 */
	public void setInviteType(String inviteType) {
		this.inviteType = inviteType;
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
}
