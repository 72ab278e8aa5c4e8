/*
 * Bean of one portal user: job id, name, email and department, each a String with a plain getter
 * and setter and no checks; UserInfoService.getUserInfoByCode answers a list of these.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.model;

/**
 * A portal user found by job id.
 */
public class UserInfo {

	/** 工号 */
	private String jobId;
	/** 姓名 */
	private String userName;
	/** 邮箱 */
	private String email;
	/** 部门 */
	private String departName;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}
}
