/*
 * Serializable bean for a PfsHtmlcontBak record, extending BaseDomain. It holds a backup id, codes
 * for both a release and a cont record, a data state, and create and modify dates. Every field
 * starts null.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class PfsHtmlcontBakDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Altering it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An Integer wrapper, so it stays null until something assigns an id.
	 */
	private Integer htmlcontBakId;
	/**
	 * Holds a release code and htmlcontCode a cont code. The bean stores both without checking
	 * that either exists.
	 */
	private String htmlreleaseCode;
	private Integer dataState;
	/**
	 * Date objects are mutable, and the getters return the stored instance itself. A caller that
	 * changes a returned Date therefore changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String htmlcontCode;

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
}
