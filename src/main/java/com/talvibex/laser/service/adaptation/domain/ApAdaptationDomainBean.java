/*
 * A serializable BaseDomain bean holding one adapter's id, code, name, content, tenant and memo,
 * with plain getters and setters and no checks. Callers fill it for saving or updating.
 * ApAdaptationReDomainBean extends it with the audit fields it lacks.
 */
package com.talvibex.laser.service.adaptation.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean for an adapter registration (ap.adaptation.saveAdaptation / updateAdaptation).
 * Name and content are required; a blank code is generated from the highest id.
 */
public class ApAdaptationDomainBean extends BaseDomain implements Serializable {

	/**
	 * A fixed serial version means the JVM does not compute one from the class shape, so edits to
	 * methods do not break reading older serialized copies.
	 */
	private static final long serialVersionUID = -4512087362514300971L;

	private Integer adaptationId;

	@ColumnName("适配器代码")
	private String adaptationCode;

	@ColumnName("适配器名称")
	private String adaptationName;

	/**
	 * The adapter content as one large text value; ApAdaptation holds the same text in
	 * adaptationClob.
	 */
	@ColumnName("适配器内容")
	private String adaptationClob;

	@ColumnName("租户代码")
	private String tenantCode;

	@ColumnName("备注")
	private String memo;

	public Integer getAdaptationId() {
		return adaptationId;
	}

	public void setAdaptationId(Integer adaptationId) {
		this.adaptationId = adaptationId;
	}

	public String getAdaptationCode() {
		return adaptationCode;
	}

	public void setAdaptationCode(String adaptationCode) {
		this.adaptationCode = adaptationCode;
	}

	public String getAdaptationName() {
		return adaptationName;
	}

	public void setAdaptationName(String adaptationName) {
		this.adaptationName = adaptationName;
	}

	public String getAdaptationClob() {
		return adaptationClob;
	}

	public void setAdaptationClob(String adaptationClob) {
		this.adaptationClob = adaptationClob;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
