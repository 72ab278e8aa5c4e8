// Stands in for com.baiwang.open.client.login.BopLoginResponse of the Baiwang open-platform SDK (not served by
// Maven Central): the answer of a login, its access token.
package com.baiwang.open.client.login;

public class BopLoginResponse {

	private LoginToken response;

	public LoginToken getResponse() {
		return response;
	}

	public void setResponse(LoginToken response) {
		this.response = response;
	}

	/** the token part of a login answer */
	public static class LoginToken {

		private String accessToken;

		public String getAccessToken() {
			return accessToken;
		}

		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}
	}
}
