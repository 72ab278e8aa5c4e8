// Stands in for com.baiwang.open.client.login.PasswordLoginConfig of the Baiwang open-platform SDK (not served
// by Maven Central): the platform address and the app's and user's credentials of a password login.
package com.baiwang.open.client.login;

public class PasswordLoginConfig {

	private String url;
	private String clientId;
	private String clientSecret;
	private String username;
	private String password;
	private String userSalt;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserSalt() {
		return userSalt;
	}

	public void setUserSalt(String userSalt) {
		this.userSalt = userSalt;
	}
}
