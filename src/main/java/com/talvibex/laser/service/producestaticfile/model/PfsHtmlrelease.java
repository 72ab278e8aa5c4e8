/*
 * Plain mutable bean with seventeen nullable properties, each with one getter and one setter. It
 * does no validation and keeps no invariants. It inherits equals and hashCode from Object, so two
 * instances with equal fields still compare unequal. Besides the usual id, code, tenant, state and
 * timestamp fields, it carries several codes whose names also appear on other beans of this
 * package (htmldataCode, modelCode, menuCode, htmlcontCode). It also holds a file name and a file
 * path string.
 */
package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

public class PfsHtmlrelease {

	private String htmlreleaseCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The numeric id is an Integer while the record's string key is htmlreleaseCode; they are
	 * separate fields and nothing here keeps them in step.
	 */
	private Integer htmlreleaseId;
	private String htmldataMenu;
	private String htmlcontOpparam;
	private String modelCode;
	/**
	 * File name and file path are stored apart; the bean neither joins them nor checks either
	 * one's form.
	 */
	private String htmldataFilename;
	private String htmldataFilepath;
	private String htmlreleaseMenustr;
	private String htmldataType;
	private String htmldataCode;
	private String menuCode;
	/**
	 * menuType is an Integer, whereas menuCode and htmldataMenu are strings; an unset type reads
	 * back as null, not 0, so check before unboxing.
	 */
	private Integer menuType;
	private String htmlcontCode;

	public String getHtmlreleaseCode() {
		return htmlreleaseCode;
	}

	public void setHtmlreleaseCode(String htmlreleaseCode) {
		this.htmlreleaseCode = htmlreleaseCode;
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
		// Like every Date getter here, returns the stored reference, so a caller mutating it
		// alters this record's modified time.
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Integer getHtmlreleaseId() {
		return htmlreleaseId;
	}

	public void setHtmlreleaseId(Integer htmlreleaseId) {
		this.htmlreleaseId = htmlreleaseId;
	}

	public String getHtmldataMenu() {
		return htmldataMenu;
	}

	public void setHtmldataMenu(String htmldataMenu) {
		this.htmldataMenu = htmldataMenu;
	}

	public String getHtmlcontOpparam() {
		return htmlcontOpparam;
	}

	public void setHtmlcontOpparam(String htmlcontOpparam) {
		this.htmlcontOpparam = htmlcontOpparam;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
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

	public String getHtmlreleaseMenustr() {
		return htmlreleaseMenustr;
	}

	public void setHtmlreleaseMenustr(String htmlreleaseMenustr) {
		this.htmlreleaseMenustr = htmlreleaseMenustr;
	}

	public String getHtmldataType() {
		return htmldataType;
	}

	public void setHtmldataType(String htmldataType) {
		this.htmldataType = htmldataType;
	}

	public String getHtmldataCode() {
		return htmldataCode;
	}

	public void setHtmldataCode(String htmldataCode) {
		this.htmldataCode = htmldataCode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public Integer getMenuType() {
		return menuType;
	}

	public void setMenuType(Integer menuType) {
		this.menuType = menuType;
	}

	public String getHtmlcontCode() {
		return htmlcontCode;
	}

	public void setHtmlcontCode(String htmlcontCode) {
		this.htmlcontCode = htmlcontCode;
	}
}
