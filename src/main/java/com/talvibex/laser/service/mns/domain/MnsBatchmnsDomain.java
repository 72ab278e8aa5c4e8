package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 批量消息（mns_batchmns）的传入对象。
 */
public class MnsBatchmnsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer batchmnsId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getBatchmnsId() {
		return batchmnsId;
	}

	public void setBatchmnsId(Integer batchmnsId) {
		this.batchmnsId = batchmnsId;
	}
}
