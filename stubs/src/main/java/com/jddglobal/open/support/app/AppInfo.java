// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the merchant's application identity and keys that DefaultJddClient signs its requests with.
package com.jddglobal.open.support.app;

public class AppInfo {

	/** how the gateway's key is given */
	public enum JddKeyTypeEnum {
		PUBLIC_KEY, CERTIFICATE
	}

	/** how the application's key is given */
	public enum AppKeyTypeEnum {
		PRIVATE_KEY, CERTIFICATE
	}

	private String appId;
	private String openPublicKey;
	private String appPrivateKey;
	private String md5Salt;
	private String encryptType;
	private String signType;
	private JddKeyTypeEnum jddKeyType;
	private AppKeyTypeEnum appKeyType;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getOpenPublicKey() {
		return openPublicKey;
	}

	public void setOpenPublicKey(String openPublicKey) {
		this.openPublicKey = openPublicKey;
	}

	public String getAppPrivateKey() {
		return appPrivateKey;
	}

	public void setAppPrivateKey(String appPrivateKey) {
		this.appPrivateKey = appPrivateKey;
	}

	public String getMd5Salt() {
		return md5Salt;
	}

	public void setMd5Salt(String md5Salt) {
		this.md5Salt = md5Salt;
	}

	public String getEncryptType() {
		return encryptType;
	}

	public void setEncryptType(String encryptType) {
		this.encryptType = encryptType;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public JddKeyTypeEnum getJddKeyType() {
		return jddKeyType;
	}

	public void setJddKeyType(JddKeyTypeEnum jddKeyType) {
		this.jddKeyType = jddKeyType;
	}

	public AppKeyTypeEnum getAppKeyType() {
		return appKeyType;
	}

	public void setAppKeyType(AppKeyTypeEnum appKeyType) {
		this.appKeyType = appKeyType;
	}
}
