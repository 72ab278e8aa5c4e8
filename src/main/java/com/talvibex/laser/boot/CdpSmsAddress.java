package com.talvibex.laser.boot;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points 124_cdp's SMS gateway at the settings cdp.sms.host, cdp.sms.appkey and cdp.sms.appsecret:
 * the setting the code reads from the cache ("DdFalgSetting-key", field
 * "2022012800000001-zy_cdp-zy_cdp", a JSON of host, appkey and appsecret), written once the web
 * server runs so that it may name this program's own port (${local.server.port}).
 */
public class CdpSmsAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		String host = environment.getProperty("cdp.sms.host");
		if (StringUtils.isBlank(host)) {
			return;
		}
		Map<String, Object> setting = new LinkedHashMap<String, Object>();
		setting.put("host", host);
		setting.put("appkey", environment.getProperty("cdp.sms.appkey"));
		setting.put("appsecret", environment.getProperty("cdp.sms.appsecret"));
		DisUtil.setMap("DdFalgSetting-key", "2022012800000001-zy_cdp-zy_cdp", JSON.toJSONString(setting));
	}
}
