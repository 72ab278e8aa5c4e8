/*
 * Adds sign-in details to the user service's sign domain: where the sign happened, its picture,
 * its type, and the user and member involved. Each is stored by a plain getter and setter with no
 * checks or defaults.
 */
package com.talvibex.laser.html.facade.est.bean;

import com.talvibex.laser.service.user.domain.UmSignDomain;

/**
 * A sign-in (where and when a user signed, um.user.*Sign*) as the est pages send and read it: the user service's
 * sign domain and the user, member, address, picture and type the pages set.
 */
public class SignReBean extends UmSignDomain {

	private static final long serialVersionUID = 1L;

	private String signAddr;

	private String signImgurl;

	/**
	 * Boxed, so null means unset; unboxing it into an int throws NullPointerException.
	 */
	private Integer signType;

	private String userCode;

	private String userName;

	private String userPhone;

	private String roleCode;

	private String memberCode;

	/**
	 * The accessors are getMerberPhone and setMerberPhone, so the JavaBeans property name is
	 * merberPhone. Any mapping by property name must use that exact spelling.
	 */
	private String merberPhone;

	public String getSignAddr() {
		return signAddr;
	}

	public void setSignAddr(String signAddr) {
		this.signAddr = signAddr;
	}

	public String getSignImgurl() {
		return signImgurl;
	}

	public void setSignImgurl(String signImgurl) {
		this.signImgurl = signImgurl;
	}

	public Integer getSignType() {
		return signType;
	}

	public void setSignType(Integer signType) {
		this.signType = signType;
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

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}
}
