/*
 * Carries an input-mode record's editable fields. Compared with PcPConfigSetType it lacks
 * gmtCreate, gmtModified, memo and dataState, so copying this bean to the model by property leaves
 * those four unset.
 */
package com.talvibex.laser.service.pconfig.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 输入方式控制的传输对象。
 */
public class PcPConfigSetTypeDomainBean extends BaseDomain implements Serializable {

	/**
	 * An explicit value keeps serialized forms readable while the class changes compatibly.
	 */
	private static final long serialVersionUID = -4456765489900632845L;

	private Integer settypeId;
	private String settypeType;
	private String settypeName;
	private String settypeRemark;
	private String tenantCode;

	public Integer getSettypeId() {
		return settypeId;
	}

	public void setSettypeId(Integer settypeId) {
		this.settypeId = settypeId;
	}

	public String getSettypeType() {
		return settypeType;
	}

	public void setSettypeType(String settypeType) {
		this.settypeType = settypeType;
	}

	public String getSettypeName() {
		return settypeName;
	}

	public void setSettypeName(String settypeName) {
		this.settypeName = settypeName;
	}

	public String getSettypeRemark() {
		return settypeRemark;
	}

	public void setSettypeRemark(String settypeRemark) {
		this.settypeRemark = settypeRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
