package com.talvibex.laser.service.ext.channel.dms.domain;

/**
 * com.talvibex.laser.service.warehouse.domain.WhUserwhDomain as the DMS adapter (253_dms) builds it from the DMS master data, with the
 * fields it sets besides.
 */
public class WhUserwhDomain extends com.talvibex.laser.service.warehouse.domain.WhUserwhDomain {

	private static final long serialVersionUID = 1L;

	/** 组织编码 */
	private String departCode;
	/** 组织名称 */
	private String departName;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}
}
