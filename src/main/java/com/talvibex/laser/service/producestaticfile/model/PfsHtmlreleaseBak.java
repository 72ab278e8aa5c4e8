/*
 * Small mutable bean with an Integer id, a data state, create and modified timestamps and an
 * htmlreleaseCode, the same property name PfsHtmlrelease uses for its code. It keeps no tenant
 * code. Getters and setters store and return values unchanged, Date objects included.
 */
package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

public class PfsHtmlreleaseBak {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String htmlreleaseCode;
	private Integer htmlreleaseBakId;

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

	public String getHtmlreleaseCode() {
		return htmlreleaseCode;
	}

	public void setHtmlreleaseCode(String htmlreleaseCode) {
		this.htmlreleaseCode = htmlreleaseCode;
	}

	public Integer getHtmlreleaseBakId() {
		return htmlreleaseBakId;
	}

	public void setHtmlreleaseBakId(Integer htmlreleaseBakId) {
		this.htmlreleaseBakId = htmlreleaseBakId;
	}
}
