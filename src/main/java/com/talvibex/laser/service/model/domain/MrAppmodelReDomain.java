/*
 * Extends the app model transfer bean with audit dates, a memo, a data state and one nested
 * MrPropertyReDomain, all as plain getter and setter pairs.
 */
package com.talvibex.laser.service.model.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 查询返回的应用模型：加上审计字段与所用属性（mrPropertyReDomain）。
 */
public class MrAppmodelReDomain extends MrAppmodelDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms readable across recompiles as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 465704754333496270L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * Java serialization also writes this nested object, so a non-null value whose class is not
	 * Serializable makes writing fail with NotSerializableException.
	 */
	private MrPropertyReDomain mrPropertyReDomain;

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

	public MrPropertyReDomain getMrPropertyReDomain() {
		return mrPropertyReDomain;
	}

	public void setMrPropertyReDomain(MrPropertyReDomain mrPropertyReDomain) {
		this.mrPropertyReDomain = mrPropertyReDomain;
	}
}
