package com.talvibex.laser.service.jindie.util.tongshangyun;

/**
 * Settings of the settlement platform client (OpenClient): its address, the application id and
 * AES key, the merchant's private key file and password, and the platform's public key file.
 */
public class OpenConfig {

	private String url;
	private String appId;
	private String secretKey;
	private String certPath;
	private String certPwd;
	private String tlCertPath;
	private String notifyUrl;
	private String format = "JSON";
	private String charset = "utf-8";
	private String signType = "SHA256WithRSA";
	private String version = "1.0";

	public OpenConfig(String url, String appId, String secretKey, String certPath, String certPwd, String tlCertPath) {
		this.url = url;
		this.appId = appId;
		this.secretKey = secretKey;
		this.certPath = certPath;
		this.certPwd = certPwd;
		this.tlCertPath = tlCertPath;
	}

	/**
	 * The address, application id, key files and password must be set.
	 */
	public void validate() {
		OpenUtils.assertNotNull(url, "url must not be null");
		OpenUtils.assertNotNull(appId, "appId must not be null");
		OpenUtils.assertNotNull(certPath, "certPath must not be null");
		OpenUtils.assertNotNull(certPwd, "certPwd must not be null");
		OpenUtils.assertNotNull(tlCertPath, "tlCertPath must not be null");
	}

	public String getUrl() {
		return url;
	}

	public String getAppId() {
		return appId;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public String getCertPath() {
		return certPath;
	}

	public String getCertPwd() {
		return certPwd;
	}

	public String getTlCertPath() {
		return tlCertPath;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getFormat() {
		return format;
	}

	public String getCharset() {
		return charset;
	}

	public String getSignType() {
		return signType;
	}

	public String getVersion() {
		return version;
	}
}
