/*
 * Plain mutable record of six fields with getters and setters. It pairs an htmlcontCode with an
 * htmlreleaseCode, plus an id, a state and two timestamps. It holds no link logic of its own.
 */
package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

public class PfsHtmlcontBak {

	/**
	 * Boxed Integer with no default, so an unset state reads as null.
	 */
	private Integer dataState;
	/**
	 * The timestamps are mutable Date objects returned and stored by reference.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String htmlcontCode;
	/**
	 * Boxed Integer, null until set. Unboxing it unchecked throws NullPointerException.
	 */
	private Integer htmlcontBakId;
	private String htmlreleaseCode;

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

	public String getHtmlcontCode() {
		return htmlcontCode;
	}

	public void setHtmlcontCode(String htmlcontCode) {
		this.htmlcontCode = htmlcontCode;
	}

	public Integer getHtmlcontBakId() {
		return htmlcontBakId;
	}

	public void setHtmlcontBakId(Integer htmlcontBakId) {
		this.htmlcontBakId = htmlcontBakId;
	}

	public String getHtmlreleaseCode() {
		return htmlreleaseCode;
	}

	public void setHtmlreleaseCode(String htmlreleaseCode) {
		this.htmlreleaseCode = htmlreleaseCode;
	}
}
