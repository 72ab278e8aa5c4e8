/*
 * Serializable bean for a PfsHtmltag record, extending BaseDomain. It holds an Integer id, a
 * tenant code, an Integer data state, timestamps, and tag code, data-conf, com and model strings.
 * It also holds an Integer tag type. Every field starts null, and setters store values unchecked.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class PfsHtmltagDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An Integer wrapper, null until an id is assigned.
	 */
	private Integer htmltagId;
	private String tenantCode;
	private Integer dataState;
	/**
	 * The getters return the stored Date itself, so changing a returned date changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String htmltagCode;
	/**
	 * Held as a plain String; the bean does not look it up or check that it matches any
	 * PfsHtmldataConf code.
	 */
	private String htmltagDataconf;
	private String htmltagCom;
	/**
	 * An Integer wrapper. An unset type is null rather than 0, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer htmltagType;
	/**
	 * Stored as an opaque String, independent of the other tag fields.
	 */
	private String htmltagModel;

	public Integer getHtmltagId() {
		return htmltagId;
	}

	public void setHtmltagId(Integer htmltagId) {
		this.htmltagId = htmltagId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getHtmltagCode() {
		return htmltagCode;
	}

	public void setHtmltagCode(String htmltagCode) {
		this.htmltagCode = htmltagCode;
	}

	public String getHtmltagDataconf() {
		return htmltagDataconf;
	}

	public void setHtmltagDataconf(String htmltagDataconf) {
		this.htmltagDataconf = htmltagDataconf;
	}

	public String getHtmltagCom() {
		return htmltagCom;
	}

	public void setHtmltagCom(String htmltagCom) {
		this.htmltagCom = htmltagCom;
	}

	public Integer getHtmltagType() {
		return htmltagType;
	}

	public void setHtmltagType(Integer htmltagType) {
		this.htmltagType = htmltagType;
	}

	public String getHtmltagModel() {
		return htmltagModel;
	}

	public void setHtmltagModel(String htmltagModel) {
		this.htmltagModel = htmltagModel;
	}
}
