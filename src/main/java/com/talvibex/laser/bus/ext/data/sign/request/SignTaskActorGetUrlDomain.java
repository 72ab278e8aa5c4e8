/*
 * Names one actor within one sign task of one tenant, for requesting that actor's signing link.
 * The three strings are held exactly as given, and equals, hashCode and toString all use the same
 * three in the same order.
 */
package com.talvibex.laser.bus.ext.data.sign.request;

import java.io.Serializable;

/**
 * 签署任务中签署人签署链接 请求对象
 */
public class SignTaskActorGetUrlDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;

	private String signTaskId;

	private String actorId;

	public String getTenantCode() {
		return tenantCode;
	}

	public String getSignTaskId() {
		return signTaskId;
	}

	public String getActorId() {
		return actorId;
	}

	public void setTenantCode(final String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public void setSignTaskId(final String signTaskId) {
		this.signTaskId = signTaskId;
	}

	public void setActorId(final String actorId) {
		this.actorId = actorId;
	}

	/**
	 * Checks tenant, then task, then actor, and returns false at the first mismatch; the same
	 * actorId under a different signTaskId is a different request.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof SignTaskActorGetUrlDomain)) {
			return false;
		}
		SignTaskActorGetUrlDomain other = (SignTaskActorGetUrlDomain) o;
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
		Object thisActorId = this.getActorId();
		Object otherActorId = other.getActorId();
		if (thisActorId == null ? otherActorId != null : !thisActorId.equals(otherActorId)) {
			return false;
		}
		return true;
	}

	/**
	 * equals calls this on the other object, so a subclass overriding it cannot be equal to a
	 * plain instance in only one direction.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SignTaskActorGetUrlDomain;
	}

	/**
	 * With all three fields null the steps give 102, then 6061, then 6061*59+43 = 357642.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object tenantCodeValue = this.getTenantCode();
		result = (result * 59) + (tenantCodeValue == null ? 43 : tenantCodeValue.hashCode());
		Object signTaskIdValue = this.getSignTaskId();
		result = (result * 59) + (signTaskIdValue == null ? 43 : signTaskIdValue.hashCode());
		Object actorIdValue = this.getActorId();
		result = (result * 59) + (actorIdValue == null ? 43 : actorIdValue.hashCode());
		return result;
	}

	/**
	 * Null fields print as the text null, so an incomplete request is still visible in full.
	 */
	@Override
	public String toString() {
		return "SignTaskActorGetUrlDomain(tenantCode=" + this.getTenantCode() + ", signTaskId=" + this.getSignTaskId() + ", actorId="
				+ this.getActorId() + ")";
	}
}
