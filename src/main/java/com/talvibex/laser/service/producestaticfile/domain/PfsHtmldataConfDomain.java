package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class PfsHtmldataConfDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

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
