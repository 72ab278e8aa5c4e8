/*
 * Carries the tenant code and sign task id for asking for a download link to signed documents;
 * both are plain strings set by the caller and never checked here. equals and hashCode use exactly
 * these two fields, so an instance can serve as a map key as long as it is not changed while
 * stored.
 */
package com.talvibex.laser.bus.ext.data.sign.request;

import java.io.Serializable;

/**
 * 获取下载已签署文档链接 请求对象
 */
public class GetOwnerDownloadUrlDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;

	private String signTaskId;

	public String getTenantCode() {
		return tenantCode;
	}

	public String getSignTaskId() {
		return signTaskId;
	}

	public void setTenantCode(final String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public void setSignTaskId(final String signTaskId) {
		this.signTaskId = signTaskId;
	}

	/**
	 * Null-safe per field: two requests with both fields null are equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof GetOwnerDownloadUrlDomain)) {
			return false;
		}
		GetOwnerDownloadUrlDomain other = (GetOwnerDownloadUrlDomain) o;
		if (!other.canEqual(this)) {
			return false;
		}
		Object thisTenantCode = this.getTenantCode();
		Object otherTenantCode = other.getTenantCode();
		if (thisTenantCode == null ? otherTenantCode != null : !thisTenantCode.equals(otherTenantCode)) {
			return false;
		}
		Object thisSignTaskId = this.getSignTaskId();
		Object otherSignTaskId = other.getSignTaskId();
		if (thisSignTaskId == null ? otherSignTaskId != null : !thisSignTaskId.equals(otherSignTaskId)) {
			return false;
		}
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof GetOwnerDownloadUrlDomain;
	}

	/**
	 * With both fields null the result is 1*59+43 = 102, then 102*59+43 = 6061.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object tenantCodeValue = this.getTenantCode();
		result = (result * 59) + (tenantCodeValue == null ? 43 : tenantCodeValue.hashCode());
		Object signTaskIdValue = this.getSignTaskId();
		result = (result * 59) + (signTaskIdValue == null ? 43 : signTaskIdValue.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "GetOwnerDownloadUrlDomain(tenantCode=" + this.getTenantCode() + ", signTaskId=" + this.getSignTaskId() + ")";
	}
}
