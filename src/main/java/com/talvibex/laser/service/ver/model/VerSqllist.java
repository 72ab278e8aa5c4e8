/*
 * Model of one row recording a sql file name against a version name and number, with exTime,
 * organization code and sqlId as key; it has the same shape as VerJoblist except that sqlfileName
 * takes the place of jobName.
 */
package com.talvibex.laser.service.ver.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 版本 sql 文件列表（ver_sqllist）：一个版本执行的 sql 文件及执行时间。
 */
public class VerSqllist implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * sqlId is an Integer, so an unset id is null rather than 0.
	 */
	private Integer sqlId;
	private String versionName;
	private String versionNumber;
	private String sqlfileName;
	/**
	 * Held by reference like every Date here; getExTime hands back the same object, not a copy.
	 */
	private Date exTime;
	private String orgCode;

	public Integer getSqlId() {
		return sqlId;
	}

	public void setSqlId(Integer sqlId) {
		this.sqlId = sqlId;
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

	public String getSqlfileName() {
		return sqlfileName;
	}

	public void setSqlfileName(String sqlfileName) {
		this.sqlfileName = sqlfileName;
	}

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
