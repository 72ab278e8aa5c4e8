package com.talvibex.laser.bus.ext.data.gst.response;

/**
 * The answer of the toll-road bridge's pay and supplier calls: the router's HtmlJsonBean
 * (sysRecode success, or an error code and message).
 */
public class HtmlJsonBean extends com.talvibex.laser.service.esb.rest.bank.bean.HtmlJsonBean {

	private static final long serialVersionUID = 1L;

	private Boolean success;

	private java.util.Map<String, Object> data;

	public HtmlJsonBean() {
		super();
	}

	public HtmlJsonBean(String errorCode, String msg) {
		super(errorCode, msg);
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public java.util.Map<String, Object> getData() {
		return data;
	}

	public void setData(java.util.Map<String, Object> data) {
		this.data = data;
	}
}
