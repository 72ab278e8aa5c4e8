package com.talvibex.laser.service.cdl.domain;

import java.io.Serializable;

/**
 * A goods picture's file id as the sales hub lists it.
 */
public class FileIdMode implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String tenantCode;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The row pg.pgProductFileId.saveProductFileIdBatch stores for this file id.
	 */
	public PgProductFileIdDomain toPgProductFileOss() {
		PgProductFileIdDomain domain = new PgProductFileIdDomain();
		domain.setCode(code);
		domain.setTenantCode(tenantCode);
		return domain;
	}
}
