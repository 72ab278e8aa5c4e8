/*
 * Carries one sign-in record across the service API: who signed in (user code and name), at which
 * merchant, when, where, under which tenant, plus a note. Each field's ColumnName gives its
 * display name. The class has no checks or defaults, so every field starts null and the setters
 * accept anything.
 */
package com.talvibex.laser.service.assistant.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 云助手签到表: request bean of cl.signin.saveClSignin / updateClSignin.
 */
public class ClSigninDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	@ColumnName("签到ID")
	private Integer signinId;

	@ColumnName("签到编码")
	private String signinCode;

	@ColumnName("签到用户代码")
	private String userCode;

	@ColumnName("签到用户名称")
	private String userName;

	@ColumnName("商户代码")
	private String memberCode;

	@ColumnName("商户名称")
	private String memberName;

	/**
	 * The setter stores and the getter returns this same Date object, so a caller who changes it
	 * later also changes this record.
	 */
	@ColumnName("签到时间")
	private Date signinDate;

	@ColumnName("签到地点")
	private String signinAddress;

	/**
	 * Held as a String code even though its column label reads as an ID.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Free text with no length or content check here.
	 */
	@ColumnName("备注")
	private String memo;

	public Integer getSigninId() {
		return signinId;
	}

	public void setSigninId(Integer signinId) {
		this.signinId = signinId;
	}

	public String getSigninCode() {
		return signinCode;
	}

	public void setSigninCode(String signinCode) {
		this.signinCode = signinCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public Date getSigninDate() {
		return signinDate;
	}

	public void setSigninDate(Date signinDate) {
		this.signinDate = signinDate;
	}

	public String getSigninAddress() {
		return signinAddress;
	}

	public void setSigninAddress(String signinAddress) {
		this.signinAddress = signinAddress;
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
}
