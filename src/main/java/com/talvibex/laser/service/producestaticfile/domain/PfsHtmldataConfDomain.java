/*
 * Serializable bean for a PfsHtmldataConf record, extending BaseDomain. It holds an Integer id, a
 * conf code, an Integer data state, a conf property string, a data code and a tenant code. All
 * fields start null.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class PfsHtmldataConfDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Altering it breaks deserialization of earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An Integer wrapper, so null means no id has been assigned.
	 */
	private Integer htmldataConfId;
	private String htmldataConfCode;
	private Integer dataState;
	/**
	 * Stored as an opaque String; the bean does not parse or validate it.
	 */
	private String htmldataConfPro;
	/**
	 * The field shares its name and type with htmldataCode in PfsHtmldataDomain, so the value
	 * copies across as is.
	 */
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
}
