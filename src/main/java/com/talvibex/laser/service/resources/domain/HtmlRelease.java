/*
 * Carries six nullable strings for one html data entry: tenantCode, htmldataCode, a file name, a
 * file path, htmldataMenu and htmlcontOpparam. Each has a plain getter and setter. No method joins
 * the path and name or checks any value.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class HtmlRelease extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;

	private String htmldataCode;

	/**
	 * htmldataFilename and htmldataFilepath are kept separate. Whoever builds a full path joins
	 * them, and the bean keeps no rule on slashes or on one containing the other.
	 */
	private String htmldataFilename;

	private String htmldataFilepath;

	private String htmldataMenu;

	private String htmlcontOpparam;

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
}
