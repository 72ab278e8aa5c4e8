package com.talvibex.laser.service.ext.channel.dms.domain;

/**
 * com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain as the DMS adapter (253_dms) builds it from the DMS master data, with the
 * fields it sets besides.
 */
public class SgSendgoodsReDomain extends com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain {

	private static final long serialVersionUID = 1L;

	/** 销售代表编码 */
	private String employeeCode;

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
}
