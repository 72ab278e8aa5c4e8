/*
 * Carries one job entry: the version's name and number, the job's name, a time and an org code. It
 * extends BaseDomain and has only hand-written getters and setters without checks, so any field
 * may be null.
 */
package com.talvibex.laser.service.ver.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 版本管理列表
 */
public class VerJoblistDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer jobId;
	private String versionName;
	/**
	 * Held as text, so numbers compare as strings: "10" sorts before "9".
	 */
	private String versionNumber;
	private String jobName;
	private Date exTime;
	private String orgCode;

	public Integer getJobId() {
		return jobId;
	}

	public void setJobId(Integer jobId) {
		this.jobId = jobId;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	/**
	 * Returns the stored Date itself, so changing it changes this entry.
	 */
	public Date getExTime() {
		return exTime;
	}

	public void setExTime(Date exTime) {
		this.exTime = exTime;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
}
