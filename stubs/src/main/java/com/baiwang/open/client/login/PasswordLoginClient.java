// Stands in for com.baiwang.open.client.login.PasswordLoginClient of the Baiwang open-platform SDK (not served
// by Maven Central): posts the app's and user's credentials to <url>/oauth2/token.
package com.baiwang.open.client.login;

import com.alibaba.fastjson.JSONObject;
import com.baiwang.open.client.BopHttp;

public class PasswordLoginClient implements BopLoginClient {

	private final PasswordLoginConfig config;

	public PasswordLoginClient(PasswordLoginConfig config) {
		this.config = config;
	}

	@Override
	public BopLoginResponse login() {
		JSONObject body = new JSONObject();
		body.put("grant_type", "password");
		body.put("client_id", config.getClientId());
		body.put("client_secret", config.getClientSecret());
		body.put("username", config.getUsername());
		body.put("password", config.getPassword());
		body.put("user_salt", config.getUserSalt());
		JSONObject answer = BopHttp.post(config.getUrl() + "/oauth2/token", body);
		BopLoginResponse.LoginToken token = new BopLoginResponse.LoginToken();
		token.setAccessToken(answer.getString("access_token"));
		BopLoginResponse response = new BopLoginResponse();
		response.setResponse(token);
		return response;
	}
}
