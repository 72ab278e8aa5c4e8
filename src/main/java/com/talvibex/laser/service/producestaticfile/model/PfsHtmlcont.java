/*
 * Plain mutable record of thirteen fields with getters and setters. It extends nothing and is not
 * Serializable. The put and poll threads pass it by reference onto and off a HtmlcontService
 * queue, so changes made after enqueueing are visible to the consumer.
 */
package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

public class PfsHtmlcont {

	/**
	 * The only field the poll thread reads, used in its debug and error log lines. If it is null,
	 * those lines print the text null.
	 */
	private String htmlcontCode;
	private String tenantCode;
	/**
	 * Boxed Integer, null until set, so unboxing it unchecked throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date fields are handed out by reference, so mutating a returned Date alters this record.
	 */
	private Date gmtCreate;
	private Integer htmlcontId;
	private Date gmtModified;
	/**
	 * A plain String only. Nothing in this class links it to a PfsHtmldata object or checks that
	 * one exists.
	 */
	private String htmldataCode;
	private String menuCode;
	private String htmldataMenu;
	private String htmlcontOpparam;
	private String htmldataMenutype;
	/**
	 * Filename and filepath are kept apart. Nothing here joins them or normalises separators.
	 */
	private String htmldataFilename;
	private String htmldataFilepath;

	public String getHtmlcontCode() {
		return htmlcontCode;
	}

	public void setHtmlcontCode(String htmlcontCode) {
		this.htmlcontCode = htmlcontCode;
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

	public Integer getHtmlcontId() {
		return htmlcontId;
	}

	public void setHtmlcontId(Integer htmlcontId) {
		this.htmlcontId = htmlcontId;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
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

	public String getHtmldataMenutype() {
		return htmldataMenutype;
	}

	public void setHtmldataMenutype(String htmldataMenutype) {
		this.htmldataMenutype = htmldataMenutype;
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
}
