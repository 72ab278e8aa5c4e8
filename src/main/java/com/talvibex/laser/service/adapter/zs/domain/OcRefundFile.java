/*
 * Mutable holder linking a file URL to a refund code and tenant code; the URL is kept as a plain
 * String, never parsed or checked, so any text, including null, is accepted.
 */
package com.talvibex.laser.service.adapter.zs.domain;

/**
 * A file of a refund.
 */
public class OcRefundFile {

	private String refundCode;
	private String refundFileUrl;
	private String tenantCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundFileUrl() {
		return refundFileUrl;
	}

	public void setRefundFileUrl(String refundFileUrl) {
		this.refundFileUrl = refundFileUrl;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
