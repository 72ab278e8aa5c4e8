/*
 * Holds one record of a SQL file that was run: its id, the version name and number it belongs to,
 * the file name, when it ran, and an organisation code. Each field has a @ColumnName label, and
 * the accessors only read or assign, so nulls pass through unchecked.
 */
package com.talvibex.laser.service.ver.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * sql列表对象
 * 
 */
public class VerSqllistDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so the serialized form stays compatible while the field set is unchanged; change it
	 * only when older serialized copies should no longer load.
	 */
	private static final long serialVersionUID = 4702545660867973881L;
	
	/** sql列表Id **/
	@ColumnName("id")
	private Integer sqlId;
	
	/** 版本名称 **/
	@ColumnName("版本名称")
	private String versionName;
	
	/** 版本号 **/
	@ColumnName("版本号")
	private String versionNumber;
	
	/** 执行的sql文件名称 **/
	@ColumnName("执行的sql文件名称")
	private String sqlfileName;
	
	/** 执行sql文件的时间 **/
	@ColumnName("执行sql文件的时间")
	private Date exTime;
	
	/** 组织代码 **/
	@ColumnName("组织代码")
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

	/**
	 * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
	 * object.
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
