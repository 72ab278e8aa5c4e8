/*
 * Adds gmtCreate, gmtModified, memo and dataState to whatever SwSensitivewordDomain carries, as
 * plain getter and setter pairs with no logic. SwSensitiveword has these four fields under the
 * same names, so an instance can carry them for a stored word.
 */
package com.talvibex.laser.service.sw.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 查询返回的敏感词：加上审计字段。
 */
public class SwSensitivewordReDomain extends SwSensitivewordDomain implements Serializable {

	private static final long serialVersionUID = 646704139174381260L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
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
