/*
 * Serializable bean for a PfsHtmlreleaseBak record, extending BaseDomain. It holds an Integer
 * backup id, an Integer data state, create and modify dates and a release code. Every field starts
 * null.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class PfsHtmlreleaseBakDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private Integer htmlreleaseBakId;
	/**
	 * An Integer wrapper, so an unset state is null rather than 0.
	 */
	private Integer dataState;
	/**
	 * The getters return the stored Date itself, so changing a returned date changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String htmlreleaseCode;

	public Integer getHtmlreleaseBakId() {
		return htmlreleaseBakId;
	}

	public void setHtmlreleaseBakId(Integer htmlreleaseBakId) {
		this.htmlreleaseBakId = htmlreleaseBakId;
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

	public String getHtmlreleaseCode() {
		return htmlreleaseCode;
	}

	public void setHtmlreleaseCode(String htmlreleaseCode) {
		this.htmlreleaseCode = htmlreleaseCode;
	}
}
