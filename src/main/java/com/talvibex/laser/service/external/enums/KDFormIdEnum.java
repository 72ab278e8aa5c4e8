/*
 * Maps each constant to the form identifier string that getFormid returns for building remote
 * query requests.
 */
package com.talvibex.laser.service.external.enums;

/**
 * <p>标题:金蝶表单</p>
 */
public enum KDFormIdEnum {
	MATERIAL("BD_MATERIAL"), OUT_STOCK("SAL_OUTSTOCK"),STOCK("BD_STOCK"),CUSTOMER("BD_Customer");


	private String formid;

	KDFormIdEnum(String formid) {

		this.formid = formid;
	}

	public String getFormid() {

		return formid;
	}

}
