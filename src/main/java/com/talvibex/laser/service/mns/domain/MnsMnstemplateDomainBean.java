package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 消息模板（mns_mnstemplate）的传入对象。
 */
public class MnsMnstemplateDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer mnstemplateId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getMnstemplateId() {
		return mnstemplateId;
	}

	public void setMnstemplateId(Integer mnstemplateId) {
		this.mnstemplateId = mnstemplateId;
	}
}
