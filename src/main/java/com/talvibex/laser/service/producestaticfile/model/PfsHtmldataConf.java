package com.talvibex.laser.service.producestaticfile.model;


public class PfsHtmldataConf {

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
}
