package com.talvibex.laser.service.ext.maihe.domain;

/**
 * The platform's answer (exdate.domain.HtmlJsonReBean) as maihe's goods bridge answers it, with its return code:
 * "success" for a success, else the error code.
 */
public class HtmlJsonReBean extends com.talvibex.laser.service.exdate.domain.HtmlJsonReBean {

	private static final long serialVersionUID = 1L;

	private String sysRecode = "success";

	public HtmlJsonReBean() {
		super();
	}

	public HtmlJsonReBean(String errorCode, String msg) {
		super(errorCode, msg);
		this.sysRecode = errorCode;
	}

	public HtmlJsonReBean(String errorCode, String msg, Object dataObj) {
		super(errorCode, msg, dataObj);
		this.sysRecode = errorCode;
	}

	public String getSysRecode() {
		return sysRecode;
	}

	public void setSysRecode(String sysRecode) {
		this.sysRecode = sysRecode;
	}
}
