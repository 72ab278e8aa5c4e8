/*
 * Describes one person on a policy as a serializable bean, used alike for the holder and for each
 * insured. Every value is text except age, and none is checked or derived here.
 */
package com.talvibex.laser.insurance.entity;

import java.io.Serializable;

/**
 * 投保人（或被保人）：证件、手机、姓名、性别、生日、年龄
 */
public class PolicyHolder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String email;
	private String identifyNo;
	private String identifyType;
	/**
	 * Free text; no allowed values are enforced here.
	 */
	private String relationship;
	private String mobile;
	private String userName;
	private String gender;
	private String birthday;
	/**
	 * Set on its own and never derived from birthday, so a caller that changes one must update the
	 * other itself.
	 */
	private Integer age;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIdentifyNo() {
		return identifyNo;
	}

	public void setIdentifyNo(String identifyNo) {
		this.identifyNo = identifyNo;
	}

	public String getIdentifyType() {
		return identifyType;
	}

	public void setIdentifyType(String identifyType) {
		this.identifyType = identifyType;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}
}
