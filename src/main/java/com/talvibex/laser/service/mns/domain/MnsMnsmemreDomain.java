package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 会员消息充值（mns_mnsmemre）的传入对象。
 */
public class MnsMnsmemreDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer mnsmemreId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getMnsmemreId() {
		return mnsmemreId;
	}

	public void setMnsmemreId(Integer mnsmemreId) {
		this.mnsmemreId = mnsmemreId;
	}
}
