package com.talvibex.laser.html.est.bean;

import org.hibernate.validator.constraints.NotBlank;

/**
 * The online booking a poster's page posts (PosterCon view/bespeak/submit): the customer's name, phone and sex, the
 * poster's project and the sharing user, which the booking reports as a customer of that project.
 */
public class PosterReportMember {

	@NotBlank
	private String memberName;
	@NotBlank
	private String phoneNumber;
	@NotBlank
	private String projectCode;
	private String sex;
	private String userCode;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
