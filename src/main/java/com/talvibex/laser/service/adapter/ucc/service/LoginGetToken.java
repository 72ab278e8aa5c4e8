package com.talvibex.laser.service.adapter.ucc.service;

import com.talvibex.laser.service.adapter.ucc.utils.WebUtils;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

public class LoginGetToken extends BaseServiceImpl implements EnvironmentAware {
	// the gateway's address and the account it signs in with: settings ucc.sap.url, ucc.sap.user, ucc.sap.password
	private static String url;
	private static String user;
	private static String password;

	@Override
	public void setEnvironment(Environment environment) {
		url = environment.getProperty("ucc.sap.url");
		user = environment.getProperty("ucc.sap.user");
		password = environment.getProperty("ucc.sap.password");
	}
	/**
	 * 登录获取token
	 * @return
	 */
	public String login() {
		// Posts a password grant to url + "/token"; the setting's url already ends in "/", so the
		// request path carries a double slash.
		Map<String, String> map = new HashMap<String, String>();
		map.put("grant_type", "password");
		map.put("username", user);
		map.put("password", password);
		// A random "ran" value is sent so repeated requests differ.
		String random = String.valueOf(Math.random());
		map.put("ran", random);
		String result =null;
		// A failed post is only printed; result stays null, parsing then fails and the method
		// returns null.
		try {
			result = WebUtils.doPost(url+"/token", map, 100000, 100000);
			if (StringUtils.isBlank(result)) {
				return null;
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		String strToken=null;
		try {
		// Returns the access_token field, or null when the response is blank, unparsable or lacks
		// the field.
		Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, String.class);// 解析到json

		strToken =(String) jsonToMap.get("access_token");
		}
		catch (Exception e) {
			this.logger.error("LoginGetTokenresult","没有数据可拉取");
			e.printStackTrace();
		}
		return strToken;
	}
	public static void main(String[] args) {
	LoginGetToken login=new LoginGetToken();
	String token=login.login();
	System.out.println(token);
	}
}
