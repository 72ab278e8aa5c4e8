/*
 * Mutable bean for one data-configuration record. It holds an Integer id, a string code, an
 * Integer data state, create and modified timestamps, a property string, an htmldata code and a
 * tenant code. PfsHtmldataConfServiceImpl fills it from a domain object and rejects it when
 * tenantCode or htmldataCode is blank. That service defaults a null dataState to 0 and a blank
 * code to a generated UUID string.
 */
package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

public class PfsHtmldataConf {

	private Integer htmldataConfId;
	private String htmldataConfCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String htmldataConfPro;
	private String htmldataCode;
	private String tenantCode;

	public String getHtmldataConfPro() {
		return htmldataConfPro;
	}

	public void setHtmldataConfPro(String htmldataConfPro) {
		this.htmldataConfPro = htmldataConfPro;
	}

	public String getHtmldataCode() {
		return htmldataCode;
	}

	public void setHtmldataCode(String htmldataCode) {
		this.htmldataCode = htmldataCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getHtmldataConfId() {
		return htmldataConfId;
	}

	public void setHtmldataConfId(Integer htmldataConfId) {
		this.htmldataConfId = htmldataConfId;
	}

	public String getHtmldataConfCode() {
		return htmldataConfCode;
	}

	public void setHtmldataConfCode(String htmldataConfCode) {
		this.htmldataConfCode = htmldataConfCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing it changes this bean's creation
	 * time.
	 */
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
