// Stands in for Huifu's bspay (dg-java-sdk) SDK (not on Maven Central): 
// a merchant's set-up: product and system ids, its RSA private key (Base64 PKCS#8), Huifu's public
// key, and the gateway's address (apiUrl, which the SDK itself holds as a constant).
package com.huifu.bspay.sdk.opps.core.config;

public class MerConfig {

	private String procutId;
	private String sysId;
	private String rsaPrivateKey;
	private String rsaPublicKey;
	private String apiUrl;

	public String getProcutId() {
		return procutId;
	}

	public void setProcutId(String procutId) {
		this.procutId = procutId;
	}

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public String getRsaPrivateKey() {
		return rsaPrivateKey;
	}

	public void setRsaPrivateKey(String rsaPrivateKey) {
		this.rsaPrivateKey = rsaPrivateKey;
	}

	public String getRsaPublicKey() {
		return rsaPublicKey;
	}

	public void setRsaPublicKey(String rsaPublicKey) {
		this.rsaPublicKey = rsaPublicKey;
	}

	public String getApiUrl() {
		return apiUrl;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}
}
