/*
 * Holds one PosNo row (noType, noName, noMaxnum, noRule, noTable, noColumn, noCache, noCacheNum,
 * state and dates), and its setters store each value unchanged, without the trimming done in the
 * key model classes.
 */
package com.talvibex.laser.service.pos.no.model;

import java.io.Serializable;
import java.util.Date;

/**
 * POS number row (the fields of PosNoDomain)
 */
public class PosNo implements Serializable {

	/**
	 * Kept at 1L, so serialized copies stay readable only while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * noId is an Integer, so an unset id reads as null, not 0.
	 */
	private Integer noId;
	private String noType;
	private String noName;
	/**
	 * noMaxnum is a String, so numeric use needs parsing by the caller, and ordering by it is
	 * textual: "900" sorts after "1000".
	 */
	private String noMaxnum;
	private String noRule;
	private String noTable;
	private String noColumn;
	/**
	 * noCache is text while noCacheNum is an Integer, and this class neither ties the two together
	 * nor checks them.
	 */
	private String noCache;
	private Integer noCacheNum;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getNoId() {
		return noId;
	}

	public void setNoId(Integer noId) {
		this.noId = noId;
	}

	public String getNoType() {
		return noType;
	}

	public void setNoType(String noType) {
		this.noType = noType;
	}

	public String getNoName() {
		return noName;
	}

	public void setNoName(String noName) {
		this.noName = noName;
	}

	public String getNoMaxnum() {
		return noMaxnum;
	}

	public void setNoMaxnum(String noMaxnum) {
		this.noMaxnum = noMaxnum;
	}

	public String getNoRule() {
		return noRule;
	}

	public void setNoRule(String noRule) {
		this.noRule = noRule;
	}

	public String getNoTable() {
		return noTable;
	}

	public void setNoTable(String noTable) {
		this.noTable = noTable;
	}

	public String getNoColumn() {
		return noColumn;
	}

	public void setNoColumn(String noColumn) {
		this.noColumn = noColumn;
	}

	public String getNoCache() {
		return noCache;
	}

	public void setNoCache(String noCache) {
		this.noCache = noCache;
	}

	public Integer getNoCacheNum() {
		return noCacheNum;
	}

	public void setNoCacheNum(Integer noCacheNum) {
		this.noCacheNum = noCacheNum;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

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

}
