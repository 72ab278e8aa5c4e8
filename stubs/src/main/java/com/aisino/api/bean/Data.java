// Stands in for com.aisino.api.bean.Data of the Aisino e-invoice SDK (not served by Maven Central):
// the data description of a request (zip, encryption and its kind).
package com.aisino.api.bean;

public class Data {

	private String zipCode;

	private String encryptCode;

	private String codeType;

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getEncryptCode() {
		return encryptCode;
	}

	public void setEncryptCode(String encryptCode) {
		this.encryptCode = encryptCode;
	}

	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

}
