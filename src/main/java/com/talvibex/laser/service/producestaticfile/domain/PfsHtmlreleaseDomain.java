/*
 * Serializable bean for a PfsHtmlrelease record, extending BaseDomain. It combines release fields
 * (id, code, a menu string, data state, timestamps) with codes and file details that share names
 * with PfsHtmlcontDomain. It also holds a model code and an Integer menuType. Every field starts
 * null, and setters store values without checks. It has no htmldataMenutype property, so that
 * String from the cont beans has no direct counterpart here. A caller must convert it into
 * menuType itself: for example "2" becomes 2 through Integer.valueOf, while "x" throws
 * NumberFormatException.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class PfsHtmlreleaseDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Altering it makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a plain String. The bean does not split it or check it against menuCode or
	 * htmldataMenu.
	 */
	private String htmlreleaseMenustr;
	private String htmldataCode;
	private String htmldataType;
	private String htmldataFilename;
	private String htmldataFilepath;
	private String menuCode;
	private String modelCode;
	private String tenantCode;
	/**
	 * An Integer wrapper, null until an id is assigned.
	 */
	private Integer htmlreleaseId;
	/**
	 * An Integer, unlike the String menu-type fields in HtmlRelease and PfsHtmlcontDomain, so
	 * values copied from those beans need explicit parsing.
	 */
	private Integer menuType;
	private String htmlcontOpparam;
	/**
	 * Holds a cont code next to htmlreleaseCode. Both are stored independently, with no check that
	 * they match existing records.
	 */
	private String htmlcontCode;
	private String htmlreleaseCode;
	/**
	 * An Integer wrapper, so an unset state is null and differs from 0.
	 */
	private Integer dataState;
	/**
	 * The getters return the stored Date object itself, so changing a returned date changes this
	 * bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String htmldataMenu;

	public String getHtmlreleaseMenustr() {
		return htmlreleaseMenustr;
	}

	public void setHtmlreleaseMenustr(String htmlreleaseMenustr) {
		this.htmlreleaseMenustr = htmlreleaseMenustr;
	}

	public String getHtmldataCode() {
		return htmldataCode;
	}

	public void setHtmldataCode(String htmldataCode) {
		this.htmldataCode = htmldataCode;
	}

	public String getHtmldataType() {
		return htmldataType;
	}

	public void setHtmldataType(String htmldataType) {
		this.htmldataType = htmldataType;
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

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getHtmlreleaseId() {
		return htmlreleaseId;
	}

	public void setHtmlreleaseId(Integer htmlreleaseId) {
		this.htmlreleaseId = htmlreleaseId;
	}

	/**
	 * Returns the wrapper. Assigning it to an int unboxes it and throws NullPointerException when
	 * menuType is unset.
	 */
	public Integer getMenuType() {
		return menuType;
	}

	public void setMenuType(Integer menuType) {
		this.menuType = menuType;
	}

	public String getHtmlcontOpparam() {
		return htmlcontOpparam;
	}

	public void setHtmlcontOpparam(String htmlcontOpparam) {
		this.htmlcontOpparam = htmlcontOpparam;
	}

	public String getHtmlcontCode() {
		return htmlcontCode;
	}

	public void setHtmlcontCode(String htmlcontCode) {
		this.htmlcontCode = htmlcontCode;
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

	public String getHtmldataMenu() {
		return htmldataMenu;
	}

	public void setHtmldataMenu(String htmldataMenu) {
		this.htmldataMenu = htmldataMenu;
	}
}
