/*
 * Records one user download request as a mutable bean, linking its own code to a download
 * definition through mfileCode, a field name FmMfile also carries, with tenant and memo fields.
 */
package com.talvibex.laser.service.file.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 用户下载申请
 */
public class FmUsermfileDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 228329725174913342L;

	private Integer usermfileId;
	/**
	 * Same field name as FmUsermfileListDomain.usermfileCode, the value through which detail rows
	 * can be matched to this request.
	 */
	private String usermfileCode;
	private String mfileCode;
	private String tenantCode;
	private String memo;

	public Integer getUsermfileId() {
		return usermfileId;
	}

	public void setUsermfileId(Integer usermfileId) {
		this.usermfileId = usermfileId;
	}

	public String getUsermfileCode() {
		return usermfileCode;
	}

	public void setUsermfileCode(String usermfileCode) {
		this.usermfileCode = usermfileCode;
	}

	public String getMfileCode() {
		return mfileCode;
	}

	public void setMfileCode(String mfileCode) {
		this.mfileCode = mfileCode;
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
