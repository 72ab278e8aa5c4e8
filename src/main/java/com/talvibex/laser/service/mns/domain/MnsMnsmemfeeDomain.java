package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 会员消息资费（mns_mnsmemfee）的传入对象。
 */
public class MnsMnsmemfeeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer mnsmemfeeId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getMnsmemfeeId() {
		return mnsmemfeeId;
	}

	public void setMnsmemfeeId(Integer mnsmemfeeId) {
		this.mnsmemfeeId = mnsmemfeeId;
	}
}
