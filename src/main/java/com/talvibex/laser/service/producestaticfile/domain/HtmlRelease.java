/*
 * Mutable bean of eight String properties that all appear, with the same names, in
 * PfsHtmlcontDomain. Values with matching names can therefore be copied between the two property
 * by property. It is not Serializable and does not extend BaseDomain.
 */
package com.talvibex.laser.service.producestaticfile.domain;


public class HtmlRelease {

	private String htmldataCode;
	private String tenantCode;
	private String menuCode;
	private String htmlcontOpparam;
	private String htmldataFilename;
	private String htmldataFilepath;
	/**
	 * A String here, while PfsHtmlreleaseDomain carries a menu type as the Integer menuType.
	 * Moving a value between them needs a conversion, and a non-numeric string cannot become that
	 * Integer.
	 */
	private String htmldataMenutype;
	/**
	 * Kept apart from htmldataMenutype; the bean does not derive either value from the other.
	 */
	private String htmldataMenu;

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
}
