/*
 * Serializable bean for a PfsHtmlcont record, extending BaseDomain. It contains every property of
 * HtmlRelease under the same names and types. On top of those it adds an Integer id, htmlcontCode,
 * an Integer data state and two Date timestamps. All fields start null, and setters store values
 * without checks. Because the names and types line up, values can be copied to and from
 * HtmlRelease property by property.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class PfsHtmlcontDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String htmldataCode;
	/**
	 * An Integer wrapper, null until assigned, so code that unboxes it to int must first check for
	 * null.
	 */
	private Integer htmlcontId;
	private String menuCode;
	private String htmlcontOpparam;
	private String htmldataFilename;
	private String htmldataFilepath;
	/**
	 * A String, like HtmlRelease's field of the same name. PfsHtmlreleaseDomain instead has the
	 * Integer menuType, so copying into that bean needs a conversion.
	 */
	private String htmldataMenutype;
	private String htmldataMenu;
	private String htmlcontCode;
	/**
	 * An Integer wrapper. An unset state is null, not 0, and unboxing it while unset throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The getters return the stored Date object itself, so changing a returned date also changes
	 * this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getHtmldataCode() {
		return htmldataCode;
	}

	public void setHtmldataCode(String htmldataCode) {
		this.htmldataCode = htmldataCode;
	}

	public Integer getHtmlcontId() {
		return htmlcontId;
	}

	public void setHtmlcontId(Integer htmlcontId) {
		this.htmlcontId = htmlcontId;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getHtmlcontOpparam() {
		return htmlcontOpparam;
	}

	public void setHtmlcontOpparam(String htmlcontOpparam) {
		this.htmlcontOpparam = htmlcontOpparam;
	}

	public String getHtmldataFilename() {
		return htmldataFilename;
	}

	public void setHtmldataFilename(String htmldataFilename) {
		this.htmldataFilename = htmldataFilename;
	}

	public String getHtmldataFilepath() {
		return htmldataFilepath;
	}

	public void setHtmldataFilepath(String htmldataFilepath) {
		this.htmldataFilepath = htmldataFilepath;
	}

	public String getHtmldataMenutype() {
		return htmldataMenutype;
	}

	public void setHtmldataMenutype(String htmldataMenutype) {
		this.htmldataMenutype = htmldataMenutype;
	}

	public String getHtmldataMenu() {
		return htmldataMenu;
	}

	public void setHtmldataMenu(String htmldataMenu) {
		this.htmldataMenu = htmldataMenu;
	}

	public String getHtmlcontCode() {
		return htmlcontCode;
	}

	public void setHtmlcontCode(String htmlcontCode) {
		this.htmlcontCode = htmlcontCode;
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
